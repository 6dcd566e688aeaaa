package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {

	private final List<Task> tasks = new ArrayList<>();
	private String currentTask = "None";
	private int waitTicks;
	private boolean acted;

	/**
	 * Keeps the tasks ordered by priority, highest first; equal priorities stay in the order they were added.
	 */
	public void add(Task task) {
		task.manager = this;
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> describe(t).priority()).reversed());
	}

	public void clear() {
		tasks.clear();
	}

	void sleep(int ticks) {
		waitTicks = ticks;
	}

	/**
	 * One game tick: unless waiting, runs the tasks in order until a blocking one acts.
	 */
	public void run() {
		acted = false;
		if (waitTicks > 0) {
			waitTicks--;
			return;
		}
		for (Task task : tasks) {
			if (!task.run()) {
				continue;
			}
			final TaskDesc desc = describe(task);
			acted = true;
			currentTask = desc.name();
			if (desc.blocking()) {
				break;
			}
		}
	}

	/**
	 * @return whether a task acted in the current tick
	 */
	public boolean hasActed() {
		return acted;
	}

	public String getCurrentTask() {
		return currentTask;
	}

	private static TaskDesc describe(Task task) {
		return task.getClass().getAnnotation(TaskDesc.class);
	}

}

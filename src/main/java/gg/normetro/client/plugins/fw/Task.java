package gg.normetro.client.plugins.fw;

public abstract class Task {

	TaskManager manager;

	/**
	 * @return true when the task acted this tick
	 */
	public abstract boolean run();

	/**
	 * The task loop runs no task for that many game ticks; 0 ends a wait at once.
	 */
	protected void sleep(int ticks) {
		manager.sleep(ticks);
	}

}

/*
 * Base plug-in that runs a list of tasks once per game tick. On startUp each class from tasks() is
 * built by the injector and handed to a TaskManager; classes whose TaskDesc sets register also get
 * event-bus subscriptions, and the plug-in registers itself so its onGameTick drives manager.run.
 * shutDown undoes this in reverse and empties the manager.
 */
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {

	private final TaskManager manager = new TaskManager();
	private final List<Task> registered = new ArrayList<>();
	private boolean started;

	@Inject private Injector injector;
	@Inject private EventBus eventBus;

	protected abstract Class<?>[] tasks();

	protected void onStart() {
	}

	protected void onStop() {
	}

	@Override
	protected void startUp() {
		for (Class<?> type : tasks()) {
			// Every class returned by tasks() must extend Task and carry a TaskDesc annotation, or
			// the cast or the register lookup fails.
			final Task task = (Task) injector.getInstance(type);
			manager.add(task);
			if (type.getAnnotation(TaskDesc.class).register()) {
				eventBus.register(task);
				registered.add(task);
			}
		}
		eventBus.register(this);
		started = true;
		// Runs after all tasks and event subscriptions are in place.
		onStart();
	}

	@Override
	protected void shutDown() {
		onStop();
		// Unregistering first stops onGameTick from running the manager while it is being cleared.
		eventBus.unregister(this);
		registered.forEach(eventBus::unregister);
		registered.clear();
		manager.clear();
		started = false;
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		manager.run();
	}

	public TaskManager getManager() {
		return manager;
	}

	public boolean isPaintDisabled() {
		return !started;
	}

}

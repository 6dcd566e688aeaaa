/*
 * Lowest-priority, non-blocking fallback. It acts only when no earlier task acted in this tick's
 * run and the state is IDLE, and then sleep(1) makes the manager skip the next tick.
 */
package gg.normetro.dravaro.impl;

import com.google.inject.Inject;

import dravaro.tasks.DravaroContext;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaro;

@TaskDesc(name = "Idling", priority = Integer.MIN_VALUE)
public class IdleTask extends Task {

	private final DravaroContext context;
	private final SquireDravaro plugin;

	@Inject
	public IdleTask(DravaroContext context, SquireDravaro plugin) {
		this.context = context;
		this.plugin = plugin;
	}

	@Override
	public boolean run() {
		if (plugin.getManager().hasActed() || context.getState() != DravaroContext.State.IDLE) {
			return false;
		}
		sleep(1);
		return true;
	}

}

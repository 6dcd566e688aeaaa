/*
 * Walks to the lobby when out of food while inside the arena. It waits for the round to end,
 * unless health is also at or below the eating threshold.
 */
package gg.normetro.dravaro.impl;

import com.google.inject.Inject;

import dravaro.tasks.DravaroContext;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Leaving game", priority = 15, blocking = true)
public class LeaveGameTask extends Task {

	private static final WorldPoint LOBBY = new WorldPoint(1630, 3963, 0);

	private final DravaroContext context;

	@Inject
	public LeaveGameTask(DravaroContext context) {
		this.context = context;
	}

	@Override
	public boolean run() {
		if (!context.isInDravaro() || !context.isStopping()) {
			return false;
		}
		// During a round with health above the threshold, the player stays.
		if (!context.isPaused() && context.isActive()) {
			return false;
		}
		Movement.walk(LOBBY);
		return true;
	}

}

/*
 * Between rounds inside the arena, walks to the current brazier spot unless the player is already
 * moving or close to it. Blocking at priority 3, it ends the tick's run after issuing the walk.
 */
package gg.normetro.dravaro.impl;

import com.google.inject.Inject;

import dravaro.tasks.DravaroContext;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to side", priority = 3, blocking = true)
public class WalkToSideTask extends Task {

	private final DravaroContext context;

	@Inject
	public WalkToSideTask(DravaroContext context) {
		this.context = context;
	}

	@Override
	public boolean run() {
		if (!context.isInDravaro() || context.isActive()) {
			return false;
		}
		final Player local = Players.getLocal();
		final WorldPoint spot = context.getBrazierSpot().getWorldPoint();
		// Within 3 tiles counts as arrived, and no new walk is issued while one is under way.
		if (local.isMoving() || spot.distanceTo(local) <= 3) {
			return false;
		}
		Movement.walk(spot);
		return true;
	}

}

/*
 * During an active round with room to spare, starts chopping the roots nearest the current brazier
 * spot. While the player chops or moves, it keeps returning true, and being blocking at priority 1
 * it then ends the tick's run for lower tasks. Once roots or kindling are held it only continues a
 * chop already in progress.
 */
package gg.normetro.dravaro.impl;

import com.google.inject.Inject;

import dravaro.tasks.DravaroContext;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Chopping roots", priority = 1, blocking = true)
public class ChopRootsTask extends Task {

	private static final int BRUMA_ROOT = 20695;
	private static final int BRUMA_KINDLING = 20696;
	private static final int ROOTS_OBJECT_ID = 29311;
	private static final int FLETCHING_ANIMATION_ID = 1248;
	private static final int BURNING_ANIMATION_ID = 832;

	private final DravaroContext context;

	@Inject
	public ChopRootsTask(DravaroContext context) {
		this.context = context;
	}

	@Override
	public boolean run() {
		if (!context.isActive() || context.isStopping() || context.isPaused()) {
			return false;
		}
		final int held = Inventory.getCount(BRUMA_ROOT, BRUMA_KINDLING);
		// Stops when roots and kindling fill the free room: with a limit of 24 and 24 held, no
		// chop starts.
		if (held >= context.getResourceLimit()) {
			return false;
		}
		final Player local = Players.getLocal();
		final int animation = local.getAnimation();
		// Any animation other than fletching or burning counts as chopping.
		final boolean chopping = animation != -1 && animation != FLETCHING_ANIMATION_ID && animation != BURNING_ANIMATION_ID;
		// With resources held and no chop in progress, the tick is left to the remaining tasks.
		if (held > 0 && !chopping) {
			return false;
		}
		if (chopping || local.isMoving()) {
			return true;
		}
		final WorldPoint spot = context.getBrazierSpot().getWorldPoint();
		// Nearest to the brazier spot, not to the player, so the roots chosen follow the spot.
		final TileObject roots = TileObjects.getNearest(spot, o -> o.getId() == ROOTS_OBJECT_ID);
		if (roots == null) {
			return false;
		}
		roots.interact("Chop");
		return true;
	}

}

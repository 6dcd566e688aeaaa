// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Movement {
	private Movement() {
	}

	/** A click on a tile in the scene. */
	public static void walk(WorldPoint target) {
		Static.getClient().log("walk to " + target);
	}

	/** A walk along a path found to the target. */
	public static void walkTo(WorldPoint target) {
		Static.getClient().log("walk a path to " + target);
	}

	public static void setDestination(WorldPoint target) {
		Static.getClient().log("set destination " + target);
	}

	public static boolean shouldWalk() {
		return !Players.getLocal().isMoving();
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.movement;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

public final class Reachable {
	private Reachable() {
	}

	/** The stand-in has no collision map: an object on the player's plane can be reached. */
	public static boolean isInteractable(TileObject object) {
		return object.getWorldLocation().getPlane() == Players.getLocal().getWorldLocation().getPlane();
	}
}

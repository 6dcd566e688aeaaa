// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class NPCs {
	private NPCs() {
	}

	public static NPC getNearest(WorldPoint to, Predicate<NPC> filter) {
		return TileObjects.nearest(Static.getClient().npcs, to, filter);
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject {
	public GameObject(int id, String name, WorldPoint location, String... actions) {
		super(id, name, location, actions);
	}

	public WorldArea getWorldArea() {
		return new WorldArea(getWorldLocation(), 1, 1);
	}
}

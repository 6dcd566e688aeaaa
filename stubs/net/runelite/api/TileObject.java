// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject extends SceneEntity implements Locatable {
	private final WorldPoint location;

	public TileObject(int id, String name, WorldPoint location, String... actions) {
		super(id, name, actions);
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return location;
	}

	@Override
	public String toString() {
		return super.toString() + " at " + location;
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends SceneEntity implements Locatable {
	private final WorldPoint location;

	public NPC(int id, String name, WorldPoint location) {
		super(id, name);
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return location;
	}
}

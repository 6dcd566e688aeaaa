// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player implements Locatable {
	public WorldPoint location;
	public int animation = -1;
	public boolean moving;
	public int hitpoints = 99;

	public Player(WorldPoint location) {
		this.location = location;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return location;
	}

	public int getAnimation() {
		return animation;
	}

	public boolean isMoving() {
		return moving;
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api.coords;

/** A point in the loaded scene, 128 units a tile. */
public class LocalPoint {
	private final int x;
	private final int y;

	public LocalPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}

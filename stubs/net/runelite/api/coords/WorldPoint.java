// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

public final class WorldPoint implements Locatable {
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane) {
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public static WorldPoint fromLocal(Client client, LocalPoint local) {
		return new WorldPoint(client.getBaseX() + (local.getX() >> 7), client.getBaseY() + (local.getY() >> 7), client.getPlane());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getPlane() {
		return plane;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return this;
	}

	/** Distance in tiles, the larger of the two axes; Integer.MAX_VALUE on another plane. */
	@Override
	public int distanceTo(Locatable other) {
		WorldPoint p = other.getWorldLocation();
		return p.plane != plane ? Integer.MAX_VALUE : Math.max(Math.abs(p.x - x), Math.abs(p.y - y));
	}

	public WorldPoint dy(int dy) {
		return new WorldPoint(x, y + dy, plane);
	}

	/** The 64 x 64 tile region that holds this point. */
	public int getRegionID() {
		return (x >> 6) << 8 | y >> 6;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof WorldPoint && ((WorldPoint) o).x == x && ((WorldPoint) o).y == y && ((WorldPoint) o).plane == plane;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + plane;
	}

	@Override
	public String toString() {
		return x + ", " + y + ", " + plane;
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api.coords;

public class WorldArea {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int plane;

	public WorldArea(WorldPoint southWest, int width, int height) {
		this.x = southWest.getX();
		this.y = southWest.getY();
		this.width = width;
		this.height = height;
		this.plane = southWest.getPlane();
	}

	/** The point touches a side of the area: next to it, not diagonal and not inside. */
	public boolean isInMeleeDistance(WorldPoint point) {
		int dx = Math.max(x - point.getX(), Math.max(0, point.getX() - (x + width - 1)));
		int dy = Math.max(y - point.getY(), Math.max(0, point.getY() - (y + height - 1)));
		return point.getPlane() == plane && dx + dy == 1;
	}
}

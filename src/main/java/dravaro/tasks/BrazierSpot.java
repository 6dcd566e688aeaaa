package dravaro.tasks;

import net.runelite.api.coords.WorldPoint;

/**
 * The tile where the player stands at each side's brazier.
 */
public enum BrazierSpot {
    EAST(new WorldPoint(1638, 3996, 0)),
    WEST(new WorldPoint(1621, 3996, 0));

    private final WorldPoint location;

    BrazierSpot(WorldPoint location) {
        this.location = location;
    }

    public WorldPoint getLocation() {
        return location;
    }

    public WorldPoint getWorldPoint() {
        return location;
    }
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable {
	WorldPoint getWorldLocation();

	default int getWorldX() {
		return getWorldLocation().getX();
	}

	default int getWorldY() {
		return getWorldLocation().getY();
	}

	default int distanceTo(Locatable other) {
		return getWorldLocation().distanceTo(other);
	}
}

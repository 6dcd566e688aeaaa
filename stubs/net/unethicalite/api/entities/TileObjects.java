// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Locatable;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class TileObjects {
	private TileObjects() {
	}

	/** The object nearest to the player among those with one of the ids. */
	public static TileObject getNearest(int... ids) {
		return nearest(Static.getClient().objects, Players.getLocal().getWorldLocation(),
				o -> Arrays.stream(ids).anyMatch(id -> id == o.getId()));
	}

	public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter) {
		return nearest(Static.getClient().objects, to, filter);
	}

	static <T extends Locatable> T nearest(List<T> candidates, WorldPoint to, Predicate<? super T> filter) {
		return candidates.stream().filter(filter).min(Comparator.comparingInt(c -> to.distanceTo(c))).orElse(null);
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public final class Inventory {
	private Inventory() {
	}

	public static boolean contains(int... ids) {
		return getFirst(ids) != null;
	}

	public static Item getFirst(int... ids) {
		return getFirst(withId(ids));
	}

	public static Item getFirst(Predicate<Item> filter) {
		return items().stream().filter(filter).findFirst().orElse(null);
	}

	public static int getCount(int... ids) {
		return getCount(withId(ids));
	}

	public static int getCount(Predicate<Item> filter) {
		return (int) items().stream().filter(filter).count();
	}

	static Predicate<Item> withId(int... ids) {
		return item -> Arrays.stream(ids).anyMatch(id -> id == item.getId());
	}

	private static List<Item> items() {
		return Static.getClient().inventory;
	}
}

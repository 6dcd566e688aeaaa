// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public final class Equipment {
	private Equipment() {
	}

	public static boolean contains(int... ids) {
		return Static.getClient().equipment.stream().anyMatch(Inventory.withId(ids));
	}
}

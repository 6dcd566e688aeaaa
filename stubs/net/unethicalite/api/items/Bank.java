// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.items;

import java.util.Arrays;

import net.unethicalite.client.Static;

public final class Bank {
	private Bank() {
	}

	public static boolean isOpen() {
		return Static.getClient().bankOpen;
	}

	public static boolean contains(int id) {
		return Static.getClient().bank.stream().anyMatch(Inventory.withId(id));
	}

	public static void withdraw(int id, int amount) {
		Static.getClient().log("withdraw " + amount + " x " + id);
	}

	public static void depositAllExcept(int... ids) {
		Static.getClient().log("deposit all except " + Arrays.toString(ids));
	}
}

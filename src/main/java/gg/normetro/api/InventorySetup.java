package gg.normetro.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * The items of a kit, each with the amount to withdraw and the least amount that counts as ready.
 */
public class InventorySetup {

	private final Map<Integer, Amount> items = new LinkedHashMap<>();

	public InventorySetup add(int itemId, int amount, int least) {
		items.put(itemId, new Amount(amount, least));
		return this;
	}

	/**
	 * @return whether every item is held, in the inventory or worn, in at least its least amount
	 */
	public boolean matchesInventory() {
		return items.entrySet().stream().allMatch(e -> held(e.getKey()) >= e.getValue().least());
	}

	/**
	 * With the bank open, deposits what is not in the kit and withdraws what is short of the amount.
	 *
	 * @return whether it did either
	 */
	public boolean withdraw() {
		if (!Bank.isOpen()) {
			return false;
		}
		boolean acted = false;
		if (Inventory.getCount(item -> !items.containsKey(item.getId())) > 0) {
			Bank.depositAllExcept(items.keySet().stream().mapToInt(Integer::intValue).toArray());
			acted = true;
		}
		for (Map.Entry<Integer, Amount> e : items.entrySet()) {
			final int missing = e.getValue().amount() - held(e.getKey());
			if (missing > 0 && Bank.contains(e.getKey())) {
				Bank.withdraw(e.getKey(), missing);
				acted = true;
			}
		}
		return acted;
	}

	private static int held(int itemId) {
		return Inventory.getCount(itemId) + (Equipment.contains(itemId) ? 1 : 0);
	}

	private record Amount(int amount, int least) {
	}

}

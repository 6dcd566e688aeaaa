/*
 * Highest-priority blocking task: at or below the configured health it uses the first food item,
 * picking "Eat" if the item offers it and "Drink" otherwise, and no other task runs that tick.
 */
package gg.normetro.dravaro.impl;

import com.google.inject.Inject;

import dravaro.tasks.DravaroContext;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating food", priority = 20, blocking = true)
public class EatFoodTask extends Task {

	private final DravaroContext context;

	@Inject
	public EatFoodTask(DravaroContext context) {
		this.context = context;
	}

	@Override
	public boolean run() {
		final Item food = Inventory.getFirst(DravaroContext::isFood);
		if (!context.isPaused() || food == null) {
			return false;
		}
		food.interact(food.hasAction("Eat") ? "Eat" : "Drink");
		return true;
	}

}

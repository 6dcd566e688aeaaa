/*
 * During a round, toggles the special attack once the energy reaches 100, but only when it is
 * turned on and the dragon axe is configured. Being non-blocking, it lets lower tasks act in the
 * same tick, as the chop after it does.
 */
package gg.normetro.dravaro.impl;

import com.google.inject.Inject;

import dravaro.tasks.DravaroContext;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Using special attack", priority = 3)
public class SpecialAttackTask extends Task {

	private final DravaroContext context;
	private final SquireDravaroConfig config;

	@Inject
	public SpecialAttackTask(DravaroContext context, SquireDravaroConfig config) {
		this.context = context;
		this.config = config;
	}

	@Override
	public boolean run() {
		if (!config.spec() || config.axe() != Axe.DRAGON || !context.isActive() || Combat.getSpecEnergy() < 100) {
			return false;
		}
		Combat.toggleSpec();
		return true;
	}

}

package gg.normetro.dravaro;

import com.google.inject.Inject;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.dravaro.overlay.DravaroInfoBox;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dravaro.tasks.HandleBankingTask;
import gg.normetro.dravaro.impl.ChopRootsTask;
import gg.normetro.dravaro.impl.EatFoodTask;
import dravaro.tasks.EnterDravaroAreaTask;
import dravaro.tasks.BurningBrazierTask;
import dravaro.tasks.BrazierFixer;
import dravaro.tasks.LogFletcher;
import gg.normetro.dravaro.impl.IdleTask;
import gg.normetro.dravaro.impl.LeaveGameTask;
import dravaro.tasks.LightBrazierTask;
import dravaro.tasks.OpenBankTask;
import gg.normetro.dravaro.impl.SpecialAttackTask;
import gg.normetro.dravaro.impl.WalkToSideTask;
import dravaro.tasks.DravaroContext;
import dravaro.tasks.DodgingBrazierTask;
import dravaro.tasks.DodgingSnowfallTask;
import dravaro.tasks.EmptyJugDropper;

@PluginDescriptor(name = "Squire Dravaro")
@Singleton
public class SquireDravaro extends SquirePlugin {

	private static final Logger log = LoggerFactory.getLogger(SquireDravaro.class);

	@Inject private DravaroInfoBox infoBox;
	@Inject private DravaroContext taskListener;

	@Inject private EventBus eventBus;
	@Inject private OverlayManager overlayManager;

	@Provides
	SquireDravaroConfig provideConfig(final ConfigManager configManager) {
		return configManager.getConfig(SquireDravaroConfig.class);
	}

	@Override
	protected Class<?>[] tasks() {
		return new Class<?>[]{
				DodgingBrazierTask.class,
				EatFoodTask.class,
				LeaveGameTask.class,
				HandleBankingTask.class,
				OpenBankTask.class,
				DodgingSnowfallTask.class,
				EnterDravaroAreaTask.class,
				WalkToSideTask.class,
				SpecialAttackTask.class,
				LightBrazierTask.class,
				BrazierFixer.class,
				BurningBrazierTask.class,
				LogFletcher.class,
				ChopRootsTask.class,
				EmptyJugDropper.class,
				IdleTask.class,
		};
	}

	@Override
	protected void onStart() {
		eventBus.register(taskListener);
		overlayManager.add(infoBox);
	}

	@Override
	protected void onStop() {
		eventBus.unregister(taskListener);
		overlayManager.remove(infoBox);
	}

}

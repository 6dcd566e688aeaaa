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

import gg.normetro.dravaro.impl.BankTask;
import gg.normetro.dravaro.impl.ChopRootsTask;
import gg.normetro.dravaro.impl.EatFoodTask;
import gg.normetro.dravaro.impl.EnterGameTask;
import gg.normetro.dravaro.impl.FeedBrazierTask;
import gg.normetro.dravaro.impl.FixBrazierTask;
import gg.normetro.dravaro.impl.FletchTask;
import gg.normetro.dravaro.impl.IdleTask;
import gg.normetro.dravaro.impl.LeaveGameTask;
import dravaro.tasks.LightBrazierTask;
import gg.normetro.dravaro.impl.OpenCratesTask;
import gg.normetro.dravaro.impl.SpecialAttackTask;
import gg.normetro.dravaro.impl.WalkToSideTask;
import gg.normetro.dravaro.impl.DravaroTracker;

@PluginDescriptor(name = "Squire Dravaro")
@Singleton
public class SquireDravaro extends SquirePlugin {

	private static final Logger log = LoggerFactory.getLogger(SquireDravaro.class);

	@Inject private DravaroInfoBox infoBox;
	@Inject private DravaroTracker taskListener;

	@Inject private EventBus eventBus;
	@Inject private OverlayManager overlayManager;

	@Provides
	SquireDravaroConfig provideConfig(final ConfigManager configManager) {
		return configManager.getConfig(SquireDravaroConfig.class);
	}

	@Override
	protected Class<?>[] tasks() {
		return new Class<?>[]{
				EatFoodTask.class,
				LeaveGameTask.class,
				BankTask.class,
				OpenCratesTask.class,
				EnterGameTask.class,
				WalkToSideTask.class,
				SpecialAttackTask.class,
				LightBrazierTask.class,
				FixBrazierTask.class,
				FeedBrazierTask.class,
				FletchTask.class,
				ChopRootsTask.class,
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

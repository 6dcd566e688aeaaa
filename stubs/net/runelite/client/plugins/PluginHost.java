// Stand-in for the Unethicalite client (a RuneLite fork): what the client does with a plug-in, and the game's ticks.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.runelite.api.Client;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginHost {
	private static final Logger log = LoggerFactory.getLogger(PluginHost.class);
	private final Client client = new Client();
	private final ConfigManager configManager = new ConfigManager();
	private final EventBus eventBus = new EventBus();
	private final OverlayManager overlayManager = new OverlayManager();
	private final Injector injector;
	private Plugin plugin;

	public PluginHost() {
		Static.setClient(client);
		injector = Guice.createInjector(binder -> {
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
	}

	/** Loads the plug-in in a child injector that binds it to its instance and installs it as a module, then starts it. */
	public <T extends Plugin> T start(Class<T> type) throws Exception {
		T instance = type.getDeclaredConstructor().newInstance();
		injector.createChildInjector(binder -> {
			binder.bind(type).toInstance(instance);
			binder.install(instance);
		});
		instance.startUp();
		plugin = instance;
		return instance;
	}

	public void stop() throws Exception {
		plugin.shutDown();
	}

	public void tick() {
		eventBus.post(new GameTick());
	}

	public void chat(String message) {
		eventBus.post(new ChatMessage(message));
	}

	/** Draws the overlays on an image; an overlay that throws is logged and the others still draw. */
	public BufferedImage render() {
		BufferedImage image = new BufferedImage(300, 160, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		for (OverlayPanel overlay : overlayManager.getOverlays()) {
			try {
				overlay.render(graphics);
			} catch (RuntimeException e) {
				log.warn("Error rendering overlay {}", overlay.getClass().getName(), e);
			}
		}
		graphics.dispose();
		return image;
	}

	public Client getClient() {
		return client;
	}

	public ConfigManager getConfigManager() {
		return configManager;
	}
}

/*
 * Starts the SquireDravaro plug-in with fletching on, places the player on the east brazier spot
 * with a brazier, roots, a pyromancer and a kit holding two roots and a brew, then runs three
 * ticks at 80% energy. The energy then drops to 0% for one more tick, ending the round, before the
 * info box is written to a PNG and the action log printed.
 */
package gg.normetro.dravaro.example;

import gg.normetro.dravaro.SquireDravaro;

import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.PluginHost;

/**
 * Plays the host's part: starts the plug-in in the stand-in client, sets a small scene, runs a few ticks
 * and prints what the plug-in did.
 */
public class DravaroExample {

	public static void main(String[] args) throws Exception {
		final PluginHost host = new PluginHost();
		host.getConfigManager().setConfiguration("squirewintertodt", "fletch", true);
		final SquireDravaro plugin = host.start(SquireDravaro.class);

		final Client client = host.getClient();
		client.localPlayer = new Player(new WorldPoint(1638, 3996, 0));
		client.objects.add(new GameObject(29312, "Brazier", new WorldPoint(1638, 3998, 0), "Light"));
		client.objects.add(new GameObject(29311, "Bruma roots", new WorldPoint(1639, 4005, 0), "Chop"));
		client.npcs.add(new NPC(7371, "Pyromancer", new WorldPoint(1639, 3998, 0)));
		client.inventory.add(new Item(6739, "Dragon axe"));
		client.inventory.add(new Item(946, "Knife"));
		client.inventory.add(new Item(20695, "Bruma root"));
		client.inventory.add(new Item(20695, "Bruma root"));
		client.inventory.add(new Item(6685, "Saradomin brew(4)", "Drink"));
		// The context reads the first run of digits in each text, so these give 80% energy and 120
		// points.
		client.setWidgetText(396, 21, "Energy: 80%");
		client.setWidgetText(396, 7, "Points: 120");

		for (int i = 0; i < 3; i++) {
			host.tick();
		}
		System.out.println("Current task: " + plugin.getManager().getCurrentTask());

		// At 0% isActive turns false, so every task that checks it treats the round as over.
		client.setWidgetText(396, 21, "Energy: 0%");
		host.tick();
		final File png = new File("target/dravaro-infobox.png");
		// ImageIO.write does not create missing folders, so the target folder is made first.
		png.getParentFile().mkdirs();
		ImageIO.write(host.render(), "png", png);
		System.out.println("Action log: " + client.actionLog);
		System.out.println("Info box written to " + png.getPath());
		host.stop();
	}

}

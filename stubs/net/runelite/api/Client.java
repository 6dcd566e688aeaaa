// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.widgets.Widget;

/**
 * The scene that the caller sets. The game's server is not rebuilt: an interaction changes nothing here,
 * it is written as one line to the action log, and printed.
 */
public class Client {
	public Player localPlayer;
	public final List<TileObject> objects = new ArrayList<>();
	public final List<NPC> npcs = new ArrayList<>();
	public final List<GraphicsObject> graphicsObjects = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final List<Item> equipment = new ArrayList<>();
	public final List<Item> bank = new ArrayList<>();
	public final Map<String, String> widgetTexts = new HashMap<>();
	public final List<String> actionLog = new ArrayList<>();
	public int baseX;
	public int baseY;
	public int plane;
	public int specEnergy;
	public boolean bankOpen;
	public boolean enterInputOpen;

	public List<GraphicsObject> getGraphicsObjects() {
		return graphicsObjects;
	}

	public Widget getWidget(int groupId, int childId) {
		String text = widgetTexts.get(groupId + "." + childId);
		return text == null ? null : new Widget(text);
	}

	public void setWidgetText(int groupId, int childId, String text) {
		widgetTexts.put(groupId + "." + childId, text);
	}

	public int getBaseX() {
		return baseX;
	}

	public int getBaseY() {
		return baseY;
	}

	public int getPlane() {
		return plane;
	}

	public void log(String action) {
		actionLog.add(action);
		System.out.println("[action] " + action);
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api;

import net.unethicalite.client.Static;

public class Item extends SceneEntity {
	public Item(int id, String name, String... actions) {
		super(id, name, actions);
	}

	public void useOn(Item target) {
		Static.getClient().log("use " + this + " on " + target);
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.client.Static;

public final class Players {
	private Players() {
	}

	public static Player getLocal() {
		return Static.getClient().localPlayer;
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.game;

import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public final class Combat {
	private Combat() {
	}

	public static int getCurrentHealth() {
		return Players.getLocal().hitpoints;
	}

	public static int getSpecEnergy() {
		return Static.getClient().specEnergy;
	}

	public static void toggleSpec() {
		Static.getClient().log("special attack");
	}
}

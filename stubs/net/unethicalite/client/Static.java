// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static {
	private static Client client;

	private Static() {
	}

	public static Client getClient() {
		return client;
	}

	public static void setClient(Client client) {
		Static.client = client;
	}
}

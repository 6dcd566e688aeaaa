// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public final class Dialog {
	private Dialog() {
	}

	public static boolean isEnterInputOpen() {
		return Static.getClient().enterInputOpen;
	}

	public static void close() {
		Static.getClient().log("close dialog");
	}
}

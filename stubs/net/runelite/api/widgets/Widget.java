// Stand-in for the Unethicalite client (a RuneLite fork) and the game world: only what Squire Dravaro calls.
package net.runelite.api.widgets;

public class Widget {
	private final String text;

	public Widget(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}

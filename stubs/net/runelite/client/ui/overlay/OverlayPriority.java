// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
	MED
}

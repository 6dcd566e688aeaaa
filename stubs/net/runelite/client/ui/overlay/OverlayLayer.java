// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.ui.overlay;

public enum OverlayLayer {
	ALWAYS_ON_TOP
}

// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

/** An overlay that draws its panel, then empties it for the next frame. */
public abstract class OverlayPanel {
	protected final PanelComponent panelComponent = new PanelComponent();
	private OverlayPosition position;
	private OverlayLayer layer;
	private OverlayPriority priority;

	public Dimension render(Graphics2D graphics) {
		Dimension size = panelComponent.render(graphics);
		panelComponent.getChildren().clear();
		return size;
	}

	public void setPosition(OverlayPosition position) {
		this.position = position;
	}

	public void setLayer(OverlayLayer layer) {
		this.layer = layer;
	}

	public void setPriority(OverlayPriority priority) {
		this.priority = priority;
	}
}

// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/** Draws its children one under another, inside its border. */
public class PanelComponent implements LayoutableRenderableEntity {
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension(129, 0);

	public List<LayoutableRenderableEntity> getChildren() {
		return children;
	}

	public void setBorder(Rectangle border) {
		this.border = border;
	}

	@Override
	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}

	/**
	 * This panel draws no background behind its children, unlike RuneLite's panel, which fills one
	 * in before drawing them.
	 */
	@Override
	public Dimension render(Graphics2D graphics) {
		int width = preferredSize.width - border.x - border.width;
		int y = border.y;
		for (LayoutableRenderableEntity child : children) {
			child.setPreferredSize(new Dimension(width, 0));
			graphics.translate(border.x, y);
			Dimension size = child.render(graphics);
			graphics.translate(-border.x, -y);
			y += size.height + 2;
		}
		return new Dimension(preferredSize.width, y + border.height);
	}
}

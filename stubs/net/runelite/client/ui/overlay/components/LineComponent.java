// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** A text on the left and one on the right; a null text draws nothing. */
public class LineComponent implements LayoutableRenderableEntity {
	private final String left;
	private final String right;
	private int width;

	private LineComponent(String left, String right) {
		this.left = left;
		this.right = right;
	}

	public static LineComponentBuilder builder() {
		return new LineComponentBuilder();
	}

	@Override
	public void setPreferredSize(Dimension size) {
		width = size.width;
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		FontMetrics metrics = graphics.getFontMetrics();
		graphics.setColor(Color.WHITE);
		if (left != null) {
			graphics.drawString(left, 0, metrics.getAscent());
		}
		if (right != null) {
			graphics.drawString(right, width - metrics.stringWidth(right), metrics.getAscent());
		}
		return new Dimension(width, metrics.getHeight());
	}

	public static class LineComponentBuilder {
		private String left;
		private String right;

		public LineComponentBuilder left(String left) {
			this.left = left;
			return this;
		}

		public LineComponentBuilder right(String right) {
			this.right = right;
			return this;
		}

		public LineComponent build() {
			return new LineComponent(left, right);
		}
	}
}

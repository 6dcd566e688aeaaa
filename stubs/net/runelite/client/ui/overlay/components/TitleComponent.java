// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** A line of text, centred; a null text draws nothing. */
public class TitleComponent implements LayoutableRenderableEntity {
	private final String text;
	private final Color color;
	private int width;

	private TitleComponent(String text, Color color) {
		this.text = text;
		this.color = color;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void setPreferredSize(Dimension size) {
		width = size.width;
	}

	/**
	 * The text is drawn without the dark shadow that RuneLite's title draws under its text.
	 */
	@Override
	public Dimension render(Graphics2D graphics) {
		FontMetrics metrics = graphics.getFontMetrics();
		if (text != null) {
			graphics.setColor(color);
			graphics.drawString(text, (width - metrics.stringWidth(text)) / 2, metrics.getAscent());
		}
		return new Dimension(width, metrics.getHeight());
	}

	public static class Builder {
		private String text;
		private Color color = Color.WHITE;

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder color(Color color) {
			this.color = color;
			return this;
		}

		public TitleComponent build() {
			return new TitleComponent(text, color);
		}
	}
}

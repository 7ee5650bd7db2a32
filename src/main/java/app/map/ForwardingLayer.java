/*
 * Passes each painting, hit-test, outline, text layout and visibility call on to its own
 * ItemRenderer, so one object serves as Painter, Hittable and Outlined.
 */
package app.map;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public class ForwardingLayer implements Painter, Hittable, Outlined {
	/**
	 * Created with the layer and never replaced, so the renderer's visibility flag is the layer's.
	 */
	private final ItemRenderer delegate = new ItemRenderer();

	public void drawBounds(Item item, Rectangle2D bounds) {
		delegate.drawBounds(item, bounds);
	}

	public void draw(Item item, Graphics2D g2d) {
		delegate.draw(item, g2d);
	}

	public void drawSegment(Item item, Graphics2D g2d, double startx, double starty, double endx, double endy) {
		delegate.drawSegment(item, g2d, startx, starty, endx, endy);
	}

	public void drawArrow(Item item, Graphics2D g2d, double startx, double starty, double endx, double endy) {
		delegate.drawArrow(item, g2d, startx, starty, endx, endy);
	}

	public app.geom.Geometry getBounds(Item item) {
		return delegate.getBounds(item);
	}

	public app.geom.Geometry getOutline(Item item) {
		return delegate.getOutline(item);
	}

	public void layoutText(Item item, FontRenderContext frc) {
		delegate.layoutText(item, frc);
	}

	public boolean contains(Item item, double x, double y) {
		return delegate.contains(item, x, y);
	}

	public boolean isVisible() {
		return delegate.isVisible();
	}

	public void setVisible(boolean visible) {
		delegate.setVisible(visible);
	}
}

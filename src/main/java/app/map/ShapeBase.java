/*
 * Base for ShapeData with a private frame rectangle; the copy constructor copies the other shape's
 * frame values, and paint passes on to paintShape.
 */
package app.map;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

abstract class ShapeBase implements ShapeData {
	private final Rectangle2D frame = new Rectangle2D.Double();

	ShapeBase() {
	}

	ShapeBase(ShapeData data) {
		frame.setRect(data.getFrame());
	}

	public Rectangle2D getFrame() {
		return frame;
	}

	public void paint(Graphics2D g2) {
		paintShape(g2);
	}

	protected abstract void paintShape(Graphics2D g2);
}

/*
 * A copyable, paintable shape with a frame rectangle.
 */
package app.map;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public interface ShapeData {
	ShapeData createCopy(ShapeData data);
	Rectangle2D getFrame();
	void paint(Graphics2D g2);
}

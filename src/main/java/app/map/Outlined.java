/*
 * Geometry queries on an Item: growing a rectangle, bounding box, stroked outline.
 */
package app.map;

import java.awt.geom.Rectangle2D;

public interface Outlined {
	void drawBounds(Item item, Rectangle2D bounds);
	app.geom.Geometry getBounds(Item item);
	app.geom.Geometry getOutline(Item item);
}

/*
 * Finds a decoration for a given bounds rectangle.
 */
package app.map;

import java.awt.geom.Rectangle2D;

interface ShapeLocator {
	Decoration locate(Rectangle2D bounds);
}

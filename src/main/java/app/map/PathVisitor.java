/*
 * Callback given a shape, a router node, a path and a target rectangle.
 */
package app.map;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public interface PathVisitor {
	void visit( ShapeData node, ViewNode router, GeneralPath path, Rectangle2D targetRect );
}

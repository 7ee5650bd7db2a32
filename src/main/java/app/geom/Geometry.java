/*
 * A Path2D.Double built from a copy of any Shape's path.
 */
package app.geom;

import java.awt.Shape;
import java.awt.geom.Path2D;

public class Geometry extends Path2D.Double {
	public Geometry(Shape shape) {
		super(shape);
	}
}

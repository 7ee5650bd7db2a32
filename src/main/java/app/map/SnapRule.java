/*
 * Contract for CursorTool snapping: compareTo fixes the order in which rules run, apply proposes a
 * point, and accept can refuse a result.
 */
package app.map;

import java.awt.geom.Point2D;

/**
 * Rules are sorted by their natural order before they are applied.
 */
public interface SnapRule extends Comparable {
	/**
	 * Moves target and says whether it snapped.
	 */
	boolean apply(app.geom.Vec2 point, Point2D.Double target, boolean moved);

	boolean accept(app.geom.Vec2 point, app.geom.Vec2 result, boolean moved);

	Object getKey();
}

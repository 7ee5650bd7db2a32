/*
 * Immutable pair of double coordinates; ZERO is a shared origin.
 */
package app.geom;

public final class Vec2 {
	public static final Vec2 ZERO = new Vec2(0, 0);

	public final double x, y;

	public Vec2(double x, double y) {
		this.x = x;
		this.y = y;
	}
}

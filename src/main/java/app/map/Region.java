/*
 * Immutable box plus its own mutable Props, so selection state belongs to the Region rather than
 * to the Position that keys it.
 */
package app.map;

import app.map.tables.Props;

/**
 * A node's box in map units.
 */
public class Region {
	public static boolean FLAG = false;

	private final double x, y, width, height;
	private final Props props = new Props();

	public Region(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public Props getProps() {
		return props;
	}
}

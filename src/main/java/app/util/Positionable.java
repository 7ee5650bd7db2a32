/*
 * Something whose x and y can be set separately.
 */
package app.util;

public interface Positionable {
	void setX(double x);
	void setY(double y);
}

/*
 * Takes a value through setValue and reports it back through getScaled.
 */
package app.util;

public interface Scalable {
	double getScaled();
	void setValue(double value);
}

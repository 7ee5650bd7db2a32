/*
 * Holds a value and reports it times a fixed factor; factor 2 with value 3 gives 6, and the value
 * starts at 0.
 */
package app.map;

import app.util.Scalable;

final class ScaledValue implements Scalable {
	private final double factor;

	private double value;

	public ScaledValue(double factor) {
		this.factor = factor;
	}

	public double getScaled() {
		return value * factor;
	}

	public void setValue(double value) {
		this.value = value;
	}
}

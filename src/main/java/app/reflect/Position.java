/*
 * Immutable index tag; Diagram numbers these from 0.
 */
package app.reflect;

public class Position {
	private final int index;

	public Position(int index) {
		this.index = index;
	}

	public int index() {
		return index;
	}
}

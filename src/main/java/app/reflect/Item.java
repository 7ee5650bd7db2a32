/*
 * An edge between two Positions; locate returns the far end, and for any p other than source it
 * returns source.
 */
package app.reflect;

public class Item {
	private final Position source;
	private final Position target;

	public Item(Position source, Position target) {
		this.source = source;
		this.target = target;
	}

	public Position locate(Position p) {
		return p == source ? target : source;
	}
}

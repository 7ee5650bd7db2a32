/*
 * Directed edge; its constructor is package-private, so outside g.B only Diagram.createItem makes
 * one.
 */
package g.B;

public class Item {
	private final Position source;
	private final Position target;

	Item(Position source, Position target) {
		this.source = source;
		this.target = target;
	}

	public Position getSource() {
		return source;
	}

	public Position getTarget() {
		return target;
	}
}

/*
 * Graph of Positions and Items kept in creation order. createItem accepts any two positions, and
 * the cursors read the live lists, so anything added after a cursor is made is still seen.
 */
package g.B;

import java.util.ArrayList;
import java.util.List;

public class Diagram {
	private final List positions = new ArrayList();
	private final List items = new ArrayList();

	public Position createPosition() {
		Position position = new Position();
		positions.add(position);
		return position;
	}

	public Item createItem(Position source, Position target) {
		Item item = new Item(source, target);
		items.add(item);
		return item;
	}

	public PositionCursor positions() {
		return new PositionCursor(positions);
	}

	public ItemCursor items() {
		return new ItemCursor(items);
	}
}

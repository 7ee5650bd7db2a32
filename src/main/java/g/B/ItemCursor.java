/*
 * Index cursor over a live list: hasNext rechecks the size, so appends are seen, and next past the
 * end throws IndexOutOfBoundsException.
 */
package g.B;

import java.util.List;

/**
 * next() returns the current item without moving; advance() moves on.
 */
public class ItemCursor {
	private final List elements;
	private int current;

	ItemCursor(List elements) {
		this.elements = elements;
	}

	public boolean hasNext() {
		return current < elements.size();
	}

	public Item next() {
		return (Item)elements.get(current);
	}

	public void advance() {
		current++;
	}
}

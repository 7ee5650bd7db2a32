/*
 * Index cursor over a live list: hasNext rechecks the size, so later appends are seen, and next
 * past the end throws IndexOutOfBoundsException.
 */
package g.B;

import java.util.List;

/**
 * next() returns the current position without moving; advance() moves on.
 */
public class PositionCursor {
	private final List elements;
	private int current;

	PositionCursor(List elements) {
		this.elements = elements;
	}

	public boolean hasNext() {
		return current < elements.size();
	}

	public Position next() {
		return (Position)elements.get(current);
	}

	public void advance() {
		current++;
	}
}

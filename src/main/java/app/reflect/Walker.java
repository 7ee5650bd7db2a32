/*
 * Cursor over a live list: next peeks without moving, advance steps on, and hasNext rechecks the
 * size every time.
 */
package app.reflect;

import java.util.List;

public class Walker {
	private final List positions;
	private int current;

	public Walker(List positions) {
		this.positions = positions;
	}

	public boolean hasNext() {
		return current < positions.size();
	}

	public Position next() {
		return (Position)positions.get(current);
	}

	public void advance() {
		current++;
	}
}

/*
 * Collects Positions in order; build returns a cursor over the builder's own live list.
 */
package g.B;

import java.util.ArrayList;
import java.util.List;

public class PositionListBuilder {
	private final List elements = new ArrayList();

	public void add(Position element) {
		elements.add(element);
	}

	public PositionCursor build() {
		return new PositionCursor(elements);
	}
}

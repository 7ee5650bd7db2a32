/*
 * Collects Items in order; build returns a cursor over the builder's own live list.
 */
package g.B;

import java.util.ArrayList;
import java.util.List;

public class ItemListBuilder {
	private final List elements = new ArrayList();

	public void add(Item element) {
		elements.add(element);
	}

	public ItemCursor build() {
		return new ItemCursor(elements);
	}
}

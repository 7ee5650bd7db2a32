/*
 * Checks how IndexComparator orders items that share an anchor position, using index values set on
 * the comparator.
 */
package app.sort;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.Item;
import app.reflect.Position;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class IndexComparatorTest {
	@Test
	void sortsItemsAroundTheAnchor() {
		// The item names follow the value in setValues at each item's non-anchor position: 7, 9
		// and 3.
		Position anchor = new Position(0);
		Item seven = new Item(anchor, new Position(1));
		Item nine = new Item(new Position(2), anchor);
		Item three = new Item(anchor, new Position(3));
		IndexComparator comparator = new IndexComparator();
		comparator.setValues(new int[] { 5, 7, 9, 3 });
		comparator.setAnchor(anchor);

		List sameSide = new ArrayList(Arrays.asList(seven, nine));
		sameSide.sort(comparator);
		// Here nine sorts ahead of seven, so the larger value comes first.
		assertEquals(Arrays.asList(nine, seven), sameSide);

		List opposite = new ArrayList(Arrays.asList(seven, three));
		opposite.sort(comparator);
		// Here three sorts ahead of seven, so for this pair the smaller value comes first.
		assertEquals(Arrays.asList(three, seven), opposite);
	}
}

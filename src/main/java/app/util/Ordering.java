/*
 * Sorts a list in place with a comparator; Collections.sort is stable.
 */
package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Ordering {
	private Ordering() {
	}

	public static void sort(List list, Comparator comparator) {
		Collections.sort(list, comparator);
	}
}

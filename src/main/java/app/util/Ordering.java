package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Ordering {
	private Ordering() {
	}

	/**
	 * A null comparator sorts by natural order.
	 */
	public static void sort(List list, Comparator comparator) {
		Collections.sort(list, comparator);
	}
}

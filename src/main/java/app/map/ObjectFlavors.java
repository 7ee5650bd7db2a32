/*
 * Holds one shared DataFlavor, created once when the class loads, for transferring Payload
 * objects.
 */
package app.map;

import java.awt.datatransfer.DataFlavor;

final class ObjectFlavors {
	private static final DataFlavor FLAVOR = new DataFlavor(Payload.class, "Payload");

	private ObjectFlavors() {
	}

	static DataFlavor getFlavor() {
		return FLAVOR;
	}
}

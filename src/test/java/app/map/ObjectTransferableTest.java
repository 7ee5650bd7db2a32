/*
 * Checks that ObjectTransferable returns its payload for a flavour equal to the one it serves and
 * throws for any other flavour.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import org.junit.jupiter.api.Test;

class ObjectTransferableTest {
	@Test
	void getTransferDataAcceptsAnEqualFlavourOnly() throws Exception {
		Payload payload = new Payload("node");
		ObjectTransferable transferable = new ObjectTransferable(payload);

		// The DataFlavor here is a new instance built from the same class, so the match relies on
		// flavour equality rather than identity.
		assertSame(payload, transferable.getTransferData(new DataFlavor(Payload.class, "Payload")));
		assertThrows(UnsupportedFlavorException.class, () -> transferable.getTransferData(DataFlavor.stringFlavor));
	}
}

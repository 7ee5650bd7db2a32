/*
 * Offers one payload under the single flavour from ObjectFlavors; any other flavour makes
 * getTransferData throw UnsupportedFlavorException.
 */
package app.map;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class ObjectTransferable implements Transferable {
	private final Payload payload;
	
	ObjectTransferable(Payload payload) {
		this.payload = payload;
	}

	public Object getTransferData(DataFlavor flavour)
		throws UnsupportedFlavorException, IOException {
		
		if (!isDataFlavorSupported(flavour)) {
			throw new UnsupportedFlavorException(flavour);
		}
		
		return payload;
	}

	public DataFlavor[] getTransferDataFlavors() {
		// A fresh array on each call, so changes to it by callers do not reach later calls.
		return new DataFlavor[] { ObjectFlavors.getFlavor()};
	}

	public boolean isDataFlavorSupported(DataFlavor flavour) {
		return ObjectFlavors
			.getFlavor()
			.equals(flavour);
	}
}

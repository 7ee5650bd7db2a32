/*
 * Checks that LinkEvent.wrapMap finds the MapView holding a component, returns the view when given
 * the view itself, and returns null for a component outside any view.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import org.junit.jupiter.api.Test;

class LinkEventTest {
	@Test
	void wrapMapGivesTheViewTheEventCameFrom() {
		MapView view = new MapView();
		JLabel label = new JLabel();
		view.add(label);
		// The label added to the view becomes the event's source, and only that source is used in
		// the lookups below.
		LinkEvent event = new LinkEvent(label, HyperlinkEvent.EventType.ACTIVATED, null, "node", null, new Item("node", 0, 0));

		assertSame(view, LinkEvent.wrapMap(event.getSource()));
		assertSame(view, LinkEvent.wrapMap(view));
		assertNull(LinkEvent.wrapMap(new JLabel()));
	}
}

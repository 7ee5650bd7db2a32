/*
 * Checks that a Session keeps following the MapView's current diagram after the view is given a
 * different one.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SessionTest {
	@Test
	void sessionFollowsTheViewsDiagram() {
		MapView view = new MapView();
		Diagram first = new Diagram();
		view.setDiagram(first);
		Session session = new Session(view);
		// A region added to the first diagram is linked while that diagram is current.
		assertTrue(session.getDiagram().isLinked(first.add(new Region(0, 0, 1, 1))));

		Diagram second = new Diagram();
		view.setDiagram(second);

		// After the switch, new regions in the old diagram are no longer linked, while those in
		// the new one are.
		assertFalse(session.getDiagram().isLinked(first.add(new Region(0, 0, 1, 1))));
		assertTrue(session.getDiagram().isLinked(second.add(new Region(0, 0, 1, 1))));
	}
}

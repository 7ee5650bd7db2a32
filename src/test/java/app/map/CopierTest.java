/*
 * Checks Copier's filtering on a three-node cycle and that FilteredCopier.copyEdges creates
 * endpoints in target. The count helpers drain the cursor they are given, so each check fetches a
 * fresh one from the diagram.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import g.B.Diagram;
import g.B.ItemCursor;
import g.B.ItemListBuilder;
import g.B.Position;
import g.B.PositionCursor;
import g.q.CopyContext;
import org.junit.jupiter.api.Test;

class CopierTest {
	static int count(PositionCursor cursor) {
		int n = 0;
		for (; cursor.hasNext(); cursor.advance()) {
			n++;
		}
		return n;
	}

	static int count(ItemCursor cursor) {
		int n = 0;
		for (; cursor.hasNext(); cursor.advance()) {
			n++;
		}
		return n;
	}

	@Test
	void copyLeavesOutWhatTheFilterRejects() {
		Diagram source = new Diagram();
		Position a = source.createPosition();
		Position b = source.createPosition();
		Position c = source.createPosition();
		source.createItem(a, b);
		source.createItem(b, c);
		source.createItem(c, a);

		Diagram filtered = new Diagram();
		// Rejecting c drops c and both items that touch it, b-c and c-a, which leaves a, b and the
		// item a-b.
		new Copier(element -> element != c).copy(source, filtered);
		assertEquals(2, count(filtered.positions()));
		ItemCursor items = filtered.items();
		assertEquals(1, count(filtered.items()));
		PositionCursor positions = filtered.positions();
		// Copies keep source order: the first copied position is a's copy and the second is b's,
		// matching the ends of the kept item.
		assertSame(positions.next(), items.next().getSource());
		positions.advance();
		assertSame(positions.next(), items.next().getTarget());

		Diagram all = new Diagram();
		new Copier(null).copy(source, all);
		assertEquals(3, count(all.positions()));
		assertEquals(3, count(all.items()));
	}

	@Test
	void copyEdgesCreatesTheEndpointsThroughTheCopier() {
		Diagram source = new Diagram();
		source.createItem(source.createPosition(), source.createPosition());
		Diagram target = new Diagram();
		ItemListBuilder copied = new ItemListBuilder();

		// Edges are copied with no positions copied beforehand, so both endpoints in target come
		// from copyPosition.
		new FilteredCopier(new Copier(null), new CopyContext(), null).copyEdges(source, source.items(), target, copied);

		assertEquals(2, count(target.positions()));
		assertEquals(1, count(copied.build()));
		assertSame(target.positions().next(), target.items().next().getSource());
	}
}

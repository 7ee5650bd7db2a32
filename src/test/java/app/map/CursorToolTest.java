/*
 * Exercises CursorTool: snap order and the offset from the anchor, collectNodes leaving out links
 * and selected parents, overlay painting and removal, and the drawArrow shape. Rule is a
 * configurable SnapRule whose natural order is its order field.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Vec2;
import app.map.tables.Lookup;
import app.reflect.Position;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class CursorToolTest {
	static class Rule implements SnapRule {
		final int order;
		final Vec2 move;
		final boolean accepts;
		final Object key;

		Rule(int order, Vec2 move, boolean accepts, Object key) {
			this.order = order;
			this.move = move;
			this.accepts = accepts;
			this.key = key;
		}

		public boolean apply(Vec2 point, Point2D.Double target, boolean moved) {
			if (move == null) {
				// A null move leaves target alone and passes on the moved flag it was given.
				return moved;
			}
			target.setLocation(move.x, move.y);
			return true;
		}

		public boolean accept(Vec2 point, Vec2 result, boolean moved) {
			return accepts;
		}

		public Object getKey() {
			return key;
		}

		public int compareTo(Object other) {
			return order - ((Rule)other).order;
		}
	}

	@Test
	void snapMovesThePointAndKeepsTheOffsetFromTheAnchor() {
		CursorTool tool = new CursorTool(new MapView());
		tool.setAnchor(new Vec2(10, 10));
		Rule mover = new Rule(0, new Vec2(25, 4), true, null);
		Rule rejecter = new Rule(1, null, false, null);
		Rule firstOfKey = new Rule(2, null, true, "k");
		Rule lastOfKey = new Rule(3, null, true, "k");
		tool.addListener(lastOfKey);
		// Listed in reverse of their order; mover, with order 0, sorts first.
		List list = new ArrayList(Arrays.asList(firstOfKey, rejecter, mover));

		Vec2 result = tool.snap(list, new Vec2(22, 7));

		// Point (22, 7) ends at mover's (25, 4); the offset is result minus anchor, 25 − 10 = 15
		// and 4 − 10 = −6.
		assertEquals(25, result.x);
		assertEquals(4, result.y);
		// Only mover and the listener lastOfKey are kept as targets; rejecter and firstOfKey,
		// which shares key "k", are not.
		assertEquals(Arrays.asList(mover, lastOfKey), tool.getSnapTargets());
		assertEquals(15, tool.getDeltaX());
		assertEquals(-6, tool.getDeltaY());

		Vec2 point = new Vec2(3, 4);
		tool.clearListeners();
		// With no rules the same Vec2 instance comes back and the offset is recomputed: 3 − 10 =
		// −7 and 4 − 10 = −6.
		assertSame(point, tool.snap(new ArrayList(), point));
		assertEquals(-7, tool.getDeltaX());
		assertEquals(-6, tool.getDeltaY());
	}

	@Test
	void collectNodesLeavesOutLinksAndTheirLockedParents() {
		Diagram diagram = new Diagram();
		Position grandparent = diagram.add(new Region(0, 0, 10, 10));
		Position parent = diagram.add(new Region(0, 0, 10, 10));
		Position link = diagram.add(new Region(0, 0, 10, 10));
		Position other = diagram.add(new Region(0, 0, 10, 10));
		// Only parent is selected; this matters once parent becomes link's parent.
		diagram.entryOf(parent).getProps().setSelected(true);
		MapView view = new MapView();
		view.setDiagram(diagram);
		CursorTool tool = new CursorTool(view);

		List nodes = new ArrayList();
		tool.collectNodes(Arrays.asList(link), nodes);
		assertEquals(Arrays.asList(grandparent, parent, other), nodes);

		Lookup lookup = new Lookup();
		lookup.setParent(link, parent);
		lookup.setParent(parent, grandparent);
		diagram.setLookup(lookup);
		nodes.clear();
		// With link → parent → grandparent, the selected parent is left out along with link, while
		// the unselected grandparent stays.
		tool.collectNodes(Arrays.asList(link), nodes);
		assertEquals(Arrays.asList(grandparent, other), nodes);
	}

	@Test
	void overlayPaintsPendingItemsAndOffsetWhenEnabled() {
		MapView view = new MapView();
		CursorTool tool = new CursorTool(view);
		tool.setColor(Color.RED);
		tool.addItem(new Overlay() {
			public Rectangle getBounds() {
				return null;
			}

			public void paint(Graphics2D g2d) {
				g2d.fillRect(30, 30, 5, 5);
			}
		});
		tool.setAnchor(new Vec2(5, 20));
		// No rules are given, so (20, 20) stays put; with anchor (5, 20) the offset is (15, 0) and
		// the arrow runs along y = 20 through pixel (12, 20).
		tool.snap(new ArrayList(), new Vec2(20, 20));
		tool.updateOverlay();
		assertTrue(view.getChildren().contains(tool.getOverlay()));

		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = image.createGraphics();
		// Painted with no view transform, so map units equal pixels, and (32, 32) lies inside the
		// 5 by 5 square at (30, 30).
		tool.getOverlay().paint(g2d);
		assertEquals(Color.RED.getRGB(), image.getRGB(32, 32));
		assertEquals(Color.RED.getRGB(), image.getRGB(12, 20));

		tool.setEnabled(false);
		BufferedImage blank = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		tool.getOverlay().paint(blank.createGraphics());
		// A disabled tool paints nothing; the mask drops the alpha byte that getRGB always sets
		// for TYPE_INT_RGB.
		assertEquals(0, blank.getRGB(32, 32) & 0xffffff);
		assertEquals(0, blank.getRGB(12, 20) & 0xffffff);

		tool.reset();
		assertFalse(view.getChildren().contains(tool.getOverlay()));
	}

	@Test
	void drawArrowDrawsBarsAndHeads() {
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = image.createGraphics();
		// Moves the origin to the image centre so that negative offsets stay on the image.
		g2d.translate(20, 20);
		CursorTool.drawArrow(g2d, 0, 0, 10, 0);
		// Offsets from the centre that must not be black; the message index names the one that
		// failed.
		int[][] drawn = { {0, 5}, {0, -5}, {5, 5}, {5, -5}, {2, 2}, {2, -2}, {10, 5}, {8, 2} };
		for (int i = 0; i < drawn.length; i++) {
			assertNotEquals(0, image.getRGB(20 + drawn[i][0], 20 + drawn[i][1]) & 0xffffff, "at " + i);
		}
		// These two offsets from the centre, (3, 1) and (0, 7), must stay black.
		assertEquals(0, image.getRGB(23, 21) & 0xffffff);
		assertEquals(0, image.getRGB(20, 27) & 0xffffff);
	}
}

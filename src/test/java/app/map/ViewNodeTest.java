/*
 * Checks that a ViewNode gives a NodeHandler pointing back at itself, that nested nodes reach the
 * MapRoot at the top, and that push and pop work as a stack.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ViewNodeTest {
	@Test
	void nodeTreeGivesHandlersAndItsMap() {
		ViewNode node = new ViewNode();
		assertSame(node, ((NodeHandler)node.getHandler()).node);

		MapRoot root = new MapRoot();
		ViewNode leaf = new ViewNode();
		root.push(node);
		node.push(leaf);
		// The leaf sits two levels below the root, so getMap has to walk through its parent node.
		assertSame(root, leaf.getMap());
		assertSame(leaf, node.pop());
		assertTrue(node.isEmpty());
	}
}

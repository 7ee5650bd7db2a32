/*
 * A Handler that keeps the ViewNode it was created for.
 */
package app.map;

public class NodeHandler implements Handler {
	final ViewNode node;

	public NodeHandler(ViewNode node) {
		this.node = node;
	}
}

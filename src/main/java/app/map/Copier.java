/*
 * copy builds a new FilteredCopier with a fresh CopyContext on every call, so nothing carries over
 * between copies. It hands copyAll the results of filterNodes and filterEdges on source, together
 * with the target.
 */
package app.map;

import g.B.Diagram;
import g.B.Position;
import g.q.CopyContext;

/**
 * Copies the positions and items of a diagram that its filter accepts. A null filter accepts
 * everything.
 */
public class Copier {
	private final InsertionFilter filter;

	public Copier(InsertionFilter filter) {
		this.filter = filter;
	}

	public void copy(Diagram source, Diagram target) {
		FilteredCopier copier = new FilteredCopier(this, new CopyContext(), filter);
		copier.copyAll(source, copier.filterNodes(source), copier.filterEdges(source), target, null, null);
	}

	/**
	 * Creates the copy of an endpoint that was not copied, or gives null when the filter rejects
	 * it, so that its item is dropped.
	 */
	static Position copyPosition(Copier copier, Diagram source, Position node, Diagram target) {
		// The filter receives the source position, so identity checks against source positions
		// work.
		if (copier.filter != null && !copier.filter.acceptInsertion(node)) {
			return null;
		}
		return target.createPosition();
	}
}

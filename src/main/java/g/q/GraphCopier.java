/*
 * Supplies the hooks of a copy: clonePosition and makeItem create plain new elements in target,
 * and finish does nothing unless overridden. The maps belong to the instance rather than to the
 * CopyContext, so one copier serves one copy at a time.
 */
package g.q;

import g.B.Diagram;
import g.B.Item;
import g.B.Position;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies positions and items from one diagram into another. The two maps, original to copy,
 * belong to one copy: prepare empties them.
 */
public abstract class GraphCopier {
	private final CopyContext context;
	private final Map positionMap = new HashMap();
	private final Map itemMap = new HashMap();

	public GraphCopier(CopyContext context) {
		this.context = context;
	}

	public CopyContext getContext() {
		return context;
	}

	protected Map getPositionMap() {
		return positionMap;
	}

	protected Map getItemMap() {
		return itemMap;
	}

	protected void prepare(CopyContext context, Diagram source, Diagram target) {
		positionMap.clear();
		itemMap.clear();
	}

	protected Position clonePosition(CopyContext context, Diagram target, Position position) {
		return target.createPosition();
	}

	/**
	 * The original item and the context are not used; the new item only links the two given
	 * endpoints in target.
	 */
	protected Item makeItem(CopyContext context, Diagram target, Position source, Position targetPosition, Item item) {
		return target.createItem(source, targetPosition);
	}

	protected void finish(CopyContext context, Diagram source, Diagram target, Map positionMap, Map itemMap) {
	}
}

/*
 * Maps child Positions to parent Positions; setParent overwrites an earlier parent, and parentOf
 * gives null for roots and unknown children.
 */
package app.map.tables;

import app.reflect.Position;
import java.util.HashMap;
import java.util.Map;

public class Lookup {
	private final Map parents = new HashMap();

	public void setParent(Position child, Position parent) {
		parents.put(child, parent);
	}

	public Position parentOf(Position child) {
		return (Position)parents.get(child);
	}
}

/*
 * Wraps a WeakHashMap, whose entries drop out once their keys are no longer strongly reachable.
 */
package app.map;

import java.util.Map;
import java.util.WeakHashMap;

class WeakRegistry {
	private WeakHashMap entries;
	
	private WeakRegistry() {
		this.entries = new WeakHashMap();
	}
	
	public Map getEntries() {
		return entries;
	}
}

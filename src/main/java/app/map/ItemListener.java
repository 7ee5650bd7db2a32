/*
 * Receives an item's position when it is added or removed.
 */
package app.map;

import app.reflect.Position;

public interface ItemListener {
	void onAdded(Position item);
	void onRemoved(Position item);
}

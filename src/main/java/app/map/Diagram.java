/*
 * Keeps Positions in insertion order in nodes and their Regions in entries, and tells every
 * attached ItemListener of each change. A diagram is itself a listener, so a mirror attached to
 * another diagram stores each added Position with a zero-sized Region and drops each removed one.
 * Session builds its copy this way.
 */
package app.map;

import app.map.tables.Lookup;
import app.reflect.Position;
import app.reflect.Walker;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Positions with their Regions. Attached listeners are told of every add and remove; a diagram
 * attached to another mirrors it with Regions of its own.
 */
public class Diagram implements ItemListener {
	private final List nodes = new ArrayList();
	private final Map entries = new HashMap();
	private final Set listeners = new HashSet();
	private Lookup lookup;
	/**
	 * Next index to hand out; it starts at 0 and is never reused after a removal.
	 */
	private int created;

	public Position add(Region region) {
		Position position = new Position(created++);
		put(position, region);
		return position;
	}

	private void put(Position position, Region region) {
		nodes.add(position);
		entries.put(position, region);
		// Listeners sit in a HashSet, so notification order is unspecified and a listener attached
		// twice is notified only once.
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			((ItemListener)it.next()).onAdded(position);
		}
	}

	public void remove(Position position) {
		// app.reflect.Position does not override equals, so removal here is by identity.
		nodes.remove(position);
		entries.remove(position);
		Iterator it = listeners.iterator();
		while (it.hasNext()) {
			((ItemListener)it.next()).onRemoved(position);
		}
	}

	public boolean isLinked(Position position) {
		return entries.containsKey(position);
	}

	public Walker nodes() {
		return new Walker(nodes);
	}

	public Region entryOf(Position position) {
		return (Region)entries.get(position);
	}

	public Lookup getLookup() {
		return lookup;
	}

	public void setLookup(Lookup lookup) {
		this.lookup = lookup;
	}

	public void attach(ItemListener listener) {
		listeners.add(listener);
	}

	public void detach(ItemListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Goes through put, so the mirror's own listeners hear of the add as well.
	 */
	public void onAdded(Position item) {
		put(item, new Region(0, 0, 0, 0));
	}

	public void onRemoved(Position item) {
		remove(item);
	}
}

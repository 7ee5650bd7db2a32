/*
 * Lets a map's position be set one axis at a time, each setter keeping the other coordinate from
 * the map's current position.
 */
package app.map;

import app.util.Positionable;

final class MapPositionAdapter implements Positionable {
	private final MapView map;

	MapPositionAdapter(MapView map) {
		this.map = map;
	}

	public void setX(double x) {
		map.setPosition(x, map.getPosition().getY());
	}

	public void setY(double y) {
		map.setPosition(map.getPosition().getX(), y);
	}
}

/*
 * Something a MapView paints over its diagram; getBounds may return null, as CursorOverlay's does.
 */
package app.map;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Decoration {
	Rectangle getBounds();
	void paint(Graphics2D g2d);
}

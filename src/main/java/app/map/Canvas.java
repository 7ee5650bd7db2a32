/*
 * Registers itself as the view's mouse motion listener and adds a Magnifier, built over a separate
 * MapView, as one of the view's overlays. Each move recomputes the magnifier's centre and then
 * repaints the view.
 */
package app.map;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Point2D;

/**
 * Puts a Magnifier on a view and centres it on the map point under the mouse.
 */
public class Canvas extends MouseMotionAdapter {
	final MapView view;
	private final Magnifier magnifier;

	public Canvas(MapView view) {
		this.view = view;
		this.magnifier = new Magnifier(this, new MapView());
		view.addOverlay(magnifier);
		view.addMouseMotionListener(this);
	}

	public void mouseMoved(MouseEvent e) {
		Point2D position = view.getPosition();
		double scale = view.getScale();
		// Inverts MapView.draw's transform: pointer (210, 160) in a 400 by 300 view at scale 1
		// centred on (0, 0) maps to (10, 10).
		magnifier.setCenter(new app.geom.Vec2(
			position.getX() + (e.getX() - view.getWidth() / 2.0) / scale,
			position.getY() + (e.getY() - view.getHeight() / 2.0) / scale));
		view.repaint();
	}

	public Diagram getDiagram() {
		return view.getDiagram();
	}

	static Magnifier getMagnifier(Canvas canvas) {
		return canvas.magnifier;
	}
}

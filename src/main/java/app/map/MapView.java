/*
 * Swing component that paints region outlines and then its decorations under one transform: pixel
 * = (map − position) · scale + size / 2. Canvas inverts it to place the mouse in map units, and
 * getVisibleRect gives the shown area. As an ItemListener it repaints on every add and remove.
 */
package app.map;

import app.reflect.Position;
import app.reflect.Walker;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Shows a diagram's node boxes and its overlays, centred on a map point at a scale.
 */
public class MapView extends JComponent implements ItemListener {
	private Diagram diagram;
	private final List overlays = new ArrayList();
	private final Point2D.Double position = new Point2D.Double();
	private double scale = 1;

	public Diagram getDiagram() {
		return diagram;
	}

	public void setDiagram(Diagram diagram) {
		Diagram old = this.diagram;
		this.diagram = diagram;
		// Session listens for this "diagram" property change; setting the same non-null diagram
		// again fires nothing.
		firePropertyChange("diagram", old, diagram);
	}

	public void addOverlay(Decoration overlay) {
		overlays.add(overlay);
	}

	public void removeOverlay(Decoration overlay) {
		overlays.remove(overlay);
	}

	/**
	 * Returns the live overlay list, not a copy.
	 */
	public Collection getChildren() {
		return overlays;
	}

	public void setPosition(double x, double y) {
		position.setLocation(x, y);
	}

	public Point2D getPosition() {
		// Returns a clone, so a caller cannot move the view through it.
		return (Point2D)position.clone();
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public double getScale() {
		return scale;
	}

	/**
	 * Overlays are painted from a copy of the list, since the magnifier adds and removes itself
	 * while it paints.
	 */
	public void draw(Graphics2D g2d) {
		Graphics2D g = (Graphics2D)g2d.create();
		g.setColor(Color.WHITE);
		// The background is filled before any transform, so it covers the whole pixel area. With a
		// 400 by 300 view, scale 1 and position (0, 0), region corner (-150, -100) lands at pixel
		// (50, 50).
		g.fillRect(0, 0, getWidth(), getHeight());
		g.translate(getWidth() / 2.0, getHeight() / 2.0);
		g.scale(scale, scale);
		g.translate(-position.x, -position.y);
		g.setColor(Color.BLACK);
		if (diagram != null) {
			Walker walker = diagram.nodes();
			while (walker.hasNext()) {
				// Walker.next does not move; without advance the loop would repeat the first node
				// forever.
				Region region = diagram.entryOf(walker.next());
				g.draw(new Rectangle2D.Double(region.getX(), region.getY(), region.getWidth(), region.getHeight()));
				walker.advance();
			}
		}
		Iterator it = new ArrayList(overlays).iterator();
		while (it.hasNext()) {
			((Decoration)it.next()).paint(g);
		}
		g.dispose();
	}

	protected void paintComponent(Graphics g) {
		draw((Graphics2D)g);
	}

	/**
	 * The map area shown, in map units.
	 */
	public Rectangle getVisibleRect() {
		// A 400 by 300 view at scale 2 centred on (0, 0) gives (-100, -75, 200, 150); getBounds
		// rounds outward to ints.
		double width = getWidth() / scale;
		double height = getHeight() / scale;
		return new Rectangle2D.Double(position.x - width / 2, position.y - height / 2, width, height).getBounds();
	}

	/**
	 * Gives the source itself, its nearest MapView ancestor, or null for non-components and for
	 * components outside any MapView.
	 */
	public static MapView wrap(Object source) {
		if (source instanceof MapView) {
			return (MapView)source;
		}
		if (source instanceof Component) {
			return (MapView)SwingUtilities.getAncestorOfClass(MapView.class, (Component)source);
		}
		return null;
	}

	public void onAdded(Position item) {
		repaint();
	}

	public void onRemoved(Position item) {
		repaint();
	}
}

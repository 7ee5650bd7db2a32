/*
 * Draws and hit-tests Items in map units. draw turns consecutive x, y pairs into segments, adds an
 * arrow head along the last segment and then the label. The bounds and outline queries all build
 * the same open path, and a label appears only after layoutText has given the item a layout.
 */
package app.map;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints an Item as its segments, an ArrowHead at its end and its laid-out label at its first
 * point, and hit-tests it on its stroked outline.
 */
public class ItemRenderer implements Painter, Hittable, Outlined {
	private final ArrowHead head = new ArrowHead();
	private boolean visible = true;

	public void draw(Item item, Graphics2D g2d) {
		if (!visible) {
			return;
		}
		double[] xy = item.xy;
		// For xy {0,0, 10,0, 10,5} this draws (0,0)-(10,0) and (10,0)-(10,5), and the loop stops
		// at i = 6.
		for (int i = 2; i + 1 < xy.length; i += 2) {
			drawSegment(item, g2d, xy[i - 2], xy[i - 1], xy[i], xy[i + 1]);
		}
		if (xy.length >= 4) {
			int n = xy.length;
			drawArrow(item, g2d, xy[n - 4], xy[n - 3], xy[n - 2], xy[n - 1]);
		}
		if (item.layout != null) {
			item.layout.draw(g2d, (float)xy[0], (float)xy[1]);
		}
	}

	public void drawSegment(Item item, Graphics2D g2d, double startx, double starty, double endx, double endy) {
		g2d.draw(new Line2D.Double(startx, starty, endx, endy));
	}

	public void drawArrow(Item item, Graphics2D g2d, double startx, double starty, double endx, double endy) {
		// Works on a copy of the Graphics, so translate and rotate do not reach the caller; the
		// head is painted with the end point as origin and the x axis along the segment, turned
		// π/2 for a segment pointing down.
		Graphics2D g = (Graphics2D)g2d.create();
		g.translate(endx, endy);
		g.rotate(Math.atan2(endy - starty, endx - startx));
		head.paint(g);
		g.dispose();
	}

	public void drawBounds(Item item, Rectangle2D bounds) {
		bounds.add(path(item).getBounds2D());
	}

	public app.geom.Geometry getBounds(Item item) {
		return new app.geom.Geometry(path(item).getBounds2D());
	}

	public app.geom.Geometry getOutline(Item item) {
		// The hit area is the 1-unit stroke around the path, so contains is true only near a
		// segment, never across the inside of a closed loop.
		return new app.geom.Geometry(Styles.defaultStroke.createStrokedShape(path(item)));
	}

	public void layoutText(Item item, FontRenderContext frc) {
		if (item.text != null && item.text.length() > 0) {
			item.layout = new TextLayout(item.text, new Font("SansSerif", Font.PLAIN, 12), frc);
		}
	}

	public boolean contains(Item item, double x, double y) {
		return getOutline(item).contains(x, y);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	private static Path2D path(Item item) {
		Path2D.Double path = new Path2D.Double();
		double[] xy = item.xy;
		// Needs at least one pair, because xy[0] and xy[1] are read unconditionally.
		path.moveTo(xy[0], xy[1]);
		for (int i = 2; i + 1 < xy.length; i += 2) {
			path.lineTo(xy[i], xy[i + 1]);
		}
		return path;
	}
}

/*
 * Draws an open arrow tip as two mirrored quadratic curves that leave the origin and spread 6
 * units up and down at x = -10, so the tip points toward +x.
 */
package app.map;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

class ArrowHead implements Decoration
{
	GeneralPath upperArc;
	GeneralPath lowerArc;

	ArrowHead()
	{
		super();

		upperArc = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);
		lowerArc = new GeneralPath(GeneralPath.WIND_NON_ZERO, 3);

		upperArc.moveTo(0, 0);
		upperArc.quadTo(-6, 0, -10, -6);

		lowerArc.moveTo(0, 0);
		lowerArc.quadTo(-6, 0, -10, 6);
	}

	public Rectangle getBounds()
	{
		return null;
	}

	public void paint(Graphics2D g)
	{
		Stroke previous;
		previous = g.getStroke();
		// The caller's stroke is saved and restored afterwards, so drawing the arrow leaves the
		// Graphics2D state as it was.
		g.setStroke(Styles.defaultStroke);
		g.draw(upperArc);
		g.draw(lowerArc);
		g.setStroke(previous);
	}
}

/*
 * A shape variant that paints nothing; createCopy wraps the given ShapeData in another ShapeCopy.
 */
package app.map;

import java.awt.Graphics2D;

final class ShapeCopy extends ShapeBase
{
	ShapeCopy()
	{
	}

	ShapeCopy(ShapeData data)
	{
		super(data);
	}

	public ShapeData createCopy(ShapeData data)
	{
		return new ShapeCopy(data);
	}

	protected void paintShape(Graphics2D g2)
	{
		// draws nothing
	}
}

/*
 * Checks that ShapeCopy.createCopy produces a shape with its own copy of the frame and that this
 * copy paints nothing.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ShapeCopyTest {
	@Test
	void createCopyCopiesTheFrameAndPaintsNothing() {
		ShapeCopy shape = new ShapeCopy();
		shape.getFrame().setRect(1, 2, 3, 4);
		ShapeData copy = shape.createCopy(shape);
		// Changing the original frame after copying shows that the copy holds its own rectangle,
		// not a shared one.
		shape.getFrame().setRect(0, 0, 1, 1);
		assertEquals(new java.awt.geom.Rectangle2D.Double(1, 2, 3, 4), copy.getFrame());

		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		copy.paint(image.createGraphics());
		// The pixel (2, 3) lies inside the copied frame (x 1 to 4, y 2 to 6), yet it must stay
		// black.
		assertEquals(0, image.getRGB(2, 3) & 0xffffff);
	}
}

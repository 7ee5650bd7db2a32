/*
 * Checks that ForwardingLayer passes hit tests, bounds and painting through to its renderer for a
 * three-point item, and that hiding the layer stops all painting.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ForwardingLayerTest {
	@Test
	void forwardsPaintingAndHitTestsToTheRenderer() {
		ForwardingLayer layer = new ForwardingLayer();
		Item item = new Item("route", 10, 10, 30, 10, 30, 40);

		assertTrue(layer.contains(item, 20, 10));
		assertFalse(layer.contains(item, 20, 20));
		// The expected bounds run from x 10 to 30 and from y 10 to 40, which gives a width of 20
		// and a height of 30.
		assertEquals(new Rectangle2D.Double(10, 10, 20, 30), layer.getBounds(item).getBounds2D());

		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		layer.draw(item, image.createGraphics());
		// Only the low 24 bits are compared, so the alpha byte that getRGB returns is ignored and
		// any non-black pixel counts as painted.
		assertNotEquals(0, image.getRGB(20, 10) & 0xffffff);

		// Once hidden, the layer must leave a fresh black image black at every pixel, even though
		// layoutText ran before draw.
		layer.setVisible(false);
		BufferedImage blank = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
		layer.layoutText(item, blank.createGraphics().getFontRenderContext());
		layer.draw(item, blank.createGraphics());
		for (int x = 0; x < 50; x++) {
			for (int y = 0; y < 50; y++) {
				assertEquals(0, blank.getRGB(x, y) & 0xffffff);
			}
		}
	}
}

/*
 * Checks that moving the mouse over a MapView makes the view draw a magnified copy of its diagram
 * and overlays in a circle around the pointer, and that the magnifier frame follows the view's
 * scale.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class MagnifierTest {
	@Test
	void magnifierDrawsTheMagnifiedMapInACircleAtTheMouse() {
		Diagram diagram = new Diagram();
		// One 20 by 20 region centred on the origin is the only diagram content.
		diagram.add(new Region(-10, -10, 20, 20));
		MapView view = new MapView();
		view.setSize(400, 400);
		view.setDiagram(diagram);
		Canvas canvas = new Canvas(view);
		// The overlay has no bounds and paints a 5 by 5 red square at (30, 30); the red check at
		// (265, 265) below looks for this square's colour.
		view.addOverlay(new Decoration() {
			public Rectangle getBounds() {
				return null;
			}

			public void paint(Graphics2D g2d) {
				g2d.setColor(Color.RED);
				g2d.fillRect(30, 30, 5, 5);
			}
		});
		// Dispatching the MouseEvent directly places the magnifier at (200, 200) without a real
		// pointer.
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 200, 200, 0, false));

		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = image.createGraphics();
		// After the first draw only the pixel at (100, 200) is checked; the second draw onto the
		// same image is the one the later checks describe.
		view.draw(g2d);
		assertNotEquals(Color.WHITE.getRGB(), image.getRGB(100, 200));
		view.draw(g2d);

		// the circle of radius 100 around the mouse, the 20 x 20 node magnified to 40 x 40 and the
		// overlay magnified over its own place, with the magnifier above the overlay from the second
		// repaint on
		assertNotEquals(Color.WHITE.getRGB(), image.getRGB(100, 200));
		assertNotEquals(Color.WHITE.getRGB(), image.getRGB(180, 200));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(190, 200));
		assertEquals(Color.RED.getRGB(), image.getRGB(265, 265));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(232, 232));

		view.setScale(2);
		// At scale 2 the expected magnifier frame is 100 by 100, centred on the origin.
		assertEquals(new Rectangle2D.Double(-50, -50, 100, 100), Canvas.getMagnifier(canvas).getFrame());
	}
}

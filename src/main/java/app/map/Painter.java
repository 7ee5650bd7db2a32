/*
 * Rendering contract that ItemRenderer implements: its draw is built from drawSegment and
 * drawArrow, layoutText must run before draw for a label to show, and visibility gates drawing.
 */
package app.map;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;

public interface Painter {
	void draw(Item item, Graphics2D g2d);
	void drawSegment(Item item, Graphics2D g2d, double startx, double starty, double endx, double endy);
	void drawArrow(Item item, Graphics2D g2d, double startx, double starty, double endx, double endy);
	void layoutText(Item item, FontRenderContext frc);
	boolean isVisible();
	void setVisible(boolean visible);
}

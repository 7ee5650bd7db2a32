/*
 * Holds no drawing state of its own: every paint reads the tool's enabled flag, colour, pending
 * items, anchor and offset as they are at that moment.
 */
package app.map;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

/**
 * Paints a CursorTool's pending items and the offset of its last snap from the anchor.
 */
class CursorOverlay implements Decoration {
	private final CursorTool tool;

	CursorOverlay(CursorTool tool) {
		this.tool = tool;
	}

	public Rectangle getBounds() {
		return null;
	}

	public void paint(Graphics2D g2d) {
		if (!tool.isEnabled()) {
			return;
		}
		// Saves and restores the colour so that decorations painted later do not inherit the
		// tool's colour.
		Color previous = g2d.getColor();
		g2d.setColor(tool.getColor());
		// Each pending item must be an Overlay, or the cast throws.
		Iterator it = tool.getItems().iterator();
		while (it.hasNext()) {
			((Overlay)it.next()).paint(g2d);
		}
		app.geom.Vec2 anchor = tool.getAnchor();
		// Ends at anchor plus offset, which is the last snapped point; anchor (5, 20) with offset
		// (15, 0) draws to (20, 20).
		CursorTool.drawArrow(g2d, anchor.x, anchor.y, anchor.x + tool.getDeltaX(), anchor.y + tool.getDeltaY());
		g2d.setColor(previous);
	}
}

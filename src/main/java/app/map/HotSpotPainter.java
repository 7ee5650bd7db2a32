/*
 * Callback that paints a region's hot spots onto given graphics.
 */
package app.map;

import java.awt.Graphics2D;

public interface HotSpotPainter {
    void paintHotSpots( Region r, Graphics2D g2d );
}

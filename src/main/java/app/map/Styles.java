/*
 * Holds a shared 1-unit BasicStroke that ItemRenderer uses for hit outlines.
 */
package app.map;

import java.awt.BasicStroke;
import java.awt.Stroke;

final class Styles {
	static final Stroke defaultStroke = new BasicStroke(1);

	private Styles() {
	}
}

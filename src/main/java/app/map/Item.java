/*
 * Plain data read by ItemRenderer; layout stays null until layoutText sets it.
 */
package app.map;

import java.awt.font.TextLayout;

/**
 * A polyline in map units, given as x, y pairs, with a label.
 */
public class Item {
	final String text;
	final double[] xy;
	TextLayout layout;

	public Item(String text, double... xy) {
		this.text = text;
		this.xy = xy;
	}
}

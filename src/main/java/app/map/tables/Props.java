/*
 * Per-Region selection flag, false until it is set.
 */
package app.map.tables;

public class Props {
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

/*
 * Orders Item objects by the values entry at the index of the Position each locates from the
 * anchor; call setValues and setAnchor before compare.
 */
package app.sort;

import app.reflect.Item;
import app.reflect.Position;
import java.util.Comparator;

public class IndexComparator implements Comparator {
	Position anchor;
	int[] values	;
	
	public void setValues(int[] values) {
		this.values=values;
	}
	
	public void setAnchor(Position anchor) {
		this.anchor=anchor;
	}
	
	@Override
	public int compare(Object o, Object o1) {
 		Item 	s1 = (Item)	o;
 		Item 	s2 = (Item)	o1;
 	
 		
 		int	i0=values[anchor.index()];
 		
 		int i1 = values[s1.locate(anchor).index()];
 		int i2 = values[s2.locate(anchor).index()];
 		
		// both on the same side of the anchor: reverse order
		if ((i1>i0 && i2>i0) || (i1<i0 && i2<i0)) {
			
			if (i1>i2) {
				return -1;
			} else if (i1<i2) {
				return 1;
			}
			return 0;
		}
		
		// Pairs straddling the anchor value sort ascending, e.g. i0=5, i1=3, i2=7 returns -1.
		if (i1>i2) {
			return 1;
		} else if (i1<i2) {
			return -1;
		} 
		return 0;

	}
}

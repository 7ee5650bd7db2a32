/*
 * Hyperlink event that carries an Item alongside the usual hyperlink data, plus a static helper
 * that wraps an event source as a MapView.
 */
package app.map;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

public class LinkEvent extends HyperlinkEvent {
	private final Item node;
	
    public LinkEvent(Object source, HyperlinkEvent.EventType type, URL url,
    		String desc, Element elem, Item node )
    {
        super(source, type, url, desc, elem);
        this.node = node;
    }	
    
    public Item getNode() {
    	return node;
    }
    
    public static MapView wrapMap( Object source ) {
    	return MapView.wrap( source );
    }
}

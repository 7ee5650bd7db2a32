/*
 * Tracks a cursor point for a map view. snap runs a caller's list of targets, together with the
 * registered rules, over a point. It keeps the rules that accept the outcome and records how far
 * the result lies from the anchor. The overlay built in the constructor is added to the map by
 * updateOverlay and removed by reset, which also drops the rules and targets and puts the anchor
 * back at zero. Static helpers draw segments ending in arrow heads, and collectNodes gathers
 * diagram nodes apart from a given set of links.
 */
package app.map;

import app.map.tables.Lookup;
import app.map.tables.Props;
import app.reflect.Position;
import app.reflect.Walker;
import app.util.Ordering;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CursorTool {
	
	private Decoration overlayNode;
	private MapView map;
	
	/**
	 * Starts as, and is reset to, the immutable empty list; only snap puts a modifiable list here,
	 * so nothing else may add to it.
	 */
	private List snapTargets;
	/**
	 * Rules registered through addListener; snap appends all of them to the target list it is
	 * given.
	 */
	private List listeners;
	private boolean enabled;
	private Color color;
	/**
	 * Origin for deltaX and deltaY; starts at Vec2.ZERO and returns there on reset.
	 */
	private app.geom.Vec2 anchor;
	
	/**
	 * Plain property starting at 5.0, read and written here only through getX and setX.
	 */
	private double x;
	/**
	 * Offset of the last snap result from the anchor, written by snap once its loops finish.
	 */
	private double deltaX, deltaY;	
	/**
	 * Final, so clearItems empties the same list that getItems hands out.
	 */
	private final List pendingItems;
	
	public CursorTool( MapView map ) {		
		this.snapTargets = Collections.EMPTY_LIST;
		this.x = 5.0;
		this.listeners = new ArrayList();
		this.pendingItems = new ArrayList();
	    
		this.enabled = true;
		this.color = Color.LIGHT_GRAY;
		this.anchor = app.geom.Vec2.ZERO;

	    this.map = map;
		// The overlay holds a reference back to this tool; it is not shown until updateOverlay
		// adds it to the map.
		this.overlayNode = new CursorOverlay(this);
	}
	
	public Color getColor( ) {
		return color;
	}
	
	public void setColor( Color color ) {
		this.color = color;
	}
	
	public boolean isEnabled( ) {
		return enabled;
	}
	
	public void setEnabled( boolean enabled ) {
		this.enabled = enabled;
	}
	
	public void addListener( SnapRule rule ) {
		listeners.add( rule );
	}
		
	public void removeListener( SnapRule rule ) {
		listeners.remove( rule );
	}
	
	public void clearListeners( ) {
		listeners.clear();
	}
	
	
	//------------------------------------------------------------------------
	//snapping
	
	protected app.geom.Vec2 snap( List list, app.geom.Vec2 point ) {
		// Each rule may move a shared target point, and a move makes that target the result. Rules
		// that reject the result, or repeat a key already seen, are then dropped, leaving the
		// survivors in snapTargets. The offset of the returned point from the anchor is stored in
		// deltaX and deltaY.
		boolean flag = Region.FLAG;		
		app.geom.Vec2 origin = getAnchor( );
				
		//the registered rules are applied along with the given targets
		this.snapTargets = list; 
		// list must be modifiable, because the rules are appended to the caller's own list and
		// later removals change it too.
		this.snapTargets.addAll( listeners );
		
		app.geom.Vec2 result;
		Point2D.Double target;
		
		if( snapTargets.size() > 0 ) {
			
		    //sort targets in desired order
			Ordering.sort( snapTargets, null );
			
			// One mutable point is shared by all rules, so each rule sees where the earlier ones
			// left it, while point keeps the raw input.
			target = new Point2D.Double( point.x, point.y );
			boolean moved = false;  //true if snapping happened 
			
			for( int i = 0; i < snapTargets.size(); i++ ) {
				SnapRule rule = (SnapRule)snapTargets.get(i);
	
				// Each rule gets the flag returned by the one before it, and its own return value
				// replaces that flag.
				moved = rule.apply(point, target, moved);
				if (flag) return point;
			}
			
			// If the last returned flag is false, the original point object is returned even if
			// some rule changed target.
			if( moved == true ) {
	    		result = new app.geom.Vec2( target.x, target.y )  ;	    		
			} else {
	    		result = point;
			}
			
			// Keys seen so far; a rule whose non-null key is already present is dropped as a
			// duplicate.
			HashSet keys = new HashSet();
	    	
	    	// Walking backwards keeps remove(i) from shifting indices still to be visited, and
	    	// among accepting rules that share a key it keeps the one at the highest index.
	    	for( int i = snapTargets.size()-1; i >= 0; i-- ) {
				SnapRule rule = (SnapRule)snapTargets.get(i);
		    	if (flag) return result;
				if( ! rule.accept(point, result, moved) ) {
					snapTargets.remove(i);
				} else {
					if( rule.getKey() != null ) {
						if( ! keys.add(rule.getKey()) ) {
							snapTargets.remove(i);
						}
	    			}
				}
	    	}
	    	
	    	// Example: anchor (10,10) and result (13,6) give deltaX 3 and deltaY -4.
	    	this.deltaX = result.x - origin.x;  
			this.deltaY = result.y - origin.y;
			
			return result;
		} else {
			// With no targets and no rules the point passes through unchanged and only the offset
			// is updated.
			this.deltaX = point.x - origin.x;  
			this.deltaY = point.y - origin.y;

			return point;
		}
	}
	
	public MapView getMap() {
		return map;
	}
	
	public Decoration getOverlay() {
		return overlayNode;
	}
	
	public void setMap( MapView map ) {
		this.map = map;
	}
	
	/**
	 * Draws the segment, a bar across each end and an arrow head at each end, each head with its
	 * tip on the end point and its sides opening back toward the other end.
	 */
	static void drawArrow( Graphics2D g2d, double x1, double y1, double x2, double y2 ) {
		boolean flag = Region.FLAG;
		Line2D.Double line = new Line2D.Double( x1, y1, x2, y2 );				
		g2d.draw( line ); 
		
		double size = 5.0;
		
		//unit direction of the line
		double x, y;
		// Vertical and horizontal lines get their unit vector without a square root.
		if( x1 == x2 && ! flag ) {
			x = 0;
			if( y1 > y2 ) {
				y = -1.0;
			} else {
				y = 1.0;
			}
		} else if( y1 == y2 && ! flag ) {
			if( x1 > x2 ) {
				x = -1.0;
			} else {
				x = 1.0;
			}
			y = 0;
		} else {
			double dx = x2 - x1;
			double dy = y2 - y1;
			double length = Math.sqrt( dx*dx + dy*dy );						
							
			// A zero-length line has no direction, so (1,0) is used and the marks are drawn as if
			// the line ran left to right.
			if( length == 0 ) {
				x = 1.0;
				y = 0.0;
				if( flag ) {
					x = x/length;
					y = y/length;
				}
			} else {
			
				x = dx/length;
				y = dy/length;
	
			} 
		}		
		
		// Direction scaled to the mark size; a line from (0,0) to (3,4) has unit (0.6,0.8), giving
		// (3,4).
		double ax = x*size;
		double ay = y*size;						
		
		// A quarter turn of (ax,ay) gives the perpendicular (-ay,ax), here (-4,3); the bar spans
		// plus and minus this offset, 10 units in all.
		double px = -1*ay;
		double py = ax;
			
		line = new Line2D.Double( x1+px,y1+py,x1-px,y1-py ); //perpendicular bar 
		g2d.draw( line ); 
		// Each side runs 5 units across and 5 along the line toward the other end, so it is about
		// 7.07 long.
		line = new Line2D.Double( x1,y1,x1+px+ax,y1+py+ay ); //arrow head side 
		g2d.draw( line ); 
		line = new Line2D.Double( x1,y1,x1-px+ax,y1-py+ay ); //arrow head side 
		g2d.draw( line ); 
					
		line = new Line2D.Double( x2+px,y2+py,x2-px,y2-py ); //perpendicular bar 
		g2d.draw( line ); 
		line = new Line2D.Double( x2,y2,x2+px-ax,y2+py-ay ); //arrow head side 
		g2d.draw( line ); 
		line = new Line2D.Double( x2,y2,x2-px-ax,y2-py-ay ); //arrow head side 
		g2d.draw( line ); 		
	}
		
	/**
	 * Same marks as drawArrow without the cross bars: only the segment and the two heads.
	 */
	static void drawArrowHeads( Graphics2D g2d, double x1, double y1, double x2, double y2 ) {
		boolean flag = Region.FLAG;
		Line2D.Double line = new Line2D.Double( x1, y1, x2, y2 );				
		g2d.draw( line ); 
		
		double size = 5.0;
		
		//unit direction of the line
		double x, y;
		if( x1 == x2 && ! flag ) {
			x = 0;
			if( y1 > y2 ) {
				y = -1.0;
			} else {
				y = 1.0;
			}
		} else if( y1 == y2 && ! flag ) {
			if( x1 > x2 ) {
				x = -1.0;
			} else {
				x = 1.0;
			}
			y = 0;
		} else {			
			double dx = x2 - x1;
			double dy = y2 - y1;
			double length = Math.sqrt( dx*dx + dy*dy );						
							
			if( length == 0 ) {
				x = 1.0;
				y = 0.0;
				if( flag ) {
					x = x/length;
					y = y/length;
				}
			} else {
			
				x = dx/length;
				y = dy/length;
	
			} 
		}		
		
		double ax = x*size;
		double ay = y*size;						
		
		double px = -1*ay;
		double py = ax;
			
		line = new Line2D.Double( x1,y1,x1+px+ax,y1+py+ay ); //arrow head side 
		g2d.draw( line ); 
		line = new Line2D.Double( x1,y1,x1-px+ax,y1-py+ay ); //arrow head side 
		g2d.draw( line ); 
					
		line = new Line2D.Double( x2,y2,x2+px-ax,y2+py-ay ); //arrow head side 
		g2d.draw( line ); 
		line = new Line2D.Double( x2,y2,x2-px-ax,y2-py-ay ); //arrow head side 
		g2d.draw( line ); 		
	}
	
	//------------------------------------------------------------------------
	//support methods
	
	protected boolean intersectsView( Region region ) {	
		// Tests the region's bounding box against the map's visible rectangle.
		return map.getVisibleRect().intersects( region.getX(), region.getY(), region.getWidth(), region.getHeight() );
	}
	
	protected boolean crossesView( ShapeData shape, app.geom.Vec2 start, app.geom.Vec2 end ) {
		// Tests the straight segment from start to end against the visible rectangle.
		return map.getVisibleRect().intersectsLine( start.x, start.y, end.x, end.y );
	}
	
	/**
	 * Adds to nodeAnchors each diagram node that is not excluded. For each link the diagram
	 * reports as linked, the chain of locked ancestors above it is excluded, climbing through
	 * parentOf until a parent is null or not locked. The links themselves are excluded too, and
	 * without a lookup they are the only ones.
	 */
	protected void collectNodes( Collection links, Collection nodeAnchors ) {
		boolean flag = Region.FLAG;
		Diagram diagram = map.getDiagram();
		Lookup lookup = diagram.getLookup();
		
		//exclude the links and the chain of marked parents above each linked one
		HashSet excluded = new HashSet();
		
		collect: {
			if( lookup != null ) {
				Iterator it = links.iterator();
				while( it.hasNext() ) {
					Position link = (Position)it.next();
					boolean ok = diagram.isLinked( link );
					if (flag) break collect;
					if( ok == false ) {
						continue;
					}							
					
					Position parent = lookup.parentOf( link );
					
					while( parent != null ) {
						ok = isLocked(parent);
						if( ok == true ) {
							// A parent already in the set means the chain above it was climbed
							// before, so the climb stops there.
							ok = excluded.add(parent);
							if( ok == false ){ 								
								break;
							}
							parent = lookup.parentOf( parent );						
						} else {
							break;
						}
					}
				}
				
				excluded.addAll( links );
			} else {
				excluded.addAll( links );
			}	
		}
		
		Walker walker = diagram.nodes();
		while( walker.hasNext() ) {
			Position node = walker.next();
			if( excluded.contains( node ) == false ) {
				nodeAnchors.add( node );
			}
			walker.advance();
			if (flag) return;
		}
	}
	
	/**
	 * A node counts as locked when its entry has props that are selected; with no diagram, every
	 * node counts as locked.
	 */
	private boolean isLocked( Position node ) {
		boolean locked = false;
		
		Diagram diagram = map.getDiagram();
		if( diagram != null ) {  
			Props props = diagram.entryOf( node ).getProps();
			locked = (props != null && props.isSelected());
		} else {
			locked = true;
		}
		return locked;
	}
	
	//------------------------------------------------------------------------
	//bean properties
	
	public double getX() {
		return x;
	}
	
	public void setX( double x ) {
		this.x = x;
	}
	
	public void reset() {
		// Only the overlay removal depends on a map being set; pending items and the deltas are
		// left untouched.
		clearListeners();
		
		if( map != null ) {
			map.removeOverlay( getOverlay() );
		}
		this.snapTargets = Collections.EMPTY_LIST;
		this.anchor = app.geom.Vec2.ZERO;
	}
	
	protected void updateOverlay() {	
		// Needs a map to be set.
		getMap().addOverlay( getOverlay() );
	}
	
	public void clearTargets() {
		// The immutable empty list stays until the next snap replaces it.
		this.snapTargets = Collections.EMPTY_LIST;
	}
	
	public void clearItems() {
		pendingItems.clear();
	}
	
	public void addItem( Overlay overlay ) {
		pendingItems.add(overlay);
	}
	
	protected List getItems( ) {
		return pendingItems;
	}
	
	public void setAnchor( app.geom.Vec2 anchor ) {
		this.anchor = anchor;
	}
	
	public app.geom.Vec2 getAnchor( ) {
		return anchor;
	}
	
	public double getDeltaX() {
		return deltaX;
	}
	
	public double getDeltaY() {
		return deltaY;
	}
	
	List getSnapTargets() {
		return snapTargets;
	}
}

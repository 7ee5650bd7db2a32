/*
 * Paints a round magnifier over a canvas view. A second map view draws the same diagram, lent the
 * view's other overlays, scaled by zoom times the view scale and centred on center. It draws into
 * an offscreen buffer whose pixels outside the circle are whitened before the buffer is drawn
 * back. When the view has the client property MagnifierViewMode.noDoubleBuffering, paintMagnified
 * draws straight into circle-clipped graphics instead. collectOthers and flushOverlay bracket each
 * inner draw, and a zoom of exactly 1 leaves only the outline circle.
 */
package app.map;

import app.reflect.Base;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;
import java.util.Iterator;

class Magnifier implements Decoration {
	private static final int WHITE_RGB = 0xffffff;
    
	/**
	 * Reused between paints and rebuilt only when narrower or shorter than the diameter.
	 */
	private BufferedImage buffer;
	private MapView innerMap;
	private double zoom;
	/**
	 * In screen pixels; getFrame divides it by the view scale.
	 */
	private int radius;
	private app.geom.Vec2 center;
	private boolean rendering;
	/**
	 * Overlays lent to innerMap during a draw, so flushOverlay takes back exactly those.
	 */
	Base pending;
	private final Canvas canvas;
    
	Magnifier(Canvas canvas, MapView map) {
		this.canvas = canvas;
		this.rendering = true;
		this.pending = new Base();
        // Defaults: double magnification, a radius of 100 pixels, centred on the origin.
        zoom = 2;
        radius = 100;
        center = app.geom.Vec2.ZERO;
        innerMap = map;
	}
	
    public void paint(Graphics2D g2d) {
    	boolean flag = Region.FLAG;
    	// Every second call also adds and removes this overlay on the view, which moves it to the
    	// end of the view's list, so from the next repaint on it paints above the other overlays.
    	if( rendering ) {
    		canvas.view.addOverlay( this );
    		canvas.view.removeOverlay( this );
    		rendering = false;
    	} else {
    		rendering = true;
    	}
    	
        // Works on a copy so that clip, transform and stroke changes stay off the caller's
        // graphics.
        Graphics2D g2 = (Graphics2D)g2d.create();
        Rectangle2D frame = getFrame();
        Ellipse2D.Double circle = new Ellipse2D.Double();
        circle.setFrame( frame );       
        // Example: scale 2 gives inverse 0.5, so the outline stroke width is 0.75.
        double scale = canvas.view.getScale();
        double inverse = 1/scale;
        if (zoom != 1) {
            Shape clip = g2.getClip();
            AffineTransform at = g2.getTransform();            
            if( canvas.view.getClientProperty(
            		"MagnifierViewMode.noDoubleBuffering") == null ) {
            	
	            g2.translate(frame.getX(), frame.getY());

	            // The buffer covers the circle's bounding square, so radius 100 needs at least 200
	            // by 200 pixels.
	            int r = radius;
	            int size = r * 2;
	            if (buffer == null || buffer.getWidth() < size || buffer.getHeight() < size)
	            {
	                buffer = createBuffer(g2, size, size);
	            }
	    
	            Graphics2D bufferGraphics = buffer.createGraphics();
	            bufferGraphics.addRenderingHints(g2.getRenderingHints());
	            bufferGraphics.setClip(0, 0, size, size);
	    
	            // The borrowed overlays are drawn by innerMap along with the diagram, then handed
	            // back by flushOverlay.
	            collectOthers( );
	            
	    		Diagram diagram = canvas.getDiagram();
	    		
	    		innerMap.setDiagram( diagram );
	    
	    		innerMap.setSize(size, size);
	    
	    		innerMap.setScale(getZoom()*scale);
	    
	    		innerMap.setPosition(getCenter().x, getCenter().y);
	            innerMap.draw( bufferGraphics );
	    		
	            diagram.attach( innerMap );
	    		
	            flushOverlay();
	    
	            bufferGraphics.dispose();
						
		        //whiten the pixels outside the circle, jumping over the inside of each column
		        int radiusSquared = r * r;
		        // Example with r 100: at column x 40, y 0 to 19 are whitened, y 20 is inside and
		        // jumps to 180, and from 181 on the pixels are whitened again.
		        for (int x = 0; x < size && ! flag; ++x) {
		            for (int y = 0; y < size; ++y) {
		                int dx = x - r;
		                int dy = y - r;
		                if (dx*dx + dy*dy > radiusSquared) {
		                    buffer.setRGB(x,y,WHITE_RGB);
		                } else {
		                	y = Math.max( y, size-y );
		                }
		            }
		        }
	    
	            // The frame side is size/scale in these coordinates, so scaling by inverse makes
	            // the size-by-size buffer exactly fill it.
	            g2.scale(inverse,inverse);
	    		g2.drawImage( buffer, 
	    				0,0, size,size, //dest 
	    				0,0,size,size, null ); //src
	    		
	    		if( flag ) {
	    			g2.clip( circle );
	    			g2.translate(frame.getX(), frame.getY());
	    			this.paintMagnified( g2 );
	    		}
			} else {
				// Here the circle clip does the job the whitening does in buffered mode.
				g2.clip( circle );
	            g2.translate(frame.getX(), frame.getY());
	    		this.paintMagnified( g2 );
		   }
            // Restores the transform and clip before the outline is drawn in the unscaled frame
            // coordinates.
            g2.setTransform(at);
            g2.setClip(clip);
        }

        g2.setColor(Color.BLACK);
        g2.setStroke(new BasicStroke((float)(1.5 * inverse)));
        g2.draw(circle);

        g2.dispose();
    }
    
    /**
     * Draws innerMap at plain zoom, sizing it in view units as the diameter divided by the view
     * scale, then adds extra to the height. Example: radius 100 at scale 2 gives 100 by 110.
     */
    private void paintMagnified( Graphics2D g2d ) {
		collectOthers( );
        
		Diagram diagram = canvas.getDiagram();
		
		innerMap.setDiagram( diagram );
		
		double extra = 20.0/canvas.view.getScale();
		
        innerMap.setSize((int) ((2 * radius)/canvas.view.getScale()), 
        				 (int) ((2 * radius)/canvas.view.getScale()));

        innerMap.setScale( getZoom() );

        innerMap.setPosition( getCenter().x, getCenter().y );

        innerMap.setSize(
                (int) ((2 * radius)/canvas.view.getScale()),
                (int) ((2 * radius)/canvas.view.getScale() + extra) );        
                
        innerMap.draw( g2d );
        
        diagram.attach( innerMap );
		
		flushOverlay();        
    }

    /**
     * Square around center with side 2*radius/scale; radius 100 at scale 2 gives a 100-unit square
     * starting 50 units left of and above center.
     */
    public Rectangle2D getFrame() {
    	Rectangle2D.Double frame = new Rectangle2D.Double();
    	
        double half = radius / canvas.view.getScale();
        
        frame.setFrame(getCenter().x - half,
                          getCenter().y - half,
                          2 * half,
                          2 * half);
        
        return frame;
    }
    
    /**
     * Lends the canvas view's child overlays, skipping the canvas's own magnifier, to innerMap and
     * records each in pending.
     */
    public void collectOthers( ) {
		boolean flag = Region.FLAG;
    	Collection children = canvas.view.getChildren();
    	Iterator it = children.iterator();
    	while( it.hasNext() ) {
    		Decoration node = (Decoration)it.next();
    		if( node == Canvas.getMagnifier(canvas) ) {
    			continue;
    		}
    		
    		pending.push( node );
    		innerMap.addOverlay( node );
			if (flag) return;
    	}
    }
    
    /**
     * Pops pending until it is empty, removing each overlay from innerMap again.
     */
    public void flushOverlay( ) {
		boolean flag = Region.FLAG;
		while( ! pending.isEmpty() ) {
    		Decoration node = (Decoration)pending.pop();
    		innerMap.removeOverlay( node );
			if (flag) return;
    	}
    }
    
    public Rectangle getBounds() {
    	Rectangle bounds = new Rectangle();    	
    	// Rectangle.setFrame rounds outward, so the integer bounds cover the whole frame.
    	bounds.setFrame( getFrame() );
    	return bounds;
    }
    
    public void setCenter(app.geom.Vec2 center) {
        this.center = center;
    }
    
    public app.geom.Vec2 getCenter() {
        return center;
    }
    
    public int getRadius() {
        return radius;
    }
    
    public void setRadius(int radius) {
    	this.radius = radius;
    }
    
    public double getZoom() {
        return zoom;
    }
    
    public void setZoom(double zoom) {
        this.zoom = zoom;
    }
    
    private BufferedImage createBuffer(Graphics2D g2, int width, int height)
    {
        // Uses a translucent image suited to the device when one is known, else an ARGB image;
        // both keep alpha.
        GraphicsConfiguration gc = g2.getDeviceConfiguration();
        return gc != null 
        	? gc.createCompatibleImage(width, height, Transparency.TRANSLUCENT)
            : new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }
}

/*
 * Builds three regions in a 400 by 300 view with a magnifier, then snaps a point to a 20-unit
 * grid. It also copies a small g.B diagram minus one position and queries a registered route
 * context. Each step prints its result, and the view, with the snap tool's overlay, is rendered to
 * the PNG named by the first argument.
 */
import app.geom.Vec2;
import app.map.Canvas;
import app.map.Copier;
import app.map.CursorTool;
import app.map.Diagram;
import app.map.InsertionFilter;
import app.map.MapView;
import app.map.Region;
import app.map.RouteRegistry;
import app.map.SnapRule;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Shows a diagram with a magnifier, snaps a point to a grid, copies a filtered diagram and looks
 * up a route context. Usage: java -cp target/classes examples/MapExample.java OUT.png
 */
public class MapExample {
	static class GridRule implements SnapRule {
		public boolean apply(Vec2 point, Point2D.Double target, boolean moved) {
			// Rounds each coordinate to the nearest multiple of 20: -37 / 20 = -1.85 rounds to -2,
			// giving -40, and 93 / 20 = 4.65 rounds to 5, giving 100.
			target.setLocation(Math.round(point.x / 20) * 20.0, Math.round(point.y / 20) * 20.0);
			return true;
		}

		public boolean accept(Vec2 point, Vec2 result, boolean moved) {
			return true;
		}

		public Object getKey() {
			return "grid";
		}

		/**
		 * All grid rules compare equal, so sorting keeps them in their given order.
		 */
		public int compareTo(Object other) {
			return 0;
		}
	}

	static class GridTool extends CursorTool {
		GridTool(MapView map) {
			super(map);
			addListener(new GridRule());
		}

		Vec2 drag(Vec2 point) {
			// The list is empty, so only the GridRule listener acts; updateOverlay then puts the
			// tool's overlay among the view's children.
			Vec2 result = snap(new ArrayList(), point);
			updateOverlay();
			return result;
		}
	}

	public static void main(String[] args) throws Exception {
		Diagram diagram = new Diagram();
		diagram.add(new Region(-150, -100, 80, 50));
		diagram.add(new Region(-20, -30, 60, 40));
		diagram.add(new Region(60, 40, 90, 60));
		MapView view = new MapView();
		view.setSize(400, 300);
		view.setDiagram(diagram);
		new Canvas(view);
		// The event reaches Canvas.mouseMoved, and pointer (210, 160) centres the magnifier on map
		// point (10, 10).
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, 210, 160, 0, false));

		GridTool tool = new GridTool(view);
		tool.setAnchor(new Vec2(-100, 60));
		// Prints (-40.0, 100.0), with offset (60.0, 40.0), which is the snapped point minus the
		// anchor.
		Vec2 snapped = tool.drag(new Vec2(-37, 93));
		System.out.println("snapped to (" + snapped.x + ", " + snapped.y + "), offset from anchor ("
			+ tool.getDeltaX() + ", " + tool.getDeltaY() + ")");

		g.B.Diagram source = new g.B.Diagram();
		g.B.Position a = source.createPosition();
		g.B.Position b = source.createPosition();
		g.B.Position c = source.createPosition();
		source.createItem(a, b);
		source.createItem(b, c);
		g.B.Diagram target = new g.B.Diagram();
		new Copier(new InsertionFilter() {
			public boolean acceptInsertion(Object element) {
				// Rejects c by identity, so the item b-c goes with it and 2 positions and 1 item
				// are copied.
				return element != c;
			}
		}).copy(source, target);
		int positions = 0;
		for (g.B.PositionCursor it = target.positions(); it.hasNext(); it.advance()) {
			positions++;
		}
		int items = 0;
		for (g.B.ItemCursor it = target.items(); it.hasNext(); it.advance()) {
			items++;
		}
		System.out.println("copied " + positions + " positions and " + items + " items");

		RouteRegistry registry = RouteRegistry.getInstance();
		Map handlers = registry.createDefaultHandlers();
		registry.register("orthogonal", handlers);
		// Looks up by context name and handler interface; a null result would throw at getClass.
		System.out.println("route contexts " + registry.getContextNames() + ", handler "
			+ registry.lookup("orthogonal", app.map.Handler.class).getClass().getSimpleName());

		// Matches the view's size, since draw fills and centres on getWidth and getHeight.
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = image.createGraphics();
		view.draw(g2d);
		view.draw(g2d);
		g2d.dispose();
		// ImageIO.write returns false, rather than throwing, when no writer takes the format.
		if (!ImageIO.write(image, "png", new File(args[0]))) {
			throw new IllegalStateException("no PNG writer");
		}
		System.out.println("wrote " + args[0]);
	}
}

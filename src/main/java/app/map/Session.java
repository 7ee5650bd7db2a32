/*
 * Builds its mirror lazily: refresh creates a Diagram and attaches it to the view's diagram, but
 * only while it has none and only when the view has a diagram. Later calls leave an existing
 * mirror alone.
 */
package app.map;

/**
 * Keeps a diagram of its own that mirrors the diagram its view shows.
 */
public class Session {
	private final MapView view;
	private Diagram diagram;

	public Session(MapView view) {
		this.view = view;
		view.addPropertyChangeListener("diagram", new ViewChangeListener(this));
		refresh();
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public void setDiagram(Diagram diagram) {
		this.diagram = diagram;
	}

	public void refresh() {
		if (diagram == null && view.getDiagram() != null) {
			diagram = new Diagram();
			view.getDiagram().attach(diagram);
		}
	}
}

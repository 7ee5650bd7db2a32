/*
 * Named holder whose slots stay null until registration fills them; ClassCache passes name back to
 * RouteRegistry.lookup.
 */
package app.map;

/**
 * One slot per handler interface, filled by RouteRegistry.register.
 */
class RouteContext {
	final String name;
	Shape2 shape;
	Segment segment;
	Anchor anchor;
	Turn turn;
	Edge edge;
	Calculator calculator;
	Link link;
	Route route;
	Bend bend;
	Node node;
	Handler handler;
	PathVisitor visitor;
	Junction junction;
	Step step;
	Cost cost;
	Bounds bounds;

	RouteContext(String name) {
		this.name = name;
	}
}

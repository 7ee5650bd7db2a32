/*
 * Keeps one shared registry of named RouteContexts, each a bundle of handler objects keyed by
 * their interface class. register builds a context from a class-to-instance map and rejects it
 * without a Calculator and a Handler. lookup returns one member of a named bundle. unbind switches
 * a ClassCache agent to a named context and invalidates it. A separate default context is built in
 * the constructor and is never placed in the named map.
 */
package app.map;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouteRegistry
{
	private static final RouteRegistry INSTANCE = new RouteRegistry();

	private final RouteContext defaultContext;
	Map contexts;
	/**
	 * Holds a read-only view over contexts' key set, so names added or removed later show up here
	 * at once and callers cannot change it.
	 */
	Set contextNames;

	/**
	 * Returns a new mutable map already holding the two entries that register requires, so callers
	 * can add more handlers and pass it on.
	 */
	public Map createDefaultHandlers()
	{
		final Map defaults;
		defaults = new HashMap();
		defaults.put(Handler.class, new BendHandler());
		defaults.put(Calculator.class, new PathCalculator());
		return defaults;
	}

	public void register(String contextName, Map handlers)
	{
		final RouteContext context;
		context = new RouteContext(contextName);
		// A class with no entry leaves its field null; an entry of the wrong type fails the cast
		// with ClassCastException.
		context.shape = (Shape2)handlers.get(Shape2.class);
		context.segment = (Segment)handlers.get(Segment.class);
		context.anchor = (Anchor)handlers.get(Anchor.class);
		context.turn = (Turn)handlers.get(Turn.class);
		context.edge = (Edge)handlers.get(Edge.class);
		context.calculator = (Calculator)handlers.get(Calculator.class);
		context.link = (Link)handlers.get(Link.class);
		context.route = (Route)handlers.get(Route.class);
		context.bend = (Bend)handlers.get(Bend.class);
		context.node = (Node)handlers.get(Node.class);
		context.handler = (Handler)handlers.get(Handler.class);
		context.visitor = (PathVisitor)handlers.get(PathVisitor.class);
		context.junction = (Junction)handlers.get(Junction.class);
		context.step = (Step)handlers.get(Step.class);
		context.cost = (Cost)handlers.get(Cost.class);
		context.bounds = (Bounds)handlers.get(Bounds.class);

		if (context.calculator == null)
		{
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (context.handler == null)
		{
			throw new IllegalArgumentException("Need BendHandler instance!");
		}

		// Reusing a name replaces the earlier context in the map.
		contexts.put(contextName, context);
	}

	/**
	 * Matching is by exact Class identity, so a subclass, an unlisted class or an unknown name all
	 * yield null.
	 */
	public Object lookup(String contextName, Class dataClass)
	{
		RouteContext context;
		context = (RouteContext)contexts.get(contextName);
		if (context == null)
		{
			return null;
		}
		if (dataClass == Shape2.class)
		{
			return context.shape;
		}
		if (dataClass == Segment.class)
		{
			return context.segment;
		}
		if (dataClass == Anchor.class)
		{
			return context.anchor;
		}
		if (dataClass == Turn.class)
		{
			return context.turn;
		}
		if (dataClass == Edge.class)
		{
			return context.edge;
		}
		if (dataClass == Calculator.class)
		{
			return context.calculator;
		}
		if (dataClass == Link.class)
		{
			return context.link;
		}
		if (dataClass == Route.class)
		{
			return context.route;
		}
		if (dataClass == Bend.class)
		{
			return context.bend;
		}
		if (dataClass == Node.class)
		{
			return context.node;
		}
		if (dataClass == Handler.class)
		{
			return context.handler;
		}
		if (dataClass == PathVisitor.class)
		{
			return context.visitor;
		}
		if (dataClass == Junction.class)
		{
			return context.junction;
		}
		if (dataClass == Step.class)
		{
			return context.step;
		}
		if (dataClass == Cost.class)
		{
			return context.cost;
		}
		if (dataClass == Bounds.class)
		{
			return context.bounds;
		}
		return null;
	}

	private RouteRegistry()
	{
		// Because it is not in contexts, the default context is absent from getContextNames and
		// unreachable through lookup, unbind or remove.
		defaultContext = new RouteContext("DEFAULT");
		defaultContext.handler = new BendHandler();
		defaultContext.calculator = new PathCalculator();
		contexts = new HashMap();
		contextNames = Collections.unmodifiableSet(contexts.keySet());
	}

	public static RouteRegistry getInstance()
	{
		return INSTANCE;
	}

	RouteContext getDefaultContext()
	{
		return defaultContext;
	}

	/**
	 * An unknown name throws. If the agent already holds that context, nothing else happens;
	 * otherwise the context is set, its step (if any) is attached, and the agent is invalidated.
	 */
	public void unbind(ClassCache agent, String contextName)
	{
		RouteContext context;
		context = (RouteContext)contexts.get(contextName);
		if (context == null)
		{
			throw new IllegalArgumentException();
		}
		// check if context is different
		//
		if (ClassCache.contextOf(agent) != context)
		{
			ClassCache.setContext(agent, context);
			if (ClassCache.contextOf(agent).step != null)
			{
				ClassCache.contextOf(agent).step.attach(agent);
			}
		}
		else
		{
			return;
		}
		agent.invalidate();
	}

	public Set getContextNames()
	{
		return contextNames;
	}

	public void remove(String contextName)
	{
		// Removing an unknown name does nothing, and agents already bound to the removed context
		// are not touched.
		contexts.remove(contextName);
	}
}

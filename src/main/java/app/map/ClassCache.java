/*
 * Memoises lookups per data class for one agent. An agent with no context asks the registry's
 * default context on every call, and setContext leaves earlier answers in place until invalidate
 * is called.
 */
package app.map;

import java.util.HashMap;
import java.util.Map;

/**
 * An agent bound to a route context. Lookups go to the registry under the context's name and are
 * kept until invalidate().
 */
public class ClassCache {
	private RouteContext context;
	private final Map found = new HashMap();

	static RouteContext contextOf(ClassCache agent) {
		if (agent.context == null) {
			return RouteRegistry.getInstance().getDefaultContext();
		}
		return agent.context;
	}

	static void setContext(ClassCache agent, RouteContext context) {
		agent.context = context;
	}

	public Object lookup(Class dataClass) {
		// The guard is containsKey, not get, so a null answer is stored as well and is not asked
		// for again.
		if (!found.containsKey(dataClass)) {
			found.put(dataClass, RouteRegistry.getInstance().lookup(contextOf(this).name, dataClass));
		}
		return found.get(dataClass);
	}

	public void invalidate() {
		found.clear();
	}
}

/*
 * Exercises the shared RouteRegistry through a full context lifecycle: registering a handler map,
 * lookups by type, rejected registrations, binding a context into a ClassCache and removing the
 * context.
 */
package app.map;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RouteRegistryTest {
	@Test
	void registryRegistersLooksUpUnbindsAndRemovesContexts() {
		// The registry is a single shared instance, so the context registered here is removed at
		// the end to leave no state behind.
		RouteRegistry registry = RouteRegistry.getInstance();
		Edge edge = new Edge() {
		};
		List attached = new ArrayList();
		Map handlers = registry.createDefaultHandlers();
		handlers.put(Edge.class, edge);
		// The Step handler records every agent it is called with, letting the unbind check see the
		// call.
		handlers.put(Step.class, (Step)attached::add);
		registry.register("orthogonal", handlers);
		assertSame(edge, registry.lookup("orthogonal", Edge.class));
		// The Handler entry comes from the default map, so an unchanged default yields a
		// BendHandler.
		assertTrue(registry.lookup("orthogonal", Handler.class) instanceof BendHandler);
		assertNull(registry.lookup("orthogonal", Turn.class));

		Map noCalculator = registry.createDefaultHandlers();
		noCalculator.remove(Calculator.class);
		// A map missing Calculator or Handler is refused, and the earlier registration stays in
		// place, as the lookup that follows confirms.
		assertThrows(IllegalArgumentException.class, () -> registry.register("orthogonal", noCalculator));
		Map noHandler = registry.createDefaultHandlers();
		noHandler.remove(Handler.class);
		assertThrows(IllegalArgumentException.class, () -> registry.register("orthogonal", noHandler));
		assertSame(edge, registry.lookup("orthogonal", Edge.class));

		ClassCache agent = new ClassCache();
		assertNull(agent.lookup(Edge.class));
		// Unbinding fills the agent's cache with the context's handlers and calls the Step handler
		// exactly once with that agent.
		registry.unbind(agent, "orthogonal");
		assertEquals(List.of(agent), attached);
		assertSame(edge, agent.lookup(Edge.class));
		// An unregistered context name is refused with an exception rather than ignored.
		assertThrows(IllegalArgumentException.class, () -> registry.unbind(agent, "unknown"));

		assertTrue(registry.getContextNames().contains("orthogonal"));
		registry.remove("orthogonal");
		assertFalse(registry.getContextNames().contains("orthogonal"));
	}
}

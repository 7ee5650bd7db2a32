/*
 * Marker interface with no methods, held in RouteContext's route slot.
 */
package app.map;

public interface Route {
}

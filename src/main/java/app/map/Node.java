/*
 * Marker interface with no methods, held in RouteContext's node slot.
 */
package app.map;

public interface Node {
}

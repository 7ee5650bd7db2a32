/*
 * Marker interface with no methods, held in RouteContext's edge slot.
 */
package app.map;

public interface Edge {
}

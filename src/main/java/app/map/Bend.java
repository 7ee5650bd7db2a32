/*
 * Marker interface with no methods, held in RouteContext's bend slot.
 */
package app.map;

public interface Bend {
}

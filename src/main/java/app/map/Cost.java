/*
 * Marker interface with no methods, held in RouteContext's cost slot.
 */
package app.map;

public interface Cost {
}

/*
 * Marker interface with no methods, held in RouteContext's shape slot.
 */
package app.map;

public interface Shape2 {
}

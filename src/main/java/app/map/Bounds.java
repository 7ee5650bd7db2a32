/*
 * Marker interface with no methods, held in RouteContext's bounds slot.
 */
package app.map;

public interface Bounds {
}

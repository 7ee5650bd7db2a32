/*
 * Marker interface with no methods, held in RouteContext's segment slot.
 */
package app.map;

public interface Segment {
}

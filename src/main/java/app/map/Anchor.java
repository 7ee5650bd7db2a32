/*
 * Marker interface with no methods, held in RouteContext's anchor slot.
 */
package app.map;

public interface Anchor {
}

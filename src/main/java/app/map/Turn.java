/*
 * Marker interface with no methods, held in RouteContext's turn slot.
 */
package app.map;

public interface Turn {
}

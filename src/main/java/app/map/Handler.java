/*
 * Marker interface with no methods; RouteContext keeps one in its handler slot.
 */
package app.map;

public interface Handler {
}

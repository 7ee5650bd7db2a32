/*
 * Marker interface with no methods.
 */
package app.reflect;

public interface Settable {
}

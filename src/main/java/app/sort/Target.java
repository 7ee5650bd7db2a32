/*
 * Marker interface with no methods.
 */
package app.sort;

public interface Target {
}

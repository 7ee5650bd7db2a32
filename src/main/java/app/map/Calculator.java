/*
 * Marker interface with no methods; PathCalculator implements it.
 */
package app.map;

public interface Calculator {
}

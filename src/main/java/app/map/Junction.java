/*
 * Declares an empty interface; implementing types gain this type without having to provide any
 * methods.
 */
package app.map;

public interface Junction {
}

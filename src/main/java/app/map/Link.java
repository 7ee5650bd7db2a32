/*
 * Declares an interface with no members, so implementers take on the type and nothing else.
 */
package app.map;

public interface Link {
}

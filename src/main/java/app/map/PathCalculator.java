/*
 * A Calculator with no members of its own.
 */
package app.map;

public class PathCalculator implements Calculator {
}

/*
 * A Handler with no members or behaviour of its own.
 */
package app.map;

public class BendHandler implements Handler {
}

/*
 * Identity-only node marker: equality is reference equality.
 */
package g.B;

public class Position {
}

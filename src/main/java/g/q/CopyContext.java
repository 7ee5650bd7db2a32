/*
 * Context object passed to GraphCopier's hooks; it holds no state.
 */
package g.q;

public class CopyContext {
}

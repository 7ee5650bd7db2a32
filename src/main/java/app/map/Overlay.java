package app.map;

/**
 * A pending item of a CursorTool.
 */
public interface Overlay extends Decoration {
}

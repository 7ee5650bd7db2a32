package app.map;

/**
 * The root of a map's node tree.
 */
public class MapRoot extends ViewNode {
}

/*
 * Node that reaches its map through its root cast to MapRoot, and builds a NodeHandler for itself.
 */
package app.map;

import app.reflect.Base;

public class ViewNode extends Base {

    public ViewNode() {
    }

    public ViewNode(Handler handler) {
        super(handler);
    }

    public MapRoot getMap() {
        return (MapRoot) getRoot();
    }

    public Handler createHandler() {
        return new NodeHandler(this);
    }
}

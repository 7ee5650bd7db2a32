/*
 * Tree node whose push records this node as the parent only of children that are Base, so getRoot
 * can climb the parent links to the top. The no-argument constructor takes its handler from
 * createHandler. A subclass override of createHandler runs before that subclass's own fields are
 * initialised.
 */
package app.reflect;

import app.map.Handler;
import java.util.Stack;

/**
 * A node with a handler and a stack of children. A Base child gets this node as its parent.
 */
public class Base {
	private final Handler handler;
	private final Stack children = new Stack();
	private Base parent;

	public Base() {
		this.handler = createHandler();
	}

	public Base(Handler handler) {
		this.handler = handler;
	}

	public Handler createHandler() {
		return null;
	}

	public Handler getHandler() {
		return handler;
	}

	public void push(Object child) {
		if (child instanceof Base) {
			((Base)child).parent = this;
		}
		children.push(child);
	}

	public Object pop() {
		return children.pop();
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	public Base getRoot() {
		Base root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root;
	}
}

/*
 * Hit-test contract: whether map point x, y lies on an item.
 */
package app.map;

public interface Hittable {
	boolean contains(Item item, double x, double y);
}

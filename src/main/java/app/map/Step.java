/*
 * Route slot whose implementations can bind a ClassCache agent.
 */
package app.map;

public interface Step {
	void attach(ClassCache agent);
}

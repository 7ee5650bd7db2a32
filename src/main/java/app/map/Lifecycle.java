/*
 * Pair of start and stop calls taking no arguments and returning nothing.
 */
package app.map;

interface Lifecycle {
	void start( );
	void stop( );
}

/*
 * Decides for each element whether a copy keeps it; Copier treats a null filter as accepting
 * everything.
 */
package app.map;

public interface InsertionFilter {
	boolean acceptInsertion(Object element);
}

/*
 * Declares a lookup that maps an item object to an int index.
 */
package app.core;

public interface IndexProvider {
    int findIndex(Object item);
}

/*
 * Callback with one method that takes a single untyped result.
 */
package app.core;

public interface ResultCallback {
    void accept(Object t);
}

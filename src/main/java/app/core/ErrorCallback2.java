/*
 * Callback receiving an exception and a result object in one call.
 */
package app.core;

public interface ErrorCallback2 {
    void onResult(Exception exc, Object obj);
}

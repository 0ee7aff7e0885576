/*
 * Single-method callback that receives the Exception from a failed operation.
 */
package app.core;

public interface ErrorCallback {
    void onError(Exception exception);
}

/*
 * Callback that receives a payload either on success or on error.
 */
package app.core;

public interface ResultListener {
    void onSuccess(Payload result);

    void onError(Payload error);
}

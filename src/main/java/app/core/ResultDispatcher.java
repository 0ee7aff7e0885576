/*
 * Runnable that hands a result for one request code to its receiver, with type, fixed in the
 * constructor, choosing the path: 0 delivers an ImmediateResult through a ResultRegistry, 1 turns
 * an IntentSender.SendIntentException into a result Intent on the registry, and any other value
 * passes the payload to the listener of a ResultHolder. The runtime types of target and payload
 * must match type, or run throws ClassCastException.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

public final class ResultDispatcher implements Runnable {
    public final int type;
    public final Object target;
    public final int requestCode;
    public final Object payload;

    public ResultDispatcher(int requestCode, int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    Serializable result = (Serializable) ((ImmediateResult) payload).result;
                    ResultRegistry registry = (ResultRegistry) target;
                    String key = (String) registry.requestCodeToKey.get(requestCode);
                    if (key != null) {
                        LaunchEntry entry = (LaunchEntry) registry.keyToCallback.get(key);
                        // With no registered callback, the result is parked in pendingResults
                        // under its key for later pickup.
                        if ((entry != null ? entry.callback : null) == null) {
                            registry.pendingKeys.remove(key);
                            registry.pendingResults.put(key, result);
                        } else {
                            ResultCallback callback = entry.callback;
                            // The callback runs only if the key was still in launchedKeys, and the
                            // removal means a second dispatch for the same launch is not
                            // delivered.
                            if (registry.launchedKeys.remove(key)) {
                                callback.accept(result);
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    Intent intent = new Intent()
                            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            (IntentSender.SendIntentException) payload);
                    ((ResultRegistry) target).dispatchResult(requestCode, 0, intent);
                    return;
                }
            default:
                ((ResultDelegate) ((ResultHolder) target).listener).onResult(requestCode, (Serializable) payload);
                return;
        }
    }
}

/*
 * Lifecycle observer that ties one key's result callback and reader to a shared registry. On start
 * it registers them as a RestoreEntry and delivers any value already waiting for the key, first
 * from the registry's pending map, then from its saved Bundle. On stop it removes the restorer
 * entry, and on destroy it unregisters the key entirely.
 */
package app.core;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateObserver implements LifecycleStateObserver {
    public final RegistryHolder registry;
    public final String key;
    public final ResultCallback3 callback;
    public final BodyReader restorer;

    public SavedStateObserver(RegistryHolder registry, String key, ResultCallback3 callback, BodyReader restorer) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.restorer = restorer;
    }

    @Override
    public final void onStateChanged(EventPayload eventPayload, LifecycleEvent lifecycleEvent) {
        LifecycleEvent onStart = LifecycleEvent.ON_START;
        String key = this.key;
        RegistryHolder registryHolder = this.registry;
        if (onStart == lifecycleEvent) {
            ResultCallback3 resultCallback3 = this.callback;
            BodyReader bodyReader = this.restorer;
            registryHolder.restorers.put(key, new RestoreEntry(resultCallback3, bodyReader));
            LinkedHashMap linkedHashMap = registryHolder.pendingValues;
            // containsKey rather than a null check on get lets a stored null be delivered;
            // removing before onResult means this path hands each pending value out once.
            if (linkedHashMap.containsKey(key)) {
                Object value = linkedHashMap.get(key);
                linkedHashMap.remove(key);
                resultCallback3.onResult(value);
            }
            Bundle savedState = registryHolder.savedState;
            // Saved state is read after the pending map, so if both hold something the callback
            // fires twice, pending value first; the Bundle entry is removed before the reader
            // decodes its data and count.
            PendingResult pendingResult = (PendingResult) OffsetValue.consumeState(key, savedState);
            if (pendingResult != null) {
                savedState.remove(key);
                int count = pendingResult.count;
                resultCallback3.onResult(bodyReader.read(pendingResult.data, count));
            }
        } else if (LifecycleEvent.ON_STOP == lifecycleEvent) {
            registryHolder.restorers.remove(key);
        } else if (LifecycleEvent.ON_DESTROY == lifecycleEvent) {
            registryHolder.unregister(key);
        }
    }
}

/*
 * Indexes reflected lifecycle observer methods by the event they handle, and calls them. The
 * constructor keeps the given method-to-event map and builds its inverse, an event-to-methods map,
 * in one pass. invokeSubscribers takes one such method list and invokes each method on the
 * observer with zero, one or two arguments, as the key asks.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObserverRegistry {
    public final HashMap<MethodKey, Lifecycle.Event> subscriberEventTypes;
    public final HashMap<Lifecycle.Event, List<MethodKey>> eventTypeSubscribers;

    public ObserverRegistry(HashMap<MethodKey, Lifecycle.Event> hashMap) {
        this.subscriberEventTypes = hashMap;
        HashMap<Lifecycle.Event, List<MethodKey>> hashMap2 = new HashMap<>();
        this.eventTypeSubscribers = hashMap2;
        for (Map.Entry<MethodKey, Lifecycle.Event> entry : hashMap.entrySet()) {
            Lifecycle.Event value = entry.getValue();
            // Example: keys A and B mapped to ON_START and C mapped to ON_STOP give ON_START ->
            // [A, B] in the HashMap's iteration order, and ON_STOP -> [C].
            List<MethodKey> list = hashMap2.get(value);
            if (list == null) {
                list = new ArrayList<>();
                hashMap2.put(value, list);
            }
            list.add(entry.getKey());
        }
    }

    public static void invokeSubscribers(List<MethodKey> list, LifecycleOwner eventPayload, Lifecycle.Event lifecycleEvent, LifecycleObserver lifecycleListener) {
        // A null list, such as the result of a lookup for an event with no subscribers, invokes
        // nothing.
        if (list != null) {
            int size = list.size();
            while (true) {
                // Counts down from the last index, so methods run in reverse list order: for three
                // keys the indices are 2, 1, then 0.
                int i = size - 1;
                if (size > 0) {
                    MethodKey methodKey = list.get(i);
                    try {
                        // slot tells how many arguments the observer method takes
                        int i2 = methodKey.slot;
                        Method method = methodKey.method;
                        // Slot 0 passes no arguments, 1 passes the owner, and 2 passes the owner
                        // and the event; any other slot value calls nothing and moves on.
                        if (i2 == 0) {
                            method.invoke(lifecycleListener, new Object[0]);
                        } else if (i2 == 1) {
                            method.invoke(lifecycleListener, eventPayload);
                        } else if (i2 == 2) {
                            method.invoke(lifecycleListener, eventPayload, lifecycleEvent);
                        }
                        size = i;
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    } catch (InvocationTargetException e2) {
                        // The method's own exception becomes the cause, and the first failing
                        // method stops the ones not yet called.
                        throw new RuntimeException("Failed to call observer method", e2.getCause());
                    }
                } else {
                    return;
                }
            }
        }
    }

}

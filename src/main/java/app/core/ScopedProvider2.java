/*
 * Wraps a provider so that get() computes its value once and caches it. Double-checked locking on
 * volatile fields keeps the common read lock-free.
 */
package app.core;

import javax.inject.Provider;

public final class ScopedProvider2 implements Provider {

    public static final Object UNINITIALIZED = new Object();

    public volatile Provider factory;
    public volatile Object singleton;

    /**
     * An already-scoped provider is returned unchanged, so wrapping twice adds no extra layer.
     */
    public static Provider of(Provider factoryProvider) {
        if ((Object) factoryProvider instanceof ScopedProvider2) {
            return factoryProvider;
        }
        ScopedProvider2 scopedProvider = new ScopedProvider2();
        scopedProvider.singleton = UNINITIALIZED;
        scopedProvider.factory = factoryProvider;
        return scopedProvider;
    }

    @Override
    public final Object get() {
        Object instance = singleton;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                instance = singleton;
                if (instance == UNINITIALIZED) {
                    // The factory runs inside the lock, which Java lets the same thread re-enter.
                    // If a reentrant get() has already cached a different result, that is an
                    // error; the same instance is accepted.
                    instance = factory.get();
                    Object curInstance = singleton;
                    if (curInstance != UNINITIALIZED && curInstance != instance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + curInstance + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    singleton = instance;
                    // Clearing the factory after caching frees it. Later calls see a non-sentinel
                    // singleton and return it without locking.
                    factory = null;
                }
            }
        }
        return instance;
    }
}

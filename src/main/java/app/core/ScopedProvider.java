/*
 * Wraps a Provider so its value is created once and the same object is returned on later calls,
 * using double-checked locking on the volatile instance field. After the first value is stored,
 * the delegate is dropped.
 */
package app.core;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider delegate) {
        this.provider = delegate;
    }

    /**
     * A provider that is already a ScopedProvider is returned as is rather than wrapped again.
     */
    public static ScopedProvider asScopedProvider(Provider delegate) {
        if (delegate instanceof ScopedProvider) {
            return (ScopedProvider) delegate;
        }
        return new ScopedProvider(delegate);
    }

    /**
     * Same check as asScopedProvider, but the result is typed as a plain Provider.
     */
    public static Provider maybeScoped(Provider delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider(delegate);
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (current == uninitialized) {
            synchronized (this) {
                Object locked = this.instance;
                if (locked == uninitialized) {
                    Object created = this.provider.get();
                    // Re-reading after the delegate runs catches a recursive get() that already
                    // stored a value; an identical result is accepted and a different one throws.
                    Object reentrant = this.instance;
                    if (reentrant != uninitialized && reentrant != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + reentrant + " & " + created + ". This is likely due to a circular dependency.");
                    }
                    this.instance = created;
                    // Once the value is stored, the delegate is no longer needed.
                    this.provider = null;
                    return created;
                }
                return locked;
            }
        }
        return current;
    }
}

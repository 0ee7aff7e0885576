/*
 * Pairs an atomic reference that starts as null with a mutex that starts unlocked.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.MutexImpl;

public final class ReferenceSlot {
    public final AtomicReference cachedRef = new AtomicReference(null);
    public final MutexImpl lock = new MutexImpl(false);
}

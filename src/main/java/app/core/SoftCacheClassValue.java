/*
 * ClassValue that gives each class its own SoftCacheEntry. The entry starts as a soft reference to
 * null, and ClassValue keeps the result so that it is computed on the first get for a class.
 */
package app.core;

import java.lang.ref.SoftReference;

public final class SoftCacheClassValue extends ClassValue {
    @Override
    public final Object computeValue(Class type) {
        Intrinsics.checkNotNullParameter(type, "type");
        SoftCacheEntry softCacheEntry = new SoftCacheEntry();
        softCacheEntry.reference = new SoftReference<>(null);
        return softCacheEntry;
    }
}

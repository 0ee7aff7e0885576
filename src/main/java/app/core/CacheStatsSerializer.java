/*
 * Encodes a zu2 cache-statistics object by writing its fields a and b through the ED1 context
 * under two descriptors named currentCacheSizeBytes and maxCacheSizeBytes. The static initializer
 * builds both descriptors once, each from a map made by Lf.r with UV1 and an Il carrying tag 1 or
 * 2. INSTANCE is the shared serializer.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

import app.core.DD1;
import app.core.ED1;
import app.core.Il;
import app.core.Lf;
import app.core.UV1;
import app.core.qv0;
import app.core.zu2;

public final class CacheStatsSerializer implements DD1 {
    public static final qv0 currentCacheSizeBytesDescriptor;
    public static final CacheStatsSerializer INSTANCE = new CacheStatsSerializer();
    public static final qv0 maxCacheSizeBytesDescriptor;

    static {
        // Descrittori dei campi con tag 1 e 2
        HashMap hashMap = Lf.r(UV1.class, new Il(1));
        currentCacheSizeBytesDescriptor = new qv0("currentCacheSizeBytes", Lf.s(hashMap));
        HashMap hashMap2 = Lf.r(UV1.class, new Il(2));
        maxCacheSizeBytesDescriptor = new qv0("maxCacheSizeBytes", Lf.s(hashMap2));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // The casts throw if obj is not a zu2 or obj2 is not an ED1. Field a is always written
        // before field b.
        zu2 cacheStats = (zu2) obj;
        ED1 context = (ED1) obj2;
        context.b(currentCacheSizeBytesDescriptor, cacheStats.a);
        context.b(maxCacheSizeBytesDescriptor, cacheStats.b);
    }
}

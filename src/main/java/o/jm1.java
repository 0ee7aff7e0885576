/*
 * Validates a keyset and then wraps it in im1. Every entry whose parameters are hm1 must carry an
 * output prefix that equals the prefix those parameters report. a and c both return fm1.class, and
 * c holds a shared instance.
 */
package o;

import j$.util.concurrent.ConcurrentHashMap;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public final class jm1 implements ET1 {
    public static final Logger a = Logger.getLogger(jm1.class.getName());
    public static final byte[] b = {0};
    public static final jm1 c = new jm1();

    @Override
    public final Class a() {
        return fm1.class;
    }

    @Override
    public final Object b(sr1 keysetHandle) throws GeneralSecurityException {
        // keysetHandle.l is cast to a ConcurrentHashMap whose values are lists of AT1. Every entry
        // of every list is visited.
        Iterator iterator = ((ConcurrentHashMap) keysetHandle.l).values().iterator();
        while (iterator.hasNext()) {
            for (AT1 entry : (List<AT1>) iterator.next()) {
                RX2 parameters = entry.h;
                if (parameters instanceof hm1) {
                    hm1 macFormat = (hm1) parameters;
                    byte[] prefix = entry.c;
                    // The entry's prefix bytes are copied before Cu.a receives them, and a null
                    // prefix is passed through as null.
                    Cu expectedOutputPrefix = Cu.a(prefix == null ? null : Arrays.copyOf(prefix, prefix.length));
                    // Entries with other parameter types are skipped. The first mismatch throws,
                    // so no im1 is built.
                    if (!expectedOutputPrefix.equals(macFormat.Y())) {
                        throw new GeneralSecurityException("Mac Key with parameters " + macFormat.Z()
                                + " has wrong output prefix (" + macFormat.Y() + ") instead of (" + expectedOutputPrefix + ")");
                    }
                }
            }
        }
        // Reached only when every hm1 entry matched, which includes an empty map.
        return new im1(keysetHandle);
    }

    @Override
    public final Class c() {
        return fm1.class;
    }
}

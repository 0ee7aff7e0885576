/*
 * Stateless singleton StateSpec that reads no instance fields. Every EmptyStateHolder goes through
 * the same fixed equality checks and hashes to one constant built from a fixed array of falses and
 * nulls.
 */
package app.core;

import java.util.Arrays;

public final class EmptyStateHolder implements StateSpec {
    public static final EmptyStateHolder INSTANCE = new EmptyStateHolder();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof EmptyStateHolder) && CharsetNameFormatter.areEqual(null, null) && CharsetNameFormatter.areEqual(null, null) && CharsetNameFormatter.areEqual(null, null) && CharsetNameFormatter.areEqual(null, null) && CharsetNameFormatter.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}

/*
 * Holds a non-null ContextualScope. The Kotlin check throws on a null context before the field is
 * assigned.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    public final ContextualScope appContext;

    public ContextHolder(ContextualScope context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
    }
}

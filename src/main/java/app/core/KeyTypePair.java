/*
 * Holds the three functions for one interval of lazy layout content. Only key and type are
 * returned through the Interval interface; contentType is reachable only as a public field.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

public final class KeyTypePair implements LazyLayoutIntervalContent.Interval {
    public final Function1 key;
    public final Function1 type;
    /**
     * Returned by neither interface method.
     */
    public final ComposableLambda contentType;

    public KeyTypePair(Function1 key, Function1 type, ComposableLambda contentType) {
        this.key = key;
        this.type = type;
        this.contentType = contentType;
    }

    @Override
    public final Function1 getKey() {
        return this.key;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}

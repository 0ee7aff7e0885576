/*
 * Wraps a LinkedHashMap, storing the given reference without copying it.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedHolder
{
    public final LinkedHashMap entries;

    public OrderedHolder(final LinkedHashMap entries) {
        super();
        this.entries = entries;
    }
}

/*
 * Pairs an Owner parent with an insertion-ordered LinkedHashSet of items, initially empty.
 */
package app.core;

import java.util.LinkedHashSet;

public final class SetHolder {
    public final Owner parent;
    public final LinkedHashSet items = new LinkedHashSet();

    public SetHolder(Owner parent) {
        this.parent = parent;
    }
}

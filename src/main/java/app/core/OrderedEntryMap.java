package app.core;

import java.util.LinkedHashMap;

public final class OrderedEntryMap {
    public final LinkedHashMap entries;

    /**
     * A value of 1 keeps insertion order; any other value uses access order.
     */
    public OrderedEntryMap(int i) {
        switch (i) {
            case 1:
                this.entries = new LinkedHashMap();
                break;
            default:
                // Access order, so iteration starts at the least recently used entry
                this.entries = new LinkedHashMap(0, 0.75f, true);
                break;
        }
    }
}

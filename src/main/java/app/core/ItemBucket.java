/*
 * Pairs a CardCallback owner with a mutable item list that starts empty.
 */
package app.core;

import java.util.ArrayList;

public final class ItemBucket {
    public final CardCallback owner;
    public final ArrayList items;

    public ItemBucket(CardCallback cardCallback) {
        this.owner = cardCallback;
        this.items = new ArrayList();
    }
}

/*
 * A reusable record for a RecyclerView item: its first and second ItemHolderInfo plus a reference
 * count. Entries come from a shared pool that holds up to 20.
 */
package app.core;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class PoolEntry {
    public static final Pools.SimplePool pool = new Pools.SimplePool(20);
    public RecyclerView.ItemAnimator.ItemHolderInfo first;
    public RecyclerView.ItemAnimator.ItemHolderInfo second;
    public int referenceCount;

    public static PoolEntry obtain() {
        // acquire returns null when the pool is empty, and then a new entry is created, so obtain
        // never returns null.
        PoolEntry obtained = (PoolEntry)pool.acquire();
        if (obtained == null) {
            obtained = new PoolEntry();
        }
        return obtained;
    }
}

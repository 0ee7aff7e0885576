package app.core;

public final class PoolEntry {
    public static final ObjectPool pool = new ObjectPool(20);
    public PoolItem first;
    public PoolItem second;
    public int referenceCount;

    /**
     * Returns a pooled entry when acquire gives one, otherwise a new one, so the result is never
     * null.
     */
    public static PoolEntry obtain() {
        PoolEntry obtained = (PoolEntry)pool.acquire();
        if (obtained == null) {
            obtained = new PoolEntry();
        }
        return obtained;
    }
}

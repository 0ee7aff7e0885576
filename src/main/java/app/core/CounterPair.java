/*
 * Pairs a ScopedEntry with a CoroutineScope2 and keeps a mutable count, which starts as null.
 */
package app.core;

public final class CounterPair {
    public final ScopedEntry first;
    public final CoroutineScope2 second;
    public Integer count;

    public CounterPair(ScopedEntry first, CoroutineScope2 second) {
        super();
        this.first = first;
        this.second = second;
    }
}

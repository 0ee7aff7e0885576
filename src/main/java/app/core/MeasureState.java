/*
 * Mutable record of start, end, size, timestamp and flags, with no behaviour of its own.
 */
package app.core;

public final class MeasureState {
    public int end;
    public int start;
    public int size;
    public long timestamp;
    public int flags;
}

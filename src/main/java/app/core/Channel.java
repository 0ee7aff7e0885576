/*
 * Abstract sink for values keyed by a long property id, taking single or paired values, with
 * shared no-op and recorder instances exposed as constants.
 */
package app.core;

public abstract class Channel {
    public static final NoopChannel noop = new NoopChannel();
    public static final RecorderChannel recorder = new RecorderChannel();

    public abstract void dispatch(long property, Object value);

    public abstract void dispatchPair(long property, Object x, Object y);
}

/*
 * Pairs a TimedPayload with a long timestamp in a holder whose two fields are final.
 */
package app.core;

public final class TimestampedValue {
    public final long timestamp;
    public final TimedPayload value;

    public TimestampedValue(long timestamp, TimedPayload timedPayload) {
        this.timestamp = timestamp;
        this.value = timedPayload;
    }
}

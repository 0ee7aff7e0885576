/*
 * Wraps a Payload2 via BaseWrapper; getPayload exposes it and clone returns duplicate().
 */
package app.core;

public final class DelegatingWrapper extends BaseWrapper implements Snapshottable {

    public DelegatingWrapper(Payload2 payload) {
        super(payload);
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    @Override
    public final Payload2 getPayload() {
        return this.payload;
    }
}

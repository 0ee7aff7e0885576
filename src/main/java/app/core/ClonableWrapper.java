/*
 * Exposes the payload held by BaseWrapper and makes clone return duplicate() rather than a plain
 * Object.clone copy.
 */
package app.core;

public final class ClonableWrapper extends BaseWrapper implements Snapshottable {
    public ClonableWrapper(Payload2 payload2) {
        super(payload2);
    }

    @Override
    public final Payload2 getPayload() {
        return this.payload;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}

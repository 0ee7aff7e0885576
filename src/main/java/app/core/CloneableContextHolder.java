/*
 * Exposes the payload held by the base wrapper and implements clone by delegating to the inherited
 * duplicate method.
 */
package app.core;

public final class CloneableContextHolder extends BaseWrapper implements Snapshottable {
    @Override
    public final Payload2 getPayload() {
        return this.payload;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public CloneableContextHolder(Payload2 payload2) {
        super(payload2);
    }
}

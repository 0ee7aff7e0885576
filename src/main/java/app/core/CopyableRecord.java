/*
 * Wraps a Payload2 through BaseWrapper; getPayload returns the inherited k field, and clone
 * delegates to duplicate.
 */
package app.core;

public final class CopyableRecord extends BaseWrapper implements Snapshottable {
    @Override

    public final Payload2 getPayload() {
        return this.k;
    }

    @Override

    public final Object clone() {
        return this.duplicate();
    }

    public CopyableRecord(Payload2 payload) {
        super(payload);
    }
}

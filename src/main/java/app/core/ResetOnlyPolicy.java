/*
 * Operation whose reset clears an OperationContext and zeroes its buffer index, slot range and
 * node count. It raises an error if insertCount is nonzero.
 */
package app.core;

public final class ResetOnlyPolicy extends OperationBase {
    public static final ResetOnlyPolicy DEFAULT;

    static {
        DEFAULT = new ResetOnlyPolicy(0, 0, 3);
    }

    public ResetOnlyPolicy(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void reset(OperationArgs operationArgs, OperationTarget operationTarget, OperationContext byteStringBuffer, OperationListener operationListener) {
        if (byteStringBuffer.insertCount != 0) {
            ErrorHelper.raise("Cannot reset when inserting");
            throw null;
        }
        byteStringBuffer.clear();
        byteStringBuffer.bufferIndex = 0;
        // bufferEnd is set to the context's size minus its capacity.
        byteStringBuffer.bufferEnd = byteStringBuffer.size() - byteStringBuffer.capacity;
        byteStringBuffer.slotIndex = 0;
        byteStringBuffer.slotEnd = 0;
        byteStringBuffer.nodeCount = 0;
    }
}

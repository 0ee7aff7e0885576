/*
 * An operation that fills movable content from saved state. It takes the state from argument 0, or
 * else resolves it from the key in argument 2 through the resolver in argument 1. It then collects
 * nodes from that state's composition into the current context while saving and restoring the
 * caller's cursor. Finally it assigns those nodes under the key in argument 3.
 */
package app.core;

import java.util.List;

public final class MovableContentRestorer extends OperationBase {
    /**
     * Shared instance used wherever this operation is scheduled.
     */
    public static final MovableContentRestorer INSTANCE = new MovableContentRestorer(0, 4, 1);

    public MovableContentRestorer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // app.core.OperationBase
    public final void execute(OperationArgs operationArgs, OperationTarget operationTarget, OperationContext operationContext, OperationListener operationListener) {
        MovableKey movableKey = (MovableKey) operationArgs.get(2);
        MovableKey movableKey2 = (MovableKey) operationArgs.get(3);
        StateResolver stateResolver = (StateResolver) operationArgs.get(1);
        MovableState movableState = (MovableState) operationArgs.get(0);
        // Argument 0 takes precedence; the resolver is consulted only when it is null, and if that
        // also yields null Coroutines2.fail is called.
        if (movableState == null && (movableState = stateResolver.resolve(movableKey)) == null) {
            Coroutines2.fail("Could not resolve state for movable content");
            throw null;
        }
        // Requires depth at most 0 and a group of size 1 right after the current group.
        Coroutines2.require(operationContext.depth <= 0 && operationContext.groupSizeAt(operationContext.currentGroup + 1) == 1);
        // Group, slot and end are saved before advance, reset and begin, and written back after
        // endGroups and endSlots, so the caller's cursor is unchanged when the nodes are assigned.
        int i = operationContext.currentGroup;
        int i2 = operationContext.currentSlot;
        int i3 = operationContext.currentEnd;
        operationContext.advance(1);
        operationContext.reset();
        operationContext.begin();
        OperationContext openContext = movableState.composition.openContext();
        List collectNodes;
        // On any Throwable the opened context is finished with false before the rethrow; on
        // success it is finished with true.
        try {
            collectNodes = ComposeWidgetsB.collectNodes(openContext, 2, operationContext, false, true, true);
        } catch (Throwable th) {
            openContext.finish(false);
            throw th;
        }
        openContext.finish(true);
        operationContext.endGroups();
        operationContext.endSlots();
        operationContext.currentGroup = i;
        operationContext.currentSlot = i2;
        operationContext.currentEnd = i3;
        SignatureUtilsKt.assignKeyedNodes(operationContext, collectNodes, movableKey2.key);
    }

    /**
     * Indices 0 to 3 name the same arguments execute reads; any other index is left to the
     * superclass.
     */
    @Override // app.core.OperationBase
    public final String getParameterName(int i) {
        return BlendModeUtils.matchesFlag(i, 0) ? "resolvedState" : BlendModeUtils.matchesFlag(i, 1) ? "resolvedCompositionContext" : BlendModeUtils.matchesFlag(i, 2) ? "from" : BlendModeUtils.matchesFlag(i, 3) ? "to" : super.getParameterName(i);
    }
}

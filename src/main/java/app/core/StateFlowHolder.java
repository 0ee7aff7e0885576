/*
 * Owns one mutable state, created in the constructor from a StateProducer built with the given
 * integer.
 */
package app.core;

public final class StateFlowHolder implements StateHolder {
    public final MutableState2 stateFlow;

    public StateFlowHolder(int i) {
        this.stateFlow = SignatureUtilsKt.createMutableState(new StateProducer(i), AlignmentCompanion.Default);
    }
}

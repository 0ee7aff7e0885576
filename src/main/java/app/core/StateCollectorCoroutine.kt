/*
 * Invokes collector on each emitted state, awaiting the next from owner's stateSource, until
 * completion or close.
 */
package app.core

private suspend fun HolderState.collectStates(
    owner: SuspendRepository,
    collector: TypedConstructor
) {
    while (state !is CompletedState && state !is ClosedState) {
        (state as? EmittedState)?.let { collector.invoke(it) }
        state = owner.stateSource?.awaitNext() as CollectorState?
    }
}

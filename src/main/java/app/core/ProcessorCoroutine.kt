/*
 * Suspends while the given processor handles one input, passing it straight through.
 */
package app.core

internal suspend fun processorCoroutine(processor: ScopeHolder, input: HoverState) {
    processor.process(input)
}

/*
 * Wraps flowScope in a FlowScopeAdapter and hands a FeedbackRequestBlock, built from the caller's
 * scope and the stored dependencies, to runInScope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

// Runs the request block within [flowScope].
class FeedbackRequestCoroutine(
    private val flowScope: FlowScopeValue,
    private val retryPolicy: ComposeFunction3,
    private val contentResolver: RequestFilter,
    private val precedence: LambdaBase,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The fourth constructor argument is passed as null, and the order of the arguments must
        // follow FeedbackRequestBlock's parameters.
        val block = FeedbackRequestBlock(
            scope,
            retryPolicy,
            contentResolver,
            null,
            precedence,
            FlowScopeAdapter(flowScope),
        )
        runInScope(flowScope, block)
    }
}

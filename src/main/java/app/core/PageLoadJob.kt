/*
 * When invoked on a FlowScopeValue, builds a PageLoadAction using that scope as its coroutine
 * scope and executes it.
 */
package app.core

internal class PageLoadJob(
    private val repository: PageRepository,
    private val callback: PageCallback,
) {
    suspend operator fun FlowScopeValue.invoke() {
        execute(PageLoadAction(coroutineScope = this, repository = repository, callback = callback))
    }
}

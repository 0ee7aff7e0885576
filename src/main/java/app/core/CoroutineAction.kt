/*
 * Builds ScopeBlock(23, loader) when invoked and hands it, wrapped in a LoadStateCoroutine, to the
 * given state's handleEvents.
 */
package app.core

class CoroutineAction(private val loader: MutableStateHolder) : suspend (FlowValue) -> Unit {

    override suspend fun invoke(uiState: FlowValue) {
        val croutineRefresh = ScopeBlock(23, loader)
        uiState.handleEvents(LoadStateCoroutine(croutineRefresh, null))
    }
}

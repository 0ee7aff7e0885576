/*
 * Loads and validates an ApiResult, publishes its data as LoadedState into uiState, then validates
 * any refresh result run on ExecutionTarget.Main.
 */
package app.core

suspend fun CoroutineScope2.loadState(state: ScopeBlock) {
    val result = CharsetNameFormatter.load(this) as ApiResult
    result.validate()
    val newState = LoadedState(result.data)
    (state.stateHolder as UiStateHolder).uiState.value = newState
    val refreshed = ScopeRequests.runOn(this, ExecutionTarget.Main) as ApiResult?
    refreshed?.validate()
}

package app.core

internal suspend fun stateTransformCoroutine(flowScope: ContextualScope, value: Any?, transform: suspend (Any?, Any?) -> Any?, mode: Int) {
    // Mode 0 only handles values that already are a SpecProvider.
    if (mode == 0 && value !is SpecProvider) {
        return
    }
    val resultSpecProvider = transform(flowScope.context, value) as SpecProvider?

    if (resultSpecProvider != null) {
        // A null result means there is nothing to look up.
        flowScope.find(resultSpecProvider)
    }
}

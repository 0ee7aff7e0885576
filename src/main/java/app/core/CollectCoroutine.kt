/*
 * Builds a CollectAction from the container and callback holders plus the request, then passes it
 * to AppHelpers.repeatOnLifecycle with repository and scope.
 */
package app.core

class CollectCoroutine(
    private val repositoryProvider: DataRepository,
    private val scopeProvider: CoroutineContextHolder,
    private val containerProvider: ContainerHolder,
    private val callbackProvider: ActionHolder
) {
    suspend operator fun invoke(data: AuthorizedRequest) {
        val nx = CollectAction(containerProvider, callbackProvider, data, null)
        AppHelpers.repeatOnLifecycle(repositoryProvider, scopeProvider, nx)
    }
}

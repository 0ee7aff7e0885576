package app.core

/**
 * Stores the pending state through the shared delegate, then, while holding the view model's lock,
 * records the repository's current value and hands it to any waiting receiver.
 */
class ResumeCoroutineLambda(private val repository: DataRepository) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val viewModel = repository as ToggleViewModel
        toggleStateDelegate.setValue(viewModel, ToggleProperties.state, viewModel.pendingState)
        val mutex = viewModel.mutex
        // The state is set before locking. The snapshot and the waiter handoff happen under the
        // lock, and clearing the waiter means it completes at most once.
        mutex.lock()
        try {
            viewModel.latest = repository.snapshot()
            viewModel.waiter?.complete(repository.snapshot())
            viewModel.waiter = null
        } finally {
            mutex.unlock(null)
        }
    }
}

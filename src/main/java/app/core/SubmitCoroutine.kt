/*
 * When invoked, subscribes a new ActionCollector holding the repository to the flow of
 * SessionManager2.bus.
 */
package app.core

class SubmitCoroutine(
    private val repository: ContattaciViewModel
) {
    suspend operator fun invoke() {
        val runner = SessionManager2.bus
        val cd = ActionCollector(1, repository)

        runner.flow.subscribe(cd)
    }
}

/*
 * Forwards each ActionItem to the owner's dispatch, suspending until it returns.
 */
package app.core

class ActionDispatchJob(
    private val owner: PrenotazioneRepository
) {
    suspend operator fun invoke(item: ActionItem) {
        owner.dispatch(item = item)
    }
}

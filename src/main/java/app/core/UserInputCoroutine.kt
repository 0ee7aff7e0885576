/*
 * Passes a UserInputBlock for requestId to the owner's mutator.performDrag under
 * AnimationSpec2.UserInput.
 */
package app.core

class UserInputCoroutine(private val owner: AppViewModel, private val requestId: Long) {

    suspend operator fun invoke() {
        owner.mutator.performDrag(AnimationSpec2.UserInput, UserInputBlock(requestId, null))
    }
}

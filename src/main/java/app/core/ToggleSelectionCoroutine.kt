/*
 * Switches the toggle to selectedValue: it resets the view model's animation state, picks progress
 * -4 when the value equals stateFlow's value, -5 when it equals the current selection, otherwise
 * -3, records the selection, and awaits the transition only for -3 before finishing.
 */
package app.core

class ToggleSelectionCoroutine(
    private val selectedValue: Any,
    private val viewModel: ToggleViewModel,
    private val loadingState: AnimatedValueHolder
) {
    suspend operator fun invoke() {
        val vm = viewModel
        val anim = loadingState
        vm.resetAnimation()
        vm.lastFrameTime = Long.MIN_VALUE
        vm.setFraction(0.0f)
        val player = vm.stateFlow.getValue()
        var res = when (selectedValue) {
            player -> -4.0f
            vm.selectionState.getValue() -> -5.0f
            else -> -3.0f
        }
        anim.setTarget(selectedValue)
        anim.setStartTime(0)
        vm.selectionState.setValue(selectedValue)
        vm.setFraction(0.0f)
        vm.updateValue(selectedValue)
        anim.setProgress(res)
        if (res == -3.0f) {
            vm.awaitTransition()
        }
        anim.finish()
    }
}

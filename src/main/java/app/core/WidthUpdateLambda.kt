/*
 * Sets the animatable to the width measured from presenter and renderer, then calls animateToZero
 * with two lambdas built from the same objects and the receiver.
 */
package app.core

class WidthUpdateLambda(
    val container: FloatAnimatable,
    val presenter: WidthCalculator,
    val renderer: LayoutRenderer,
    val strategy: JobHandle
) : suspend (ScopeValue) -> Unit {

    override suspend fun invoke(receiver: ScopeValue) {
        val width = WidthCalculator.measureWidth(presenter, renderer)
        container.value = width

        val capturedBlock = CapturedLambda(presenter, strategy, receiver, 5)
        val switchBlock = SwitchLambda(presenter, container, renderer, 3)
        container.animateToZero(capturedBlock, switchBlock)
    }

}

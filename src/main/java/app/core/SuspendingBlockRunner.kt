/*
 * Runs a two-argument suspend block as a resumable state machine. invoke builds a fresh runner
 * through create with the TaskScope receiver and starts invokeSuspend. invokeSuspend collects the
 * source's composition scope with a DeferredLaunchHandler that wraps block.
 */
package app.core

class SuspendingBlockRunner(source: ActionCallback3, block: BinaryFunction, completion: Resumable?) :
    SuspendBlockBase(2, completion), BinaryFunction {

    @JvmField
    var label: Int = 0

    @JvmField
    var receiver: Any? = null

    @JvmField
    val source: SourceLambda = source as SourceLambda

    @JvmField
    val block: SuspendBlockBase = block as SuspendBlockBase

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first as TaskScope, second as Resumable) as SuspendingBlockRunner).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Resumable): Resumable {
        // Each invocation gets its own label and receiver, so running the returned copy does not
        // change this instance's state.
        val coroutine = SuspendingBlockRunner(source as ActionCallback3, block as BinaryFunction, completion)
        coroutine.receiver = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val block_ : TaskScope = receiver as TaskScope

                val backendChannel = RequestBuilder2<Any?>()

                val localClass: CollectableSource = StringFormatter.createCompositionScope(source as ActionCallback3)

                val askChannel = DeferredLaunchHandler(backendChannel, block_, block as BinaryFunction, 1)

                // label is set to 1 before collect, so a resume after suspension goes to the
                // branch that only checks the result. If collect does not suspend, the method
                // falls through and returns Unit.
                label = 1

                if (localClass.collect(askChannel, this) === suspended) return suspended
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/*
 * Wraps a call to viewModel.load as a two-argument suspending lambda. create ignores its first
 * argument and keeps only the continuation. The first resume calls load with this object as its
 * continuation. A second resume only checks for failure and returns Unit.
 */
package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowCollectLambda2(val viewModel: NewsDetailViewModel, completion: Any?) :
    SuspendLambdaBase(2, completion),
    SuspendFunction2<Any?, Any?, Any?> {

    var state = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Any) as FlowCollectLambda2).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Any): Any {
        return FlowCollectLambda2(viewModel, completion)
    }

    override fun invokeSuspend(value: Any?): Any {
        when (state) {
            0 -> {
                ResultHelper.throwOnFailure(value)
                // The state is set before load runs, so the resume that follows a suspension lands
                // in branch 1.
                state = 1
                val result: Any? = viewModel.load(this)

                if (result == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultHelper.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit

    }
}

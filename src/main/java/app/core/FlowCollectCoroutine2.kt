/*
 * Suspending lambda that takes an IntegerMapper, reads the current value of source and hands both
 * to collector.collect. label holds the state: 0 starts the work, 1 resumes after collect
 * suspended, and any other value is an invalid resume.
 */
package app.core

class FlowCollectCoroutine2(
    collector: PluginHook,
    source: AllegatoBinding,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<IntegerMapper, Continuation<Unit>, Any?> {
    var label: Int = 0
    var input: Any? = null
    val collector: PluginHook = collector
    val source: AllegatoBinding = source

    override fun invoke(p1: IntegerMapper, p2: Continuation<Unit>): Any {
        // A fresh instance is built for each call, so one run's input and label stay separate from
        // another's.
        return (this.create(p1, p2) as FlowCollectCoroutine2).invokeSuspend(Unit)
    }

    override fun create(p: Any, completion: Continuation<*>?): Continuation<*> {
        val coroutine = FlowCollectCoroutine2(this.collector, this.source, completion as Continuation<Any?>?)
        coroutine.input = p
        return coroutine
    }

    override fun invokeSuspend(p1: Any): Any {
        val mapper: IntegerMapper
        val v = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ScopedContinuation.throwIfError(p1)

                mapper = this.input as IntegerMapper
                val source = this.source
                val current = source.value as FloatAnimationSource
                // label is set before collect so that, if collect suspends, the resume goes to
                // branch 1, which only rethrows a failure.
                this.label = 1
                if (this.collector.collect(current, mapper, this as Continuation<*>) == v) {
                    return v
                }
            }
            1 -> ScopedContinuation.throwIfError(p1)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}

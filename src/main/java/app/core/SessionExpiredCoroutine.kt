/*
 * Sends the SESSIONE_UTENTE_TERMINATA login event through AppServices and finishes with Unit.
 * label 0 sends the event, and 1 resumes after a suspended send and only rethrows a failure.
 */
package app.core

class SessionExpiredCoroutine(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaBase(arity, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (this.create(p1, p2) as SessionExpiredCoroutine).invokeSuspend(Unit)
    }

    override fun create(p1: Any, completion: Continuation<*>?): Continuation<*> {
        // Every new instance gets arity 2, whatever arity this one was built with.
        return SessionExpiredCoroutine(2, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(p1: Any): Any {
        val v = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ScopedContinuation.throwIfError(p1)

                val events = AppServices.events
                val action = LoginAction.SESSIONE_UTENTE_TERMINATA
                // label moves to 1 before the call so a suspended send resumes in branch 1.
                this.label = 1
                if (AppServices.sendEvent(action, this as Continuation<*>) == v) {
                    return v
                }
            }
            1 -> ScopedContinuation.throwIfError(p1)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}

/*
 * Logs out from the main screen in up to two suspensions: it requests logout with the activity's
 * session info, and when the response status equals HttpStatus.logoutStatus it sends the LOGOUT
 * event. label 0 starts, 1 resumes after the logout request and 2 after the event send. Exceptions
 * at each stage are printed and end the run with Unit instead of propagating.
 */
package app.core

import it.inps.mobile.app.home.MainActivity

class MainLogoutCoroutine(
    val activity: MainActivity,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var savedResult: Any? = null
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (this.create(p1, p2) as MainLogoutCoroutine).invokeSuspend(Unit)
    }

    override fun create(p1: Any, completion: Continuation<*>?): Continuation<*> {
        return MainLogoutCoroutine(this.activity, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(p1: Any): Any {
        val v = CoroutineSingletons.COROUTINE_SUSPENDED
        var result: Any? = p1
        when (this.label) {
            0 -> {
                ScopedContinuation.throwIfError(p1)
                try {
                    val zk = activity.sessionInfo
                    this.label = 1
                    result = MainActivity.requestLogout(activity, zk, this as Continuation<*>)
                    if (result == v) {
                        return v
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Unit
                }
            }
            1 -> {
                try {
                    ScopedContinuation.throwIfError(p1)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Unit
                }
            }
            2 -> {
                try {
                    ScopedContinuation.throwIfError(p1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Branch 2 returns without checking the status again, so one run sends the event
                // at most once.
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Reached from branch 0 when the request finished without suspending, or from branch 1,
        // where result still holds the resumed value p1. A null response or any other status sends
        // nothing and ends with Unit.
        try {
            val resp = result as ServerResponse?
            if (resp != null && resp.status() == HttpStatus.logoutStatus) {
                val events = AppServices.events
                val action = LoginAction.LOGOUT
                this.savedResult = result
                this.label = 2
                if (AppServices.sendEvent(action, this as Continuation<*>) == v) {
                    return v
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }
}

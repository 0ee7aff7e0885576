/*
 * Runs the splash screen's quick logout with the given session info and logs the returned status
 * code. label 0 starts the request and 1 resumes after it suspended; both paths then reach the log
 * with the response in result.
 */
package app.core

import android.util.Log
import it.inps.mobile.app.home.activity.SplashScreenActivity

class SplashLogoutCoroutine(
    val activity: SplashScreenActivity,
    val sessionInfo: SessionInfo?,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (this.create(p1, p2) as SplashLogoutCoroutine).invokeSuspend(Unit)
    }

    override fun create(p1: Any, completion: Continuation<*>?): Continuation<*> {
        return SplashLogoutCoroutine(this.activity, this.sessionInfo, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val v = CoroutineSingletons.COROUTINE_SUSPENDED
        // result starts as p1, so after a resume in branch 1 it already holds the response that
        // the logout produced.
        var result = p1
        val screen = this.activity
        when (this.label) {
            0 -> {
                ScopedContinuation.throwIfError(p1)
                this.label = 1
                result = SplashScreenActivity.logoutVeloce(screen, this.sessionInfo, this as Continuation<*>)
                if (result == v) {
                    return v
                }
            }
            1 -> ScopedContinuation.throwIfError(p1)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val response = result as ServerResponse?
        Log.d(screen.logTag, "LogoutVeloce() [min >15] request status_code: " + response?.status().toString())
        return Unit
    }
}

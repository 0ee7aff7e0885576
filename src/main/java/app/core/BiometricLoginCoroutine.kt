package app.core

import it.inps.mobile.app.home.activity.login.LoginActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After a biometric unlock on the old login: the PIN button's tracking ([pinTracking]). */
class BiometricLoginCoroutine(private val activity: LoginActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pinTracking(activity)
    }
}

package app.core

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.spid.model.SpidResult
import kotlinx.coroutines.CoroutineScope

/**
 * SPID from the saved-PIN screen: passes the result's cookies on to the login activity.
 */
class SpidResultCoroutine(
    private val listener: TipoLoginInterface?,
    private val result: SpidResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (listener != null) {
            SpidCookieCoroutine(listener as LoginActivityV2, result.spidResponse?.cookies).invoke(scope)
        }
    }
}

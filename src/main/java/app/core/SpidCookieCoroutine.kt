package app.core

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the cookies the SPID pages left ("name=value" each) to the login as one cookie header.
 */
class SpidCookieCoroutine(
    private val activity: LoginActivityV2,
    private val cookies: List<String>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (cookies.isNullOrEmpty()) {
            LoginActivityV2.showGenericError(activity)
            return
        }
        activity.handleLoginCookie(cookies.joinToString("; "))
    }
}

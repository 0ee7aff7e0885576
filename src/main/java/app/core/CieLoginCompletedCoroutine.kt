package app.core

import android.webkit.CookieManager
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.CoroutineScope

/**
 * After the CIE pages: the session cookies they left for the portal go to the login.
 */
class CieLoginCompletedCoroutine(
    private val activity: LoginActivityV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cookie = CookieManager.getInstance().getCookie(activity.getString(R.string.backend_base_url))
        if (cookie.isNullOrEmpty()) {
            LoginActivityV2.showGenericError(activity)
            return
        }
        activity.handleLoginCookie(cookie)
    }
}

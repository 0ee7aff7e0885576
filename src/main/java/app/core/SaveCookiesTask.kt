package app.core

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import it.inps.mobile.app.home.activity.login.CieActivity
import it.inps.mobile.app.servizi.activity.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the cookies of a finished CIE sign-in ([PortalWebViewClient] mode 0) in the CIE screen's
 * cookie store, for the portal's address, so the app's Ktor calls send them.
 */
class SaveCookiesTask(private val activity: CieActivity, private val cookies: List<Cookie>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val storage = activity.injectedDependency as CookiesStorage
        val url = Url(activity.getString(R.string.backend_base_url))
        for (cookie in cookies) {
            storage.addCookie(url, cookie)
        }
    }
}

package app.core

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.CookiesStorage
import it.inps.mobile.app.home.activity.login.LoginActivity

/**
 * The old login screen's two lazily made helpers: [kind] 0 is the HTTP client holder its sign-in
 * call sends with (the context, log tag and Ktor client of [TokenStore], keeping its cookies in
 * the other helper), 1 the store of the cookies that call receives.
 */
class LoginLazyInitializer(private val activity: LoginActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> TokenStore(activity, activity.secondInjectedDependency as CookiesStorage)
        else -> AcceptAllCookiesStorage()
    }
}

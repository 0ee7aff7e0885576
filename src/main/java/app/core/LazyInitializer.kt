package app.core

import android.app.Activity
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage

/**
 * Lazy values of the sign-in screens, made on first use: [kind] 2 is the CIE screen's cookie
 * store, which [SaveCookiesTask] fills with the portal cookies the CIE pages set.
 */
class LazyInitializer(private val kind: Int, private val activity: Activity) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> AcceptAllCookiesStorage()
        else -> throw IllegalArgumentException("lazy value $kind of ${activity.localClassName}")
    }
}

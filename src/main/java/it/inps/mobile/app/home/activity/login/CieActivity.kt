/*
 * Hosts the CIE sign-in screen in Compose. It sets white, light-styled system bars drawn edge to
 * edge. It then empties the WebView cookie store, turns cookie acceptance on, and hands the
 * activity itself to CieScreen as content.
 */
package it.inps.mobile.app.home.activity.login

import android.graphics.Color
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.core.ComposeBaseActivity
import app.core.LazyInitializer
import java.util.HashMap

class CieActivity : ComposeBaseActivity() {
    @JvmField val TAG = "CieActivity"
    val dataMap = HashMap<Any?, Any?>()
    val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(2, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            SystemBarStyle.light(Color.WHITE, Color.WHITE),
            SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )
        super.onCreate(savedInstanceState)
        // Start every CIE session with an empty cookie jar
        CookieSyncManager.createInstance(this)
        // Passing null as the callback means the removal reports no result. Acceptance is switched
        // on afterwards, so pages loaded later can set fresh cookies.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().setAcceptCookie(true)
        setContent { CieScreen(this) }
    }
}

package it.inps.mobile.app.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import it.inps.mobile.app.home.activity.login.CieActivity
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.activity.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The CIE sign-in: the portal's CIE page in a WebView, closed with the session cookie once the access page is reached. */
@RunWith(RobolectricTestRunner::class)
class CieActivityTest : ServiceTestBase() {
    override val signedIn get() = false

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun accessPageSavesTheSessionCookieAndReturnsOk() {
        val activity = Robolectric.buildActivity(CieActivity::class.java).setup().get()
        val webView = activity.window.decorView.webView()!!
        val backend = activity.getString(R.string.backend_base_url)
        assertEquals(activity.getString(R.string.cie_auth_request_url), shadowOf(webView).lastLoadedUrl)

        // What the WebView does: the CIE page links to the access page, which sets the session cookie.
        val page = URL(stub.baseUrl() + "/cie/auth").readText()
        val access = backend + Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val c = URL(access.replace(backend, stub.baseUrl())).openConnection() as HttpURLConnection
        c.inputStream.readBytes()
        CookieManager.getInstance().setCookie(access, c.getHeaderField("Set-Cookie"))
        shadowOf(webView).webViewClient.onPageFinished(webView, access)

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = context.getSharedPreferences("Impostazioni", 0).getString("KEY_COOKIE", "")!!
        assertTrue(saved, saved.startsWith("newSCCS="))
    }
}

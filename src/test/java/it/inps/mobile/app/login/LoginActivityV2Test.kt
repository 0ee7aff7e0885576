/*
 * Drives the login activities end to end against the BackendStub HTTP server. setUp starts it from
 * a JSON fixture and points EndpointSettings at its URL, and tearDown stops it. Compose screens
 * are read by walking every ViewRootForTest in the view tree, and pumpUntil advances the main
 * looper in small steps while sleeping so background threads can answer. Provider pages are never
 * rendered: browse follows their links over HttpURLConnection and copies cookies into
 * CookieManager, then the test calls onPageFinished itself and hands the child activity's result
 * back to the login.
 */
package it.inps.mobile.app.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.InpsHttpClient
import it.inps.mobile.app.home.activity.login.CieActivity
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.ServiceTestSupport
import it.inps.mobile.app.home.model.Login
import it.inps.mobile.network.EndpointSettings
import it.inps.spid.activity.IdentityProviderSelectorActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Properties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.BackendStub

/** The login screens against the backend stand-in, driven through their Compose content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityV2Test {
    private lateinit var stub: BackendStub
    private lateinit var context: Context

    @Before
    fun setUp() {
        // The port is given as 0 and the actual address is read back through baseUrl wherever a
        // URL is needed.
        stub = BackendStub.start("stubs/citizen.json", 0)
        context = RuntimeEnvironment.getApplication()
        EndpointSettings.install(context, stub.baseUrl())
    }

    @After
    fun tearDown() = stub.stop()

    private val prefs get() = context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE)

    /** Runs the main looper (frames, coroutines) until [done] holds, letting IO threads answer. */
    private fun pumpUntil(what: String, done: () -> Boolean) {
        // At most 400 rounds of 20 ms looper time plus 10 ms real sleep. A condition that never
        // holds fails after about four seconds of wall time and eight seconds of virtual time.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun nodes(root: View): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        // Every Compose root under the view is collected, not only the first, so nested Compose
        // hosts are searched too.
        fun views(v: View) {
            if (v is ViewRootForTest) {
                fun walk(n: SemanticsNode) { found.add(n); n.children.forEach(::walk) }
                walk(v.semanticsOwner.rootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(root)
        return found
    }

    /**
     * Text and content description are each joined into one string. click needs an exact match
     * with one of them, while shows accepts a substring.
     */
    private fun labels(n: SemanticsNode) = listOf(
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "",
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: ""
    )

    private fun shows(activity: Activity, text: String) = nodes(activity.window.decorView).any { n -> labels(n).any { it.contains(text) } }

    private fun click(activity: Activity, text: String) {
        // The wait comes first because screens appear only after coroutines finish; the lookup is
        // then repeated on a fresh tree to get the current node.
        pumpUntil("'$text'") { nodes(activity.window.decorView).any { text in labels(it) && SemanticsActions.OnClick in it.config } }
        val node = nodes(activity.window.decorView).first { text in labels(it) && SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each digit is a separate click on a node labelled pin_ plus that digit, so "246810" taps
     * pin_2, pin_4, pin_6, pin_8, pin_1, pin_0.
     */
    private fun typePin(activity: Activity, pin: String) = pin.forEach { click(activity, "pin_$it") }

    private fun result(controller: ActivityController<LoginActivityV2>): Login {
        val activity = controller.get()
        // The login reports by finishing; the result intent must carry a parcelable Login under
        // ESITO_LOGIN.
        pumpUntil("the login result") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val login = shadowOf(activity).resultIntent.getParcelableExtra<Login>("ESITO_LOGIN")
        assertNotNull(login)
        return login!!
    }

    /**
     * What the provider's pages do in a browser: follow the request to the return page, which sets
     * the cookie. The app's pages stand at the backend setting; here that host is the stand-in's port.
     */
    private fun browse(url: String): String {
        // backend_base_url is the host that the app's pages name. Replacing it with the stub's
        // base URL sends each request to the local server.
        val backend = context.getString(it.inps.mobile.app.servizi.activity.R.string.backend_base_url)
        var next = url
        // Up to three hops: each response's first href becomes the next URL. A page without a link
        // is returned as the final page, and after three hops the last URL reached is returned
        // even if it still links on.
        repeat(3) {
            val c = URL(next.replace(backend, stub.baseUrl())).openConnection() as HttpURLConnection
            val body = c.inputStream.bufferedReader().readText()
            // Set-Cookie headers are stored under the backend-form URL, not the rewritten one, so
            // lookups for the app's own host find them.
            c.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten()
                .forEach { CookieManager.getInstance().setCookie(next, it) }
            val link = Regex("href=\"([^\"]+)\"").find(body)?.groupValues?.get(1) ?: return next
            // The link is appended to the backend host unchanged, so this works for root-relative
            // links only.
            next = backend + link
        }
        return next
    }

    /** From the login choice through the SPID pages back to the login; [beforeReturn] runs as the return page loads. */
    private fun signInWithSpid(activity: LoginActivityV2, beforeReturn: () -> Unit = {}) {
        click(activity, context.getString(it.inps.mobile.app.servizi.activity.R.string.login_accedi))
        click(activity, "Entra con SPID")

        // The SPID choice starts the provider selector for a result, which is then built by hand
        // from that intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        val idp = Robolectric.buildActivity(IdentityProviderSelectorActivity::class.java, request.intent).setup().get()
        click(idp, "Poste ID")
        // The WebView is attached only after a provider is chosen, so the loop waits for it.
        pumpUntil("the provider's pages") { idp.window.decorView.findWebView() != null }
        val webView = idp.window.decorView.findWebView()!!
        val returnPage = browse(shadowOf(webView).lastLoadedUrl)
        // Runs after the cookies are set but before the app sees the return page, so a test can
        // change backend state in between.
        beforeReturn()
        // onPageFinished is called directly with the final URL because Robolectric's WebView loads
        // no pages.
        shadowOf(webView).webViewClient.onPageFinished(webView, returnPage)
        assertTrue(idp.isFinishing)
        // The selector's result is delivered with the original request intent, which is how
        // Robolectric pairs it with the login's request.
        shadowOf(activity).receiveResult(request.intent, shadowOf(idp).resultCode, shadowOf(idp).resultIntent)
    }

    @Test
    fun spidSignInThenNewPinReturnsTheLogin() {
        val controller = Robolectric.buildActivity(LoginActivityV2::class.java).setup()
        val activity = controller.get()
        signInWithSpid(activity)

        pumpUntil("the PIN choice") { shows(activity, "Scegli il PIN") }
        // By the time the PIN choice shows, the session cookie and the fiscal code must already be
        // stored.
        assertTrue(prefs.getString("KEY_COOKIE", "")!!.contains("newSCCS="))
        assertEquals("RSSMRA80A01H501U", prefs.getString("textCFperservizi", ""))
        typePin(activity, "246810")
        pumpUntil("the PIN confirmation") { shows(activity, "Conferma il PIN") }
        // The same six digits are typed a second time at the confirmation screen; the stored PIN
        // and the set-PIN call are checked only after both entries.
        typePin(activity, "246810")

        assertEquals("0", result(controller).codice)
        assertEquals("246810", prefs.getString("user_pin", ""))
        assertTrue(stub.calls.contains("endpoint_passi_setpin"))
    }

    @Test
    fun cieSignInFromTheLoginScreenThenNewPin() {
        val activity = Robolectric.buildActivity(LoginActivityV2::class.java).setup().get()
        click(activity, context.getString(it.inps.mobile.app.servizi.activity.R.string.login_accedi))
        click(activity, "Entra con CIE")
        assertTrue(ServiceTestSupport.clickContaining(activity, "Avanti"))

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CieActivity::class.java.name, request.intent.component!!.className)
        val cie = Robolectric.buildActivity(CieActivity::class.java, request.intent).setup().get()
        // The WebView is read right after setup with no wait, so CieActivity must attach it before
        // onCreate ends.
        val webView = cie.window.decorView.findWebView()!!
        shadowOf(webView).webViewClient.onPageFinished(webView, browse(shadowOf(webView).lastLoadedUrl))
        assertTrue(cie.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(cie).resultCode, shadowOf(cie).resultIntent)

        pumpUntil("the PIN choice") { shows(activity, "Scegli il PIN") }
        assertTrue(prefs.getString("KEY_COOKIE", "")!!.contains("newSCCS="))
        assertEquals("RSSMRA80A01H501U", prefs.getString("textCFperservizi", ""))
    }

    @Test
    fun spidSessionEndedBeforeTheUserDataShowsAnErrorAndAsksNoPin() {
        val activity = Robolectric.buildActivity(LoginActivityV2::class.java).setup().get()
        // Logs out at the backend with the cookies browse stored, just before the return page is
        // reported. The session is therefore ended when the app goes on to request user data.
        signInWithSpid(activity) {
            val backend = context.getString(it.inps.mobile.app.servizi.activity.R.string.backend_base_url)
            val logout = URL(stub.baseUrl() + "/endpoint_logout").openConnection() as HttpURLConnection
            logout.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(backend))
            logout.inputStream.readBytes()
        }

        // getLatestDialog can be null before any dialog exists, hence the safe call.
        pumpUntil("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(stub.calls.contains("endpoint_pnc"))
        // Together these show the flow stopped at the error: no PIN screen, and the login still
        // open.
        assertTrue(!shows(activity, "Scegli il PIN") && !activity.isFinishing)
    }

    /**
     * Depth-first search returning the first WebView found, or null.
     */
    private fun View.findWebView(): WebView? {
        if (this is WebView) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findWebView()?.let { return it }
        return null
    }

    /** A device whose PIN the portal knows (what a previous SPID sign-in and setPin left). */
    private fun deviceWithPin(pin: String) {
        // The endpoint URLs are read from the app's private endpoint.properties, so this helper
        // runs after setUp has installed the settings.
        val endpoints = Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }
        // A login with fiscal code and PIN gives the client a session. cookieHeader then carries
        // that session on the set-PIN call.
        InpsHttpClient.postForm(endpoints.getProperty("endpoint_login"),
            hashMapOf("codiceFiscale" to "RSSMRA80A01H501U", "pin" to "12345678"), "", "4.1.3", "")
        val answer = InpsHttpClient.postForm(endpoints.getProperty("endpoint_passi_setpin"),
            hashMapOf("pinSblocco" to pin, "UUID" to "device-1", "JWS" to ""), InpsHttpClient.cookieHeader(), "4.1.3", "")
        // The JWS element of the set-PIN answer is stored with the PIN, the device UUID and the
        // user data, so the next launch finds a device already paired.
        val jws = Regex("<JWS>(.*)</JWS>").find(answer)!!.groupValues[1]
        prefs.edit().putString("user_pin", pin).putString("uuid", "device-1").putString("jws", jws)
            .putString("textCFperservizi", "RSSMRA80A01H501U").putString("KEY_DATI_UTENTE", "MARIO;ROSSI").commit()
    }

    @Test
    fun savedPinSignsInAndReturnsTheLogin() {
        deviceWithPin("135790")
        val controller = Robolectric.buildActivity(LoginActivityV2::class.java).setup()
        val activity = controller.get()
        // The greeting uses the first name stored by deviceWithPin in KEY_DATI_UTENTE.
        pumpUntil("the saved-PIN screen") { shows(activity, "Ciao MARIO") }
        typePin(activity, "135790")

        assertEquals("0", result(controller).codice)
        val cookie = prefs.getString("KEY_COOKIE", "")!!
        assertTrue(cookie.contains("newSCCS="))
        assertTrue(stub.calls.contains("endpoint_passi_loginmobiletoken"))
    }

    @Test
    fun wrongSavedPinIsCountedAndNotSent() {
        deviceWithPin("135790")
        val activity = Robolectric.buildActivity(LoginActivityV2::class.java).setup().get()
        pumpUntil("the saved-PIN screen") { shows(activity, "Ciao MARIO") }
        typePin(activity, "111111")

        pumpUntil("the wrong-PIN message") { shows(activity, "PIN errato") }
        // A wrong PIN is counted locally in user_pin_errors and no login-token request is made, so
        // the stored PIN is checked on the device before anything is sent.
        assertEquals(1, prefs.getInt("user_pin_errors", 0))
        assertTrue(!stub.calls.contains("endpoint_passi_loginmobiletoken"))
    }
}

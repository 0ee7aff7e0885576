/*
 * Runs the SPID sign-in on one screen: first a button for each provider, then a WebView on the
 * chosen provider's pages. Choosing a provider swaps the composed content through the selected
 * state and starts the timeout. The return page, a main-frame error, back and the timeout all end
 * in notifyResult. Only the first of them counts.
 */
package it.inps.spid.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.core.IntentExtraProvider
import it.inps.spid.model.IdentityProvider
import it.inps.spid.model.SpidParams
import it.inps.spid.model.SpidResponse
import it.inps.spid.model.SpidResult

/**
 * SPID sign-in: the user picks an identity provider, its pages run in a WebView from the
 * configured request address, and reaching the configured return page ends with the session
 * cookies. A page that fails to load, the timeout or back end it with the matching event.
 */
class IdentityProviderSelectorActivity : ComponentActivity() {

    /**
     * Both are read on first use, inside setContent or select, not when the activity is built.
     */
    val idpList by lazy { IntentExtraProvider(this, 0).invoke() as List<IdentityProvider> }
    val config by lazy { IntentExtraProvider(this, 1).invoke() as SpidParams.Config }

    private var selected by mutableStateOf<IdentityProvider?>(null)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * It is posted in select and removed in notifyResult and onDestroy, so it fires only if the
     * sign-in has not ended by then.
     */
    private val timeout = Runnable { notifyResult(SpidResult(SpidResult.SpidEvent.SESSION_TIMEOUT)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val idp = selected
            if (idp == null) {
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    Text("Scegli il tuo gestore di identità SPID")
                    idpList.forEach { provider ->
                        Button(onClick = { select(provider) }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                            Text(provider.name)
                        }
                    }
                }
            } else {
                // The factory runs when the WebView first enters the composition, so recomposition
                // does not load the sign-in page again.
                AndroidView(factory = { context -> createWebView(context, idp) })
            }
        }
    }

    fun select(provider: IdentityProvider) {
        // Cookies are cleared first so that the ones read at the return page come from this
        // sign-in.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().setAcceptCookie(true)
        selected = provider
        // timeout is in seconds, so a value of 120 gives a delay of 120000 ms.
        handler.postDelayed(timeout, config.timeout * 1000L)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(context: android.content.Context, idp: IdentityProvider): WebView =
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = SpidWebViewClient()
            // The provider's uri is appended to the request address exactly as it is, with no
            // separator added.
            loadUrl(config.authnRequestUrl + idp.uri)
        }

    /** Ends the sign-in when the return page has loaded. */
    inner class SpidWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The return address is matched only up to its '?', so the return page ends the
            // sign-in whatever query it loads with.
            if (url != null && url.startsWith(config.returnUrl.substringBefore('?'))) {
                val cookie = CookieManager.getInstance().getCookie(url)
                // Reaching the return page with no cookies counts as a configuration error.
                if (cookie.isNullOrEmpty()) {
                    notifyResult(SpidResult(SpidResult.SpidEvent.SPID_CONFIG_ERROR))
                } else {
                    // Only name=value pairs are kept: "a=1; b=2; x" gives ["a=1", "b=2"].
                    val cookies = cookie.split(";").map { it.trim() }.filter { it.contains('=') }
                    notifyResult(SpidResult(SpidResult.SpidEvent.SUCCESS, SpidResponse(cookies)))
                }
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Subresource failures are ignored; only a failed page load, or an error with no
            // request, ends the sign-in.
            if (request == null || request.isForMainFrame) {
                notifyResult(SpidResult(SpidResult.SpidEvent.NETWORK_ERROR))
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back ends the sign-in from the list and from the WebView alike, instead of going back
        // through the provider's pages.
        notifyResult(SpidResult(SpidResult.SpidEvent.USER_CANCELLED))
    }

    override fun onDestroy() {
        handler.removeCallbacks(timeout)
        super.onDestroy()
    }

    fun notifyResult(result: SpidResult) {
        // A second outcome is dropped, for example an error that arrives after the return page has
        // already ended the sign-in.
        if (isFinishing) return
        handler.removeCallbacks(timeout)
        // Only a cancel gives RESULT_CANCELED; errors and the timeout go out as RESULT_OK, with
        // their event in the extra.
        val code = if (result.spidEvent == SpidResult.SpidEvent.USER_CANCELLED) Activity.RESULT_CANCELED else Activity.RESULT_OK
        setResult(code, Intent().putExtra(EXTRA_SPID_RESULT, result))
        finish()
    }

    companion object {
        const val EXTRA_IDP_LIST = "EXTRA_IDP_LIST"
        const val EXTRA_SPID_CONFIG = "EXTRA_SPID_CONFIG"
        const val EXTRA_SPID_RESULT = "EXTRA_SPID_RESULT"
    }
}

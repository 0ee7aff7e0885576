package it.inps.mobile.app.home.activity.login

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.core.CieCancelAction
import app.core.PortalWebViewClient
import it.inps.mobile.app.servizi.activity.R
import it.inps.sirio.theme.SirioTheme

/**
 * The CIE sign-in: the portal's CIE page in a WebView driven by [PortalWebViewClient] (mode 0),
 * which hands the CIE ID app's links to it and closes the screen once the portal's access page
 * is reached. The CIE ID app's answer (an URL to go on with, or a failure) comes back here.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CieScreen(activity: CieActivity) {
    val urlState = remember { mutableStateOf(activity.getString(R.string.cie_auth_request_url)) }
    val missingAppState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val next = result.data?.getStringExtra("URL")
        if (result.resultCode == Activity.RESULT_OK && !next.isNullOrEmpty()) urlState.value = next
        else if (result.resultCode == Activity.RESULT_CANCELED) errorState.value = true
    }
    SirioTheme(darkTheme = false) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = PortalWebViewClient(activity, launcher, missingAppState, errorState)
                }
            },
            // Loads each URL once: the first page, then the one the CIE ID app hands back.
            update = { webView -> if (webView.tag != urlState.value) { webView.tag = urlState.value; webView.loadUrl(urlState.value) } },
            modifier = Modifier.fillMaxSize(),
        )
        if (missingAppState.value || errorState.value) {
            AlertDialog(
                onDismissRequest = { CieCancelAction(activity, errorState, 0).invoke() },
                title = { Text(stringResource(R.string.attenzione)) },
                text = { Text(stringResource(if (missingAppState.value) R.string.cie_no_cieid_app else R.string.msg_errore_generico)) },
                confirmButton = { TextButton(onClick = { CieCancelAction(activity, errorState, 0).invoke() }) { Text(stringResource(R.string.chiudi)) } },
            )
        }
    }
}

/*
 * Acts as the WebView callback handler for three screens, and the constructor used picks which
 * one: a login screen (mode 0) and two payment screens (modes 1 and 2). In mode 0, every finished
 * page feeds its cookies into the activity's map. When the login landing page is reached, that map
 * is written to preferences and to a background save task, and the activity closes with RESULT_OK.
 * Certain URLs are handed to an external app, and errors switch Compose state flags to true. In
 * modes 1 and 2, a progress dialog is shown when a page starts and dismissed when it finishes.
 * Result and receipt URLs are intercepted by stopping the load, showing a placeholder page and
 * starting a result task or fragment. The four Object fields hold different kinds of value per
 * mode, so every callback switches on mode before casting them.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import kotlin.text.StringsKt;

import kotlin.Unit;

import timber.log.Timber;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import it.inps.mobile.app.home.activity.login.CieActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.pagamentorrr.activity.PagamentiRRRActivity;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class PortalWebViewClient extends WebViewClient {
    // 0: CIE login, 1: payment detail page, 2: receipt page
    public final int mode;
    /**
     * Holds the CieActivity in mode 0 and the alert title string in modes 1 and 2; callbacks cast
     * it according to mode.
     */
    public final Object context;
    /**
     * Holds the ActivityResultLauncher in mode 0 and the connection-error message in modes 1 and
     * 2, which only onReceivedError shows.
     */
    public final Object auxiliary;
    /**
     * Holds the state raised when the external app is missing in mode 0, and the exit message
     * shown for the KO receipt URL in modes 1 and 2.
     */
    public final Object secondary;
    /**
     * Holds the error state in mode 0 and the owning fragment in modes 1 and 2.
     */
    public final Object owner;

    /**
     * Login-mode constructor; the callbacks in this class only ever set the two MutableState
     * arguments to true.
     */
    public PortalWebViewClient(CieActivity cieActivity, ActivityResultLauncher launcher, MutableState missingAppState, MutableState errorState) {
        this.mode = 0;
        this.context = cieActivity;
        this.auxiliary = launcher;
        this.secondary = missingAppState;
        this.owner = errorState;
    }

    /**
     * Payment-detail constructor; the three strings are resolved once here through
     * Fragment.getString, so the fragment must already be attached to a context.
     */
    public PortalWebViewClient(PagamentiDettaglioFragment pagamentiDettaglioFragment) {
        this.mode = 1;
        this.owner = pagamentiDettaglioFragment;
        String title = pagamentiDettaglioFragment.getString(R.string.pagamentild_attenzione_);
        this.context = title;
        String errorMessage = pagamentiDettaglioFragment.getString(R.string.pagamentild_si_verificato_errore_transazione_annullata_verifica_connessione);
        this.auxiliary = errorMessage;
        String exitMessage = pagamentiDettaglioFragment.getString(R.string.pagamentild_stai_per_uscire_dal_pos_virtuale);
        this.secondary = exitMessage;
    }

    /**
     * Receipt constructor; it mirrors the payment-detail one but reads the pagamentirrr strings
     * and leaves mode at 2, which every callback treats as the default branch.
     */
    public PortalWebViewClient(ReceiptWebViewFragment receiptWebViewFragment) {
        this.mode = 2;
        this.owner = receiptWebViewFragment;
        String title = receiptWebViewFragment.getString(R.string.pagamentirrr_attenzione_esclamativo);
        this.context = title;
        String errorMessage = receiptWebViewFragment.getString(R.string.pagamentirrr_si_verificato_errore_transazione_annullata_verifica_connessione);
        this.auxiliary = errorMessage;
        String exitMessage = receiptWebViewFragment.getString(R.string.pagamentirrr_stai_per_uscire_dal_pos_virtuale);
        this.secondary = exitMessage;
    }

    /**
     * Mode 0 collects cookies and may complete the login; modes 1 and 2 only dismiss the progress
     * dialog that onPageStarted opened.
     */
    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        String errorDetail;
        int currentMode = this.mode;
        Object ownerValue = this.owner;
        switch (currentMode) {
            case 0:
                super.onPageFinished(webView, url);
                CieActivity activity = (CieActivity) this.context;
                // A null URL skips cookie handling entirely and closes the activity without
                // setting a result.
                if (url != null) {
                    CookieManager.getInstance().getCookie(url);
                    String cookie = CookieManager.getInstance().getCookie(url);
                    // The map belongs to the activity, so it accumulates across every finished
                    // page, and a later cookie with the same name overwrites the earlier value.
                    HashMap map = activity.getDataMap();
                    String tag = activity.TAG;
                    if (cookie != null) {
                        // The cookie header is split on ";", so "a=1; b=" yields the parts "a=1"
                        // and " b=".
                        Iterator it = StringsKt.split((CharSequence) cookie, new String[]{";"}, false, 0).iterator();
                        while (it.hasNext()) {
                            String cookiePart = (String) it.next();
                            try {
                                // The limit of 2 keeps values that contain "=" whole. A part
                                // without "=" makes get(1) throw, which the catch below logs. For
                                // " b=" the trimmed value is "", so the cookie is skipped. The
                                // stored key comes from an unlimited split and is not trimmed, so
                                // it keeps the leading space, as in " a".
                                String value = StringsKt.trim((CharSequence) StringsKt.split((CharSequence) cookiePart, new String[]{"="}, false, 2).get(1)).toString();
                                if (!value.equals("")) {
                                    map.put(StringsKt.split((CharSequence) cookiePart, new String[]{"="}, false, 0).get(0), StringsKt.split((CharSequence) cookiePart, new String[]{"="}, false, 2).get(1));
                                }
                            } catch (Exception e) {
                                Log.e(tag, "errore 2", e);
                                Timber.Tree logger2 = Timber.Forest;
                                // The log entry is tagged with the activity tag plus
                                // "/addCookies", and the exception's localized message is used as
                                // detail, or "" when there is none.
                                String screen = (tag + "/addCookies");
                                String localizedMessage = e.getLocalizedMessage();
                                if (localizedMessage != null) {
                                    errorDetail = localizedMessage.toString();
                                    if (errorDetail == null) {
                                        errorDetail = "";
                                    }
                                } else {
                                    errorDetail = "";
                                }
                                logger2.e(e, LogEntry.build(screen, null, null, errorDetail));
                                // A failing cookie part is skipped, and the remaining parts are
                                // still processed.
                                continue;
                            }
                        }
                        Log.d(tag, "URL pagefinished -> " + url);
                        // The case-insensitive prefix check (third argument true) makes the
                        // backend's mobile-access page the signal that login succeeded.
                        if (StringsKt.startsWith(url.toString(), activity.getString(R.string.backend_base_url) + "/PassiWeb/jsp/spid/accessoMobile.jsp", true)) {
                            ArrayList cookieList = new ArrayList();
                            Log.i(tag, "Metodo getCookiesList()");
                            Iterator keyIterator = map.keySet().iterator();
                            while (keyIterator.hasNext()) {
                                String key = (String) keyIterator.next();
                                // The map's iteration order is not defined, so the order of
                                // cookies in the saved string can vary between runs.
                                cookieList.add(key + "=" + ((String) map.get(key)));
                            }
                            // Builds "k1=v1;k2=v2;" with a trailing ";". The empty last entry that
                            // the split below produces is dropped by the size check.
                            StringBuilder sb = new StringBuilder();
                            SharedPreferences preferences = PreferencesHelper.getPreferences(activity, "Impostazioni");
                            SharedPreferences.Editor editor = preferences.edit();
                            Iterator cookieIterator = cookieList.iterator();
                            while (cookieIterator.hasNext()) {
                                sb.append((String) cookieIterator.next());
                                sb.append(";");
                            }
                            // The joined string goes into the "Impostazioni" preferences under
                            // KEY_COOKIE, but it is only written by the commit further down.
                            editor.putString("KEY_COOKIE", sb.toString());
                            ArrayList cookies = new ArrayList();
                            List cookieEntries = StringsKt.split((CharSequence) sb, new String[]{";"}, false, 0);
                            int size = cookieEntries.size();
                            for (int index = 0; index < size; index++) {
                                List keyValue = StringsKt.split((CharSequence) cookieEntries.get(index), new String[]{"="}, false, 2);
                                if (keyValue.size() > 1) {
                                    Object companion = Cookie.Companion;
                                    // Names and values are trimmed here, so keys that kept a
                                    // leading space in the map become plain names in the ktor
                                    // cookies.
                                    String name = StringsKt.trim((CharSequence) (String) keyValue.get(0)).toString();
                                    String cookieValue = StringsKt.trim((CharSequence) (String) keyValue.get(1)).toString();
                                    CookieEncoding cookieEncoding = CookieEncoding.RAW;
                                    Cookie parsedCookie = new Cookie(name, cookieValue, cookieEncoding, null, null, null, null, false, false, MapsKt.emptyMap());
                                    // Deduplication relies on Cookie equality across all of its
                                    // fields, so two keys that become equal after trimming, with
                                    // equal values, produce one cookie.
                                    if (!cookies.contains(parsedCookie)) {
                                        cookies.add(parsedCookie);
                                    }
                                }
                            }
                            // The save runs in the activity's lifecycle scope, so its lifetime is
                            // tied to the activity that is finished a few lines below.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (Object) new SaveCookiesTask(activity, cookies, null));
                            // commit writes synchronously and reports success. The activity
                            // returns RESULT_OK and finishes only when the write succeeded;
                            // otherwise it stays on the page.
                            boolean committed = editor.commit();
                            Log.d(tag, "Cookies salvati: " + committed);
                            Timber.i(LogEntry.build((tag + "/saveCookies"), null, null, null));
                            if (committed) {
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        }
                        // Only pages that produced a cookie header reach this log, because it sits
                        // inside the cookie null check.
                        Timber.i(LogEntry.build((tag + "/webViewClientObject/onPageFinished"), url, null, null));
                    }
                    return;
                }
                activity.finish();
                return;
            // Dismissing only a dialog that is showing avoids dismissing one that the user or a
            // previous callback already closed.
            case 1:
                Log.i("InpsMobile", "finish - " + url);
                PagamentiDettaglioFragment pagamentiDettaglioFragment = (PagamentiDettaglioFragment) ownerValue;
                Dialog dialog = pagamentiDettaglioFragment.getProgressDialog();
                if (dialog.isShowing()) {
                    Dialog dialog2 = pagamentiDettaglioFragment.getProgressDialog();
                    dialog2.dismiss();
                }
                super.onPageFinished(webView, url);
                return;
            // Mode 2 does the same as mode 1 but reads the fragment's progressDialog field
            // directly.
            default:
                Log.i("InpsMobile", "finish - " + url);
                ReceiptWebViewFragment receiptWebViewFragment = (ReceiptWebViewFragment) ownerValue;
                Dialog dialog3 = receiptWebViewFragment.progressDialog;
                if (dialog3.isShowing()) {
                    Dialog dialog4 = receiptWebViewFragment.progressDialog;
                    dialog4.dismiss();
                }
                super.onPageFinished(webView, url);
                return;
        }
    }

    /**
     * Modes 1 and 2 rewrite the URL, open a progress dialog and intercept the result and receipt
     * prefixes; mode 0 passes straight to the superclass.
     */
    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        int currentMode = this.mode;
        Object title = this.context;
        Object exitMessage = this.secondary;
        switch (currentMode) {
            case 1:
                Log.v("InpsMobile", "start ".concat(url));
                PagamentiDettaglioFragment pagamentiDettaglioFragment = (PagamentiDettaglioFragment) this.owner;
                // Every literal "null" in the URL is replaced by the KO key before the prefix
                // checks, so a URL that is exactly "null" becomes the KO key and takes the KO
                // branch.
                String pageUrl = StringsKt.replace(url, "null", pagamentiDettaglioFragment.getRicevutaKoKey(), false);
                Dialog dialog = pagamentiDettaglioFragment.getProgressDialog();
                // A new dialog is shown only when none is showing, so a chain of redirects reuses
                // one dialog.
                if (dialog == null || !dialog.isShowing()) {
                    pagamentiDettaglioFragment.setProgressDialog(ProgressDialog.show(pagamentiDettaglioFragment.getActivity(), "", pagamentiDettaglioFragment.getString(R.string.pagamentild_caricamento), true));
                }
                // This check is separate from the if/else chain below. A URL that also starts with
                // the OK key starts a second PaymentResultTask, and setSecondTask keeps the later
                // one. An ESITO URL matching neither key still reaches super.onPageStarted.
                if (StringsKt.startsWith(pageUrl, pagamentiDettaglioFragment.getEsitoKey(), false)) {
                    Log.d(pagamentiDettaglioFragment.getLogTag(), "URL contiene ESITO");
                    pagamentiDettaglioFragment.setSecondTask(new PaymentResultTask(pagamentiDettaglioFragment, pageUrl).execute(new Unit[0]));
                    if (webView != null) {
                        webView.stopLoading();
                    }
                    if (webView != null) {
                        // Stopping the load and then loading inline HTML replaces the result page
                        // with a loading placeholder while the task runs.
                        webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>", "text/html", "utf-16");
                    }
                }
                if (StringsKt.startsWith(pageUrl, pagamentiDettaglioFragment.getRicevutaOkKey(), false)) {
                    pagamentiDettaglioFragment.setSecondTask(new PaymentResultTask(pagamentiDettaglioFragment, pageUrl).execute(new Unit[0]));
                    if (webView != null) {
                        webView.stopLoading();
                    }
                    if (webView != null) {
                        webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>", "text/html", "utf-16");
                    }
                } else if (StringsKt.startsWith(pageUrl, pagamentiDettaglioFragment.getRicevutaKoKey(), false)) {
                    if (webView != null) {
                        webView.stopLoading();
                    }
                    if (webView != null) {
                        webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>", "text/html", "utf-16");
                    }
                    // On the KO URL the user sees the exit title and message, and the handling of
                    // the Ok button is left to DialogClickListener with the argument 5.
                    new AlertDialog.Builder(pagamentiDettaglioFragment.getActivity()).setTitle((String) title).setMessage((String) exitMessage).setPositiveButton("Ok", new DialogClickListener(pagamentiDettaglioFragment, 5)).show();
                } else {
                    // The superclass receives the rewritten URL, not the one the WebView reported.
                    super.onPageStarted(webView, pageUrl, bitmap);
                }
                break;
            case 2:
                Log.v("InpsMobile", "start ".concat(url));
                ReceiptWebViewFragment receiptWebViewFragment = (ReceiptWebViewFragment) this.owner;
                // The same "null"-to-KO-key rewrite as in mode 1 is applied, using the fragment's
                // fields.
                String receiptUrl = StringsKt.replace(url, "null", receiptWebViewFragment.ricevutaKoKey, false);
                Dialog dialog2 = receiptWebViewFragment.progressDialog;
                String esitoEndpoint = "";
                if (dialog2 == null || !dialog2.isShowing()) {
                    receiptWebViewFragment.progressDialog = ProgressDialog.show(receiptWebViewFragment.getActivity(), "", receiptWebViewFragment.getString(R.string.pagamentirrr_caricamento), true);
                }
                String ricevutaOkKey = receiptWebViewFragment.ricevutaOkKey;
                // start is the offset where the next part begins while the URL is split on
                // "idSessione=".
                int start = 0;
                if (StringsKt.startsWith(receiptUrl, ricevutaOkKey, false)) {
                    // The session id is the last part of the URL after "idSessione="
                    Pattern pattern = Pattern.compile("idSessione=");
                    // A limit of 0 means there is no cap on the number of parts produced.
                    StringsKt.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(receiptUrl);
                    List parts;
                    if (!matcher.find()) {
                        // Without the marker the list holds the whole URL, so the whole URL
                        // becomes the session id.
                        parts = CollectionsKt.listOf(receiptUrl.toString());
                    } else {
                        ArrayList partList = new ArrayList<>(10);
                        do {
                            // For "a?idSessione=b&c=d" the parts are "a?" and "b&c=d", so the id
                            // taken below also keeps any parameters that follow.
                            partList.add(receiptUrl.subSequence(start, matcher.start()).toString()); start = matcher.end();
                        } while (matcher.find());
                        partList.add(receiptUrl.subSequence(start, receiptUrl.length()).toString());
                        parts = partList;
                    }
                    String idOrderSessione = (String) parts.get(parts.size() - 1);
                    // When the fragment has no listener, no result fragment is shown, but the
                    // placeholder below is still loaded.
                    Object markerSpec = receiptWebViewFragment.listener;
                    if (markerSpec != null) {
                        PagamentiRRRActivity pagamentiRRRActivity = (PagamentiRRRActivity) markerSpec;
                        new ActivityHolder(pagamentiRRRActivity);
                        String ricevutaEndpoint;
                        FileInputStream utilEndpoint;
                        try {
                            // The properties file is opened once per key. A failure in either read
                            // leaves only that endpoint as "".
                            utilEndpoint = pagamentiRRRActivity.openFileInput("endpoint.properties");
                            Properties properties = new Properties();
                            properties.load(utilEndpoint);
                            utilEndpoint.close();
                            ricevutaEndpoint = properties.getProperty("endpoint_pagamenti_ricevuta_pagamento");
                            if (ricevutaEndpoint == null) {
                                ricevutaEndpoint = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ricevutaEndpoint = "";
                        }
                        try {
                            utilEndpoint = pagamentiRRRActivity.openFileInput("endpoint.properties");
                            Properties properties2 = new Properties();
                            properties2.load(utilEndpoint);
                            utilEndpoint.close();
                            String property2 = properties2.getProperty("endpoint_pagamenti_esito_pagamento");
                            if (property2 != null) {
                                esitoEndpoint = property2;
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // The result fragment receives both endpoints, the activity's cookie and
                        // source portal, an app version string and the session id parsed above.
                        String sessionCookie = pagamentiRRRActivity.getCookie();
                        String srcPortal = pagamentiRRRActivity.getSrcPortal();
                        PagamentoResultFragment pagamentoResultFragment = new PagamentoResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_ENDPOINT_1", ricevutaEndpoint);
                        bundle.putString("KEY_ENDPOINT", esitoEndpoint);
                        bundle.putString("KEY_Cookie", sessionCookie);
                        bundle.putString("KEY_SRC_PORTAL", srcPortal);
                        bundle.putString("KEY_VERSIONE_APP", "4.1.3");
                        bundle.putString("KEY_ID_SESSIONE", idOrderSessione);
                        pagamentoResultFragment.setArguments(bundle);
                        FragmentManager fragmentManager = pagamentiRRRActivity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // The result fragment replaces the content of R.id.frame and is added to
                        // the back stack, so Back returns to the previous fragment.
                        transaction.replace(R.id.frame, pagamentoResultFragment, null);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                    // After the hand-off the WebView stops and shows the loading placeholder
                    // instead of the receipt page.
                    webView.stopLoading();
                    webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>", "text/html", "utf-16");
                } else if (StringsKt.startsWith(receiptUrl, receiptWebViewFragment.ricevutaKoKey, false)) {
                    webView.stopLoading();
                    webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>", "text/html", "utf-16");
                    // The KO URL shows the exit alert, and its Ok button is handled by
                    // PaymentClickListener with the argument 2.
                    new AlertDialog.Builder(receiptWebViewFragment.getActivity()).setTitle((String) title).setMessage((String) exitMessage).setPositiveButton("Ok", new PaymentClickListener(receiptWebViewFragment, 2)).create().show();
                } else {
                    // Any other URL continues with the rewritten address.
                    super.onPageStarted(webView, receiptUrl, bitmap);
                }
                break;
            default:
                // Mode 0 does no start-time handling; its logic runs in onPageFinished and
                // shouldOverrideUrlLoading.
                super.onPageStarted(webView, url, bitmap);
                break;
        }
    }

    /**
     * The superclass's default cancels the certificate request. Mode 0 also logs the current URL
     * and raises the error state so the Compose UI can react.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        switch (this.mode) {
            case 0:
                super.onReceivedClientCertRequest(webView, clientCertRequest);
                Timber.Tree logger2 = Timber.Forest;
                CieActivity activity = (CieActivity) this.context;
                logger2.i(LogEntry.build((activity.TAG + "/webViewClientObject/onReceivedClientCertRequest"), String.valueOf(webView != null ? webView.getUrl() : null), null, null));
                ((MutableState) this.owner).setValue(Boolean.TRUE);
                break;
            default:
                super.onReceivedClientCertRequest(webView, clientCertRequest);
                break;
        }
    }

    /**
     * Mode 0 logs the failure and raises the error state. Modes 1 and 2 replace the page with a
     * service-unavailable message and show an alert built from the title and the connection-error
     * message.
     */
    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        int currentMode = this.mode;
        Object contextValue = this.context;
        Object ownerValue = this.owner;
        switch (currentMode) {
            case 0:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                CieActivity activity = (CieActivity) contextValue;
                Log.e(activity.TAG, "onReceivedError() errorCode -> " + errorCode + "; description -> " + description);
                Timber.Tree logger2 = Timber.Forest;
                String screen = (activity.TAG + "/webViewClientObject/onReceivedError");
                String endpoint = String.valueOf(failingUrl);
                String response = String.valueOf(errorCode);
                String exception = String.valueOf(description);
                // The log line uses the "screen;…|endpoint;…|response;…|exception;…" layout, with
                // the failing URL, error code and description converted through String.valueOf so
                // null becomes "null".
                logger2.e(("screen;" + screen + "|endpoint;" + endpoint + "|response;") + response + "|exception;" + exception);
                ((MutableState) ownerValue).setValue(Boolean.TRUE);
                break;
            case 1:
                webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Il servizio non &egrave; al momento disponibile.<br/><br/>Controlla la tua connessione a internet e riprova.</b></html>", "text/html", "utf-16");
                // The Ok button is handled by DialogButtonListener with the argument 7; mode 2
                // below uses 12.
                AlertDialog errorDialog = new AlertDialog.Builder(((PagamentiDettaglioFragment) ownerValue).getActivity()).setTitle((String) contextValue).setMessage((String) this.auxiliary).setPositiveButton("Ok", new DialogButtonListener(7)).create();
                Log.i("InpsMobile", "error request..");
                errorDialog.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
            default:
                webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Il servizio non &egrave; al momento disponibile.<br/><br/>Controlla la tua connessione a internet e riprova.</b></html>", "text/html", "utf-16");
                AlertDialog errorDialog2 = new AlertDialog.Builder(((ReceiptWebViewFragment) ownerValue).getActivity()).setTitle((String) contextValue).setMessage((String) this.auxiliary).setPositiveButton("Ok", new DialogButtonListener(12)).create();
                Log.i("InpsMobile", "error request..");
                errorDialog2.show();
                super.onReceivedError(webView, errorCode, description, failingUrl);
                break;
        }
    }

    /**
     * The superclass's default cancels the load through the handler. Mode 0 also logs the SSL
     * error with the current URL and raises the error state.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 0:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                CieActivity activity = (CieActivity) this.context;
                Log.e(activity.TAG, "onReceivedSslError() error -> " + sslError);
                Timber.e(LogEntry.build((activity.TAG + "/webViewClientObject/onReceivedSslError"), String.valueOf(webView != null ? webView.getUrl() : null), null, String.valueOf(sslError)));
                ((MutableState) this.owner).setValue(Boolean.TRUE);
                break;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                break;
        }
    }

    /**
     * Returning true tells the WebView that this class handled the URL; calling super lets the
     * WebView load it.
     */
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int currentMode = this.mode;
        Object contextValue = this.context;
        Object ownerValue = this.owner;
        switch (currentMode) {
            case 0:
                CieActivity activity = (CieActivity) contextValue;
                Log.d(activity.TAG, "URL shouldOverrideUrlLoading -> " + url);
                if (url != null) {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) this.auxiliary;
                    MutableState errorState = (MutableState) ownerValue;
                    StringsKt.startsWith(url, "https://www.inps.it/myinps/default.aspx", false);
                    // The checks are case-sensitive prefix matches on "OpenApp", "login/livello1"
                    // and "login/livello2"; any other URL is logged and loaded normally.
                    if (StringsKt.startsWith(url, "OpenApp", false) || StringsKt.startsWith(url, "login/livello1", false) || StringsKt.startsWith(url, "login/livello2", false)) {
                        try {
                            // Hands the login over to the CIE ID app
                            Intent intent = new Intent();
                            // The intent names an explicit component in another app's package, and
                            // launching through the launcher sends the result back to the
                            // activity's registered callback.
                            intent.setClassName("it.ipzs.cieid", "it.ipzs.cieid.BaseActivity");
                            Uri data = Uri.parse(url);
                            intent.setData(data);
                            intent.setAction("android.intent.action.VIEW");
                            launcher.launch(intent);
                            return true;
                        } catch (ActivityNotFoundException notFound) {
                            ((MutableState) this.secondary).setValue(Boolean.TRUE);
                            return true;
                        } catch (Exception launchError) {
                            try {
                                errorState.setValue(Boolean.TRUE);
                            } catch (Exception stateError) {
                                Toast.makeText(activity, activity.getString(R.string.msg_errore_generico), Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        }
                    }
                    // Only URLs that were not handed off reach this log.
                    Timber.i(LogEntry.build((activity.TAG + "/webViewClientObject/shouldOverrideUrlLoading"), url, null, null));
                }
                // A null URL skips all checks and goes straight to the superclass.
                return super.shouldOverrideUrlLoading(webView, url);
            case 1:
                Log.i("InpsMobile", "override url loading - " + url);
                PagamentiDettaglioFragment pagamentiDettaglioFragment = (PagamentiDettaglioFragment) ownerValue;
                // This repeats the ESITO handling in onPageStarted, so a change to the key or the
                // task needs the same change there. After the placeholder is loaded, the WebView
                // does not go on to the URL, so onPageStarted does not confirm it again.
                if (StringsKt.startsWith(url, pagamentiDettaglioFragment.getEsitoKey(), false)) {
                    Log.d(pagamentiDettaglioFragment.getLogTag(), "URL contiene ESITO");
                    pagamentiDettaglioFragment.setSecondTask(new PaymentResultTask(pagamentiDettaglioFragment, url).execute(new Unit[0]));
                    webView.stopLoading();
                    webView.loadData("<html><b><br/><br/><br/><br/><br/><br/>Caricamento in corso...<br/></html>", "text/html", "utf-16");
                    return true;
                }
                // Any URL outside the ESITO prefix is left to the WebView.
                return super.shouldOverrideUrlLoading(webView, url);
            default:
                Log.i("InpsMobile", "override url loading - " + url);
                // Mode 2 never intercepts here; its receipt URLs are caught only in onPageStarted.
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}

/*
 * Sends one form POST to a service gateway on a background thread, parses the XML reply with a
 * handler chosen by type, and publishes the outcome into the owning view model's state.
 * onPreExecute sets isLoading and installs a fresh handler. doInBackground posts and parses into
 * that handler, recording the outcome in flag fields. onPostExecute turns those flags and the
 * handler's collected data into a new state. The flags, response, handler and segnalazione are
 * fields shared across callbacks, and they rely on AsyncTask running onPreExecute, then
 * doInBackground, then onPostExecute or onCancelled, in that order.
 */
package app.core

import android.os.AsyncTask
import android.util.Log
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.servizi.webcrm.model.Motivazione
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica
import it.inps.mobile.app.servizi.webcrm.model.Topic
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaViewModel
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaMotivazioneViewModel
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import kotlinx.coroutines.launch
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

/**
 * Runs one service call whose view model, request method, XML handler and result fields all depend
 * on type. Type 0 uses DettaglioRichiestaViewModel and type 1 uses WebCrmViewModel. Type 2 uses
 * NuovaRichiestaMotivazioneViewModel with metodo and XmlResponseHandler. Any other type uses
 * NuovaRichiestaMotivazioneViewModel with metodoRiferimentoPratica and MultiTagSaxHandler. Every callback casts viewModel
 * by type, so a type that doesn't match the view model's class throws ClassCastException.
 */
class ServiceCallTask : AsyncTask<Unit, Unit, Unit> {
    /**
     * Stored as the base ViewModel type. Each callback casts it to the class that type selects
     * before reading its URL, service names or tag.
     */
    val viewModel: ViewModel
    // Chooses the authenticated service name over the anonymous one
    val authenticated: Boolean
    /**
     * Set when the normal handler rejects the reply and it is reparsed as a segnalazione.
     * onPostExecute honours it only if hasError and sessionExpired are both false.
     */
    var hasSegnalazione = false
    /**
     * Set by an IOException, by any other unexpected Exception, or by a failed fallback parse.
     * onPostExecute tests it first, so it outranks the other two flags.
     */
    var hasError = false
    /**
     * Set only when a SessionExpiredException escapes the post or parse. The outcome is then
     * reported as an expired session rather than as an error.
     */
    var sessionExpired = false
    /**
     * onPreExecute replaces this with the class that doInBackground and onPostExecute cast to. For
     * a NuovaRichiestaMotivazioneViewModel type other than 2 or 3, the constructor's
     * XmlResponseHandler is swapped there for a MultiTagSaxHandler.
     */
    var handler: DefaultHandler
    /**
     * Starts as an empty Segnalazione and is replaced only by the fallback parse after a
     * SAXException. Its descrizione becomes the message shown when hasSegnalazione wins.
     */
    var segnalazione: Segnalazione
    /**
     * Holds the raw reply body, which the fallback parse reuses. It is reset to an empty string on
     * IOException or a generic failure, and stays null if the post throws SessionExpiredException
     * before returning.
     */
    var response: String? = null
    /**
     * The first two constructors fix this at 0 and 1. The third takes it from the caller: 2 means
     * the motivazioni request, and any other value takes the riferimenti pratica path.
     */
    val type: Int

    /**
     * Each branch checks isCancelled before posting and again before parsing, so a cancel during
     * the network call skips the parse and leaves the handler unfilled.
     */
    override fun doInBackground(vararg params: Unit): Unit {
        when (type) {
            0 -> {
                // also returns the receiver, and that return value is ignored. return@also only
                // exits the lambda, which ends the background work early with all flags still
                // false.
                viewModel.also { result -> result as DettaglioRichiestaViewModel
                    Log.d(result.tag, "doInBackground")
                    try {
                        if (isCancelled) {
                            return@also
                        }
                        // The authenticated service name is used when the constructor flag is
                        // true, otherwise the no-auth variant. Either way the same URL and cookies
                        // are sent.
                        var service: String = if (authenticated) result.servizio else result.servizioNoAuth
                        val hashMap = HashMap<String, String>()
                        hashMap.put("Servizio", service)
                        hashMap.put("Metodo", result.metodo)
                        // Packs two key;value pairs joined by a pipe. For example, rowId 42 and
                        // requestType A produce rowId;42|type;A.
                        hashMap.put("Parametri", "rowId;" + result.rowId + "|type;" + result.requestType)
                        response = InpsHttpClient.postForm(result.urlSgw, hashMap, result.cookies, "4.1.3", "")
                        if (isCancelled) {
                            return@also
                        }
                        // On success the parsed detail stays inside the handler. onPostExecute
                        // reads it back from currentDettagliRichiesta.
                        InpsHttpClient.parseXml(response, handler as SegnalazioneXmlHandler)
                    } catch (e: IOException) {
                        response = ""
                        hasError = true
                        Log.e(result.tag, "IOException", e)
                    } catch (e: SAXException) {
                        hasSegnalazione = true
                        try {
                            val segnalazioneHandler = SegnalazioneHandler()
                            InpsHttpClient.parseXml(response, segnalazioneHandler)
                            segnalazione = segnalazioneHandler.segnalazione
                        } catch (fallbackError: Exception) {
                            hasError = true
                            Log.e(result.tag, "Exception1", fallbackError)
                        }
                        Log.e(result.tag, "SAXException", e)
                    } catch (expired: SessionExpiredException) {
                        sessionExpired = true
                        Log.e(result.tag, "SessioneUtenteTerminataException")
                    } catch (e: Exception) {
                        response = ""
                        hasError = true
                        Log.e(result.tag, "Exception", e)
                    }
                }
            }
            1 -> {
                // Same flow as branch 0, but it reads WebCrmViewModel's field names and sends
                // sessionKey in place of cookies.
                viewModel.also { result -> result as WebCrmViewModel
                    Log.d(result.className, "doInBackground")
                    try {
                        if (isCancelled) {
                            return@also
                        }
                        // Only Servizio and Metodo are sent here. Unlike branch 0, there is no
                        // Parametri entry.
                        response = InpsHttpClient.postForm(result.sgwUrl, java.util.HashMap<String, String>().apply {
                            this["Servizio"] = if (authenticated) result.serviceName else result.serviceNoAuthName
                            this["Metodo"] = result.methodName
                        }, result.sessionKey, "4.1.3", "")
                        if (isCancelled) {
                            return@also
                        }
                        // Topics gathered here are read from the handler's items in onPostExecute.
                        InpsHttpClient.parseXml(response, handler as ServiceXmlHandler)
                    } catch (e: IOException) {
                        response = ""
                        hasError = true
                        Log.e(result.className, "IOException", e)
                    } catch (e: SAXException) {
                        hasSegnalazione = true
                        try {
                            val segnalazioneHandler = SegnalazioneHandler()
                            InpsHttpClient.parseXml(response, segnalazioneHandler)
                            segnalazione = segnalazioneHandler.segnalazione
                        } catch (fallbackError: Exception) {
                            hasError = true
                            Log.e(result.className, "Exception1", fallbackError)
                        }
                        Log.e(result.className, "SAXException", e)
                    } catch (expired: SessionExpiredException) {
                        sessionExpired = true
                        Log.e(result.className, "SessioneUtenteTerminataException")
                    } catch (e: Exception) {
                        response = ""
                        hasError = true
                        Log.e(result.className, "Exception", e)
                    }
                }
            }
            2 -> {
                // Requests the list of motivazioni. The parsed entries end up in the
                // XmlResponseHandler's target.
                viewModel.also { result -> result as NuovaRichiestaMotivazioneViewModel
                    Log.d(result.tag, "doInBackground")
                    try {
                        if (isCancelled) {
                            return@also
                        }
                        response = InpsHttpClient.postForm(result.urlSgw, java.util.HashMap<String, String>().apply {
                            this["Servizio"] = if (authenticated) result.servizio else result.servizioNoAuth
                            this["Metodo"] = result.metodo
                        }, result.cookies, "4.1.3", "")
                        // In this branch a cancel after the post skips only the parse. Execution
                        // then continues to the next statement instead of returning.
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(response, handler as XmlResponseHandler)
                        }
                        result.viewModelScope.launch {
                        }
                    } catch (e: IOException) {
                        response = ""
                        hasError = true
                        Log.e(result.tag, "IOException", e)
                    } catch (e: SAXException) {
                        hasSegnalazione = true
                        try {
                            val segnalazioneHandler = SegnalazioneHandler()
                            InpsHttpClient.parseXml(response, segnalazioneHandler)
                            segnalazione = segnalazioneHandler.segnalazione
                        } catch (fallbackError: Exception) {
                            hasError = true
                            Log.e(result.tag, "Exception1", fallbackError)
                        }
                        Log.e(result.tag, "SAXException", e)
                    } catch (expired: SessionExpiredException) {
                        sessionExpired = true
                        Log.e(result.tag, "SessioneUtenteTerminataException")
                    } catch (e: Exception) {
                        response = ""
                        hasError = true
                        Log.e(result.tag, "Exception", e)
                    }
                }
            }
            else -> {
                // Reached for every NuovaRichiestaMotivazioneViewModel type except 2. It uses the
                // same URL, service names and cookies as branch 2, but a different method.
                viewModel.also { result -> result as NuovaRichiestaMotivazioneViewModel
                    Log.d(result.tag, "doInBackground")
                    try {
                        if (isCancelled) {
                            return@also
                        }
                        response = InpsHttpClient.postForm(result.urlSgw, java.util.HashMap<String, String>().apply {
                            this["Servizio"] = if (authenticated) result.servizio else result.servizioNoAuth
                            // This branch calls metodoRiferimentoPratica, and its results go to
                            // listaRiferimentiPratica.
                            this["Metodo"] = result.metodoRiferimentoPratica
                        }, result.cookies, "4.1.3", "")
                        if (isCancelled) {
                            return@also
                        }
                        // The handler's collection receives the RiferimentoPratica entries that
                        // onPostExecute copies into state.
                        InpsHttpClient.parseXml(response, handler as MultiTagSaxHandler)
                    } catch (e: IOException) {
                        response = ""
                        hasError = true
                        Log.e(result.tag, "IOException", e)
                    } catch (e: SAXException) {
                        hasSegnalazione = true
                        try {
                            val segnalazioneHandler = SegnalazioneHandler()
                            InpsHttpClient.parseXml(response, segnalazioneHandler)
                            segnalazione = segnalazioneHandler.segnalazione
                        } catch (fallbackError: Exception) {
                            hasError = true
                            Log.e(result.tag, "Exception1", fallbackError)
                        }
                        Log.e(result.tag, "SAXException", e)
                    } catch (expired: SessionExpiredException) {
                        sessionExpired = true
                        Log.e(result.tag, "SessioneUtenteTerminataException")
                    } catch (e: Exception) {
                        response = ""
                        hasError = true
                        Log.e(result.tag, "Exception", e)
                    }
                }
            }
        }
    }

    /**
     * Each branch only calls super and logs under the view model's tag. No state is touched, so
     * the isLoading = true set by onPreExecute is not cleared here.
     */
    override fun onCancelled() {
        when (type) {
            0 -> {
                super.onCancelled()
                Log.d((viewModel as DettaglioRichiestaViewModel).tag, "onCancelled")
            }
            1 -> {
                super.onCancelled()
                Log.d((viewModel as WebCrmViewModel).className, "onCancelled")
            }
            2 -> {
                super.onCancelled()
                Log.d((viewModel as NuovaRichiestaMotivazioneViewModel).tag, "onCancelled")
            }
            else -> {
                super.onCancelled()
                Log.d((viewModel as NuovaRichiestaMotivazioneViewModel).tag, "onCancelled")
            }
        }
    }

    /**
     * Flags are tested in the order hasError, sessionExpired, hasSegnalazione. For example, a
     * SAXException whose fallback parse also fails sets both hasSegnalazione and hasError, and the
     * generic error path is taken.
     */
    override fun onPostExecute(result: Unit) {
        when (type) {
            0 -> {
                super.onPostExecute(result)
                val dettaglioRichiestaViewModel = viewModel as DettaglioRichiestaViewModel
                Log.d(dettaglioRichiestaViewModel.tag, "onPostExecute")
                // context must be non-null here. Otherwise this throws before any state update,
                // leaving isLoading true.
                val context = dettaglioRichiestaViewModel.context!!
                if (hasError) {
                    dettaglioRichiestaViewModel.setState(dettaglioRichiestaViewModel.getState().copy(isLoading = false, dettaglioRichiesta = null, error = context.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true, isSessioneUtenteTerminata = false))
                } else if (sessionExpired) {
                    dettaglioRichiestaViewModel.setState(dettaglioRichiestaViewModel.getState().copy(isLoading = false, dettaglioRichiesta = null, error = context.getString(R.string.sessione_utente_terminata), isSegnalazione = false, isErroreGenerico = false, isSessioneUtenteTerminata = true))
                } else if (hasSegnalazione) {
                    dettaglioRichiestaViewModel.setState(dettaglioRichiestaViewModel.getState().copy(isLoading = false, dettaglioRichiesta = null, error = segnalazione.descrizione, isSegnalazione = true, isErroreGenerico = false, isSessioneUtenteTerminata = false))
                } else {
                    // Success path: a null currentDettagliRichiesta means the reply parsed but
                    // held no detail, and it is shown as the generic error. rowId and requestType
                    // are copied into state only when a detail is present.
                    val dettaglioRicerca = (handler as SegnalazioneXmlHandler).currentDettagliRichiesta
                    if (dettaglioRicerca != null) {
                        dettaglioRichiestaViewModel.setState(dettaglioRichiestaViewModel.getState().copy(isLoading = false, dettaglioRichiesta = dettaglioRicerca, rowId = dettaglioRichiestaViewModel.rowId, requestType = dettaglioRichiestaViewModel.requestType, error = null, isSegnalazione = false, isErroreGenerico = false, isSessioneUtenteTerminata = false))
                    } else {
                        dettaglioRichiestaViewModel.setState(dettaglioRichiestaViewModel.getState().copy(isLoading = false, dettaglioRichiesta = null, error = context.getString(R.string.msg_errore_generico), isSegnalazione = false, isErroreGenerico = true))
                    }
                }
            }
            1 -> {
                super.onPostExecute(result)
                val webCrmViewModel = viewModel as WebCrmViewModel
                Log.d(webCrmViewModel.className, "onPostExecute")
                // For this view model, the error and expired-session cases only clear isLoading,
                // and no message is set. Only a segnalazione supplies a message.
                val state = if (hasError) {
                    webCrmViewModel.getState().copy(isLoading = false)
                } else if (sessionExpired) {
                    webCrmViewModel.getState().copy(isLoading = false)
                } else if (hasSegnalazione) {
                    webCrmViewModel.getState().copy(isLoading = false, message = segnalazione.descrizione, isSegnalazione = true)
                } else {
                    val currentState = webCrmViewModel.getState()
                    val items = (handler as ServiceXmlHandler).items
                    // The handler's items are copied into a new ArrayList, so later changes to the
                    // handler's list do not reach the state. A null items leaves listaTopic null.
                    currentState.copy(isLoading = false, listaTopic = items?.let { ArrayList(it) as List<Topic> })
                }
                webCrmViewModel.setState(state)
            }
            2 -> {
                super.onPostExecute(result)
                val motivazioneViewModel = viewModel as NuovaRichiestaMotivazioneViewModel
                Log.d(motivazioneViewModel.tag, "onPostExecute")
                // Error and expired session both just stop loading. Only the segnalazione case
                // fills error, with its descrizione.
                if (hasError) {
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = false))
                } else if (sessionExpired) {
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = false))
                } else if (hasSegnalazione) {
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = false, error = segnalazione.descrizione))
                } else {
                    val state = motivazioneViewModel.getState()
                    // The handler's target is cast to a list of Motivazione without a check. A
                    // null target becomes an empty listaMotivazioni through the elvis, never null.
                    val arrayList = (handler as XmlResponseHandler).target as ArrayList<Motivazione>?
                    val list = arrayList?.let { ArrayList(it) }
                    // The copy is turned into a Compose snapshot state list, so UI reading
                    // listaMotivazioni sees it as observable state.
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, state.copy(isLoading = false, listaMotivazioni = list?.let { it.toMutableStateList() } ?: emptyList()))
                }
            }
            else -> {
                super.onPostExecute(result)
                val motivazioneViewModel = viewModel as NuovaRichiestaMotivazioneViewModel
                Log.d(motivazioneViewModel.tag, "onPostExecute")
                if (hasError) {
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = false))
                } else if (sessionExpired) {
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = false))
                } else if (hasSegnalazione) {
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = false, error = segnalazione.descrizione))
                } else {
                    val state = motivazioneViewModel.getState()
                    // Mirrors the branch above, but reads MultiTagSaxHandler.collection as
                    // RiferimentoPratica entries and writes them to listaRiferimentiPratica. A
                    // null collection becomes an empty list.
                    val arrayList = (handler as MultiTagSaxHandler).collection as ArrayList<RiferimentoPratica>?
                    val list = arrayList?.let { ArrayList(it) }
                    NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, state.copy(isLoading = false, listaRiferimentiPratica = list?.let { it.toMutableStateList() } ?: emptyList()))
                }
            }
        }
    }

    /**
     * This runs on the main thread before doInBackground. It shows loading and installs the
     * handler matching type, using 2 versus anything else for NuovaRichiestaMotivazioneViewModel.
     */
    override fun onPreExecute() {
        when (type) {
            0 -> {
                super.onPreExecute()
                Log.d((viewModel as DettaglioRichiestaViewModel).tag, "onPreExecute")
                val dettaglioRichiestaViewModel: DettaglioRichiestaViewModel = viewModel as DettaglioRichiestaViewModel
                dettaglioRichiestaViewModel.setState(dettaglioRichiestaViewModel.getState().copy(isLoading = true))
                // A new handler object per execution replaces the constructor's instance, so
                // parsing starts from a handler no earlier run has filled.
                handler = SegnalazioneXmlHandler()
            }
            1 -> {
                super.onPreExecute()
                Log.d((viewModel as WebCrmViewModel).className, "onPreExecute")
                val webCrmViewModel: WebCrmViewModel = viewModel as WebCrmViewModel
                webCrmViewModel.setState(webCrmViewModel.getState().copy(isLoading = true))
                // Branch 1 builds its state through setState on the view model itself. The
                // motivazione branches go through the static updateState.
                handler = ServiceXmlHandler(2)
            }
            2 -> {
                super.onPreExecute()
                Log.d((viewModel as NuovaRichiestaMotivazioneViewModel).tag, "onPreExecute")
                val motivazioneViewModel: NuovaRichiestaMotivazioneViewModel = viewModel as NuovaRichiestaMotivazioneViewModel
                NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = true))
                handler = XmlResponseHandler(4)
            }
            else -> {
                super.onPreExecute()
                Log.d((viewModel as NuovaRichiestaMotivazioneViewModel).tag, "onPreExecute")
                val motivazioneViewModel: NuovaRichiestaMotivazioneViewModel = viewModel as NuovaRichiestaMotivazioneViewModel
                NuovaRichiestaMotivazioneViewModel.updateState(motivazioneViewModel, motivazioneViewModel.getState().copy(isLoading = true))
                // Every type other than 2 gets MultiTagSaxHandler here, matching the casts in the
                // else branches of doInBackground and onPostExecute.
                handler = MultiTagSaxHandler(3)
            }
        }
    }

    /**
     * Fixes type at 0. handler and segnalazione are assigned so every non-null field is set before
     * AsyncTask runs; onPreExecute then installs a new handler.
     */
    constructor(viewModel: DettaglioRichiestaViewModel, flag: Boolean) : super() {
        type = 0
        this.viewModel = viewModel
        authenticated = flag
        handler = SegnalazioneXmlHandler()
        segnalazione = Segnalazione()
    }

    /**
     * Fixes type at 1 for WebCrmViewModel. The handler built here is replaced by an equal one in
     * onPreExecute.
     */
    constructor(viewModel: WebCrmViewModel, flag: Boolean) : super() {
        type = 1
        this.viewModel = viewModel
        authenticated = flag
        handler = ServiceXmlHandler(2)
        segnalazione = Segnalazione()
    }

    /**
     * type is used as given: 2 selects motivazioni, and every other value falls to the riferimenti
     * pratica branches. Here, only 3 gets MultiTagSaxHandler, and other values start with
     * XmlResponseHandler until onPreExecute replaces it.
     */
    constructor(viewModel: NuovaRichiestaMotivazioneViewModel, flag: Boolean, type: Int) : super() {
        this.type = type
        this.viewModel = viewModel
        authenticated = flag
        handler = if (type == 3) MultiTagSaxHandler(3) else XmlResponseHandler(4)
        segnalazione = Segnalazione()
    }

}

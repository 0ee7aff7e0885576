/*
 * Runs one of four background jobs on an AsyncTask: payment confirmation, a search form load, a
 * pension simulation and a request lookup. Each secondary constructor passes a type code to the
 * private primary constructor and fills the shared untyped fields with that job's inputs and XML
 * handlers. onPreExecute starts progress feedback and, in every type, swaps in a fresh handler for
 * the fields it parses into. doInBackground posts forms through InpsHttpClient and parses each
 * response into those handlers. onPostExecute, on the UI thread, checks hasError, then
 * sessionExpired, then hasParseError, and only then reads the handlers, so the first flag that is
 * set decides what the owner sees.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.gson.Gson
import timber.log.Timber
import yj.ConfermaPagamentoHandler
import zm.ProgressDialogHelper

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Mittente
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.Stato
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.webcrm.model.RicercaRichiesta

import java.io.IOException
import java.util.Properties

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.xml.sax.SAXException

/**
 * Runs one of four background requests; [taskType] selects which one and
 * how [owner] and the generic holder fields are interpreted.
 */
class BackgroundRequestTask private constructor(
    val taskType: Int,
    val owner: Any
) : AsyncTask<Unit, Unit, Unit>() {
    /**
     * Set on IOException or any other unexpected exception, and also when the SegnalazioneHandler
     * fallback fails after a SAXException. Because onPostExecute tests it first, it takes
     * precedence when hasParseError is also set.
     */
    var hasError = false
    /**
     * Set on SAXException; segnalazione then holds whatever the SegnalazioneHandler pass could
     * read from the same response body.
     */
    var hasParseError = false
    /**
     * Set only by SessionExpiredException. It is checked after hasError, so a task that set both
     * shows the generic error.
     */
    var sessionExpired = false
    /**
     * Meaning depends on taskType. Type 0 uses it for the XmlResponseHandler of the home list,
     * type 1 for the ConfermaPagamentoHandler, type 2 for the Context that supplies error strings,
     * and type 3 for the protocollo string.
     */
    var resultHolder: Any? = null
    /**
     * Types 0 and 1 store the raw response here, and it is reset to "" on IO or unexpected
     * failures. Type 2 keeps impAnnuale here and type 3 keeps the cf; both are sent as form
     * values, not read as responses.
     */
    var responseXml: String? = null
    /**
     * Type 0 uses it for the SoapResponseHandler of mittenti. Type 1 uses it for the order number,
     * which stays "" unless the callback URL is empty. Type 2 uses it for dataRetrIniziale and
     * type 3 for richiesta.
     */
    var extraResult: Any? = null
    /**
     * Type 0 uses it for the SoapResponseHandler of stati, type 1 for the session id cut from the
     * callback URL, type 2 for the NavController, and type 3 for the RicercaPeriodoListener told
     * about a found request.
     */
    var sessionId: Any? = null
    /**
     * Type 0 uses it for the flags list, type 1 for the callback URL string, type 2 for the
     * LaMiaPensioneHandler and type 3 for the PrePrenotazioneSlotXmlHandler.
     */
    var input: Any? = null
    /**
     * Every constructor assigns a fresh instance. Reading descrizione in onPostExecute therefore
     * never hits an uninitialized lateinit, even when no SAXException occurred.
     */
    lateinit var segnalazione: Segnalazione
    /**
     * Type 0 uses it for the ServiceXmlHandler of oggetti and type 1 for the esito cut from the
     * callback URL. Types 2 and 3 store the raw response here instead of in responseXml, and reset
     * it to "" on IO or unexpected failures.
     */
    var outcome: Any? = null

    /**
     * Type 3: the cf, protocollo and richiesta strings become the three parts of the Parametri
     * form value, and the listener is called back once a request is found.
     */
    constructor(
        fragment: SearchBarState,
        cf: String,
        protocollo: String,
        richiesta: String,
        listener: RicercaPeriodoListener
    ) : this(3, fragment) {
        responseXml = cf
        resultHolder = protocollo
        extraResult = richiesta
        sessionId = listener
        input = PrePrenotazioneSlotXmlHandler(3)
        segnalazione = Segnalazione()
    }

    /**
     * Type 2: impAnnuale and dataRetrIniziale are sent as the simulation's initial salary and
     * projection start date. The context and navController are used only in onPostExecute.
     */
    constructor(
        viewModel: PenSimulNoLavPeriodoViewModel,
        context: Context,
        impAnnuale: String,
        dataRetrIniziale: String,
        navController: NavController
    ) : this(2, viewModel) {
        resultHolder = context
        responseXml = impAnnuale
        extraResult = dataRetrIniziale
        sessionId = navController
        input = LaMiaPensioneHandler()
        segnalazione = Segnalazione()
    }

    /**
     * Type 1. The order number, session id and outcome start as "" so that the later String casts
     * succeed when sessionValue is empty and no URL parsing happens.
     */
    constructor(
        fragment: PagamentiDettaglioFragment,
        sessionValue: String
    ) : this(1, fragment) {
        resultHolder = ConfermaPagamentoHandler()
        segnalazione = Segnalazione()
        extraResult = ""
        sessionId = ""
        outcome = ""
        input = sessionValue
    }

    /**
     * Type 0. Only flags[0] is read; the four handler fields are replaced again in onPreExecute
     * before any request runs.
     */
    constructor(
        fragment: CassettoRicercaFragment,
        flags: ArrayList<*>
    ) : this(0, fragment) {
        resultHolder = XmlResponseHandler(0)
        extraResult = SoapResponseHandler(2)
        sessionId = SoapResponseHandler(4)
        outcome = ServiceXmlHandler(0)
        segnalazione = Segnalazione()
        input = flags
    }

    /**
     * Parses the payment callback URL, extracts the session parameters
     * and posts them to the payment service.
     */
    private fun runPaymentTransaction(params: Array<out Unit>): Unit {
        val fragment = owner as PagamentiDettaglioFragment
        Log.d(fragment.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val formParams = HashMap<String, String>()
                // An empty URL means there is no callback to parse. The order number then comes
                // from fragment.dettaglio, and the session id and outcome are sent as "".
                val callbackUrl = input as String

                if (callbackUrl == "") {
                    extraResult = fragment.dettaglio?.ordernumber!!
                } else {
                    // Example: for a URL ending "?idSession=AB12&idDominio=D1&esito=OK",
                    // segments[1] is "AB12&idDominio=D1&esito=OK", subStrings[0] is "AB12" and
                    // segments2[1] is "OK". If there is no "idSession=" or no "esito=" after it,
                    // index 1 is out of bounds, and the generic catch sets hasError.
                    var segments = callbackUrl.split(Regex("idSession="))

                    var segment = segments[1]
                    var subStrings = segment.split(Regex("&idDominio="))

                    // Only the text between the first and second "esito=" is kept, and it includes
                    // any later parameters. For example, "esito=OK&x=1" yields "OK&x=1", so esito
                    // must be the last parameter for a clean value.
                    var segments2 = segment.split(Regex("esito="))

                    sessionId = subStrings[0]
                    outcome = segments2[1]
                }

                // The values are copied onto fragment.mainVO only when it is non-null; the form
                // below is sent either way.
                val paymentData = fragment.mainVO
                paymentData?.idSessioneUrl = sessionId as String
                paymentData?.esitoTransazione = outcome as String
                paymentData?.orderNumber = extraResult as String

                formParams["idSessione"] = sessionId as String
                formParams["esitoTransazione"] = outcome as String
                // A null fragment.token throws here, before any request, and ends in the generic
                // catch with hasError set.
                formParams["token"] = fragment.token!!

                responseXml = InpsHttpClient.postForm(
                    fragment.getResult,
                    formParams,
                    fragment.cookie,
                    fragment.appVersion,
                    fragment.srcPortal
                )

                // A cancel during the post skips parsing, so resultHolder keeps an empty handler.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(responseXml!!, resultHolder as ConfermaPagamentoHandler)
                }
            }
        } catch (e: IOException) {
            responseXml = ""
            hasError = true
            Log.e(fragment.logTag, "IOException", e)
        } catch (e: SAXException) {
            // The body that failed the confirmation parse is parsed a second time as a server
            // report, so a readable descrizione can be shown instead of the generic message.
            hasParseError = true
            try {
                val handler2 = SegnalazioneHandler()
                InpsHttpClient.parseXml(responseXml!!, handler2)
                segnalazione = handler2.segnalazione
            } catch (e2: Exception) {
                hasError = true
                Log.e(fragment.logTag, "Exception1", e2)
            }
            Log.e(fragment.logTag, "SAXException", e)
        } catch (e4: SessionExpiredException) {
            sessionExpired = true
            Log.e(fragment.logTag, "SessioneUtenteTerminataException")
        } catch (e6: Exception) {
            responseXml = ""
            hasError = true
            Log.e(fragment.logTag, "Exception", e6)
        }
        return Unit
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Unit): Unit {
        when (taskType) {
            0 -> {
                // An empty flags list throws IndexOutOfBoundsException, which the generic catch
                // turns into hasError.
                val flags = input as ArrayList<*>
                val fragment = owner as CassettoRicercaFragment
                Log.d(fragment.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        // dataLoaded is only ever set to true here, and only for "si" compared
                        // ignoring case. Any other value, including null, leaves it unchanged.
                        if (flags[0] != null && (flags[0] as String).equals("si", true)) {
                            fragment.dataLoaded = true
                        }
                        var formParams = HashMap<String, String>()
                        // Four posts run in a fixed order with the same cookie, each into its own
                        // handler. responseXml is overwritten each time, so a SAXException's
                        // fallback parse reads the body of the request that failed. Any exception
                        // stops the remaining requests.
                        responseXml = InpsHttpClient.postForm(fragment.home, formParams, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(responseXml!!, resultHolder as XmlResponseHandler)
                        }

                        formParams = HashMap()
                        responseXml = InpsHttpClient.postForm(fragment.mittentiValue, formParams, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(responseXml!!, extraResult as SoapResponseHandler)
                        }

                        formParams = HashMap()
                        responseXml = InpsHttpClient.postForm(fragment.statiValue, formParams, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(responseXml!!, sessionId as SoapResponseHandler)
                        }

                        formParams = HashMap()
                        // Of the four requests, only the oggetti request sends a form parameter.
                        formParams["deprecati"] = "true"
                        responseXml = InpsHttpClient.postForm(fragment.oggettiValue, formParams, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(responseXml!!, outcome as ServiceXmlHandler)
                        }
                    }
                } catch (e: IOException) {
                    responseXml = ""
                    hasError = true
                    Log.e(fragment.logTag, "IOException", e)
                } catch (e: SAXException) {
                    hasParseError = true
                    try {
                        val handler2 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml!!, handler2)
                        segnalazione = handler2.segnalazione
                    } catch (e2: Exception) {
                        hasError = true
                        Log.e(fragment.logTag, "Exception1", e2)
                    }
                    Log.e(fragment.logTag, "SAXException", e)
                } catch (e4: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(fragment.logTag, "SessioneUtenteTerminataException")
                } catch (e6: Exception) {
                    responseXml = ""
                    hasError = true
                    Log.e(fragment.logTag, "Exception", e6)
                }
            }
            1 -> return runPaymentTransaction(params)
            2 -> {
                val viewModel = owner as PenSimulNoLavPeriodoViewModel
                Log.d(viewModel.logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val formParams = HashMap<String, String>()
                        // The fixed page name selects the simulation. dataSospensione is always
                        // sent empty.
                        formParams["paginaRichiesta"] = "simulazione"
                        // responseXml holds impAnnuale from the constructor here; it is a value
                        // being sent, not a response.
                        formParams["retribuzioneIniziale"] = responseXml!!
                        formParams["dataInizioProiezione"] = extraResult as String
                        formParams["dataSospensione"] = ""

                        // The response is kept in outcome, so the SAX fallback and the error paths
                        // below read and reset outcome rather than responseXml.
                        outcome = InpsHttpClient.postForm(viewModel.endpoint, formParams, viewModel.cookie, viewModel.appVersion, "")
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(outcome as String, input as LaMiaPensioneHandler)
                        }
                    }
                } catch (t: IOException) {
                    outcome = ""
                    hasError = true
                    Log.e(viewModel.logTag, "IOException", t)
                    // Only type 2 also logs each failure through Timber, tagged with the
                    // endpoint.
                    Timber.e("%s|endpoint;%s|exception;%s", viewModel.logTag + "/SimulazioneTask/IOException", viewModel.endpoint, t.toString())
                } catch (e: SAXException) {
                    hasParseError = true
                    try {
                        val handler2 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(outcome as String, handler2)
                        segnalazione = handler2.segnalazione
                    } catch (e2: Exception) {
                        hasError = true
                        Log.e(viewModel.logTag, "Exception", e2)
                        Timber.e("%s|endpoint;%s|exception;%s", viewModel.logTag + "/SimulazioneTask/Exception parse segnalazione", viewModel.endpoint, e2.toString())
                    }
                    Log.e(viewModel.logTag, "SAXException", e)
                    Timber.e("%s|endpoint;%s|exception;%s", viewModel.logTag + "/SimulazioneTask/SAXException", viewModel.endpoint, e.toString())
                } catch (e4: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(viewModel.logTag, "SessioneUtenteTerminataException")
                    Timber.e("%s|endpoint;%s|exception;%s", viewModel.logTag + "/SimulazioneTask/SessioneUtenteTerminataException", viewModel.endpoint, e4.toString())
                } catch (e6: Exception) {
                    outcome = ""
                    hasError = true
                    Log.e(viewModel.logTag, "Exception", e6)
                    Timber.e("%s|endpoint;%s|exception;%s", viewModel.logTag + "/SimulazioneTask/Exception", viewModel.endpoint, e6.toString())
                }
            }
            else -> {
                val searchBarState = owner as SearchBarState
                Log.d(searchBarState.tag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val formParams = HashMap<String, String>()
                        formParams["Servizio"] = searchBarState.servizio
                        formParams["Metodo"] = searchBarState.metodo
                        // Example: cf "ABC", protocollo "P1" and richiesta "R1" give
                        // "cf;ABC|protocollo;P1|richiesta;R1". A null part is written as the text
                        // "null" by string concatenation.
                        formParams["Parametri"] = "cf;" + responseXml + "|" +
                            "protocollo;" + (resultHolder as String?) + "|" +
                            "richiesta;" + (extraResult as String?)

                        outcome = InpsHttpClient.postForm(searchBarState.endpoint, formParams, searchBarState.cookie, "4.1.3", "")
                        if (!isCancelled) {
                            // The parsed entry stays in the handler held by input; onPostExecute
                            // reads it from there through currentEntry.
                            InpsHttpClient.parseXml(outcome as String, input as PrePrenotazioneSlotXmlHandler)
                        }

                        searchBarState.viewModelScope.launch { }
                    }
                } catch (e: IOException) {
                    outcome = ""
                    hasError = true
                    Log.e(searchBarState.tag, "IOException", e)
                } catch (e: SAXException) {
                    hasParseError = true
                    try {
                        val handler2 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(outcome as String, handler2)
                        segnalazione = handler2.segnalazione
                    } catch (e2: Exception) {
                        hasError = true
                        Log.e(searchBarState.tag, "Exception1", e2)
                    }
                    Log.e(searchBarState.tag, "SAXException", e)
                } catch (e4: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(searchBarState.tag, "SessioneUtenteTerminataException")
                } catch (e6: Exception) {
                    outcome = ""
                    hasError = true
                    Log.e(searchBarState.tag, "Exception", e6)
                }
            }
        }
        return Unit
    }

    @Deprecated("Deprecated in Java")
    override fun onPreExecute() {
        // Each branch calls super first, then starts its progress indicator and replaces the
        // handler fields with fresh ones. The replacement ensures no parsed data from
        // constructor-time objects is reused.
        when (taskType) {
            0 -> {
                super.onPreExecute()
                val fragment = owner as CassettoRicercaFragment
                Log.d(fragment.logTag, "onPreExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    // The dialog is created only while the fragment is attached. Its tag must
                    // match the one onPostExecute looks up to remove it.
                    val progressDialog = ProgressDialogHelper.newInstance(hostActivity, fragment.loadTask, fragment.getString(R.string.caricamento), false)
                    progressDialog.show(hostActivity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                // These four assignments recreate the same handler types as the type 0
                // constructor, so doInBackground's casts still hold.
                resultHolder = XmlResponseHandler(0)
                extraResult = SoapResponseHandler(2)
                sessionId = SoapResponseHandler(4)
                outcome = ServiceXmlHandler(0)
            }
            1 -> {
                super.onPreExecute()
                val fragment = owner as PagamentiDettaglioFragment
                Log.d(fragment.logTag, "onPreExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val progressDialog = ProgressDialogHelper.newInstance(hostActivity, fragment.secondTask, fragment.getString(R.string.caricamento), false)
                    progressDialog.show(hostActivity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                resultHolder = ConfermaPagamentoHandler()
            }
            2 -> {
                super.onPreExecute()
                val viewModel = owner as PenSimulNoLavPeriodoViewModel
                Log.d(viewModel.logTag, "onPreExecute")
                // pendingCount counts type 2 tasks in flight on this view model. The increment and
                // the loading flag change under the same monitor that onPostExecute and
                // onCancelled use to decrement, so loading stays true until the last one finishes.
                synchronized(viewModel) {
                    viewModel.pendingCount++
                    viewModel.setState(viewModel.currentState().copy(loading = true))
                }
                input = LaMiaPensioneHandler()
            }
            else -> {
                super.onPreExecute()
                val searchBarState = owner as SearchBarState
                Log.d(searchBarState.tag, "onPreExecute")
                // update applies the copy atomically to the flow's current value; only isLoading
                // changes.
                searchBarState.uiState.update { it.copy(isLoading = true) }
                input = PrePrenotazioneSlotXmlHandler(3)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: Unit) {
        when (taskType) {
            0 -> {
                super.onPostExecute(result)
                val fragment = owner as CassettoRicercaFragment
                Log.d(fragment.logTag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    // The transaction is committed only when a dialog with that tag is found. If
                    // the fragment is detached, hostActivity is null and nothing in this branch
                    // runs, including the error dialogs and the result assignment.
                    val ft = hostActivity.supportFragmentManager.beginTransaction()
                    val oldDoc = hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (oldDoc != null) {
                        ft.remove(oldDoc)
                        ft.commit()
                    }

                    if (hasError) {
                        // Each of the three error dialogs passes a different code (0, 1, 2) to
                        // ComunicazioneDialogListener, and the dialog cannot be dismissed without
                        // pressing OK.
                        val errorCallback = ComunicazioneDialogListener(hostActivity, fragment, 0)
                        val title = hostActivity.getString(R.string.attenzione)
                        val errorMsg = hostActivity.getString(R.string.MessageDialogError)
                        val errorDialog = AlertDialog.Builder(hostActivity)
                        errorDialog.setTitle(title)
                        errorDialog.setMessage(errorMsg)
                        errorDialog.setCancelable(false)
                        errorDialog.setPositiveButton(android.R.string.ok, errorCallback)
                        errorDialog.create().show()
                    } else if (sessionExpired) {
                        // The expired-session dialog uses the fragment's own context and a themed
                        // builder, and it is left cancelable, unlike the other error dialogs.
                        AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(android.R.string.ok, ComunicazioneOkListener(fragment, 2))
                            .show()
                    } else if (hasParseError) {
                        val segError = segnalazione.descrizione
                        val errorCallback = ComunicazioneDialogListener(hostActivity, fragment, 1)
                        val title = hostActivity.getString(R.string.attenzione)
                        // The server's report text is shown when the fallback parse found one;
                        // otherwise the generic dialog text is used.
                        val errorMsg = segError ?: hostActivity.getString(R.string.MessageDialogError)
                        val errorDialog = AlertDialog.Builder(hostActivity)
                        errorDialog.setTitle(title)
                        errorDialog.setMessage(errorMsg)
                        errorDialog.setCancelable(false)
                        errorDialog.setPositiveButton(android.R.string.ok, errorCallback)
                        errorDialog.create().show()
                    } else {
                        // The handler results are cast unchecked to typed lists, and any of them
                        // may be null when the matching response had no data.
                        fragment.mittenti = (extraResult as SoapResponseHandler).result as ArrayList<Mittente>?
                        fragment.stati = (sessionId as SoapResponseHandler).result as ArrayList<Stato>?
                        fragment.oggetti = (outcome as ServiceXmlHandler).items as ArrayList<OggettoCassPrev>?
                        val homeList = (resultHolder as XmlResponseHandler).target as ArrayList<String>?
                        fragment.codiciFiscali = homeList
                        // homeList is the same list as fragment.homeList, so inserting after the
                        // assignment still adds the default entry there. A null result stays null
                        // and gets no default entry.
                        homeList?.add(0, fragment.empty)

                        // The generic error appears only when all four lists are null. If even one
                        // loaded, populateFilters runs with the others possibly null.
                        if (fragment.mittenti == null && fragment.codiciFiscali == null && fragment.oggetti == null && fragment.stati == null) {
                            val errorTitle = fragment.getString(R.string.attenzione)
                            val errorMsg = fragment.getString(R.string.msg_errore_generico)
                            val errorCallback = ComunicazioneDialogListener(hostActivity, fragment, 2)
                            val title = errorTitle ?: hostActivity.getString(R.string.attenzione)
                            val message = errorMsg ?: hostActivity.getString(R.string.MessageDialogError)
                            val errorDialog = AlertDialog.Builder(hostActivity)
                            errorDialog.setTitle(title)
                            errorDialog.setMessage(message)
                            errorDialog.setCancelable(false)
                            errorDialog.setPositiveButton(android.R.string.ok, errorCallback)
                            val dialog = errorDialog.create()
                            dialog.setCancelable(false)
                            dialog.show()
                        } else {
                            fragment.populateFilters()
                        }
                    }
                }
            }
            1 -> {
                super.onPostExecute(result)
                val fragment = owner as PagamentiDettaglioFragment
                Log.d(fragment.logTag, "onPostExecute")
                val hostActivity = fragment.activity
                if (hostActivity != null) {
                    val ft = hostActivity.supportFragmentManager.beginTransaction()
                    val oldDoc = hostActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (oldDoc != null) {
                        ft.remove(oldDoc)
                        ft.commit()
                    }

                    if (hasError) {
                        // Type 1 uses DialogCallback with codes 1, 2 and 3 for its three error
                        // dialogs, in place of ComunicazioneDialogListener.
                        val errorCallback = DialogCallback(hostActivity, fragment, 1)
                        val title = hostActivity.getString(R.string.attenzione)
                        val errorMsg = hostActivity.getString(R.string.MessageDialogError)
                        val errorDialog = AlertDialog.Builder(hostActivity)
                        errorDialog.setTitle(title)
                        errorDialog.setMessage(errorMsg)
                        errorDialog.setCancelable(false)
                        errorDialog.setPositiveButton(android.R.string.ok, errorCallback)
                        errorDialog.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                            .setTitle(R.string.attenzione)
                            .setMessage(R.string.sessione_utente_terminata)
                            .setPositiveButton(android.R.string.ok, DialogClickListener(fragment, 4))
                            .show()
                    } else if (hasParseError) {
                        val segError = segnalazione.descrizione
                        val errorCallback = DialogCallback(hostActivity, fragment, 2)
                        val title = hostActivity.getString(R.string.attenzione)
                        val errorMsg = segError ?: hostActivity.getString(R.string.MessageDialogError)
                        val errorDialog = AlertDialog.Builder(hostActivity)
                        errorDialog.setTitle(title)
                        errorDialog.setMessage(errorMsg)
                        errorDialog.setCancelable(false)
                        errorDialog.setPositiveButton(android.R.string.ok, errorCallback)
                        errorDialog.create().show()
                    } else {
                        // A confirmation response that parsed without error but produced no result
                        // object is still treated as a generic failure.
                        val paymentData = (resultHolder as ConfermaPagamentoHandler).result
                        if (paymentData == null) {
                            val errorTitle = fragment.getString(R.string.attenzione)
                            val errorMsg = fragment.getString(R.string.msg_errore_generico)
                            val errorCallback = DialogCallback(hostActivity, fragment, 3)
                            val title = errorTitle ?: hostActivity.getString(R.string.attenzione)
                            val message = errorMsg ?: hostActivity.getString(R.string.MessageDialogError)
                            val errorDialog = AlertDialog.Builder(hostActivity)
                            errorDialog.setTitle(title)
                            errorDialog.setMessage(message)
                            errorDialog.setCancelable(false)
                            errorDialog.setPositiveButton(android.R.string.ok, errorCallback)
                            val dialog = errorDialog.create()
                            dialog.setCancelable(false)
                            dialog.show()
                        } else {
                            // The parsed result gets the session id and esito taken from the
                            // callback URL, or "" when there was none, before it is serialized for
                            // the receipt screen.
                            paymentData.idSessioneUrl = sessionId as String
                            paymentData.esitoTransazione = outcome as String

                            // With no listener attached, the confirmation is parsed but no receipt
                            // screen is opened.
                            val listener = fragment.listener
                            if (listener != null) {
                                val orderNumber = extraResult as String?
                                val token = fragment.token
                                val activity = listener as PagamentiLDActivity
                                ActivityHolder(activity)
                                var endpointReceipt = ""

                                // The receipt endpoint comes from endpoint.properties in the app's
                                // private files. A missing file or key, or any read failure,
                                // leaves it as "", and the receipt screen is still opened.
                                try {
                                    val fis = activity.openFileInput("endpoint.properties")
                                    val properties = Properties()
                                    fis.use { properties.load(it) }
                                    val property = properties.getProperty("endpoint_pagamentild_ricevutapagamento")
                                    if (property != null) {
                                        endpointReceipt = property
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // The full confirmation object is passed to the receipt screen as
                                // JSON text under the ESITO key, with the order number under
                                // ORDER.
                                val paymentJson = Gson().toJson(paymentData)
                                val cookieVal = activity.getCookie()
                                val srcPortal = activity.srcPortal

                                val ricevuta = PagamentiResultFragment()
                                val args = Bundle()
                                args.putString(ricevuta.ORDER, orderNumber)
                                args.putString(ricevuta.ESITO, paymentJson)
                                args.putString("KEY_ENDPOINT", endpointReceipt)
                                args.putString("KEY_Cookie", cookieVal)
                                args.putString("KEY_SRC_PORTAL", srcPortal)
                                args.putString("KEY_VERSIONE_APP", "4.1.3")
                                // Requires fragment.token to be non-null.
                                args.putString(ricevuta.TOKEN, token!!)
                                ricevuta.arguments = args

                                // The receipt replaces whatever is in R.id.frame. The transaction
                                // is added to the back stack, so Back returns to the detail
                                // screen.
                                val ft2 = activity.supportFragmentManager.beginTransaction()
                                ft2.replace(R.id.frame, ricevuta, null)
                                ft2.addToBackStack(null)
                                ft2.commit()
                            }
                        }
                    }
                }
            }
            2 -> {
                super.onPostExecute(result)
                val simulationViewModel = owner as PenSimulNoLavPeriodoViewModel
                Log.d(simulationViewModel.logTag, "onPostExecute")
                // The decrement pairs with the increment in onPreExecute. Example: with two tasks
                // running, the first to finish brings the count from 2 to 1 and loading stays
                // true; the second brings it to 0 and loading becomes false.
                synchronized(simulationViewModel) {
                    simulationViewModel.pendingCount--
                    simulationViewModel.setState(simulationViewModel.currentState().copy(loading = simulationViewModel.pendingCount != 0))
                }
                // Error text is set through the view model state rather than shown as a dialog.
                // resultHolder is the Context passed to the constructor.
                if (hasError) {
                    val vm = owner as PenSimulNoLavPeriodoViewModel
                    val context = resultHolder as Context
                    vm.setState(vm.currentState().copy(
                        error = context.getString(R.string.msg_errore_generico)
                    ))
                } else if (sessionExpired) {
                    val vm = owner as PenSimulNoLavPeriodoViewModel
                    val context = resultHolder as Context
                    vm.setState(vm.currentState().copy(
                         error = context.getString(R.string.sessione_utente_terminata)
                    ))
                    (owner as PenSimulNoLavPeriodoViewModel).refresh()
                } else if (hasParseError) {
                    val vm = owner as PenSimulNoLavPeriodoViewModel
                    vm.setState(vm.currentState().copy(
                        error = segnalazione.descrizione
                    ))
                } else {
                    val viewModel = owner as PenSimulNoLavPeriodoViewModel
                    val handler = input as LaMiaPensioneHandler
                    // A successful parse must have produced gestione; a null value throws here on
                    // the UI thread.
                    val gestione = handler.gestione!!
                    viewModel.gestione = gestione

                    val gestioneVal = (owner as PenSimulNoLavPeriodoViewModel).gestione
                    val simulazioni = gestioneVal?.listaSimulazioni
                    // A null or empty simulation list is shown as the generic error. Only a
                    // non-empty list navigates to the "pensioneCalcolata" route.
                    if (simulazioni == null || simulazioni.isEmpty()) {
                        val vm = owner as PenSimulNoLavPeriodoViewModel
                        val context = resultHolder as Context
                        vm.setState(vm.currentState().copy(
                            error = context.getString(R.string.msg_errore_generico)
                        ))
                    } else {
                        val navCtrl = sessionId as NavController
                        navCtrl.navigate("pensioneCalcolata")
                    }
                }
            }
            else -> {
                super.onPostExecute(result)
                val searchBarState = owner as SearchBarState
                Log.d(searchBarState.tag, "onPostExecute")
                // Each branch below clears isLoading; the three error branches also clear
                // ricercaRichiesta.
                if (hasError) {
                    searchBarState.uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            ricercaRichiesta = null,
                            error = searchBarState.context.getString(R.string.msg_errore_generico),
                            isSegnalazione = false,
                            isErroreGenerico = true
                        )
                    }
                } else if (sessionExpired) {
                    // This is the only branch that sets isSessioneUtenteTerminata; the other
                    // branches keep its previous value.
                    searchBarState.uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            ricercaRichiesta = null,
                            error = searchBarState.context.getString(R.string.sessione_utente_terminata),
                            isSegnalazione = false,
                            isErroreGenerico = true,
                            isSessioneUtenteTerminata = true
                        )
                    }
                } else if (hasParseError) {
                    // isErroreGenerico is not changed on this path, and isSegnalazione is set.
                    searchBarState.uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            ricercaRichiesta = null,
                            error = segnalazione.descrizione,
                            isSegnalazione = true
                        )
                    }
                } else {
                    val handler = input as PrePrenotazioneSlotXmlHandler
                    // currentEntry is null when the response parsed but contained no request,
                    // which leads to the generic-error branch below.
                    val slotData = handler.currentEntry as RicercaRichiesta?
                    if (slotData != null) {
                        searchBarState.uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                ricercaRichiesta = slotData,
                                error = null,
                                isSegnalazione = false
                            )
                        }
                        // Missing datiRichiesta or fields are passed to the listener as empty
                        // strings rather than null.
                        val idRichiesta = slotData.datiRichiesta?.Row_Id ?: ""
                        val tipoRichiesta = slotData.datiRichiesta?.RequestType ?: ""
                        (sessionId as RicercaPeriodoListener).onRichiestaFound(idRichiesta, tipoRichiesta)
                    } else {
                        // Unlike the other error branches, this one keeps the previous
                        // ricercaRichiesta in the state.
                        searchBarState.uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                error = searchBarState.context.getString(R.string.msg_errore_generico),
                                isSegnalazione = false,
                                isErroreGenerico = true
                            )
                        }
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCancelled() {
        // Type 2 also releases its pending count; the other types only log. AsyncTask calls
        // onCancelled instead of onPostExecute, so the dialog removal and the other state resets
        // done there do not run for a cancelled task.
        when (taskType) {
            0 -> {
                super.onCancelled()
                Log.d((owner as CassettoRicercaFragment).logTag, "onCancelled")
            }
            1 -> {
                super.onCancelled()
                Log.d((owner as PagamentiDettaglioFragment).logTag, "onCancelled")
            }
            2 -> {
                super.onCancelled()
                Log.d((owner as PenSimulNoLavPeriodoViewModel).logTag, "onCancelled")
                // AsyncTask calls either onPostExecute or onCancelled for a task that has started,
                // never both. Decrementing here keeps pendingCount balanced with the increment in
                // onPreExecute.
                val viewModel = owner as PenSimulNoLavPeriodoViewModel
                synchronized(viewModel) {
                    viewModel.pendingCount--
                    viewModel.setState(viewModel.currentState().copy(loading = viewModel.pendingCount != 0))
                }
            }
            else -> {
                super.onCancelled()
                Log.d((owner as SearchBarState).tag, "onCancelled")
            }
        }
    }
}

package app.core

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.inps.mobile.app.home.model.EsitoAbilitaNotifiche
import it.inps.mobile.app.model.GenericFile
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.model.PdfFile
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.model.TIFFFile
import it.inps.mobile.app.notifiche.NotificheSettingsActivity
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.TicketCassetto
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.VerificaOTP
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState
import it.inps.mobile.app.servizi.pagamentold.activity.PagamentiLDActivity
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDModBollDatiTrimestreFragment
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.DownloadDocumentoCP
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult
import it.inps.mobile.app.servizi.webcrm.model.AddAttachment
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Properties
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.xml.sax.SAXException
import it.inps.sirio.ui.dialog.SirioDialogType
import timber.log.Timber
import zm.ProgressDialogHelper

/**
 * One AsyncTask serves many screens, and taskId picks the branch in every lifecycle method. Each
 * constructor fixes taskId and the owner type together. A taskId whose branch casts owner to a
 * different class throws ClassCastException on the first cast in onPreExecute.
 */
class BackgroundTask : AsyncTask<Unit, Unit, Unit> {
    // Selects which screen and request this task serves.
    val taskId: Int
    /**
     * The owner's concrete type depends on taskId. Every lifecycle branch casts it without
     * checking.
     */
    val owner: Any
    /**
     * The role depends on taskId. It is usually the response handler, but the attachment for 13
     * and a Context for the OTP task.
     */
    var payload: Any? = null
    /**
     * The role depends on taskId: the request inputs, the ProgressDialog for 14, the response
     * handler for 13 and the OTP task, and the saved file path for 16 and 17.
     */
    var params: Any? = null
    /**
     * Set for transport or unexpected errors. For task 14 it instead holds the requested on/off
     * state.
     */
    var failed: Boolean = false
    /**
     * Set when the response could not be parsed as the expected answer. The segnalazione then
     * holds the server's error text.
     */
    var faultFlag: Boolean = false
    var sessionExpired: Boolean = false
    var segnalazione: Segnalazione = Segnalazione()
    /**
     * The raw body, kept so a failed parse can be re-read as a Segnalazione.
     */
    var responseXml: String? = null

    /**
     * taskId 18 has no explicit branch. It is served by the else branch of every lifecycle method,
     * which casts owner to OtpVerificationViewModel and payload to Context.
     */
    constructor(k: OtpVerificationViewModel, f: Context) : this(18, k) {
        this.payload = f
    }

    internal constructor(
        jc: AppointmentDetailFragment,
        h: ArrayList<String?>,
    ) : this(
        1,
        jc,
    ) {
        this.payload = XmlResponseHandler(2)
        this.params = h
    }

    constructor(
        dc: ConfermaAppuntamentoFragment,
        h: ArrayList<String?>,
    ) : this(
        0,
        dc,
    ) {
        this.payload = XmlResponseHandler(2)
        this.params = h
    }

    /**
     * params starts as "", so if no file is saved, openDownloadedFile sees an empty path and only
     * logs.
     */
    constructor(uh: PagamentiResultFragment) : this(16, uh) {
        this.payload = XmlResponseHandler3(2)
        this.params = ""
    }

    constructor(
        activity: NotificheSettingsActivity,
        b: Boolean,
    ) : this(
        14,
        activity,
    ) {
        // For this task, failed does not start as false. It carries the requested notification
        // state into doInBackground, which sends it as abilitaNotificaCf. showNotificheResult
        // reads it again to choose the preference update and the verb in the error message. Errors
        // for task 14 set faultFlag or sessionExpired instead, so failed never reports a failure
        // here.
        this.failed = b
        this.payload = AbilitaNotificheHandler(9)
    }

    constructor(
        cc: CassettoListaRichiesteFragment,
        h: ArrayList<String?>,
    ) : this(
        3,
        cc,
    ) {
        this.payload = TicketCassettoXmlHandler()
        this.params = h
    }

    constructor(i1: PagamentoResultFragment) : this(17, i1) {
        this.payload = MultiTagSaxHandler(5)
        this.params = ""
    }

    constructor(fragment: CassettoDettaglioFragment) : this(2, fragment) {
        this.payload = SoapResponseHandler(0)
    }

    constructor(
        d1: CassettoRispondiFragment,
        h: ArrayList<String?>,
        i1: Int,
    ) : this(i1, d1) {
        // The caller picks the taskId. Only 11 and 12 reach CassettoRispondiFragment branches in
        // the lifecycle methods, and any other value casts owner to another class. 12 loads the
        // object list; 11 uploads an attachment.
        this.payload =
            when (i1) {
                12 -> ServiceXmlHandler(0)
                else -> ResponseXmlHandler(d1.tipoAllegato)
            }
        this.params = h
    }

    constructor(
        mc: NewRequestFragment,
        h: ArrayList<String?>,
        i1: Int,
    ) : this(i1, mc) {
        // Only 4 (attachment upload) and 5 (position lookup) reach NewRequestFragment branches.
        // Any other value casts owner to a different type.
        this.payload =
            when (i1) {
                5 -> SoapResponseHandler(3)
                else -> ResponseXmlHandler(mc.limitMode)
            }
        this.params = h
    }

    constructor(
        wa: ComunicazioneEntrataViewModel,
        f: AllegatoRichiesta,
    ) : this(
        13,
        wa,
    ) {
        this.payload = f
        this.params = SoapResponseHandler(1)
    }

    constructor(h: PagamentiLDModBollDatiTrimestreFragment) : this(15, h) {
        this.payload = PagamentiDettaglioXmlHandler()
        // The JSON is taken at construction time, not when the task runs.
        this.params = Gson().toJson(h.modificaBollettino)
    }

    constructor(
        wc: CassettoRicercaFragment,
        h: ArrayList<String?>,
    ) : this(
        10,
        wc,
    ) {
        this.payload = SoapResponseHandler(3)
        this.params = h
    }

    constructor(
        rc: NuovoAppuntamentoFragment,
        h: ArrayList<String?>,
        i1: Int,
    ) : this(i1, rc) {
        // Only 6 to 9 reach NuovoAppuntamentoFragment branches: 6 uploads an attachment, 7 loads
        // dates, 8 submits the booking, 9 looks up positions.
        this.payload =
            when (i1) {
                7 -> XmlTagCollector(0)
                8 -> XmlResponseHandler(2)
                9 -> SoapResponseHandler(3)
                else -> ResponseXmlHandler(rc.modalitaAllegato)
            }
        this.params = h
    }

    /**
     * All public constructors go through here, so taskId and owner are fixed for the life of the
     * task. An AsyncTask runs only once, so reuse means building a new instance.
     */
    private constructor(taskId: Int, owner: Any) : super() {
        this.taskId = taskId
        this.owner = owner
    }

    override fun onPreExecute() {
        // Each run replaces the handler set in the constructor with a fresh one, so no parse state
        // from an earlier object survives. The progress fragment tag must match the one removed in
        // onPostExecute.
        when (taskId) {
            0 -> {
                super.onPreExecute()
                val f = owner as ConfermaAppuntamentoFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                // With no attached activity the progress dialog is skipped, but the request still
                // runs.
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.task, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = XmlResponseHandler(2)
            }

            1 -> {
                super.onPreExecute()
                val f = owner as AppointmentDetailFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.task, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = XmlResponseHandler(2)
            }

            2 -> {
                super.onPreExecute()
                val f = owner as CassettoDettaglioFragment
                Log.d(f.TAG, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.asyncTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = SoapResponseHandler(0)
            }

            3 -> {
                super.onPreExecute()
                val f = owner as CassettoListaRichiesteFragment
                Log.d(CassettoListaRichiesteFragment.TAG, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = TicketCassettoXmlHandler()
            }

            4 -> {
                super.onPreExecute()
                val f = owner as NewRequestFragment
                Log.d(f.TAG, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = ResponseXmlHandler(f.limitMode)
            }

            5 -> {
                super.onPreExecute()
                val f = owner as NewRequestFragment
                Log.d(f.TAG, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = SoapResponseHandler(3)
                // The edit field is cleared before the new positions load. binding must be
                // non-null here or !! throws on the main thread before the task starts.
                val iVar = f.binding!!
                (iVar.positionField as EditText).setText("")
            }

            6 -> {
                super.onPreExecute()
                val f = owner as NuovoAppuntamentoFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.taskCorrente, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = ResponseXmlHandler(f.modalitaAllegato)
            }

            7 -> {
                super.onPreExecute()
                val f = owner as NuovoAppuntamentoFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.taskCorrente, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = XmlTagCollector(0)
            }

            8 -> {
                super.onPreExecute()
                val f = owner as NuovoAppuntamentoFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.taskCorrente, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = XmlResponseHandler(2)
            }

            9 -> {
                super.onPreExecute()
                val f = owner as NuovoAppuntamentoFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.taskCorrente, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = SoapResponseHandler(3)
            }

            10 -> {
                super.onPreExecute()
                val f = owner as CassettoRicercaFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = SoapResponseHandler(3)
                val iVar2 = f.binding!!
                // The position field is cleared before the lookup runs. A null binding throws
                // here.
                iVar2.editPosCon.setText("")
            }

            11 -> {
                super.onPreExecute()
                val f = owner as CassettoRispondiFragment
                Log.d(f.TAG, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = ResponseXmlHandler(f.tipoAllegato)
            }

            12 -> {
                super.onPreExecute()
                val f = owner as CassettoRispondiFragment
                Log.d(f.TAG, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = ServiceXmlHandler(0)
            }

            13 -> {
                super.onPreExecute()
                val f = owner as ComunicazioneEntrataViewModel
                Log.d(f.logTag, "onPreExecute")
                // The loading flag is set through the state flow. showComunicazioneResult clears
                // it on every outcome.
                (f.stateFlow as MutableStateFlow<DettaglioComunicazioneEntrataState>).update { it.copy(isLoading = true) }
                params = SoapResponseHandler(1)
            }

            14 -> {
                super.onPreExecute()
                val f = owner as NotificheSettingsActivity
                Log.d(f.TAG, "onPreExecute")
                val dialog = ProgressDialog(f)
                // The dialog is kept in params so doInBackground can dismiss it after the response
                // arrives.
                params = dialog
                dialog.setMessage(f.getString(R.string.caricamento))
                (params as ProgressDialog?)?.show()
            }

            15 -> {
                super.onPreExecute()
                val f = owner as PagamentiLDModBollDatiTrimestreFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = PagamentiDettaglioXmlHandler()
            }

            16 -> {
                super.onPreExecute()
                val f = owner as PagamentiResultFragment
                Log.d(f.TAG, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadMessageTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = XmlResponseHandler3(2)
            }

            17 -> {
                super.onPreExecute()
                val f = owner as PagamentoResultFragment
                Log.d(f.logTag, "onPreExecute")
                val activity = f.activity
                if (activity != null) {
                    ProgressDialogHelper.newInstance(activity, f.loadTask, f.getString(R.string.caricamento), false).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
                }
                payload = MultiTagSaxHandler(5)
            }

            else -> {
                super.onPreExecute()
                val f = owner as OtpVerificationViewModel
                Log.d(f.logTag, "onPreExecute")
                f.setState(f.getState().copy(loading = true))
                // The OTP handler lives in params because payload holds the Context used for
                // strings in onPostExecute.
                params = SoapResponseHandler(7)
            }
        }
    }

    override fun doInBackground(vararg args: Unit) {
        when (taskId) {
            0 -> {
                val inputs = params as ArrayList<String?>
                val f = owner as ConfermaAppuntamentoFragment
                val logTag = f.logTag
                Log.d(logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap = HashMap<String, String?>()
                        val idAppuntamento = inputs[0]
                        val oreAnticipoSms = inputs[2]
                        val smsPromemoria = inputs[1]
                        val oreAnticipoEmail = inputs[4]
                        val inviaEmailPromemoria = inputs[3]
                        // The list order is not pairwise. Index 0 is the appointment id, 1 is the
                        // SMS flag, 2 is the SMS lead hours, 3 is the e-mail flag, and 4 is the
                        // e-mail lead hours. A null in any slot throws on !! and the generic catch
                        // turns it into failed.
                        hashMap["idAppuntamento"] = idAppuntamento!!
                        hashMap["smsPromemoria"] = smsPromemoria!!
                        hashMap["oreAnticipoSMS"] = oreAnticipoSms!!
                        hashMap["inviaEmailPromemoria"] = inviaEmailPromemoria!!
                        hashMap["oreAnticipoEmail"] = oreAnticipoEmail!!
                        val postForm = InpsHttpClient.postForm(f.endpoint, hashMap, f.cookie, f.appVersion, f.srcPortal)
                        // responseXml is stored before parsing so the SAXException handler can
                        // re-parse the same text as a Segnalazione. Moving this assignment after
                        // parseXml would leave the fault handler parsing null.
                        responseXml = postForm
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm, payload as XmlResponseHandler)
                        }
                    }
                } catch (e: IOException) {
                    // Clearing responseXml on transport errors leaves no stale body for the
                    // segnalazione path or for the notification result check.
                    responseXml = ""
                    failed = true
                    Log.e(logTag, "IOException", e)
                } catch (e2: SAXException) {
                    // A SAXException here means the body was not the expected answer. The body is
                    // parsed again as a Segnalazione so onPostExecute can show the server's
                    // descrizione.
                    faultFlag = true
                    try {
                        val segnalazioneHandler = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler)
                        segnalazione = segnalazioneHandler.segnalazione
                    } catch (e3: Exception) {
                        // If the error body cannot be parsed either, failed is set as well.
                        // Because onPostExecute checks failed before faultFlag, the generic error
                        // dialog wins over the empty segnalazione.
                        failed = true
                        Log.e(logTag, "Exception1", e3)
                    }
                    Log.e(logTag, "SAXException", e2)
                } catch (e4: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag, "SessioneUtenteTerminataException")
                } catch (e5: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag, "Exception", e5)
                }
            }

            1 -> {
                val f = owner as AppointmentDetailFragment
                val logTag = f.logTag
                Log.d(logTag, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap = HashMap<String, String?>()
                        hashMap["idAppuntamento"] = (params as ArrayList<String?>)[0]!!
                        val postForm = InpsHttpClient.postForm(f.endpoint, hashMap, f.cookie, f.appVersion, f.srcPortal)
                        responseXml = postForm
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm, payload as XmlResponseHandler)
                        }
                    }
                } catch (e: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag, "IOException", e)
                } catch (e2: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler2 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler2)
                        segnalazione = segnalazioneHandler2.segnalazione
                    } catch (e3: Exception) {
                        failed = true
                        Log.e(logTag, "Exception1", e3)
                    }
                    Log.e(logTag, "SAXException", e2)
                } catch (e4: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag, "SessioneUtenteTerminataException")
                } catch (e5: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag, "Exception", e5)
                }
            }

            2 -> {
                val fragment = owner as CassettoDettaglioFragment
                val logTag2 = fragment.TAG
                Log.d(logTag2, "doInBackground")
                try {
                    if (!isCancelled) {
                        for (obj in fragment.items!!) {
                            val ticketCassetto = obj as TicketCassetto
                            // Matricole whose detail is already in ticketDetails are skipped, so a
                            // rerun only requests the missing entries. A null ticketDetails makes
                            // this check true for every item, and the !! below then throws, ending
                            // the task as failed.
                            if (fragment.dettagli?.get(ticketCassetto.matricola) == null) {
                                val hashMap2 = HashMap<String, String?>()
                                val matricola = ticketCassetto.matricola
                                // params holds the current matricola across the request so it can
                                // be used as the ticketDetails key after parsing. After the loop
                                // it keeps the last fetched matricola.
                                params = matricola
                                hashMap2["matricola"] = matricola!!
                                val postForm2 = InpsHttpClient.postForm(fragment.keyAdapterType, hashMap2, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                                responseXml = postForm2
                                if (!isCancelled) {
                                    InpsHttpClient.parseXml(postForm2, payload as SoapResponseHandler)
                                }
                                // The same handler instance is read on every iteration, so each
                                // entry takes the values left by the latest parse.
                                val handler = payload as SoapResponseHandler
                                // The stored detail is the handler's result and current joined
                                // with " - ". For example, "R" and "C" give "R - C". A null side
                                // is concatenated as the text "null", as in "null - C".
                                val s = (handler.result as String?) + " - " + (handler.value as String?)
                                val details = fragment.dettagli!!
                                val key = (params as String?)!!
                                details[key] = s
                            }
                        }
                    }
                } catch (e6: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag2, "IOException", e6)
                } catch (e7: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler3 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler3)
                        segnalazione = segnalazioneHandler3.segnalazione
                    } catch (e8: Exception) {
                        failed = true
                        Log.e(logTag2, "Exception1", e8)
                    }
                    Log.e(logTag2, "SAXException", e7)
                } catch (e9: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag2, "SessioneUtenteTerminataException")
                } catch (e10: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag2, "Exception", e10)
                }
            }

            3 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as CassettoListaRichiesteFragment
                val logTag3 = CassettoListaRichiesteFragment.TAG
                Log.d(logTag3, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap3 = HashMap<String, String?>()
                        val size = inputs.size
                        // An empty filter list sends only the three defaults in the else branch. A
                        // non-empty list must hold at least 8 entries, or the index access throws
                        // and the task ends as failed.
                        if (size > 0) {
                            if (inputs[0] != "") {
                                hashMap3[CassettoListaRichiesteFragment.idOggettoKey] = inputs[0]!!
                            } else {
                                // Empty fields fall back to defaults: "0" for idOggetto and
                                // idStato, "1" for idMittente. Other empty filters are omitted
                                // from the form.
                                hashMap3[CassettoListaRichiesteFragment.idOggettoKey] = "0"
                            }
                            if (inputs[1] != "") {
                                hashMap3[CassettoListaRichiesteFragment.idStatoKey] = inputs[1]!!
                            } else {
                                hashMap3[CassettoListaRichiesteFragment.idStatoKey] = "0"
                            }
                            if (inputs[2] != "") {
                                hashMap3[CassettoListaRichiesteFragment.idMittenteKey] = inputs[2]!!
                            } else {
                                hashMap3[CassettoListaRichiesteFragment.idMittenteKey] = "1"
                            }
                            if (inputs[3] != "") {
                                hashMap3[CassettoListaRichiesteFragment.matricolaKey] = inputs[3]!!
                            }
                            if (inputs[4] != "") {
                                // Dates are sent with a time suffix. A from-date D becomes "D
                                // 00:00:00" and a to-date becomes "D 23:59:00". The upper bound
                                // stops at 23:59:00, not 23:59:59.
                                hashMap3[CassettoListaRichiesteFragment.dataCreazioneDaKey] = inputs[4] + " 00:00:00"
                            }
                            if (inputs[5] != "") {
                                hashMap3[CassettoListaRichiesteFragment.dataCreazioneAKey] = inputs[5] + " 23:59:00"
                            }
                            if (inputs[6] != "") {
                                hashMap3[CassettoListaRichiesteFragment.dataUltimaModificaDaKey] = inputs[6] + " 00:00:00"
                            }
                            if (inputs[7] != "") {
                                hashMap3[CassettoListaRichiesteFragment.dataUltimaModificaAKey] = inputs[7] + " 23:59:00"
                            }
                        } else {
                            hashMap3[CassettoListaRichiesteFragment.idOggettoKey] = "0"
                            hashMap3[CassettoListaRichiesteFragment.idStatoKey] = "0"
                            hashMap3[CassettoListaRichiesteFragment.idMittenteKey] = "1"
                        }
                        val postForm3 = InpsHttpClient.postForm(fragment.endpoint, hashMap3, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm3
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm3, payload as TicketCassettoXmlHandler)
                        }
                    }
                } catch (e11: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag3, "IOException", e11)
                } catch (e12: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler4 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler4)
                        segnalazione = segnalazioneHandler4.segnalazione
                    } catch (e13: Exception) {
                        failed = true
                        Log.e(logTag3, "Exception1", e13)
                    }
                    Log.e(logTag3, "SAXException", e12)
                } catch (e14: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag3, "SessioneUtenteTerminataException")
                } catch (e15: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag3, "Exception", e15)
                }
            }

            4 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as NewRequestFragment
                val logTag4 = fragment.TAG
                Log.d(logTag4, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap4 = HashMap<String, String?>()
                        hashMap4["allegato"] = inputs[0]!!
                        hashMap4["nomefile"] = fragment.selectedFileName!!
                        // When the second entry is "1", no idGruppoAllegato is sent. Any other
                        // value sends the group id the first upload kept in pendingText.
                        if (inputs[1] != "1") {
                            hashMap4["idGruppoAllegato"] = fragment.pendingText
                        }
                        val postForm4 = InpsHttpClient.postForm(fragment.attachmentsValue, hashMap4, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
                        responseXml = postForm4
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm4, payload as ResponseXmlHandler)
                        }
                    }
                } catch (e16: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag4, "IOException", e16)
                } catch (e17: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler5 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler5)
                        segnalazione = segnalazioneHandler5.segnalazione
                    } catch (e18: Exception) {
                        failed = true
                        Log.e(logTag4, "Exception1", e18)
                    }
                    Log.e(logTag4, "SAXException", e17)
                } catch (e19: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag4, "SessioneUtenteTerminataException")
                } catch (e20: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag4, "Exception", e20)
                }
            }

            5 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as NewRequestFragment
                val logTag5 = fragment.TAG
                Log.d(logTag5, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap5 = HashMap<String, String?>()
                        hashMap5["matricola"] = inputs[0]
                        // selectedCount is written on the fragment before the request is sent, so
                        // it changes even if the request fails. A non-numeric value throws
                        // NumberFormatException and ends as failed.
                        fragment.selectedCount = Integer.parseInt(inputs[1])
                        val postForm5 = InpsHttpClient.postForm(fragment.positionValue, hashMap5, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
                        responseXml = postForm5
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm5, payload as SoapResponseHandler)
                        }
                    }
                } catch (e21: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag5, "IOException", e21)
                } catch (e22: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler6 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler6)
                        segnalazione = segnalazioneHandler6.segnalazione
                    } catch (e23: Exception) {
                        failed = true
                        Log.e(logTag5, "Exception1", e23)
                    }
                    Log.e(logTag5, "SAXException", e22)
                } catch (e24: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag5, "SessioneUtenteTerminataException")
                } catch (e25: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag5, "Exception", e25)
                }
            }

            6 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as NuovoAppuntamentoFragment
                val logTag6 = fragment.logTag
                Log.d(logTag6, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap6 = HashMap<String, String?>()
                        hashMap6["allegato"] = inputs[0]!!
                        hashMap6["nomefile"] = fragment.nomeFile!!
                        // idGruppoAllegato is taken from the third entry only when the second
                        // entry is not "1". A list shorter than 3 entries throws when that branch
                        // runs.
                        if (inputs[1]!! != "1") {
                            hashMap6["idGruppoAllegato"] = inputs[2]!!
                        }
                        val postForm6 = InpsHttpClient.postForm(fragment.aggiornamento, hashMap6, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm6
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm6, payload as ResponseXmlHandler)
                        }
                    }
                } catch (e26: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag6, "IOException", e26)
                } catch (e27: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler7 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler7)
                        segnalazione = segnalazioneHandler7.segnalazione
                    } catch (e28: Exception) {
                        failed = true
                        Log.e(logTag6, "Exception1", e28)
                    }
                    Log.e(logTag6, "SAXException", e27)
                } catch (e29: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag6, "SessioneUtenteTerminataException")
                } catch (e30: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag6, "Exception", e30)
                }
            }

            7 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as NuovoAppuntamentoFragment
                val logTag7 = fragment.logTag
                Log.d(logTag7, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap7 = HashMap<String, String?>()
                        // valoreData and valoreOra are stored on the fragment so task 7's
                        // onPostExecute can pass them to the date-selection screen. valoreData is
                        // what is sent as tipoPuntoIncontro.
                        fragment.valoreData = inputs[0]!!
                        fragment.valoreOra = inputs[1]!!
                        hashMap7["tipoPuntoIncontro"] = fragment.valoreData
                        hashMap7["codiceSedeInps"] = fragment.ultimoCodice!!
                        val postForm7 = InpsHttpClient.postForm(fragment.giorni, hashMap7, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm7
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm7, payload as XmlTagCollector)
                        }
                    }
                } catch (e31: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag7, "IOException", e31)
                } catch (e32: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler8 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler8)
                        segnalazione = segnalazioneHandler8.segnalazione
                    } catch (e33: Exception) {
                        failed = true
                        Log.e(logTag7, "Exception1", e33)
                    }
                    Log.e(logTag7, "SAXException", e32)
                } catch (e34: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag7, "SessioneUtenteTerminataException")
                } catch (e35: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag7, "Exception", e35)
                }
            }

            8 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as NuovoAppuntamentoFragment
                val logTag8 = fragment.logTag
                Log.d(logTag8, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap8 = HashMap<String, String?>()
                        val str = inputs[0]!!
                        hashMap8["matricola"] = str
                        // matricola is put and then removed, so it is never sent. The same value
                        // goes out trimmed as matricolaAzienda. The entry at index 1 is not read
                        // by this request.
                        hashMap8.remove("matricola")
                        hashMap8["codiceSedeInps"] = fragment.ultimoCodice!!
                        // nomeSedeInps is filled from ultimaData. Both this field and ultimoCodice
                        // must be non-null, or !! throws and the task ends as failed.
                        hashMap8["nomeSedeInps"] = fragment.ultimaData!!
                        hashMap8["matricolaAzienda"] = str.trim()
                        hashMap8["oggettoAppuntamento"] = inputs[2]!!
                        hashMap8["nota"] = inputs[3]!!
                        hashMap8["nome"] = inputs[4]!!
                        hashMap8["cognome"] = inputs[5]!!
                        hashMap8["email"] = inputs[6]!!
                        hashMap8["telefonoFisso"] = inputs[7]!!
                        hashMap8["fax"] = inputs[8]!!
                        hashMap8["cellulare"] = inputs[9]!!
                        hashMap8["smsAgenda"] = inputs[10]!!
                        hashMap8["invioEmailAgenda"] = inputs[11]!!
                        hashMap8["invioEmailCertificata"] = inputs[12]!!
                        hashMap8["tipoPuntoIncontro"] = inputs[13]!!
                        hashMap8["dataAppuntamento"] = inputs[14]!!
                        hashMap8["codicePuntoIncontro"] = inputs[15]!!
                        // The list must hold 17 entries (indices 0 to 16). idGruppoAllegati is
                        // added only when the last entry is non-empty, so an empty group id is
                        // never sent.
                        if (inputs[16] != "") {
                            hashMap8["idGruppoAllegati"] = inputs[16]!!
                        }
                        val postForm8 = InpsHttpClient.postForm(fragment.invio, hashMap8, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm8
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm8, payload as XmlResponseHandler)
                        }
                    }
                } catch (e36: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag8, "IOException", e36)
                } catch (e37: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler9 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler9)
                        segnalazione = segnalazioneHandler9.segnalazione
                    } catch (e38: Exception) {
                        failed = true
                        Log.e(logTag8, "Exception1", e38)
                    }
                    Log.e(logTag8, "SAXException", e37)
                } catch (e39: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag8, "SessioneUtenteTerminataException")
                } catch (e40: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag8, "Exception", e40)
                }
            }

            9 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as NuovoAppuntamentoFragment
                val logTag9 = fragment.logTag
                Log.d(logTag9, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap9 = HashMap<String, String?>()
                        hashMap9["matricola"] = inputs[0]!!
                        // As in task 5, selectedCount is set before the request and a non-numeric
                        // entry makes the task fail.
                        fragment.contatoreCf = Integer.parseInt(inputs[1]!!)
                        val postForm9 = InpsHttpClient.postForm(fragment.posizione, hashMap9, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm9
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm9, payload as SoapResponseHandler)
                        }
                    }
                } catch (e41: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag9, "IOException", e41)
                } catch (e42: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler10 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler10)
                        segnalazione = segnalazioneHandler10.segnalazione
                    } catch (e43: Exception) {
                        failed = true
                        Log.e(logTag9, "Exception1", e43)
                    }
                    Log.e(logTag9, "SAXException", e42)
                } catch (e44: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag9, "SessioneUtenteTerminataException")
                } catch (e45: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag9, "Exception", e45)
                }
            }

            10 -> {
                val fragment = owner as CassettoRicercaFragment
                val logTag10 = fragment.logTag
                Log.d(logTag10, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap10 = HashMap<String, String?>()
                        // Unlike most branches, a null matricola is passed as is. No !! guards
                        // this entry.
                        hashMap10["matricola"] = (params as ArrayList<String?>)[0]
                        val postForm10 = InpsHttpClient.postForm(fragment.posValue, hashMap10, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                        responseXml = postForm10
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm10, payload as SoapResponseHandler)
                        }
                    }
                } catch (e46: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag10, "IOException", e46)
                } catch (e47: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler11 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler11)
                        segnalazione = segnalazioneHandler11.segnalazione
                    } catch (e48: Exception) {
                        failed = true
                        Log.e(logTag10, "Exception1", e48)
                    }
                    Log.e(logTag10, "SAXException", e47)
                } catch (e49: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag10, "SessioneUtenteTerminataException")
                } catch (e50: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag10, "Exception", e50)
                }
            }

            11 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as CassettoRispondiFragment
                val logTag11 = fragment.TAG
                Log.d(logTag11, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap11 = HashMap<String, String?>()
                        hashMap11["allegato"] = inputs[0]
                        hashMap11["nomefile"] = fragment.nomeFile!!
                        if (inputs[1] != "1") {
                            hashMap11["idGruppoAllegato"] = fragment.allegatiJson
                        }
                        val postForm11 = InpsHttpClient.postForm(fragment.allegati, hashMap11, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm11
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm11, payload as ResponseXmlHandler)
                        }
                    }
                } catch (e51: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag11, "IOException", e51)
                } catch (e52: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler12 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler12)
                        segnalazione = segnalazioneHandler12.segnalazione
                    } catch (e53: Exception) {
                        failed = true
                        Log.e(logTag11, "Exception1", e53)
                    }
                    Log.e(logTag11, "SAXException", e52)
                } catch (e54: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag11, "SessioneUtenteTerminataException")
                } catch (e55: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag11, "Exception", e55)
                }
            }

            12 -> {
                val inputs = params as ArrayList<String?>
                val fragment = owner as CassettoRispondiFragment
                val logTag12 = fragment.TAG
                Log.d(logTag12, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap12 = HashMap<String, String?>()
                        // dominio and deprecati are forwarded unchecked, so null entries reach
                        // postForm as null values.
                        hashMap12["dominio"] = inputs[0]
                        hashMap12["deprecati"] = inputs[1]
                        val postForm12 = InpsHttpClient.postForm(fragment.endpoint, hashMap12, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm12
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm12, payload as ServiceXmlHandler)
                        }
                    }
                } catch (e56: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag12, "IOException", e56)
                } catch (e57: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler13 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler13)
                        segnalazione = segnalazioneHandler13.segnalazione
                    } catch (e58: Exception) {
                        failed = true
                        Log.e(logTag12, "Exception1", e58)
                    }
                    Log.e(logTag12, "SAXException", e57)
                } catch (e59: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag12, "SessioneUtenteTerminataException")
                } catch (e60: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag12, "Exception", e60)
                }
            }

            13 -> {
                // For task 13 the roles are swapped compared with most tasks. payload is the
                // AllegatoRichiesta to upload and params is the response handler.
                val f2 = payload as AllegatoRichiesta
                val viewModel = owner as ComunicazioneEntrataViewModel
                val logTag13 = viewModel.logTag
                Log.d(logTag13, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap13 = HashMap<String, String?>()
                        hashMap13["Servizio"] = viewModel.serviceName
                        hashMap13["Metodo"] = "addAttachment"
                        val sb4 = StringBuilder()
                        // The Kotlin vararg append builds
                        // "file;<data>|fileName;<name>|ext;<ext>|groupId;android". For example,
                        // name "a" and ext "pdf" give "...|fileName;a|ext;pdf|groupId;android".
                        sb4.append("file", ";", f2.AllegatoRichiesta, "|")
                        sb4.append("fileName", ";", f2.name, "|")
                        sb4.append("ext", ";", f2.ext, "|")
                        sb4.append("groupId", ";", "android")
                        hashMap13["Parametri"] = sb4.toString()
                        // This call passes the view model's identifier where other branches pass a
                        // cookie, a fixed app-version string, and an empty source portal.
                        val postForm13 = InpsHttpClient.postForm(viewModel.sgwUrl, hashMap13, viewModel.identifier, "4.1.3", "")
                        responseXml = postForm13
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm13, params as SoapResponseHandler)
                        }
                    }
                } catch (e61: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag13, "IOException", e61)
                } catch (e62: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler14 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler14)
                        segnalazione = segnalazioneHandler14.segnalazione
                    } catch (e63: Exception) {
                        failed = true
                        Log.e(logTag13, "Exception1", e63)
                    }
                    Log.e(logTag13, "SAXException", e62)
                } catch (e64: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag13, "SessioneUtenteTerminataException")
                } catch (e65: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag13, "Exception", e65)
                }
            }

            14 -> {
                val activity = owner as NotificheSettingsActivity
                val logTag14 = activity.TAG
                Log.d(logTag14, "doInBackground")
                try {
                    val hashMap14 = HashMap<String, String?>()
                    hashMap14["Servizio"] = activity.mobile3PassiEndpoint
                    hashMap14["Metodo"] = activity.notificationMethod
                    // Builds the Parametri value as
                    // "idDevice;<fiscalCode>|abilitaNotificaCf;<true|false>". The boolean is the
                    // requested state stored in failed, not an error flag. Changing how failed is
                    // set for task 14 changes what the server is asked to do.
                    hashMap14["Parametri"] = "idDevice;" + activity.fiscalCode + "|abilitaNotificaCf;" + failed
                    val postForm14 = InpsHttpClient.postForm(activity.serviceGatewayEndpoint, hashMap14, activity.getCookie(), "4.1.3", "")
                    responseXml = postForm14
                    Log.d("Notifiche", postForm14)
                    (params as ProgressDialog?)?.dismiss()
                    // This parse has no isCancelled guard, unlike the other tasks, so a cancelled
                    // task 14 still parses whatever arrived. The progress dialog held in params is
                    // dismissed just before parsing, so it closes even when parsing throws.
                    InpsHttpClient.parseXml(responseXml, payload as AbilitaNotificheHandler)
                } catch (e66: IOException) {
                    responseXml = ""
                    faultFlag = true
                    Log.e(logTag14, "IOException", e66)
                    Timber.e(LogEntry.build(logTag14 + "/AbilitaNotificheTask IOException", activity.serviceGatewayEndpoint, exception = e66.stackTraceToString()))
                } catch (e67: SAXException) {
                    // Task 14 maps failures differently from every other branch. A SAXException
                    // sets sessionExpired, not faultFlag, and IOException and other exceptions set
                    // faultFlag. showNotificheResult relies on this mapping: faultFlag shows the
                    // generic error and sessionExpired shows the segnalazione text.
                    sessionExpired = true
                    try {
                        val segnalazioneHandler15 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler15)
                        segnalazione = segnalazioneHandler15.segnalazione
                    } catch (e68: Exception) {
                        faultFlag = true
                        Log.e(logTag14, "Exception1", e68)
                        val screen = logTag14 + "/AbilitaNotificheTask Exception parsing Segnalazione"
                        val endpoint = activity.serviceGatewayEndpoint
                        val response = responseXml ?: ""
                        Timber.e("screen;" + screen + "|endpoint;" + endpoint + "|response;" + response + "|exception;" + e68.stackTraceToString())
                    }
                    Log.e(logTag14, "SAXException", e67)
                    val screen = logTag14 + "/AbilitaNotificheTask SAXException"
                    val endpoint = activity.serviceGatewayEndpoint
                    val response = responseXml ?: ""
                    Timber.e("screen;" + screen + "|endpoint;" + endpoint + "|response;" + response + "|exception;" + e67.stackTraceToString())
                } catch (e69: Exception) {
                    responseXml = ""
                    faultFlag = true
                    Log.e("Notifiche", "errore user data", e69)
                    Timber.e(LogEntry.build(logTag14 + "/AbilitaNotificheTask Exception", activity.serviceGatewayEndpoint, exception = e69.stackTraceToString()))
                }
            }

            15 -> {
                val fragment = owner as PagamentiLDModBollDatiTrimestreFragment
                val logTag15 = fragment.logTag
                Log.d(logTag15, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap15 = HashMap<String, String?>()
                        var str3 = ""
                        val splitArray = fragment.segments
                        // valori must hold at least 15 entries, or the index access throws and the
                        // task ends as failed. The request itself carries only jsonInput.
                        for (i7 in 0..4) {
                            str3 = str3 + splitArray[i7] + ","
                        }
                        var str4 = ""
                        for (i8 in 5..9) {
                            str4 = str4 + splitArray[i8] + ","
                        }
                        var str5 = ""
                        for (i9 in 10..14) {
                            str5 = str5 + splitArray[i9] + ","
                        }
                        // params is the Gson JSON of modificaBollettino, built once in the
                        // constructor. Changes made to modificaBollettino after construction are
                        // not sent.
                        hashMap15["jsonInput"] = params as String?
                        val postForm15 = InpsHttpClient.postForm(fragment.endpoint, hashMap15, fragment.cookie, fragment.versioneApp, fragment.srcPortal)
                        responseXml = postForm15
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm15, payload as PagamentiDettaglioXmlHandler)
                        }
                        // The tracking ping runs only after the post and parse succeeded. Any
                        // exception above skips it.
                        InpsHttpClient.pingEndpoint(fragment.activity, "piwik_pagamenti_ld_modificabollettino")
                    }
                } catch (e70: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag15, "IOException", e70)
                } catch (e71: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler16 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler16)
                        segnalazione = segnalazioneHandler16.segnalazione
                    } catch (e72: Exception) {
                        failed = true
                        Log.e(logTag15, "Exception1", e72)
                    }
                    Log.e(logTag15, "SAXException", e71)
                } catch (e73: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag15, "SessioneUtenteTerminataException")
                } catch (e74: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag15, "Exception", e74)
                }
            }

            16 -> {
                val fragment = owner as PagamentiResultFragment
                val logTag16 = fragment.TAG
                Log.d(logTag16, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap16 = HashMap<String, String?>()
                        val result: PagamentiResult? = fragment.resultJsonMap
                        var fileOutputStream: FileOutputStream? = null
                        val identificativoCarrello = result?.identificativoCarrello
                        val s = identificativoCarrello?.trim()
                        // A missing result, cart id, or token throws on !! before any request is
                        // made, and the generic catch marks the task failed.
                        hashMap16["idCarrello"] = s!!
                        hashMap16["token"] = fragment.caption!!
                        val postForm16 = InpsHttpClient.postForm(fragment.baseUrl, hashMap16, fragment.cookieSession, fragment.appVersion, fragment.referrerPortal)
                        responseXml = postForm16
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm16, payload as XmlResponseHandler3)
                        }
                        // The handler must have produced a DownloadDocumentoCP. A null result
                        // throws on !! and ends as failed, so nothing is written.
                        val downloadDocumentoCP = (payload as XmlResponseHandler3).result as DownloadDocumentoCP?
                        val bytes = Base64.decode(downloadDocumentoCP!!.filePDFRicevuta, Base64.DEFAULT)
                        val inputStream: InputStream = ByteArrayInputStream(bytes)
                        // The file name is a fixed prefix plus the ddmmyyyy date with slashes
                        // removed, plus ".pdf". All receipts downloaded on the same day share one
                        // name, and FileOutputStream truncates the existing file.
                        val date = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(Calendar.getInstance().time)
                        val generateRandomFileName0 = "INPS_CassettaPostale_" + date.replace("/", "") + ".pdf"
                        try {
                            Log.i(logTag16, "Save on root directory")
                            val context: Context = fragment.activity!!
                            val filesDir = context.filesDir
                            val file = File(filesDir.toString(), context.getString(R.string.dir_file_downloaded))
                            // mkdir's result is ignored. It returns false when the directory
                            // already exists, and that case works. Any other failure shows up as
                            // an IOException when the stream opens.
                            file.mkdir()
                            val file2 = File(file, generateRandomFileName0)
                            val stream2 = FileOutputStream(file2)
                            // params is switched from the initial "" to the absolute path only
                            // after the stream opens. openDownloadedFile opens the file only when
                            // params is a non-empty path.
                            params = file2.absolutePath
                            fileOutputStream = stream2
                        } catch (e: IOException) {
                            Log.i(logTag16, "Save on SD directory")
                        }
                        if (fileOutputStream != null) {
                            // The bytes are copied in 8 KB chunks. ByteArrayInputStream returns -1
                            // at the end of the data, so the loop stops there. A read of 0 also
                            // stops it.
                            val bArr = ByteArray(8192)
                            while (true) {
                                val read = inputStream.read(bArr)
                                if (read <= 0) {
                                    break
                                }
                                fileOutputStream.write(bArr, 0, read)
                            }
                            fileOutputStream.close()
                        }
                    }
                } catch (e75: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag16, "IOException", e75)
                } catch (e76: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler17 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler17)
                        segnalazione = segnalazioneHandler17.segnalazione
                    } catch (e77: Exception) {
                        failed = true
                        Log.e(logTag16, "Exception1", e77)
                    }
                    Log.e(logTag16, "SAXException", e76)
                } catch (e78: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag16, "SessioneUtenteTerminataException")
                } catch (e79: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag16, "Exception", e79)
                }
            }

            17 -> {
                val fragment = owner as PagamentoResultFragment
                val logTag17 = fragment.logTag
                Log.d(logTag17, "doInBackground")
                try {
                    if (!isCancelled) {
                        val hashMap17 = HashMap<String, String?>()
                        hashMap17["orderNumber"] = fragment.sessionId!!
                        val postForm17 = InpsHttpClient.postForm(fragment.secondaryEndpoint, hashMap17, fragment.cookie, fragment.appVersion, fragment.srcPortal)
                        responseXml = postForm17
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm17, payload as MultiTagSaxHandler)
                        }
                        // Task 17 reads the handler's current value, not result, and casts it to
                        // the pagamentorrr DownloadDocumentoCP model, a different class from the
                        // one task 16 uses.
                        val downloadDocumentoCP2 = (payload as MultiTagSaxHandler).current as it.inps.mobile.app.servizi.pagamentorrr.model.DownloadDocumentoCP?
                        var fileOutputStream2: FileOutputStream? = null
                        // Unlike task 16, the document is not asserted non-null. A null document
                        // passes a null value to decode.
                        val bytes = Base64.decode(downloadDocumentoCP2?.value_DataPDF, Base64.DEFAULT)
                        val inputStream2: InputStream = ByteArrayInputStream(bytes)
                        val date = SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(Calendar.getInstance().time)
                        val generateRandomFileName1 = "INPS_CassettaPostale_" + date.replace("/", "") + ".pdf"
                        try {
                            Log.i(logTag17, "Save on root directory")
                            val context: Context = fragment.activity!!
                            val filesDir = context.filesDir
                            val file3 = File(filesDir.toString(), context.getString(R.string.dir_file_downloaded))
                            file3.mkdir()
                            val file4 = File(file3, generateRandomFileName1)
                            val stream2 = FileOutputStream(file4)
                            // As in task 16, params becomes the saved path only if the file stream
                            // opened. openDownloadedFileLD opens the file only in that case.
                            params = file4.absolutePath
                            fileOutputStream2 = stream2
                        } catch (e2: IOException) {
                            Log.i(logTag17, "Save on SD directory")
                        }
                        if (fileOutputStream2 != null) {
                            val bArr2 = ByteArray(8192)
                            while (true) {
                                val read2 = inputStream2.read(bArr2)
                                if (read2 <= 0) {
                                    break
                                }
                                fileOutputStream2.write(bArr2, 0, read2)
                            }
                            fileOutputStream2.close()
                        }
                    }
                } catch (e80: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag17, "IOException", e80)
                } catch (e81: SAXException) {
                    faultFlag = true
                    try {
                        val segnalazioneHandler18 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler18)
                        segnalazione = segnalazioneHandler18.segnalazione
                    } catch (e82: Exception) {
                        failed = true
                        Log.e(logTag17, "Exception1", e82)
                    }
                    Log.e(logTag17, "SAXException", e81)
                } catch (e83: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag17, "SessioneUtenteTerminataException")
                } catch (e84: Exception) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag17, "Exception", e84)
                }
            }

            else -> {
                val s = ""
                val viewModel = owner as OtpVerificationViewModel
                val logTag18 = viewModel.logTag
                val name = viewModel.name
                val fiscalCode = viewModel.fiscalCode
                val verifyOtpUrl2 = viewModel.verifyOtpUrl
                Log.d(logTag18, "doInBackground")
                val screen = logTag18 + "/RichiediCodiceOtpTask"
                try {
                    if (!isCancelled) {
                        val hashMap18 = HashMap<String, String?>()
                        val timeSlot2: OrarioSlotVO? = viewModel.timeSlot
                        var id: String?
                        if (timeSlot2 != null) {
                            id = timeSlot2.id
                            if (id == null) {
                                id = ""
                            }
                        } else {
                            id = ""
                        }
                        hashMap18["idSlotPrenotazione"] = id
                        // The form keys take these values as written: mail gets fiscalCode,
                        // codiceFiscale gets branchId (or "" when null), and numeroCellulare gets
                        // name. Changing either side changes what the server receives under each
                        // key.
                        hashMap18["mail"] = fiscalCode
                        var branchId2 = viewModel.branchId
                        val s1 = branchId2 ?: ""
                        hashMap18["codiceFiscale"] = s1
                        hashMap18["numeroCellulare"] = name
                        val id1 = timeSlot2?.id ?: ""
                        if (branchId2 == null) {
                            branchId2 = ""
                        }
                        // The info log contains the same values as the form, with null slot and
                        // branch ids shown as empty.
                        Timber.i(LogEntry.build(logTag18 + "/RichiediCodiceOtpTask idSlotPrenotazione: " + id1 + " mail: " + fiscalCode + " codiceFiscale: " + branchId2 + "numeroCellulare: " + name, viewModel.verifyOtpUrl))
                        val postForm18 = InpsHttpClient.postForm(verifyOtpUrl2, hashMap18, viewModel.preferences.getString("KEY_COOKIE", ""), viewModel.appVersion, "")
                        responseXml = postForm18
                        if (!isCancelled) {
                            InpsHttpClient.parseXml(postForm18, params as SoapResponseHandler)
                        }
                        viewModel.viewModelScope.launch { }
                    }
                } catch (e85: IOException) {
                    responseXml = ""
                    failed = true
                    Log.e(logTag18, "IOException", e85)
                    val response = responseXml ?: ""
                    val message = e85.message ?: ""
                    Timber.e("screen;" + screen + "|endpoint;" + verifyOtpUrl2 + "|response;" + response + "|exception;" + message)
                } catch (e86: SAXException) {
                    // Unlike the other tasks, a failed re-parse of the error body does not set
                    // failed here. onPostExecute then shows segnalazione.descrizione, which may be
                    // null.
                    faultFlag = true
                    try {
                        val segnalazioneHandler19 = SegnalazioneHandler()
                        InpsHttpClient.parseXml(responseXml, segnalazioneHandler19)
                        segnalazione = segnalazioneHandler19.segnalazione
                        val response = responseXml ?: ""
                        val descrizione = segnalazione.descrizione
                        Timber.e("screen;" + screen + "|endpoint;" + verifyOtpUrl2 + "|response;" + response + "|exception;" + descrizione)
                    } catch (e87: Exception) {
                        Log.e(logTag18, "Exception", e87)
                        val response = responseXml ?: ""
                        val message = e87.message ?: ""
                        Timber.e("screen;" + screen + "|endpoint;" + verifyOtpUrl2 + "|response;" + response + "|exception;" + message)
                    }
                    Log.e(logTag18, "SAXException", e86)
                    val response = responseXml ?: ""
                    val message = e86.message ?: ""
                    Timber.e("screen;" + screen + "|endpoint;" + verifyOtpUrl2 + "|response;" + response + "|exception;" + message)
                } catch (e90: ParserConfigurationException) {
                    failed = true
                    Log.e(logTag18, "ParserConfigurationException", e90)
                    val response = responseXml ?: ""
                    val message = e90.message ?: s
                    Timber.e("screen;" + screen + "|endpoint;" + verifyOtpUrl2 + "|response;" + response + "|exception;" + message)
                } catch (e88: SessionExpiredException) {
                    sessionExpired = true
                    Log.e(logTag18, "SessioneUtenteTerminataException", e88)
                    val response = responseXml ?: s
                    Timber.e("screen;" + screen + "|endpoint;" + verifyOtpUrl2 + "|response;" + response + "|exception;SessioneUtenteTerminataException")
                } catch (e89: Exception) {
                    // responseXml is cleared before it is logged, so the remote log for this path
                    // always has an empty response.
                    responseXml = ""
                    failed = true
                    Log.e(logTag18, "Exception", e89)
                    val response = responseXml ?: ""
                    val message = e89.message ?: s
                    Timber.e("screen;" + screen + "|endpoint;" + verifyOtpUrl2 + "|response;" + response + "|exception;" + message)
                }
            }
        }
    }

    /**
     * After cancel, AsyncTask calls onCancelled instead of onPostExecute, so none of the result
     * dialogs or state updates run. Each branch only logs.
     */
    override fun onCancelled() {
        when (taskId) {
            0 -> {
                super.onCancelled()
                Log.d((owner as ConfermaAppuntamentoFragment).logTag, "onCancelled")
            }

            1 -> {
                super.onCancelled()
                Log.d((owner as AppointmentDetailFragment).logTag, "onCancelled")
            }

            2 -> {
                super.onCancelled()
                Log.d((owner as CassettoDettaglioFragment).TAG, "onCancelled")
            }

            3 -> {
                super.onCancelled()
                Log.d(CassettoListaRichiesteFragment.TAG, "onCancelled")
            }

            4, 5 -> {
                super.onCancelled()
                Log.d((owner as NewRequestFragment).TAG, "onCancelled")
            }

            6, 7, 8, 9 -> {
                super.onCancelled()
                Log.d((owner as NuovoAppuntamentoFragment).logTag, "onCancelled")
            }

            10 -> {
                super.onCancelled()
                Log.d((owner as CassettoRicercaFragment).logTag, "onCancelled")
            }

            11, 12 -> {
                super.onCancelled()
                Log.d((owner as CassettoRispondiFragment).TAG, "onCancelled")
            }

            13 -> {
                super.onCancelled()
                Log.d((owner as ComunicazioneEntrataViewModel).logTag, "onCancelled")
            }

            14 -> {
                super.onCancelled()
                Log.d((owner as NotificheSettingsActivity).TAG, "onCancelled")
            }

            15 -> {
                super.onCancelled()
                Log.d((owner as PagamentiLDModBollDatiTrimestreFragment).logTag, "onCancelled")
            }

            16 -> {
                super.onCancelled()
                Log.d((owner as PagamentiResultFragment).TAG, "onCancelled")
            }

            17 -> {
                super.onCancelled()
                Log.d((owner as PagamentoResultFragment).logTag, "onCancelled")
            }

            else -> {
                super.onCancelled()
                Log.d((owner as OtpVerificationViewModel).logTag, "onCancelled")
            }
        }
    }

    override fun onPostExecute(obj: Unit) {
        when (taskId) {
            0 -> {
                super.onPostExecute(obj)
                val f = owner as ConfermaAppuntamentoFragment
                Log.d(f.logTag, "onPostExecute")
                val activity = f.activity
                // With no attached activity nothing is shown and the result is dropped.
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    // The tag must match the one used in onPreExecute, or the loading dialog stays
                    // on screen.
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    // Outcomes are checked in a fixed order: failed, then sessionExpired, then
                    // faultFlag, then the parsed content. A task with both failed and faultFlag
                    // set shows the generic error.
                    if (failed) {
                        val ac = ServiceErrorDialogListener(activity, f, 0)
                        val str = activity.getString(R.string.attenzione)
                        val string = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(str)
                        builder.setMessage(string)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, ac)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val builder = AlertDialog.Builder(f.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        builder.setTitle(R.string.attenzione)
                        builder.setMessage(R.string.sessione_utente_terminata)
                        builder.setPositiveButton(android.R.string.ok, AppuntamentoOkListener(f, 0))
                        builder.show()
                    } else if (faultFlag) {
                        val str2 = segnalazione.descrizione
                        val ac2 = ServiceErrorDialogListener(activity, f, 1)
                        val str3 = activity.getString(R.string.attenzione)
                        val desc = str2 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(str3)
                        builder.setMessage(desc)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, ac2)
                        builder.create().show()
                    } else if (!((payload as XmlResponseHandler).target as String?).equals("true", ignoreCase = true) &&
                        (payload as XmlResponseHandler).target as String? != "True"
                    ) {
                        // Reached when target is not "true" in any letter case. A null target also
                        // lands here, because equals on null is false.
                        val str6: String? = f.getString(R.string.attenzione)
                        val str7: String? = f.getString(R.string.msg_errore_generico)
                        val ac3 = ServiceErrorDialogListener(activity, f, 2)
                        val str8 = str6 ?: activity.getString(R.string.attenzione)
                        val desc2 = str7 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(str8)
                        builder.setMessage(desc2)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, ac3)
                        val create2: Dialog = builder.create()
                        create2.setCancelable(false)
                        create2.show()
                    } else {
                        val context = f.activity!!
                        val context1 = f.activity!!
                        val str4: String? = context1.getString(R.string.esito_positivo_appuntamento)
                        val target: String? = f.requireContext().getString(R.string.esito_appuntamento_mes)
                        val handler = AppuntamentoOkListener(f, 1)
                        val resolvedTitle = str4 ?: context.getString(R.string.attenzione)
                        val str5 = target ?: context.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle(resolvedTitle)
                        builder.setMessage(str5)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, handler)
                        val create: Dialog = builder.create()
                        create.setCancelable(false)
                        create.show()
                    }
                }
            }

            1 -> {
                super.onPostExecute(obj)
                val f = owner as AppointmentDetailFragment
                Log.d(f.logTag, "onPostExecute")
                val activity = f.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val aVar1 = TaskErrorDialogListener(activity, f, 0)
                        val title1 = activity.getString(R.string.attenzione)
                        val msg1 = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title1)
                        builder.setMessage(msg1)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar1)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val builder = AlertDialog.Builder(f.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        builder.setTitle(R.string.attenzione)
                        builder.setMessage(R.string.sessione_utente_terminata)
                        builder.setPositiveButton(android.R.string.ok, CancellazioneOkListener(f, 1))
                        builder.show()
                    } else if (faultFlag) {
                        val str1 = segnalazione.descrizione
                        val aVar1 = TaskErrorDialogListener(activity, f, 1)
                        val title2 = activity.getString(R.string.attenzione)
                        val msg2 = str1 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title2)
                        builder.setMessage(msg2)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar1)
                        builder.create().show()
                    } else {
                        // Success means the handler returned a non-empty message, which is then
                        // shown as the dialog text. Null or empty shows the generic error.
                        val str2 = (payload as XmlResponseHandler).current as String?
                        if (str2 != null && str2.length != 0) {
                            val context = f.activity!!
                            val context1 = f.activity!!
                            val title4: String? = context1.getString(R.string.esito_cancella_appuntamento)
                            val str6 = (payload as XmlResponseHandler).current as String?
                            val aVar7 = CancellazioneOkListener(f, 2)
                            val resolvedTitle2 = title4 ?: context.getString(R.string.attenzione)
                            val msg4 = str6 ?: context.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(context)
                            builder.setTitle(resolvedTitle2)
                            builder.setMessage(msg4)
                            builder.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, aVar7)
                            val create4: Dialog = builder.create()
                            create4.setCancelable(false)
                            create4.show()
                        } else {
                            val str3: String? = f.getString(R.string.attenzione)
                            val str4: String? = f.getString(R.string.msg_errore_generico)
                            val aVar5 = TaskErrorDialogListener(activity, f, 2)
                            val title3 = str3 ?: activity.getString(R.string.attenzione)
                            val msg3 = str4 ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(title3)
                            builder.setMessage(msg3)
                            builder.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, aVar5)
                            val create3: Dialog = builder.create()
                            create3.setCancelable(false)
                            create3.show()
                        }
                    }
                }
            }

            2 -> {
                super.onPostExecute(obj)
                val fragment = owner as CassettoDettaglioFragment
                Log.d(fragment.TAG, "onPostExecute")
                val activity = fragment.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val aVar9 = ErrorDialogClickListener(activity, fragment, 3)
                        val title5 = activity.getString(R.string.attenzione)
                        val msg5 = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title5)
                        builder.setMessage(msg5)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar9)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val builder = AlertDialog.Builder(fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        builder.setTitle(R.string.attenzione)
                        builder.setMessage(R.string.sessione_utente_terminata)
                        builder.setPositiveButton(android.R.string.ok, SessionExpiredClickListener(fragment, 1))
                        builder.show()
                    } else if (faultFlag) {
                        val str5 = segnalazione.descrizione
                        val aVar9 = ErrorDialogClickListener(activity, fragment, 4)
                        val title6 = activity.getString(R.string.attenzione)
                        val msg6 = str5 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title6)
                        builder.setMessage(msg6)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar9)
                        builder.create().show()
                    } else if (fragment.dettagli != null) {
                        fragment.setupAdapter()
                    }
                }
            }

            3 -> {
                super.onPostExecute(obj)
                val fragment = owner as CassettoListaRichiesteFragment
                Log.d(CassettoListaRichiesteFragment.TAG, "onPostExecute")
                val activity = fragment.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val aVar10 = TaskErrorDialogListener(activity, fragment, 0)
                        val title7 = activity.getString(R.string.attenzione)
                        val msg7 = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title7)
                        builder.setMessage(msg7)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar10)
                        builder.create().show()
                    } else if (sessionExpired) {
                        val builder = AlertDialog.Builder(fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        builder.setTitle(R.string.attenzione)
                        builder.setMessage(R.string.sessione_utente_terminata)
                        builder.setPositiveButton(android.R.string.ok, SessionExpiredClickListener(5, fragment))
                        builder.show()
                    } else if (faultFlag) {
                        val str6 = segnalazione.descrizione
                        val aVar10 = TaskErrorDialogListener(activity, fragment, 1)
                        val title8 = activity.getString(R.string.attenzione)
                        val msg8 = str6 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title8)
                        builder.setMessage(msg8)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar10)
                        builder.create().show()
                    } else {
                        val tickets = (payload as TicketCassettoXmlHandler).tickets
                        fragment.tickets = tickets
                        if (tickets != null) {
                            tickets.sort()
                        }
                        val list = fragment.tickets
                        // An empty or missing ticket list is treated as an error and shows the
                        // generic message, not an empty screen.
                        if (list != null && list.size != 0) {
                            fragment.showTicketsByDate()
                        } else {
                            val str7: String? = fragment.getString(R.string.attenzione)
                            val str8: String? = fragment.getString(R.string.msg_errore_generico)
                            val aVar11 = TaskErrorDialogListener(activity, fragment, 2)
                            val title9 = str7 ?: activity.getString(R.string.attenzione)
                            val msg9 = str8 ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(title9)
                            builder.setMessage(msg9)
                            builder.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, aVar11)
                            val create5: Dialog = builder.create()
                            create5.setCancelable(false)
                            create5.show()
                        }
                    }
                }
            }

            4 -> {
                super.onPostExecute(obj)
                val fragment = owner as NewRequestFragment
                Log.d(fragment.TAG, "onPostExecute")
                val activity = fragment.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val aVar17 = AllegatoDialogListener(activity, fragment, 0)
                        val title10 = activity.getString(R.string.attenzione)
                        val msg10 = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title10)
                        builder.setMessage(msg10)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar17)
                        builder.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, DialogButtonHandler(fragment, 4)).show()
                    } else if (faultFlag) {
                        val str7 = segnalazione.descrizione
                        val aVar17 = AllegatoDialogListener(activity, fragment, 1)
                        val title11 = activity.getString(R.string.attenzione)
                        val msg11 = str7 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title11)
                        builder.setMessage(msg11)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar17)
                        builder.create().show()
                    } else {
                        val groupId = (payload as ResponseXmlHandler).result
                        if (groupId != null && groupId.length != 0) {
                            val campoAllegato: View? = fragment.editText
                            if (campoAllegato != null) {
                                campoAllegato.visibility = View.GONE
                            }
                            val titleText: TextView? = fragment.titleText
                            if (titleText != null) {
                                titleText.text = fragment.selectedFileName
                            }
                            val titleView: View? = fragment.titleText
                            if (titleView != null) {
                                titleView.visibility = View.VISIBLE
                            }
                            // The group id returned by the upload is kept on the fragment for
                            // later attachments and requests.
                            fragment.pendingText = (payload as ResponseXmlHandler).result
                        } else {
                            val str8: String? = fragment.getString(R.string.attenzione)
                            val str9: String? = fragment.getString(R.string.msg_errore_generico)
                            val aVar18 = AllegatoDialogListener(activity, fragment, 2)
                            val title12 = str8 ?: activity.getString(R.string.attenzione)
                            val msg12 = str9 ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(title12)
                            builder.setMessage(msg12)
                            builder.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, aVar18)
                            val create6: Dialog = builder.create()
                            create6.setCancelable(false)
                            create6.show()
                        }
                    }
                }
            }

            5 -> {
                super.onPostExecute(obj)
                val fragment = owner as NewRequestFragment
                Log.d(fragment.TAG, "onPostExecute")
                val activity = fragment.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val aVar19 = AllegatoDialogListener(activity, fragment, 13)
                        val title13 = activity.getString(R.string.attenzione)
                        val msg13 = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title13)
                        builder.setMessage(msg13)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar19)
                        builder.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, DialogButtonHandler(fragment, 10)).show()
                    } else if (faultFlag) {
                        val str8 = segnalazione.descrizione
                        val aVar19 = AllegatoDialogListener(activity, fragment, 14)
                        val title14 = activity.getString(R.string.attenzione)
                        val msg14 = str8 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(title14)
                        builder.setMessage(msg14)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar19)
                        builder.create().show()
                    } else {
                        val w0 = (payload as SoapResponseHandler).result as ArrayList<String>?
                        fragment.selectedItems = w0
                        if (w0 != null && w0.size != 0) {
                            val binding = fragment.binding!!
                            (binding.positionField as EditText).isEnabled = true
                            val binding1 = fragment.binding!!
                            val listener = FormActionClickListener(fragment, 4)
                            (binding1.positionField as EditText).setOnClickListener(listener)
                            val binding2 = fragment.binding!!
                            val context: Context = fragment.activity!!
                            val string = context.resources.getString(R.string.seleziona_posizione)
                            (binding2.positionField as EditText).hint = string
                        } else {
                            val str9: String? = fragment.getString(R.string.attenzione)
                            val str10: String? = fragment.getString(R.string.msg_errore_generico)
                            val aVar23 = AllegatoDialogListener(activity, fragment, 15)
                            val title15 = str9 ?: activity.getString(R.string.attenzione)
                            val msg15 = str10 ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(title15)
                            builder.setMessage(msg15)
                            builder.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, aVar23)
                            val create7: Dialog = builder.create()
                            create7.setCancelable(false)
                            create7.show()
                        }
                    }
                }
            }

            6 -> {
                super.onPostExecute(obj)
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.logTag, "onPostExecute")
                val activity = fragment.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val aVar = ErrorDialogListener(activity, fragment, 0)
                        val t = activity.getString(R.string.attenzione)
                        val m = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(t)
                        builder.setMessage(m)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, aVar)
                        builder.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, AlertDismissListener(fragment, 4)).show()
                    } else if (faultFlag) {
                        val m2 = segnalazione.descrizione
                        val a2 = ErrorDialogListener(activity, fragment, 1)
                        val t2 = activity.getString(R.string.attenzione)
                        val m3 = m2 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(t2)
                        builder.setMessage(m3)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, a2)
                        builder.create().show()
                    } else {
                        val groupId = (payload as ResponseXmlHandler).result
                        if (groupId != null && groupId.length != 0) {
                            val campoAllegato: View? = fragment.campoAllegato
                            if (campoAllegato != null) {
                                campoAllegato.visibility = View.GONE
                            }
                            val testoAllegato: TextView? = fragment.testoAllegato
                            if (testoAllegato != null) {
                                testoAllegato.text = fragment.nomeFile
                            }
                            val testoAllegatoView: View? = fragment.testoAllegato
                            if (testoAllegatoView != null) {
                                testoAllegatoView.visibility = View.VISIBLE
                            }
                            fragment.testoRicerca = (payload as ResponseXmlHandler).result
                        } else {
                            val t3: String? = fragment.getString(R.string.attenzione)
                            val m4: String? = fragment.getString(R.string.msg_errore_generico)
                            val a5 = ErrorDialogListener(activity, fragment, 2)
                            val t4 = t3 ?: activity.getString(R.string.attenzione)
                            val m5 = m4 ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(t4)
                            builder.setMessage(m5)
                            builder.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, a5)
                            val dialog: Dialog = builder.create()
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    }
                }
            }

            7 -> {
                super.onPostExecute(obj)
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.logTag, "onPostExecute")
                val activity = fragment.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val a6 = ErrorDialogListener(activity, fragment, 6)
                        val t5 = activity.getString(R.string.attenzione)
                        val m6 = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(t5)
                        builder.setMessage(m6)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, a6)
                        builder.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, AlertDismissListener(fragment, 6)).show()
                    } else if (faultFlag) {
                        val m7 = segnalazione.descrizione
                        val a7 = ErrorDialogListener(activity, fragment, 7)
                        val t6 = activity.getString(R.string.attenzione)
                        val m8 = m7 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(t6)
                        builder.setMessage(m8)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, a7)
                        builder.create().show()
                    } else {
                        val values = (payload as XmlTagCollector).values
                        // Only a non-empty date list opens the date picker. A null listener
                        // silently does nothing.
                        if (values != null && !values.isEmpty()) {
                            val listener = fragment.listener
                            if (listener != null) {
                                val dates = (payload as XmlTagCollector).values
                                val idPunto = fragment.valoreOra
                                val tipoPunto = fragment.valoreData
                                val codiceSede = fragment.ultimoCodice
                                // The listener must be the CassettoPrevidenzialeActivity, or this
                                // cast throws on the main thread.
                                val hostActivity = listener as CassettoPrevidenzialeActivity
                                ActivityHolder(hostActivity)
                                val datesJson: String? = Gson().toJson(dates)
                                val calendarFragment = NewAppointmentCalendarFragment()
                                val bundle = Bundle()
                                // The picker receives the dates as Gson JSON. valoreOra is passed
                                // as keyIdPunto and valoreData as keyTipoPunto, both stored during
                                // doInBackground for task 7.
                                bundle.putString(calendarFragment.dateKey, datesJson!!)
                                bundle.putString(calendarFragment.idPuntoKey, idPunto)
                                bundle.putString(calendarFragment.tipoPuntoKey, tipoPunto)
                                bundle.putString(calendarFragment.sedeKey, codiceSede!!)
                                calendarFragment.arguments = bundle
                                val replaceTransaction = hostActivity.supportFragmentManager.beginTransaction()
                                replaceTransaction.replace(R.id.frame, calendarFragment, null)
                                replaceTransaction.addToBackStack(null)
                                replaceTransaction.commit()
                            }
                        } else {
                            val t7: String? = fragment.getString(R.string.attenzione)
                            val m9: String? = fragment.getString(R.string.msg_errore_generico)
                            val a8 = ErrorDialogListener(activity, fragment, 8)
                            val t8 = t7 ?: activity.getString(R.string.attenzione)
                            val m10 = m9 ?: activity.getString(R.string.MessageDialogError)
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(t8)
                            builder.setMessage(m10)
                            builder.setCancelable(false)
                            builder.setPositiveButton(android.R.string.ok, a8)
                            val dialog2: Dialog = builder.create()
                            dialog2.setCancelable(false)
                            dialog2.show()
                        }
                    }
                }
            }

            8 -> {
                super.onPostExecute(obj)
                val fragment = owner as NuovoAppuntamentoFragment
                Log.d(fragment.logTag, "onPostExecute")
                val activity = fragment.activity
                if (activity != null) {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                    if (progressFragment != null) {
                        transaction.remove(progressFragment)
                        transaction.commit()
                    }
                    if (failed) {
                        val a9 = ErrorDialogListener(activity, fragment, 9)
                        val t9 = activity.getString(R.string.attenzione)
                        val m11 = activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(t9)
                        builder.setMessage(m11)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, a9)
                        builder.create().show()
                    } else if (sessionExpired) {
                        AlertDialog.Builder(fragment.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, AlertDismissListener(fragment, 7)).show()
                    } else if (faultFlag) {
                        val m12 = segnalazione.descrizione
                        val a10 = ErrorDialogListener(activity, fragment, 10)
                        val t10 = activity.getString(R.string.attenzione)
                        val m13 = m12 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(t10)
                        builder.setMessage(m13)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, a10)
                        builder.create().show()
                    } else if ((payload as XmlResponseHandler).target as String? != "true" &&
                        (payload as XmlResponseHandler).target as String? != "True"
                    ) {
                        // Only the exact strings "true" and "True" count as success here. Unlike
                        // task 0, "TRUE" is rejected.
                        val t11: String? = fragment.getString(R.string.attenzione)
                        val m14: String? = fragment.getString(R.string.msg_errore_generico)
                        val a11 = ErrorDialogListener(activity, fragment, 11)
                        val t12 = t11 ?: activity.getString(R.string.attenzione)
                        val m15 = m14 ?: activity.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(t12)
                        builder.setMessage(m15)
                        builder.setCancelable(false)
                        builder.setPositiveButton(android.R.string.ok, a11)
                        val dialog3: Dialog = builder.create()
                        dialog3.setCancelable(false)
                        dialog3.show()
                    } else {
                        Log.d("Conferma appuntamento", "Invio")
                        val listener2 = fragment.listener
                        if (listener2 != null) {
                            val quesito = (payload as XmlResponseHandler).current as String?
                            val hostActivity = listener2 as CassettoPrevidenzialeActivity
                            ActivityHolder(hostActivity)
                            var endpoint = ""
                            try {
                                // The confirm endpoint comes from endpoint.properties in
                                // app-private files. A missing file or key is only printed, and an
                                // empty endpoint is passed on.
                                val stream: FileInputStream = hostActivity.openFileInput("endpoint.properties")
                                val properties = Properties()
                                properties.load(stream)
                                val property = properties.getProperty("endpoint_cassettoprev_aziende_conferma_appuntamento")
                                if (property != null) {
                                    endpoint = property
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val cookie = hostActivity.getCookie()
                            val srcPortal = hostActivity.srcPortal
                            // This opens the fragment that task 0 serves. The bundle keys here are
                            // the ones it reads for endpoint, cookie, portal and version.
                            val confermaFragment = ConfermaAppuntamentoFragment()
                            val bundle = Bundle()
                            bundle.putString(confermaFragment.keyQuesito, quesito)
                            bundle.putString("KEY_ENDPOINT", endpoint)
                            bundle.putString("KEY_Cookie", cookie)
                            bundle.putString("KEY_SRC_PORTAL", srcPortal)
                            bundle.putString("KEY_VERSIONE_APP", "4.1.3")
                            confermaFragment.arguments = bundle
                            val replaceTransaction = hostActivity.supportFragmentManager.beginTransaction()
                            replaceTransaction.replace(R.id.frame, confermaFragment, null)
                            replaceTransaction.addToBackStack(null)
                            replaceTransaction.commit()
                        }
                    }
                }
            }

            9 -> showPuntoResult(obj)
            10 -> showSedeResult(obj)
            11 -> showAllegatoResult(obj)
            12 -> showOggettiResult(obj)
            13 -> showComunicazioneResult(obj)
            14 -> showNotificheResult(obj)
            15 -> showPagamentoResult(obj)
            16 -> openDownloadedFile(obj)
            17 -> openDownloadedFileLD(obj)
            else -> {
                super.onPostExecute(obj)
                val viewModel = owner as OtpVerificationViewModel
                Log.d(viewModel.logTag, "onPostExecute")
                viewModel.setState(viewModel.getState().copy(loading = false))
                val b = failed
                val ctx = payload as Context
                // Outcomes are checked in the same order as the other tasks. Here they are
                // surfaced through view-model state instead of dialogs.
                if (b) {
                    viewModel.setState(viewModel.getState().copy(error = ctx.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                } else if (sessionExpired) {
                    val state: VerificaOTPState = viewModel.getState()
                    val string = ctx.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val s = ctx.getString(R.string.InfoSportelliSede_sessione_utente_terminata)
                    val dialogType = SirioDialogType.ALERT
                    // The session-expired dialog is given this task as well as the view model.
                    val onPositive = { viewModel.setState(viewModel.getState().copy(messaggio = null)) }
                    val onDismiss = { viewModel.setState(viewModel.getState().copy(messaggio = null)) }
                    viewModel.setState(state.copy(messaggio = SirioDialogModel(string, s, dialogType, null, onPositive, onDismiss = onDismiss)))
                } else if (faultFlag) {
                    viewModel.setState(viewModel.getState().copy(error = segnalazione.descrizione))
                } else {
                    val verificaOTPHandler = params as SoapResponseHandler?
                    val r: VerificaOTP? = if (verificaOTPHandler != null) verificaOTPHandler.result as VerificaOTP? else null
                    // A missing "lingua" preference defaults to "it".
                    var language = viewModel.preferences.getString("lingua", "it")
                    if (language == null) {
                        language = "it"
                    }
                    if (r != null) {
                        val state: VerificaOTPState = viewModel.getState()
                        val string1 = ctx.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                        var descrizioneEsito: String?
                        if (language == "it") {
                            descrizioneEsito = r.descrizioneEsito
                            if (descrizioneEsito == null) {
                                descrizioneEsito = ""
                            }
                        } else {
                            descrizioneEsito = r.descrizioneEsitoTedesco
                            if (descrizioneEsito == null) {
                                descrizioneEsito = ""
                            }
                        }
                        val dialogType = SirioDialogType.INFO
                        val onPositive = { viewModel.setState(viewModel.getState().copy(messaggio = null)) }
                        val onDismiss = { viewModel.setState(viewModel.getState().copy(messaggio = null)) }
                        viewModel.setState(state.copy(messaggio = SirioDialogModel(string1, descrizioneEsito, dialogType, null, onPositive, onDismiss = onDismiss)))
                    } else {
                        // A successful call that yields no VerificaOTP is treated as a generic
                        // error.
                        viewModel.setState(viewModel.getState().copy(error = ctx.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)))
                    }
                }
            }
        }
    }

    private fun showPuntoResult(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as NuovoAppuntamentoFragment
        Log.d(i.logTag, "onPostExecute")
        val activity = i.activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressFragment != null) {
                transaction.remove(progressFragment)
                transaction.commit()
            }
            if (failed) {
                val okListener = ErrorDialogListener(activity, i, 21)
                val string = activity.getString(R.string.attenzione)
                val string1 = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else if (sessionExpired) {
                AlertDialog.Builder(i.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, AlertDismissListener(i, 11)).show()
            } else if (faultFlag) {
                val descrizione = segnalazione.descrizione
                val okListener = ErrorDialogListener(activity, i, 22)
                val string = activity.getString(R.string.attenzione)
                val s = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else {
                // positions is replaced with the new result before the empty check, as in task 5.
                val positions = (payload as SoapResponseHandler).result as ArrayList<String?>?
                i.datiForm = positions
                if (positions != null && positions.size != 0) {
                    val binding = i.binding!!
                    (binding.editPosCon as EditText).isEnabled = true
                    val binding1 = i.binding!!
                    val nc = ContactClickHandler(i, 5)
                    (binding1.editPosCon as EditText).setOnClickListener(nc)
                    val binding2 = i.binding!!
                    // This uses context, not activity, and throws if the fragment is detached at
                    // this point.
                    val context: Context = i.context!!
                    val string = context.resources.getString(R.string.seleziona_posizione)
                    (binding2.editPosCon as EditText).hint = string
                } else {
                    val s: String? = i.getString(R.string.attenzione)
                    val s1: String? = i.getString(R.string.msg_errore_generico)
                    val okListener = ErrorDialogListener(activity, i, 23)
                    val s2 = s ?: activity.getString(R.string.attenzione)
                    val s3 = s1 ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(s2)
                    builder.setMessage(s3)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, okListener)
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }

    private fun showSedeResult(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as CassettoRicercaFragment
        Log.d(i.logTag, "onPostExecute")
        val activity = i.activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressFragment != null) {
                transaction.remove(progressFragment)
                transaction.commit()
            }
            if (failed) {
                val okListener = TaskErrorDialogListener(activity, i, 3)
                val string = activity.getString(R.string.attenzione)
                val string1 = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else if (sessionExpired) {
                AlertDialog.Builder(i.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, SessionExpiredClickListener(i, 3)).show()
            } else if (faultFlag) {
                val descrizione = segnalazione.descrizione
                val okListener = TaskErrorDialogListener(activity, i, 4)
                val string = activity.getString(R.string.attenzione)
                val s = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else {
                val positions = (payload as SoapResponseHandler).result as ArrayList<String?>?
                i.pendingItems = positions
                if (positions != null && positions.size != 0) {
                    val binding = i.binding!!
                    binding.editPosCon.isEnabled = true
                    val binding1 = i.binding!!
                    val sc = FilterClickListener(i, 7)
                    binding1.editPosCon.setOnClickListener(sc)
                    // When a matricola was already chosen, the field shows the first position that
                    // starts with it (case-sensitive). For example, "12" and ["34 A", "12 B"] give
                    // "12 B". With no match, the raw matricola is shown.
                    if (i.posContr != "") {
                        var s = i.posContr
                        val list = i.pendingItems
                        val integer: Int? = list?.size
                        if (integer!! > 0) {
                            var i1 = 0
                            var i2 = 0
                            while (true) {
                                val list1 = i.pendingItems!!
                                // i2 becomes 1 on the first match, which stops the scan, so later
                                // matches are ignored.
                                if (i1 >= list1.size || i2 != 0) {
                                    break
                                }
                                val list2 = i.pendingItems
                                val s1 = list2?.get(i1)
                                val b: Boolean? = if (s1 != null) {
                                    val s2 = i.posContr!!
                                    s1.startsWith(s2, false)
                                } else {
                                    null
                                }
                                if (b!!) {
                                    val list3 = i.pendingItems
                                    s = list3?.get(i1)
                                    i2 = 1
                                }
                                i1++
                            }
                        }
                        val binding2 = i.binding!!
                        binding2.editPosCon.setText(s)
                    } else {
                        val binding2 = i.binding!!
                        val context: Context = i.activity!!
                        val string = context.resources.getString(R.string.seleziona_posizione)
                        binding2.editPosCon.hint = string
                    }
                } else {
                    val s: String? = i.getString(R.string.attenzione)
                    val s1: String? = i.getString(R.string.msg_errore_generico)
                    val okListener = TaskErrorDialogListener(activity, i, 5)
                    val s2 = s ?: activity.getString(R.string.attenzione)
                    val s3 = s1 ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(s2)
                    builder.setMessage(s3)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, okListener)
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }

    private fun showAllegatoResult(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as CassettoRispondiFragment
        Log.d(i.TAG, "onPostExecute")
        val activity = i.activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressFragment != null) {
                transaction.remove(progressFragment)
                transaction.commit()
            }
            if (failed) {
                val okListener = ErrorDialogClickListener(activity, i, 0)
                val string = activity.getString(R.string.attenzione)
                val string1 = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else if (sessionExpired) {
                AlertDialog.Builder(i.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, DialogButtonListener(i, 3)).show()
            } else if (faultFlag) {
                val descrizione = segnalazione.descrizione
                val okListener = ErrorDialogClickListener(activity, i, 1)
                val string = activity.getString(R.string.attenzione)
                val s = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else {
                val groupId = (payload as ResponseXmlHandler).result
                if (groupId != null && groupId.length != 0) {
                    val view: View? = i.selectedFileField
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                    val sizeLabel: TextView? = i.sizeLabel
                    if (sizeLabel != null) {
                        sizeLabel.text = i.nomeFile
                    }
                    val sizeLabelView: View? = i.sizeLabel
                    if (sizeLabelView != null) {
                        sizeLabelView.visibility = View.VISIBLE
                    }
                    i.allegatiJson = (payload as ResponseXmlHandler).result
                } else {
                    val s: String? = i.getString(R.string.attenzione)
                    val s1: String? = i.getString(R.string.msg_errore_generico)
                    val okListener = ErrorDialogClickListener(activity, i, 2)
                    val s2 = s ?: activity.getString(R.string.attenzione)
                    val s3 = s1 ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(s2)
                    builder.setMessage(s3)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, okListener)
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }

    private fun showOggettiResult(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as CassettoRispondiFragment
        Log.d(i.TAG, "onPostExecute")
        val activity = i.activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressFragment != null) {
                transaction.remove(progressFragment)
                transaction.commit()
            }
            if (failed) {
                val okListener = ErrorDialogClickListener(activity, i, 6)
                val string = activity.getString(R.string.attenzione)
                val string1 = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else if (sessionExpired) {
                val currentActivity = i.requireActivity()
                AlertDialog.Builder(currentActivity, R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).setTitle(R.string.attenzione).setMessage(R.string.sessione_utente_terminata).setPositiveButton(android.R.string.ok, DialogButtonListener(i, 5)).show()
            } else if (faultFlag) {
                val descrizione = segnalazione.descrizione
                val okListener = ErrorDialogClickListener(activity, i, 7)
                val string = activity.getString(R.string.attenzione)
                val s = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else {
                i.allegatiList = (payload as ServiceXmlHandler).items as ArrayList<OggettoCassPrev>
                val list = ArrayList<String?>()
                val list1 = i.allegatiList
                if (list1 != null && list1.size != 0) {
                    for (o2 in i.allegatiList!!) {
                        val prev = o2 as OggettoCassPrev
                        // Categories are collected without duplicates, in first-seen order.
                        if (!list.contains(prev.getCategoria())) {
                            list.add(prev.getCategoria())
                        }
                    }
                    // "Selezione" is inserted at index 0 after deduplication, so it always heads
                    // the list even if a category has the same text.
                    list.add(0, "Selezione")
                    val context: Context = i.context!!
                    ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
                    for (o2 in i.allegatiList!!) {
                        val prev = o2 as OggettoCassPrev
                        val s = i.oggetto
                        // The selected object is matched on trimmed description, ignoring case. If
                        // several objects match, the last one's category is shown. A null
                        // selection matches nothing.
                        if ((s?.trim()).equals(prev.getDescrizione().trim(), true)) {
                            val binding = i.binding!!
                            (binding.editOgg1 as AppCompatTextView).text = prev.getCategoria()
                        }
                    }
                    val binding = i.binding!!
                    (binding.editOgg2 as AppCompatTextView).text = i.oggetto
                } else {
                    val s: String? = i.getString(R.string.attenzione)
                    val s1: String? = i.getString(R.string.msg_errore_generico)
                    val okListener = ErrorDialogClickListener(activity, i, 8)
                    val s2 = s ?: activity.getString(R.string.attenzione)
                    val s3 = s1 ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(s2)
                    builder.setMessage(s3)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, okListener)
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }

    private fun showComunicazioneResult(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as ComunicazioneEntrataViewModel
        Log.d(i.logTag, "onPostExecute")
        val b = failed
        val stateFlow = i.stateFlow as MutableStateFlow<DettaglioComunicazioneEntrataState>
        if (b) {
            stateFlow.update { it.copy(isLoading = false) }
        } else if (sessionExpired) {
            stateFlow.update { it.copy(isLoading = false) }
        } else if (faultFlag) {
            stateFlow.update { it.copy(isLoading = false, error = segnalazione.descrizione, isSegnalazione = true) }
        } else {
            val addAttachment = (params as SoapResponseHandler).result as AddAttachment?
            val current: DettaglioComunicazioneEntrataState = (i.stateHolder as StateFlow<DettaglioComunicazioneEntrataState>).value
            val listaAllegati: List<AllegatoRichiesta> = current.listaAllegati
            // The new attachment takes the server's attachmentId, which may be null when the
            // handler has no result.
            val s = addAttachment?.attachmentId
            val richiesta = (payload as AllegatoRichiesta).copy(id = s)
            // A returned id already in the list is reported as a duplicate and not added. Two null
            // ids also count as equal, so a second attachment without an id is rejected.
            if (listaAllegati.any { it.id == richiesta.id }) {
                stateFlow.update { it.copy(isLoading = false, error = i.appContext.getString(R.string.webcrm_allegato_gia_presente)) }
                return
            }
            val list = listaAllegati + richiesta
            // Adding is allowed while the list holds fewer than 5 items. With 4 existing items,
            // adding one gives 5 and disables further additions.
            stateFlow.update { it.copy(isLoading = false, listaAllegati = list, canAddAttachment = list.size < 5) }
        }
    }

    private fun showNotificheResult(obj: Unit) {
        val i = owner as NotificheSettingsActivity
        Log.d(i.TAG, "onPostExecute")
        super.onPostExecute(obj)
        try {
            // In this branch faultFlag means a network or unexpected error and sessionExpired
            // means an unparsable response, as set in doInBackground for task 14. Both paths call
            // restoreToggle so the switch returns to its previous position.
            if (faultFlag) {
                val okListener = FinishOnClickListener(i, 0)
                val string = i.getString(R.string.attenzione)
                val string1 = i.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(i)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                val dialog1: Dialog = builder.create()
                i.restoreToggle()
                dialog1.show()
            } else if (sessionExpired) {
                val descrizione = segnalazione.descrizione
                val okListener = FinishOnClickListener(i, 1)
                val string = i.getString(R.string.attenzione)
                val s = descrizione ?: i.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(i)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
                i.restoreToggle()
            } else if (responseXml != null) {
                // The change counts as accepted only when codiceEsitoInserimentoDevice equals
                // "OK", ignoring case. A null esito makes the comparison false and takes the
                // error-dialog path.
                val esito = (payload as AbilitaNotificheHandler).esito as EsitoAbilitaNotifiche?
                val accepted = (esito?.codiceEsitoInserimentoDevice).equals("OK", true)
                val b = failed
                if (accepted) {
                    val string = PreferencesHelper.getPreferences(i, "Impostazioni").getString("textCFperservizi", "")
                    // Here b is the requested state sent to the server. When true, the fiscal code
                    // saved under textCFperservizi is stored as the notification owner. When
                    // false, the key is cleared and local notifications are deleted.
                    if (b) {
                        val editor: SharedPreferences.Editor = PreferencesHelper.getPreferences(i, "Impostazioni").edit()
                        // The key spelling "notficheCF" must match wherever this preference is
                        // read. A corrected spelling would write to a different key.
                        editor.putString("notficheCF", string)
                        editor.commit()
                    } else {
                        val editor: SharedPreferences.Editor = PreferencesHelper.getPreferences(i, "Impostazioni").edit()
                        // On SharedPreferences, putString with null has the same effect as remove.
                        // commit writes synchronously before finish closes the activity.
                        editor.putString("notficheCF", null)
                        editor.commit()
                        val writableDatabase: SQLiteDatabase = SedeDatabaseHelper(i).writableDatabase
                        // A null whereClause deletes every row of the notifications table, not
                        // only rows tied to the current fiscal code.
                        writableDatabase.delete(Notification.TABLE_NAME, null, null)
                        writableDatabase.close()
                    }
                    i.finish()
                } else {
                    val builder = AlertDialog.Builder(i)
                    builder.setTitle(R.string.attenzione)
                    // The same format string gets "abilitare" or "disabilitare" depending on the
                    // requested state in failed.
                    val s = if (b) {
                        i.getString(R.string.gestionenotifiche_messaggio_ko, "abilitare")
                    } else {
                        i.getString(R.string.gestionenotifiche_messaggio_ko, "disabilitare")
                    }
                    builder.setMessage(s)
                    builder.setPositiveButton(android.R.string.ok, DialogButtonListener(26))
                    builder.show()
                }
            }
        } catch (e1: Exception) {
            Log.e("Notifiche", "err 1", e1)
        } finally {
            // This always runs, even after an exception in the branches above. It dismisses the
            // ProgressDialog kept in params during onPreExecute.
            (params as ProgressDialog?)?.dismiss()
        }
    }

    private fun showPagamentoResult(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as PagamentiLDModBollDatiTrimestreFragment
        Log.d(i.logTag, "onPostExecute")
        val activity = i.activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressFragment != null) {
                transaction.remove(progressFragment)
                transaction.commit()
            }
            if (failed) {
                val okListener = TaskErrorDialogListener(activity, i, 0)
                val string = activity.getString(R.string.attenzione)
                val string1 = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(i.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, SessionExpiredClickListener(14, i))
                builder.show()
            } else if (faultFlag) {
                val descrizione = segnalazione.descrizione
                val okListener = TaskErrorDialogListener(activity, i, 1)
                val string = activity.getString(R.string.attenzione)
                val s = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else {
                val handler = payload as PagamentiDettaglioXmlHandler
                val dettaglio: PagamentiDettaglio? = handler.dettaglio
                i.dettaglio = dettaglio
                val periodo: DettaglioPeriodo? = handler.periodo
                i.dettaglioPeriodo = periodo
                val json: PagamentiDettaglioJson? = handler.pagamentoJson
                i.pagamentiDettaglioJson = json
                // All three parsed parts must be present. If any is missing, the error dialog
                // shows segnalazione.descrizione or the generic message.
                if (dettaglio != null && periodo != null && json != null) {
                    val listener = i.listener
                    if (listener != null) {
                        val json1 = i.pagamentiDettaglioJson!!
                        val hostActivity = listener as PagamentiLDActivity
                        // The two pops return to the detail screen below, which is then updated in
                        // place instead of rebuilt.
                        hostActivity.supportFragmentManager.popBackStack()
                        hostActivity.supportFragmentManager.popBackStack()
                        val a2 = hostActivity.supportFragmentManager.findFragmentById(R.id.frame)
                        // If the top fragment after popping is not the detail fragment, the new
                        // data is kept only on this fragment.
                        if (a2 is PagamentiLDDettaglioPagamentoFragment) {
                            Log.d(a2.TAG, "Called onDettaglioChanged")
                            a2.dettaglioPagamentoPLD = dettaglio
                            a2.dettaglioPeriodo = periodo
                            a2.pagamentoDettaglioJson = json1
                            a2.updateViews()
                        }
                    }
                } else {
                    val s: String? = i.getString(R.string.attenzione)
                    val descrizione = segnalazione.descrizione
                    val okListener = TaskErrorDialogListener(activity, i, 2)
                    val s1 = s ?: activity.getString(R.string.attenzione)
                    val s2 = descrizione ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(s1)
                    builder.setMessage(s2)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, okListener)
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }

    private fun openDownloadedFile(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as PagamentiResultFragment
        Log.d(i.TAG, "onPostExecute")
        val activity = i.activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressFragment != null) {
                transaction.remove(progressFragment)
                transaction.commit()
            }
            if (failed) {
                val okListener = TaskErrorDialogListener(activity, i, 3)
                val string = activity.getString(R.string.attenzione)
                val string1 = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(i.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, SessionExpiredClickListener(i, 4))
                builder.show()
            } else if (faultFlag) {
                val descrizione = segnalazione.descrizione
                val okListener = TaskErrorDialogListener(activity, i, 5)
                val string = activity.getString(R.string.attenzione)
                val s = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else {
                val path = params as String?
                val logTag = i.TAG
                if (path != null && path != "") {
                    try {
                        // params holds the path stored by doInBackground only if the file stream
                        // was opened there.
                        val file = File(params as String)
                        if (file.exists()) {
                            Log.v(logTag, "apertura file")
                            val name = file.name
                            // The type comes from the extension: ".tiff" opens as TIFF, everything
                            // else as PDF. Task 16 always saves with ".pdf", so this path opens a
                            // PdfFile.
                            val s = if (name.endsWith(".tiff", false)) {
                                "application/tiff"
                            } else {
                                "application/pdf"
                            }
                            val file1: GenericFile? = if (s.equals("application/pdf", ignoreCase = true)) {
                                PdfFile()
                            } else if (s.equals("application/tiff", ignoreCase = true)) {
                                TIFFFile()
                            } else {
                                null
                            }
                            if (file1 != null) {
                                val currentActivity = i.activity!!
                                file1.open(currentActivity, file)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(logTag, "errore apertura file", e)
                    }
                } else {
                    Log.e(logTag, "path nullo!!!!")
                }
            }
        }
    }

    private fun openDownloadedFileLD(obj: Unit) {
        super.onPostExecute(obj)
        val i = owner as PagamentoResultFragment
        Log.d(i.logTag, "onPostExecute")
        val activity = i.activity
        if (activity != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            val progressFragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (progressFragment != null) {
                transaction.remove(progressFragment)
                transaction.commit()
            }
            if (failed) {
                val okListener = DialogClickListener2(activity, i, 0)
                val string = activity.getString(R.string.attenzione)
                val string1 = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(string1)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else if (sessionExpired) {
                val builder = AlertDialog.Builder(i.requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, PagamentoResultOkListener(i, 3))
                builder.show()
            } else if (faultFlag) {
                val descrizione = segnalazione.descrizione
                val okListener = DialogClickListener2(activity, i, 1)
                val string = activity.getString(R.string.attenzione)
                val s = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(string)
                builder.setMessage(s)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok, okListener)
                builder.create().show()
            } else {
                val path = params as String?
                val logTag = i.logTag
                if (path != null && path != "") {
                    try {
                        // The path is the one set by task 17's download step. Otherwise params is
                        // the initial "" and only the empty-path log runs.
                        val file = File(params as String)
                        if (file.exists()) {
                            Log.v(logTag, "apertura file")
                            val name = file.name
                            // Task 17 also saves with ".pdf", so the PDF opener is the one used.
                            val s = if (name.endsWith(".tiff", false)) {
                                "application/tiff"
                            } else {
                                "application/pdf"
                            }
                            val file1: GenericFile? = if (s.equals("application/pdf", ignoreCase = true)) {
                                PdfFile()
                            } else if (s.equals("application/tiff", ignoreCase = true)) {
                                TIFFFile()
                            } else {
                                null
                            }
                            if (file1 != null) {
                                val currentActivity = i.activity!!
                                file1.open(currentActivity, file)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(logTag, "errore apertura file", e)
                    }
                } else {
                    Log.e(logTag, "path nullo!!!!")
                }
            }
        }
    }
}

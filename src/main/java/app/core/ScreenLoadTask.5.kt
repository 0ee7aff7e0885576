package app.core

import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity

import java.io.IOException
import java.util.HashMap

import org.xml.sax.SAXException

// Routines that run off the main thread for the notification, payment and cart screens: each
// builds a request, sends it, parses the reply and records any failure or expired session.
// A reply that cannot be parsed is read again as a Segnalazione.
class ScreenLoadTask(
    /** Oggetto chiamante da cui vengono letti i parametri della richiesta. */
    @JvmField val owner: Any
) : AsyncTask<Any, Any, Any>() {
    /**
     * Set only by the routines below and never reset, so each task instance reports one run.
     * AsyncTask itself allows a single execution per instance.
     */
    @JvmField var failed = false
    @JvmField var sessionExpired = false
    @JvmField var xmlError = false
    /**
     * Cleared to "" on network and general failures. After a parse failure it keeps the raw reply
     * so it can be read again as a Segnalazione.
     */
    @JvmField var response = ""
    /** Handler a cui viene passata la risposta da analizzare. */
    @JvmField var callback: Any? = null
    /**
     * Non-null only when the main parse threw SAXException and the same reply parsed as a
     * Segnalazione. xmlError is then true and failed stays false.
     */
    @JvmField var segnalazione: Segnalazione? = null

    private fun cancelCart(params: Array<Unit>): Any {
        // The cast and the first log run before the try. A wrong owner type therefore throws out
        // of the routine instead of setting failed.
        val h = owner as PagamentiDettaglioFragment
        val tag = h.TAG
        Log.d(tag, "doInBackground")
        try {
            // A cancelled task returns with every flag false and response still "", so callers
            // cannot tell this case apart from an empty reply.
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["idCarrello"] = h.mainVO!!.identificativoCarrello
            // A missing cart id or token throws here. The general catch turns it into failed =
            // true, and no request is sent.
            parameters["token"] = h.token!!
            response = InpsHttpClient.postForm(h.endpoint1, parameters, h.cookie, h.appVersion, h.srcPortal)
            // Cancellation is checked again after the post. A cancel during the request still
            // stores the reply but skips the handler. A callback of another type fails the cast
            // and ends in the general catch.
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as ResponseXmlHandler)
            // Runs only when nothing above threw, including after a cancel that skipped parsing.
            InpsHttpClient.pingEndpoint(h.activity, "piwik_pagamentild_annullacarrello")
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            // The reply was not what the handler expected, so it is read again as a Segnalazione.
            // failed is set only if that second read also throws.
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun fetchEmploymentDetails(params: Array<Unit>): Any {
        val h = owner as LavoroDomesticoRicercaFragment
        val tag = h.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["codiceRapportoLavoro"] = h.rapporto?.codiceRapporto!!
            parameters["token"] = h.token!!
            response = InpsHttpClient.postForm(h.endpoint, parameters, h.cookie, h.appVersion, h.srcPortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as GenericLoadAction)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun updatePaymentSlip(params: Array<Unit>): Any {
        val h = owner as HoursEditFragment
        val tag = h.TAG
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["numeroTrimestre"] = h.quarterNumber.toString()
            parameters["anno"] = h.yearNumber.toString()
            // Missing relationship or token values are sent as empty strings rather than aborting,
            // unlike the `!!` used by the other routines.
            parameters["codiceRapportoLavoro"] = h.relationship ?: ""
            parameters["token"] = h.token ?: ""
            val dir = h.requireContext()
            var endpoint: String? = null
            try {
                // The endpoint comes from a properties file in the app's private storage. If the
                // file or key is missing, the error is only printed and endpoint stays null.
                val fis = dir.openFileInput("endpoint.properties")
                val properties = java.util.Properties()
                properties.load(fis)
                endpoint = properties.getProperty("endpoint_pagamentild_trimestre")
            } catch (e: Exception) { e.printStackTrace() }
            response = InpsHttpClient.postForm(endpoint ?: "", parameters, h.cookie, h.appVersion, h.srcPortal)
            // Unlike most routines, this one parses without rechecking isCancelled after the post.
            InpsHttpClient.parseXml(response, callback as ServiceXmlHandler)
            InpsHttpClient.pingEndpoint(h.activity, "piwik_pagamenti_ld_modificabollettino")
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun fetchPaymentList(params: Array<Unit>): Any {
        val h = owner as RapportiLavoroDomesticoFragment
        val tag = h.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["token"] = h.token ?: ""
            response = InpsHttpClient.postForm(h.endpoint, parameters, h.cookie, h.appVersion, h.sourcePortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as LavoroDomesticoXmlHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun fetchEmploymentCode(params: Array<Unit>): Any {
        val h = owner as GenericTaskFragment
        val TAG = h.TAG
        Log.d(TAG, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["codiceRapportoLavoro"] = h.codiceRapporto!!
            parameters["token"] = h.token!!
            response = InpsHttpClient.postForm(h.endpoint, parameters, h.cookie, h.appVersion, h.srcPortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as GenericLoadAction)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(TAG, "Exception1", e1) }
            Log.e(TAG, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(TAG, "Exception", e) }
        return Unit
    }

    private fun fetchInformation(params: Array<Unit>): Any {
        val h = owner as PagamentiLdHomeFragment
        val tag = h.TAG
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            // Fixed identifier. The request carries no token and no owner-supplied parameters.
            parameters["idInformazione"] = "IG001"
            response = InpsHttpClient.postForm(h.endpoint, parameters, h.cookie, h.versioneApp, h.srcPortal)
            InpsHttpClient.parseXml(response, callback as XmlResponseHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun fetchQuarterlyPayment(params: Array<Unit>): Any {
        val h = owner as PagamentiLdFragmentBase
        val tag = h.TAG
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["token"] = h.token ?: ""
            parameters["codiceRapportoLavoro"] = h.rapportoLavoroDomestico?.codiceRapporto ?: ""
            parameters["anno"] = h.anno.toString()
            parameters["numeroTrimestre"] = h.trimestreNumber.toString()
            response = InpsHttpClient.postForm(h.endpoint, parameters, h.cookie, h.versioneApp, h.srcPortal)
            InpsHttpClient.parseXml(response, callback as PagamentiDettaglioXmlHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun callServiceMethod(params: Array<Unit>): Any {
        val h = owner as NuovaRichiestaViewModel
        val tag = h.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            // Only the service name switches with useAlternate. The method name is always the
            // alternate one here.
            parameters["Servizio"] = if (h.useAlternate) h.serviceNameAlt else h.serviceName
            parameters["Metodo"] = h.methodNameAlt
            // This routine and fetchCapDetails send a fixed app version and an empty portal
            // instead of values from the owner.
            response = InpsHttpClient.postForm(h.endpoint, parameters, h.cookie, "4.1.3", "")
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as SportelloXmlHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun fetchCapDetails(params: Array<Unit>): Any {
        val h = owner as NuovaRichiestaViewModel
        val tag = h.tag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["Servizio"] = if (h.useAlternate) h.serviceNameAlt else h.serviceName
            parameters["Metodo"] = h.methodName
            // The Parametri value is "name;value" pairs joined by "|". For example, istat 12345,
            // rowId 7 and cap 00100 give "istat;12345|rowId;7|cap;00100". A null field is written
            // as the text "null".
            parameters["Parametri"] = "istat;${h.istat}|rowId;${h.rowId}|cap;${h.cap}"
            response = InpsHttpClient.postForm(h.endpoint, parameters, h.cookie, "4.1.3", "")
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as SoapResponseHandler)
        } catch (e: IOException) {
            response = ""; failed = true; Log.e(tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) { failed = true; Log.e(tag, "Exception1", e1) }
            Log.e(tag, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) { response = ""; failed = true; Log.e(tag, "Exception", e) }
        return Unit
    }

    private fun loadNotifications(params: Array<Unit>): Any {
        val h = owner as MostraNotificheInpsActivity
        val tag = h.logTag
        Log.d(tag, "doInBackground")
        try {
            if (isCancelled) return Unit
            val parameters = HashMap<String, String>()
            parameters["Servizio"] = h.serviceName
            parameters["Metodo"] = h.nomeMetodo
            // sorgenteId is 0 for notifications coming from App IO and 1 otherwise. A missing
            // notification also takes the 1 branch.
            if (h.notification != null && h.notification!!.isFromAppIO) {
                // A missing notification or id is sent as "-1". For example, id 42 from App IO
                // gives "idNotifica;42|sorgenteId;0".
                parameters["Parametri"] = "idNotifica;" + (h.notification?.idNotifica ?: "-1") + "|sorgenteId;0"
            } else {
                parameters["Parametri"] = "idNotifica;" + (h.notification?.idNotifica ?: "-1") + "|sorgenteId;1"
            }
            response = InpsHttpClient.postForm(h.urlSgw, parameters, h.sessionCookie(), h.appVersion, "")
            if (!isCancelled) InpsHttpClient.parseXml(response, callback as NotificaXmlHandler)
            // The analytics ping follows parsing and is skipped whenever an exception was thrown
            // earlier.
            InpsHttpClient.pingEndpoint(h, "piwik_gestione_notifiche_metodo_getelenconotifiche")
        } catch (e: IOException) {
            response = ""; failed = true
            Log.e(tag, "IOException", e)
            // Only this routine also sends failures to ErrorReporter, tagged with the owner tag
            // plus "/GetElencoNotifiche". Session expiry is logged but not reported.
            ErrorReporter.instance.report(LoggerKt.LogArgs(StringUtils.concat(tag, "/GetElencoNotifiche"), null, 6, null, AnimationFactory.describe(e)))
        } catch (e: SAXException) {
            xmlError = true
            try {
                val h2 = SegnalazioneHandler(); InpsHttpClient.parseXml(response, h2); segnalazione = h2.segnalazione
            } catch (e1: Exception) {
                failed = true; Log.e(tag, "Exception1", e1)
                // On a failed fallback parse, two reports are sent: this one and the original
                // SAXException below.
                ErrorReporter.instance.report(LoggerKt.LogArgs(StringUtils.concat(tag, "/GetElencoNotifiche"), null, 6, null, AnimationFactory.describe(e1)))
            }
            Log.e(tag, "SAXException", e)
            ErrorReporter.instance.report(LoggerKt.LogArgs(StringUtils.concat(tag, "/GetElencoNotifiche"), null, 6, null, AnimationFactory.describe(e)))
        } catch (e: SessionExpiredException) {
            sessionExpired = true; Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""; failed = true
            Log.e(tag, "Exception", e)
            ErrorReporter.instance.report(LoggerKt.LogArgs(StringUtils.concat(tag, "/GetElencoNotifiche"), null, 6, null, AnimationFactory.describe(e)))
        }
        return Unit
    }
}

package app.core

import android.os.AsyncTask
import android.util.Log
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment
import java.io.IOException
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import org.xml.sax.SAXException

// Background service calls of the task; the fields record how the last call ended.
class ScreenLoadTask(val owner: Any) : AsyncTask<Any?, Any?, Any?>() {
    /**
     * Both this flag and xmlError end up true when the response is neither the expected XML nor a
     * readable Segnalazione.
     */
    var failed = false
    /**
     * True when the expected handler rejected the response. segnalazione then holds the fallback
     * parse of the same text, or stays null.
     */
    var xmlError = false
    /**
     * Set on its own: response keeps whatever the call returned, and failed stays false.
     */
    var sessionExpired = false
    /**
     * Cleared to "" on I/O and generic failures, but kept on a SAXException so that the fallback
     * handler can read the same text again.
     */
    var response: String? = null
    /**
     * Each load method casts this to the handler type it expects. A mismatch throws
     * ClassCastException inside the try, which the generic catch records as a failure.
     */
    var callback: Any? = null
    var segnalazione: Segnalazione? = null

    private fun loadNewRequest(vararg params: Unit): Any {
        // The owner must be of this type, as in every load method. The cast is outside the try, so
        // a wrong owner throws before any flag is set.
        val h = owner as NewRequestFragment
        Log.d(h.TAG, "doInBackground")
        try {
            // Cancellation is checked again before parsing. A cancel during the network call still
            // stores response but skips the parse.
            if (!isCancelled) {
                val params = HashMap<String, String>()
                response = InpsHttpClient.postForm(h.endpoint, params, h.cookie, h.appVersion, h.sourcePortal)
                // An HTML page instead of XML: the call is made once more
                if (response!!.contains("<html>")) {
                    response = InpsHttpClient.postForm(h.endpoint, params, h.cookie, h.appVersion, h.sourcePortal)
                }
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as XmlResponseHandler?)
                }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                // The body that the expected handler rejected is parsed again as a Segnalazione.
                // The original SAXException is logged only after this attempt.
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.TAG, "Exception1", e1)
            }
            Log.e(h.TAG, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.TAG, "Exception", e)
        }
        return Unit
    }

    private fun loadNuovoAppuntamento(vararg params: Unit): Any {
        val h = owner as NuovoAppuntamentoFragment
        Log.d(h.TAG, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                response = InpsHttpClient.postForm(h.endpoint, params, h.cookie, h.versioneApp, h.srcPortal)
                // An HTML page instead of XML: the call is made once more
                if (response!!.contains("<html>")) {
                    // The fresh empty map carries the same content as params.
                    response = InpsHttpClient.postForm(h.endpoint, HashMap<String, String>(), h.cookie, h.versioneApp, h.srcPortal)
                }
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as XmlResponseHandler?)
                }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.TAG, "Exception1", e1)
            }
            Log.e(h.TAG, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.TAG, "Exception", e)
        }
        return Unit
    }

    private fun loadRequestList(vararg params: Unit): Any {
        val h = owner as ComunicazioniEntrataViewModel
        Log.d(h.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = h.servizio
                params["Metodo"] = "getRequestListByStatus_BO"
                // Parametri is a list of key;value pairs joined by '|'. Here the single key stato
                // has an empty value.
                params["Parametri"] = "stato;"
                // The version and an empty source portal are fixed here. The fragment-based loads
                // read them from the owner instead.
                response = InpsHttpClient.postForm(h.urlSgw, params, h.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ResponseXmlHandler2?)
                }
            }
            // This is outside the isCancelled block, so it starts even when the task was cancelled
            // before the call. An exception from the parse skips it.
            CoroutineLauncher.launch(Coroutines2.scopeOf(h), Dispatchers.IO, block = RequestListCoroutine2(2, null))
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.tag, "Exception1", e1)
            }
            Log.e(h.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.tag, "Exception", e)
        }
        return Unit
    }

    private fun loadCaseDetails(vararg params: Unit): Any {
        val h = owner as CaseRepository
        Log.d(h.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = if (h.useServizio) h.servizio else h.servizioAlt
                params["Metodo"] = h.metodo
                // With rowId 42 and type A, this sends "rowId;42|type;A".
                params["Parametri"] = "rowId;" + h.rowId + "|type;" + h.type
                response = InpsHttpClient.postForm(h.urlSgw, params, h.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ComunicazioneSaxHandler?)
                }
                // This is inside the isCancelled block, unlike in loadRequestList, so a task
                // cancelled before the call launches nothing.
                CoroutineLauncher.launch(Coroutines2.scopeOf(h), block = RowDetailsCoroutine(h, null))
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.tag, "Exception1", e1)
            }
            Log.e(h.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.tag, "Exception", e)
        }
        return Unit
    }

    private fun loadDatiUtente(vararg params: Unit): Any {
        val h = owner as DatiUtenteViewModel
        Log.d(h.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = h.servizio
                params["Metodo"] = h.metodo
                response = InpsHttpClient.postForm(h.urlSgw, params, h.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as DatiUtenteLoadAction?)
                }
                CoroutineLauncher.launch(Coroutines2.scopeOf(h), block = EntityDetailsCoroutine(2, null))
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.tag, "Exception1", e1)
            }
            Log.e(h.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.tag, "Exception", e)
        }
        return Unit
    }

    private fun loadAddresses(vararg params: Unit): Any {
        val h = owner as AddressRepository
        Log.d(h.tag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = h.servizio
                params["Metodo"] = h.metodo
                response = InpsHttpClient.postForm(h.urlSgw, params, h.cookies, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as XmlResponseHandler4?)
                }
                CoroutineLauncher.launch(Coroutines2.scopeOf(h), block = PrivacyInfoCoroutine(2, null))
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.tag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.tag, "Exception1", e1)
            }
            Log.e(h.tag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.tag, "Exception", e)
        }
        return Unit
    }

    private fun loadRequestDetails(vararg params: Unit): Any {
        val h = owner as ComunicazioneEntrataDetailViewModel
        Log.d(h.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = h.serviceName
                params["Metodo"] = "getRequestDetails_BO"
                params["Parametri"] = "rowId;" + h.rowId
                response = InpsHttpClient.postForm(h.sgwUrl, params, h.identifier, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ComunicazioneEntrataHandler?)
                }
            }
            // Launched even when the task was cancelled before the call, as in loadRequestList.
            CoroutineLauncher.launch(Coroutines2.scopeOf(h), Dispatchers.IO, block = RequestDetailsCoroutine(2, null))
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.logTag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.logTag, "Exception1", e1)
            }
            Log.e(h.logTag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.logTag, "Exception", e)
        }
        return Unit
    }

    private fun markMessageRead(vararg params: Unit): Any {
        val h = owner as ComunicazioneEntrataDetailViewModel
        Log.d(h.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = h.serviceName
                params["Metodo"] = "setMessageRead_BO"
                params["Parametri"] = "rowId;" + h.rowId
                response = InpsHttpClient.postForm(h.sgwUrl, params, h.identifier, "4.1.3", "")
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ResponseXmlHandler2?)
                }
            }
            // Launched even when the task was cancelled before the call. An exception from the
            // parse skips it.
            CoroutineLauncher.launch(Coroutines2.scopeOf(h), Dispatchers.IO, block = MessageReadMarker(2, null))
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.logTag, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.logTag, "Exception1", e1)
            }
            Log.e(h.logTag, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.logTag, "Exception", e)
        }
        return Unit
    }

    private fun loadNotifiche(vararg params: Unit): Any {
        val h = owner as ListaNotificheInpsFragment
        Log.d(h.logTag, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                params["Servizio"] = h.serviceName
                params["Metodo"] = h.nomeMetodo
                // requireContext throws IllegalStateException when the fragment is not attached.
                // The generic catch then sets failed.
                val context = h.requireContext()
                val mPreferences = PreferencesHelper.getPreferences(context, "Impostazioni")
                // The province preference is sent under idRegione. A missing value sends
                // "idRegione;" with nothing after it.
                val provincia = mPreferences.getString("ID_PROVINCIA", "") ?: ""
                // A missing or unreadable endpoint.properties leaves the device type empty
                val nomeTopic = try {
                    val inputStream = context.openFileInput("endpoint.properties")
                    val p = Properties()
                    p.load(inputStream)
                    p.getProperty("endpoint_nome_topic")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: ""
                // With province 12 and no topic, this sends
                // "idRegione;12|idTipoApp;1|tipologiaDispositivo;".
                params["Parametri"] = "idRegione;$provincia|idTipoApp;1|tipologiaDispositivo;$nomeTopic"
                response = InpsHttpClient.postForm(
                    h.urlSgw,
                    params,
                    h.cookies,
                    h.appVersion,
                    ""
                )
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as NotificaXmlHandler?)
                }
                // This runs after parsing even when the task was cancelled during the call. An
                // exception from the call or the parse skips it.
                InpsHttpClient.pingEndpoint(h.activity, "piwik_gestione_notifiche_metodo_getelenconotifiche")
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.logTag, "IOException", e)
            // Only this load method reports failures to logger as well as to Log.
            logger.log(
                ErrorReport.build(
                    StringUtils.withTag(h.logTag, "/GetElencoNotificheTask IOException"),
                    h.urlSgw,
                    exception = AnimationFactory.stackTraceOf(e)
                )
            )
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.logTag, "Exception1", e1)
                // This report and the SAXException report below include the raw response text.
                logger.log(
                    ("screen;" + StringUtils.withTag(h.logTag, "/GetElencoNotificheTask Exception parsing Segnalazione")
                            + "|endpoint;" + h.urlSgw + "|response;" + (response ?: "")
                            + "|exception;" + AnimationFactory.stackTraceOf(e1))
                )
            }
            Log.e(h.logTag, "SAXException", e)
            logger.log(("screen;" + StringUtils.withTag(h.logTag, "/GetElencoNotificheTask SAXException") + "|endpoint;" + h.urlSgw + "|response;" + (response ?: "") + "|exception;" + AnimationFactory.stackTraceOf(e)))
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.logTag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.logTag, "Exception", e)
            logger.log(
                ErrorReport.build(
                    StringUtils.withTag(h.logTag, "/GetElencoNotificheTask Exception"),
                    h.urlSgw,
                    exception = AnimationFactory.stackTraceOf(e)
                )
            )
        }
        return Unit
    }

    private fun loadPratiche(vararg params: Unit): Any {
        val h = owner as PraticheListFragment
        Log.d(h.TAG, "doInBackground")
        try {
            if (!isCancelled) {
                val params = HashMap<String, String>()
                // No second call is made on an HTML page here, unlike in loadNewRequest.
                response = InpsHttpClient.postForm(h.endpoint, params, h.cookie, h.appVersion, h.srcPortal)
                if (!isCancelled) {
                    InpsHttpClient.parseXml(response, callback as ContactLoadAction?)
                }
            }
        } catch (e: IOException) {
            response = ""
            failed = true
            Log.e(h.TAG, "IOException", e)
        } catch (e: SAXException) {
            xmlError = true
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione
            } catch (e1: Exception) {
                failed = true
                Log.e(h.TAG, "Exception1", e1)
            }
            Log.e(h.TAG, "SAXException", e)
        } catch (tf: SessionExpiredException) {
            sessionExpired = true
            Log.e(h.TAG, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            response = ""
            failed = true
            Log.e(h.TAG, "Exception", e)
        }
        return Unit
    }

}

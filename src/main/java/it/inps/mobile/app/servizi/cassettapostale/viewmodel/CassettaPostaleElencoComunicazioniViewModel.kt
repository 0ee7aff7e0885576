/*
 * Loads the list of communications and downloads a single document or return receipt on request,
 * publishing every outcome through one state flow. Construction starts the list load at once
 * through ViewModelTask, and requestPresaVisione checks a Documenti and hands its ids to
 * DocumentRequestTask. Both tasks run in viewModelScope on the main dispatcher, move each
 * XmlRecords.post call to the IO dispatcher, and wrap the work in showLoading and hideLoading.
 * Failures inside the tasks are caught and become state fields: session ended, segnalazione or
 * error.
 */
package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.cassettapostale.model.Documenti
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.core.SessionExpiredException
import app.core.XmlRecords
import files.FileUtils
import it.inps.mobile.app.servizi.cassettapostale.model.ElencoDocumentiCPVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.PreferencesHelper

@SuppressLint("StaticFieldLeak")
class CassettaPostaleElencoComunicazioniViewModel(
    private val context: Context?,
    private val userId: String?,
    private val appVersion: String,
    private val urlSgw: String,
    private val urlDescrizione: String,
    private val urlDettaglio: String,
    private val urlDownloadFile: String,
    private val urlMessagioPresaVisione: String,
    private val urlImpostaPresaVisione: String
): ViewModel() {

    /**
     * Only the view model writes state; observers read the read-only stateHolder, and every change
     * copies the previous value, so fields not named in the copy keep their value.
     */
    private val state = MutableStateFlow(CassettaPostaleElencoComunicazioniState())
    val stateHolder = state.asStateFlow()
    val logTag =CassettaPostaleElencoComunicazioniViewModel::class.java.simpleName

    /**
     * Property initializers and init blocks run in declaration order, so this runs after state
     * exists and before the list load below; context!! makes a null context fail construction with
     * NullPointerException.
     */
    init {
        PreferencesHelper.getPreferences(context!!, "Impostazioni")
    }

    val filePrefix = "INPS_"
    private val tiffExtension = ".tiff"
    private val pdfExtension = ".pdf"

    private var currentIdLotto: String = ""
    private var currentIdMassiva: String = ""

    companion object {
        /**
         * Both helpers lock on the view model itself; loading is a single flag, not a count, so
         * when two tasks overlap the first one to finish clears it.
         */
        fun CassettaPostaleElencoComunicazioniViewModel.showLoading() {
            synchronized(this) {
                state.update { it.copy(loading = true) }
            }
        }

        fun CassettaPostaleElencoComunicazioniViewModel.hideLoading() {
            synchronized(this) {
                state.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * Starts the list load as soon as the view model exists; launching on Dispatchers.Main
     * dispatches the body to the main thread instead of running it inline.
     */
    init {
        ViewModelTask(this, 5).execute()
    }

    fun requestPresaVisione(message: String?, documenti: Documenti) {
        Log.d(logTag, "document: "+documenti.idLotto)
        // The ids are stored before the check below, so a null id leaves an empty string here even
        // though the request is then refused.
        currentIdLotto = documenti.idLotto ?: ""
        currentIdMassiva = documenti.idMassiva ?: ""
        val detail = stateHolder.value.documento
        Log.d(logTag, "Dettaglio: "+ detail?.value_Oggetto)

        // The download needs both ids; if one is missing, only an error message is published and
        // no request is made.
        if (documenti.idLotto == null || documenti.idMassiva == null) {
            state.update { it.copy(error = "Documento non disponibile") }
            return
        }
        // idLotto, idMassiva and the request type ("1" or "2")
        val serviceUrl = if (message == "1") {
            // Message "1" asks for the document, and any other value, null included, asks for type
            // "2"; e.g. message null with ids "L1" and "M1" gives [L1, M1, 2].
            arrayListOf(documenti.idLotto!!, documenti.idMassiva!!, "1")
        } else {
            arrayListOf(documenti.idLotto!!, documenti.idMassiva!!, "2")
        }

            DocumentRequestTask(this, serviceUrl).execute()

    }

    /**
     * Clears only the list and leaves error, loading and the other fields as they are.
     */
    fun resetState() {
        state.update { it.copy( elenco = null) }
    }

    /** Loads the recipient and the list of received communications. */
    class ViewModelTask(private val model: CassettaPostaleElencoComunicazioniViewModel, private val kind: Int) {
        fun execute() {
            model.viewModelScope.launch(Dispatchers.Main) {
                model.showLoading()
                try {
                    val context = model.context!!
                    // The description request runs first, and the list request starts only after
                    // it succeeds; the header values come from the first record that has a
                    // Destinatario element, or stay null when no record has one.
                    val pagina = withContext(Dispatchers.IO) { XmlRecords.post(context, model.urlDescrizione, emptyMap(), model.appVersion) }
                        .firstOrNull { it["Destinatario"] != null }
                    val records = withContext(Dispatchers.IO) { XmlRecords.post(context, model.urlSgw, emptyMap(), model.appVersion) }
                    // Only records with idLotto count as communications; e.g. five records, three
                    // of them with idLotto, give three Documenti and a count of "3".
                    val documenti = records.filter { it["idLotto"] != null }.map(::documentiOf)
                    // The header and the list are published in one update, so observers never see
                    // one without the other.
                    model.state.update {
                        it.copy(destinatario = pagina?.get("Destinatario"), descrizione = pagina?.get("descrizione"),
                            elenco = ElencoDocumentiCPVO(pagina?.get("Destinatario"), null, documenti, pagina?.get("TitoloDestinatario"), documenti.size.toString()))
                    }
                } catch (e: SessionExpiredException) {
                    model.state.update { it.copy(isSessioneUtenteTerminata = true) }
                } catch (e: XmlRecords.SegnalazioneException) {
                    model.state.update { it.copy(segnalazione = e.message) }
                } catch (e: Exception) {
                    Log.e(model.logTag, "elenco", e)
                    model.state.update { it.copy(error = e.message) }
                } finally {
                    // Runs on every exit path, so loading is cleared after success and after each
                    // failure.
                    model.hideLoading()
                }
            }
        }
    }

    /** Downloads the document ("1") or its return receipt ("2") of a communication and opens it. */
    class DocumentRequestTask(private val model: CassettaPostaleElencoComunicazioniViewModel, private val request: ArrayList<String>) {
        fun execute() {
            model.viewModelScope.launch(Dispatchers.Main) {
                model.showLoading()
                try {
                    val context = model.context!!
                    val file = withContext(Dispatchers.IO) {
                        // The list positions set by requestPresaVisione become the request fields:
                        // 0 is idLotto, 1 is sent as idMissiva, and 2 is the document type.
                        XmlRecords.post(context, model.urlDownloadFile, mapOf("idLotto" to request[0], "idMissiva" to request[1], "tipoDocumento" to request[2]), model.appVersion)
                    }.first { it["stream"] != null }
                    // A missing estensione compares as not equal, so any answer that does not say
                    // tiff opens as PDF; if no record holds a stream, first throws
                    // NoSuchElementException and the error branch reports it.
                    val tiff = file["estensione"].equals("tiff", ignoreCase = true)
                    // E.g. idLotto "123", type "2" and estensione "TIFF" give filePrefix +
                    // "123_2.tiff".
                    val name = model.filePrefix + request[0] + "_" + request[2] + if (tiff) model.tiffExtension else model.pdfExtension
                    FileUtils.openAttachment(context, file["stream"], model.logTag, if (tiff) "tiff" else "pdf", name)
                } catch (e: SessionExpiredException) {
                    model.state.update { it.copy(isSessioneUtenteTerminata = true) }
                } catch (e: Exception) {
                    model.state.update { it.copy(error = e.message) }
                } finally {
                    model.hideLoading()
                }
            }
        }
    }
}

/**
 * Each element the record lacks becomes a null argument; the list load maps only records that have
 * idLotto.
 */
fun documentiOf(r: XmlRecords.Record) = Documenti(r["AltroDestinatario"], r["DataInvio"], r["idLotto"], r["idMissiva"], r["indiceDocumento"], r["Oggetto"], r["TipoDocumento"])

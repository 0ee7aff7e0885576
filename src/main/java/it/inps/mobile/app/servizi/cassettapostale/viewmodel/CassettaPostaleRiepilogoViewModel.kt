/*
 * Drives the detail screen of one communication. Assigning documento publishes it and loads its
 * detail, and handlePresaVisione then either fetches the read-confirmation notice or opens the
 * file. The detail's value_StatoPresaVisione picks the path: with "0" the notice is fetched, and
 * opening the file first marks the communication read and then downloads it. Every request goes
 * through XmlRecords.post on the IO dispatcher inside a viewModelScope coroutine on the main
 * dispatcher, wrapped in showLoading and hideLoading, and failures become state fields.
 * dettaglioOf builds a DettaglioDocumentoCP from the detail answer by reflection.
 */
package it.inps.mobile.app.servizi.cassettapostale.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import it.inps.mobile.app.servizi.cassettapostale.model.Documenti
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.core.SessionExpiredException
import app.core.XmlRecords
import files.FileUtils
import it.inps.mobile.app.servizi.cassettapostale.model.DettaglioDocumentoCP
import it.inps.mobile.app.servizi.cassettapostale.model.DialogParams
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.PreferencesHelper

@SuppressLint("StaticFieldLeak")
class CassettaPostaleRiepilogoViewModel(
    private val context: Context?,
    private val userId: String?,
    private val appVersion: String,
    private val urlDettaglio: String,
    private val urlDownloadFile: String,
    private val urlMessagioPresaVisione: String,
    private val urlImpostaPresaVisione: String
): ViewModel() {

    private val state = MutableStateFlow(CassettaPostaleRiepilogoState())
    val stateHolder = state.asStateFlow()
    private val logTag = this.javaClass.simpleName

    /**
     * Runs after state and logTag are set; a null context fails construction here with
     * NullPointerException.
     */
    init {
        PreferencesHelper.getPreferences(context!!, "Impostazioni")
    }

    private val filePrefix = "INPS_"
    private val tiffExtension = ".tiff"
    private val pdfExtension = ".pdf"

    /**
     * The initial value does not notify the delegate, so nothing loads until a caller assigns a
     * communication.
     */
    var documento by ObservableViewModelProperty(Documenti(), this, 0)

    companion object {
        // Both helpers lock on the view model itself; loading is a single flag, so overlapping
        // tasks share it and the first one to finish clears it.
        fun CassettaPostaleRiepilogoViewModel.showLoading() {
            synchronized(this) {
                state.update { it.copy(loading = true) }
            }
        }

        fun CassettaPostaleRiepilogoViewModel.hideLoading() {
            synchronized(this) {
                state.update { it.copy(loading = false) }
            }
        }
    }

    fun handlePresaVisione(selectedMessage: String?) {
        val detail = stateHolder.value.dettaglio
        // A null detail, either not yet loaded or failed, is not equal to "0" and goes straight to
        // the download task, which repeats the same check before marking.
        if (detail?.value_StatoPresaVisione == "0") {
            LoadServiceTask(this, selectedMessage).execute()
        } else {
            DocumentServiceTask(this, selectedMessage).execute()
        }
    }

    /**
     * Clears the dialog parameters published by LoadServiceTask and leaves the rest of the state
     * untouched.
     */
    fun resetState() {
        state.update { it.copy( dialogPresaVisione = null) }
    }

    /** The communication shown; setting it loads its detail. */
    class ObservableViewModelProperty(initial: Documenti, private val model: CassettaPostaleRiepilogoViewModel, private val kind: Int) :
        ObservableProperty<Documenti>(initial) {
        override fun afterChange(property: KProperty<*>, oldValue: Documenti, newValue: Documenti) {
            // Published before the request starts, so DocumentServiceTask finds the new
            // communication at once, while the previous dettaglio stays in the state until the
            // answer arrives.
            model.state.update { it.copy(documento = newValue) }
            model.viewModelScope.launch(Dispatchers.Main) {
                model.showLoading()
                try {
                    val records = withContext(Dispatchers.IO) {
                        // Missing ids are sent as empty strings rather than left out.
                        XmlRecords.post(model.context!!, model.urlDettaglio, mapOf("idLotto" to (newValue.idLotto ?: ""), "idMissiva" to (newValue.idMassiva ?: "")), model.appVersion)
                    }
                    // The detail is the first record with an Oggetto element, or null if no record
                    // has one; if the communication is reassigned before an answer arrives, both
                    // loads run and the one that finishes last sets dettaglio.
                    model.state.update { it.copy(dettaglio = records.firstOrNull { r -> r["Oggetto"] != null }?.let(::dettaglioOf)) }
                } catch (e: SessionExpiredException) {
                    model.state.update { it.copy(isSessioneUtenteTerminata = true) }
                } catch (e: XmlRecords.SegnalazioneException) {
                    model.state.update { it.copy(segnalazione = e.message) }
                } catch (e: Exception) {
                    model.state.update { it.copy(error = e.message) }
                } finally {
                    model.hideLoading()
                }
            }
        }
    }

    /** Reads the notice the user confirms before the first opening counts as acknowledged reading. */
    class LoadServiceTask(private val model: CassettaPostaleRiepilogoViewModel, private val selectedMessage: String?) {
        fun execute() {
            model.viewModelScope.launch(Dispatchers.Main) {
                model.showLoading()
                try {
                    val records = withContext(Dispatchers.IO) {
                        // A null selectedMessage is sent as an empty tipoDocumento.
                        XmlRecords.post(model.context!!, model.urlMessagioPresaVisione, mapOf("tipoDocumento" to (selectedMessage ?: "")), model.appVersion)
                    }
                    // The notice is the first messaggio found across the records, possibly null,
                    // and selectedMessage is kept beside it in DialogParams.
                    model.state.update { it.copy(dialogPresaVisione = DialogParams(records.firstNotNullOfOrNull { r -> r["messaggio"] }, selectedMessage)) }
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

    /**
     * Opens the document ("1") or the return receipt ("2"): marks the communication as read first
     * when it was not yet, then downloads the file and opens it in a viewer.
     */
    class DocumentServiceTask(private val model: CassettaPostaleRiepilogoViewModel, private val selectedMessage: String?) {
        fun execute() {
            model.viewModelScope.launch(Dispatchers.Main) {
                model.showLoading()
                try {
                    val context = model.context!!
                    // The state copy is null only until documento is first assigned; until then
                    // the property supplies its default Documenti.
                    val documento = model.stateHolder.value.documento ?: model.documento
                    val ids = mapOf("idLotto" to (documento.idLotto ?: ""), "idMissiva" to (documento.idMassiva ?: ""))
                    // Marking comes before the download; if the marking request throws, no file is
                    // fetched.
                    if (model.stateHolder.value.dettaglio?.value_StatoPresaVisione == "0") {
                        withContext(Dispatchers.IO) { XmlRecords.post(context, model.urlImpostaPresaVisione, ids, model.appVersion) }
                        // Copies the read status into the local detail so the next
                        // handlePresaVisione skips the notice; when no detail is loaded, it stays
                        // null.
                        model.state.update { it.copy(dettaglio = it.dettaglio?.copy(value_StatoPresaVisione = "1")) }
                    }
                    val file = withContext(Dispatchers.IO) {
                        // Sends the same ids plus tipoDocumento, which falls back to "1" when no
                        // type was chosen.
                        XmlRecords.post(context, model.urlDownloadFile, ids + ("tipoDocumento" to (selectedMessage ?: "1")), model.appVersion)
                    }.first { it["stream"] != null }
                    // A missing estensione counts as not tiff, so the file opens as PDF; if no
                    // record has a stream, first throws and the error branch reports it.
                    val tiff = file["estensione"].equals("tiff", ignoreCase = true)
                    // E.g. idLotto "123", type "2" and a PDF answer give filePrefix + "123_2.pdf".
                    val name = model.filePrefix + documento.idLotto + "_" + selectedMessage + if (tiff) model.tiffExtension else model.pdfExtension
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

/** The detail's fields value_X from the answer's element X. */
fun dettaglioOf(r: XmlRecords.Record): DettaglioDocumentoCP {
    // Starts from the defaults of DettaglioDocumentoCP, which any field missing from the record
    // keeps.
    val dettaglio = DettaglioDocumentoCP()
    // Only fields named value_X are filled; e.g. value_StatoPresaVisione takes the
    // StatoPresaVisione element.
    for (field in DettaglioDocumentoCP::class.java.declaredFields.filter { it.name.startsWith("value_") }) {
        // Backing fields of Kotlin properties are private, so access is opened before setting;
        // Field.set throws IllegalArgumentException unless the value_ field accepts a String, and
        // the detail load then reports it as an error.
        r[field.name.removePrefix("value_")]?.let { field.isAccessible = true; field.set(dettaglio, it) }
    }
    // Returns a new object on each call, so filling it never changes a detail already in the
    // state.
    return dettaglio
}

/*
 * Holds the detail state for one incoming message. It reads rowId and requestType from the
 * SavedStateHandle and starts a load task with the code 11. It then fills codiceUtente and
 * codiceFiscale from the "Impostazioni" preferences, and state goes out through a read-only
 * StateFlow.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.LoadTask
import app.core.PreferencesHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DettaglioComunicazioneEntrataViewModel(
    val context: Context?,
    savedStateHandle: SavedStateHandle,
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val metodo: String,
    metodoSendResponse: String,
    metodoGetAttachment: String,
    metodoSetMessageRead: String
) : ViewModel() {

    private val tag = "DettaglioRichiestaViewModel"
    internal val uiState = MutableStateFlow(DettaglioComunicazioneEntrataState())
    val stateFlow = uiState.asStateFlow()
    var rowId: String = ""
    var requestType: String = ""
    var codiceUtente: String = ""
    var codiceFiscale: String = ""
    val placeholder: String = ""

    init {
        rowId =  savedStateHandle.get<String>("rowId")?: ""
        requestType = savedStateHandle.get<String>("requestType")?: ""
        // The task is started before codiceUtente and codiceFiscale are filled, so a read of them
        // before init finishes sees empty strings.
        LoadTask(this, 11).execute()
        // context!! throws NullPointerException when a null context was passed, even though the
        // constructor accepts null. An absent KEY_DATI_UTENTE reads as "", and split gives [""],
        // so codiceUtente becomes "".
        val codLong = PreferencesHelper.getPreferences(context!!, "Impostazioni")
        // User data is stored as ';'-separated values
        val datiUtente = codLong.getString("KEY_DATI_UTENTE", "")
        // The user code is the first ';'-separated field ("123;ABC" gives "123"); the tax code is
        // the one the sign-in keeps for the services.
        codiceUtente = datiUtente?.split(";")?.get(0)?: ""
        // A missing key or a null value leaves codiceFiscale as "".
        codiceFiscale = codLong.getString("textCFperservizi", "")?: ""

        val codCFPerServizi = PreferencesHelper.getPreferences(context!!, "Impostazioni")
        codCFPerServizi.getString("textCFperservizi", "")
    }
}

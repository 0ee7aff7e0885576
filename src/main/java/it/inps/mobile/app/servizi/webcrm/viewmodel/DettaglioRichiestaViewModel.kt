/*
 * Holds the detail state for one request. From the SavedStateHandle it takes rowId, requestType
 * and the credential-access flag, and it passes that flag to a ServiceCallTask. It then fills the
 * user codes from the "Impostazioni" preferences. The state sits in a private Compose
 * mutableStateOf and is reached through getState and setState.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.PreferencesHelper
import app.core.ServiceCallTask
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente

class DettaglioRichiestaViewModel(
    val context: Context?,
    savedStateHandle: SavedStateHandle,
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val servizioNoAuth: String,
    val metodo: String,
    val metodoSendResponse: String,
    val metodoGetAttachment: String
) : ViewModel() {

    val tag = "DettaglioRichiestaViewModel"
    private val uiState = mutableStateOf(DettaglioRichiestaState())
    var rowId: String = ""
    var requestType: String = ""
    var codiceUtente: String = ""
    var codiceFiscale: String = ""
    var placeholder: String = ""
    var datiUtente: DatiUtente? = null
    var dataNascita: String = ""
    /**
     * This is worked out on every read, so it gives null until datiUtente is assigned and follows
     * any later change to it.
     */
    val cognome: String? get() = datiUtente?.cognome
    val nome: String? get() = datiUtente?.nome
    var codiceFiscalePerServizi: String = ""
    /**
     * This has no initializer, so it must be assigned in init, where it is set before the task
     * that takes it.
     */
    val accessoConCredenziali: Boolean

    init {
        rowId = savedStateHandle.get<String>("rowId")?: ""
        requestType = savedStateHandle.get<String>("requestType")?: ""
        // Comparing with == true turns a missing key, which reads as null, into false.
        accessoConCredenziali = savedStateHandle.get<Boolean>("isAccessoConCredenziali") == true
        // The task is built after accessoConCredenziali is set but before the preference fields
        // are read, so those fields are still "" at that moment.
        ServiceCallTask(this, accessoConCredenziali).execute()
        // This throws NullPointerException for a null context.
        val codLong = PreferencesHelper.getPreferences(context!!, "Impostazioni")
        // User data is stored as ';'-separated values
        val datiUtenteSalvati = codLong.getString("KEY_DATI_UTENTE", "")
        // The user code is the first ';'-separated field; the tax code is the one the sign-in
        // keeps for the services. The ?: fallback covers only a null value, not a missing field.
        codiceUtente =
            datiUtenteSalvati?.split(";")
                ?.get(0) ?: ""
        codiceFiscale = codLong.getString("textCFperservizi", "")
            ?: ""

        // This reads the same key as codiceFiscale, so the two fields hold the same string.
        codiceFiscalePerServizi =
            PreferencesHelper.getPreferences(context!!, "Impostazioni")
                .getString("textCFperservizi", "") ?: ""
    }

    fun getState(): DettaglioRichiestaState {
        return uiState.value
    }

    fun setState(state: DettaglioRichiestaState) {
        uiState.value = state
    }
}

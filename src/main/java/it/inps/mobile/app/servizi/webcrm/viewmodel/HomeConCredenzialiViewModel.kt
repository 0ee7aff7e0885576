/*
 * Holds the state for the home screen reached with credentials. On creation it copies the stored
 * tax code into codiceUtente and codiceFiscale, then starts two WaitingCountTask runs with the
 * codes 2 and 3, and its state is published as a read-only StateFlow.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.core.PreferencesHelper
import common.WaitingCountTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeConCredenzialiViewModel(
    val context: Context?,
    val cookies: String,
    val urlSgw: String,
    val servizio: String,
    val metodo: String,
    val metodoGetWaitingRequestsNumber: String,

    ) : ViewModel() {

    private val tag = "HomeConCredenzialiViewModel"
    internal val uiState = MutableStateFlow(HomeConCredenzialiState())
    val stateFlow = uiState.asStateFlow()
    private var codiceUtente: String = ""
    private var codiceFiscale: String = ""

    init {
        val codLong = PreferencesHelper.getPreferences(context!!, "Impostazioni")
        // The sign-in keeps the user's tax code, which is also their user code on the portal
        val datiUtente = codLong.getString("textCFperservizi", "")
        // Both fields come from one read of textCFperservizi, so they always match. A missing
        // value gives "" for both.
        codiceUtente =
            datiUtente ?: ""
        codiceFiscale = datiUtente ?: ""
        // Both tasks are started after the codes are set, so the getters return filled values to
        // them.
        WaitingCountTask(this, 2).execute()
        WaitingCountTask(this, 3).execute()
    }

    /**
     * The fields are private, and these getters give read-only access to them.
     */
    fun getCodiceUtente(): String {
        return codiceUtente
    }
    fun getCodiceFiscale(): String {
        return codiceFiscale
    }
}

/*
 * Holds the state for choosing an office for a new request. It reads rowId, then starts a load
 * task with the code 18. The lookups work on whatever list is in sedi at the time of the call:
 * first regions, then provinces within a region, then the offices in one region and province.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.AccessFlags
import common.LoadTask
import it.inps.mobile.app.servizi.webcrm.model.Sede

class NuovaRichiestaSedeContattiViewModel(
    savedStateHandle: SavedStateHandle,
    val cookies: String?,
    val urlSgw: String,
    val servizio: String,
    val servizioNoAuth: String,
    val metodoPositionList: String,
    val metodoCompetentPosition: String
) : ViewModel() {

    private val tag = "NuovaRichiestaSedeContattiViewModel"
    private val uiState  = mutableStateOf(NuovaRichiestaSedeContattiState())
    var rowId: String = ""
    val flag: Boolean = AccessFlags.DEFAULT
    var placeholder: String = ""
    var placeholderText: String = ""
    var sedi: List<Sede> = emptyList()

    init {
        rowId =  savedStateHandle.get<String>("rowId")?: ""
        // rowId is set before the task starts, so the task sees it.
        LoadTask(this, 18).execute()
    }

    fun getRegioni(): List<String> {
        // Null regions are dropped, and toSet removes duplicates while keeping first-seen order;
        // for example Lazio, Lazio, null, Veneto gives [Lazio, Veneto]. An empty sedi gives an
        // empty list.
        return sedi.mapNotNull { it.Regione }.toSet().toList()
    }

    fun getProvinceByRegione(regione: String): List<String> {

        // This matches the region exactly and removes duplicate provinces in first-seen order.
        return sedi.filter { it.Regione == regione }
            .mapNotNull { it.Provincia }.toSet().toList()
    }

    fun getSedi(regione: String, provincia: String): ArrayList<Sede> {

        // This returns a new ArrayList, so changing it leaves sedi as it was. No match gives an
        // empty list.
        return ArrayList(sedi.filter { it.Regione == regione && it.Provincia == provincia })
    }

    fun getState(): NuovaRichiestaSedeContattiState {
        return uiState.value
    }

    fun setState(state: NuovaRichiestaSedeContattiState) {
        uiState.value = state
    }
}

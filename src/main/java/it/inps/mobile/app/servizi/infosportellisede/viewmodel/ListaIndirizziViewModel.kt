/*
 * Holds the address list screen state. The init block normalizes the "indirizzo" saved-state
 * argument and then starts ListaIndirizziLoadTask, which runs after uiState and indirizzi already
 * exist.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import o.ListaIndirizziLoadTask
import java.util.ArrayList

class ListaIndirizziViewModel(
    context: android.content.Context,
    identifier: String,
    appVersion: String,
    savedStateHandle: SavedStateHandle
) : CommonViewModel() {

    private val tag = ListaIndirizziViewModel::class.java.simpleName

    var indirizzi : ArrayList<Any>? = null

    val uiState = mutableStateOf(
        ListaIndirizziState()
    )

    var indirizzo = ""

    init {
        val indirizzoMobile = savedStateHandle.get<String>("indirizzo")
        // Empty or "null" text becomes "placeholder", the text "placeholder" or an absent value
        // becomes "", and any other text is kept.
        indirizzo =
            if((indirizzoMobile?.length == 0) || (indirizzoMobile == "null")){
                "placeholder"
            }
            else{
                if (indirizzoMobile != "placeholder") indirizzoMobile ?: ""
                else ""
            }

        ListaIndirizziLoadTask(this, context).execute()
    }

}

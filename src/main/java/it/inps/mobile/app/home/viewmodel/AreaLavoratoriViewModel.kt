/*
 * Backs the screen with a Compose state object that is replaced, never mutated, whenever data
 * arrives. Construction starts two loads: a download task that gets the view model itself, and a
 * repository flow whose items are functions from the old state to the new one. The static helper
 * opens an alert dialog that clears itself.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.sirio.ui.dialog.SirioDialogType
import kotlinx.coroutines.launch
import shared.AreaLavoratoriRepository
import shared.ContextProvider
import shared.DownloadUltimoCUDTask
import java.io.FileInputStream
import java.util.Properties

class AreaLavoratoriViewModel(
    val context: Context,
    val codiceFiscale: String?,
    val versioneApp: String
) : CommonViewModel() {
    val tag = "AreaLavoratoriViewModel"

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before the repository below is constructed.
        ContextProvider.init(context)

        try {
            // openFileInput throws if the file is missing; the catch only prints, so construction
            // still goes on.
            val inputStream: FileInputStream = context.openFileInput("endpoint.properties")
            val props = Properties()
            inputStream.use { props.load(it) }
            props.getProperty("cache_live_StatoPagamenti")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val uiState = mutableStateOf(AreaLavoratoriState())

    val repository = AreaLavoratoriRepository(context)

    /**
     * Assigning a new copy here writes uiState, which lets Compose observers see the change.
     */
    var state: AreaLavoratoriState
        get() = uiState.value
        set(value) {
            uiState.value = value
        }

    /**
     * This block must stay below uiState and repository, since both are still unset before their
     * initializers run.
     */
    init {
        DownloadUltimoCUDTask(this).execute()

        viewModelScope.launch {
            // Each change the flow hands on is applied to the current state. Collection is
            // cancelled with viewModelScope.
            repository.getDataFlowArea(codiceFiscale, versioneApp).collect{ state = it(state) }
        }
    }

    companion object {
        @JvmStatic
        fun showAlert(model: AreaLavoratoriViewModel, text: String) {
            // Both the close button and dismissal set sirioDialog back to null, which hides the
            // dialog.
            model.state = model.state.copy(
                sirioDialog = SirioDialogModel(
                    model.context.getString(R.string.attenzione),
                    text,
                    SirioDialogType.ALERT,
                    model.context.getString(R.string.chiudi),
                    { model.state = model.state.copy(sirioDialog = null) },
                    onDismiss = { model.state = model.state.copy(sirioDialog = null) }
                )
            )
        }
    }
}

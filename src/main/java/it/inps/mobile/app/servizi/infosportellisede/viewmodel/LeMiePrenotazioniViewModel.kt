/*
 * Backs the user's bookings list, building on the ticket storage of AUtilsListaTicketViewModel.
 * Construction reads the activity key, the "Impostazioni" preferences and two endpoint URLs. The
 * init block, placed last, starts InfoSportelliLoadTask only once all of these are set.
 * mergeTicketList folds received tickets into the view model's ticketList, loading it from
 * preferences first if no list is held yet, and saves the merged list back under
 * "KEY_LISTA_TICKETS".
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.app.backup.BackupManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import it.inps.mobile.app.servizi.infosportellisede.AUtilsListaTicketViewModel
import it.inps.mobile.app.servizi.infosportellisede.GetListaMergiataType
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import o.InfoSportelliLoadTask
import o.PreferencesProvider
import java.util.Properties

class LeMiePrenotazioniViewModel(
    context: android.content.Context,
    var identifier: String,
    val appVersion: String,
    savedStateHandle: SavedStateHandle
) : AUtilsListaTicketViewModel(context) {

    private val tag2 = LeMiePrenotazioniViewModel::class.java.simpleName

    private val uiState = mutableStateOf(
        LeMiePrenotazioniState()
    )

    /**
     * Empty when no activity is saved or it has no activitySede.
     */
    val activityKey = PreferencesProvider.getInfoSportelliSedeActivity(context)?.activitySede ?: ""

    val settingsPrefs: SharedPreferences =
        PreferencesProvider.getPreferences(context, "Impostazioni")

    var ticket: TicketVO? = null

    val verificaPrenotazioniEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("endpoint_infosportellisede_verifica_prenotazioni") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()

        ""
    }

    /**
     * "AM" is appended to the result of the whole try/catch, so a URL that is read gets the suffix
     * and a failed read yields just "AM".
     */
    val getPrenotazioniConPinEndpoint : String = try {
        val file_url = context.openFileInput("endpoint.properties")
        val props = Properties()
        file_url.use { props.load(it) }
        props.getProperty("endpoint_infosportellisede_getprenotazioni_conpin") ?: ""
    } catch (e: Exception) {
        e.printStackTrace()

        ""
    }+"AM"

    fun getState(): LeMiePrenotazioniState {
        return uiState.value
    }

    fun setState(state: LeMiePrenotazioniState) {
        uiState.value = state
    }

    /**
     * Read once at construction; later changes to the setting are not seen by this view model.
     */
    val language = settingsPrefs.getString("lingua","")

    var isLoading = false
    var isUpdating = false
    var isRefreshing = false

    var isInitialized = false

    companion object{
        fun mergeTicketList(viewModel: LeMiePrenotazioniViewModel,
                            listaTicketsRicevuta: ArrayList<TicketVO>): ArrayList<TicketVO>? {
            val context = viewModel.context
            val sharedPref =
                context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)
            // A list already held, such as one filtered by getListaTicketFiltrata, is used as is;
            // preferences are read only when none is held.
            if (viewModel.ticketList == null) {
                val jsonPreferences = sharedPref.getString("KEY_LISTA_TICKETS", null)
                viewModel.ticketList = ArrayList()
                if (jsonPreferences != null) { // se già è presente la lista memorizzata in preferences
                    val getListaMergiataType = GetListaMergiataType()
                    viewModel.ticketList =
                        Gson().fromJson<ArrayList<TicketVO>>(
                            jsonPreferences,
                            getListaMergiataType.type
                        ) as ArrayList<TicketVO>?
                }
            }
            // Covers Gson returning null for the stored JSON.
            if (viewModel.ticketList == null) {
                viewModel.ticketList = ArrayList()
            }

            for (ticket in listaTicketsRicevuta) {
                // Membership uses TicketVO's equals. For a ticket already present, the entry with
                // the same idTicket takes the received indirizzoSede, and nothing changes if no
                // idTicket matches.
                if (!viewModel.ticketList!!.contains(ticket)) {
                    viewModel.ticketList?.add(ticket)
                    Log.i(viewModel.tag, "lista mergiata -> ${viewModel.ticketList!!.size}")
                } else{
                    Log.i(viewModel.tag, "ticket già presente: gli aggiorno l'indirizzo")
                    if (viewModel.ticketList != null){
                        val oldTicket = viewModel.ticketList!!.find { it.idTicket == ticket.idTicket }
                        if (oldTicket != null) oldTicket.indirizzoSede = ticket.indirizzoSede
                    }
                }
            }

            // AGGIORNO LA LISTA DEI TICKET IN SHARED PREFERENCES

            val editor = sharedPref!!.edit()

            // Saves the whole merged list, with no 30-day filter or sorting applied here.
            val json = Gson().toJson(viewModel.ticketList)
            editor.putString("KEY_LISTA_TICKETS", json)
            try {
                BackupManager(context).dataChanged()
            } catch (e: Exception) {
                //catch it
            }
            editor.apply()

            // Returns the view model's own list object, not a copy.
            return viewModel.ticketList
        }

    }

    init {
        InfoSportelliLoadTask(this, context).execute()
    }

}

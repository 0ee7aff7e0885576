/*
 * Reads the saved ticket list from the "KEY_PREF" shared preferences as JSON, keeps only tickets
 * whose dataPrenotazione is not before a cutoff of now minus 30 days, and writes the kept tickets
 * back under the same key. The result also replaces ticketList, which
 * LeMiePrenotazioniViewModel.mergeTicketList reads and extends, so calling this first makes a
 * later merge start from the filtered list instead of reloading preferences.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.app.backup.BackupManager
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class AUtilsListaTicketViewModel(val context: Context) : CommonViewModel() {

    val tag: String = AUtilsListaTicketViewModel::class.java.simpleName
    /**
     * Stays null until a load fills it; after getListaTicketFiltrata it holds the kept tickets
     * sorted by their date text.
     */
    var ticketList: ArrayList<TicketVO>? = null

    fun getListaTicketFiltrata(): ArrayList<TicketVO>{
        val sharedPref = context.applicationContext?.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)
        val jsonPreferences = sharedPref?.getString("KEY_LISTA_TICKETS", null)
        // Reset on every call, so a missing preference entry gives an empty ticketList and an
        // empty result.
        ticketList = ArrayList()
        val ticketListFiltrata: ArrayList<TicketVO> = ArrayList()
        if (jsonPreferences != null) { // se già è presente la lista memorizzata in preferences
            val getListaTicketFiltrataType = GetListaTicketFiltrataType()
            ticketList = Gson().fromJson(jsonPreferences, getListaTicketFiltrataType.type)
        }

        ticketList.let { lista ->
            Log.d("1 - abbiamo","n ticket-> ${lista!!.size}")

            lista.forEach {
                // Starts at the current time: if parsing fails the ticket is dated now and so
                // always passes the 30-day cutoff.
                var datePrenotazione: Date? = Date()
                val c: java.util.Calendar = java.util.Calendar.getInstance()
                val today: java.util.Calendar = java.util.Calendar.getInstance()
                today.add(java.util.Calendar.DATE, -30)

                try {
                    val pattern = "dd/MM/yyyy"
                    val sdf = SimpleDateFormat(pattern, Locale.ITALIAN)
                    datePrenotazione = sdf.parse(it.dataPrenotazione)
                } catch (e: ParseException) {
                    Log.e("DettaglioTicket", "ParseException", e)
                } catch (e: IllegalArgumentException) {
                    Log.e("DettaglioTicket", "IllegalArgumentException", e)
                } catch (e: Exception) {
                    Log.e("DettaglioTicket", "Exception", e)
                }
                c.time = datePrenotazione

                // Keeps the ticket when the cutoff is not after the booking date. Parsed dates
                // fall at midnight while the cutoff keeps the current time of day, so a booking
                // dated exactly 30 days ago is normally dropped.
                if (today.compareTo(c) != 1) ticketListFiltrata.add(it)

            } // fine foreach
            // Sorts on the dd/MM/yyyy text, day first, not by calendar date. The sorted result is
            // copied into a new ArrayList.
            val listaTicketFiltrata: ArrayList<TicketVO> = ArrayList(ticketListFiltrata.sortedBy {
                it.dataPrenotazione
            })
            ticketList = listaTicketFiltrata

            Log.d("abbiamo","n ticket-> ${listaTicketFiltrata.size}")
            sharedPref?.let {
                val editor = it.edit()
                val lista: ArrayList<TicketVO> =
                    ticketListFiltrata
                // Stores the filtered tickets in the order they were read, not the sorted copy
                // held in ticketList.
                val json = Gson().toJson(lista)
                editor.putString("KEY_LISTA_TICKETS", json)
                try {
                    BackupManager(context).dataChanged()
                } catch (e: Exception) {
                    //catch it
                }
                editor.apply()
            }
        } // fine let
        // Returns the same unsorted filtered list that was written to preferences.
        return ticketListFiltrata
    }

}

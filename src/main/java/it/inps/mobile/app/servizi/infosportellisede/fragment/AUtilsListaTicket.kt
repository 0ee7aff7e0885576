/*
 * Keeps a locally stored list of booked tickets for fragment subclasses, saved as JSON with Gson
 * under one SharedPreferences key. The tickets field caches that list: most methods load it lazily
 * when it is null, change it, write the whole list back and notify BackupManager before applying
 * the edit. getListaTicketFiltrata always reloads, drops bookings older than thirty days and
 * replaces the cache, and hasTicketToday calls it to fill an empty cache. isToday compares a
 * booking date with the current day.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.app.backup.BackupManager
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.google.gson.Gson
import xe.BaseFragment

abstract class AUtilsListaTicket : BaseFragment(){
    private val tag = AUtilsListaTicket::class.java.simpleName
    /**
     * In-memory copy of the stored list; null means not loaded yet, and each mutating method
     * persists the whole list after changing it.
     */
    var tickets: ArrayList<TicketVO>? = null

    fun addTicketToLista(ticket: TicketVO?) {
        val prefs: SharedPreferences = parentActivity.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)

        Log.d(tag, "ticket -> ${ticket?.idTicket} - ${ticket?.nomeSportello}")

        if (tickets == null) {
            val s: String? = prefs.getString("KEY_LISTA_TICKETS", null)
            tickets = ArrayList()

            if (s != null) {
                val type = object : TypeToken<ArrayList<TicketVO?>?>() {}.type
                tickets = Gson().fromJson(s, type)
            }
        }

        try {
            if (ticket != null)
                // Inserting at index 0 keeps the newest ticket first; a null ticket adds nothing
                // but the list is still rewritten.
                tickets?.add(0, ticket)
        } catch (e: Exception) {
            Log.e(tag, "Exception", e)
        }

        val editor = prefs.edit()
        editor.putString("KEY_LISTA_TICKETS", Gson().toJson(tickets))

        try {
            // Any failure creating or notifying the BackupManager is swallowed, so the preference
            // edit below is still applied.
            val backupManager = BackupManager(parentActivity)
            backupManager.dataChanged()
        } catch (e: Exception) {
        }

        editor.apply()
    }

    /**
     * Overwrites the stored JSON with the given list but leaves the tickets cache as it was, so
     * methods that load lazily keep using the cached copy if it is already set.
     */
    fun saveTicketLista(list: ArrayList<TicketVO>) {
        val prefs = context?.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)

        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("KEY_LISTA_TICKETS", Gson().toJson(list))

            try {
                val backupManager = BackupManager(parentActivity)
                backupManager.dataChanged()
            } catch (e: Exception) {
            }

            editor.apply()
        }
    }

    fun getListaMergiata(list: ArrayList<TicketVO>): ArrayList<TicketVO>? {
        val prefs = parentActivity.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)
        if (tickets == null) {
            val s = prefs.getString("KEY_LISTA_TICKETS", null)
            tickets = ArrayList()

            if (s != null) {
                val type = object : TypeToken<ArrayList<TicketVO?>?>() {}.type
                tickets = Gson().fromJson(s, type)
            }
        }

        // Guards a null result from Gson so the loop below can use tickets!! safely.
        if (tickets == null) {
            tickets = ArrayList()
        }

        // Matching uses TicketVO equality; for a match, the address is copied onto the cached
        // ticket with the same idTicket, otherwise the ticket is appended. Example: cache [A, B],
        // list [B, C] gives [A, B, C] here and [B, C] after the removal below.
        for (t in list) {
            val present=  tickets!!.contains(t)
            if (present) {
                Log.i(tag, "ticket già presente: gli aggiorno l'indirizzo")
                tickets?.find{ it.idTicket == t.idTicket }?.indirizzoSede = t.indirizzoSede
            }
            else {
                tickets?.add(t)
                Log.i(tag, "lista mergiata -> ${tickets!!.size}")
            }
        }
        // keeps only the tickets that are in the downloaded list
        tickets?.removeAll {
            it !in list
        }
        val editor = prefs.edit()
        editor.putString("KEY_LISTA_TICKETS", Gson().toJson(tickets))

        try {
            val backupManager = BackupManager(parentActivity)
            backupManager.dataChanged()
        } catch (e: Exception) {
        }

        editor.apply()

        return tickets
    }

    fun getListaTicketFiltrata(): ArrayList<TicketVO>{
        val prefs = context?.applicationContext?.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)
        val s = prefs?.getString("KEY_LISTA_TICKETS", null)
        // Unlike the other methods, this one always reloads from preferences; if there is no
        // context, prefs is null and the cache becomes an empty list.
        tickets = ArrayList()

        val recentTicket = arrayListOf<TicketVO>()
        if (s != null) {
            val type = object : TypeToken<ArrayList<TicketVO?>?>() {}.type
            tickets = Gson().fromJson(s,type)
        }

        Log.d("1 - abbiamo", "n ticket-> ${tickets!!.size}")

        tickets!!.forEach { ticket ->
            //  la data di formato TicketVO è un string e devo parsarla in date poi in calandar per poi fare confronti
            //  con l'altra data di comparazione che è gia di tipo date

            var tickedDate = Date()
            val today = Calendar.getInstance()
            val mLastDate = Calendar.getInstance()
            mLastDate.add(Calendar.DATE, -30)

            try {
                // If the date is missing or unparsable, tickedDate stays at the current moment, so
                // the ticket counts as recent and is kept.
                tickedDate =  SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).parse(ticket.dataPrenotazione!!)!!
            } catch (e: ParseException) {
                Log.e("DettaglioTicket","ParseException", e)
            } catch (e: IllegalArgumentException) {
                Log.e("DettaglioTicket","IllegalArgumentException",e)
            } catch (e: Exception) {
                Log.e("DettaglioTicket","Exception",e)
            }
            today.time = tickedDate

            // Calendar.compareTo returns 1 only when the cutoff is later, so the ticket is kept
            // when its date is on or after the cutoff. Example: now is 31/03 at 15:00, the cutoff
            // is 01/03 at 15:00; a ticket for 01/03 parses to midnight, is earlier and is dropped,
            // while 02/03 is kept.
            if(mLastDate.compareTo(today)!= 1) recentTicket.add(ticket)
        }

        tickets = recentTicket

        Log.d("abbiamo", "n ticket-> ${tickets!!.size}")

        if (prefs != null) {
            val editor = prefs.edit()
            editor.putString("KEY_LISTA_TICKETS", Gson().toJson(recentTicket))

            try {
                val backupManager = BackupManager(parentActivity)
                backupManager.dataChanged()
            } catch (e: Exception) {
            }

            editor.apply()
        }

        return recentTicket
    }

    fun removeTicketFromLista(ticket: TicketVO?) {
        val prefs: SharedPreferences = parentActivity.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)

        if (tickets == null) {
            val s = prefs.getString("KEY_LISTA_TICKETS", null)
            tickets = ArrayList()

            if (s != null) {
                val type = object : TypeToken<ArrayList<TicketVO?>?>() {}.type
                tickets = Gson().fromJson(s, type)
            }
        }

        Log.i("listaTicket", "presize-> ${tickets!!.size}")

        try {
            tickets!!.remove(ticket)
            Log.i("listaTicket", "size-> ${tickets!!.size}")
        } catch (e: Exception) {
            Log.e(tag, "Exception", e)
        }

        Log.i("rimosso", "ok")

        val editor = prefs.edit()
        editor.putString("KEY_LISTA_TICKETS", Gson().toJson(tickets))

        try {
            val backupManager = BackupManager(parentActivity)
            backupManager.dataChanged()
        } catch (e: Exception) {
        }

        editor.apply()
    }

    fun hasTicketToday(id: String): Boolean{
        // Loading through getListaTicketFiltrata also prunes old tickets and rewrites the stored
        // list; afterwards tickets is never null.
        if (tickets == null)
            getListaTicketFiltrata()

        for (item in tickets!!){
            if (item.idSportello == id && isToday(item)){
                return true
            }
        }
        return false
    }

    companion object {

        @JvmStatic
        fun isToday(ticket: TicketVO): Boolean{
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)

            var mAppDateDate: Date? = null
            var mTodayDate: Date? = null

            if (ticket.dataPrenotazione == null) return false

            try {
                mAppDateDate = simpleDateFormat.parse(ticket.dataPrenotazione)
                // Formatting and reparsing the current date strips the time of day, so both values
                // are midnight and equality means the same calendar day.
                mTodayDate = simpleDateFormat.parse(simpleDateFormat.format(Date()))

            } catch (err: ParseException) {
                // On a parse error a date stays null and the method returns false.
                Log.e("errore MiePrenotazioni", "parsing data")
            }

            if (mAppDateDate != null && mTodayDate != null){
                if (mAppDateDate == mTodayDate){
                    return true
                }
            }
            return false
        }
    }
}

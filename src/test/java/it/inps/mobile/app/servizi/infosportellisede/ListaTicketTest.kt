/*
 * Robolectric test for the booking list kept on the device. It stores two bookings as JSON under
 * KEY_LISTA_TICKETS, one two days old and one forty days old, and reads them back through
 * AUtilsListaTicketViewModel.getListaTicketFiltrata.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.content.Context
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The bookings kept on the device: those older than 30 days are dropped from the stored list. */
@RunWith(RobolectricTestRunner::class)
class ListaTicketTest {
    /**
     * dataPrenotazione is today minus daysAgo in dd/MM/yyyy. With daysAgo 2 it stays within 30
     * days; with 40 it falls outside.
     */
    private fun ticket(id: String, daysAgo: Int) = TicketVO().apply {
        idTicket = id
        dataPrenotazione = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
            .format(Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }.time)
    }

    @Test
    fun bookingsOlderThanThirtyDaysAreDropped() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_LISTA_TICKETS", com.google.gson.Gson().toJson(listOf(ticket("A", 2), ticket("B", 40)))).commit()

        val kept = AUtilsListaTicketViewModel(context).getListaTicketFiltrata()

        assertEquals(listOf("A"), kept.map { it.idTicket })
        // A fresh instance reads the preferences again, so the older booking must also be gone
        // from storage, not only from the first result.
        assertEquals(listOf("A"), AUtilsListaTicketViewModel(context).getListaTicketFiltrata().map { it.idTicket })
    }
}

package it.inps.mobile.app.servizi

import android.widget.ListView
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cassetto previdenziale aziende: request list, detail, reply, search form, appointments. */
@RunWith(RobolectricTestRunner::class)
class CassettoPrevidenzialeTest : ServiceTestBase() {
    /** Opens the service and taps the home row at [row] (0 Lista richieste, 2 Appuntamenti, 3 Cerca richieste). */
    private fun openRow(row: Int): CassettoPrevidenzialeActivity {
        val activity = launch(CassettoPrevidenzialeActivity::class.java, "CassettoPrevidenziale")
        waitText(activity, "Lista richieste")
        val home = activity.findViewById<ListView>(R.id.lvLista)!!
        home.performItemClick(home.getChildAt(row), row, row.toLong())
        return activity
    }

    @Test
    fun requestListGroupsTheFirmsRequests() {
        val activity = openRow(0)
        waitText(activity, "Richiesta DURC")
        waitText(activity, "Rimborso contributi")
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_lista_richieste"))
    }

    @Test
    fun requestDetailShowsTheOfficesAnswer() {
        val activity = openRow(0)
        waitText(activity, "Richiesta DURC")
        val list = activity.findViewById<ListView>(R.id.lista_request)!!
        list.performItemClick(list.getChildAt(1), 1, 1)
        waitText(activity, "Il DURC risulta regolare.")
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_dettaglio_richiesta"))
    }

    @Test
    fun searchFormLoadsItsFilters() {
        val activity = openRow(3)
        waitText(activity, "Rimuovi filtri")
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_lista_stati"))
    }

    @Test
    fun appointmentsCalendarShowsTheMonth() {
        val activity = openRow(2)
        waitText(activity, "Nuovo appuntamento")
        assertTrue(stub.calls.contains("endpoint_cassettoprev_aziende_lista_appuntamenti"))
    }
}

package it.inps.mobile.app.servizi.infosportellisede

import android.Manifest
import android.app.Application
import android.content.Context
import com.google.gson.Gson
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.location.Location
import android.location.LocationManager
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offices service as the router and the home map open it, against the stand-in, signed out. */
@RunWith(RobolectricTestRunner::class)
class InfoSportelliSedeActivityTest : ServiceTestBase() {
    override val signedIn get() = false

    /** The office the home map hands over (KEY_SEDE_SCELTA) when its marker is tapped. */
    private fun detail() = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede") {
        putExtra("KEY_EXTRA_VAL", 1)
        putExtra("KEY_SEDE_SCELTA", """{"denominazione":"Sede di Roma Centro","codiceSede":"7000","gestioneSportelli":"S","contatti":{"indirizzo":"Via Roma 1, Roma","telefono":"06 111"},"sportelliPrenotabili":"1"}""")
    }

    @Test
    fun routerOpensTheServiceDescription() {
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        waitText(activity, "Trova la sede INPS più vicina")
    }

    @Test
    fun officesNearTheDeviceOpenTheChosenOne() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.83; longitude = 12.47; time = 1 }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        waitText(activity, "Trova la sede INPS più vicina")
        click(activity, "Prosegui")
        click(activity, "Sedi vicino a te")
        waitText(activity, "Roma Centro")
        assertTrue("Sede di Latina" !in texts(activity))
        click(activity, "Roma Eur")
        waitText(activity, "Via Ciro il Grande 21, Roma")
        waitText(activity, "Lunedi")
        // an office managing counters opens as active
        assertTrue("Orari e sportelli" in texts(activity))
    }

    @Test
    fun bookingOpensWithItsDescription() {
        val activity = launch(PrenotazioneSportelliSedeActivity::class.java, "InfoSportelliSede") {
            putExtra("KEY_CODICE_SEDE", "7000")
            putExtra("KEY_NOME_SEDE", "Sede di Roma Centro")
        }
        waitText(activity, "Scegli lo sportello, il giorno e l'orario")
    }

    @Test
    fun inactiveOfficeGivesTheWayInTheMapsApp() {
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede") {
            putExtra("KEY_EXTRA_VAL", 2)
            putExtra("KEY_SEDE_SCELTA", """{"denominazione":"Agenzia di Ostia","latitudine":"41,73","longitudine":"12,28"}""")
        }
        waitText(activity, "Agenzia di Ostia")
        click(activity, "Calcola percorso")
        assertEquals("http://maps.google.com/maps?daddr=41,73,12,28", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun myBookingsListsTheBookingsKeptOnTheDevice() {
        val kept = TicketVO().apply {
            idTicket = "T1"; nomeSede = "Sede di Roma Centro"; nomeSportello = "Consulenza previdenziale"
            dataPrenotazione = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(Date())
        }
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(listOf(kept))).commit()
        val activity = detail()
        waitText(activity, "Via Roma 1, Roma")
        click(activity, "Le mie prenotazioni")
        val mine = shadowOf(activity).nextStartedActivity
        assertEquals(1, mine.getIntExtra("KEY_EXTRA_VAL", 0))
        waitText(Robolectric.buildActivity(PrenotazioneSportelliSedeActivity::class.java, mine).setup().get(), "Sede di Roma Centro - Consulenza previdenziale")
    }

    @Test
    fun myBookingsAddThoseTheBackendHoldsForTheFiscalCode() {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("textCFperservizi", "RSSMRA80A01H501U").commit()
        val activity = launch(PrenotazioneSportelliSedeActivity::class.java, "InfoSportelliSede") { putExtra("KEY_EXTRA_VAL", 1) }
        waitText(activity, "Sede di Roma Eur - Prestazioni e servizi")
        waitText(activity, "16/12/2026 09:00")
        val kept = context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).getString("KEY_LISTA_TICKETS", "")!!
        assertEquals(true, kept.contains("P100"))
    }

    @Test
    fun officeFromTheMapShowsItsNews() {
        val activity = detail()
        waitText(activity, "Via Roma 1, Roma")
        click(activity, "News della sede")
        waitText(activity, "Dal 2 gennaio")
    }
}

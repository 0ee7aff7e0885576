/*
 * Robolectric tests and shared helpers for the offices service while signed out. romaCentro walks
 * from the service description through region, province, municipality and office, and returns once
 * the office detail shows its phone number. myBookings goes one step further, into the bookings
 * screen, and other test classes in the package build on both helpers. nearby grants the location
 * permission and simulates a GPS fix so the nearby search has coordinates. The tests check
 * on-screen texts, started intents and, for bookings, both the bookings stored on the device and
 * those the backend holds for the stored tax code.
 */
package it.inps.mobile.app.servizi.infosportellisede

import android.Manifest
import android.app.Application
import android.content.Context
import com.google.gson.Gson
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import android.location.Location
import android.location.LocationManager
import it.inps.mobile.app.ScreenText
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

/** The office found by region, province, municipality and name (not the stand-in's first), its detail open, as the router starts the service. */
fun ServiceTestBase.romaCentro(): InfoSportelliSedeActivity {
    // The activity is launched through ServiceTestBase.launch with the service code. Each click
    // comes after a waitText, because every list loads asynchronously.
    val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
    waitText(activity, "Trova la sede INPS più vicina")
    click(activity, "Prosegui")
    click(activity, "Cerca per regione")
    waitText(activity, "Lazio")
    click(activity, "Lazio")
    waitText(activity, "Roma")
    click(activity, "Roma")
    // The upper-case ROMA is the municipality, chosen after the province Roma.
    waitText(activity, "ROMA")
    click(activity, "ROMA")
    waitText(activity, "Sede di Roma Centro - Via Roma 1")
    click(activity, "Sede di Roma Centro - Via Roma 1")
    // Waits until the office search call has been recorded, then pumps pending work so that Accedi
    // alla sede is on screen.
    ScreenText.waitFor { stub.calls.takeIf { "endpoint_infosportellisede_ricerca_sede" in it } }
    ScreenText.pump()
    click(activity, "Accedi alla sede")
    waitText(activity, "Tel. 06 111")
    return activity
}

/** The bookings screen that the office's "Le mie prenotazioni" opens. */
fun ServiceTestBase.myBookings(): PrenotazioneSportelliSedeActivity {
    val office = romaCentro()
    click(office, "Le mie prenotazioni")
    // The click only records the started intent. The bookings activity is built from that intent,
    // so it receives whatever extras the office screen put into it.
    return Robolectric.buildActivity(PrenotazioneSportelliSedeActivity::class.java, shadowOf(office).nextStartedActivity).setup().get()
}

/** The offices service as the router opens it, against the stand-in, signed out. */
@RunWith(RobolectricTestRunner::class)
class InfoSportelliSedeActivityTest : ServiceTestBase() {
    /**
     * No session, so these flows must work while signed out.
     */
    override val signedIn get() = false

    @Test
    fun routerOpensTheServiceDescription() {
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        waitText(activity, "Trova la sede INPS più vicina")
    }

    /** The offices near the device at [lat], [lon], from the service's start. */
    private fun nearby(lat: Double, lon: Double): InfoSportelliSedeActivity {
        // The permission and the simulated fix are set before launch, so the nearby search has a
        // location when it starts.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = 1 }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        waitText(activity, "Trova la sede INPS più vicina")
        click(activity, "Prosegui")
        click(activity, "Sedi vicino a te")
        return activity
    }

    @Test
    fun officesNearTheDeviceOpenTheChosenOne() {
        // These coordinates are near Roma: Roma Centro is listed and Latina is not, so the list is
        // limited to offices close to the device.
        val activity = nearby(41.83, 12.47)
        waitText(activity, "Roma Centro")
        // The texts are read once, after Roma Centro has appeared, so the list has already loaded.
        assertTrue("Sede di Latina" !in texts(activity))
        click(activity, "Roma Eur")
        waitText(activity, "Via Ciro il Grande 21, Roma")
        waitText(activity, "Lunedi")
        // an office managing counters opens as active
        assertTrue("Orari e sportelli" in texts(activity))
    }

    @Test
    fun inactiveOfficeGivesTheWayInTheMapsApp() {
        val activity = nearby(41.73, 12.28)
        waitText(activity, "Agenzia di Ostia")
        click(activity, "Agenzia di Ostia")
        click(activity, "Calcola percorso")
        // The destination is the office's coordinates written with commas as decimal separators,
        // and the test pins that exact string.
        assertEquals("http://maps.google.com/maps?daddr=41,7300,12,2800", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun myBookingsListTheKeptOnesAndThoseTheBackendHoldsForTheFiscalCode() {
        val kept = TicketVO().apply {
            idTicket = "T1"; nomeSede = "Sede di Roma Centro"; nomeSportello = "Consulenza previdenziale"
            // Today's date in dd/MM/yyyy, so the stored booking counts as recent.
            dataPrenotazione = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(Date())
        }
        context.getSharedPreferences("KEY_PREF", Context.MODE_PRIVATE).edit().putString("KEY_LISTA_TICKETS", Gson().toJson(listOf(kept))).commit()
        // The tax code stored under textCFperservizi is the one the backend is asked about. Roma
        // Eur comes from the backend, and Roma Centro comes from the device.
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("textCFperservizi", "RSSMRA80A01H501U").commit()
        val mine = myBookings()
        waitText(mine, "Sede di Roma Centro - Consulenza previdenziale")
        waitText(mine, "Sede di Roma Eur - Prestazioni e servizi")
        // The backend booking is dated tomorrow at 09:00 and is shown with both date and time.
        waitText(mine, LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 09:00")
    }

    @Test
    fun officeFoundByRegionShowsItsNews() {
        val activity = romaCentro()
        click(activity, "News della sede")
        waitText(activity, "Dal 2 gennaio")
    }
}

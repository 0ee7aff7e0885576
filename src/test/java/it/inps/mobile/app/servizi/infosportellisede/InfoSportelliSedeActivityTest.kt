package it.inps.mobile.app.servizi.infosportellisede

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity
import org.junit.Assert.assertEquals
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
        putExtra("KEY_SEDE_SCELTA", """{"denominazione":"Sede di Roma Centro","codiceSede":"7000","indirizzo":"Via Roma 1","comune":"Roma","telefono":"06 111","sportelliPrenotabili":"1"}""")
    }

    @Test
    fun routerOpensTheServiceDescription() {
        val activity = launch(InfoSportelliSedeActivity::class.java, "InfoSportelliSede")
        waitText(activity, "Trova la sede INPS più vicina")
    }

    @Test
    fun officeFromTheMapListsItsCountersAndBooksThem() {
        val activity = detail()
        waitText(activity, "Sede di Roma Centro")
        click(activity, "Orari e sportelli")
        waitText(activity, "Consulenza previdenziale")
        click(activity, "Prenota")
        val booking = shadowOf(activity).nextStartedActivity
        assertEquals(2, booking.getIntExtra("KEY_EXTRA_VAL", 0))
        val counters = Robolectric.buildActivity(PrenotazioneSportelliSedeActivity::class.java, booking).setup().get()
        waitText(counters, "Prestazioni e servizi")
    }

    @Test
    fun officeFromTheMapShowsItsNews() {
        val activity = detail()
        waitText(activity, "Via Roma 1, Roma")
        click(activity, "News della sede")
        waitText(activity, "Dal 2 gennaio")
    }
}

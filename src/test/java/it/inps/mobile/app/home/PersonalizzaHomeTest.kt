/*
 * Tests the home-personalisation editor reached from the settings card of the signed-in home.
 * openPersonalizza navigates there and removes the seeded selection. Each test then adds, reorders
 * or overflows services and saves. It checks both the home's rendered cards and the servizi_home
 * string in the default SharedPreferences. Exact waits and clicks come from ServiceTestBase,
 * substring matches from ServiceTestSupport.
 */
package it.inps.mobile.app.home

import androidx.preference.PreferenceManager
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's personalisation: the settings card of the signed-in home opens it; the services saved there become the home's cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PersonalizzaHomeTest : ServiceTestBase() {

    private fun openPersonalizza(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitText(activity, "Area personale")
        // clickContaining matches part of a label, so the card is found by its description text;
        // the assertion fails if nothing matched.
        assertTrue(ServiceTestSupport.clickContaining(activity, "Modifica i servizi mostrati nella home"))
        waitText(activity, "Altri servizi")
        // The first home seeded its three default services: the tests start from an empty home.
        waitText(activity, "Stato Domanda")
        // Three removals match the three seeded defaults. If the seeded count changed, leftover
        // cards would skew the later order and limit checks.
        repeat(3) { click(activity, "Rimuovi") }
        return activity
    }

    @Test
    fun chosenServicesInTheirOrderBecomeTheHomeCards() {
        val activity = openPersonalizza()
        click(activity, "Consultazione ISEE")
        click(activity, "Assegno Unico")
        waitText(activity, "Sposta su")
        // The expected order below implies that the tapped Sposta su belongs to Assegno Unico, the
        // later pick, moving it above Consultazione ISEE.
        click(activity, "Sposta su")
        click(activity, "Salva")
        val home = waitText(activity, "Area personale")
        // Checking that the index falls in 0 until the other title's index requires the first
        // title to be present, since -1 falls outside the range, and to come earlier.
        assertTrue(home.toString(), home.indexOf("Assegno Unico") in 0 until home.indexOf("Consultazione ISEE"))
        assertFalse(home.toString(), "Cassetta Postale" in home)
        val saved = PreferenceManager.getDefaultSharedPreferences(context).getString("servizi_home", "")!!
        // The saved value holds service codes rather than titles, so the order is checked on
        // AssegnoUnico and ConsultazioneISEE.
        assertTrue(saved, saved.indexOf("AssegnoUnico") in 0 until saved.indexOf("ConsultazioneISEE"))
    }

    @Test
    fun obisMCanBePlacedOnTheHome() {
        val activity = openPersonalizza()
        click(activity, "ObisM")
        click(activity, "Salva")
        // its quick-download card (HomeTest downloads from it)
        waitText(activity, "Scarica certificato")
    }

    @Test
    fun aFourthServiceIsRefusedWithANotice() {
        val activity = openPersonalizza()
        // Four picks against a limit of three: the fourth, Assegno Unico, should raise the notice
        // and stay out of the saved list.
        for (name in listOf("Cassetta Postale", "Estratto Conto Contributivo", "La Mia Pensione", "Assegno Unico")) {
            click(activity, name)
        }
        assertTrue(ServiceTestSupport.shows(activity, "al massimo tre servizi"))
        assertTrue(ServiceTestSupport.clickContaining(activity, "OK"))
        click(activity, "Salva")
        waitText(activity, "Area personale")
        val saved = PreferenceManager.getDefaultSharedPreferences(context).getString("servizi_home", "")!!
        // These are substring checks, so "EstrattoConto" also matches any longer code that starts
        // with it.
        assertTrue(saved, "LaMiaPensione" in saved && "CassettaPostale" in saved && "EstrattoConto" in saved)
        assertFalse(saved, "AssegnoUnico" in saved)
    }
}

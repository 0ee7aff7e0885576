/*
 * Opens the nursery-bonus activity through ServiceTestSupport.launch and checks the description,
 * the list of applications and one application's data with its monthly lines. The class extends
 * ServiceTestBase and starts no stub of its own.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.servizi.bonusnido.activity.BonusNidoActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusNidoTest : ServiceTestBase() {

    /**
     * get() turns the launch result into the activity the checks read.
     */
    private fun open() = ServiceTestSupport.launch(BonusNidoActivity::class.java, "BonusNido").get()

    @Test
    fun descriptionAndApplications() {
        val activity = open()
        assertTrue(shows(activity, "rimborsa le rette dei nidi"))
        assertTrue(clickContaining(activity, "Le tue domande"))
        // A list row carries the year, the child's name and the state in brackets.
        assertTrue(shows(activity, "2025 - LUCA ROSSI (Accolta)"))
    }

    @Test
    fun applicationDataWithItsMonths() {
        val activity = open()
        assertTrue(clickContaining(activity, "Le tue domande"))
        // The application is opened by tapping the row containing the child's name.
        assertTrue(clickContaining(activity, "SARA ROSSI"))
        assertTrue(shows(activity, "Asilo nido: Nido comunale Arcobaleno"))
        assertTrue(shows(activity, "Marzo: 300,00 euro, In pagamento il 10/04/2025"))
    }
}

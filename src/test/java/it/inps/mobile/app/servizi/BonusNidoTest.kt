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

    private fun open() = ServiceTestSupport.launch(BonusNidoActivity::class.java, "BonusNido").get()

    @Test
    fun descriptionAndApplications() {
        val activity = open()
        assertTrue(shows(activity, "rimborsa le rette dei nidi"))
        assertTrue(clickContaining(activity, "Le tue domande"))
        assertTrue(shows(activity, "2025 - LUCA ROSSI (Accolta)"))
    }

    @Test
    fun applicationDataWithItsMonths() {
        val activity = open()
        assertTrue(clickContaining(activity, "Le tue domande"))
        assertTrue(clickContaining(activity, "LUCA ROSSI"))
        assertTrue(shows(activity, "Asilo nido: Nido Il Girasole"))
        assertTrue(shows(activity, "Gennaio: 272,72 euro, Pagato il 15/02/2025"))
    }
}

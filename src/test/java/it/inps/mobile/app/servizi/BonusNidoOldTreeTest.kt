package it.inps.mobile.app.servizi

import it.inps.mobile.app.servizi.bonusnido.activity.BonusNidoActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old tree's nursery-bonus activity (nothing routes to it): started, it shows the service description. */
@RunWith(RobolectricTestRunner::class)
class BonusNidoOldTreeTest : ServiceTestBase() {
    @Test
    fun opensOnTheServiceDescription() {
        val activity = launch(BonusNidoActivity::class.java, "BonusNido")
        waitText(activity, "Il bonus asilo nido rimborsa le rette")
        assertTrue(stub.calls.contains("sgw_servizio_bonusnido/sgw_bonusnido_descrizioneservizio"))
    }
}

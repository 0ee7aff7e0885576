package it.inps.mobile.app.servizi.lavoratoridomestici

import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.lavoratoridomestici.activity.LavoratoriDomesticiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SospensioneRapportoTest : ServiceTestBase() {
    @Test
    fun listsTheRelationshipsToSuspend() {
        val activity = launch(LavoratoriDomesticiActivity::class.java, "LavoroDomestico")
        assertTrue(click(activity, "Sospensione rapporto di lavoro"))
        waitText(activity, "Rapporto 1002 - Sospeso")
        assertTrue(texts(activity).contains("LAURA BIANCHI"))
        assertEquals("sgw_cassettolavoratoridomesticiinps/sgw_cassettolavoratoridomesticiinps_getrapportilavoro", stub.calls.last())
    }
}

/*
 * Tests the contribution statement service under EstrattoConto. One test downloads the
 * separate-scheme statement as a PDF. The other opens the employees' fund position, picks one of
 * its periods and checks the employer and salary shown for it.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.estrattocontocontributivo.activity.EstrattoContoContrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EstrattoContoContrActivityTest : ServiceTestBase() {

    @Test
    fun positionStatementDownloaded() {
        val activity = launch(EstrattoContoContrActivity::class.java, "EstrattoConto")
        // Both positions must be listed, each with the date it is updated to.
        assertTrue(waitText(activity, "Gestione separata").contains("FPLD - aggiornato al 31/12/2025"))
        assertTrue(click(activity, "Scarica PDF GS"))
        val viewer = ScreenText.waitFor { shadowOf(context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertTrue(viewer.data.toString().endsWith("estratto_conto_GS.pdf"))
    }

    @Test
    fun contributionsOfAPositionAndOnePeriod() {
        val activity = launch(EstrattoContoContrActivity::class.java, "EstrattoConto")
        waitText(activity, "Fondo pensioni lavoratori dipendenti")
        assertTrue(click(activity, "Fondo pensioni lavoratori dipendenti"))
        val periods = waitText(activity, "Dal 01/01/2025 al 31/12/2025")
        // The 2023 period must not appear among this position's periods.
        assertFalse(periods.contains("Dal 01/01/2023 al 31/12/2023"))
        assertTrue(click(activity, "Dal 01/01/2025 al 31/12/2025"))
        // The employer line and the salary must belong to the chosen period.
        assertTrue(waitText(activity, "Azienda: ROSSI SRL (7012345678)").contains("Retribuzione: 29500,00 euro"))
    }
}

/*
 * Checks the 730/4 settlement search. Without a year the search is refused before any call. With a
 * year it shows the amounts and opens the printed PDF in a viewer.
 */
package it.inps.servizi.gestione730

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.servizi.gestione730.activity.Gestione730Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Gestione730ActivityTest : ServiceTestBase() {

    @Test
    fun searchWithoutYearIsRefused() {
        val activity = launch(Gestione730Activity::class.java, "Gestione730")
        waitText(activity, "prospetto di liquidazione del modello 730/4")
        assertTrue(click(activity, "Cerca"))
        assertTrue(waitText(activity, "Selezionare l'anno d'imposta").isNotEmpty())
        // The refusal must come before the backend is reached: the search method key must not be
        // in stub.calls.
        assertFalse(stub.calls.contains("sgw_servizio_gestione730/sgw_730_metodo_ricerca"))
    }

    @Test
    fun resultsOfTheChosenYearAndTheirPrint() {
        val activity = launch(Gestione730Activity::class.java, "Gestione730")
        assertTrue(click(activity, "2025"))
        assertTrue(click(activity, "Cerca"))
        assertTrue(waitText(activity, "IRPEF da rimborsare: 412,00").contains("Addizionale regionale da trattenere: 35,00"))
        assertTrue(click(activity, "Stampa PDF"))
        // waitFor retries until an activity start is recorded, and the non-null assertion fails if
        // none comes.
        val viewer = ScreenText.waitFor { shadowOf(context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The file name carries the chosen year.
        assertTrue(viewer.data.toString().endsWith("730_4_2025.pdf"))
    }
}

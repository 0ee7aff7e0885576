/*
 * Drives the recommended-services screen under Robolectric with the helpers from ServiceTestBase.
 * It builds the activity and waits for its text. It then checks the order of two rows and the
 * backend call recorded by the stub. Finally it taps a row and inspects the intent the activity
 * started for a result.
 */
package it.inps.mobile.app.home

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.InpsTiConsigliaActivity
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.ServiceTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InpsTiConsigliaTest : ServiceTestBase() {

    @Test
    fun recommendedServicesShowByPriorityAndATapRoutesTheService() {
        val activity = Robolectric.buildActivity(InpsTiConsigliaActivity::class.java).setup().get()
        val texts = waitText(activity, "Stato Domanda")
        // Keeping only the titles that start with "Stato" leaves the two rows under test. The
        // assertion then fixes their relative order without depending on the rest of the list.
        assertEquals(listOf("Stato Pagamenti e Cedolini", "Stato Domanda"), texts.filter { it.startsWith("Stato") })
        assertEquals(true, stub.calls.contains("sgw_inpsconsiglia/sgw_inpsconsiglia_getinpsconsiglia"))

        click(activity, "Stato Domanda")
        // The block yields null until a launch has been recorded on the shadow. The !! fails the
        // test if waitFor gives back null.
        val started = ScreenText.waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals("StatoDomanda", (started.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO") as Servizio).codice)
    }
}

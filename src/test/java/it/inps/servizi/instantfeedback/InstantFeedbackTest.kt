/*
 * Renders FeedbackScreen in a plain ComponentActivity under the Sirio theme and checks one
 * feedback round: a rating, a comment, sending, the gateway method recorded and the back callback
 * on closing.
 */
package it.inps.servizi.instantfeedback

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import it.inps.servizi.instantfeedback.ui.FeedbackScreen
import it.inps.sirio.theme.SirioTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantFeedbackTest : ServiceTestBase() {
    /** The destination the contact graph registers for FeedbackNavigation("webcrm"). */
    private fun open(onBack: () -> Unit = {}) = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        .apply { setContent { SirioTheme { FeedbackScreen("webcrm", onBack) } } }

    @Test
    fun feedbackReachesTheGatewayAndShowsItsOutcome() {
        var closed = false
        val activity = open { closed = true }
        assertTrue(clickContaining(activity, "4"))
        // The comment goes into the first text field, found by index 0 and not by label.
        type(activity, 0, "Tutto chiaro")
        assertTrue(clickContaining(activity, "Invia"))
        assertTrue(shows(activity, "La tua opinione è stata inviata."))
        assertTrue(stub.calls.toString(), stub.calls.contains("sgw_servizio_consultazione_conguagli/sgw_metodo_consultazione_conguagli_inserimento_feedback"))
        assertTrue(clickContaining(activity, "OK"))
        // closed is set only inside the onBack lambda, so this proves OK invoked it.
        assertTrue(closed)
    }
}

/*
 * Checks the mailbox activity against a signed-in stub, started before each test and stopped
 * after. It covers the welcome page, the communications list, a detail where the return receipt
 * opens only after a read acknowledgement is confirmed, a download from the list, and an expired
 * session. Activities are built with Robolectric from the intent routed gives for the service.
 * viewer waits for the next activity started on the application, where the document viewers
 * appear, and !! fails the test when waitFor gives null.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.routed
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.cassettapostale.activity.CassettaPostaleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CassettaPostaleTest {
    /**
     * Set in setUp before every test, so tests and tearDown can always read it.
     */
    private lateinit var stub: BackendStub

    @Before
    fun setUp() { stub = ServiceTestSupport.start(signedIn = true) }

    @After
    fun tearDown() = ServiceTestSupport.stop(stub)

    private fun open() = Robolectric.buildActivity(CassettaPostaleActivity::class.java, routed(CassettaPostaleActivity::class.java, "CassettaPostale")).setup().get()

    private fun viewer(): Intent = ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!

    @Test
    fun welcomePageThenCommunications() {
        val activity = open()
        assertTrue(shows(activity, "Destinatario: MARIO ROSSI"))
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(shows(activity, "Comunicazione di ricostituzione della pensione"))
        assertTrue(shows(activity, "Avviso di pagamento contributi"))
    }

    @Test
    fun detailAcknowledgesReadingBeforeOpeningTheReceipt() {
        val activity = open()
        assertTrue(clickContaining(activity, "Prosegui"))
        // The communication is opened by tapping the row carrying its date.
        assertTrue(clickContaining(activity, "03/02/2026"))
        assertTrue(shows(activity, "Raccomandata RR-615243"))
        assertTrue(clickContaining(activity, "Apri ricevuta di ritorno"))
        // The notice that the date will be recorded as the reading date comes before the receipt
        // opens.
        assertTrue(shows(activity, "sarà registrata come data di lettura"))
        assertTrue(clickContaining(activity, "Confermo"))
        assertEquals("application/pdf", viewer().type)
        assertTrue(shows(activity, "Presa visione registrata"))
        // Confirms that the acknowledgement was sent to the stub, not only shown on screen.
        assertTrue(stub.calls.contains("endpoint_imposta_presavisione_cassettapostale"))
    }

    @Test
    fun documentDownloadFromTheList() {
        val activity = open()
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(clickContaining(activity, "Scarica Comunicazione di ricostituzione"))
        assertEquals(Intent.ACTION_VIEW, viewer().action)
    }

    @Test
    fun expiredSessionIsShown() {
        // The cookie is replaced before the activity is built, so its first call carries a session
        // the test expects the stub to report as expired; commit writes the value synchronously.
        ServiceTestSupport.context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_COOKIE", "newSCCS=scaduta").commit()
        // KEY_GET_ELENCO set to 1 is added to the same routed intent for this case.
        val activity = Robolectric.buildActivity(CassettaPostaleActivity::class.java,
            routed(CassettaPostaleActivity::class.java, "CassettaPostale").putExtra("KEY_GET_ELENCO", 1)).setup().get()
        assertTrue(shows(activity, "Sessione scaduta"))
    }
}

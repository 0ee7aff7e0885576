/*
 * Covers the Certificazione Unica screen in three cases: the latest certificate downloaded after a
 * confirm, an earlier year's certificate, and a signed-out start followed by the service
 * description. The class does not extend ServiceTestBase. It keeps its own BackendStub, which open
 * creates with the wanted sign-in state, and tearDown stops it after each test. A download is
 * checked twice: by the intent handed to a viewer, and by the bytes saved under
 * filesDir/downloaded.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.routed
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.servizi.certificazioneunica.activity.CertificazioneUnicaActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CertificazioneUnicaTest {
    /**
     * Null until open runs. Each call to open replaces it, so only the stub from the last open is
     * left for tearDown to stop.
     */
    private var stub: BackendStub? = null

    @After
    fun tearDown() = ServiceTestSupport.stop(stub)

    /**
     * Starts the stub before building the activity, so the first backend call the activity makes
     * already finds it running. setup() drives the activity through create, start and resume.
     */
    private fun open(signedIn: Boolean): CertificazioneUnicaActivity {
        stub = ServiceTestSupport.start(signedIn)
        return Robolectric.buildActivity(CertificazioneUnicaActivity::class.java,
            routed(CertificazioneUnicaActivity::class.java, "CertificazioneUnica")).setup().get()
    }

    /**
     * Robolectric hands out each started intent only once. A second call waits for a new one
     * rather than returning the same viewer intent.
     */
    private fun viewer(): Intent = ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!

    /**
     * Reads the saved certificate as ISO-8859-1, so every byte of the PDF becomes one character
     * and the text check cannot fail on decoding.
     */
    private fun downloaded(name: String) = File(ServiceTestSupport.context.filesDir, "downloaded/$name").readText(Charsets.ISO_8859_1)

    @Test
    fun latestCertificateIsDownloadedAfterConfirming() {
        val activity = open(signedIn = true)
        assertTrue(clickContaining(activity, "Scarica la Certificazione Unica 2026"))
        // The second "Scarica" is the confirmation step. The viewer is started only after it.
        assertTrue(clickContaining(activity, "Scarica"))
        assertEquals("application/pdf", viewer().type)
        assertTrue(downloaded("CU_2026.pdf").contains("Certificazione Unica 2026"))
    }

    @Test
    fun certificateOfAnEarlierYear() {
        val activity = open(signedIn = true)
        assertTrue(clickContaining(activity, "Certificazioni per anno"))
        assertTrue(clickContaining(activity, "Certificazione Unica 2025"))
        assertEquals(Intent.ACTION_VIEW, viewer().action)
        assertTrue(downloaded("CU_2025.pdf").contains("redditi 2024"))
    }

    @Test
    fun descriptionAndExpiredSession() {
        val activity = open(signedIn = false)
        assertTrue(shows(activity, "Sessione scaduta"))
        // Stopped here by hand because the next open overwrites the field. Otherwise this
        // signed-out stub would never be stopped.
        stub!!.stop()
        val signedIn = open(signedIn = true)
        assertTrue(clickContaining(signedIn, "Informazioni sul servizio"))
        assertTrue(shows(signedIn, "Scarica la Certificazione Unica dei redditi"))
    }
}

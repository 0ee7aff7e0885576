package it.inps.mobile.app.servizi

import android.Manifest
import android.content.Intent
import com.google.android.gms.vision.barcode.Barcode
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.verificainvalidita.activity.VerificaInvActivity
import it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader.BarcodeCaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Report check against the backend stand-in: description, scanner up to the camera, outcome. */
@RunWith(RobolectricTestRunner::class)
class VerificaInvaliditaTest : ServiceTestBase() {
    /**
     * The base stores an empty cookie, so the check runs with no session.
     */
    override val signedIn get() = false

    private fun start(): VerificaInvActivity {
        val intent = Intent(context, VerificaInvActivity::class.java)
            .putExtra("SRC_PORTAL", "1").putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(nome = "Verifica verbale"))
        return Robolectric.buildActivity(VerificaInvActivity::class.java, intent).setup().get()
    }

    /** The user opens the scanner, which returns the report it read. */
    private fun scanned(activity: VerificaInvActivity, code: String) {
        activity.findViewById<android.view.View>(R.id.scansiona)!!.performClick()
        // nextStartedActivityForResult consumes the oldest queued request, so its intent is the
        // one answered.
        val scan = shadowOf(activity).nextStartedActivityForResult
        // Both the raw and the display value hold the same code.
        val barcode = Barcode().apply { rawValue = code; displayValue = code }
        // The answer is result code 0 with the barcode under the "Barcode" extra, which the screen
        // reads.
        shadowOf(activity).receiveResult(scan.intent, 0, Intent().putExtra("Barcode", barcode))
    }

    @Test
    fun scanningAReportOpensTheScannerUpToTheCameraAndShowsTheOutcome() {
        val activity = start()
        assertNotNull(waitFor { texts(activity).takeIf { it.contains("Verifica verbale di invalidità civile") } })
        activity.findViewById<android.view.View>(R.id.scansiona)!!.performClick()
        // Only a peek, so the request stays queued and a later scanned call still has one to take.
        val scan = shadowOf(activity).peekNextStartedActivityForResult()
        // The screen starts the scanner with request code 9001.
        assertEquals(9001, scan.requestCode)
        assertEquals(BarcodeCaptureActivity::class.java.name, scan.intent.component!!.className)

        // the scanner runs its own path up to the camera, which this host lacks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The scanner is built from the same intent the screen sent, after the permission grant
        // above, so setup goes on to build its detector.
        val scanner = Robolectric.buildActivity(BarcodeCaptureActivity::class.java, scan.intent).setup().get()
        assertNotNull(scanner.detector)
        // The detector asks for continuous-picture focus.
        assertEquals("continuous-picture", scanner.detector.focusMode)

        scanned(activity, "VRB-2025-0001")
        // The whole outcome is one text; the following checks look for its parts inside that text.
        val outcome = waitFor { texts(activity).firstOrNull { it.startsWith("Il verbale è autentico.") } }!!
        assertTrue(outcome.contains("Benefici art. 4 L. 104/1992: Art. 3 comma 1, Art. 3 comma 3"))
        assertTrue(outcome.contains("dal 01/03/2025"))
        assertTrue(outcome.contains("Data di revisione: 03/2027"))
        // The outcome for this code carries no "secondo grado" wording.
        assertFalse(outcome.contains("secondo grado"))
    }

    @Test
    fun scannerWithoutCameraPermissionAsksForIt() {
        // This test grants no permission, so setup stops before building a detector.
        val scanner = Robolectric.buildActivity(BarcodeCaptureActivity::class.java).setup().get()
        assertEquals(null, scanner.detector)
        // The permission request the scanner made must include the camera.
        assertTrue(shadowOf(scanner).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
    }

    @Test
    fun anUnknownReportIsRefusedWithTheBackendMessage() {
        val activity = start()
        waitFor { texts(activity).takeIf { it.contains("Verifica verbale di invalidità civile") } }
        scanned(activity, "FALSO-1")
        assertNotNull(waitFor { texts(activity).takeIf { it.contains("Nessun dato trovato.") } })
    }
}

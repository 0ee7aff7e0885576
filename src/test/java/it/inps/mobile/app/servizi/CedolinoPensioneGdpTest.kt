/*
 * Opens the pension-payslip screen through ServiceTestSupport.launch and checks the year and
 * enrolment fields of the latest payslip, then presses the PDF button. On this device no PDF
 * reader is found, so the test waits for the dialog that says so and confirms it. The download
 * must then appear in the app's download directory. By the time the dialog shows, the detail
 * endpoint must already be among stub.calls, with stub inherited from ServiceTestBase. So the
 * document is requested before the user is asked about a reader.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import android.content.DialogInterface
import android.widget.TextView
import files.FileUtils
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cedolinogestionegdp.activity.CedolinoPensioneGdpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CedolinoPensioneGdpTest : ServiceTestBase() {

    @Test
    fun latestPayslipThenItsDocumentIsAskedFor() {
        val activity = ServiceTestSupport.launch(CedolinoPensioneGdpActivity::class.java, "CedolinoPensioneGdp").get()
        // The !! makes a null from waitFor fail the test at this line instead of at a later
        // assertion.
        val anno = ScreenText.waitFor { activity.findViewById<TextView>(R.id.tvAnno) }!!
        assertEquals("2026", anno.text.toString())
        assertEquals("CPDEL", activity.findViewById<TextView>(R.id.tvIscrizione)!!.text.toString())
        activity.findViewById<TextView>(R.id.buttonPdf)!!.performClick()
        // no PDF reader on this device: the app says so, and downloads when asked again
        val dialog = ScreenText.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { shadowOf(it).message?.contains("serve un lettore di PDF") == true } }
            ?: throw AssertionError("no PDF reader dialog; calls " + stub.calls)
        assertTrue(stub.calls.contains("endpoint_cedolino_dettaglio"))
        // Only the positive button starts the download in this test; pressing it is what makes the
        // file below appear.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A file must both carry the prefix and be non-empty. A file created under the right name
        // but not yet written is not taken as the download.
        val pdf = ScreenText.waitFor { FileUtils.getDownloadDir(activity).listFiles()?.firstOrNull { it.name.startsWith("INPS_CedolinoPensioneGdp_") && it.length() > 0 } }!!
        // ISO-8859-1 maps every byte to exactly one character, so binary PDF bytes read without
        // decoding errors and the plain-text marker can still be found.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).contains("Cedolino pensione febbraio 2026"))
    }
}

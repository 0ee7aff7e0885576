/*
 * Drives ObisMActivity under Robolectric through its screens by visible text: a description page
 * with Continua, a list of years, then a list of languages. The tests check three things. Opting
 * out of the description must persist across launches. Choosing a language for a year must save a
 * PDF in the download directory and log an analytics event. A year without a certificate must show
 * the server's message. Each step waits for its text before clicking, since the screens fill in
 * asynchronously.
 */
package it.inps.servizi.obism

import android.app.Application
import files.FileUtils
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.servizi.obism.activity.ObisMActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObisMActivityTest : ServiceTestBase() {
    /**
     * Shared path to the language list: launch, pass the description, pick the year, then wait
     * until Tedesco appears as proof that the languages are loaded.
     */
    private fun openYear(anno: String): android.view.View {
        val root = launch(ObisMActivity::class.java, "ObisM").window.decorView
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "Continua" } })
        assertTrue(ScreenText.click(root, "Continua"))
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == anno } })
        assertTrue(ScreenText.click(root, anno))
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "Tedesco" } })
        return root
    }

    @Test
    fun theDescriptionOpensTheServiceUntilTheUserDropsIt() {
        val activity = launch(ObisMActivity::class.java, "ObisM") {
            putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(nome = "ObisM", codice = "ObisM", descrizione = "Scarica il certificato di pensione"))
        }
        waitText(activity, "Scarica il certificato di pensione")
        assertTrue(click(activity, "Non mostrare più la descrizione"))
        assertTrue(click(activity, "Continua"))
        waitText(activity, "2025")
        // A plain second launch must open straight on the years, so Continua must not be shown.
        val again = launch(ObisMActivity::class.java, "ObisM")
        waitText(again, "2025")
        assertTrue(!texts(again).contains("Continua"))
    }

    @Test
    fun certificateOfAYearIsDownloadedInTheChosenLanguage() {
        val root = openYear("2025")
        assertTrue(ScreenText.click(root, "Italiano"))
        val pdf = waitFor { FileUtils.getDownloadDir(context).listFiles()?.firstOrNull { it.name == "ObisM_2025_ITA.pdf" } }
        // ISO-8859-1 maps each byte to one character, so the PDF's plain text can be searched.
        assertTrue(pdf!!.readText(Charsets.ISO_8859_1).contains("Certificato di pensione ObisM 2025"))
        assertTrue(stub.calls.contains("piwik/piwik_obism_download_certificato"))
    }

    @Test
    fun aMissingCertificateShowsTheServerReport() {
        val root = openYear("2026")
        assertTrue(ScreenText.click(root, "Tedesco"))
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "Documento non disponibile." } })
        // The gateway call is the last one logged, so no download event follows the failure.
        assertEquals("sgw_servizio_obism/sgw_obism_getObisM", stub.calls.last())
    }
}

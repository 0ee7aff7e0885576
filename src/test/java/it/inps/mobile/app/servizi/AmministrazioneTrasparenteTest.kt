/*
 * Runs AmministrazioneTrasparenteActivity without a session against the stub. The tests walk its
 * screens: the description, the list after "Prosegui", the filters, the search results, a
 * measure's detail with attachments, and the download. Search checks read stub.received, where
 * each request's parameters are looked up by key, and keep only the requests that carry
 * TestoRicerca. Each test starts from a fresh activity through open(), so every flow begins at the
 * description.
 */
package it.inps.mobile.app.servizi

import android.app.Application
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.type
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.amministrazionetrasparente.activity.AmministrazioneTrasparenteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmministrazioneTrasparenteTest : ServiceTestBase() {
    /**
     * The service is used signed out in every test of this class.
     */
    override val signedIn get() = false

    /**
     * launch returns a controller; get() gives the activity it built.
     */
    private fun open() = ServiceTestSupport.launch(AmministrazioneTrasparenteActivity::class.java, "AmministrazioneTrasparente").get()

    @Test
    fun descriptionThenListOfMeasures() {
        val activity = open()
        assertTrue(shows(activity, "Consulta i provvedimenti pubblicati"))
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(shows(activity, "Affidamento del servizio di pulizia"))
        assertTrue(shows(activity, "Approvazione del bilancio preventivo"))
    }

    @Test
    fun aSearchSendsTheTextAndTypeAndTheResultsSearchAgainOrReset() {
        val activity = open()
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(shows(activity, "Affidamento del servizio di pulizia"))
        assertTrue(clickContaining(activity, "Filtri"))
        type(activity, 0, "bilancio")
        assertTrue(clickContaining(activity, "Delibera"))
        assertTrue(clickContaining(activity, "Applica"))
        assertTrue(shows(activity, "Risultati della ricerca"))
        assertTrue(shows(activity, "Approvazione del bilancio preventivo"))
        assertFalse(ScreenText.texts(activity.window.decorView).any { it.contains("Affidamento del servizio di pulizia") })
        // last picks the most recent search request, skipping list loads that carry no
        // TestoRicerca.
        val sent = stub.received.last { "TestoRicerca" in it }
        assertEquals(listOf("bilancio", "Delibera"), listOf(sent["TestoRicerca"], sent["Tipologia"]))
        // From the results, the filters offer every type again, and "Azzera ricerca" brings back the whole list.
        assertTrue(clickContaining(activity, "Filtri"))
        // Clears the text, so the next search goes by the type "Determinazione" alone, and the
        // cleaning contract comes back in the results.
        type(activity, 0, "")
        assertTrue(clickContaining(activity, "Determinazione"))
        assertTrue(clickContaining(activity, "Applica"))
        assertTrue(shows(activity, "Affidamento del servizio di pulizia"))
        assertTrue(clickContaining(activity, "Azzera ricerca"))
        assertTrue(shows(activity, "Elenco provvedimenti"))
        assertTrue(shows(activity, "Approvazione del bilancio preventivo") && shows(activity, "Affidamento del servizio di pulizia"))
    }

    @Test
    fun measureDetailAndAttachmentDownload() {
        val activity = open()
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(clickContaining(activity, "Affidamento del servizio di pulizia"))
        assertTrue(shows(activity, "Determinazione n. 12"))
        assertTrue(clickContaining(activity, "Allegati"))
        assertTrue(shows(activity, "Documentazione aggiuntiva"))
        assertTrue(clickContaining(activity, "Capitolato.pdf"))
        // The viewer is started through the application context, so its intent is read from the
        // application's shadow, not the activity's.
        val viewer = ScreenText.waitFor { shadowOf(ServiceTestSupport.context as Application).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // Stub call names join the service and the method with a slash.
        assertTrue(stub.calls.contains("sgw_servizio_amministrazionetrasparente/sgw_amministrazionetrasparente_metodo_download_allegato"))
    }

    @Test
    fun aSearchTextWithAnAmpersandStaysWholeWhenTheFiltersOpenAgain() {
        val activity = open()
        assertTrue(clickContaining(activity, "Prosegui"))
        assertTrue(shows(activity, "Affidamento del servizio di pulizia"))
        assertTrue(clickContaining(activity, "Filtri"))
        type(activity, 0, "pulizia & sedi")
        assertTrue(clickContaining(activity, "Applica"))
        assertTrue(shows(activity, "Risultati della ricerca"))
        assertTrue(clickContaining(activity, "Filtri"))
        assertTrue(clickContaining(activity, "Applica"))
        // Waits until there are exactly two search requests: the first Applica and the one sent
        // after reopening the filters with the text left as it was.
        ScreenText.waitFor { stub.received.filter { "TestoRicerca" in it }.takeIf { it.size == 2 } }
        // Both must carry the whole text, the ampersand and what follows included, so reopening
        // the filters keeps "pulizia & sedi" intact.
        assertEquals(listOf("pulizia & sedi", "pulizia & sedi"), stub.received.filter { "TestoRicerca" in it }.map { it["TestoRicerca"] })
    }
}

/*
 * Starts each area screen directly with Robolectric and waits, through ServiceTestBase's waitText,
 * for texts built from the backend stub's data. Some tests also check which stub endpoints were
 * called. The family test follows a service tap to the intent it starts. The last test writes a
 * payment list through CommonViewModel's file cache, then checks both the stored bytes and the
 * text read back.
 */
package it.inps.mobile.app.home

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.temp.AreaDisoccupatiActivity
import it.inps.mobile.app.home.activity.temp.AreaFamigliaActivity
import it.inps.mobile.app.home.activity.temp.AreaLavoratoriActivity
import it.inps.mobile.app.home.activity.temp.AreaPensionatoActivity
import it.inps.mobile.app.home.activity.temp.AreaPersonaleActivity
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.ServiceTestBase
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The area screens (home/activity/temp), started as nothing in the app starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AreeTest : ServiceTestBase() {

    @Test
    fun personalAreaListsTheRecommendedServices() {
        val activity = Robolectric.buildActivity(AreaPersonaleActivity::class.java).setup().get()
        waitText(activity, "Area personale")
        waitText(activity, "Stato Domanda")
    }

    @Test
    fun familyAreaShowsTheLatestAnfApplicationsAndOpensAService() {
        val activity = Robolectric.buildActivity(AreaFamigliaActivity::class.java).setup().get()
        waitText(activity, "ANFLD-2025-11")
        // The ANF list shown on the screen must have come from this endpoint of the stub.
        assertTrue(stub.calls.contains("endpoint_consultazionedomandeanfgs_lista_domande"))

        click(activity, "Consultazione Domande ANF Lavoratori Domestici")
        // The service may be started for a result or plainly, so both Robolectric queues are read,
        // the result queue first; ScreenText.waitFor polls the lambda, and the !! fails the test
        // if it ends with null.
        val started = ScreenText.waitFor { shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(activity).nextStartedActivity }!!
        // The started screen gets the chosen Servizio as a serializable extra, and its codice
        // names the service that was tapped.
        assertEquals("ConsultazioneDomandeAnfLd", (started.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO") as Servizio).codice)
    }

    @Test
    fun workersAreaShowsPositionsAndPensionApplications() {
        val activity = Robolectric.buildActivity(AreaLavoratoriActivity::class.java).setup().get()
        waitText(activity, "Fondo pensioni lavoratori dipendenti")
        waitText(activity, "Pensione di vecchiaia")
    }

    @Test
    fun unemployedAreaShowsTheLatestApplicationsAndPayments() {
        val activity = Robolectric.buildActivity(AreaDisoccupatiActivity::class.java).setup().get()
        waitText(activity, "DSAGR2025000123 Accolta")
        waitText(activity, "NASpI")
        // The expected row is built with the current year, so the assertion matches whatever year
        // the test runs in.
        waitText(activity, "02/02/${LocalDate.now().year} Pensione di vecchiaia 1.262,10")
    }

    @Test
    fun pensionerAreaShowsThisYearsPaymentsAndTheApplicationsOutcomes() {
        val activity = Robolectric.buildActivity(AreaPensionatoActivity::class.java).setup().get()
        waitText(activity, "02/02/${LocalDate.now().year} Pensione di vecchiaia 1.262,10")
        waitText(activity, "Pensione di vecchiaia Accolta")
    }

    @Test
    fun cachedPaymentsShowNoRepeatedBlocksAndReadBack() {
        // two payments alike, each two 16-byte blocks long
        val json = "[" + "{\"mese\":\"01\",\"importo\":\"10,00\"},".repeat(2) + "]"
        // Each entry is 32 characters, so the whole text is 1 + 64 + 1 = 66 characters long.
        val model = CommonViewModel()
        model.writeCachedFile(context, "StatoPaga", json, "0123456789abcdef", "Temp1")
        // Reads the file the model wrote, under Temp1 in the cache directory and named by
        // buildCacheKey, and splits its bytes into 16-byte chunks.
        val blocks = File(context.cacheDir, "Temp1/" + CommonViewModel.buildCacheKey("StatoPaga")).readBytes().toList().chunked(16)
        // Every chunk must be distinct, so the two equal 32-byte entries must not leave any
        // matching pair of chunks in the stored file.
        assertEquals(blocks.size, blocks.distinct().size)
        // Reading the file back with the same key string and the same directory must return the
        // 66-character text unchanged.
        assertEquals(json, model.readCachedFile(context, "StatoPaga", "0123456789abcdef", "-1", "Temp1"))
    }
}

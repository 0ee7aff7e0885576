/*
 * Opens the RED Est activity and checks the open and closed campaigns listed, then opens the
 * current campaign. Its detail must show each member followed only by that member's incomes, in
 * order, and a tracking call must reach the stub. The class builds its own stub in a field, so
 * JUnit's new instance per test gives each test a fresh one. tearDown stops it and also stops
 * Koin.
 */
package it.inps.mobile.app.servizi

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.servizi.redest.activity.RedEstActivity
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedEstTest {
    /**
     * Created when the test instance is built, before the activity is launched in the test method.
     */
    private val stub = ServiceTestSupport.stub(signedIn = true)

    @After
    fun tearDown() {
        ServiceTestSupport.stop(stub)
        // Koin keeps one global context, and starting it again while it runs throws. Stopping it
        // lets the next test start cleanly.
        stopKoin()
    }

    @Test
    fun campaignDetailShowsTheDeclaredIncomes() {
        val activity = ServiceTestSupport.launch(RedEstActivity::class.java, "RedEst").get()
        val root = ServiceTestSupport.root(activity)
        assertTrue(shows(activity, "Campagna RED Est 2026 aperta."))
        assertTrue(shows(activity, "Campagna 2025 (redditi 2024) - chiusa"))
        ScreenText.click(root, "Campagna 2026 (redditi 2025)")
        assertTrue(shows(activity, "GARCIA ELENA (GRCLNE82B45H501Z)"))
        // the two members the campaign lists, each with their own incomes only
        val texts = ServiceTestSupport.texts(activity)
        // Takes the texts from the first member's header up to, not including, "Torna alle
        // campagne". If either text is missing, indexOf gives -1 and subList throws.
        val detail = texts.subList(texts.indexOf("ROSSI MARIO (RSSMRA80A01H501U)"), texts.indexOf("Torna alle campagne"))
        // Order matters: each income must follow its own member, so the Spanish pension belongs to
        // the first member and the rents to the second.
        assertEquals(listOf("ROSSI MARIO (RSSMRA80A01H501U)", "Pensione italiana VO: € 14.200,00", "Pensione estera (SPAGNA): € 3.100,00",
            "GARCIA ELENA (GRCLNE82B45H501Z)", "Affitti: € 2.400,00"), detail)
        assertTrue(stub.calls.contains("piwik/piwik_redest_dettaglio_campagna"))
    }
}

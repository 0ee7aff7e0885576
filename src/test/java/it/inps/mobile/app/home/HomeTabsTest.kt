/*
 * Drives the home's News and Mappe tabs through Compose semantics against the backend stub, with
 * Geocoder shadowed so that any address search finds one place in Rome. The helpers find the
 * Compose root under the decor view and flatten its semantics tree. They read texts and invoke
 * OnClick or SetText actions directly, running the main looper after each step. The tests cover
 * the order of the news, opening a news item and its link, a detail with no link, and the office
 * search around the geocoded address.
 */
package it.inps.mobile.app.home

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import it.inps.mobile.app.home.activity.news.activity.DettaglioNewsActivity
import it.inps.mobile.app.home.model.News
import it.inps.mobile.network.EndpointSettings
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [HomeTabsTest.PlaceGeocoder::class])
class HomeTabsTest {

    /** The device's geocoder: every address search finds one place in Rome. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        /**
         * Replaces Geocoder.getFromLocationName: the name and the maximum are ignored, and the
         * single address is always Piazza Venezia at these coordinates.
         */
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> =
            listOf(Address(Locale.ITALY).apply {
                setAddressLine(0, "Piazza Venezia, Roma")
                latitude = 41.8959
                longitude = 12.4823
            })
    }

    private lateinit var stub: BackendStub

    @Before
    fun setUp() {
        // Starts the stub with citizen.json and points the app's endpoints at its base URL before
        // any activity is built, so every request in the test goes to it.
        stub = BackendStub.start("stubs/citizen.json", 0)
        EndpointSettings.install(RuntimeEnvironment.getApplication(), stub.baseUrl())
    }

    @After
    fun tearDown() = stub.stop()

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        shadowOf(activity).nextStartedActivityForResult // the notification permission request
        return activity
    }

    /**
     * Advances the main looper's clock by 500 ms and runs everything that becomes due, so posted
     * and delayed work gets done.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun all(activity: Activity): List<SemanticsNode> {
        // Depth-first search for the first view that is a Compose root; the !! below fails if the
        // window holds no Compose content.
        fun find(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Flattens the tree in pre-order, so a node always comes before its descendants; the first
        // and last lookups below depend on this order.
        fun flat(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flat(it) }
        return flat(find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
    }

    /**
     * A node without a Text property gives an empty list, so it adds nothing to the screen texts.
     */
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun screenTexts(activity: Activity) = all(activity).flatMap { texts(it) }

    /** Runs the main looper until the text shows (answers of the stand-in come on other threads). */
    private fun waitFor(activity: Activity, text: String) {
        // Each of up to 100 rounds runs 500 ms of looper time and sleeps 50 ms of real time.
        // Answers arriving on other threads therefore get about 5 real seconds before the error
        // lists what was shown.
        repeat(100) {
            idle()
            if (text in screenTexts(activity)) return
            Thread.sleep(50)
        }
        throw AssertionError("'$text' not shown in ${screenTexts(activity)}")
    }

    private fun click(activity: Activity, text: String) {
        // Takes the last match in pre-order, which prefers a clickable descendant over a clickable
        // ancestor carrying the same text.
        all(activity).last { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun newsTabListsTheNewsNewestFirstAndATapOpensItsDetail() {
        val activity = start()
        click(activity, "News")
        waitFor(activity, "NASpI: domande online")
        // Only the three titles are kept, picked by their first word, so the screen's other texts
        // do not affect the order check.
        val titles = screenTexts(activity).filter { it.startsWith("Comunicato") || it.startsWith("Assegno") || it.startsWith("NASpI") }
        assertEquals(listOf("Comunicato: nuove sedi aperte il sabato", "Assegno unico: pagamenti di marzo", "NASpI: domande online"), titles)
        assertTrue(stub.calls.contains("MSUfficioStampa/GetComunicatiNews"))

        click(activity, "Assegno unico: pagamenti di marzo")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DettaglioNewsActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the intent, so the detail is built from that intent by hand.
        val detail = Robolectric.buildActivity(DettaglioNewsActivity::class.java, intent).setup().get()
        idle()
        val texts = screenTexts(detail)
        assertTrue(texts.toString(), "Le date di pagamento dell'assegno unico di marzo." in texts)
        click(detail, "Vai alla notizia")
        val browser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.example.org/news/assegno-unico-marzo", browser.dataString)
    }

    @Test
    fun newsDetailWithoutLinkOpensNothing() {
        // The link is null here, so tapping Vai alla notizia must start no activity at all.
        val news = News(1, "Comunicato", "14/03/2026", null, "N-1", null)
        val intent = Intent(RuntimeEnvironment.getApplication(), DettaglioNewsActivity::class.java)
            .putExtra(DettaglioNewsActivity.KEY_ARTICOLO_SELEZIONATO, news)
        val detail = Robolectric.buildActivity(DettaglioNewsActivity::class.java, intent).setup().get()
        idle()
        click(detail, "Vai alla notizia")
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun mapsTabListsTheOfficesNearTheAddressFound() {
        val activity = start()
        click(activity, "Mappe")
        // The first node with a SetText action is taken as the search field, and the query is
        // typed by invoking that action.
        all(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Piazza Venezia"))
        idle()
        click(activity, "Cerca")
        // Advances the looper 3 seconds after the search, before waiting for the geocoded place to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor(activity, "Piazza Venezia, Roma")
        click(activity, "Piazza Venezia, Roma")
        // Roma Eur and Roma Centro come from the office search endpoint checked below.
        waitFor(activity, "Roma Eur")
        assertTrue("Roma Centro" in screenTexts(activity))
        assertTrue(stub.calls.contains("endpoint_infosportellisede_ricerca_sedi"))
    }
}

/*
 * Exercises the Compose-based home without a Compose test rule. start builds the activity and
 * consumes its permission request, root finds the Compose host inside the view tree, and all,
 * texts and click read and act on its semantics nodes directly. Each interaction ends with idle,
 * so recompositions and posted work settle before the next read. Tests seed SharedPreferences
 * files before start to set a session, a user type or favourites, then assert on the intents and
 * request codes the home starts. Koin is stopped after every test so the next test's application
 * can start it again.
 */
package it.inps.mobile.app.home

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {

    // InpsApplication starts Koin for each test's application.
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(): MainActivity {
        // setup() takes the activity through create, start and resume, so the home has composed
        // and fired its start-up requests before the looper is idled.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // On API 33+ the home first asks for the notification permission.
        assertEquals(
            "android.content.pm.action.REQUEST_PERMISSIONS",
            shadowOf(activity).nextStartedActivityForResult.intent.action,
        )
        // The permission request is popped here, so a test's later nextStartedActivityForResult
        // sees the service launch rather than this request. Every test that calls start therefore
        // depends on that request being issued first.
        shadowOf(activity).nextStartedActivity
        return activity
    }

    /**
     * idleFor runs every main-looper task due within the next 500 ms of virtual time, including
     * tasks posted with a delay; a plain idle would only run tasks already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun root(activity: Activity): SemanticsNode {
        // Depth-first search for the first view implementing RootForTest: decorView is checked
        // first, then each child in order. The !! below fails if no Compose content is attached.
        fun find(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
    }

    /**
     * Pre-order flattening: a node comes before its descendants, so later entries are deeper or
     * further along the tree, which click relies on when it takes the last match.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /**
     * Only the Text property is read, so content descriptions and editable text are ignored; a
     * node without text yields an empty list.
     */
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun screenTexts(activity: Activity) = all(root(activity)).flatMap { texts(it) }

    private fun click(activity: Activity, text: String) {
        // last picks the deepest or latest clickable node carrying the text. Nodes with the same
        // words but no OnClick action are skipped, and no match at all throws
        // NoSuchElementException.
        all(root(activity)).last { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Opens the services tab and narrows the list with the search field. */
    private fun search(activity: Activity, query: String) {
        click(activity, "Servizi")
        // The first node with a SetText action is taken as the search field, so this works only
        // while the services tab shows no other editable node ahead of it.
        all(root(activity)).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        idle()
    }

    private fun prefs(name: String) =
        RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun opensOnTheHome() {
        val texts = screenTexts(start())
        assertTrue(texts.toString(), "Ciao" in texts)
        assertTrue("Area personale" in texts)
    }

    @Test
    fun servicesTabListsTheCatalogue() {
        val activity = start()
        click(activity, "Servizi")
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), "Cassetta Postale" in texts)
        assertTrue("Esiti Domande Disoccupazione Agricola" in texts)
    }

    @Test
    fun publicServiceStartsItsActivityThroughTheRouter() {
        val activity = start()
        search(activity, "Sportelli di Sede")
        click(activity, "Sportelli di Sede")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(
            "it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity",
            started.intent.component!!.className,
        )
        assertEquals(403, started.requestCode)
    }

    @Test
    fun moduleServiceStartsOnceItsModuleIsInstalled() {
        val activity = start()
        search(activity, "Simulatore")
        click(activity, "Simulatore Reddito/Pensione di Cittadinanza")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("it.inps.servizi.simulatorerdc.activity.SimulatoreRDCActivity", started.intent.component!!.className)
        // The chosen service travels as a Serializable extra; its codice names the catalogue entry
        // the router resolved.
        assertEquals("SimulatoreRDCPDC", (started.intent.getSerializableExtra("KEY_SERVIZIO_SELEZIONATO") as it.inps.mobile.app.model.Servizio).codice)
    }

    @Test
    fun authServiceWithoutSessionAsksForLogin() {
        val activity = start()
        search(activity, "Cassetta Postale")
        click(activity, "Cassetta Postale")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("it.inps.mobile.app.home.activity.login.activity.LoginActivityV2", started.intent.component!!.className)
        // receiveResult below is given this same intent, which is how Robolectric pairs the answer
        // with request code 112.
        assertEquals(112, started.requestCode)
        // A successful sign-in reopens the chosen service.
        prefs("Impostazioni").edit().putString("KEY_COOKIE", "newSCCS=abc").putString("KEY_TIPI_UTENTE", "1.").commit()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(
            "it.inps.mobile.app.servizi.cassettapostale.activity.CassettaPostaleActivity",
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className,
        )
    }

    @Test
    fun authServiceWithSessionOpensForAMatchingUserType() {
        // With user type "3." the service opens, and the SRC_PORTAL extra is expected to be "3",
        // the stored value without its trailing dot.
        prefs("Impostazioni").edit().putString("KEY_COOKIE", "JSESSIONID=1; newSCCS=abc").putString("KEY_TIPI_UTENTE", "3.").commit()
        val activity = start()
        search(activity, "Cassetta Postale")
        click(activity, "Cassetta Postale")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("it.inps.mobile.app.servizi.cassettapostale.activity.CassettaPostaleActivity", started.intent.component!!.className)
        assertEquals("3", started.intent.getStringExtra("SRC_PORTAL"))
    }

    @Test
    fun authServiceWithSessionRefusesAnotherUserType() {
        // User type "7." with a valid cookie is the refused case. No activity starts, and the
        // latest dialog carries the refusal text.
        prefs("Impostazioni").edit().putString("KEY_COOKIE", "newSCCS=abc").putString("KEY_TIPI_UTENTE", "7.").commit()
        val activity = start()
        search(activity, "Cassetta Postale")
        click(activity, "Cassetta Postale")
        // The permission request was already popped by start, so null here means the tap started
        // nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("Il servizio non è disponibile per il tuo profilo utente.", message.text.toString())
    }

    @Test
    fun favouritesAreMarkedInTheList() {
        // The favourites set holds service codes; the search narrows the list so the favourite's
        // row is on screen.
        prefs("Preferiti").edit().putStringSet("preferiti", setOf("InfoSportelliSede")).commit()
        val activity = start()
        search(activity, "Sportelli di Sede")
        // The same node must carry both the title and the star. A mark drawn as a separate node
        // would not satisfy this check.
        assertTrue(all(root(activity)).any { "Sportelli di Sede" in texts(it) && "★" in texts(it) })
    }

    @Test
    fun infoOpensFromTheServicesBarAndCloses() {
        val activity = start()
        click(activity, "Servizi")
        click(activity, "Informazioni sull'app")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(it.inps.mobile.app.home.activity.InfoActivity::class.java.name, intent.component!!.className)
        // Robolectric records started activities without launching them, so InfoActivity is built
        // by hand from the captured intent.
        val info = Robolectric.buildActivity(it.inps.mobile.app.home.activity.InfoActivity::class.java, intent).setup().get()
        idle()
        assertTrue(screenTexts(info).toString(), "Informazioni" in screenTexts(info))
        assertTrue(screenTexts(info).toString(), "Versione 3.22.16" in screenTexts(info))
        click(info, "Chiudi")
        // isFinishing turns true once finish is called; the activity is not destroyed in this
        // test.
        assertTrue(info.isFinishing)
    }

    @Test
    fun smartTvQrCodeOpensTheSmartTvServiceWithThePairingCode() {
        prefs("Impostazioni").edit().putString("KEY_COOKIE", "newSCCS=abc").putString("KEY_TIPI_UTENTE", "1.").commit()
        // The QR payload arrives as a launch extra, so the service has to be started while the
        // activity is being created.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("dataStringQrCode", "https://app.example/tv?codeTV=AB12&platform=tizen")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // The service opens during onCreate, beside the notification permission request.
        val started = listOf(shadowOf(activity).nextStartedActivityForResult, shadowOf(activity).nextStartedActivityForResult)
            .single { it.intent.component != null }
        assertEquals(403, started.requestCode)
        assertEquals("it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity", started.intent.component!!.className)
        // The pairing code is expected to run from after codeTV= to the end of the string, so
        // "AB12&platform=tizen" keeps the platform parameter. The platform extra is read out
        // separately and upper-cased to "TIZEN".
        assertEquals("AB12&platform=tizen", started.intent.getStringExtra("association_code_from_qr"))
        assertEquals("TIZEN", started.intent.getStringExtra("smart_tv_platform"))
    }
}

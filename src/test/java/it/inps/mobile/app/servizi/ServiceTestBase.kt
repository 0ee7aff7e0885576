package it.inps.mobile.app.servizi

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.model.Servizio
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/** Services tests: the backend stand-in, a signed-in citizen, a service started as the router starts it. */
abstract class ServiceTestBase {
    lateinit var stub: BackendStub
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Whether the citizen is signed in when the test starts. */
    open val signedIn: Boolean get() = true

    @org.junit.Before
    fun startStub() {
        stub = ServiceTestSupport.start(signedIn)
    }

    /** First destroys the activities the test built, so their view models' timers and tasks end with the test, not in later classes. */
    @org.junit.After
    fun stopStub() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        monitor.getActivitiesInStage(Stage.RESUMED).forEach { instrumentation.callActivityOnPause(it) }
        Stage.entries.filter { it != Stage.DESTROYED }.flatMap { monitor.getActivitiesInStage(it) }.forEach { instrumentation.callActivityOnDestroy(it) }
        // the frames their disposal asks for run now, not left queued to a looper the next test empties
        ScreenText.pump()
        ServiceTestSupport.stop(stub)
        org.koin.core.context.stopKoin()
    }

    /** The extras ServiceLauncher.launchService gives a service. */
    fun <T : Activity> launch(type: Class<T>, codice: String, extras: Intent.() -> Unit = {}): T {
        val intent = Intent(context, type)
            .putExtra("SRC_PORTAL", "1")
            .putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(nome = codice, codice = codice, isAuthRequired = true))
            .putExtra("KEY_EXTRA_VAL", 0)
            .putExtra("is_from_home_card", false)
            .putExtra("extra_data", "")
        intent.extras()
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun texts(activity: Activity) = ScreenText.texts(activity.window.decorView)

    /** Waits until the screen shows [text] (or a text containing it); returns all the texts. */
    fun waitText(activity: Activity, text: String): List<String> =
        ScreenText.waitFor { texts(activity).takeIf { t -> t.any { it.contains(text) } } }
            ?: throw AssertionError("\"$text\" not shown: " + texts(activity) + " calls " + stub.calls)

    fun click(activity: Activity, label: String) = ScreenText.click(activity.window.decorView, label)

    /** Waits until the screen shows exactly [text]; the texts then, or null. */
    fun shown(activity: Activity, text: String, timeoutMillis: Long = 10_000): List<String>? =
        ScreenText.waitFor(timeoutMillis) { texts(activity).takeIf { it.contains(text) } }
}

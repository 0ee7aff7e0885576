/*
 * Opens SwitchToDipendentiINPSActivity with Robolectric's activity check on, so a start intent
 * that resolves to nothing cannot succeed, and asserts that the activity stays open. It then
 * collects the Compose semantics nodes of every Compose root under the window and picks the one
 * whose text is exactly "Scarica l'app". With the check off again, it invokes that node's click
 * action directly and expects an ACTION_VIEW intent whose data ends with the staff app's package
 * id.
 */
package it.inps.mobile.app.login

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.utils.SwitchToDipendentiINPSActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The hand-off to the INPS staff app, and its store page when that app is missing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchToDipendentiTest {

    @Test
    fun missingStaffAppOffersItsStorePage() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val activity = Robolectric.buildActivity(SwitchToDipendentiINPSActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        val nodes = ArrayList<SemanticsNode>()
        // Recurses depth-first through the view tree. Each ViewRootForTest adds its whole
        // semantics tree, so Compose content nested anywhere under the decor view is found.
        fun views(v: View) {
            if (v is ViewRootForTest) {
                fun walk(n: SemanticsNode) { nodes.add(n); n.children.forEach(::walk) }
                walk(v.semanticsOwner.rootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(activity.window.decorView)
        // first throws if no node's joined text matches the label exactly, so a changed label
        // fails here.
        val button = nodes.first {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Scarica l'app"
        }
        // The check is off before the click, so the store intent is recorded instead of failing to
        // resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        button.config[SemanticsActions.OnClick].action!!.invoke()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("id=it.inps.inpspersonal"))
    }
}

package it.inps.mobile.app.servizi

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import it.inps.mobile.app.ScreenText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.BackendStub

/** Starts a service activity as the router does (ServiceTestSupport), and types into Compose fields. */
object ServiceScreen {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun stub(signedIn: Boolean): BackendStub = ServiceTestSupport.start(signedIn)

    fun <T : Activity> launch(type: Class<T>, codice: String, auth: Boolean = false): ActivityController<T> =
        Robolectric.buildActivity(type, ServiceTestSupport.routed(type, codice)).setup()

    fun root(activity: Activity): View = activity.window.decorView

    fun shows(activity: Activity, text: String): Boolean =
        ScreenText.waitFor(20_000) { ScreenText.texts(root(activity)).firstOrNull { it.contains(text) } } != null

    /** Types text into the Compose field whose label is label. */
    fun type(activity: Activity, label: String, text: String) {
        val node = find(root(activity), label) ?: throw AssertionError("no field $label")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        ScreenText.pump()
    }

    private fun find(view: View, label: String): SemanticsNode? {
        if (view is ViewRootForTest) findNode(view.semanticsOwner.rootSemanticsNode, label)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), label)?.let { return it }
        return null
    }

    private fun findNode(node: SemanticsNode, label: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
        if (label in texts && node.config.getOrNull(SemanticsActions.SetText) != null) return node
        for (child in node.children) findNode(child, label)?.let { return it }
        return null
    }
}

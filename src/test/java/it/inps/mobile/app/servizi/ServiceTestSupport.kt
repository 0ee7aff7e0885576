package it.inps.mobile.app.servizi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.network.EndpointSettings
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.BackendStub

/** The stand-in, a service started with the extras the router gives, clicks on Compose rows by part of their text and typing into Compose fields. */
object ServiceTestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun start(signedIn: Boolean): BackendStub {
        clearFileProviderRoots()
        ScreenText.cancelEarlierRecomposers()
        val stub = BackendStub.start("stubs/citizen.json", 0)
        EndpointSettings.install(context, stub.baseUrl())
        val cookie = if (signedIn) "newSCCS=" + stub.signIn() else ""
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("KEY_COOKIE", cookie).commit()
        return stub
    }

    /** Stops the stand-in and leaves no file roots of this test behind. */
    fun stop(stub: BackendStub?) {
        stub?.stop()
        clearFileProviderRoots()
    }

    // FileProvider keeps each authority's roots in a static cache: the files folder of an earlier
    // test in the same sandbox is not the next test's one.
    private fun clearFileProviderRoots() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    fun <A : Activity> routed(activity: Class<A>, codice: String): Intent = Intent(context, activity)
        .putExtra("SRC_PORTAL", "1").putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio(codice = codice))
        .putExtra("KEY_EXTRA_VAL", 0).putExtra("is_from_home_card", false).putExtra("extra_data", "")

    fun stub(signedIn: Boolean): BackendStub = start(signedIn)

    fun <T : Activity> launch(type: Class<T>, codice: String): ActivityController<T> =
        Robolectric.buildActivity(type, routed(type, codice)).setup()

    fun root(activity: Activity): View = activity.window.decorView

    /** Waits until the window shows a text containing part. */
    fun shows(activity: Activity, part: String): Boolean =
        (ScreenText.waitFor(20_000) { if (texts(activity).any { it.contains(part) }) true else null } == true)
            .also { if (!it) println("screen: " + texts(activity)) }

    /** The latest dialog's window when one is showing (it is on top), then the activity's. */
    private fun roots(activity: Activity): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    fun texts(activity: Activity): List<String> = roots(activity).flatMap { ScreenText.texts(it) }

    /** Clicks the first clickable node whose merged text contains part; a disabled one refuses, as a tap does. */
    fun clickContaining(activity: Activity, part: String): Boolean {
        val node = ScreenText.waitFor { roots(activity).firstNotNullOfOrNull { find(it, part) } } ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        ScreenText.pump()
        return true
    }

    private fun find(view: View, part: String): SemanticsNode? {
        if (view is ViewRootForTest) ScreenText.layOut(view).run { node(view.semanticsOwner.rootSemanticsNode, part) }?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), part)?.let { return it }
        return null
    }

    private fun node(n: SemanticsNode, part: String): SemanticsNode? {
        val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""
        if (text.contains(part) && n.config.getOrNull(SemanticsActions.OnClick) != null && ScreenText.enabled(n)) return n
        for (c in n.children) node(c, part)?.let { return it }
        return null
    }

    /** The device's document picker, which the screen opened, answers with the file as a user picking it does. */
    fun pick(activity: Activity, file: File) {
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Types text into the Compose field whose label is label. */
    fun type(activity: Activity, label: String, text: String) {
        val node = field(root(activity), label) ?: throw AssertionError("no field $label")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        ScreenText.pump()
    }

    /** Types into the index-th text field of the screen. */
    fun type(activity: Activity, index: Int, text: String) {
        val node = ScreenText.waitFor { fields(root(activity)).getOrNull(index) }!!
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ScreenText.pump()
    }

    private fun fields(view: View): List<SemanticsNode> {
        fun collect(n: SemanticsNode, out: MutableList<SemanticsNode>) {
            if (n.config.getOrNull(SemanticsActions.SetText) != null) out.add(n)
            n.children.forEach { collect(it, out) }
        }
        val out = ArrayList<SemanticsNode>()
        if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(fields(view.getChildAt(i)))
        return out
    }

    private fun field(view: View, label: String): SemanticsNode? {
        if (view is ViewRootForTest) fieldNode(view.semanticsOwner.rootSemanticsNode, label)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) field(view.getChildAt(i), label)?.let { return it }
        return null
    }

    private fun fieldNode(node: SemanticsNode, label: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
        if (label in texts && node.config.getOrNull(SemanticsActions.SetText) != null) return node
        for (child in node.children) fieldNode(child, label)?.let { return it }
        return null
    }
}

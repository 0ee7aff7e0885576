package it.inps.mobile.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: the text a window shows (views and Compose semantics), clicks by label. */
object ScreenText {

    private var application: Any? = null

    /**
     * Compose's main dispatcher lives for the whole JVM, but Robolectric empties the main looper
     * between tests: a dispatch that the test before left queued (a spinner's next frame) is dropped
     * while the dispatcher still counts it as scheduled, and Compose would not recompose again.
     * At each test's first pump (a new Application) its flags are cleared and a dispatch is queued anew.
     */
    fun rearmComposeDispatcher() {
        if (RuntimeEnvironment.getApplication() === application) return
        application = RuntimeEnvironment.getApplication()
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Activities a test leaves alive (only ServiceTestBase destroys its own) keep their recomposers running in the JVM;
     * one with an endless animation (a spinner left loading) asks the shared main dispatcher for a
     * frame each frame, and a later test's looper is never idle again. Call before a test opens its
     * own screens: every running recomposer then belongs to a test before.
     */
    fun cancelEarlierRecomposers() {
        val owner = Class.forName("androidx.compose.runtime.Recomposer\$RecomposerInfoImpl").getDeclaredField("this\$0").apply { isAccessible = true }
        Recomposer.runningRecomposers.value.forEach { (owner.get(it) as Recomposer).cancel() }
    }

    /** Runs the main looper for a while, so frames, coroutines and posted work go on. */
    fun pump(millis: Long = 200) {
        rearmComposeDispatcher()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Pumps until check() holds or the time runs out (work on other threads included). */
    fun <T : Any> waitFor(timeoutMillis: Long = 10_000, check: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            check()?.let { return it }
            pump(50)
            Thread.sleep(20)
        }
        return check()
    }

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        walk(root, out)
        return out
    }

    private fun walk(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) {
            layOut(view)
            nodeTexts(view.semanticsOwner.rootSemanticsNode, out)
        } else if (view is TextView && view.text.isNotEmpty()) {
            out.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) walk(view.getChildAt(i), out)
        }
    }

    /**
     * Robolectric's legacy graphics never draw the window, and a ComposeView measured with one
     * constraint only (a match_parent child of a fragment's layout) relays out changed content on
     * its next draw: lay it out here, as Compose's own test rule does before reading semantics.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun layOut(root: ViewRootForTest) {
        if (root.hasPendingMeasureOrLayout) root.measureAndLayoutForTest()
    }

    /** A control the user can tap: Compose marks a disabled one, whose action a tap never runs. */
    fun enabled(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Disabled) == null

    private fun nodeTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.add("[$it]") }
        node.children.forEach { nodeTexts(it, out) }
    }

    /** Clicks the first clickable Compose node under root whose text is label (else whose description is: an icon button); false if none (a disabled one refuses, as a tap does). */
    fun click(root: View, label: String): Boolean {
        val node = findClickable(root, label, false) ?: findClickable(root, label, true) ?: return false
        node.config[SemanticsActions.OnClick].action?.invoke()
        pump()
        return true
    }

    private fun findClickable(view: View, label: String, described: Boolean): SemanticsNode? {
        if (view is ViewRootForTest) {
            layOut(view)
            findNode(view.semanticsOwner.rootSemanticsNode, label, described)?.let { return it }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findClickable(view.getChildAt(i), label, described)?.let { return it }
        }
        return null
    }

    /** The clickable Compose nodes under root that carry property (a box's ToggleableState, a choice's Selected), in drawing order. */
    fun nodes(root: View, property: SemanticsPropertyKey<*>): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun collect(n: SemanticsNode) {
            if (n.config.getOrNull(property) != null && n.config.getOrNull(SemanticsActions.OnClick) != null) out.add(n)
            n.children.forEach { collect(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) { layOut(v); collect(v.semanticsOwner.rootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Clicks a node (one of [nodes]) as a tap does. */
    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action?.invoke()
        pump()
    }

    private fun findNode(node: SemanticsNode, label: String, described: Boolean): SemanticsNode? {
        val text = if (described) node.config.getOrNull(SemanticsProperties.ContentDescription)?.takeIf { label in it }?.let { label }
            else node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        if (text == label && node.config.getOrNull(SemanticsActions.OnClick) != null && enabled(node)) return node
        for (child in node.children) findNode(child, label, described)?.let { return it }
        return null
    }
}

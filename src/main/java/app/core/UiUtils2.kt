/*
 * Holds a set of static helpers in one companion object. Several Compose functions render an
 * office's opening hours, a screen for a list of offices, a reorderable list item, a badge box,
 * and label text or chips. Other helpers copy a raw resource or stream into a temp font file,
 * memory-map a font through a content URI, and buffer an HTTP response body. Below API 23 or 26,
 * the window, popup and tooltip helpers fall back to reflection, and the resulting handles are
 * cached in the companion fields. Most of the Compose functions fold per-parameter results into a
 * dirty bitmask, then assign a restart lambda built from their arguments to the object that
 * composer.u() returns.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.math.min
import app.core.Av1

abstract class UiUtils2 {

    companion object {
        @JvmField
        var windowLayoutTypeMethod: Method? = null

        @JvmField
        var windowLayoutTypeChecked: Boolean = false

        @JvmField
        var overlapAnchorField: Field? = null

        @JvmField
        var overlapAnchorChecked: Boolean = false

        @JvmField
        var defaultTimeoutMillis: Long = 6000

        @JvmField
        var debugLoggingEnabled: Boolean = false

        @JvmStatic
        fun OnResumeEffect(list: List<*>?, composer: Composer?, changed: Int) {
            val composer = composer as ComposerImpl
            composer.Z(1533427666)
            val event = EventType2.ON_RESUME
            composer.Y(-1664752211)
            val listChanged = composer.f(list)
            var remembered = composer.N()
            // The observer is rebuilt only when listChanged is true or the slot still holds the
            // empty sentinel. Otherwise the same instance is reused, so the disposable effect's
            // keys stay equal across recompositions with an unchanged list.
            if (listChanged || remembered === ComposerSentinels.empty) {
                remembered = LifecycleObserverLambda(3, event, list)
                composer.h0(remembered)
            }
            val observer = remembered as EventObserver
            composer.q(false)
            val lifecycle =
                (composer.k(LifecycleLocals.localLifecycleOwner) as LifecycleHolder).lifecycle()
            ComposeEffects.disposableEffect(
                lifecycle,
                observer,
                DisposableEffectLambda(23, lifecycle, observer),
                composer
            )
            val endRestartGroup = composer.u()
            if (endRestartGroup != null) {
                // The restart lambda captures the original list, the fixed ON_RESUME event and the
                // caller's mask.
                endRestartGroup.d = OnResumeEffectRestart(list, event, changed)
            }
        }

        @JvmStatic
        fun PuntiInpsOrariScreen(
            state: PuntiInpsOrariState,
            navigateToHome: () -> Unit,
            navigateBack: () -> Unit,
            vaiAgliSportelli: NavigationAction,
            composer: Composer?,
            changed: Int
        ) {
            val composer = composer as ComposerImpl
            composer.Z(-1960255719)
            // Each parameter gets a three-bit slot in the mask: state uses bits 1–2 (mask 6),
            // navigateToHome bits 4–5, navigateBack bits 7–8 and vaiAgliSportelli bits 10–11. A
            // slot is filled with 4 or 2, shifted into place, only when the caller left it zero.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(navigateToHome)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(navigateBack)) 256 else 128)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) {
                dirty or (if (composer.h(vaiAgliSportelli)) 2048 else 1024)
            } else {
                dirty
            }
            // 0x493 keeps bit 0 and the "2" bit of each of the four slots. If every composer.h
            // call returned false, dirtyAll is 2|16|128|1024 = 1170 and the skip branch is
            // possible; if state alone returned true, the value is 1172, masked to 1168, and the
            // body runs.
            if ((dirtyAll and 0x493) == 1170 && composer.C()) {
                composer.R()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                // Only the first office in listaSportelli is handed to the content, cast to
                // SportelloSedeVO; an empty list yields null.
                val vo = if (!state.listaSportelli.isEmpty()) {
                    state.listaSportelli[0] as SportelloSedeVO
                } else {
                    null
                }
                // The screen body is a remembered ScreenContentLambda that captures both
                // navigation callbacks, the state, the first office, the Android Context and the
                // sportelli action, wrapped by AppTheme.wrap with mask 54.
                AppTheme.wrap(
                    false,
                    ComposableLambdas.rememberLambda(
                        424972036,
                        ScreenContentLambda(navigateBack, navigateToHome, state, vo, context, vaiAgliSportelli, 3),
                        composer
                    ),
                    composer,
                    54,
                    0
                )
            }
            val endRestartGroup = composer.u()
            if (endRestartGroup != null) {
                endRestartGroup.d =
                    ComposableRestartLambda(changed, 6, state, navigateToHome, navigateBack, vaiAgliSportelli)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun ReorderableListItem(
            scope: ItemScope,
            state: ReorderState,
            key: String,
            content: SlotContent?,
            composer: Composer?,
            changed: Int
        ) {
            val composer = composer as ComposerImpl
            composer.Z(1460064126)
            val base = Av1.k
            val itemModifier = androidx.compose.foundation.lazy.a.a(scope, base)
            // Clears bits 16–18 of the caller's mask before it is shifted and reused as the mask
            // for ReorderableItems.item further down.
            val masked = changed and 0x70000.inv()
            composer.Y(-1662940772)
            // The state slot is bits 4–6. For (changed and 0x70) = 0 the xor gives 48, above 32,
            // so composer.f(state) decides. For 0x20 the xor gives 16, but (changed and 0x30) ==
            // 32 forces a rebuild. For 0x10 the xor gives 32, the second test fails, and the
            // remembered value is reused.
            val stateBits = (changed and 0x70) xor 0x30
            val stateChanged = if ((stateBits > 32 && composer.f(state)) || (changed and 0x30) == 32) 1 else 0
            var remembered = composer.N()
            val empty = ComposerSentinels.empty
            // The orientation lambda is rebuilt under the same state-slot rules, so derivedOf
            // below reads a lambda that changes only when the state does.
            if (stateChanged != 0 || remembered === empty) {
                remembered = OrientationLambda(state, 4)
                composer.h0(remembered)
            }
            val orientationCalculation = remembered as () -> Any?
            composer.q(false)
            val orientation = SnapshotStates.derivedOf(orientationCalculation)
            // isActive is derived from the key and the state on every call to this function, and
            // is read both for choosing the modifier and for the flag passed to
            // ReorderableItems.item.
            val isActive = SnapshotStates.derivedOf(KeyStateLambda(16, key, state))
            val modifier: Modifier
            if (isActive.value as Boolean) {
                composer.Y(-11438640)
                val zIndex: Modifier = ZIndexElement(1.0f)
                val ordinal = (orientation.value as ListOrientation).ordinal
                val layer: Modifier
                // Ordinal 0 uses LayerBlockLambda variant 2 and ordinal 1 uses variant 3. Any
                // other ordinal throws UnexpectedBranchException, so ListOrientation is expected
                // to have exactly two constants.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composer.Y(-1662935090)
                        composer.q(false)
                        throw UnexpectedBranchException(0)
                    }
                    composer.Y(-1662928346)
                    composer.Y(-1662927912)
                    val blockChanged =
                        if ((stateBits <= 32 || !composer.f(state)) && (changed and 0x30) != 32) 0 else 1
                    var block = composer.N()
                    if (blockChanged != 0 || block === empty) {
                        block = LayerBlockLambda(state, 3)
                        composer.h0(block)
                    }
                    val layerBlock = block as (Any?) -> Unit
                    composer.q(false)
                    layer = androidx.compose.ui.graphics.a.a(base, layerBlock)
                    composer.q(false)
                } else {
                    composer.Y(-1662933082)
                    composer.Y(-1662932648)
                    val blockChanged =
                        if ((stateBits <= 32 || !composer.f(state)) && (changed and 0x30) != 32) 0 else 1
                    var block = composer.N()
                    if (blockChanged != 0 || block === empty) {
                        block = LayerBlockLambda(state, 2)
                        composer.h0(block)
                    }
                    val layerBlock = block as (Any?) -> Unit
                    composer.q(false)
                    layer = androidx.compose.ui.graphics.a.a(base, layerBlock)
                    composer.q(false)
                }
                // ZIndexElement(1.0f) comes first in the chain, so the active item is drawn above
                // siblings left at the default z-index of 0, and the layer block then transforms
                // it.
                modifier = zIndex.then(layer)
                composer.q(false)
            } else if (key == state.draggingKey.value) {
                composer.Y(-10998316)
                val zIndex: Modifier = ZIndexElement(1.0f)
                val ordinal = (orientation.value as ListOrientation).ordinal
                val layer: Modifier
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composer.Y(-1662920886)
                        composer.q(false)
                        throw UnexpectedBranchException(0)
                    }
                    composer.Y(-1662913708)
                    composer.Y(-1662913274)
                    val blockChanged =
                        if ((stateBits <= 32 || !composer.f(state)) && (changed and 0x30) != 32) 0 else 1
                    var block = composer.N()
                    if (blockChanged != 0 || block === empty) {
                        block = LayerBlockLambda(state, 5)
                        composer.h0(block)
                    }
                    val layerBlock = block as (Any?) -> Unit
                    composer.q(false)
                    layer = androidx.compose.ui.graphics.a.a(base, layerBlock)
                    composer.q(false)
                } else {
                    composer.Y(-1662918892)
                    composer.Y(-1662918458)
                    val blockChanged =
                        if ((stateBits <= 32 || !composer.f(state)) && (changed and 0x30) != 32) 0 else 1
                    var block = composer.N()
                    if (blockChanged != 0 || block === empty) {
                        block = LayerBlockLambda(state, 4)
                        composer.h0(block)
                    }
                    val layerBlock = block as (Any?) -> Unit
                    composer.q(false)
                    layer = androidx.compose.ui.graphics.a.a(base, layerBlock)
                    composer.q(false)
                }
                modifier = zIndex.then(layer)
                composer.q(false)
            } else {
                // Items that are neither active nor dragged use itemModifier, which was built from
                // the lazy item scope and the base modifier.
                composer.Y(-10584776)
                composer.q(false)
                modifier = itemModifier
            }
            val booleanValue = isActive.value as Boolean
            // Shifting right by 3 moves each slot one position down for the callee. For example,
            // state bits 0x30 become 6 and survive the 0xe mask. Original bits 13–15 land in
            // 0x1c00, original bits 19–21 land in 0x70000, and 0x40 is always set.
            val shifted = masked shr 3
            ReorderableItems.item(
                state,
                key,
                modifier,
                booleanValue,
                content,
                composer,
                (shifted and 0xe) or 0x40 or (shifted and 0x1c00) or (shifted and 0x70000)
            )
            val endRestartGroup = composer.u()
            if (endRestartGroup != null) {
                // The restart lambda also captures base and itemModifier, besides the caller's
                // arguments.
                endRestartGroup.d = ComposableRestartLambda(scope, state, key, base, itemModifier, content, changed)
            }
        }

        @JvmStatic
        fun BadgeBox(showBadge: Boolean, top: Float, end: Float, content: SlotContent, composer: Composer?, changed: Int) {
            var topPadding = top
            var endPadding = end
            val composer = composer as ComposerImpl
            composer.Z(-409240602)
            // 0x1b0 forces the top and end slots to read as static, so only composer.g(showBadge)
            // and the caller's content bits decide the skip. With showBadge unchanged (2) and 1024
            // in changed, the value masks to 2|16|128|1024 = 1170.
            if ((((if (composer.g(showBadge)) 4 else 2) or changed or 0x1b0) and 0x493) == 1170 && composer.C()) {
                composer.R()
            } else {
                // Whenever the body runs, top and end are overwritten with 4 and 2. The values
                // actually used, and the ones handed to the restart lambda, are these constants
                // rather than what the caller passed.
                topPadding = 4f
                endPadding = 2f
                val base = Av1.k
                val boxModifier = androidx.compose.foundation.layout.c.t(base, null, 3)
                // The box uses top-start alignment with propagateMinConstraints false, so content
                // is laid out from the top-left corner and is not forced to the box's minimum
                // size.
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = ComposeEffects.materializeModifier(composer, boxModifier)
                val nodeFactory = UiNodeSetters.nodeFactory
                composer.b0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                SharedUtils.setNodeValue(measurePolicy, composer, UiNodeSetters.setMeasurePolicy)
                SharedUtils.setNodeValue(localMap, composer, UiNodeSetters.setLocalMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.O || composer.N() != keyHash) {
                    MiscUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                SharedUtils.setNodeValue(materialized, composer, UiNodeSetters.setModifier)
                val boxScope = androidx.compose.foundation.layout.b.a
                // Content is invoked with the box scope and mask 54 before the badge, so the badge
                // dot is emitted after the content inside the same box.
                content.invoke(boxScope, composer, 54)
                composer.X(-1183449185)
                // When showBadge is true, the dot is aligned to the box's top-end corner, offset
                // by topPadding from the top and endPadding from the end.
                if (showBadge) {
                    BadgeDot.draw(
                        androidx.compose.foundation.layout.a.o(
                            boxScope.a(base, Alignments.topEnd),
                            0.0f,
                            topPadding,
                            endPadding,
                            0.0f,
                            9
                        ),
                        composer,
                        0
                    )
                }
                composer.q(false)
                composer.q(true)
            }
            val endRestartGroup = composer.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = BadgeBoxRestart(showBadge, topPadding, endPadding, content, changed)
            }
        }

        @JvmStatic
        fun LabelText(label: String, fontSize: Float, width: Float, rounded: Boolean, composer: Composer?, changed: Int) {
            val composer = composer as ComposerImpl
            composer.Z(-1222736432)
            // Only label (bits 1–2) and fontSize (bits 4–5) are filled in here; the width and
            // rounded slots keep whatever the caller set in changed.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.f(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.c(fontSize)) 32 else 16)
            }
            // 1171 equals 0x493, the same skip test as the screen above. With width and rounded
            // bits not set by the caller, the test cannot reach 1170, so the body always runs.
            if ((dirty and 1171) == 1170 && composer.C()) {
                composer.R()
            } else {
                // 8190 (0x1ffe) drops bit 0 and forwards bits 1–12, which are the four parameter
                // slots, to the renderer.
                LabelRenderer.render(label, fontSize, width, rounded, composer, dirty and 8190)
            }
            val endRestartGroup = composer.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = LabelTextRestart(label, fontSize, width, rounded, changed, 1)
            }
        }

        @JvmStatic
        fun LabelChip(label: String, fontSize: Int, width: Int, rounded: Boolean, composer: Composer?, changed: Int, changed1: Int) {
            val composer = composer as ComposerImpl
            composer.Z(-1457812502)
            var width2 = width
            var rounded2 = rounded
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.f(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(fontSize)) 32 else 16)
            }
            // Bits 4 and 8 of changed1 mark width and rounded as left to their defaults
            val widthDefault = changed1 and 4
            if (widthDefault != 0) {
                // 384 sets both bits of the width slot, so a defaulted width counts as static and
                // never forces a recomposition; rounded is handled the same way with 3072.
                dirty = dirty or 384
            } else if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.d(width2)) 256 else 128)
            }
            val roundedDefault = changed1 and 8
            if (roundedDefault != 0) {
                dirty = dirty or 3072
            } else if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.g(rounded2)) 2048 else 1024)
            }
            if ((dirty and 1171) == 1170 && composer.C()) {
                composer.R()
            } else {
                // Defaults are applied only in the recomposing branch: width becomes 100 and
                // rounded becomes true. On the skip path the caller's values flow into the restart
                // lambda as they are.
                if (widthDefault != 0) {
                    width2 = 100
                }
                if (roundedDefault != 0) {
                    rounded2 = true
                }
                // 0x1c0e keeps bits 1–3 and 10–12, the label and rounded slots, and drops the
                // fontSize and width bits before calling the renderer.
                LabelRenderer.render(label, fontSize, width2, rounded2, composer, dirty and 0x1c0e)
            }
            val endRestartGroup = composer.u()
            if (endRestartGroup != null) {
                endRestartGroup.d = LabelChipRestart(label, fontSize, width2, rounded2, changed, changed1)
            }
        }

        @JvmStatic
        fun newJsonLexer(json: JsonFormat, source: String): JsonStringLexer {
            return JsonStringLexer(source)
        }

        @JvmStatic
        fun closeQuietly(obj: Closeable?) {
            if (obj != null) {
                try {
                    obj.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun copyRawResourceToFile(file: File?, resources: Resources?, id: Int): Boolean {
            var openRawResource: InputStream? = null
            return try {
                openRawResource = resources!!.openRawResource(id)
                copyStreamToFile(file, openRawResource!!)
            } finally {
                closeQuietly(openRawResource)
            }
        }

        @JvmStatic
        fun copyStreamToFile(file: File?, inputStream: InputStream): Boolean {
            var fileOutputStream: FileOutputStream?
            val allowThreadDiskWrites = StrictMode.allowThreadDiskWrites()
            var fileOutputStream2: FileOutputStream? = null
            return try {
                fileOutputStream = FileOutputStream(file, false)
                try {
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            // The output is closed through closeQuietly, so an IOException raised
                            // while closing is swallowed and the method still reports true.
                            closeQuietly(fileOutputStream)
                            return true
                        }
                        fileOutputStream.write(buffer, 0, read)
                    }
                } catch (e: IOException) {
                    fileOutputStream2 = fileOutputStream
                    Log.e(
                        "TypefaceCompatUtil",
                        "Error copying resource contents to temp file: " + e.message
                    )
                    closeQuietly(fileOutputStream2)
                    false
                } catch (th: Throwable) {
                    closeQuietly(fileOutputStream)
                    throw th
                }
            } catch (e2: IOException) {
                // Reached when the FileOutputStream constructor itself throws IOException.
                // fileOutputStream2 is still null there, so the close call does nothing.
                Log.e(
                    "TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e2.message
                )
                closeQuietly(fileOutputStream2)
                false
            } catch (th2: Throwable) {
                fileOutputStream = null
                closeQuietly(fileOutputStream)
                throw th2
            } finally {
                StrictMode.setThreadPolicy(allowThreadDiskWrites)
            }
        }

        @JvmStatic
        fun rectMinSide(rect: IntArray): Int = min(rect[2] - rect[0], rect[3] - rect[1])

        @JvmStatic
        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            val sb = StringBuilder(".font")
            sb.append(android.os.Process.myPid())
            sb.append("-")
            sb.append(android.os.Process.myTid())
            sb.append("-")
            val str = sb.toString()
            for (i in 0..99) {
                val file = File(cacheDir, "$str$i")
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun hasMatchingAnnotation(text: StyledText): Boolean {
            val length = text.text.length
            val found = false
            val annotations = text.annotations
            if (annotations != null) {
                val size = annotations.size
                for (i in 0 until size) {
                    val span = annotations[i] as AnnotationSpan
                    if (span.item is MatchedAnnotation && TextRanges.intersects(0, length, span.start, span.end)) {
                        return true
                    }
                }
                return found
            }
            return found
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int = value shr shift and 0x1F

        @JvmStatic
        fun cancelAll(owner: ScopeOwner) {
            Coroutines.scopeOf(owner).cancel()
        }

        @JvmStatic
        fun mapFontFile(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                val openFileDescriptor =
                    context.contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                val map = try {
                    val fileInputStream = FileInputStream(openFileDescriptor.fileDescriptor)
                    val buffer = try {
                        val channel = fileInputStream.channel
                        channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                    } catch (th: Throwable) {
                        try {
                            fileInputStream.close()
                        } catch (th2: Throwable) {
                            th.addSuppressed(th2)
                        }
                        throw th
                    }
                    fileInputStream.close()
                    buffer
                } catch (th: Throwable) {
                    try {
                        openFileDescriptor.close()
                    } catch (th2: Throwable) {
                        th.addSuppressed(th2)
                    }
                    throw th
                }
                // Per java.nio, a mapping stays valid after its channel is closed, so the returned
                // buffer remains readable once both the stream and the descriptor are closed here.
                openFileDescriptor.close()
                return map
            } catch (e: IOException) {
                return null
            }
        }

        @JvmStatic
        suspend fun fetchFontData(response: HttpCall): Any? {
            val content = response.httpResponse().rawContent()
            val packet = Coroutines.readRemaining(content)
            val bs = SharedUtils.readBytes(packet, -1)
            return SavedHttpCall(response.client, response.request(), response.httpResponse(), bs)
        }

        @JvmStatic
        fun setLightStatusBar(window: Window, decorFits: Boolean) {
            // Picks the implementation by API level: WindowFitCompat handles API 35 and up and API
            // 30–34. Below 30, decorFits true clears the 0x700 bits from systemUiVisibility and
            // false sets them; for example, 0x702 with decorFits true becomes 0x002.
            if (Build.VERSION.SDK_INT >= 35) {
                WindowFitCompat.applyApi35(window, decorFits)
            } else if (Build.VERSION.SDK_INT >= 30) {
                WindowFitCompat.applyApi30(window, decorFits)
            } else {
                // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                decorView.systemUiVisibility =
                    if (decorFits) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        @JvmStatic
        fun setOverlapAnchor(window: CompatPopupWindow?, overlapAnchor: Boolean) {
            // From API 23 the call is delegated. Below it, the field lookup runs only on the first
            // call. A missing field is logged once, and later calls then do nothing; an
            // IllegalAccessException while setting the field is logged and otherwise ignored.
            if (Build.VERSION.SDK_INT >= 23) {
                PopupWindowApi23.setOverlapAnchor(window, overlapAnchor)
                return
            }
            if (!overlapAnchorChecked) {
                try {
                    val declaredField =
                        PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
                    overlapAnchorField = declaredField
                    declaredField?.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    Log.i(
                        "PopupWindowCompatApi21",
                        "Could not fetch mOverlapAnchor field from PopupWindow",
                        e
                    )
                }
                overlapAnchorChecked = true
            }
            val field = overlapAnchorField
            if (field != null) {
                try {
                    field.set(window, overlapAnchor)
                } catch (e: IllegalAccessException) {
                    Log.i(
                        "PopupWindowCompatApi21",
                        "Could not set overlap anchor field in PopupWindow",
                        e
                    )
                }
            }
        }

        @JvmStatic
        fun setTooltipText(view: View?, charSequence: CharSequence?) {
            // From API 26 the call is delegated. Below it, a pending handler anchored on this same
            // view is always cleared first, so a scheduled tooltip for the old text is dropped.
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipHelper.setTooltip(view, charSequence)
                return
            }
            val pending = TooltipHandler.pendingHandler
            if (pending != null && pending.anchor === view) {
                TooltipHandler.setPendingHandler(null)
            }
            // Null or empty text counts as removal: a tooltip showing for this view is hidden, and
            // the long-click and hover listeners are cleared. view!! throws here for a null view.
            if (TextUtils.isEmpty(charSequence)) {
                val active = TooltipHandler.activeHandler
                if (active != null && active.anchor === view) {
                    active.hide()
                }
                view!!.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
                return
            }
            // Non-empty text constructs a new TooltipHandler for the view; the instance is not
            // kept by this method.
            TooltipHandler(view, charSequence!!)
        }

        @JvmStatic
        fun setWindowLayoutType(window: PopupWindow?, layoutType: Int) {
            // Works like setOverlapAnchor: from API 23 the call is delegated, and below it the
            // method is looked up once by name with a single int parameter. Unlike there, failures
            // in both the lookup and the invocation are swallowed without logging.
            if (Build.VERSION.SDK_INT >= 23) {
                PopupWindowApi23.setWindowLayoutType(window, layoutType)
                return
            }
            if (!windowLayoutTypeChecked) {
                try {
                    val declaredMethod = PopupWindow::class.java.getDeclaredMethod(
                        "setWindowLayoutType",
                        *arrayOf(Int::class.javaPrimitiveType)
                    )
                    windowLayoutTypeMethod = declaredMethod
                    declaredMethod.isAccessible = true
                } catch (unused: java.lang.Exception) {
                }
                windowLayoutTypeChecked = true
            }
            val method = windowLayoutTypeMethod
            if (method != null) {
                try {
                    method.invoke(window, layoutType)
                } catch (unused2: java.lang.Exception) {
                }
            }
        }

        @JvmStatic
        fun OpeningHours(vo: SportelloSedeVO?, composer: Composer?, changed: Int) {
            val composer = composer as ComposerImpl
            composer.Z(1547106961)
            // The 4-or-2 result for vo is ORed into changed without checking whether the caller
            // already set bits 1–2. The skip test then looks only at bits 0–1: the result must be
            // 2 with bit 0 clear.
            val instanceBits: Int = if (composer.h(vo)) 4 else 2
            val dirty = changed or instanceBits
            if ((dirty and 3) == 2 && composer.C()) {
                composer.R()
            } else {
                val list: Collection<*>? = vo?.listaGiorni
                // Nothing is rendered, not even the section title, when vo is null or its day list
                // is null or empty.
                if (list != null && !list.isEmpty()) {

                    StringResources.sectionTitle(
                        ComposeStrings.stringResource(R.string.InfoSportelliSede_orari_apertura_sede_sportelli_sede, composer),
                        composer,
                        0
                    )

                    val base = Av1.k

                    val spacing = androidx.compose.foundation.layout.c.g(base, 16f)
                    UiUtils.spacer(composer, spacing)

                    // One row per opening day, Monday to Saturday
                    for (i1 in 0..5) {
                        // The loop always reads indices 0 to 5, so a non-empty listaGiorni with
                        // fewer than six entries throws IndexOutOfBoundsException. Each element is
                        // cast to GiornoAperturaVO.
                        val giorno = vo!!.listaGiorni[i1] as GiornoAperturaVO
                        // Each half-day is shown as "opening - closing" with both times run
                        // through TimeFormat.format.
                        var mattinaStringa = MiscUtils.concat(
                            TimeFormat.format(giorno.orarioMattinaApertura),
                            " - ",
                            TimeFormat.format(giorno.orarioMattinaChiusura)
                        )
                        var pomeriggioStringa =
                            TimeFormat.format(giorno.orarioPomeriggioApertura) + " - " + TimeFormat.format(giorno.orarioPomeriggioChiusura)

                        composer.X(-509438784)
                        // A mattina value of "n", in either case, replaces the morning range with
                        // the closed text. pomeriggio does the same for the afternoon, so each
                        // half-day is marked closed on its own.
                        if ("n".equals(giorno.mattina, ignoreCase = true)) {
                            mattinaStringa =
                                ComposeStrings.stringResource(R.string.infosportellisede_sportello_chiuso, composer)
                        }
                        composer.q(false)
                        composer.X(-509433402)
                        if ("n".equals(giorno.pomeriggio, ignoreCase = true)) {
                            pomeriggioStringa =
                                ComposeStrings.stringResource(R.string.infosportellisede_sportello_chiuso, composer)
                        }
                        composer.q(false)
                        val giornoStringa = when (i1) {
                            0 -> GroupedStrings.stringInGroup(
                                composer, -509424635, R.string.InfoSportelliSede_lunedi_sportelli_sede, composer, false
                            )

                            1 -> GroupedStrings.stringInGroup(
                                composer, -509421882, R.string.InfoSportelliSede_martedi_sportelli_sede, composer, false
                            )

                            2 -> GroupedStrings.stringInGroup(
                                composer, -509419096, R.string.InfoSportelliSede_mercoledi_sportelli_sede, composer, false
                            )

                            3 -> GroupedStrings.stringInGroup(
                                composer, -509416250, R.string.InfoSportelliSede_giovedi_sportelli_sede, composer, false
                            )

                            4 -> GroupedStrings.stringInGroup(
                                composer, -509413466, R.string.InfoSportelliSede_venerdi_sportelli_sede, composer, false
                            )

                            5 -> GroupedStrings.stringInGroup(
                                composer, -509410683, R.string.InfoSportelliSede_sabato_sportelli_sede, composer, false
                            )

                            else -> {
                                composer.X(1388224377)
                                composer.q(false)
                                ""
                            }
                        }
                        // Each row gets its day label, morning text and afternoon text, followed
                        // by a 16-unit spacer, the same size as the one after the title.
                        DayHoursRow.show(giornoStringa, mattinaStringa, pomeriggioStringa, composer, 0)
                        val rowSpacing = androidx.compose.foundation.layout.c.g(base, 16f)
                        UiUtils.spacer(composer, rowSpacing)
                    }
                }
            }
            val endRestartGroup = composer.u()
            if (endRestartGroup != null) {
                // The restart lambda receives the original changed mask, the constant 9 and vo.
                endRestartGroup.d = OpeningHoursRestart(changed, 9, vo)
            }
        }

        // Grows by half, or to the next power of two covering the minimum; overflow saturates
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // With old 10 and min 12, 10 + 5 + 1 = 16 is enough and 16 is returned. With min 40,
            // 16 is too small, highestOneBit(39) = 32 and 64 is returned. With min 2^30 + 1,
            // doubling 2^30 overflows to negative and Int.MAX_VALUE is returned. A negative min
            // signals an earlier size overflow and throws AssertionError.
            if (minCapacity >= 0) {
                var expanded = oldCapacity + (oldCapacity shr 1) + 1
                if (expanded < minCapacity) {
                    val highestOneBit = Integer.highestOneBit(minCapacity - 1)
                    expanded = highestOneBit + highestOneBit
                }
                return if (expanded < 0) Int.MAX_VALUE else expanded
            }
            throw AssertionError("cannot store more than MAX_VALUE elements")
        }
    }
}

/*
 * Collects unrelated top-level helpers: Compose screens and widgets, a suspend animation loop,
 * navigation-argument lookup and route serialization, byte emission to a sink, lenient string
 * formatting and type-parameter resolution. The animation functions form one chain:
 * animateValueTo, animateDragTo and animateToFloat build an AnimationPlan and hand it to
 * runAnimation, which calls updateAnimationFrame for each frame, and that copies the running
 * SwipeState into the shared AnimValueState through syncAnimationState. The navigation helpers
 * share NavType maps: findNavTypeForDescriptor resolves one from a map keyed by type, and
 * serializeRoute requires one per argument name. SediInteresseScreen,
 * SimulazioneDisoccupatoScreen, FaIcon and NextStepButton each open a restart group, build a dirty
 * mask, then either skip or emit, and end by registering a restart block that repeats the call
 * with the same arguments.
 */
package app.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseState
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState
import it.inps.mobile.app.servizi.sportellotelematico.activity.SportelloTelematicoActivity
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import javax.xml.namespace.QName
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Returns a copy of style in which every unset span and paragraph field is replaced by a concrete
 * default, so later layout never sees an unspecified value. What counts as unset depends on the
 * field: null references, unspecified TextUnits, the Int.MIN_VALUE sentinel for textAlign,
 * textDirection and hyphens, 0 for lineBreak and 16L for background. The layout direction only
 * affects textDirection.
 */
fun resolveTextStyle(style: TextStyleSpec, direction: LayoutDirectionKind): TextStyleSpec {
    val defaultStyle = TextStyleSpec.DEFAULT
    val span = style.spanStyle
    val defaultForeground = SpanStyleDefaults.FOREGROUND
    val foreground = span.textForegroundStyle.takeOrElse(DefaultForegroundProvider.INSTANCE)
    val fontSize = span.fontSize
    val resolvedFontSize = if (TextUnits.isUnspecified(fontSize)) SpanStyleDefaults.FONT_SIZE else fontSize
    val fontWeight = span.fontWeight
    val resolvedFontWeight = fontWeight ?: FontWeight2.NORMAL
    val fontStyle = span.fontStyle
    val fontStyleValue = fontStyle?.value ?: 0
    val resolvedFontStyle = FontStyleValue(fontStyleValue)
    val fontSynthesis = span.fontSynthesis
    val fontSynthesisValue = fontSynthesis?.value ?: 1
    val resolvedFontSynthesis = FontSynthesisValue(fontSynthesisValue)
    val fontFamily = span.fontFamily
    val resolvedFontFamily = fontFamily ?: FontFamilySpec.DEFAULT
    val featureSettings = span.fontFeatureSettings
    val resolvedFeatureSettings = featureSettings ?: ""
    val letterSpacing = span.letterSpacing
    val resolvedLetterSpacing = if (TextUnits.isUnspecified(letterSpacing)) SpanStyleDefaults.LETTER_SPACING else letterSpacing
    val baselineShift = span.baselineShift
    val baselineShiftValue = baselineShift?.value ?: 0.0f
    val resolvedBaselineShift = ShadowData(baselineShiftValue)
    val transform = span.textGeometricTransform
    val resolvedTransform = transform ?: TextOffsetData.NONE
    // A missing locale list takes the platform provider's current locales at the moment of this
    // call, so two calls can differ if the system locale changes in between.
    val localeList = span.localeList ?: PlatformSupport.provider.current()
    val background = span.background
    // Only the exact value 16L counts as unset here; any other background value is kept as it is.
    val resolvedBackground = if (background == 16L) SpanStyleDefaults.BACKGROUND else background
    val decoration = span.textDecoration
    val resolvedDecoration = decoration ?: TextAlignData.NONE
    val shadow = span.shadow
    val resolvedShadow = shadow ?: TextIndentData.NONE
    val drawStyle = span.drawStyle
    val resolvedDrawStyle = drawStyle ?: FillStyle.INSTANCE
    val resolvedSpan = SpanStyleData(
        foreground, resolvedFontSize, resolvedFontWeight, resolvedFontStyle, resolvedFontSynthesis,
        resolvedFontFamily, resolvedFeatureSettings, resolvedLetterSpacing, resolvedBaselineShift,
        resolvedTransform, localeList, resolvedBackground, resolvedDecoration, resolvedShadow, null, resolvedDrawStyle
    )
    // Starts at 5 and is overwritten by every branch below except a declared 3 under RTL, which
    // keeps the 5.
    var textDirection = 5
    val paragraph = style.paragraphStyle
    val alignUnspecified = TextAlignValue.isSame(paragraph.textAlign, Int.MIN_VALUE)
    val textAlign: Int
    if (alignUnspecified) {
        textAlign = 5
    } else {
        textAlign = paragraph.textAlign
    }
    val declaredDirection = paragraph.textDirection
    // Worked cases: declared 3 gives 4 with LTR and 5 with RTL; an unset (Int.MIN_VALUE) direction
    // gives 1 with LTR and 2 with RTL; any other declared value is copied unchanged.
    if (TextDirectionValue.isSame(declaredDirection, 3)) {
        when (direction) {
            LayoutDirectionKind.LTR -> textDirection = 4
            LayoutDirectionKind.RTL -> {}
        }
    } else if (TextDirectionValue.isSame(declaredDirection, Int.MIN_VALUE)) {
        when (direction) {
            LayoutDirectionKind.LTR -> textDirection = 1
            LayoutDirectionKind.RTL -> textDirection = 2
        }
    } else textDirection = declaredDirection
    // Paragraph fields follow the same rule: a null or sentinel value becomes a default.
    // platformStyle and lineHeightStyle are copied as they are, even when null.
    val lineHeight = paragraph.lineHeight
    val resolvedLineHeight = if (TextUnits.isUnspecified(lineHeight)) ParagraphDefaults.LINE_HEIGHT else lineHeight
    val textIndent = paragraph.textIndent
    val resolvedTextIndent = textIndent ?: IndentSpec.NONE
    val lineBreak = paragraph.lineBreak
    val resolvedLineBreak = if (lineBreak == 0) ComposableLambdas.SIMPLE_LINE_BREAK else lineBreak
    val hyphens = paragraph.hyphens
    val resolvedHyphens = if (IntrinsicsHelper.isSame(hyphens, Int.MIN_VALUE)) 1 else hyphens
    val textMotion = paragraph.textMotion
    val resolvedTextMotion = textMotion ?: TextMotionSpec.STATIC
    val paragraphPlatformStyle = paragraph.platformStyle
    val lineHeightStyle = paragraph.lineHeightStyle
    val resolvedParagraph = ParagraphSpec(
        textAlign, textDirection, resolvedLineHeight, resolvedTextIndent, paragraphPlatformStyle,
        lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedTextMotion
    )
    val platformStyle = style.platformStyle
    return TextStyleSpec(resolvedSpan, resolvedParagraph, platformStyle)
}

/**
 * Stores owner on the view under this tag id, so code that reads that id from the view finds it; a
 * second call replaces the owner stored earlier.
 */
fun setOnBackPressedOwner(view: View, owner: BackDispatcherOwner) {
    view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
}

/**
 * An explicit QName on the annotated name wins. Only when it is null does the resolver build one
 * from the declared name and the namespace of the element's type descriptor.
 */
fun resolveXmlName(resolver: XmlTypeResolver, xmlDescriptor: XmlDescriptorInfo): QName {
    val declaredName = xmlDescriptor.useNameInfo.annotatedName
    val qName = declaredName.qName
    return qName ?: resolver.toQName(declaredName, xmlDescriptor.typeDescriptor.namespace())
}

/**
 * Builds the error text for a route argument with no matching NavType. For example, route "home",
 * argument "id", type "Int" and typeMap "{}" give "Route home could not find any NavType for
 * argument id of type Int - typeMap received was {}".
 */
fun noNavTypeMessage(
    argument: String,
    type: String,
    route: String,
    typeMap: String
): String {
    val sb = StringBuilder()
    sb.append("Route ")
    sb.append(route)
    sb.append(" could not find any NavType for argument ")
    sb.append(argument)
    sb.append(" of type ")
    sb.append(type)
    sb.append(" - typeMap received was ")
    sb.append(typeMap)
    return sb.toString()
}

/**
 * Copies a running animation scope into the long-lived state: the value, each velocity component,
 * the finish and last-frame times and the running flag. The velocity is written element by element
 * into the state's existing vector, so the loop runs up to the target's size and the source must
 * have at least that many components.
 */
fun syncAnimationState(scope: SwipeState, state: AnimValueState) {
    val value = scope.valueState.value
    state.valueState.value = value
    val target = state.velocityVector

    var index = 0
    val source = scope.velocityVector
    val size = target.size()

    while (index < size) {
        target.set(index, source.get(index))
        index++
    }
    state.finishedTimeNanos = scope.finishedTimeNanos
    state.lastFrameTimeNanos = scope.lastFrameTimeNanos
    state.isRunning = scope.runningState.value as Boolean
}

/**
 * Copies bytes into a buffer from ResponseMessage.obtain that is sized to the array, then starts
 * writing it to sink. flip sets the limit to the bytes written and the position to 0, so the
 * writer reads from the start; without it the writer would see no remaining bytes.
 */
fun emitBytes(sink: WritableSink, bytes: ByteArray, callback: CompletionCallback) {
    val byteBuffer: ByteBuffer = ResponseMessage.obtain(bytes.size)
    byteBuffer.put(bytes)
    // The cast keeps the call binary-compatible with Java 8 runtimes.
    (byteBuffer as Buffer).flip()
    val list = ResponseMessage()
    list.add(byteBuffer)
    val writer = ResourceHolder(sink, list, callback, 2)
    // The holder is registered as the sink's writable callback for later readiness, then called
    // once directly so that writing starts without waiting for the first callback.
    sink.setWritableCallback(writer)
    writer.onWritable()
}

/**
 * Fills %s placeholders in template with the arguments in order, and does not fail when an
 * argument's toString throws.
 */
fun lenientFormat(
    template: String,
    vararg objectArr: Any?
): String {
    // Replaces each argument in place with its string form, like the caller's array.
    @Suppress("UNCHECKED_CAST")
    val args = objectArr as Array<Any?>
    var description: String

    val argCount = args.size
    // The first pass turns every argument into its string form; a null argument becomes the text
    // null without calling toString.
    for (argIndex in 0 until argCount) {
        val arg = args[argIndex]
        try {
            description = arg?.toString() ?: "null"
        } catch (e: Exception) {
            // arg cannot be null here, because the null case never calls toString. The fallback
            // text is the class name plus the identity hash in hex, for example "Foo@1b6d3586",
            // and the failure is logged as a warning.
            val str = arg!!.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
            Logger.getLogger("com.google.common.base.Strings").logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                "Exception during lenientFormat for $str",
                e
            )
            val name = e.javaClass.name
            description = "<" + str + " threw " + name + ">"
        }
        args[argIndex] = description
    }
    // The capacity assumes about 16 characters per argument; the builder grows if that is too
    // small.
    val sb = StringBuilder(template.length + argCount * 16)
    var argIndex = 0
    var templateStart = 0
    // The second pass substitutes arguments from left to right and stops when either arguments or
    // placeholders run out, so unmatched placeholders stay as a literal %s. For example, "a %s b
    // %s" with the single argument 1 gives "a 1 b %s".
    while (argIndex < args.size) {
        val placeholder = template.indexOf("%s", templateStart)
        if (placeholder == -1) {
            break
        }
        sb.append(template, templateStart, placeholder)
        sb.append(args[argIndex])
        templateStart = placeholder + 2
        argIndex++
    }
    sb.append(template, templateStart, template.length)
    // Arguments without a placeholder are appended in brackets: "x %s" with 1 and 2 gives "x 1
    // [2]", and "x" with 1 gives "x [1]".
    if (argIndex < args.size) {
        sb.append(" [")
        sb.append(args[argIndex])
        for (rest in argIndex + 1 until args.size) {
            sb.append(", ")
            sb.append(args[rest])
        }
        sb.append(']')
    }
    return sb.toString()
}

/**
 * Composable screen that wraps its content lambda in the theme with darkTheme false. Each argument
 * has a slot of bits in changed and dirty: state uses 2 and 4, navigateToHome 16 and 32,
 * navigateBack 128 and 256, openDettaglio 1024 and 2048. In each slot the lower bit means
 * unchanged and the higher bit means changed.
 */
fun SediInteresseScreen(
    state: SediInteresseState,
    navigateToHome: ActionCallback3,
    navigateBack: ActionCallback3,
    openDettaglio: Function2<*, *, *>,
    composer: UiComposer?,
    changed: Int
) {
    var dirty: Int
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-525379493)
    val cond = changed
    // A zero slot in changed means the caller did not report whether the argument changed, so the
    // composer compares the instance with the one it stored last time.
    if (cond and 6 == 0) {
        dirty = if (impl.changedInstance(state)) 4 else 2
        dirty = dirty or cond
    } else {
        dirty = cond
    }
    if (cond and 48 == 0) {
        dirty = dirty or if (impl.changedInstance(navigateToHome)) 32 else 16
    }
    if (cond and 384 == 0) {
        dirty = dirty or if (impl.changedInstance(navigateBack)) 256 else 128
    }
    if (cond and 3072 == 0) {
        dirty = dirty or if (impl.changedInstance(openDettaglio)) 2048 else 1024
    }
    // 1171 masks the four unchanged bits plus bit 0. A result of 1170 means all four arguments are
    // unchanged, and only then, if the composer allows skipping, is the body skipped. For example,
    // dirty 1186 (navigateToHome marked 32) masks to 1154 and recomposes.
    if (dirty and 1171 == 1170 && impl.isSkipping()) {
        impl.skipToGroupEnd()
    } else {
        val context: Context = impl.consume(LocalContext) as Context
        val lambdaKey = -4413360
        // The content lambda is remembered under a fixed key and captures the state, the three
        // callbacks and the Context read just above.
        val composableLambda =
            ComposableLambdas.rememberLambda(lambdaKey, ScreenContentLambda(navigateBack, navigateToHome, state, openDettaglio, context, 11), impl)
        val darkTheme = false
        val themeChanged = 54
        ThemeSupport.theme(darkTheme, composableLambda, impl, themeChanged, 0)
    }
    // A non-null scope gets a restart block that calls the screen again with the original changed
    // value and the same four arguments.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.restartBlock = ScreenRestartLambda(
            changed,
            9,
            state as Any?,
            navigateToHome as Any?,
            navigateBack as Any?,
            openDettaglio as Any?
        )
    }
}

/**
 * Unlike SediInteresseScreen, the state slot is always compared through changedInstance, even when
 * changed already reports its status.
 */
fun SimulazioneDisoccupatoScreen(
    state: SimulazioneDisoccupatoState,
    onNavigateBack: ActionCallback3,
    checkParametriInseriti: Function1<*, *>,
    navigateToSecondStep: Function1<*, *>,
    composer: UiComposer?,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-1695321322)
    var dirty = (if ((impl.changedInstance(state))) 4 else 2) or changed
    if ((changed and 48) == 0) {
        dirty = (dirty or (if (impl.changedInstance(onNavigateBack)) 32 else 16))
    }
    if ((changed and 384) == 0) {
        dirty = (dirty or (if (impl.changedInstance(checkParametriInseriti)) 256 else 128))
    }
    if ((changed and 3072) == 0) {
        dirty = (dirty or (if (impl.changedInstance(navigateToSecondStep)) 2048 else 1024))
    }
    if ((dirty and 1171) != 1170 || !impl.isSkipping()) {
        // A Boolean flag state starting at false is created only when the remembered slot still
        // holds the EMPTY sentinel, which happens only on the first composition of this group;
        // later passes reuse it.
        impl.startReplaceGroup(-1872965399)
        var remembered = impl.rememberedValue()
        val empty = RememberSentinel.EMPTY
        if (remembered === empty) {
            remembered = CoreFactories.mutableStateOf(false, UiDefaults.STRUCTURAL_POLICY)
            impl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val flagState = remembered as MutableValue<Boolean>
        impl.end(false)
        val inputs = arrayOfNulls<Any>(0)
        // The initializer lambda is rebuilt whenever the state instance changes, so it captures
        // the current state. rememberSaveable has no inputs, restores a saved value when one
        // exists and otherwise runs this initializer.
        impl.startReplaceGroup(-1872962922)
        val stateChanged = impl.changedInstance(state)
        var initializer: Any? = impl.rememberedValue()
        if ((stateChanged || (initializer === empty))) {
            initializer = StateLambda(state, 1)
            impl.updateRememberedValue(initializer)
        }
        val init = initializer as ActionCallback3
        impl.end(false)
        @Suppress("UNCHECKED_CAST")
        val dateState = ComposeWidgets.rememberSaveable(inputs, null, init, impl, 0, 6) as MutableValue<String>
        // Whenever state is not loading and the date text is empty, it is set to datoDataDefault,
        // or to "" if that is null. This runs on every recomposition, so a date the user emptied
        // is refilled on the next pass whenever a default exists.
        if (!state.loading && (dateState.value as String).length == 0) {
            val datoDataDefault = state.datoDataDefault
            dateState.value = datoDataDefault ?: ""
        }
        ThemeSupport.theme(
            false,
            ComposableLambdas.rememberLambda(
                -1000891775,
                SimulazioneContentLambda(state, onNavigateBack, checkParametriInseriti, navigateToSecondStep, dateState, flagState),
                impl
            ),
            impl,
            54,
            0
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.restartBlock = ScreenRestartLambda(
            changed,
            11,
            state as Any?,
            onNavigateBack as Any?,
            checkParametriInseriti as Any?,
            navigateToSecondStep as Any?
        )
    }
}

/**
 * Draws an icon glyph as text. The icon's subtype chooses one of three bundled fonts, its
 * codePoint becomes a single character, and contentDescription, when given, is attached as
 * semantics.
 */
fun FaIcon(
    faIcon: FaIconType,
    modifier: UiModifier,
    size: Float,
    color: Long,
    contentDescription: String?,
    composer: UiComposer?,
    changed: Int
) {
    val localComposer: UiComposerImpl
    val localModifier: UiModifier
    val cond = changed
    val baseModifier: UiModifier
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(307747103)
    // The faIcon slot uses changed when bit 8 of changed is clear and changedInstance when it is
    // set. The modifier slot is ORed with 48 without any comparison.
    var dirty = (if ((cond and 6) == 0) (if (if ((cond and 8) == 0) impl.changed(faIcon) else impl.changedInstance(faIcon)) 4 else 2) or cond else cond) or 48
    if ((cond and 384) == 0) {
        dirty = dirty or if (impl.changedFloat(size)) 256 else 128
    }
    if ((cond and 3072) == 0) {
        dirty = dirty or if (impl.changedLong(color)) 2048 else 1024
    }
    if ((cond and 24576) == 0) {
        dirty = dirty or if (impl.changed(contentDescription)) 16384 else 8192
    }
    // 9363 masks the unchanged bits of all five slots plus bit 0; the body is skipped only when
    // the result is 9362 and the composer allows skipping.
    if (((dirty and 9363) != 9362) || (!impl.isSkipping())) {
        baseModifier = ModifierCompanion.INSTANCE
        // Font size in sp, compensated for the system font scale.
        val fontSize = TextUnits.pack((size - 3) / (impl.consume(LocalConfiguration) as Configuration).fontScale, 4294967296L)
        val textModifier: UiModifier
        // Any FaIconType other than these three subtypes throws IllegalStateFailure, so a new
        // subtype needs its own branch here.
        val fontFamily = when (faIcon) {
            is FaBrands -> {
                FontFamilies.of(
                    Fonts.resourceFont(
                        R.font.fa_brands_400,
                        null,
                        0,
                        14
                    )
                )
            }
            is FaSolid -> {
                FontFamilies.of(
                    Fonts.resourceFont(
                        R.font.fa_solid_900,
                        null,
                        0,
                        14
                    )
                )
            }
            is FaRegular -> {
                FontFamilies.of(
                    Fonts.resourceFont(
                        R.font.fa_regular_400,
                        null,
                        0,
                        14
                    )
                )
            }
            else -> {
                throw IllegalStateFailure(0)
            }
        }
        val textStyle = TextStyleSpec(
            color, fontSize, null, null, fontFamily, 0L, 0, 0L, null, null, 16777180
        )
        // Without contentDescription the text has no semantics. With one, the semantics lambda is
        // rebuilt only when the description slot is marked changed (16384) or nothing is
        // remembered yet.
        impl.startReplaceGroup(361274875)
        if (contentDescription == null) {
            textModifier = baseModifier
        } else {
            impl.startReplaceGroup(361277690)
            val descriptionChanged = (dirty and 57344) == 16384
            var remembered: Any? = impl.rememberedValue()
            if ((descriptionChanged || (remembered === RememberSentinel.EMPTY))) {
                remembered = SemanticsLambda(contentDescription, 5)
                impl.updateRememberedValue(remembered)
            }
            val properties = remembered as Function1<*, *>
            impl.end(false)
            textModifier = SeDi.semantics(baseModifier, false, properties)
        }
        impl.end(false)
        // toChar keeps only the low 16 bits of codePoint.
        val glyph: Char = faIcon.codePoint.toChar()
        val appliedModifier = textModifier
        localComposer = impl
        localModifier = baseModifier
        ComposableLambdas.basicText(Character.toString(glyph), appliedModifier, textStyle, null, 0, false, 0, 0, null, localComposer, 0, 504)
    } else {
        impl.skipToGroupEnd()
        localComposer = impl
        // A skipped pass keeps the caller's modifier for the restart block; a composed pass stores
        // baseModifier instead.
        localModifier = modifier
    }
    val scope = localComposer.endRestartGroup()
    if (scope != null) {
        scope.restartBlock = FaIconRestartLambda(
            faIcon,
            localModifier,
            size,
            color,
            contentDescription,
            changed
        )
    }
}

/**
 * Lays out a row with two parts. A centred box taking 0.8 of the weight holds the text, and an
 * end-aligned row taking 0.2 holds a clickable box with a forward-arrow icon and an accessibility
 * label. Only the icon box reacts to clicks.
 */
fun NextStepButton(
    text: String,
    onClick: ActionCallback3,
    composer: UiComposer?,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(594009212)
    // Both slots are always compared, text by equality and onClick by instance. 19 masks bit 0 and
    // the two unchanged bits, so the body is skipped only when the result is 18.
    val dirty = (if (impl.changed(text)) 4 else 2) or changed or (if (impl.changedInstance(onClick)) 32 else 16)
    if ((dirty and 19) != 18 || (!impl.isSkipping())) {
        val context = impl.consume(LocalContext) as Context
        val base = ModifierCompanion.INSTANCE
        val rowModifier = androidx.compose.foundation.layout.a.k(base, 17)
        val centerVertically = UiDefaults.CENTER_VERTICALLY
        val rowPolicy = RowLayoutPolicy.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier)
        val constructor = UiNodeOps.CONSTRUCTOR
        // Each node follows the same steps: create it on first insertion or reuse the existing
        // one, then set the measure policy, the composition locals, the compound key hash (only
        // when new or different) and the materialized modifier.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
        NodeUpdater.set(rowPolicy, impl, setMeasurePolicy)
        val setLocals = UiNodeOps.SET_LOCALS
        NodeUpdater.set(rowLocals, impl, setLocals)
        val setKeyHash = UiNodeOps.SET_KEY_HASH
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            StringUtils.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        val setModifier = UiNodeOps.SET_MODIFIER
        NodeUpdater.set(rowMaterialized, impl, setModifier)
        val rowScope = RowScopeSingleton.INSTANCE
        val textBoxModifier = rowScope.weight(base, 0.8f)
        val center = UiDefaults.CENTER
        val textBoxPolicy = BoxPolicies.measurePolicy(center, false)
        val textBoxKeyHash = impl.compoundKeyHash
        val textBoxLocals = impl.currentCompositionLocalMap()
        val textBoxMaterialized = ModifierMaterializer.materialize(impl, textBoxModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(textBoxPolicy, impl, setMeasurePolicy)
        NodeUpdater.set(textBoxLocals, impl, setLocals)
        if (impl.inserting || impl.rememberedValue() != textBoxKeyHash) {
            StringUtils.updateKeyHash(textBoxKeyHash, impl, textBoxKeyHash, setKeyHash)
        }
        NodeUpdater.set(textBoxMaterialized, impl, setModifier)
        val tint = SemanticsValue.tint
        impl.startReplaceGroup(-471323331)
        val textColors = impl.consume(ContentColorLocal.LOCAL) as TextColors
        impl.end(false)
        // dirty and 14 passes only the bits of text's slot on to the text composable.
        TextComponents.styledText(
            text,
            null,
            tint,
            null,
            null,
            0,
            0,
            textColors.bodyStyle,
            impl,
            dirty and 14,
            122
        )
        // Closes the text box node, so the icon row opens as the outer row's second child.
        impl.end(true)
        val iconRowModifier = rowScope.weight(base, 0.2f)
        val iconRowPolicy = RowLayoutPolicy.rowMeasurePolicy(Arrangements.END, centerVertically, impl, 54)
        val iconRowKeyHash = impl.compoundKeyHash
        val iconRowLocals = impl.currentCompositionLocalMap()
        val iconRowMaterialized = ModifierMaterializer.materialize(impl, iconRowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(iconRowPolicy, impl, setMeasurePolicy)
        NodeUpdater.set(iconRowLocals, impl, setLocals)
        if (impl.inserting || impl.rememberedValue() != iconRowKeyHash) {
            StringUtils.updateKeyHash(iconRowKeyHash, impl, iconRowKeyHash, setKeyHash)
        }
        NodeUpdater.set(iconRowMaterialized, impl, setModifier)
        impl.startReplaceGroup(2098435699)
        // The click lambda is rebuilt only when onClick is marked changed (32) or on first
        // composition.
        val clickChanged = (dirty and 112) == 32
        var remembered: Any? = impl.rememberedValue()
        if (clickChanged || (remembered === RememberSentinel.EMPTY)) {
            remembered = CallbackLambda(onClick, 23)
            impl.updateRememberedValue(remembered)
        }
        val clickCallback = remembered as ActionCallback3
        impl.end(false)
        val clickableModifier = androidx.compose.foundation.a.e(base, false, null, null, clickCallback, 7)
        val iconBoxPolicy = BoxPolicies.measurePolicy(center, false)
        val iconBoxKeyHash = impl.compoundKeyHash
        val iconBoxLocals = impl.currentCompositionLocalMap()
        val iconBoxMaterialized = ModifierMaterializer.materialize(impl, clickableModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(iconBoxPolicy, impl, setMeasurePolicy)
        NodeUpdater.set(iconBoxLocals, impl, setLocals)
        if (impl.inserting || impl.rememberedValue() != iconBoxKeyHash) {
            StringUtils.updateKeyHash(iconBoxKeyHash, impl, iconBoxKeyHash, setKeyHash)
        }
        NodeUpdater.set(iconBoxMaterialized, impl, setModifier)
        ComposeWidgets.icon(
            IconPainter(PlatformBridge.forwardArrow),
            tint,
            25,
            context.getString(R.string.pensami_accessibilita_avanti),
            null,
            impl,
            384,
            16
        )
        // Closes the three nodes still open: the icon box, the icon row and the outer row.
        StringUtils.endNodes(impl, true, true, true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.restartBlock = RestartLambda(
            changed,
            16,
            text,
            onClick
        )
    }
}

/**
 * Animates a float from initialValue to targetValue and reports each frame to block. It creates a
 * fresh AnimValueState, so nothing from an earlier animation carries over, and it passes
 * Long.MIN_VALUE so the start waits for the next frame.
 */
suspend fun animateValueTo(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0.0f,
    spec: AnimSpec = SharedSupport.defaultSpring(0.0f, null, 7),
    block: Function2<*, *, *>
) {
    val converter = Converters.FLOAT
    val boxedInitial: Float? = initialValue
    val boxedTarget: Float? = targetValue
    val boxedVelocity: Float? = initialVelocity
    val toVector = SharedLambdas.floatToVector
    // If the velocity converts to null, a new vector built from the initial value's vector is used
    // instead.
    val velocity = toVector.invoke(boxedVelocity) as AnimVector?
    val velocityVector = velocity ?: (toVector.invoke(boxedInitial) as AnimVector).newVector()
    val animation = TargetAnimation(spec, converter, boxedInitial, boxedTarget, velocityVector)
    runAnimation(
        AnimValueState(converter, boxedInitial, velocityVector, 56),
        animation,
        Long.MIN_VALUE,
        FrameCallbackLambda(block)
    )
}

/**
 * Drives animation on the context's frame clock until its scope stops running, and mirrors each
 * frame into state. Long.MIN_VALUE as startTimeNanos means starting at the next frame's time. Any
 * other value starts at once with that time, so a sequential animation can continue without a
 * one-frame gap.
 */
suspend fun runAnimation(
    state: AnimValueState,
    animation: AnimationPlan,
    startTimeNanos: Long,
    block: Function1<SwipeState, Unit>
) {
    val initialValue = animation.valueFromNanos(0L)
    val initialVelocity = animation.velocityVectorFromNanos(0L)
    val scopeRef = ObjectHolder()
    try {
        if (startTimeNanos == Long.MIN_VALUE) {
            val scale = coroutineContext.getScaleFactor
            val firstFrame = FirstFrameLambda(scopeRef, initialValue, animation, initialVelocity, state, scale, block)
            if (animation.isInfinite()) {
                if (coroutineContext[InfinitePolicyKey.INSTANCE] != null) {
                    throw ClassCastException()
                }
                PlatformBridge.frameClock(coroutineContext).withFrameNanos(firstFrame)
            } else {
                val scaled = FrameCallbackLambda(3, firstFrame)
                PlatformBridge.frameClock(coroutineContext).withFrameNanos(scaled)
            }
        } else {
            val converter = animation.typeConverter()
            val target = animation.targetValue()
            val onCancel = StateUpdateLambda(2, state)
            // startTimeNanos serves as both the start and the last frame time, so this first
            // update runs at play time 0 before any frame is awaited.
            val scope = SwipeState(initialValue, converter, initialVelocity, startTimeNanos, target, startTimeNanos, onCancel)
            updateAnimationFrame(scope, startTimeNanos, coroutineContext.getScaleFactor, animation, state, block)
            scopeRef.value = scope
        }
        while (true) {
            // !! throws NullPointerException if scopeRef is still empty when the loop begins.
            val current = scopeRef.value!!
            if (!((current as SwipeState).runningState.value as Boolean)) {
                break
            }
            val scale = coroutineContext.getScaleFactor
            val nextFrame = NextFrameLambda(scopeRef, scale, animation, state, block)
            if (animation.isInfinite()) {
                if (coroutineContext[InfinitePolicyKey.INSTANCE] != null) {
                    throw ClassCastException()
                }
                PlatformBridge.frameClock(coroutineContext).withFrameNanos(nextFrame)
            } else {
                val scaled = FrameCallbackLambda(3, nextFrame)
                PlatformBridge.frameClock(coroutineContext).withFrameNanos(scaled)
            }
        }
    } catch (e: CancellationException) {
        // On cancellation the scope is marked stopped. The shared state is marked not running only
        // if its last frame time still equals this scope's, so an animation that has since written
        // newer frames to the same state keeps its running flag.
        val scope = scopeRef.value as SwipeState?
        if (scope != null) {
            scope.runningState.value = false
        }
        val lastScope = scopeRef.value as SwipeState?
        if (lastScope != null && lastScope.lastFrameTimeNanos == state.lastFrameTimeNanos) {
            state.isRunning = false
        }
        throw e
    }
}

/**
 * Runs a decay from the state's current value and velocity. With sequentialAnimation the decay
 * starts at the state's last frame time instead of waiting for a new frame.
 */
suspend fun animateDragTo(
    state: AnimValueState,
    decaySpec: DecaySpec,
    sequentialAnimation: Boolean,
    block: Function1<SwipeState, Unit>
) {
    val value = state.valueState.value
    val velocity = state.velocityVector
    val startTime: Long
    startTime = if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE
    runAnimation(
        state,
        DecayPlan(decaySpec, state.typeConverter, value, velocity),
        startTime,
        block
    )
}

/**
 * Uses the same start-time rule as animateDragTo, but animates toward targetValue with spec; block
 * defaults to a no-op.
 */
suspend fun animateToFloat(
    state: AnimValueState,
    targetValue: Float?,
    spec: AnimSpec = SharedSupport.defaultSpring(0.0f, null, 7),
    sequentialAnimation: Boolean = false,
    block: Function1<SwipeState, Unit> = NoOpCallback.INSTANCE
) {
    val value = state.valueState.value
    val velocity = state.velocityVector
    val startTime: Long
    startTime = if (sequentialAnimation) state.lastFrameTimeNanos else Long.MIN_VALUE
    runAnimation(
        state,
        TargetAnimation(spec, state.typeConverter, value, targetValue, velocity),
        startTime,
        block
    )
}

/**
 * Splits type's arguments among a classifier and its outer classes, innermost first. Example: for
 * Outer<A>.Inner<B> with arguments [B, A], Inner takes index 0 up to 1, giving [B], and the
 * recursion gives Outer index 1 up to 2, giving [A]. A missing or error classifier yields null.
 */
fun buildOuterTypeChain(
    type: TypeWithArgs,
    classifier: ClassifierWithParams?,
    index: Int
): ResultCallback5? {
    val chain = if (classifier != null && !ErrorTypes.isError(classifier)) {
        val end = classifier.declaredTypeParameters().size + index
        if (!classifier.isInner()) {
            // A mismatch between expected and supplied argument counts is only reported; the chain
            // is still built from the remaining arguments.
            if (end != type.arguments().size) {
                ErrorReporter.report(classifier)
            }
            ResultCallback5(classifier, type.arguments().subList(index, type.arguments().size), null)
        } else {
            ResultCallback5(
                classifier,
                type.arguments().subList(index, end),
                buildOuterTypeChain(type, classifier.containingDeclaration() as? ClassifierWithParams, end)
            )
        }
    } else {
        null
    }
    return chain
}

/**
 * Returns the classifier's own type parameters followed by the parameters it captures from
 * enclosing declarations.
 */
fun getAllTypeParameters(classifier: ClassifierWithParams): List<*> {
    val declared = classifier.declaredTypeParameters()
    // A non-inner classifier that is not inside a callable captures nothing.
    if (!classifier.isInner() && classifier.containingDeclaration() !is CallableDeclaration) {
        return declared
    }
    // Walks the enclosing declarations, excluding the classifier itself, and collects type
    // parameters through the shared takeWhile, filter and flatMap lambdas.
    val outerParameters = generateSequence(classifier as DeclarationNode, ParentsFunction.INSTANCE).drop(1)
        .takeWhile(SharedLambdas.takeWhileClassifier)
        .filter(SharedLambdas.skipConstructors)
        .flatMap(SharedLambdas.typeParametersOf)
        .toList()
    // The nearest enclosing ClassDescriptorNode also contributes its type constructor's
    // parameters.
    val containingClass = generateSequence(classifier as DeclarationNode, ParentsFunction.INSTANCE).drop(1)
        .firstOrNull { it is ClassDescriptorNode } as ClassDescriptorNode?
    val classParameters = containingClass?.typeConstructor()?.parameters() ?: emptyList()
    if (outerParameters.isEmpty() && classParameters.isEmpty()) {
        return classifier.declaredTypeParameters()
    }
    val combined = outerParameters + classParameters
    // Each captured parameter is wrapped with declared.size, so with two declared parameters every
    // wrapper gets 2, and the wrappers go after the declared ones.
    val captured = combined.map { CapturedTypeParam(it, classifier, declared.size) }
    return declared + captured
}

/**
 * Finds a NavType for a serial descriptor, first in map and then among the built-in types, and
 * returns null when neither fits.
 */
fun findNavTypeForDescriptor(descriptor: ArgDescriptor, map: Map<*, *>): ArgType? {
    var found: TypeRef? = null
    // Takes the first key, in map iteration order, whose nullability matches and whose serializer
    // descriptor equals descriptor.
    for (key in map.keys) {
        val type = key as TypeRef
        val matches: Boolean
        if (descriptor.isNullable() != type.isMarkedNullable()) {
            matches = false
        } else {
            // A key with matching nullability but no serializer ends the whole lookup with an
            // exception, even if a later key would have matched.
            val serializer = CoreFactories.serializerOrNull(SerializerModules.EMPTY, type)
                ?: throw IllegalStateException(
                    "Custom serializers declared directly on a class field via @Serializable(with = ...) is currently not supported by safe args for both custom types and third-party types. Please use @Serializable or @Serializable(with = ...) on the class or object declaration."
                )
            matches = descriptor == serializer.descriptor
        }
        if (matches) {
            found = type
            break
        }
    }
    var navType: ArgType? = if (found != null) map[found] as ArgType? else null
    val unknown = UnknownArgType.INSTANCE
    // Without a match in map, a built-in type is chosen from the argument kind's ordinal. For
    // example, ordinal 18 with element ordinal 0 gives INT_LIST_TYPE, and ordinal 17 accepts only
    // arrays whose element ordinal is 10.
    if (navType == null) {
        navType = when (StringUtils.ordinalOf(SharedSupport.argumentKind(descriptor))) {
            0 -> ArgType.INT_TYPE
            1 -> ExtraArgTypes.NULLABLE_INT_TYPE
            2 -> ArgType.BOOL_TYPE
            3 -> ExtraArgTypes.NULLABLE_BOOL_TYPE
            4 -> ExtraArgTypes.DOUBLE_TYPE
            5 -> ExtraArgTypes.NULLABLE_DOUBLE_TYPE
            6 -> ArgType.FLOAT_TYPE
            7 -> ExtraArgTypes.NULLABLE_FLOAT_TYPE
            8 -> ArgType.LONG_TYPE
            9 -> ExtraArgTypes.NULLABLE_LONG_TYPE
            10 -> ExtraArgTypes.NON_NULL_STRING_TYPE
            11 -> ArgType.STRING_TYPE
            12 -> ArgType.INT_ARRAY_TYPE
            13 -> ArgType.BOOL_ARRAY_TYPE
            14 -> ExtraArgTypes.DOUBLE_ARRAY_TYPE
            15 -> ArgType.FLOAT_ARRAY_TYPE
            16 -> ArgType.LONG_ARRAY_TYPE
            17 -> {
                if (StringUtils.ordinalOf(SharedSupport.argumentKind(descriptor.elementDescriptor(0))) == 10) {
                    ArgType.STRING_ARRAY_TYPE
                } else {
                    unknown
                }
            }
            18 -> {
                when (StringUtils.ordinalOf(SharedSupport.argumentKind(descriptor.elementDescriptor(0)))) {
                    0 -> ArgType.INT_LIST_TYPE
                    2 -> ArgType.BOOL_LIST_TYPE
                    6 -> ArgType.FLOAT_LIST_TYPE
                    8 -> ArgType.LONG_LIST_TYPE
                    19 -> EnumListArgType(SharedSupport.javaClassOf(descriptor.elementDescriptor(0)))
                    10 -> ArgType.STRING_LIST_TYPE
                    11 -> ExtraArgTypes.NULLABLE_STRING_LIST_TYPE
                    else -> unknown
                }
            }
            19 -> {
                val type = SharedSupport.javaClassOf(descriptor)
                @Suppress("UNCHECKED_CAST")
                val custom: ArgType? = if (Parcelable::class.java.isAssignableFrom(type)) {
                    ParcelableArgType(type as Class<out Parcelable?>)
                } else if (Enum::class.java.isAssignableFrom(type)) {
                    EnumArgType(type as Class<out Enum<*>?>)
                } else if (Serializable::class.java.isAssignableFrom(type)) {
                    SerializableArgType(type)
                } else {
                    null
                }
                custom ?: unknown
            }
            20 -> {
                val type = SharedSupport.javaClassOf(descriptor)
                @Suppress("UNCHECKED_CAST")
                if (Enum::class.java.isAssignableFrom(type)) {
                    NullableEnumArgType(type as Class<out Enum<*>?>)
                } else unknown
            }
            else -> unknown
        }
    }
    // The UnknownArgType sentinel is turned into null, so callers get either a usable type or
    // null.
    return if (navType != unknown) navType else null
}

/**
 * Advances one frame of animation for scope, copies the result into state and then calls block.
 */
fun updateAnimationFrame(
    scope: SwipeState,
    frameTimeNanos: Long,
    durationScale: Float,
    animation: AnimationPlan,
    state: AnimValueState,
    block: Function1<SwipeState, Unit>
) {
    val playTimeNanos: Long
    // Play time is the elapsed time divided by the scale. For example, start 1_000_000, frame
    // 17_000_000 and scale 2 give 8_000_000 ns. Scale 0 jumps straight to the full duration.
    playTimeNanos = if (durationScale == 0.0f) animation.durationNanos() else ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
    scope.lastFrameTimeNanos = frameTimeNanos
    scope.valueState.value = animation.valueFromNanos(playTimeNanos)
    scope.velocityVector = animation.velocityVectorFromNanos(playTimeNanos)
    // Finishing records the finish time and clears the running flag, which ends the frame loop in
    // runAnimation.
    if (animation.isFinishedFromNanos(playTimeNanos)) {
        scope.finishedTimeNanos = scope.lastFrameTimeNanos
        scope.runningState.value = false
    }
    // state is synced before block runs, so block already sees the updated state.
    syncAnimationState(scope, state)
    block.invoke(scope)
}

/**
 * Passes list to the emitter's data callback until the data is gone, the emitter is paused or no
 * callback is set.
 */
fun emitAllData(emitter: ByteEmitter, list: ResponseMessage) {
    var handler: DataHandler? = null
    // Pausing the emitter stops the loop and leaves the unread data in list.
    while (!emitter.isPaused()) {
        handler = emitter.dataCallback()
        if (handler == null) {
            break
        }
        val remaining: Int = list.remaining
        if (remaining <= 0) {
            break
        }

        handler.onDataAvailable(emitter, list)

        // No progress with the same handler while the emitter is unpaused would loop forever, so
        // the list is recycled and an exception is thrown instead.
        if (remaining == list.remaining && handler === emitter.dataCallback() && !emitter.isPaused()) {
            System.out.println("handler: " + handler)
            list.recycle()
            throw RuntimeException("mDataHandler failed to consume data, yet remains the mDataHandler.")
        }
    }

    // Leftover data is an error only when the emitter is not paused, for example after the handler
    // was cleared.
    if (list.remaining != 0 && !emitter.isPaused()) {
        System.out.println("handler: " + handler)
        System.out.println("emitter: " + emitter)
        list.recycle()
        throw RuntimeException("Not all data was consumed by Util.emitAllData")
    }
}

/**
 * Combines the hash of the serial name with the hash of each element name using 31 as multiplier,
 * wrapping on Int overflow. With serial-name hash h and one element "a", the result is h*31 + 97.
 * Element types play no part.
 */
fun hashDescriptor(serializer: ElementSerializer): Int {
    var hashCode = serializer.descriptor.serialName().hashCode()
    val count = serializer.descriptor.elementsCount()
    for (index in 0 until count) {
        hashCode = ((hashCode * 31) + serializer.descriptor.elementName(index).hashCode())
    }
    return hashCode
}

/**
 * Builds one named argument per descriptor element, in element order.
 */
fun buildArgumentList(serializer: ElementSerializer, typeMap: Map<*, *>): ArrayList<Any?> {
    val routeError = RouteLambda(serializer, 0)
    // Polymorphic serializers are rejected: routeError is invoked first, and NullPointerException
    // is thrown if it returns.
    if (serializer is AbstractPolymorphic) {
        routeError.invoke()
        throw NullPointerException()
    }
    val count: Int = serializer.descriptor.elementsCount()
    val arrayList: ArrayList<Any?> = ArrayList(count)
    for (index in 0 until count) {
        val name = serializer.descriptor.elementName(index)
        arrayList.add(ArgumentFactory.create(name, NamedArgumentLambda(serializer, index, typeMap, name)))
    }
    return arrayList
}

/**
 * Encodes route through its class's serializer and turns the collected values into a route string.
 */
fun serializeRoute(route: Any, map: LinkedHashMap<*, *>): String {
    val routeClass = route.javaClass
    val kotlinClass = ReflectionFactory.INSTANCE.kotlinClass(routeClass)
    val serializer = CoreFactories.serializerFor(kotlinClass)
    val encoder = RouteEncoder(serializer, map)
    // The encoder collects the route's values while serializing; they are copied before the
    // appender uses them.
    serializer.serialize(encoder, route)
    val values = MapSupport.copyOf(encoder.values)
    val builder = RouteBuilder(serializer)
    val appender = ArgumentAppender(6, values, builder)
    // Every element needs a NavType under its name in map; the first one missing throws
    // IllegalStateException with the name in brackets.
    val count: Int = serializer.descriptor.elementsCount()
    for (index in 0 until count) {
        val name = serializer.descriptor.elementName(index)
        val navType = map.get(name) as ArgType?
        if (navType == null) {
            val message = StringUtils.wrap(']', "Cannot locate NavType for argument [", name)
            throw IllegalStateException(message.toString())
        }
        appender.append(index, name, navType)
    }
    // The result is the path, then the path arguments, then the query arguments, as accumulated in
    // builder.
    return builder.path + builder.pathArgs + builder.queryArgs
}

/**
 * Returns the nearest SirioTheme provided for ThemeSupport.LOCAL_THEME, read inside a replace
 * group with a fixed key.
 */
fun currentTheme(composer: UiComposer): SirioTheme {
    val impl = composer as UiComposerImpl
    impl.startReplaceGroup(984771691)
    val theme = impl.consume(ThemeSupport.LOCAL_THEME) as SirioTheme
    impl.end(false)
    return theme
}

/**
 * Follows baseContext through each ContextWrapper until it reaches the activity, and returns null
 * when the chain ends at a context that is neither.
 */
val Context.findSportelloTelematicoActivity: SportelloTelematicoActivity?
    get() {
        return if (this is SportelloTelematicoActivity) {
            this
        } else if (this is ContextWrapper) {
            val baseContext = this.baseContext
            baseContext.findSportelloTelematicoActivity
        } else {
            null
        }
    }

/**
 * Reads the duration scale from the coroutine context: 1.0 when absent and IllegalStateException
 * when negative. 0 is allowed, and updateAnimationFrame treats it as a jump to the end.
 */
val CoroutineContext.getScaleFactor: Float
    get() {
        val scale = get(UiDefaults.DURATION_SCALE_KEY) as DurationScale?
        val factor = scale?.scaleFactor() ?: 1.0f
        check(factor >= 0.0f) { "negative scale factor" }
        return factor
    }

/**
 * True only for a CLASS-kind inline descriptor with exactly one element; an inline descriptor with
 * two elements gives false.
 */
fun ArgDescriptor.isInlineClass(): Boolean {
    val classKind = StructureKinds.CLASS
    if (kind() == classKind && isInline()) {
        if (elementsCount() == 1) {
            return true
        }
    }
    return false
}

/**
 * A null initializer fails with an IllegalArgumentException that names the parameter. initialValue
 * may be null and is passed on unchanged.
 */
fun createLazySoft(initialValue: InitialValueHolder?, initializer: ActionCallback3?): LazySoftValue {
    if (initializer == null) {
        val message = String.format(
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            "initializer",
            "kotlin/reflect/jvm/internal/ReflectProperties",
            "lazySoft"
        )
        throw IllegalArgumentException(message)
    }
    return LazySoftValue(initialValue, initializer)
}

/**
 * Appends the hover-icon element after everything already in modifier's chain.
 */
fun pointerHoverIcon(modifier: UiModifier, icon: HoverIcon): UiModifier {
    return modifier.then(PointerHoverIconModifierElement(icon))
}

/**
 * Uses the same replace-group key as the inline read in NextStepButton and returns the TextColors
 * provided for ContentColorLocal.LOCAL.
 */
fun currentTextColors(composer: UiComposer): TextColors {
    val impl = composer as UiComposerImpl
    impl.startReplaceGroup(-471323331)
    val textColors = impl.consume(ContentColorLocal.LOCAL) as TextColors
    impl.end(false)
    return textColors
}

/**
 * Returns the last value reached by stepping from start toward end without passing it. When start
 * is not before end in the step's direction, end is returned unchanged.
 */
fun alignToStep(start: Int, end: Int, step: Int): Int {
    return if (step > 0) {
        if (start < end) {
            // Positive example: start 0, end 10, step 3 give end mod 1 and start mod 0, difference
            // 1, result 9 (0, 3, 6, 9).
            val endMod = end % step
            val positiveEnd = if (endMod < 0) endMod + step else endMod
            val startMod = start % step
            end - (((positiveEnd - (if (startMod < 0) startMod + step else startMod)) % step).let { if (it < 0) it + step else it })
        } else {
            end
        }
    } else if (step >= 0) {
        // Step zero is rejected.
        throw IllegalArgumentException("Step is zero.")
    } else {
        if (start > end) {
            // Negative example: start 10, end 0, step -3 give start mod 1 and end mod 0,
            // adjustment 1, result 1 (10, 7, 4, 1).
            val negated = -step
            val startMod = (start % negated).let { if (it < 0) it + negated else it }
            val difference = (end % negated).let { startMod - (if (it < 0) it + negated else it) } % negated
            val adjustment = if (difference < 0) difference + negated else difference
            end + adjustment
        } else {
            end
        }
    }
}

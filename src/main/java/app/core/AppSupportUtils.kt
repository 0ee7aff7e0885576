/*
 * Combines reflection helpers, hand-written Compose functions, small array helpers, reflective
 * serializer lookup and integer bit utilities. The reflection helpers walk a class and its
 * superclasses for a declared field or method and make it accessible; invocation failures are
 * wrapped in ReflectionException. Each composable follows one protocol: open a restart group,
 * build a dirty mask of per-parameter flags, skip when nothing changed, otherwise read and fill
 * remembered slots, then register a restart block that re-invokes it with the same arguments.
 * Slots are read positionally, so the order of rememberedValue and updateRememberedValue calls
 * must stay the same on every composition. The serializer helpers try, in a fixed order, caches,
 * generated or companion serializers and contextual ones, and treat a FailureResult as a miss or
 * rethrow its exception.
 */
package app.core

import android.content.Context
import android.util.Log

import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.sportellotelematico.model.EsitoMeeting
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState

import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Used only by the debug log in ScambioDocumentiScreen.
 */
private const val TAG = "ScambioDocumentiScreen"

/**
 * Resolves a one-parameter method through findDeclaredMethod, so a missing method throws
 * ReflectionException before the try; failures from invoke or from ret.cast (a ClassCastException
 * when the result is not a ret) are wrapped with the original as cause. A null result passes
 * through cast as null.
 */
fun invokeReflectiveCast(receiver: Any, name: String, ret: Class<*>, paramType: Class<*>, arg: Any?): Any? {
    val method = findDeclaredMethod(receiver.javaClass, name, paramType)
    return try {
        ret.cast(method.invoke(receiver, arg))
    } catch (ex: Exception) {
        throw ReflectionException("Failed to invoke method $name on an object of type ${receiver.javaClass}", ex)
    }
}

fun decodeZigZagInt(value: Int): Int {
    // Zig-zag decoding: the low bit chooses the sign and the rest is the magnitude, e.g. 3 gives
    // -(1) xor 1 = -2 and 4 gives 0 xor 2 = 2.
    return -(value and 1) xor (value ushr 1)
}

fun invokeReflectiveWithFile(
    receiver: Any,
    name: String,
    firstType: Class<*>,
    first: List<*>,
    file: File,
    secondType: Class<*>,
    second: List<*>
): Any? {
    // The middle parameter type is fixed to File; the outer two are the caller's types and must
    // match the declared ones exactly.
    val method = findDeclaredMethod(
        receiver.javaClass, name,
        firstType, File::class.java, secondType
    )
    return try {
        // A result that is not an object array fails the cast and is rethrown below as
        // ReflectionException.
        Array<Any>::class.java.cast(method.invoke(receiver, first, file, second))
    } catch (ex: Exception) {
        throw ReflectionException("Failed to invoke method $name on an object of type ${receiver.javaClass}", ex)
    }
}

/**
 * Searches the runtime class first, so a field in a subclass hides a same-named field in a
 * superclass; interfaces are never searched.
 */
fun Any.findDeclaredField(name: String): Field {
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        try {
            val field = clazz.getDeclaredField(name)
            if (!field.isAccessible) field.isAccessible = true
            return field
        } catch (e: NoSuchFieldException) {
            // Climbing past Object leaves clazz null, which ends the loop and reaches the throw.
            clazz = clazz.superclass
        }
    }
    throw ReflectionException("Failed to find a field named $name on an object of instance ${javaClass.name}")
}

/**
 * Parameter types must match the declaration exactly, since getDeclaredMethod does no widening;
 * the nearest class in the superclass chain that declares a match wins.
 */
fun findDeclaredMethod(klass: Class<*>, name: String, vararg params: Class<*>): Method {
    var clazz: Class<*>? = klass
    while (clazz != null) {
        try {
            val method = clazz.getDeclaredMethod(name, *params)
            if (!method.isAccessible) method.isAccessible = true
            return method
        } catch (e: NoSuchMethodException) {
            clazz = clazz.superclass
        }
    }
    throw ReflectionException("Could not find a method named $name with parameters ${params.asList()} in type $klass")
}

/**
 * Routes system back presses to the latest action while enabled. The callback object is created
 * once; later compositions only re-point its handler and scope, re-create the enable effect when
 * enabled changes, and re-register it when the dispatcher, lifecycle owner or callback instance
 * changes.
 */
fun BackPressHandler(enabled: Boolean, action: Action2, composerHandle: ComposerHandle, changed: Int) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(-642000585)
    // Each parameter owns a three-bit field: enabled sets 4 when it changed and 2 otherwise,
    // action sets 32 or 16. With both unchanged and no caller bits, dirty is 2 or 16 = 18, and 18
    // and 0x13 (bits 0, 1 and 4) equals 18, so the body may be skipped.
    val dirty = (if (composer.changedBoolean(enabled)) 4 else 2) or changed or
            (if (composer.changedInstance(action)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val actionState = SharedSupport.rememberUpdated(action, composer)
        // When the slot still holds EMPTY a ScopeCanceller is built from the composition context;
        // in both cases its scope is the one used below.
        val storedScope = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        val coroutineScope = ((if (storedScope === empty) {
            ScopeCancellers.create(EffectSupport.compositionContext(composer), composer)
        } else {
            storedScope
        }) as ScopeCanceller).scope
        var storedCallback = composer.rememberedValue()
        // The callback is built only on the first composition, with the enabled value of that
        // moment; later changes to enabled reach it through the effect below.
        if (storedCallback === empty) {
            val onBack = actionState.value as Action2
            val created = BackCallbackState(enabled)
            storedCallback = created
            created.scope = coroutineScope
            created.onBack = onBack
            composer.updateRememberedValue(storedCallback)
        }
        val callback = storedCallback as BackCallbackState
        // keep the callback pointing at the latest handler and scope
        val handlerChanged = composer.changed(actionState.value as Action2) or composer.changed(coroutineScope)
        val storedUpdate = composer.rememberedValue()
        if (handlerChanged || storedUpdate === empty) {
            callback.onBack = actionState.value as Action2
            callback.scope = coroutineScope
            // Unit only marks the slot as filled, so this block runs again only when the handler
            // or scope actually changes.
            composer.updateRememberedValue(Unit)
        }
        // (dirty and 0xe) == 4 holds only when enabled was flagged as changed; the new effect
        // object is launched with enabled passed as its key.
        val enabledChanged = ((dirty and 0xe) == 4) or composer.changedInstance(callback)
        var storedEffect = composer.rememberedValue()
        if (enabledChanged || storedEffect === empty) {
            storedEffect = BackEnabledEffect(callback, enabled, null)
            composer.updateRememberedValue(storedEffect)
        }
        EffectSupport.launchedEffect(enabled, composer, storedEffect as Action2)
        // Composing this without an OnBackPressedDispatcherOwner in scope throws
        // IllegalStateException.
        val dispatcherOwner = DispatcherOwners.current(composer)
            ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        val backDispatcher = dispatcherOwner.dispatcher()
        val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleHolder
        // A new registration lambda is needed whenever any of the three captured objects is a
        // different instance, otherwise the disposable effect would keep the old dispatcher or
        // owner.
        val registrationChanged = composer.changedInstance(backDispatcher) or
                composer.changedInstance(lifecycleOwner) or composer.changedInstance(callback)
        var storedRegistration = composer.rememberedValue()
        if (registrationChanged || storedRegistration === empty) {
            storedRegistration = TripleCaptureLambda(backDispatcher, lifecycleOwner, callback, 22, false)
            composer.updateRememberedValue(storedRegistration)
        }
        EffectSupport.disposableEffect(lifecycleOwner, backDispatcher, storedRegistration as Action1, composer)
    }
    // A returned restart scope re-runs this function alone with the same arguments and the
    // caller's original flags.
    composer.endRestartGroup()?.updateBlock = BackPressHandlerRestart(enabled, action, changed)
}

/**
 * Builds the document-exchange screen: back always goes to navigateBack, a remembered tab index
 * starts at 0, two uppercased tab titles feed a pager, isPostSessione seeds a mutable state read
 * by the upload result handler and the outcome effect, and all of it is passed to one content
 * lambda inside the app surface.
 */
fun ScambioDocumentiScreen(
    state: ScambioDocumentiState,
    navigateBack: Action0,
    callUpdateConformitaTask: Action3,
    callDeleteFileTask: Action2,
    callDownloadAllegatoTask: Action2,
    callUploadAllegatoTask: Action3,
    isPostSessione: Boolean,
    navigateToRicevuteDiProtocollo: Action0,
    composerHandle: ComposerHandle,
    changed: Int
) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(740843952)
    // Eight parameters, each with a three-bit field: the changed flags are 4, 32, 256, … 8388608
    // and the unchanged flags 2, 16, 128, … 4194304. The unchanged flags sum to 4793490, which is
    // exactly the masked value the skip test below expects, with bit 0 clear.
    val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or
            (if (composer.changedInstance(navigateBack)) 32 else 16) or
            (if (composer.changedInstance(callUpdateConformitaTask)) 256 else 128) or
            (if (composer.changedInstance(callDeleteFileTask)) 2048 else 1024) or
            (if (composer.changedInstance(callDownloadAllegatoTask)) 16384 else 8192) or
            (if (composer.changedInstance(callUploadAllegatoTask)) 131072 else 65536) or
            (if (composer.changedBoolean(isPostSessione)) 1048576 else 524288) or
            (if (composer.changedInstance(navigateToRicevuteDiProtocollo)) 8388608 else 4194304)
    if ((0x492493 and dirty) == 4793490 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val context = composer.consume(LocalContext) as Context
        composer.startReplaceGroup(103409295)
        // Only navigateBack's field (bits 4–6) decides whether the remembered back lambda is
        // rebuilt.
        val navigateBackChanged = (dirty and 0x70) == 32
        var storedBack = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (navigateBackChanged || storedBack === empty) {
            storedBack = SingleCaptureLambda(navigateBack, 18)
            composer.updateRememberedValue(storedBack)
        }
        val onBack = storedBack as Action0
        composer.endGroup(false)
        // The handler is always enabled, so a system back is always consumed and forwarded to
        // navigateBack through the remembered lambda.
        SystemBack.handler(true, onBack, composer, 6, 0)
        composer.startReplaceGroup(103410962)
        var storedIndex = composer.rememberedValue()
        // The tab index is created once at 0 and kept across recompositions; it is handed to the
        // content lambda rather than read here.
        if (storedIndex === empty) {
            storedIndex = IntStates.mutableIntState(0)
            composer.updateRememberedValue(storedIndex)
        }
        val selectedIndex = storedIndex as IntState
        composer.endGroup(false)

        // Titles are re-read from resources on each composition of this branch, so a language
        // change shows up as a changed list.
        val tabItems = listOf(
            Strings.resource(R.string.sportellotelematico_sessione_online_tab_inviati, composer).uppercase(),
            Strings.resource(R.string.sportellotelematico_sessione_online_tab_ricevuti, composer).uppercase()
        )

        composer.startReplaceGroup(103420739)
        // A changed title list rebuilds the page-count lambda, and the pager state is given that
        // lambda rather than the list itself.
        val tabsChanged = composer.changed(tabItems)
        var storedPageCount = composer.rememberedValue()
        if (tabsChanged || storedPageCount === empty) {
            storedPageCount = ListCaptureLambda(1, tabItems)
            composer.updateRememberedValue(storedPageCount)
        }
        val pageCount = storedPageCount as Action0
        composer.endGroup(false)
        val pagerState = PagerStates.remember(0, 3, composer, pageCount)

        val storedScope = composer.rememberedValue()
        val coroutineScope = ((if (storedScope === empty) {
            ScopeCancellers.create(EffectSupport.compositionContext(composer), composer)
        } else {
            storedScope
        }) as ScopeCanceller).scope

        composer.startReplaceGroup(103423880)
        var storedPost = composer.rememberedValue()
        // The state is filled only while the slot is EMPTY, so later values of the isPostSessione
        // parameter are not copied into it even though they are tracked in dirty.
        if (storedPost === empty) {
            storedPost = SharedSupport.mutableStateWithPolicy(isPostSessione, UiConstants.structuralPolicy)
            composer.updateRememberedValue(storedPost)
        }
        val postSessione = storedPost as MutableValue
        composer.endGroup(false)
        // Logs on every composition that reaches this branch, not only the first.
        Log.d(TAG, "isPostSessione init: ${postSessione.value}")

        val contract = ResultContract(1)
        composer.startReplaceGroup(103432919)
        // The upload result handler captures the context, the upload action (its field at bits
        // 16–18 equals 131072 only when flagged changed) and the state object, so a change in any
        // of them rebuilds it.
        val resultChanged = composer.changedInstance(context) or ((dirty and 0x70000) == 131072) or
                composer.changed(postSessione)
        var storedResult = composer.rememberedValue()
        if (resultChanged || storedResult === empty) {
            storedResult = UploadCaptureLambda(callUploadAllegatoTask, context, postSessione, 18)
            composer.updateRememberedValue(storedResult)
        }
        val onResult = storedResult as Action1
        composer.endGroup(false)
        // Activity results from the launcher go to onResult, which forwards them with the context
        // and postSessione to callUploadAllegatoTask.
        val launcher = EffectSupport.rememberLauncher(contract, onResult, composer, 0)

        val esito: EsitoMeeting? = state.esitoMeeting
        // id is null when there is no esitoMeeting or it has no idEsito; a null id is still a
        // valid key.
        val id = esito?.idEsito
        composer.startReplaceGroup(103457908)
        val esitoChanged = composer.changed(postSessione) or composer.changedInstance(state)
        var storedEsito = composer.rememberedValue()
        if (esitoChanged || storedEsito === empty) {
            storedEsito = EsitoEffect(state, postSessione, null)
            composer.updateRememberedValue(storedEsito)
        }
        val onEsito = storedEsito as Action2
        composer.endGroup(false)
        // The outcome effect is keyed on the id, so a new meeting outcome id starts it again with
        // the current state and postSessione.
        EffectSupport.launchedEffect(id, composer, onEsito)

        // Every screen callback, the launcher, pager state, coroutine scope and tab index reach
        // the UI only through this one remembered content lambda.
        AppTheme.surface(
            false,
            ComposableLambdas.remember(
                -391213093,
                ScreenContentLambda(
                    2, context, state, tabItems, coroutineScope, pagerState, navigateBack,
                    navigateToRicevuteDiProtocollo, callDownloadAllegatoTask, callDeleteFileTask,
                    callUpdateConformitaTask, launcher, selectedIndex
                ),
                composer
            ),
            composer, 54, 0
        )
    }
    composer.endRestartGroup()?.updateBlock = ScambioDocumentiScreenRestart(
        state, navigateBack, callUpdateConformitaTask, callDeleteFileTask, callDownloadAllegatoTask,
        callUploadAllegatoTask, isPostSessione, navigateToRicevuteDiProtocollo, changed
    )
}

/**
 * Lays out a column holding a horizontal pager over items, a spacer and a row of page dots whose
 * taps scroll the pager. The theme mode, the int 0 and null are fixed values, yet they take part
 * in the dirty mask like parameters.
 */
fun ItemsTabRow(
    items: List<*>,
    pageContent: PageContent,
    composerHandle: ComposerHandle,
    changed: Int
) {
    val themeMode = ThemeMode.LIGHT
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(662480729)
    // A zero field in changed means the caller gave no information, so the function compares the
    // value itself; otherwise the caller's bits are kept as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(0)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(themeMode)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(pageContent)) 16384 else 8192)
    }
    // 0x2493 covers bit 0 plus the low flag of all five fields (2, 16, 128, 1024, 8192); their sum
    // 9362 means everything was reported unchanged.
    if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1852713863)
        composer.startReplaceGroup(984771691)
        val colors = composer.consume(AppTheme.LocalColors) as ThemeColors
        composer.endGroup(false)
        val backgroundLight = colors.palette.backgroundLight
        composer.endGroup(false)
        val base = BaseModifier.INSTANCE
        val modifier = androidx.compose.foundation.layout.a.o(
            androidx.compose.foundation.a.b(base, backgroundLight, BasicShapes.rectangle),
            0.0f, 40f, 0.0f, 24f, 5
        )
        val columnPolicy = ColumnPolicies.create(Arrangements.top, UiConstants.start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocals()
        val materialized = EffectSupport.materialize(composer, modifier)
        val factory = NodeOps.constructor
        // open the column layout node
        composer.startReusableNode()
        // The node is created only on first insertion; on later compositions the existing node is
        // reused and only updated below.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(columnPolicy, composer, NodeOps.setMeasurePolicy)
        NodeUpdater.set(locals, composer, NodeOps.setLocals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written when inserting or when the stored one differs, so an unchanged
        // node is not touched.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(materialized, composer, NodeOps.setModifier)

        val storedScope = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        val coroutineScope = ((if (storedScope === empty) {
            ScopeCancellers.create(EffectSupport.compositionContext(composer), composer)
        } else {
            storedScope
        }) as ScopeCanceller).scope
        composer.startReplaceGroup(348217975)
        val itemsChanged = composer.changedInstance(items)
        var storedPageCount = composer.rememberedValue()
        if (itemsChanged || storedPageCount === empty) {
            storedPageCount = ListCaptureLambda(4, items)
            composer.updateRememberedValue(storedPageCount)
        }
        val pageCount = storedPageCount as Action0
        composer.endGroup(false)
        // Moves the flags of the constant 0 from bits 4–6 to bits 1–3 (16 becomes 2, 32 becomes 4)
        // and adds 0x30.
        val pagerState = PagerStates.remember(((dirty shr 3) and 0xe) or 0x30, 0, composer, pageCount)
        val contentPadding = androidx.compose.foundation.layout.a.a(2, 36f)
        val spacing = 16f
        // ((dirty shr 9) and 0xe) moves the flags of the null field from bits 10–12 down to bits
        // 1–3, e.g. 1024 becomes 2.
        Pagers.horizontal(
            pagerState, null, contentPadding, null, spacing, null, null, false, null, null, null,
            ComposableLambdas.remember(-1041874831, PageContentLambda(3, pageContent, items), composer),
            composer, 196992, ((dirty shr 9) and 0xe) or 0xc00, 7130
        )
        Spacers.spacer(composer, androidx.compose.foundation.layout.c.g(base, spacing))
        composer.startReplaceGroup(348230621)
        // The scroll callback captures the scope and pager state, so it is rebuilt when either
        // changes and then handed to the dots as their page-selected action.
        val scrollChanged = composer.changedInstance(coroutineScope) or composer.changed(pagerState)
        var storedScroll = composer.rememberedValue()
        if (scrollChanged || storedScroll === empty) {
            storedScroll = ScrollCaptureLambda(4, coroutineScope, pagerState)
            composer.updateRememberedValue(storedScroll)
        }
        val onPageSelected = storedScroll as Action1
        composer.endGroup(false)
        PageIndicatorDots(pagerState, onPageSelected, composer, 0)
        // Closes the column node opened by startReusableNode.
        composer.endGroup(true)
    }
    composer.endRestartGroup()?.updateBlock = ItemsTabRowRestart(items, pageContent, changed)
}

/**
 * Draws one clickable box per pager page in a centered row; the current page gets the selected
 * color and width 28, the others the unselected color and width 14. A tap calls onPageSelected
 * with that page's index.
 */
fun PageIndicatorDots(
    pagerState: PagerPosition,
    onPageSelected: Action1,
    composerHandle: ComposerHandle,
    changed: Int
) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(1323482156)
    val dirty = (if (composer.changed(pagerState)) 4 else 2) or changed or
            (if (composer.changedInstance(onPageSelected)) 32 else 16)
    // Same layout as in BackPressHandler: 18 means both parameters were reported unchanged and bit
    // 0 is clear.
    if ((dirty and 0x13) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val base = BaseModifier.INSTANCE
        val fillWidth = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.s(base), 1.0f)
        val spacing = 8f
        val modifier = androidx.compose.foundation.layout.a.o(fillWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
        val rowPolicy = RowPolicies.create(
            Arrangements.spacedBy(spacing, UiConstants.centerHorizontally),
            UiConstants.centerVertically, composer, 6
        )
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocals()
        val materialized = EffectSupport.materialize(composer, modifier)
        val factory = NodeOps.constructor
        // open the row layout node
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(rowPolicy, composer, NodeOps.setMeasurePolicy)
        NodeUpdater.set(locals, composer, NodeOps.setLocals)
        val setKeyHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(materialized, composer, NodeOps.setModifier)
        composer.startReplaceGroup(1295567808)
        // The page count is read on each composition; with zero pages the loop adds nothing and
        // the row stays empty.
        val numPages = pagerState.pageCount()
        for (index in 0 until numPages) {
            // color and width of the dot, wider for the current page
            val dot: ValuePair
            if (pagerState.currentPage() == index) {
                // The selected and unselected branches open groups under different keys, so a dot
                // that changes selection replaces its group instead of reusing the other branch's
                // slots.
                composer.startReplaceGroup(1367900244)
                composer.startReplaceGroup(984771691)
                val colors = composer.consume(AppTheme.LocalColors) as ThemeColors
                composer.endGroup(false)
                val dotSelected = colors.palette.indicator.dotSelected
                dot = ValuePair(ColorBox(dotSelected), 28)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1368094397)
                composer.startReplaceGroup(984771691)
                val colors = composer.consume(AppTheme.LocalColors) as ThemeColors
                composer.endGroup(false)
                val dotUnselected = colors.palette.indicator.dotUnselected
                dot = ValuePair(ColorBox(dotUnselected), 14)
                composer.endGroup(false)
            }
            // The ValuePair carries color and width out of whichever branch ran; the color is
            // boxed in ColorBox and unboxed here.
            val selectedColor = (dot.first as ColorBox).value
            val width = (dot.second as Number).toInt()
            composer.startReplaceGroup(-232956151)
            // Each dot's click lambda is rebuilt when onPageSelected is flagged changed (bits 4–6
            // equal 32) or when the index in this slot differs from last time.
            val clickChanged = ((dirty and 0x70) == 32) or composer.changedInt(index)
            var storedClick = composer.rememberedValue()
            if (clickChanged || storedClick === ComposerDefaults.EMPTY) {
                storedClick = PageClickLambda(onPageSelected, index, 0)
                composer.updateRememberedValue(storedClick)
            }
            val onClick = storedClick as Action0
            composer.endGroup(false)
            Boxes.box(
                androidx.compose.foundation.layout.c.n(
                    androidx.compose.animation.b.a(
                        androidx.compose.foundation.a.b(
                            Clipping.clip(
                                androidx.compose.foundation.layout.a.k(
                                    androidx.compose.foundation.a.e(base, false, null, null, onClick, 7),
                                    7f
                                ),
                                RoundShapes.circle
                            ),
                            selectedColor,
                            BasicShapes.rectangle
                        )
                    ),
                    width.toFloat(),
                    14f
                ),
                composer,
                0
            )
        }
        composer.endGroup(false)
        composer.endGroup(true)
    }
    composer.endRestartGroup()?.updateBlock = IndexedCaptureLambda(changed, 21, pagerState, onPageSelected)
}

/**
 * Forwards to SharedSupport.tabBar, substituting TabIndicatorPosition.BOTTOM when defaultMask
 * marks the position as not supplied.
 */
fun TabBarSelector(
    items: List<*>,
    selectedTabIndex: Int,
    indicatorPosition: TabIndicatorPosition?,
    onTabSelected: Action1,
    composerHandle: ComposerHandle,
    changed: Int,
    defaultMask: Int
) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(-688423386)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(selectedTabIndex)) 32 else 16)
    }
    // bit 4 of the default mask means the position was not passed
    val positionDefaulted = defaultMask and 4
    var position = indicatorPosition
    if (positionDefaulted != 0) {
        // A defaulted position is not compared; both of its flags (128 or 256 = 0x180) are set
        // directly.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(indicatorPosition)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTabSelected)) 2048 else 1024)
    }
    // 0x493 holds bit 0 and the low flag of each of the four fields; 1170 = 2 + 16 + 128 + 1024.
    if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        if (positionDefaulted != 0) {
            // The default is applied only when composing; the restart block also receives
            // defaultMask, so the substitution is made again on every restart.
            position = TabIndicatorPosition.BOTTOM
        }
        SharedSupport.tabBar(
            items, selectedTabIndex, position, null, onTabSelected, composer,
            (dirty and 0x3fe) or ((dirty shl 3) and 0xe000)
        )
    }
    composer.endRestartGroup()?.updateBlock =
        TabBarSelectorRestart(items, selectedTabIndex, position, onTabSelected, changed, defaultMask)
}

/**
 * Builds one text-selection handle for target: a remembered drag observer and offset provider per
 * target and handle side, a gesture lambda around the observer, and the handle drawn with the
 * reversed state of the current selection.
 */
fun TouchRegion(
    isStartHandle: Boolean,
    direction: HandleDirection,
    target: TouchTarget,
    composerHandle: ComposerHandle,
    changed: Int
) {
    val composer = composerHandle as ComposerState
    composer.startRestartGroup(-1344558920)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedBoolean(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(target)) 256 else 128)
    }
    // 0x93 is bit 0 plus the low flags 2, 16 and 128; 146 means all three parameters were reported
    // unchanged.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // A change of handle side rebuilds both the observer and the offset provider, since both
        // capture isStartHandle.
        val startChanged = (dirty and 0xe) == 4
        val observerChanged = startChanged or composer.changed(target)
        var storedObserver = composer.rememberedValue()
        val empty = ComposerDefaults.EMPTY
        if (observerChanged || storedObserver === empty) {
            storedObserver = HandleDragObserver(target, isStartHandle)
            composer.updateRememberedValue(storedObserver)
        }
        val dragObserver = storedObserver as DragObserver
        val providerChanged = composer.changedInstance(target) or startChanged
        var storedProvider = composer.rememberedValue()
        if (providerChanged || storedProvider === empty) {
            storedProvider = HandleOffsetProvider(target, isStartHandle)
            composer.updateRememberedValue(storedProvider)
        }
        val offsetProvider = storedProvider as OffsetProvider
        // Reversed is recomputed from the target's current selection on every composition rather
        // than remembered.
        val reversed = TextRanges.isReversed(target.value().selection)
        val gestureChanged = composer.changedInstance(dragObserver)
        var storedGesture = composer.rememberedValue()
        // The gesture lambda wraps the observer, so it is rebuilt whenever a new observer instance
        // is stored above.
        if (gestureChanged || storedGesture === empty) {
            storedGesture = HandleGestureLambda(dragObserver, null)
            composer.updateRememberedValue(storedGesture)
        }
        val gesture = storedGesture as Action2
        SelectionHandles.handle(
            offsetProvider, isStartHandle, direction, reversed, 0L,
            SuspendPointerInputElement(dragObserver, null, gesture, 6),
            composer, (dirty shl 3) and 0x3f0
        )
    }
    composer.endRestartGroup()?.updateBlock = TouchRegionRestart(isStartHandle, direction, target, changed)
}

/**
 * Returns a new array two longer with a at i and b at i + 1; the receiver is unchanged. i must lie
 * in 0..size, e.g. [A, B, C].insert(1, x, y) gives [A, x, y, B, C].
 */
fun Array<out Any?>.insert(i: Int, a: Any?, b: Any?): Array<Any?> {
    val src = this
    val dst = arrayOfNulls<Any?>(src.size + 2)
    System.arraycopy(src, 0, dst, 0, i)
    System.arraycopy(src, i, dst, i + 2, src.size - i)
    dst[i] = a
    dst[i + 1] = b
    return dst
}

/**
 * Returns a copy without the elements at i and i + 1, e.g. i = 1 on [A, B, C, D] gives [A, D]; i
 * must be at most size - 2, and an array of fewer than two elements gives a negative size.
 */
fun removeRange2(i: Int, src: Array<out Any?>): Array<Any?> {
    val dst = arrayOfNulls<Any?>(src.size - 2)
    System.arraycopy(src, 0, dst, 0, i)
    System.arraycopy(src, i + 2, dst, i, src.size - i - 2)
    return dst
}

/**
 * Returns a copy without the element at i, e.g. i = 1 on [A, B, C] gives [A, C]; an empty array
 * gives a negative size.
 */
fun removeAt(i: Int, src: Array<out Any?>): Array<Any?> {
    val dst = arrayOfNulls<Any?>(src.size - 1)
    System.arraycopy(src, 0, dst, 0, i)
    System.arraycopy(src, i + 1, dst, i, src.size - i - 1)
    return dst
}

/**
 * Tries, in order: a plain enum, Companion.serializer(args), a Kotlin object's
 * INSTANCE.serializer(), a differently named marked companion, a nested $serializer object, and
 * finally an InterfaceSerializer for polymorphic or interface-marked classes; the first non-null
 * result wins.
 */
fun lookupSerializer(
    type: KotlinClassRef,
    vararg args: Serializer
): Serializer? {
    val clazz = ClassMappings.javaClassOf(type)

    // Check if the type is an enum and handle accordingly
    if (clazz.isEnum && clazz.getAnnotation(SerializableMarker::class.java) == null &&
        clazz.getAnnotation(PolymorphicMarker::class.java) == null
    ) {
        val enumConstants = clazz.enumConstants
        val canonicalName = clazz.canonicalName
        @Suppress("UNCHECKED_CAST")
        return EnumSerializer(canonicalName, enumConstants as Array<out Enum<*>>)
    }

    // serializer() on the companion object
    val companion: Any? = try {
        val field = clazz.getDeclaredField("Companion")
        field.isAccessible = true
        field.get(null)
    } catch (e: Throwable) {
        null
    }
    // Only a serializer method taking exactly args.size Serializer parameters is found, so the
    // arity must match the type's argument count.
    val companionSerializer = companion?.invokeReflective(*args)
    if (companionSerializer != null) return companionSerializer

    // serializer() on a Kotlin object's INSTANCE
    val canonicalName = clazz.canonicalName
    val objectSerializer: Serializer? =
        if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
            // singleOrNull yields null when no field matches or when several do; the field must be
            // static and of the class's own type.
            val instanceField = clazz.declaredFields.singleOrNull {
                it.name == "INSTANCE" && it.type == clazz && Modifier.isStatic(it.modifiers)
            }
            if (instanceField == null) {
                null
            } else {
                val instance = instanceField.get(null)
                val method = clazz.methods.singleOrNull {
                    // clazz.methods lists public methods, inherited ones included, and the return
                    // type must be exactly Serializer, not a subtype.
                    it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == Serializer::class.java
                }
                method?.invoke(instance) as? Serializer
            }
        } else {
            null
        }
    if (objectSerializer != null) return objectSerializer

    // serializer() on a companion declared under another name
    val namedCompanionClass = clazz.declaredClasses.firstOrNull {
        it.getAnnotation(NamedCompanionMarker::class.java) != null
    }
    val namedCompanion: Any? = if (namedCompanionClass != null) {
        try {
            // The companion field is looked up under the marked nested class's simple name.
            val field = clazz.getDeclaredField(namedCompanionClass.simpleName)
            field.isAccessible = true
            field.get(null)
        } catch (e: Throwable) {
            null
        }
    } else {
        null
    }
    var serializer: Serializer? = namedCompanion?.invokeReflective(*args)
    if (serializer == null) {
        // generated nested $serializer object
        serializer = try {
            // getField finds only a public INSTANCE; a missing field gives null, and a
            // non-Serializer value is discarded by the safe cast.
            val serializerClass = clazz.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
            serializerClass?.getField("INSTANCE")?.get(null) as? Serializer
        } catch (e: NoSuchFieldException) {
            null
        }
    }
    if (serializer != null) return serializer

    // Without PolymorphicMarker the class needs SerializableMarker with InterfaceSerializer as its
    // with value; a polymorphic class always gets an InterfaceSerializer.
    if (clazz.getAnnotation(PolymorphicMarker::class.java) == null) {
        val annotation = clazz.getAnnotation(SerializableMarker::class.java) ?: return null
        if (annotation.with != InterfaceSerializer::class) return null
    }
    return InterfaceSerializer(ClassMappings.kotlinClassOf(clazz))
}

/**
 * Holds a failure as a value, e.g. in the parametrized caches, where createKotlinType treats it as
 * a miss and throwIfError rethrows it.
 */
fun wrapThrowable(exception: Throwable): FailureResult = FailureResult(exception)

fun isSameInt(a: Int, b: Int): Boolean = a == b

fun extractBitField(value: Int, bitOffset: Int): Int {
    // Takes five bits starting at bitOffset, e.g. value 864 (27 shl 5) with offset 5 gives 27, and
    // value 40 with offset 0 gives 40 and 31 = 8.
    return (value shr bitOffset) and 0x1F
}

/**
 * Looks only at methods declared on the runtime class itself, not on superclasses. A missing
 * method or a non-Serializer result gives null; an exception thrown inside the method is rethrown
 * wrapped in a new InvocationTargetException with its cause's message, or the outer message when
 * the cause has none.
 */
fun Any.invokeReflective(vararg params: Serializer): Serializer? {
    var result: Serializer? = null
    try {
        val parameterTypes = Array<Class<*>>(params.size) { Serializer::class.java }
        val value = javaClass.getDeclaredMethod("serializer", *parameterTypes).invoke(this, *params)
        if (value is Serializer) result = value
    } catch (e: NoSuchMethodException) {
        // no serializer() with this arity
    } catch (e: InvocationTargetException) {
        val cause = e.cause
        if (cause != null) {
            throw InvocationTargetException(cause, cause.message ?: e.message)
        } else {
            throw e
        }
    }
    return result
}

fun isInterfaceType(type: KotlinClassRef): Boolean {
    return ClassMappings.javaClassOf(type).isInterface
}

/**
 * Takes a code point, so characters outside the basic plane are classified correctly; e.g. '-' is
 * dash punctuation and true, while '$' is a currency symbol and false.
 */
fun isPunctuationCharType(cp: Int): Boolean {
    val type = Character.getType(cp)
    // Check for punctuation types: CONNECTOR_PUNCTUATION, DASH_PUNCTUATION, END_PUNCTUATION,
    // FINAL_QUOTE_PUNCTUATION, INITIAL_QUOTE_PUNCTUATION, OTHER_PUNCTUATION, START_PUNCTUATION
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
            type == Character.DASH_PUNCTUATION.toInt() ||
            type == Character.END_PUNCTUATION.toInt() ||
            type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
            type == Character.OTHER_PUNCTUATION.toInt() ||
            type == Character.START_PUNCTUATION.toInt()
}

/**
 * Returns false when the target has no layout holder or coordinates. Otherwise the visible part of
 * the layout is converted corner by corner to window coordinates and the handle position is tested
 * against it, edges included.
 */
fun isWithinBounds(target: TouchTarget, text: Boolean): Boolean {
    val layoutInfo = target.layoutHolder ?: return false
    val bounds = layoutInfo.coordinates() ?: return false

    val visible = Geometry.visibleBounds(bounds)
    val bboxRect = Rects.packedOffsetsToRect(
        bounds.toWindow(Geometry.offset(visible.left, visible.top)),
        bounds.toWindow(Geometry.offset(visible.right, visible.bottom))
    )

    val position = target.handlePosition(text)
    val x = OffsetValue.x(position)
    val y = OffsetValue.y(position)

    return x >= bboxRect.left && x <= bboxRect.right &&
           y >= bboxRect.top && y <= bboxRect.bottom
}

fun parseVersion(version: String?): Version? {
    if (version == null || StringUtils2.isBlank(version)) return null
    // Major, minor and patch are all required, since the non-capturing groups are not optional;
    // only the hyphen suffix may be absent.
    val regex = "(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?"
    val matcher = java.util.regex.Pattern.compile(regex).matcher(version)
    // matches() requires the whole string to fit, so surrounding spaces or text give null.
    if (!matcher.matches()) return null

    // Digits beyond the Int range make toInt throw NumberFormatException, which is not caught
    // here.
    val major = matcher.group(1)?.toInt() ?: return null
    val minor = matcher.group(2)?.toInt() ?: return null
    val patch = matcher.group(3)?.toInt() ?: return null
    // "1.2.3-beta" gives Version(1, 2, 3, "beta"), "1.2.3" gives an empty classifier, and "1.2"
    // gives null.
    val classifier = matcher.group(4) ?: ""

    return Version(major, minor, patch, classifier)
}

/**
 * Resolves a serializer for a type. It first collects the type arguments and rejects star
 * projections, then checks the caches matching nullability and arity. On a miss it builds one from
 * the generated serializer, then a contextual one, then InterfaceSerializer for interfaces. The
 * result is wrapped as nullable when the type is.
 */
fun createKotlinType(
    module: SerializerModule,
    type: TypeRef,
    failOnMissing: Boolean
): Serializer? {
    val rootClass = TypeClasses.classifierClass(type)
    val isNullable = type.isMarkedNullable()
    @Suppress("UNCHECKED_CAST")
    val arguments = type.arguments() as Iterable<TypeArgument>
    val typeArgs = ArrayList<TypeRef>()

    for (typeProjection in arguments) {
        val argumentType = typeProjection.type
        if (argumentType != null) {
            typeArgs.add(argumentType)
        } else {
            // A star projection has no type, and no serializer can be chosen for it, so it is
            // rejected.
            throw IllegalArgumentException(
                "Star projections in type arguments are not allowed, but had ${typeProjection.type}"
            )
        }
    }

    // cached serializer first
    val cached: Serializer? = if (typeArgs.isEmpty()) {
        // A non-generic interface with a contextual serializer in the module bypasses the global
        // cache, so the module's choice is used below.
        if (!isInterfaceType(rootClass) || module.contextual(rootClass, emptyList()) == null) {
            if (isNullable) {
                SerializerCaches.nullableSerializers.get(rootClass)
            } else {
                SerializerCaches.nonNullSerializers.get(rootClass)
            }
        } else {
            null
        }
    } else if (!module.hasInterfaceContextual) {
        val result: Any? = if (!isNullable) {
            SerializerCaches.nonNullParametrized.get(rootClass, typeArgs)
        } else {
            SerializerCaches.nullableParametrized.get(rootClass, typeArgs)
        }
        (if (result is FailureResult) null else result) as Serializer?
    } else {
        null
    }
    if (cached != null) return cached

    val serializer: Serializer? = if (typeArgs.isEmpty()) {
        SharedSupport.serializerOrNull(rootClass)
            ?: module.contextual(rootClass, emptyList())
            ?: if (isInterfaceType(rootClass)) InterfaceSerializer(rootClass) else null
    } else {
        // If any argument serializer cannot be resolved the whole lookup returns null;
        // failOnMissing is passed down to decide that.
        val argumentSerializers = SharedSupport.argumentSerializers(module, typeArgs, failOnMissing) ?: return null
        SharedSupport.parametrizedSerializerOrNull(rootClass, argumentSerializers, ElementTypeLambda(0, typeArgs))
            ?: module.contextual(rootClass, argumentSerializers)
            ?: if (isInterfaceType(rootClass)) InterfaceSerializer(rootClass) else null
    }
    return if (serializer != null) {
        // Cached results come from the nullability-specific cache, so only freshly built
        // serializers are wrapped here.
        if (isNullable) SerializerExtensions.nullable(serializer) else serializer
    } else {
        null
    }
}

fun throwIfError(value: Any?) {
    // Anything other than a FailureResult, null included, passes silently.
    if (value is FailureResult) {
        throw value.exception
    }
}

fun compareUnsignedInts(a: Int, b: Int): Int {
    // Flipping the sign bit maps unsigned order onto signed order, e.g. -1 (the largest unsigned
    // value) becomes Int.MAX_VALUE and 1 becomes Int.MIN_VALUE + 1, so -1 compares greater than 1.
    return (a xor Int.MIN_VALUE).compareTo(b xor Int.MIN_VALUE)
}

fun unsignedLongToDouble(value: Long): Double {
    // The upper 53 bits convert to Double exactly and are scaled back by 2048, then the low 11
    // bits are added, so the bit pattern is read as unsigned; -1L gives about
    // 1.8446744073709552E19.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

fun unsignedLongToString(radix: Int, value: Long): String {
    // Non-negative values need no unsigned handling.
    if (value >= 0) return value.toString(radix)

    // For a negative value, halving with ushr 1, dividing by radix and doubling gives a quotient
    // at most one short, so the remainder lies in 0 until 2 * radix; radix 10 and -1L give
    // quotient 1844674407370955160 and remainder 15, corrected to 1844674407370955161 and 5.
    val halfShifted = (value.ushr(1)).div(radix.toLong())
    val quotient = halfShifted shl 1
    val remainder = value - (quotient * radix)

    val adjustedQuotient: Long
    val adjustedRemainder: Long
    if (remainder >= radix) {
        adjustedQuotient = quotient + 1L
        adjustedRemainder = remainder - radix
    } else {
        adjustedQuotient = quotient
        adjustedRemainder = remainder
    }

    return adjustedQuotient.toString(radix) + adjustedRemainder.toString(radix)
}

/**
 * In each three-bit group starting at bit 0 the lowest bit is kept, the middle bit becomes middle
 * or high, and the high bit becomes middle and high; e.g. 4 (0b100) becomes 2 (0b010) and 6 stays
 * 6.
 */
fun interleaveBits(value: Int): Int {
    val middle = 0x12492492 and value
    val high = 0x24924924 and value
    return (value and 0xc9249249.toInt()) or ((high shr 1) or middle) or ((middle shl 1) and high)
}

fun decodeZigZagLong(at: Long): Long {
    // Long form of the zig-zag decoding above, e.g. 5 gives 2 xor -1 = -3.
    return (at ushr 1) xor -(at and 1L)
}

/**
 * The field is found through findDeclaredField, so superclasses are searched and a missing name
 * throws ReflectionException. The last argument is the array class of type, taken from a
 * zero-length array.
 */
fun createFieldReference(
    instance: Any,
    type: Class<*>,
    fieldName: String
): FieldReference {
    val field = instance.findDeclaredField(fieldName)
    return FieldReference(
        false,
        instance,
        field,
        java.lang.reflect.Array.newInstance(type, 0).javaClass
    )
}

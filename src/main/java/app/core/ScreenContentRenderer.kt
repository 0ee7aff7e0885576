/*
 * Renders one of eight Compose bodies from a single invoke, chosen by caseId. Cases 0 to 3 fetch a
 * view model from the ViewModelStoreOwner, the back stack entry or a dependency scope and draw a
 * whole screen. Case 4, 5, 6 and the fallback each draw one list row for the index passed as
 * argument. The three untyped fields hold values whose type depends on the case and are cast back
 * inside each branch. Each branch closes its composer groups in nested order, and click handlers
 * stay in remembered slots so they are rebuilt only when the values they capture change.
 */
package app.core

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState
import it.inps.servizi.instantfeedback.viewmodel.FeedbackState

/**
 * Composable content shared by several navigation destinations and list items;
 * [caseId] selects which one is rendered.
 */
class ScreenContentRenderer : ComposableScreen {
    /**
     * Picks the branch in invoke: 0 to 6 each have their own branch, and any other value,
     * negatives included, falls through to the smart TV device row.
     */
    @JvmField
    val caseId: Int
    /**
     * What context holds depends on caseId: an Activity in cases 0 to 2, a no-argument callback in
     * case 3, a Context in case 4, the row click handler in case 5, the list of strings in case 6
     * and a SmartTvLoginScreenUiState in the fallback.
     */
    @JvmField
    val context: Any?
    @JvmField
    val state: Any?
    @JvmField
    val callback: Any?

    constructor(state: LeMiePrenotazioniState, context: Context, callback: SuspendFunction3) {
        // This typed constructor serves only the booking-list row, so caseId is fixed at 4 and the
        // ticket state, context and suspend callback land in the slots that branch casts them
        // from.
        this.caseId = 4
        this.state = state
        this.context = context
        this.callback = callback
    }

    /**
     * Values are stored unchecked; one that does not match what the chosen branch expects fails
     * only as a ClassCastException when invoke casts it. state holds a News (0), a callback (1), a
     * ScreenController (2), the title String (3), the booking state (4), a ValueState with the
     * item list (5) or the row click handler (6); callback holds the Navigator (0 and 2), a
     * callback (1), the message String (3), the suspend ticket handler (4), the dialog ValueState
     * (5 and 6) or the device click handler (fallback).
     */
    constructor(context: Any?, state: Any?, callback: Any?, caseId: Int) {
        this.caseId = caseId
        this.context = context
        this.state = state
        this.callback = callback
    }

    /**
     * receiver is never read. argument is used as the BackStackEntry in case 1 and as the row
     * index from case 4 onward; composerArg must be the Composer, and changedArg is read only by
     * the row branches. Every path returns Unit.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (this.caseId) {
            0 -> {
                // News detail screen. The view model comes from the composition's
                // ViewModelStoreOwner, and the News in state is assigned to it each time this
                // runs, so a reused view model instance still shows the item this renderer was
                // built with; callback is the Navigator passed to the screen.
                val mActivity = context as Activity
                ActivityUiController(mActivity)
                val composer = composerArg as Composer
                composer.startReplaceableGroup(1890788296)
                // A missing owner throws here, so this branch only works below a provider of
                // LocalViewModelStoreOwner.
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ComposeFactories.viewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras pass them on; any other owner gets
                // the empty extras instance.
                val extras = if (owner is DefaultExtrasOwner) owner.defaultExtras() else EmptyExtras.instance
                val loaded = ViewModelLoader.load(NewsViewModel::class.java, owner, null, factory, extras, composer)
                // The two groups close in reverse order of opening, inner 1729797275 before outer
                // 1890788296, so the composer is balanced before the screen call adds its own
                // groups.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val newsViewModel = loaded as NewsViewModel
                newsViewModel.news = this.state as News
                NewsUi.screen(
                    this.callback as Navigator, newsViewModel,
                    newsViewModel.viewState(), composer, 0
                )
                return Unit
            }

            1 -> {
                // Opening hours screen. Unlike case 0, the view model is looked up against the
                // BackStackEntry in argument and built with that entry's own creation extras.
                val mActivity = context as Activity
                ActivityUiController(mActivity)
                val backStackEntry = argument as BackStackEntry
                val composer = composerArg as Composer
                composer.startReplaceableGroup(1890788296)
                val factory = ComposeFactories.viewModelFactory(backStackEntry, composer)
                composer.startReplaceableGroup(1729797275)
                val loaded = ViewModelLoader.load(
                    PuntiInpsOrariViewModel::class.java, backStackEntry, null, factory,
                    backStackEntry.creationExtras(), composer
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val viewModelPuntiInpsOrariViewModel = loaded as PuntiInpsOrariViewModel
                val viewStatePuntiInpsOrariState: PuntiInpsOrariState = viewModelPuntiInpsOrariViewModel.viewState()
                composer.startReplaceGroup(-733041962)
                val viewModelChanged = composer.changedInstance(viewModelPuntiInpsOrariViewModel)
                // The method reference is kept in the composer slot and replaced only when a
                // different view model instance arrives, so the lambda handed to the screen keeps
                // the same identity across recompositions.
                var vaiAgliSportelli: Any? = composer.rememberedValue()
                if (viewModelChanged || vaiAgliSportelli === Composer.Empty) {
                    vaiAgliSportelli = viewModelPuntiInpsOrariViewModel::vaiAgliSportelli
                    composer.updateRememberedValue(vaiAgliSportelli)
                }
                composer.endReplaceGroup()
                val stableFlags = PuntiInpsOrariState.`$stable`
                // state and callback are the two no-argument callbacks passed straight to the
                // screen, while vaiAgliSportelli is handed down to be called with a Context and a
                // String.
                PuntiInpsOrariUi.screen(
                    viewStatePuntiInpsOrariState,
                    this.state as () -> Unit, this.callback as () -> Unit,
                    vaiAgliSportelli as (Context, String) -> Unit, composer, stableFlags
                )
                return Unit
            }
            2 -> {
                // Booking description screen. idPuntoINPS and codiceSede come from the
                // ParametriPrenotazione composition local, and the consumed value must be a
                // ParametriPrenotazione or the cast throws.
                val mActivity = context as Activity
                ActivityUiController(mActivity)
                val composer = composerArg as Composer
                val paramsPrenotazione = composer.consume(PrenotazioneLocals.parametri) as ParametriPrenotazione
                val idPuntoINPS = paramsPrenotazione.idPuntoINPS
                val codiceSede = paramsPrenotazione.codiceSede
                composer.startReplaceGroup(96279188)
                // The entry point found for this composer supplies an assisted factory; wrapping
                // it with the two identifiers means the view model receives them at creation
                // instead of through a property as in case 0.
                val viewModelFactory = EntryPointLookup.fromComposer(composer) as FactoryEntryPoint
                val assistedFactory = viewModelFactory.factoryProvider.get()
                val factory = ViewModelFactory(assistedFactory, idPuntoINPS, codiceSede, 2)
                composer.startReplaceableGroup(1729797275)
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is DefaultExtrasOwner) owner.defaultExtras() else EmptyExtras.instance
                // Lookup goes by Kotlin class here, with extras taken from the owner the same way
                // as in case 0.
                val loaded = ViewModelLoader.loadByKClass(
                    DescrizionePrenotazioneViewModel::class, owner, null, factory, extras, composer
                )
                // The inner replaceable group ends before the replace group 96279188 that opened
                // first, keeping the nesting intact.
                composer.endReplaceableGroup()
                val descrizioneViewModel = loaded as DescrizionePrenotazioneViewModel
                composer.endReplaceGroup()
                val viewStateDescrizionePrenotazioneState: DescrizionePrenotazioneState =
                    descrizioneViewModel.viewState()
                composer.startReplaceGroup(824928377)
                // The ContextAction is rebuilt only when the Activity instance changes; otherwise
                // the stored one is reused.
                val activityChanged = composer.changedInstance(mActivity)
                var contextAction = composer.rememberedValue()
                if (activityChanged || contextAction === Composer.Empty) {
                    contextAction = ContextAction(mActivity, 12)
                    composer.updateRememberedValue(contextAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(824931634)
                val controller = this.state as ScreenController
                // Non-short-circuit or runs every changed call, so each slot records its current
                // value even after an earlier one reported a change; with || a later slot would be
                // skipped and the slots would fall out of step. Example: controller changed, view
                // model and navigator the same, and all three are still compared before the action
                // is rebuilt once.
                val controllerChanged = composer.changedInstance(controller) or
                    composer.changedInstance(descrizioneViewModel)
                val navigator = this.callback as Navigator
                val anyChanged = controllerChanged or composer.changedInstance(navigator)
                var controllerAction = composer.rememberedValue()
                if (anyChanged || controllerAction === Composer.Empty) {
                    controllerAction = ControllerAction(controller, descrizioneViewModel, navigator, 7)
                    composer.updateRememberedValue(controllerAction)
                }
                composer.endReplaceGroup()
                DescrizionePrenotazioneUi.screen(
                    viewStateDescrizionePrenotazioneState,
                    contextAction as () -> Unit, controllerAction as () -> Unit, composer, 0
                )
                return Unit
            }
            3 -> {
                // Feedback screen. The view model is resolved from the owner's store through the
                // dependency scope found in composition, with the owner's default extras, and its
                // state goes through collectState with the value cast to FeedbackState.
                val composer = composerArg as Composer
                composer.startReplaceableGroup(-1614864554)
                val owner = ViewModelOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelStateSupport.defaultExtras(owner)
                val dependencyScope = DependencyScopes.current(composer)
                val loaded = ViewModelResolver.resolve(
                    FeedbackViewModel::class, owner.viewModelStore(), null, extras, dependencyScope, null
                )
                composer.endReplaceableGroup()
                val feedbackViewModel = loaded as FeedbackViewModel
                val viewStateFeedbackState =
                    ViewModelStateSupport.collectState(feedbackViewModel.state, composer).value as FeedbackState
                composer.startReplaceGroup(-1807996936)
                val viewModelChanged = composer.changedInstance(feedbackViewModel)
                // Here state and callback hold the title and message strings, and context is the
                // no-argument callback handed to the screen.
                val mTitle = this.state as String
                val titleChanged = viewModelChanged or composer.changed(mTitle)
                val mMessage = this.callback as String
                val anyChanged = titleChanged or composer.changed(mMessage)
                var onSubmit = composer.rememberedValue()
                // The submit action captures the view model, title and message, so it is rebuilt
                // whenever any of the three changes and reused otherwise.
                if (anyChanged || onSubmit === Composer.Empty) {
                    onSubmit = FeedbackAction(feedbackViewModel, mTitle, mMessage, 7)
                    composer.updateRememberedValue(onSubmit)
                }
                composer.endReplaceGroup()
                FeedbackUi.screen(
                    viewStateFeedbackState, this.context as () -> Unit,
                    onSubmit as (Any?, Any?) -> Unit, composer, 0
                )
                return Unit
            }
            4 -> {
                // Booking row: argument is a position in the listTicket of the state and must lie
                // within that list.
                val index = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip recomposition when the index is unchanged
                val dirty = if ((changed and 0x30) == 0) {
                    // Bits 0x30 carry the index's change status; when the caller left them 0, the
                    // composer compares the index itself and adds 32 for changed or 16 for
                    // unchanged.
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                // Skipping needs dirty masked with 0x91 to equal 0x90: 0x80 set, index unchanged
                // (0x10) and 0x01 clear. Example: changedArg 0x80 with the same index gives dirty
                // 0x90 and the row is skipped if the composer is skipping; changedArg 0 gives
                // 0x10, which never matches, so the row is drawn.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val ticketVO = (this.state as LeMiePrenotazioniState).listTicket.get(index) as TicketVO
                composer.startReplaceGroup(1910437437)
                val ticketChanged = composer.changedInstance(ticketVO)
                val onTicket = this.callback as SuspendFunction3
                val anyChanged = ticketChanged or composer.changed(onTicket)
                var ticketAction = composer.rememberedValue()
                // Rebuilt when the ticket instance or the suspend handler changes; the or-based
                // comparison keeps both slots recorded, as in case 2.
                if (anyChanged || ticketAction === Composer.Empty) {
                    ticketAction = TicketAction(18, ticketVO, onTicket)
                    composer.updateRememberedValue(ticketAction)
                }
                composer.endReplaceGroup()
                // Each ticket card is followed by a spacer call within the same row body.
                TicketUi.card(ticketVO, this.context as Context, ticketAction as (Any?) -> Unit, composer, 0)
                SpacerUi.spacer(
                    composer,
                    androidx.compose.foundation.layout.c.g(
                        Modifier,
                        8
                    )
                )
                return Unit
            }
            5 -> {
                // Dialog list row: the text is the string at index in the list held by the
                // ValueState in state.
                val index = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip recomposition when the index is unchanged
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                // Same skip rule as the booking row: only 0x90 after masking with 0x91, with the
                // composer skipping, ends the row early.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // value must be a List whose element at index is a String, or the casts throw.
                val item = ((this.state as ValueState).value as List<*>).get(index) as String
                val fullWidth = androidx.compose.foundation.layout.c.e(
                    Modifier,
                    1f
                )
                composer.startReplaceGroup(344509754)
                val itemChanged = composer.changed(item)
                val onItemSelected = this.context as (Any?) -> Unit
                val anyChanged = itemChanged or composer.changed(onItemSelected)
                var itemAction = composer.rememberedValue()
                // The action captures the item, the handler from context and the dialog ValueState
                // from callback; only the item and the handler are compared, so the stored action
                // is replaced when either of those two changes.
                if (anyChanged || itemAction === Composer.Empty) {
                    val dialogState = this.callback as ValueState
                    itemAction = ItemClickAction(item, onItemSelected, dialogState)
                    composer.updateRememberedValue(itemAction)
                }
                composer.endReplaceGroup()
                val mAddress = androidx.compose.foundation.a.e(
                    fullWidth,
                    false,
                    null,
                    null,
                    itemAction as () -> Unit,
                    7
                )
                // TextFormat.format receives null as its first argument and the raw item; the
                // result is drawn with listItemStyle from the typography local.
                val itemText = TextFormat.format(null, item)
                composer.startReplaceGroup(-471323331)
                // The typography read sits in its own replace group, opened and closed right
                // around the consume.
                val typography = composer.consume(TypographyLocals.typography) as AppTypography
                composer.endReplaceGroup()
                TextUi.text(itemText, mAddress, 0L, null, null, 0, 0, typography.listItemStyle, composer, 0, 124)
                val dividerWidth = androidx.compose.foundation.layout.c.e(
                    Modifier,
                    1f
                )
                // A divider in AppColors.divider follows each item, built from a new modifier
                // instead of the one passed to the text.
                DividerUi.divider(
                    androidx.compose.foundation.layout.a.l(dividerWidth, 1f, 10),
                    1f, AppColors.divider, composer, 54, 0
                )
                return Unit
            }
            6 -> {
                // Opening-hours row: the string at index in the List held by context becomes a
                // button label; state is the handler and callback the dialog ValueState.
                val index = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip recomposition when the index is unchanged
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val mHorariApertura = (this.context as List<*>).get(index) as String
                val fullWidth = androidx.compose.foundation.layout.c.e(
                    Modifier,
                    1f
                )
                composer.startReplaceGroup(-1176008100)
                val onItemSelected = this.state as (Any?) -> Unit
                // Rebuilt when the handler or the string changes; this case uses the four-argument
                // ItemClickAction form with the handler first, unlike case 5.
                val anyChanged = composer.changed(onItemSelected) or composer.changed(mHorariApertura)
                var itemAction = composer.rememberedValue()
                if (anyChanged || itemAction === Composer.Empty) {
                    val dialogState = this.callback as ValueState
                    itemAction = ItemClickAction(onItemSelected, mHorariApertura, dialogState, 2)
                    composer.updateRememberedValue(itemAction)
                }
                composer.endReplaceGroup()
                // The button content is a composable lambda keyed -722803188 that wraps
                // TextContent for the same string, created through ComposeFactories with the
                // current composer.
                ButtonUi.button(
                    itemAction as () -> Unit, fullWidth, false, null,
                    ComposeFactories.composableLambda(-722803188, TextContent(mHorariApertura, 3), composer),
                    composer, 196656, 28
                )
                return Unit
            }
            else -> {
                // Fallback row for any other caseId: index selects a SmartTvDevice from
                // mDeviceList in the SmartTvLoginScreenUiState held by context, and its name is
                // re-decoded and unescaped before display.
                val index = (argument as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skip recomposition when the index is unchanged
                val dirty = if ((changed and 0x30) == 0) {
                    changed or (if (composer.changed(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val any = (this.context as SmartTvLoginScreenUiState).mDeviceList.get(index) as SmartTvDevice
                var deviceName = any.name
                try {
                    // The name goes to bytes with one charset and back with another; if either
                    // step throws, the catch below leaves deviceName as received.
                    val bytes = deviceName.toByteArray(TextCharsets.encoding)
                    deviceName = String(bytes, TextCharsets.decoding)
                } catch (e: Exception) {
                    // Keep the name as received when it cannot be re-decoded
                }
                val quote = "\""
                // Each replacement runs once, in this order. So "&amp;lt;" ends as "<", while
                // "&amp;quot;" ends as "&quot;" because the quote step runs before the ampersand
                // step.
                val decodedName = deviceName
                    .replace("&quot;", quote)
                    .replace("&amp;", "&")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&#39;", "'")
                    .replace("&nbsp;", " ")
                val paddedModifier = androidx.compose.foundation.layout.a.k(
                    Modifier,
                    20
                )
                composer.startReplaceGroup(-1087436762)
                val onDeviceClick = this.callback as (Any?) -> Unit
                // The action captures the handler from callback and the device instance, and is
                // rebuilt when either changes.
                val anyChanged = composer.changed(onDeviceClick) or composer.changedInstance(any)
                var deviceAction = composer.rememberedValue()
                if (anyChanged || deviceAction === Composer.Empty) {
                    deviceAction = DeviceAction(25, onDeviceClick, any)
                    composer.updateRememberedValue(deviceAction)
                }
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.a.e(
                    paddedModifier,
                    false,
                    null,
                    null,
                    deviceAction as () -> Unit,
                    7
                )
                composer.startReplaceGroup(-471323331)
                val typography = composer.consume(TypographyLocals.typography) as AppTypography
                composer.endReplaceGroup()
                // The unescaped name, not the raw one, is shown with deviceNameStyle from the
                // typography local.
                TextUi.text(
                    decodedName, clickableModifier, 0L, null, null, 0, 0,
                    typography.deviceNameStyle, composer, 0, 124
                )
                return Unit
            }
        }
    }
}

/*
 * Bundles five composable screen bodies behind one four-argument invoke and picks the body by an
 * integer variant fixed at construction. Each instance holds a Context plus three untyped captures
 * whose meaning depends on the variant, and invoke casts them and its own arguments to the types
 * that variant expects. Every body follows the same pattern: obtain state or resolve a view model,
 * remember callbacks in composer slots so they are rebuilt only when their inputs change, then
 * pass state and callbacks to a screen or item function. Composer groups are opened and closed in
 * strict nesting order, and every branch returns UnitResult.value.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.util.Log
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniState
import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.ElencoWebMeetingState
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente

/**
 * Holds a variant selector and three captures that only invoke interprets. Variant 0 reads them as
 * list state, select callback and action callback. Variant 1 reads a route name String, a
 * navigation controller and a StateHolder. Variant 2 reads a ServiziViewModel, a Servizio and a
 * StateHolder. Variant 3 reads a back callback, an optional String flag and a navigation
 * controller. Variant 4 reads a view model owner, a navigation controller and a StateHolder. Any
 * other variant reads ChallengeData, a navigation controller and a StateHolder. A mismatch shows
 * up only at invoke, as a ClassCastException.
 */
class ComposeScreenLambda(
    val variant: Int,
    val context: Context,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : ComposableScreen {

    /**
     * Builds variant 0 and stores the meeting list state, the select callback and the action
     * callback as the first, second and third captures, which is the order invoke reads them in.
     */
    constructor(elencoWebMeetingState: ElencoWebMeetingState?, context: Context, onSelect: SingleArgCallback?, onAction: TwoArgCallback?) :
            this(0, context, elencoWebMeetingState, onSelect, onAction)

    /**
     * Builds variant 2: the Context moves to the primary constructor's second slot, and the view
     * model, Servizio and StateHolder become the three captures in that order.
     */
    constructor(serviziViewModel: ServiziViewModel?, servizio: Servizio?, context: Context, stateHolder: StateHolder?) :
            this(2, context, serviziViewModel, servizio, stateHolder)

    /**
     * p1 is the calling scope, p2 the per-call argument (list index, back stack entry or Boolean),
     * p3 the composer and p4 the incoming change bits. Any argument or capture of the wrong type
     * throws ClassCastException at its cast, before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (this.variant) {
            0 -> {
                p1 as ItemsScope
                // p2 is the list index; it selects the meeting below and also feeds the change
                // check.
                val intValue = (p2 as Number).toInt()
                val composer = p3 as UiComposer
                var changed = (p4 as Number).toInt()
                // When the caller supplied neither bit of 0x30, the index's change state is
                // computed here: it is 32 if the composer reports a changed int and 16 otherwise.
                // Bits the caller already set are kept as they are.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as UiComposerImpl).hasChangedInt(intValue)) 32 else 16
                }
                // Skip recomposition when nothing relevant has changed
                if ((changed and 0x91) == 144 && (composer as UiComposerImpl).isSkipping()) {
                    // Worked example: p4 = 128 with an unchanged index gives changed = 128 or 16 =
                    // 144, and 144 and 0x91 = 144, so the item is skipped while the composer is
                    // skipping. A changed index gives 160, and 160 and 0x91 = 128, so the item is
                    // drawn again.
                    composer.skipRemainingGroup()
                } else {
                    // An index outside elencoWebMeeting throws here. The state capture must be
                    // non-null, because the cast is to the non-null type.
                    val webMeeting = (this.firstCapture as ElencoWebMeetingState).elencoWebMeeting[intValue] as WebMeeting
                    // WebMeeting.$stable shifted left by three bits becomes the item's flags
                    // argument; for example, a value of 1 becomes 8.
                    val flags = WebMeeting.`$stable` shl 3
                    val onSelect = this.secondCapture as SingleArgCallback
                    val onAction = this.thirdCapture as TwoArgCallback
                    WebMeetingItems.item(this.context, webMeeting, onSelect, onAction, composer, flags)
                }
                return UnitResult.value
            }
            1 -> {
                // Variant 1 casts p1 and p2 only to check their types. The back stack entry is not
                // used as the owner; the view model comes from the composition's local owner
                // instead.
                p1 as NavGraphScope
                p2 as BackStackEntry
                val composer4 = p3 as UiComposer
                (p4 as Number).toInt()
                // The Context must be an Activity here, or the cast throws.
                val currentActivity = this.context as Activity
                ActivityHolder(currentActivity)
                val currentComposer = composer4 as UiComposerImpl
                // The two replaceable groups opened here bracket the view model lookup. The pair
                // of endGroup calls after resolve closes both, and dropping either call would
                // leave the composer's groups unbalanced.
                currentComposer.beginReplaceableGroup(1890788296)
                val owner = ViewModelOwnerLocal.current(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltFactories.createFactory(owner, currentComposer)
                currentComposer.beginReplaceableGroup(1729797275)
                // Owners that carry default creation extras pass them to the resolver. Any other
                // owner falls back to EmptyExtras.instance.
                val extras = if (owner is CreationExtrasOwner) owner.defaultCreationExtras() else EmptyExtras.instance
                // The resolver receives the view model class, the owner, a null third argument,
                // the factory built for that owner and the chosen extras.
                val resolved = ViewModelResolver.resolve(PrenotazioniViewModel::class.java, owner, null, factory, extras, currentComposer)
                currentComposer.endGroup(false)
                currentComposer.endGroup(false)
                val viewModel = resolved as PrenotazioniViewModel
                val unit = UnitResult.value
                // Remember pattern used throughout: nextRememberedValue reads this slot. A new
                // PrenotazioniLaunchEffect is built and stored only on first composition, when the
                // slot holds the empty marker, or when the view model instance changed. Otherwise
                // the stored one is reused.
                currentComposer.beginReplaceGroup(824950196)
                val iX = currentComposer.hasChanged(viewModel)
                var currentValue = currentComposer.nextRememberedValue()
                val empty = ComposerEmpty.marker
                if (iX || currentValue === empty) {
                    val stateHolder = this.thirdCapture as StateHolder
                    currentValue = PrenotazioniLaunchEffect(viewModel, stateHolder, null)
                    currentComposer.storeRememberedValue(currentValue)
                }
                val launchBlock = currentValue as TwoArgCallback
                currentComposer.endGroup(false)
                // The effect key is the constant UnitResult.value, so the key itself never differs
                // between runs. The block passed is the remembered launch effect bound to the view
                // model and StateHolder.
                CoroutineLauncher.launchEffect(unit, currentComposer, launchBlock)
                // uiState is read straight from the view model on every run of this body; it is
                // not remembered.
                val uiState: LeMiePrenotazioniState = viewModel.uiState
                currentComposer.beginReplaceGroup(824959317)
                // Both ContextActions instances are keyed only on the Context and differ only in
                // the integer passed, 13 or 14.
                val iX2 = currentComposer.hasChanged(this.context)
                var currentValue2 = currentComposer.nextRememberedValue()
                if (iX2 || currentValue2 === empty) {
                    currentValue2 = ContextActions(this.context, 13)
                    currentComposer.storeRememberedValue(currentValue2)
                }
                val firstAction = currentValue2 as NoArgCallback
                currentComposer.endGroup(false)
                currentComposer.beginReplaceGroup(824961049)
                val iX3 = currentComposer.hasChanged(this.context)
                var currentValue3 = currentComposer.nextRememberedValue()
                if (iX3 || currentValue3 === empty) {
                    currentValue3 = ContextActions(this.context, 14)
                    currentComposer.storeRememberedValue(currentValue3)
                }
                val secondAction = currentValue3 as NoArgCallback
                currentComposer.endGroup(false)
                currentComposer.beginReplaceGroup(824963864)
                val iX4 = currentComposer.hasChanged(viewModel)
                var currentValue4 = currentComposer.nextRememberedValue()
                if (iX4 || currentValue4 === empty) {
                    // Remembers a bound reference to the view model's dismissError method, rebuilt
                    // only when the view model changes, and then uses it as a no-argument
                    // callback.
                    currentValue4 = ActionTask3(0, viewModel, PrenotazioniViewModel::class.java, "dismissError", "dismissError()V", 0, 7)
                    currentComposer.storeRememberedValue(currentValue4)
                }
                val dismissReference = currentValue4 as FunctionRef
                currentComposer.endGroup(false)
                val onDismissError = dismissReference as NoArgCallback
                // The first capture must be a non-null String. Only the exact value
                // LeMiePrenotazioni yields true; any other route name gives false.
                val equals = (this.firstCapture as String) == "LeMiePrenotazioni"
                currentComposer.beginReplaceGroup(824968545)
                val iX5 = currentComposer.hasChanged(viewModel)
                var currentValue5 = currentComposer.nextRememberedValue()
                if (iX5 || currentValue5 === empty) {
                    // Works like the dismissError reference, but binds updateIsAuthenticated,
                    // which takes a Boolean and a Context, and exposes it as a two-argument
                    // callback for login success.
                    currentValue5 = DualArgActionTask(2, viewModel, PrenotazioniViewModel::class.java, "updateIsAuthenticated", "updateIsAuthenticated(ZLandroid/content/Context;)V", 0, 9)
                    currentComposer.storeRememberedValue(currentValue5)
                }
                val authReference = currentValue5 as FunctionRef
                currentComposer.endGroup(false)
                val onLoginSuccess = authReference as TwoArgCallback
                currentComposer.beginReplaceGroup(824971543)
                val viewModelChanged = currentComposer.hasChanged(viewModel)
                val navController = this.secondCapture as NavigationController
                // The non-short-circuit or evaluates both hasChanged calls on every pass, so the
                // navigation controller is still checked when the view model has already changed.
                val iX6 = viewModelChanged or currentComposer.hasChanged(navController)
                var currentValue6 = currentComposer.nextRememberedValue()
                if (iX6 || currentValue6 === empty) {
                    currentValue6 = PrenotazioniNavigation(0, viewModel, navController)
                    currentComposer.storeRememberedValue(currentValue6)
                }
                val navigateTo = currentValue6 as ThreeArgCallback
                currentComposer.endGroup(false)
                // Passes uiState, both context actions, the dismiss and login references, the
                // route flag and the navigation callback to prenotazioniSede, with 0 as its change
                // bits.
                CoroutineLauncher.prenotazioniSede(uiState, firstAction, secondAction, onDismissError, equals, onLoginSuccess, navigateTo, currentComposer, 0)
                return unit
            }
            2 -> {
                // Variant 2 renders one reorderable service row. p2 is cast to Boolean only to
                // check its type and is not used otherwise.
                val reorderableItemScope = p1 as ReorderItemScope
                p2 as Boolean
                val composer5 = p3 as UiComposer
                var changed = (p4 as Number).toInt()
                // If the caller left both bits of 6 unset, the scope's change state is computed
                // here: 4 when the composer reports a different scope instance, and 2 when it is
                // the same.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer5 as UiComposerImpl).hasChangedInstance(reorderableItemScope)) 4 else 2
                }
                // Worked example: p4 = 128 with the same scope gives 130, and 130 and 0x83 = 130,
                // so the whole row is skipped while the composer is skipping. A new scope gives
                // 132, and 132 and 0x83 = 128, so the row is rebuilt.
                if ((changed and 0x83) == 130 && (composer5 as UiComposerImpl).isSkipping()) {
                    composer5.skipRemainingGroup()
                } else {
                    val modifierRoot = ModifierRoot.instance
                    val columnModifier = androidx.compose.foundation.layout.c.e(modifierRoot, 1.0f)
                    val verticalArrangement = Arrangements.top
                    val horizontalAlignment = Alignments.startHorizontal
                    // The same vertical arrangement and horizontal alignment are reused later for
                    // the title column's policy.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer5, 0)
                    val currentComposer = composer5 as UiComposerImpl
                    // Outer column node
                    val columnHash = currentComposer.compoundHash
                    val columnLocals = currentComposer.currentLocalsMap()
                    val columnMaterialized = CoroutineLauncher.materializeModifier(composer5, columnModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    // Opens the outer column node. A new node is created through nodeFactory while
                    // the composer is inserting, and otherwise the existing node is reused. The
                    // node stays open until the last endGroup(true) at the end of this branch.
                    currentComposer.beginReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(nodeFactory)
                    } else {
                        currentComposer.reuseNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    // The measure policy, locals, key hash and modifier are applied to the node in
                    // this order. The row and title nodes below repeat the same order.
                    NodeUpdater.update(columnPolicy, composer5, setMeasurePolicy)
                    val setLocals = UiNodeSetters.setLocals
                    NodeUpdater.update(columnLocals, composer5, setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written on first insertion. After that it is written only
                    // when the remembered value differs from the current compound hash, so an
                    // unchanged position causes no update.
                    if (currentComposer.inserting || currentComposer.nextRememberedValue() != columnHash) {
                        CompositeKeyHelper.updateKeyHash(columnHash, currentComposer, columnHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.update(columnMaterialized, composer5, setModifier)
                    // Row holding action button, title and drag handle
                    val rowModifier = androidx.compose.foundation.layout.c.e(modifierRoot, 1.0f)
                    val startPadding = 2f
                    val endPadding = startPadding
                    val paddedRow = androidx.compose.foundation.layout.a.o(rowModifier, startPadding, 0.0f, endPadding, 0.0f, 10)
                    val verticalAlignment = Alignments.centerVertical
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer5, 54)
                    val rowHash = currentComposer.compoundHash
                    val rowLocals = currentComposer.currentLocalsMap()
                    val rowMaterialized = CoroutineLauncher.materializeModifier(composer5, paddedRow)
                    // Opens the row node inside the column, with the same create-or-reuse choice
                    // as the outer node.
                    currentComposer.beginReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(nodeFactory)
                    } else {
                        currentComposer.reuseNode()
                    }
                    NodeUpdater.update(rowPolicy, composer5, setMeasurePolicy)
                    NodeUpdater.update(rowLocals, composer5, setLocals)
                    if (currentComposer.inserting || currentComposer.nextRememberedValue() != rowHash) {
                        CompositeKeyHelper.updateKeyHash(rowHash, currentComposer, rowHash, setKeyHash)
                    }
                    NodeUpdater.update(rowMaterialized, composer5, setModifier)
                    val rowScope = RowScopeObject.instance
                    // ServizioAction is remembered against both the view model and the Servizio,
                    // so a different service arriving in this row rebuilds its click action.
                    currentComposer.beginReplaceGroup(-870942549)
                    val serviziViewModel = this.firstCapture as ServiziViewModel
                    val viewModelChanged = currentComposer.hasChanged(serviziViewModel)
                    val servizio = this.secondCapture as Servizio
                    val iX = viewModelChanged or currentComposer.hasChanged(servizio)
                    var currentValue = currentComposer.nextRememberedValue()
                    val empty = ComposerEmpty.marker
                    if (iX || currentValue === empty) {
                        currentValue = ServizioAction(serviziViewModel, servizio, 0)
                        currentComposer.storeRememberedValue(currentValue)
                    }
                    val onAction = currentValue as NoArgCallback
                    currentComposer.endGroup(false)
                    // The first icon button fires the remembered ServizioAction and receives a
                    // null modifier.
                    IconButtons.iconButton(onAction, null, false, null, IconContents.actionIcon, composer5, 196608, 30)
                    // Title column
                    val textModifier = rowScope.weight(androidx.compose.foundation.layout.a.k(modifierRoot, 16f), 1.0f)
                    val textPolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer5, 0)
                    val textHash = currentComposer.compoundHash
                    val textLocals = currentComposer.currentLocalsMap()
                    val textMaterialized = CoroutineLauncher.materializeModifier(composer5, textModifier)
                    // Opens the title column node inside the row. Its modifier carries the
                    // row-scope weight of 1.0f applied above.
                    currentComposer.beginReusableNode()
                    if (currentComposer.inserting) {
                        currentComposer.createNode(nodeFactory)
                    } else {
                        currentComposer.reuseNode()
                    }
                    NodeUpdater.update(textPolicy, composer5, setMeasurePolicy)
                    NodeUpdater.update(textLocals, composer5, setLocals)
                    if (currentComposer.inserting || currentComposer.nextRememberedValue() != textHash) {
                        CompositeKeyHelper.updateKeyHash(textHash, currentComposer, textHash, setKeyHash)
                    }
                    NodeUpdater.update(textMaterialized, composer5, setModifier)
                    val textColor = AppColors.textColor
                    val textStyle = Typographies.instance.bodyStyle
                    // The title is the service's nome wrapped by TextBuilders.annotated, drawn
                    // with the app text colour and the body style.
                    TextComposables.text(TextBuilders.annotated(null, servizio.nome), null, textColor, null, null, 0, 2, textStyle, composer5, 1572864, 58)
                    // Closes the title column node. Node groups close with true, while the
                    // remembered-value groups close with false.
                    currentComposer.endGroup(true)
                    currentComposer.beginReplaceGroup(-870897732)
                    val contextChanged = currentComposer.hasChanged(this.context)
                    val stateHolder = this.thirdCapture as StateHolder
                    val iX2 = contextChanged or currentComposer.hasChangedInstance(stateHolder)
                    var currentValue2 = currentComposer.nextRememberedValue()
                    // ContextStateAction is rebuilt when the Context changes or a different
                    // StateHolder instance arrives. It then becomes the handle's onDragStopped
                    // callback.
                    if (iX2 || currentValue2 === empty) {
                        currentValue2 = ContextStateAction(10, this.context, stateHolder)
                        currentComposer.storeRememberedValue(currentValue2)
                    }
                    val onDragStopped = currentValue2 as NoArgCallback
                    currentComposer.endGroup(false)
                    // A new DragCallback is created on every pass, unlike the remembered callbacks
                    // around it.
                    val dragCallback = DragCallback(6)
                    val handleModifier = CoroutineLauncher.composedModifier(modifierRoot, DragHandleElement(9, reorderableItemScope, onDragStopped, dragCallback))
                    currentComposer.beginReplaceGroup(-870876649)
                    var currentValue3 = currentComposer.nextRememberedValue()
                    // There is no change check here: NoOpActions.instance is stored once on first
                    // composition and then reused as the handle's click callback.
                    if (currentValue3 === empty) {
                        currentValue3 = NoOpActions.instance
                        currentComposer.storeRememberedValue(currentValue3)
                    }
                    val onHandleClick = currentValue3 as NoArgCallback
                    currentComposer.endGroup(false)
                    // The drag icon button carries handleModifier, which is built from the item
                    // scope and both drag callbacks.
                    IconButtons.iconButton(onHandleClick, handleModifier, false, null, IconContents.dragIcon, composer5, 196614, 28)
                    // Closes the row node; the next call closes the outer column, in reverse order
                    // of opening.
                    currentComposer.endGroup(true)
                    currentComposer.endGroup(true)
                }
                return UnitResult.value
            }
            3 -> {
                // Unlike variants 1 and 4 and the default branch, this variant resolves the view
                // model with the back stack entry itself as owner and uses its default creation
                // extras. No composition-local lookup or null check is needed.
                p1 as NavGraphScope
                val navBackStackEntry2 = p2 as BackStackEntry
                val composer6 = p3 as UiComposer
                (p4 as Number).toInt()
                val activity = this.context as Activity
                ActivityHolder(activity)
                val currentComposer = composer6 as UiComposerImpl
                currentComposer.beginReplaceableGroup(1890788296)
                val factory = HiltFactories.createFactory(navBackStackEntry2, currentComposer)
                currentComposer.beginReplaceableGroup(1729797275)
                val resolved = ViewModelResolver.resolve(ScambioDocumentiViewModel::class.java, navBackStackEntry2, null, factory, navBackStackEntry2.defaultCreationExtras(), currentComposer)
                currentComposer.endGroup(false)
                currentComposer.endGroup(false)
                val viewModel6 = resolved as ScambioDocumentiViewModel
                // The collected state's current value must be a ScambioDocumentiState, or the cast
                // throws.
                val stepState = ContentStateOf.collectState(viewModel6.uiState, currentComposer).value as ScambioDocumentiState
                currentComposer.beginReplaceGroup(409373515)
                val onBackCallback = this.firstCapture as NoArgCallback
                // The CallbackAdapter wrapping the captured back callback is rebuilt only when
                // hasChangedInstance reports a different callback object.
                val iX7 = currentComposer.hasChangedInstance(onBackCallback)
                var currentValue7 = currentComposer.nextRememberedValue()
                val empty = ComposerEmpty.marker
                if (iX7 || currentValue7 === empty) {
                    currentValue7 = CallbackAdapter(onBackCallback, 17)
                    currentComposer.storeRememberedValue(currentValue7)
                }
                val onBack = currentValue7 as NoArgCallback
                currentComposer.endGroup(false)
                currentComposer.beginReplaceGroup(409376779)
                val iX8 = currentComposer.hasChanged(viewModel6)
                var currentValue8 = currentComposer.nextRememberedValue()
                if (iX8 || currentValue8 === empty) {
                    // DocumentiThreeArgAction and DocumentiTwoArgAction are each built twice, with
                    // selector 0 and with selector 1. All four are keyed on the view model alone.
                    currentValue8 = DocumentiThreeArgAction(viewModel6, 0)
                    currentComposer.storeRememberedValue(currentValue8)
                }
                val firstThreeArg = currentValue8 as ThreeArgCallback
                currentComposer.endGroup(false)
                currentComposer.beginReplaceGroup(409382789)
                val iX9 = currentComposer.hasChanged(viewModel6)
                var currentValue9 = currentComposer.nextRememberedValue()
                if (iX9 || currentValue9 === empty) {
                    currentValue9 = DocumentiTwoArgAction(viewModel6, 0)
                    currentComposer.storeRememberedValue(currentValue9)
                }
                val firstTwoArg = currentValue9 as TwoArgCallback
                currentComposer.endGroup(false)
                currentComposer.beginReplaceGroup(409387819)
                val iX10 = currentComposer.hasChanged(viewModel6)
                var currentValue10 = currentComposer.nextRememberedValue()
                if (iX10 || currentValue10 === empty) {
                    currentValue10 = DocumentiTwoArgAction(viewModel6, 1)
                    currentComposer.storeRememberedValue(currentValue10)
                }
                val secondTwoArg = currentValue10 as TwoArgCallback
                currentComposer.endGroup(false)
                currentComposer.beginReplaceGroup(409392997)
                val iX11 = currentComposer.hasChanged(viewModel6)
                var currentValue11 = currentComposer.nextRememberedValue()
                if (iX11 || currentValue11 === empty) {
                    currentValue11 = DocumentiThreeArgAction(viewModel6, 1)
                    currentComposer.storeRememberedValue(currentValue11)
                }
                val secondThreeArg = currentValue11 as ThreeArgCallback
                currentComposer.endGroup(false)
                // parseBoolean gives true only for the text true, in any letter case. A null
                // capture or any other text gives false.
                val isPostSession = java.lang.Boolean.parseBoolean(this.secondCapture as String?)
                // Logs the parsed flag under the ScambioDocumenti tag on every run of this body.
                Log.d("ScambioDocumenti", "isPostSessione: $isPostSession")
                currentComposer.beginReplaceGroup(409403840)
                val navController = this.thirdCapture as NavigationController
                // Both the controller and the view model are checked on every pass, and either
                // change rebuilds the navigation action.
                val iX12 = currentComposer.hasChanged(navController) or currentComposer.hasChanged(viewModel6)
                var currentValue12 = currentComposer.nextRememberedValue()
                if (iX12 || currentValue12 === empty) {
                    currentValue12 = NavigationViewModelAction(19, navController, viewModel6)
                    currentComposer.storeRememberedValue(currentValue12)
                }
                val onNavigate = currentValue12 as NoArgCallback
                currentComposer.endGroup(false)
                ScambioDocumentiScreens.screen(stepState, onBack, firstThreeArg, firstTwoArg, secondTwoArg, secondThreeArg, isPostSession, onNavigate, currentComposer, 0)
                return UnitResult.value
            }
            4 -> {
                // Variant 4 takes the view model owner from the first capture rather than from the
                // composition. The choice of extras is the same as in variant 1.
                p1 as NavGraphScope
                p2 as BackStackEntry
                val composer7 = p3 as UiComposer
                (p4 as Number).toInt()
                val context2 = this.context as Activity
                ActivityHolder(context2)
                val currentComposer14 = composer7 as UiComposerImpl
                currentComposer14.beginReplaceableGroup(1890788296)
                // A first capture that is not a ViewModelOwner throws here.
                val owner = this.firstCapture as ViewModelOwner
                val factory = HiltFactories.createFactory(owner, currentComposer14)
                currentComposer14.beginReplaceableGroup(1729797275)
                val extras = if (owner is CreationExtrasOwner) owner.defaultCreationExtras() else EmptyExtras.instance
                val resolved = ViewModelResolver.resolve(SirioViewModel::class.java, owner, null, factory, extras, currentComposer14)
                currentComposer14.endGroup(false)
                currentComposer14.endGroup(false)
                val viewModel7 = resolved as SirioViewModel
                currentComposer14.beginReplaceGroup(-417226432)
                val navController = this.secondCapture as NavigationController
                val iX13 = currentComposer14.hasChanged(navController)
                var currentValue13 = currentComposer14.nextRememberedValue()
                val empty = ComposerEmpty.marker
                if (iX13 || currentValue13 === empty) {
                    currentValue13 = NavigateAction(navController, 1)
                    currentComposer14.storeRememberedValue(currentValue13)
                }
                val onBack = currentValue13 as NoArgCallback
                // The Boolean result gates the rebuild of NavigationStateAction the same way
                // hasChanged does above, with the navigation controller as input. The single
                // endGroup below balances the beginReplaceGroup opened before the first callback.
                val iX14 = ComposerGroups.restartGroupChanged(currentComposer14, false, -417222746, navController)
                var currentValue14 = currentComposer14.nextRememberedValue()
                if (iX14 || currentValue14 === empty) {
                    val stateHolder = this.thirdCapture as StateHolder
                    currentValue14 = NavigationStateAction(25, navController, stateHolder)
                    currentComposer14.storeRememberedValue(currentValue14)
                }
                val onNext = currentValue14 as TwoArgCallback
                currentComposer14.endGroup(false)
                // SirioHelpers.content receives the view model, the back action and the
                // two-argument next-step callback, with 0 as change bits.
                SirioHelpers.content(viewModel7, onBack, onNext, currentComposer14, 0)
                return UnitResult.value
            }

            else -> {
                // Handles every variant other than 0 to 4, for example 5 or -1, and resolves
                // DettaglioRichiestaViewModel the same way variant 1 resolves its view model.
                p1 as NavGraphScope
                p2 as BackStackEntry
                val composer8 = p3 as UiComposer
                (p4 as Number).toInt()
                val context3 = this.context as Activity
                ActivityHolder(context3)
                val currentComposer = composer8 as UiComposerImpl
                currentComposer.beginReplaceableGroup(1890788296)
                val owner = ViewModelOwnerLocal.current(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltFactories.createFactory(owner, currentComposer)
                currentComposer.beginReplaceableGroup(1729797275)
                val extras = if (owner is CreationExtrasOwner) owner.defaultCreationExtras() else EmptyExtras.instance
                val resolved = ViewModelResolver.resolve(DettaglioRichiestaViewModel::class.java, owner, null, factory, extras, currentComposer)
                currentComposer.endGroup(false)
                currentComposer.endGroup(false)
                val viewModel8 = resolved as DettaglioRichiestaViewModel

                // Data received from the parent screen
                val result = this.firstCapture as ChallengeData
                // result.value may be null, which leaves datiUtente null and stores the empty
                // fallback in dataNascita. A non-null value of another type throws.
                val datiUtente = result.value as DatiUtente?
                viewModel8.dataNascita = datiUtente?.dataNascita ?: ""
                // Both view model fields are rewritten on every run of this body, before the
                // screen is composed, so they follow the latest captured data.
                viewModel8.datiUtente = result.value as DatiUtente?
                val isLoggedIn = StateValues.booleanValue(this.thirdCapture as StateHolder)
                currentComposer.beginReplaceGroup(-417180992)
                val navController = this.secondCapture as NavigationController
                val iX = currentComposer.hasChanged(navController)
                var currentValue = currentComposer.nextRememberedValue()
                val empty = ComposerEmpty.marker
                if (iX || currentValue === empty) {
                    currentValue = NavigateAction(navController, 2)
                    currentComposer.storeRememberedValue(currentValue)
                }
                val firstAction = currentValue as NoArgCallback
                // Each of the four callbacks from here on is rebuilt only when the navigation
                // controller changes. They differ only in the selector values passed to their
                // constructors.
                val iX2 = ComposerGroups.restartGroupChanged(currentComposer, false, -417177315, navController)
                var currentValue2 = currentComposer.nextRememberedValue()
                if (iX2 || currentValue2 === empty) {
                    currentValue2 = NavigationPairAction(navController, 8, 0.toByte())
                    currentComposer.storeRememberedValue(currentValue2)
                }
                val pairAction = currentValue2 as TwoArgCallback
                val iX3 = ComposerGroups.restartGroupChanged(currentComposer, false, -417167905, navController)
                var currentValue3 = currentComposer.nextRememberedValue()
                if (iX3 || currentValue3 === empty) {
                    currentValue3 = NavigateAction(navController, 3)
                    currentComposer.storeRememberedValue(currentValue3)
                }
                val secondAction = currentValue3 as NoArgCallback
                val iX4 = ComposerGroups.restartGroupChanged(currentComposer, false, -417161856, navController)
                var currentValue4 = currentComposer.nextRememberedValue()
                if (iX4 || currentValue4 === empty) {
                    currentValue4 = NavigateAction(navController, 4)
                    currentComposer.storeRememberedValue(currentValue4)
                }
                val thirdAction = currentValue4 as NoArgCallback
                val iX5 = ComposerGroups.restartGroupChanged(currentComposer, false, -417158477, navController)
                var currentValue5 = currentComposer.nextRememberedValue()
                if (iX5 || currentValue5 === empty) {
                    currentValue5 = NavigateAction(navController, 5)
                    currentComposer.storeRememberedValue(currentValue5)
                }
                val fourthAction = currentValue5 as NoArgCallback
                // Closes the group opened before the first NavigateAction, once all five callbacks
                // are remembered.
                currentComposer.endGroup(false)
                // The screen receives the view model, the login flag and the five navigation
                // callbacks, with 0 as its change bits.
                Controller2.screen(
                    viewModel8,
                    isLoggedIn,
                    firstAction,
                    pairAction,
                    secondAction,
                    thirdAction,
                    fourthAction,
                    currentComposer,
                    0
                )
                return UnitResult.value
            }
        }
    }

}

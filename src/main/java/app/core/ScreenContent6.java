/*
 * Supplies the composable bodies for several screens through one two-argument invoke, choosing the
 * body by switchIndex. The eight object fields are untyped slots. Each constructor fills them in
 * its own order, and each case casts them back to the types it expects, so a slot's meaning
 * depends on the index. Cases 0 to 3 and the default case each build a scaffold from a remembered
 * top-bar lambda and a remembered content lambda. Case 1 may also show up to two message dialogs
 * before the scaffold, and case 4 emits a navigation bar with a search field directly into a
 * layout node.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeAttivaState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.RetribuzioneInizialeState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState;
import it.inps.servizi.instantfeedback.viewmodel.FeedbackState;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

public final class ScreenContent6 implements SuspendFunction2 {
    /**
     * Two constructors fix this to 0 or 4; the other two take it from the caller.
     */
    public final int switchIndex;
    /**
     * A slot's type depends on switchIndex. For example, nameState is a Function1 in case 0, a
     * ListState2 in case 2 and a MutableState holding a String in case 4.
     */
    public final Object callback;
    public final Object expandedState;
    public final ActionCallback3 onNavigate;
    public final Object searchQueryState;
    public final Object uiState;
    public final Context context;
    public final Object nameState;
    public final Object visibilityState;

    /**
     * Stores function1 in nameState and suspendFunction2 in callback, and the three MutableState
     * arguments in expandedState, visibilityState and searchQueryState, in that order. Case 3 and
     * the default case read the slots with exactly these types.
     */
    public ScreenContent6(int switchIndex, Context context, Object obj, ActionCallback3 actionCallback3, Function1 function1, SuspendFunction2 suspendFunction2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.switchIndex = switchIndex;
        this.onNavigate = actionCallback3;
        this.uiState = obj;
        this.expandedState = mutableState;
        this.visibilityState = mutableState2;
        this.nameState = function1;
        this.callback = suspendFunction2;
        this.context = context;
        this.searchQueryState = mutableState3;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer).C()) {
                    // Case 0 wraps onNavigate and the ActionCallback3 held in uiState in
                    // DualActionContent for the top bar. The body gets the state object from
                    // visibilityState, the context, the nameState function, the ComposableLambda2
                    // from searchQueryState, the ActionCallback3 from expandedState and the
                    // callback function.
                    ActionCallback3 actionCallback3 = (ActionCallback3) this.onNavigate;
                    ActionCallback3 actionCallback32 = (ActionCallback3) this.uiState;
                    ActionCallback3 actionCallback33 = (ActionCallback3) this.expandedState;
                    Function1 function1 = (Function1) this.callback;
                    DettaglioSedeAttivaState dettaglioSedeAttivaState = (DettaglioSedeAttivaState) this.visibilityState;
                    Context context = this.context;
                    Function1 function12 = (Function1) this.nameState;
                    ComposableLambda2 composableLambda2 = (ComposableLambda2) this.searchQueryState;
                    // Both slot lambdas go through rememberLambda with a fixed integer key and the
                    // composer, so the same key is used on every pass.
                    ChipBase.scaffold(null, ComposableLambdas.rememberLambda(682898200, new DualActionContent(actionCallback3, actionCallback32, 3), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-1513449309, new ComposeLambda(dettaglioSedeAttivaState, context, function12, composableLambda2, actionCallback33, function1), composer), composer, 805306416, 509);
                } else {
                    ((ComposerImpl) composer).R();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer2).C()) {
                    final ComposerImpl composerImpl = (ComposerImpl) composer2;
                    // Each X call in this case is closed by a q(false) before the next X at the
                    // same level opens. This also happens when the guarded dialog is not shown, so
                    // the pairing holds on both paths.
                    composerImpl.X(332082266);
                    // expandedState is read as a Boolean. When it is true, a message dialog is
                    // built from the R.string.grazie and R.string.inserimentofeedback_invio_ok
                    // strings.
                    if (((Boolean) ((MutableState) this.expandedState).getValue()).booleanValue()) {
                        String stringResource = AppUiUtils.getStringResource(R.string.grazie, composerImpl);
                        String stringResource2 = AppUiUtils.getStringResource(R.string.inserimentofeedback_invio_ok, composerImpl);
                        final ActionCallback3 actionCallback34 = (ActionCallback3) this.onNavigate;
                        composerImpl.X(332089092);
                        // A new ActionLambda over onNavigate is built and passed to h0 when
                        // f(onNavigate) returns true or N() returns Sentinels.sentinel. Otherwise
                        // the object that N() returned is reused as the dialog's callback.
                        boolean changed = composerImpl.f(actionCallback34);
                        Object remembered = composerImpl.N();
                        CalendarItemStyle calendarItemStyle = Sentinels.sentinel;
                        if (changed || remembered == calendarItemStyle) {
                            remembered = new ActionLambda(actionCallback34, 27);
                            composerImpl.h0(remembered);
                        }
                        composerImpl.q(false);
                        DialogComposables.messageDialog(stringResource, stringResource2, false, null, null, null, null, null, null, (ActionCallback3) remembered, composerImpl, 0, 0, 8188);
                    }
                    composerImpl.q(false);
                    composerImpl.X(332092139);
                    // Here visibilityState holds a Boolean. When it is true, a second dialog shows
                    // the error text from the FeedbackState in uiState. Both dialogs can appear in
                    // the same pass, because their conditions are checked independently.
                    MutableState mutableState = (MutableState) this.visibilityState;
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        String stringResource3 = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                        String errore = ((FeedbackState) this.uiState).getErrore();
                        composerImpl.X(332097478);
                        Object remembered2 = composerImpl.N();
                        CalendarItemStyle calendarItemStyle2 = Sentinels.sentinel;
                        // Unlike the lambda above, this one is guarded only by the sentinel check,
                        // so later passes reuse the first StateDismissLambda instead of rebuilding
                        // it.
                        if (remembered2 == calendarItemStyle2) {
                            remembered2 = new StateDismissLambda(mutableState, 21);
                            composerImpl.h0(remembered2);
                        }
                        composerImpl.q(false);
                        DialogComposables.messageDialog(stringResource3, errore, false, null, null, null, null, null, null, (ActionCallback3) remembered2, composerImpl, 0, 3072, 8188);
                    }
                    composerImpl.q(false);
                    // The scaffold is emitted on every pass that is not skipped, whether or not a
                    // dialog is shown. Its body receives the FeedbackState, onNavigate, the
                    // CoroutineScope2 held in nameState, the context, the suspend callback and
                    // searchQueryState.
                    ChipBase.scaffold(null, ComposableLambdas.rememberLambda(1075511084, new SirioScreenContent((ActionCallback3) this.onNavigate, 10), composerImpl), null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(600512887, new ComposeLambda((FeedbackState) this.uiState, (ActionCallback3) this.onNavigate, (CoroutineScope2) this.nameState, this.context, (SuspendFunction2) this.callback, (MutableState) this.searchQueryState), composerImpl), composerImpl, 805306416, 509);
                } else {
                    ((ComposerImpl) composer2).R();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer3).C()) {
                    ActionCallback3 actionCallback35 = (ActionCallback3) this.onNavigate;
                    // Case 2 reads uiState as a ServiziHomeViewModel, expandedState as an IntPair
                    // and nameState as a ListState2. It hands them to ServiceScreenLambdas for the
                    // body, together with the three MutableState slots, the context and
                    // onNavigate. onNavigate also drives the top bar.
                    ComposableSlot topBarSlot = ComposableLambdas.rememberLambda(-1632756685, new SirioScreenContent(actionCallback35, 25), composer3);
                    ServiziHomeViewModel serviziHomeViewModel = (ServiziHomeViewModel) this.uiState;
                    IntPair intPair = (IntPair) this.expandedState;
                    MutableState mutableState2 = (MutableState) this.searchQueryState;
                    ActionCallback3 actionCallback36 = (ActionCallback3) this.onNavigate;
                    MutableState mutableState3 = (MutableState) this.visibilityState;
                    ListState2 listState2 = (ListState2) this.nameState;
                    Context context2 = this.context;
                    MutableState mutableState4 = (MutableState) this.callback;
                    ChipBase.scaffold(null, topBarSlot, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(2139493566, new ServiceScreenLambdas(serviziHomeViewModel, intPair, mutableState3, listState2, context2, mutableState4, mutableState2, actionCallback36), composer3), composer3, 805306416, 509);
                } else {
                    ((ComposerImpl) composer3).R();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer4).C()) {
                    ActionCallback3 actionCallback37 = (ActionCallback3) this.onNavigate;
                    // Case 3 and the default case pass the same slot set to ServiceScreenLambdas,
                    // with a leading selector of 5 here and 6 in the default case. They differ in
                    // the state type held in uiState and in the top-bar builder.
                    ComposableSlot topBarSlot2 = ComposableLambdas.rememberLambda(201231431, new SirioScreenContent(actionCallback37, 26), composer4);
                    MutableState mutableState5 = (MutableState) this.searchQueryState;
                    ActionCallback3 actionCallback38 = (ActionCallback3) this.onNavigate;
                    RetribuzioneInizialeState retribuzioneInizialeState = (RetribuzioneInizialeState) this.uiState;
                    MutableState mutableState6 = (MutableState) this.expandedState;
                    MutableState mutableState7 = (MutableState) this.visibilityState;
                    Function1 function13 = (Function1) this.nameState;
                    SuspendFunction2 suspendFunction2 = (SuspendFunction2) this.callback;
                    Context context3 = this.context;
                    ChipBase.scaffold(null, topBarSlot2, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-666562276, new ServiceScreenLambdas(5, context3, retribuzioneInizialeState, actionCallback38, function13, suspendFunction2, mutableState6, mutableState7, mutableState5), composer4), composer4, 805306416, 509);
                } else {
                    ((ComposerImpl) composer4).R();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer5).C()) {
                    // Case 4 builds a layout node itself rather than calling scaffold. The measure
                    // policy comes from BoxLayout with top arrangement and start alignment, and
                    // the modifier is c.e(ModifierCompanion.INSTANCE, 1.0f) wrapped in c.s.
                    Modifier2 fillModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    // expandedState switches the bar between two modes. When it is true, the bar
                    // shows the servizi_preferiti_title title, no left item and a confirm item.
                    // When it is false, it shows the navigation_servizi title, a user item and an
                    // info item.
                    final MutableState mutableState8 = (MutableState) this.expandedState;
                    MutableState mutableState9 = (MutableState) this.visibilityState;
                    StateValue stateValue = (MutableState) this.nameState;
                    StateValue stateValue2 = (MutableState) this.callback;
                    MutableState mutableState10 = (MutableState) this.searchQueryState;
                    BoxMeasurePolicy boxMeasurePolicy = BoxLayout.measurePolicy(LayoutArrangement.top, AlignmentCompanion.start, composer5, 0);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer5;
                    // P is captured into i before the node is opened, and the key-hash step below
                    // compares it with the value from N().
                    int i = composerImpl2.P;
                    CombinedMarker locals = composerImpl2.m();
                    Modifier2 materializedModifier = CoroutineLauncher.materialize(composer5, fillModifier);
                    ComposeApplier composeApplier = ThemeTokens.nodeConstructor;
                    composerImpl2.b0();
                    // When O is true, l is called with ThemeTokens.nodeConstructor; otherwise k0
                    // is called. Then the measure policy, the locals from m(), the key hash and
                    // the materialized modifier are applied, in that order.
                    if (composerImpl2.O) {
                        composerImpl2.l(composeApplier);
                    } else {
                        composerImpl2.k0();
                    }
                    ViewFinder.update(boxMeasurePolicy, composer5, ThemeTokens.setMeasurePolicy);
                    ViewFinder.update(locals, composer5, ThemeTokens.setLocals);
                    ComposeSetter composeSetter = ThemeTokens.setKeyHash;
                    // The key hash is written only when O is true or when the value from N()
                    // differs from the captured i, so an unchanged value is not written again.
                    if (composerImpl2.O || !Intrinsics.areEqual(composerImpl2.N(), Integer.valueOf(i))) {
                        StringUtils.updateKeyHash(i, composerImpl2, i, composeSetter);
                    }
                    ViewFinder.update(materializedModifier, composer5, ThemeTokens.setModifier);
                    String stringResource4;
                    if (((Boolean) mutableState8.getValue()).booleanValue()) {
                        composerImpl2.X(704942316);
                        stringResource4 = AppUiUtils.getStringResource(R.string.servizi_preferiti_title, composer5);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.X(705048305);
                        stringResource4 = AppUiUtils.getStringResource(R.string.navigation_servizi, composer5);
                        composerImpl2.q(false);
                    }
                    composerImpl2.X(-669988018);
                    composerImpl2.q(false);
                    // The left item stays null in the first mode. The X call here is closed by the
                    // q(false) after the if-else on both paths.
                    composerImpl2.X(-669950628);
                    SirioAppNavigationItemData sirioAppNavigationItemData = null;
                    if (((Boolean) mutableState8.getValue()).booleanValue()) {
                        sirioAppNavigationItemData = null;
                    } else {
                        ComposeAction userIcon = IconCatalog.userIcon;
                        composerImpl2.X(-669946370);
                        Context context4 = this.context;
                        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.uiState;
                        // The HomeActionTask is rebuilt when h(coroutineScope2), f(onNavigate) or
                        // h(context) returns true, or when N() gives the sentinel. The results are
                        // combined with the non-short-circuit |, so all three calls run on every
                        // pass.
                        boolean changedScope = composerImpl2.h(coroutineScope2);
                        ActionCallback3 actionCallback39 = (ActionCallback3) this.onNavigate;
                        boolean changedAny = changedScope | composerImpl2.f(actionCallback39) | composerImpl2.h(context4);
                        Object remembered3 = composerImpl2.N();
                        CalendarItemStyle calendarItemStyle3 = Sentinels.sentinel;
                        if (changedAny || remembered3 == calendarItemStyle3) {
                            remembered3 = new HomeActionTask(coroutineScope2, actionCallback39, context4, mutableState9);
                            composerImpl2.h0(remembered3);
                        }
                        ActionCallback3 actionCallback310 = (ActionCallback3) remembered3;
                        composerImpl2.q(false);
                        String str = "";
                        // Initials are shown only when visibilityState is true: the first
                        // character of the nameState string followed by the first character of the
                        // callback string, so "Xa" and "Yb" give "XY". If either string is empty
                        // or null, substring or the cast throws, and the catch leaves str empty,
                        // even when the first substring already succeeded.
                        if (((Boolean) mutableState9.getValue()).booleanValue()) {
                            try {
                                String strSubstring = ((String) stateValue.getValue()).substring(0, 1);
                                Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
                                String strSubstring2 = ((String) stateValue2.getValue()).substring(0, 1);
                                Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                                str = strSubstring.concat(strSubstring2);
                            } catch (Exception unused) {
                            }
                        }
                        String stringResource5;
                        // The same flag picks the content description:
                        // R.string.accessibilita_profilo when it is true,
                        // R.string.accessibilita_login when it is false.
                        if (((Boolean) mutableState9.getValue()).booleanValue()) {
                            composerImpl2.X(707489214);
                            stringResource5 = AppUiUtils.getStringResource(R.string.accessibilita_profilo, composer5);
                            composerImpl2.q(false);
                        } else {
                            composerImpl2.X(707609184);
                            stringResource5 = AppUiUtils.getStringResource(R.string.accessibilita_login, composer5);
                            composerImpl2.q(false);
                        }
                        // The user item combines the user icon, the remembered HomeActionTask, the
                        // initials and the chosen description.
                        sirioAppNavigationItemData = new SirioAppNavigationItemData(userIcon, actionCallback310, str, stringResource5, false, 16, null);
                    }
                    composerImpl2.q(false);
                    SirioAppNavigationItemData sirioAppNavigationItemData2;
                    if (((Boolean) mutableState8.getValue()).booleanValue()) {
                        composerImpl2.X(707897236);
                        ComposeAction confirmIcon = IconCatalog.confirmIcon;
                        composerImpl2.X(-669897046);
                        Object remembered4 = composerImpl2.N();
                        CalendarItemStyle calendarItemStyle4 = Sentinels.sentinel;
                        // The confirm item's StateToggleLambda is created once, guarded only by
                        // the sentinel check. It is the only item action here that closes over
                        // expandedState, the state that picks the mode.
                        if (remembered4 == calendarItemStyle4) {
                            remembered4 = new StateToggleLambda(mutableState8, 10);
                            composerImpl2.h0(remembered4);
                        }
                        composerImpl2.q(false);
                        String stringResource6 = AppUiUtils.getStringResource(R.string.accessibilita_conferma, composer5);
                        sirioAppNavigationItemData2 = new SirioAppNavigationItemData(confirmIcon, (ActionCallback3) remembered4, null, stringResource6, false, 20, null);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.X(708288146);
                        ComposeAction infoIcon = IconCatalog.infoIcon;
                        composerImpl2.X(-669884277);
                        Context context5 = this.context;
                        boolean changedContext = composerImpl2.h(context5);
                        Object remembered6 = composerImpl2.N();
                        CalendarItemStyle calendarItemStyle5 = Sentinels.sentinel;
                        // The info item's NavigationAction over the context is rebuilt whenever
                        // h(context) returns true or N() gives the sentinel.
                        if (changedContext || remembered6 == calendarItemStyle5) {
                            remembered6 = new NavigationAction(context5, 18);
                            composerImpl2.h0(remembered6);
                        }
                        composerImpl2.q(false);
                        String stringResource7 = AppUiUtils.getStringResource(R.string.accessibilita_info, composer5);
                        sirioAppNavigationItemData2 = new SirioAppNavigationItemData(infoIcon, (ActionCallback3) remembered6, null, stringResource7, false, 20, null);
                        composerImpl2.q(false);
                    }
                    String stringResource8 = AppUiUtils.getStringResource(R.string.servizi_cerca_servizio_placeholder, composer5);
                    // The search field shows the current String in searchQueryState and writes
                    // back through a StateSetterLambda over the same state, built once under the
                    // sentinel check.
                    String str2 = (String) mutableState10.getValue();
                    composerImpl2.X(-669863534);
                    Object remembered8 = composerImpl2.N();
                    CalendarItemStyle calendarItemStyle6 = Sentinels.sentinel;
                    if (remembered8 == calendarItemStyle6) {
                        remembered8 = new StateSetterLambda(mutableState10, 3);
                        composerImpl2.h0(remembered8);
                    }
                    Function1 function14 = (Function1) remembered8;
                    composerImpl2.q(false);
                    int i2 = SirioAppNavigationItemData.$stable;
                    // The flags argument ORs a fixed constant with the item-data $stable value
                    // shifted left by 3, 6 and 9.
                    AttributeReader.appNavigation(stringResource4, null, sirioAppNavigationItemData, sirioAppNavigationItemData2, str2, stringResource8, function14, false, null, composer5, (i2 << 3) | 1572864 | (i2 << 6) | (i2 << 9), 896);
                    // Unlike the inner pairs, which all use q(false), this call passes true and
                    // comes after the whole bar has been emitted.
                    composerImpl2.q(true);
                } else {
                    ((ComposerImpl) composer5).R();
                }
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerObj;
                // Every switchIndex outside 0 to 4 reaches this branch. It always casts uiState to
                // SimulazioneDisoccupatoState and builds the top bar with BackTopBarContent.
                if ((((Number) changedObj).intValue() & 3) != 2 || !((ComposerImpl) composer6).C()) {
                    ChipBase.scaffold(null, ComposableLambdas.rememberLambda(-853849286, new BackTopBarContent((ActionCallback3) this.onNavigate, 0), composer6), null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(-1718736113, new ServiceScreenLambdas(6, this.context, (SimulazioneDisoccupatoState) this.uiState, (ActionCallback3) this.onNavigate, (Function1) this.nameState, (SuspendFunction2) this.callback, (MutableState) this.expandedState, (MutableState) this.visibilityState, (MutableState) this.searchQueryState), composer6), composer6, 805306416, 509);
                } else {
                    ((ComposerImpl) composer6).R();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes switchIndex to 4 and stores the CoroutineScope2 in uiState. The MutableState arguments
     * fill expandedState, visibilityState, nameState, callback and searchQueryState, which is the
     * layout case 4 reads.
     */
    public ScreenContent6(Context context, CoroutineScope2 coroutineScope2, ActionCallback3 actionCallback3, MutableState mutableState, MutableState extraState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.switchIndex = 4;
        this.context = context;
        this.uiState = coroutineScope2;
        this.onNavigate = actionCallback3;
        this.expandedState = mutableState;
        this.visibilityState = mutableState2;
        this.nameState = mutableState3;
        this.callback = mutableState4;
        this.searchQueryState = mutableState5;
    }

    /**
     * Takes the index as its last argument and lets uiState, expandedState, nameState and callback
     * hold any object, as case 2 needs for its IntPair and ListState2 slots.
     */
    public ScreenContent6(ActionCallback3 actionCallback3, Object obj, Object obj2, MutableState mutableState, Object obj3, Context context, Object obj4, MutableState mutableState2, int i) {
        this.switchIndex = i;
        this.onNavigate = actionCallback3;
        this.uiState = obj;
        this.expandedState = obj2;
        this.visibilityState = mutableState;
        this.nameState = obj3;
        this.context = context;
        this.callback = obj4;
        this.searchQueryState = mutableState2;
    }

    /**
     * Fixes switchIndex to 0 and arranges the slots the way case 0 reads them: the second
     * ActionCallback3 goes in uiState, the third in expandedState, and the second Function1 in
     * callback.
     */
    public ScreenContent6(ActionCallback3 actionCallback3, ActionCallback3 actionCallback32, DettaglioSedeAttivaState dettaglioSedeAttivaState, Context context, Function1 function1, ComposableLambda2 composableLambda2, ActionCallback3 actionCallback33, Function1 function12) {
        this.switchIndex = 0;
        this.onNavigate = actionCallback3;
        this.uiState = actionCallback32;
        this.expandedState = actionCallback33;
        this.visibilityState = dettaglioSedeAttivaState;
        this.nameState = function1;
        this.callback = function12;
        this.context = context;
        this.searchQueryState = composableLambda2;
    }
}

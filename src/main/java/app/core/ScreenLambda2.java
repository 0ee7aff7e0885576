/*
 * Builds the Compose UI for three unrelated screens behind one two-argument lambda object, with
 * the integer `index` choosing which body `invoke` runs. Each of the three constructors fixes
 * `index` and stores its arguments in the shared `Object` fields, which `invoke` casts back to the
 * types that constructor received. Body 0 hands the stored callbacks and state to a chip-style
 * component. Body 1 draws up to three alert dialogs driven by boolean states, then a column with a
 * navigation bar and an embedded view. Body 2 lays out a request form with a topic search field, a
 * text area with a counter, an attach button and one row per attachment. In every body, each
 * opened group or node must be closed before `Unit` is returned.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.home.activity.login.CieActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.AttivazioneWebMeetingState;
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta;
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoState;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

/**
 * Composable lambda shared by three screens; {@code index} selects which body runs.
 */
public final class ScreenLambda2 implements SuspendFunction2 {
    /**
     * Set only by the constructors: 0 by the web-meeting constructor, 1 by the `CieActivity`
     * constructor and 2 by the topic-request constructor. `invoke` switches on it, and any value
     * other than 0 or 1 falls into the default body, which assumes the field layout of the index-2
     * constructor.
     */
    public final int index;

    /**
     * Like `second` through `sixth`, this field holds a different type for each `index` and is
     * cast back in `invoke`; a cast that does not match the constructor that ran throws
     * `ClassCastException`.
     */
    public final Object first;

    /**
     * Read as a `Boolean` in bodies 1 and 2, where it controls a dialog or the validation error
     * shown on the form fields. Body 0 only passes it on to `ComposeLambda0`.
     */
    public final MutableState flagState;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    /**
     * Index 1 layout: `first` is the activity, `flagState`, `second` and `third` are the three
     * dialog flags, `fourth` holds the third dialog's message, `fifth` is a callback and `sixth`
     * is a further state captured by the embedded-view callbacks.
     */
    public ScreenLambda2(CieActivity cieActivity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ComposeCallback composeCallback, MutableState mutableState5) {
        this.index = 1;
        this.first = cieActivity;
        this.flagState = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.fifth = composeCallback;
        this.sixth = mutableState5;
    }

    /**
     * Index 0 layout: `first` and `second` are the two action callbacks, `third` is the
     * web-meeting state, `fourth` is a suspend function, `fifth` is the context and `sixth` is a
     * one-argument function.
     */
    public ScreenLambda2(ActionCallback3 actionCallback3, ActionCallback3 actionCallback32, AttivazioneWebMeetingState attivazioneWebMeetingState, MutableState mutableState, SuspendFunction2 suspendFunction2, Context context, Function1 function1) {
        this.index = 0;
        this.first = actionCallback3;
        this.second = actionCallback32;
        this.third = attivazioneWebMeetingState;
        this.flagState = mutableState;
        this.fourth = suspendFunction2;
        this.fifth = context;
        this.sixth = function1;
    }

    /**
     * Index 2 layout. The first `Function1` goes into `sixth` and the second into `fifth`, out of
     * parameter order. `invoke` uses `sixth` for the search-field callbacks and `fifth` for
     * removing an attachment, so swapping these assignments would cross those wirings.
     */
    public ScreenLambda2(String str, Function1 function1, NuovaRichiestaArgomentoState nuovaRichiestaArgomentoState, MutableState mutableState, MutableState mutableState2, ComposeCallback composeCallback, Function1 function12) {
        this.index = 2;
        this.first = str;
        this.sixth = function1;
        this.second = nuovaRichiestaArgomentoState;
        this.flagState = mutableState;
        this.third = mutableState2;
        this.fourth = composeCallback;
        this.fifth = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every remember block below compares the slot's remembered value with this sentinel to
        // tell an empty slot, which needs a fresh callback, from one that already holds one.
        EmptyMarker empty = Sentinels.sentinel;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports that it may
                // skip, the whole body is skipped and nothing is emitted. The same check opens the
                // other two cases.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ActionCallback3 actionCallback3 = (ActionCallback3) this.first;
                ActionCallback3 actionCallback32 = (ActionCallback3) this.second;
                // Wraps the first and second callbacks in a remembered composable slot that serves
                // as the chip's leading content.
                ComposableSlot composableSlotN = ComposableLambdas.rememberLambda(393397101, new PairedActionLambda(actionCallback3, actionCallback32, 0), composer);
                // `first` is passed again as the last argument, so the same callback reaches both
                // the leading slot and the chip's body lambda.
                ComposeLambda0 composeLambda02 = new ComposeLambda0((AttivazioneWebMeetingState) this.third, this.flagState, (SuspendFunction2) this.fourth, (Context) this.fifth, (Function1) this.sixth, (ActionCallback3) this.first);
                // The nulls and zeros keep the component's defaults. The trailing ints are change
                // and default masks for the component and are passed through unchanged.
                ChipBase.render(null, composableSlotN, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberLambda(513468472, composeLambda02, composer), composer, 805306416, 509);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                // This replace group wraps the first dialog. It is closed by the `endGroup` after
                // the `if`, so the group stack stays balanced whether or not the dialog is shown.
                // The other two dialogs follow the same pattern.
                composerImpl3.startReplaceGroup(-1739261291);
                MutableState mutableState = this.flagState;
                // The state must hold a non-null `Boolean`, because the value is unboxed here. The
                // same applies to the other flags read below.
                boolean showNoCieIdApp = (Boolean) mutableState.getValue();
                CieActivity cieActivity = (CieActivity) this.first;
                if (showNoCieIdApp) {
                    String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl3);
                    String message = AppUiUtils.getStringResource(R.string.cie_no_cieid_app, composerImpl3);
                    String cancel = AppUiUtils.getStringResource(R.string.annulla, composerImpl3);
                    String confirm = AppUiUtils.getStringResource(R.string.ok, composerImpl3);
                    String closeDescription = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.startReplaceGroup(-1739254128);
                    // Each callback is rebuilt only when the activity instance differs from the
                    // previous composition or the slot is still empty. Otherwise the remembered
                    // instance is reused, so the dialog receives a stable lambda across
                    // recompositions.
                    boolean changed = composerImpl3.changedInstance(cieActivity);
                    Object objN = composerImpl3.rememberedValue();
                    if (changed || objN == empty) {
                        // `CieDialogCallback` is built twice with the same activity and flag but
                        // with the tags 0 and 1, which give the dialog two distinct callbacks
                        // taken from one class.
                        objN = new CieDialogCallback(cieActivity, mutableState, 0);
                        composerImpl3.updateRememberedValue(objN);
                    }
                    Function1 function13 = (Function1) objN;
                    composerImpl3.endGroup(false);
                    composerImpl3.startReplaceGroup(-1739235427);
                    boolean changed1 = composerImpl3.changedInstance(cieActivity);
                    Object objN2 = composerImpl3.rememberedValue();
                    if (changed1 || objN2 == empty) {
                        objN2 = new CieDialogCallback(cieActivity, mutableState, 1);
                        composerImpl3.updateRememberedValue(objN2);
                    }
                    Function1 function14 = (Function1) objN2;
                    composerImpl3.endGroup(false);
                    composerImpl3.startReplaceGroup(-1739240515);
                    boolean changed2 = composerImpl3.changedInstance(cieActivity);
                    Object objN3 = composerImpl3.rememberedValue();
                    if (changed2 || objN3 == empty) {
                        objN3 = new CieCancelAction(cieActivity, mutableState, 0);
                        composerImpl3.updateRememberedValue(objN3);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) objN3;
                    composerImpl3.endGroup(false);
                    // The first dialog is the only one that receives both a cancel label and a
                    // second `Function1`, so it offers confirm and cancel.
                    ConfirmDialogKt.showAlert(title, message, false, null, confirm, cancel, closeDescription, function13, function14, actionCallback3, composerImpl3, 0, 0, 252);
                }
                composerImpl3.endGroup(false);
                composerImpl3.startReplaceGroup(-1739220789);
                MutableState mutableState2 = (MutableState) this.second;
                // The second dialog reads its own flag from `second` and shows the no-connection
                // message.
                if ((Boolean) mutableState2.getValue()) {
                    String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl3);
                    String message = AppUiUtils.getStringResource(R.string.msg_connessione_assente, composerImpl3);
                    String confirm = AppUiUtils.getStringResource(R.string.ok, composerImpl3);
                    String closeDescription = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.startReplaceGroup(-1739213287);
                    boolean changed = composerImpl3.changedInstance(cieActivity);
                    Object objN4 = composerImpl3.rememberedValue();
                    if (changed || objN4 == empty) {
                        objN4 = new CieDialogCallback(cieActivity, mutableState2, 2);
                        composerImpl3.updateRememberedValue(objN4);
                    }
                    Function1 function15 = (Function1) objN4;
                    composerImpl3.endGroup(false);
                    composerImpl3.startReplaceGroup(-1739208327);
                    boolean changed1 = composerImpl3.changedInstance(cieActivity);
                    Object objN5 = composerImpl3.rememberedValue();
                    if (changed1 || objN5 == empty) {
                        objN5 = new CieCancelAction(cieActivity, mutableState2, 1);
                        composerImpl3.updateRememberedValue(objN5);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) objN5;
                    composerImpl3.endGroup(false);
                    // A null cancel label and a null second `Function1` give this dialog a single
                    // confirm action. Its close action is a `CieCancelAction` tagged 1 that
                    // captures this dialog's flag.
                    ConfirmDialogKt.showAlert(title, message, false, null, confirm, null, closeDescription, function15, null, actionCallback3, composerImpl3, 0, 0, 4860);
                }
                composerImpl3.endGroup(false);
                composerImpl3.startReplaceGroup(-1739196433);
                ReadableState mutableState3 = (MutableState) this.third;
                if ((Boolean) mutableState3.getValue()) {
                    String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl3);
                    // Unlike the first two dialogs, this message is not a resource: it is read
                    // from the state in `fourth`, which must hold a `String` whenever the flag in
                    // `third` is true.
                    ReadableState messageState = (MutableState) this.fourth;
                    String message = (String) messageState.getValue();
                    String confirm = AppUiUtils.getStringResource(R.string.ok, composerImpl3);
                    String closeDescription = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composerImpl3);
                    composerImpl3.startReplaceGroup(-1739190398);
                    boolean changed = composerImpl3.changedInstance(cieActivity);
                    Object objN6 = composerImpl3.rememberedValue();
                    if (changed || objN6 == empty) {
                        // Both callbacks for the third dialog capture the flag state and the
                        // message state together, and they are keyed only on the activity
                        // instance.
                        objN6 = new LambdaDispatcher(cieActivity, mutableState3, messageState, 4);
                        composerImpl3.updateRememberedValue(objN6);
                    }
                    Function1 function16 = (Function1) objN6;
                    composerImpl3.endGroup(false);
                    composerImpl3.startReplaceGroup(-1739184126);
                    boolean changed1 = composerImpl3.changedInstance(cieActivity);
                    Object objN7 = composerImpl3.rememberedValue();
                    if (changed1 || objN7 == empty) {
                        objN7 = new DeferredAction(cieActivity, mutableState3, messageState, 0);
                        composerImpl3.updateRememberedValue(objN7);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) objN7;
                    composerImpl3.endGroup(false);
                    ConfirmDialogKt.showAlert(title, message, false, null, confirm, null, closeDescription, function16, null, actionCallback3, composerImpl3, 0, 0, 4860);
                }
                composerImpl3.endGroup(false);
                // The root column's modifier is the background modifier wrapped in padding from
                // the system-bar insets, so the content stays clear of the status and navigation
                // bars.
                Modifier2 modifier2H = PaddingKt.windowInsetsPadding(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c, BrushValue.backgroundColor, BackgroundTokens.defaultShape), PaddingKt.systemBarsInsets(composerImpl3));
                ColumnMeasurePolicy columnPolicyA = BoxLayout.columnMeasurePolicy(Alignment.spacedBy(8), AlignmentCompanion.centerHorizontally, composerImpl3, 54);
                // The compound key hash and local map are read before the node starts, so they
                // describe this node's position and are written into it by the setters below.
                int i10 = composerImpl3.compoundKeyHash;
                CombinedMarker combinedMarkerM = composerImpl3.currentLocalMap();
                Modifier2 modifier2S = CoroutineLauncher.materializeModifier(composerImpl3, modifier2H);
                ComposeCompanion.instance.getClass();
                ComposeApplier applier = ThemeTokens.nodeFactory;
                composerImpl3.startReusableNode();
                // When the composer is inserting, a new layout node is created with the node
                // factory; otherwise the node from the previous composition is reused. Every node
                // in this file starts this way.
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(applier);
                } else {
                    composerImpl3.useNode();
                }
                ViewFinder.set(columnPolicyA, composerImpl3, ThemeTokens.setMeasurePolicy);
                ViewFinder.set(combinedMarkerM, composerImpl3, ThemeTokens.setLocalMap);
                ComposeSetter setCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
                // The key hash is written only when inserting or when the remembered value differs
                // from the current hash, so recompositions that leave it unchanged skip the write.
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), Integer.valueOf(i10))) {
                    StringUtils.applyCompositeKeyHash(i10, composerImpl3, i10, setCompositeKeyHash);
                }
                ViewFinder.set(modifier2S, composerImpl3, ThemeTokens.setModifier);
                String stringResource8 = AppUiUtils.getStringResource(R.string.accedi, composerImpl3);
                ComposeAction composeActionW = IconCatalog.navigationIcon;
                composerImpl3.startReplaceGroup(-316759285);
                boolean changedActivity = composerImpl3.changedInstance(cieActivity);
                Object objN8 = composerImpl3.rememberedValue();
                if (changedActivity || objN8 == empty) {
                    // The navigation icon's action captures only the activity, so it is rebuilt
                    // only when the activity instance changes.
                    objN8 = new IndexedSupplier(5, cieActivity);
                    composerImpl3.updateRememberedValue(objN8);
                }
                ActionCallback3 actionCallback3 = (ActionCallback3) objN8;
                composerImpl3.endGroup(false);
                ComposeWidgetsA.appNavigation(stringResource8, new SirioAppNavigationItemData(composeActionW, actionCallback3, null, null, false, 28, null), null, null, composerImpl3, SirioAppNavigationItemData.$stable << 3, 12);
                composerImpl3.startReplaceGroup(-316741576);
                boolean changedActivity1 = composerImpl3.changedInstance(cieActivity);
                ComposeCallback composeCallback = (ComposeCallback) this.fifth;
                // Non-short-circuit `|` makes both `changedInstance` calls run every time, so each
                // one consumes its slot in order. With `||`, a true first result would skip the
                // second call and shift the slots that follow.
                boolean zH = changedActivity1 | composerImpl3.changedInstance(composeCallback);
                Object objN9 = composerImpl3.rememberedValue();
                MutableState resultState = (MutableState) this.sixth;
                if (zH || objN9 == empty) {
                    MutableState mutableState4 = this.flagState;
                    MutableState mutableState5 = (MutableState) this.second;
                    MutableState mutableState6 = (MutableState) this.third;
                    MutableState mutableState7 = (MutableState) this.fourth;
                    // The embedded view's first callback captures the activity, the callback in
                    // `fifth` and every state this body uses: the three dialog flags, the message
                    // state and the state in `sixth`.
                    objN9 = new DeferredAction2(cieActivity, composeCallback, mutableState4, mutableState5, resultState, mutableState6, mutableState7, 0);
                    composerImpl3.updateRememberedValue(objN9);
                }
                Function1 function12 = (Function1) objN9;
                composerImpl3.endGroup(false);
                composerImpl3.startReplaceGroup(-316375522);
                boolean zH2 = composerImpl3.changedInstance(cieActivity);
                Object objN10 = composerImpl3.rememberedValue();
                if (zH2 || objN10 == empty) {
                    // Tagged 3, this callback captures the state in `sixth`, which
                    // `DeferredAction2` above also captures, so both callbacks given to the
                    // embedded view share that state.
                    objN10 = new CieDialogCallback(cieActivity, resultState, 3);
                    composerImpl3.updateRememberedValue(objN10);
                }
                Function1 function17 = (Function1) objN10;
                composerImpl3.endGroup(false);
                // Takes the two remembered callbacks built just above, with the remaining argument
                // left at its default.
                androidx.compose.ui.viewinterop.a.b(function12, null, function17, composerImpl3, 0, 2);
                // Passing true closes the root column node opened above, after its two children
                // have been emitted.
                composerImpl3.endGroup(true);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    if (composerImpl4.isSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion modifier = ModifierCompanion.instance;
                Modifier2 modifier2H2 = FragmentTransactions.insetsPadding(androidx.compose.foundation.layout.c.e(modifier, 1.0f));
                // `f` (16) serves as the outer padding and as the spacing between the form's
                // sections. `f1` (8) serves as the smaller padding and as the gap inside each
                // attachment row.
                float f = 16;
                float f1 = 8;
                Modifier2 modifier2H3 = PaddingKt.windowInsetsPadding(androidx.compose.foundation.layout.a.o(modifier2H2, f, f1, f, 0.0f, 8), PaddingKt.systemBarsInsets(composer3));
                // The outer column spaces its children 16 apart and centres them horizontally.
                // Every other node in this body nests inside it until the final `endGroups` call.
                ColumnMeasurePolicy columnPolicyA2 = BoxLayout.columnMeasurePolicy(Alignment.spacedBy(f), AlignmentCompanion.centerHorizontally, composer3, 54);
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                int i12 = composerImpl5.compoundKeyHash;
                CombinedMarker combinedMarkerM2 = composerImpl5.currentLocalMap();
                Modifier2 modifier2S2 = CoroutineLauncher.materializeModifier(composer3, modifier2H3);
                ComposeCompanion.instance.getClass();
                ComposeApplier applier2 = ThemeTokens.nodeFactory;
                composerImpl5.startReusableNode();
                if (composerImpl5.inserting) {
                    composerImpl5.createNode(applier2);
                } else {
                    composerImpl5.useNode();
                }
                // The setters are held in locals here and reused for each nested node below, apart
                // from the attachment rows, which fetch them again from `ThemeTokens`.
                ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.set(columnPolicyA2, composer3, setMeasurePolicy);
                ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                ViewFinder.set(combinedMarkerM2, composer3, setLocalMap);
                ComposeSetter setCompositeKeyHash2 = ThemeTokens.setCompositeKeyHash;
                if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), Integer.valueOf(i12))) {
                    StringUtils.applyCompositeKeyHash(i12, composerImpl5, i12, setCompositeKeyHash2);
                }
                ComposeSetter setModifier = ThemeTokens.setModifier;
                ViewFinder.set(modifier2S2, composer3, setModifier);
                ColumnArrangement columnArrangement = Alignment.top;
                VerticalAlignment verticalAlignment = AlignmentCompanion.startHorizontal;
                // Holds the heading and the mandatory-fields notice, stacked from the top and
                // aligned to the start. This column is closed again at the `endGroup(true)` that
                // follows the notice.
                ColumnMeasurePolicy columnPolicyA3 = BoxLayout.columnMeasurePolicy(columnArrangement, verticalAlignment, composer3, 0);
                int i13 = composerImpl5.compoundKeyHash;
                CombinedMarker combinedMarkerM3 = composerImpl5.currentLocalMap();
                Modifier2 modifier2S3 = CoroutineLauncher.materializeModifier(composer3, modifier);
                composerImpl5.startReusableNode();
                if (composerImpl5.inserting) {
                    composerImpl5.createNode(applier2);
                } else {
                    composerImpl5.useNode();
                }
                ViewFinder.set(columnPolicyA3, composer3, setMeasurePolicy);
                ViewFinder.set(combinedMarkerM3, composer3, setLocalMap);
                if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), Integer.valueOf(i13))) {
                    StringUtils.applyCompositeKeyHash(i13, composerImpl5, i13, setCompositeKeyHash2);
                }
                ViewFinder.set(modifier2S3, composer3, setModifier);
                Modifier2 modifier2E = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                String stringResource = AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta_argomento, composer3);
                ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                composerImpl6.startReplaceGroup(-471323331);
                // The text colours come from a composition local read inside its own replace
                // group. The heading uses the `sectionTitle` colour, and the text-area label below
                // uses `fieldLabel`.
                CompositionLocalKey textColorsKey = ContentColorLocal.local;
                TextColors textColors = (TextColors) composerImpl6.consume(textColorsKey);
                composerImpl6.endGroup(false);
                ProgressDialogFactory.text(stringResource, modifier2E, 0L, null, null, 0, 0, textColors.sectionTitle, composer3, 48, 124);
                Modifier2 modifier2E2 = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                ProgressDialogFactory.text(AppUiUtils.getStringResource(R.string.webcrm_campi_obbligatori_notice, composer3), modifier2E2, 0L, null, null, 0, 0, null, composer3, 48, 252);
                composerImpl5.endGroup(true);
                Modifier2 modifier2E3 = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                String searchHint = AppUiUtils.getStringResource(R.string.webcrm_cerca_argomento_hint, composer3);
                ComposeAction composeActionJ0 = IconCatalog.searchIcon;
                String searchLabel = AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta_argomento_della_richiesta, composer3);
                MutableState mutableState8 = this.flagState;
                // The flag in `flagState` marks a validation failure: when it is true, the search
                // field and the text area both get the Alert state and the mandatory-field
                // message; when it is false, both stay null.
                SearchValidationState searchValidationState = ((Boolean) mutableState8.getValue()).booleanValue() ? SearchValidationState.Alert : null;
                composerImpl5.startReplaceGroup(1780159973);
                String searchError = ((Boolean) mutableState8.getValue()).booleanValue() ? AppUiUtils.getStringResource(R.string.webcrm_campo_obbligatorio, composer3) : null;
                // Closes the group that surrounded the conditional error-string lookup, opens the
                // group for the value-change callback and yields the slot's remembered value for
                // the sentinel check.
                Object objN12 = GroupStarter.endAndStart(composerImpl5, false, 1780133147);
                if (objN12 == empty) {
                    // Remembered with no keys, this callback is created once, when the slot is
                    // empty, and then reused for the life of that slot.
                    objN12 = new CaseLambda(12);
                    composerImpl5.updateRememberedValue(objN12);
                }
                Function1 function17 = (Function1) objN12;
                composerImpl5.endGroup(false);
                composerImpl5.startReplaceGroup(1780142771);
                Function1 function18 = (Function1) this.sixth;
                // `changed` compares the function value, while `changedInstance` compares the
                // state object, so either a new callback in `sixth` or a new state object rebuilds
                // the action.
                boolean changedCallback = composerImpl5.changed(function18);
                NuovaRichiestaArgomentoState nuovaRichiestaArgomentoState = (NuovaRichiestaArgomentoState) this.second;
                boolean zF = changedCallback | composerImpl5.changedInstance(nuovaRichiestaArgomentoState);
                Object objN13 = composerImpl5.rememberedValue();
                if (zF || objN13 == empty) {
                    // Both search actions capture the callback in `sixth` and the request state.
                    // The second one also captures the validation flag, so it is additionally
                    // keyed on that flag.
                    objN13 = new ActionDispatcher(9, function18, nuovaRichiestaArgomentoState);
                    composerImpl5.updateRememberedValue(objN13);
                }
                ActionCallback3 actionCallback33 = (ActionCallback3) objN13;
                composerImpl5.endGroup(false);
                composerImpl5.startReplaceGroup(1780147154);
                boolean zF2 = composerImpl5.changed(function18) | composerImpl5.changedInstance(nuovaRichiestaArgomentoState) | composerImpl5.changed(mutableState8);
                Object objN14 = composerImpl5.rememberedValue();
                if (zF2 || objN14 == empty) {
                    objN14 = new DeferredAction(14, function18, nuovaRichiestaArgomentoState, mutableState8);
                    composerImpl5.updateRememberedValue(objN14);
                }
                ActionCallback3 actionCallback36 = (ActionCallback3) objN14;
                composerImpl5.endGroup(false);
                // The field's text is the `String` in `first`. It carries the search icon, the
                // hint, the label and the error text and state computed above.
                ConfirmDialogKt.searchField((String) this.first, modifier2E3, false, function17, searchHint, composeActionJ0, null, searchLabel, null, null, searchError, searchValidationState, false, null, null, actionCallback33, actionCallback36, composer3, 3120, 0, 29508);
                // An empty input array means no inputs can force the saved value to reset. The
                // initial value comes from the factory remembered just below, which is built once
                // per slot.
                Object[] objArr = new Object[0];
                composerImpl5.startReplaceGroup(1780170077);
                Object objN15 = composerImpl5.rememberedValue();
                if (objN15 == empty) {
                    objN15 = new IndexedFactory(25);
                    composerImpl5.updateRememberedValue(objN15);
                }
                ActionCallback3 actionCallback34 = (ActionCallback3) objN15;
                composerImpl5.endGroup(false);
                IntState intState = (IntState) ComposeWidgetsB.rememberSaved(objArr, null, actionCallback34, composer3, 3072, 6);
                Modifier2 modifier2E4 = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                float f4 = 4;
                // The counter column places the label row 4 apart from the text area and aligns
                // both to the start.
                ColumnMeasurePolicy columnPolicyA4 = BoxLayout.columnMeasurePolicy(Alignment.spacedBy(f4), verticalAlignment, composer3, 6);
                int i14 = composerImpl5.compoundKeyHash;
                CombinedMarker combinedMarkerM4 = composerImpl5.currentLocalMap();
                Modifier2 modifier2S4 = CoroutineLauncher.materializeModifier(composer3, modifier2E4);
                composerImpl5.startReusableNode();
                if (composerImpl5.inserting) {
                    composerImpl5.createNode(applier2);
                } else {
                    composerImpl5.useNode();
                }
                ViewFinder.set(columnPolicyA4, composer3, setMeasurePolicy);
                ViewFinder.set(combinedMarkerM4, composer3, setLocalMap);
                if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), Integer.valueOf(i14))) {
                    StringUtils.applyCompositeKeyHash(i14, composerImpl5, i14, setCompositeKeyHash2);
                }
                ViewFinder.set(modifier2S4, composer3, setModifier);
                Modifier2 modifier2E5 = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                MeasurePolicy measurePolicyB = BoxLayoutFactory.rowMeasurePolicy(Alignment.start, AlignmentCompanion.topVertical, composer3, 0);
                int i15 = composerImpl5.compoundKeyHash;
                CombinedMarker combinedMarkerM5 = composerImpl5.currentLocalMap();
                Modifier2 modifier2S5 = CoroutineLauncher.materializeModifier(composer3, modifier2E5);
                composerImpl5.startReusableNode();
                if (composerImpl5.inserting) {
                    composerImpl5.createNode(applier2);
                } else {
                    composerImpl5.useNode();
                }
                ViewFinder.set(measurePolicyB, composer3, setMeasurePolicy);
                ViewFinder.set(combinedMarkerM5, composer3, setLocalMap);
                if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), Integer.valueOf(i15))) {
                    StringUtils.applyCompositeKeyHash(i15, composerImpl5, i15, setCompositeKeyHash2);
                }
                ViewFinder.set(modifier2S5, composer3, setModifier);
                // Weight 1 lets the label take up the row's free width, which pushes the
                // character-limit text to the end of the row.
                Modifier2 modifier2A = BoxModifiers.scope.weight(modifier, 1.0f);
                String stringResource3 = AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta_testo_della_richiesta, composer3);
                composerImpl6.startReplaceGroup(-471323331);
                TextColors textColors2 = (TextColors) composerImpl6.consume(textColorsKey);
                composerImpl6.endGroup(false);
                ProgressDialogFactory.text(stringResource3, modifier2A, 0L, null, null, 0, 0, textColors2.fieldLabel, composer3, 0, 124);
                // The saved int is formatted as a string into the limit message; for example, a
                // stored value of 250 is passed as "250" to the resource's format.
                ProgressDialogFactory.text(AppUiUtils.getFormattedString(R.string.webcrm_nuova_richiesta_testo_limite, new Object[]{String.valueOf(intState.intValue())}, composer3), null, 0L, null, null, 0, 0, null, composer3, 0, 254);
                composerImpl5.endGroup(true);
                MutableState mutableState9 = (MutableState) this.third;
                // The text area is bound to the `String` state in `third`, and the callback below
                // captures both that state and the counter.
                String str = (String) mutableState9.getValue();
                String stringResource4 = AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta_testo_richiesta_placeholder, composer3);
                SirioValidationState sirioValidationState = ((Boolean) mutableState8.getValue()).booleanValue() ? SirioValidationState.Alert : null;
                composerImpl5.startReplaceGroup(1173397556);
                String textError = ((Boolean) mutableState8.getValue()).booleanValue() ? AppUiUtils.getStringResource(R.string.webcrm_campo_obbligatorio, composer3) : null;
                composerImpl5.endGroup(false);
                composerImpl5.startReplaceGroup(1173376730);
                // The callback is keyed on the counter state and the text state, so a new instance
                // of either one rebuilds it before the text area receives it.
                boolean zF3 = composerImpl5.changed(intState) | composerImpl5.changed(mutableState9);
                Object objN17 = composerImpl5.rememberedValue();
                if (zF3 || objN17 == empty) {
                    objN17 = new TextChangeLambda(2, mutableState9, intState);
                    composerImpl5.updateRememberedValue(objN17);
                }
                Function1 function19 = (Function1) objN17;
                composerImpl5.endGroup(false);
                ItemRunner.textArea(str, function19, stringResource4, null, textError, sirioValidationState, false, null, null, composer3, 0, 7992);
                // Closes the counter column, which holds the label row and the text area.
                composerImpl5.endGroup(true);
                Modifier2 modifier2E6 = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                ColumnMeasurePolicy columnPolicyA5 = BoxLayout.columnMeasurePolicy(Alignment.spacedBy(f4), verticalAlignment, composer3, 6);
                int i16 = composerImpl5.compoundKeyHash;
                CombinedMarker combinedMarkerM6 = composerImpl5.currentLocalMap();
                Modifier2 modifier2S6 = CoroutineLauncher.materializeModifier(composer3, modifier2E6);
                composerImpl5.startReusableNode();
                if (composerImpl5.inserting) {
                    composerImpl5.createNode(applier2);
                } else {
                    composerImpl5.useNode();
                }
                ViewFinder.set(columnPolicyA5, composer3, setMeasurePolicy);
                ViewFinder.set(combinedMarkerM6, composer3, setLocalMap);
                if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), Integer.valueOf(i16))) {
                    StringUtils.applyCompositeKeyHash(i16, composerImpl5, i16, setCompositeKeyHash2);
                }
                ViewFinder.set(modifier2S6, composer3, setModifier);
                ButtonSize buttonSize = ButtonSize.Medium;
                ButtonStyle2 buttonStyle2 = ButtonStyle2.TertiaryLight;
                Modifier2 modifier2E7 = androidx.compose.foundation.layout.c.e(modifier, 1.0f);
                String stringResource5 = AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta_allega_documento, composer3);
                ComposeAction composeActionE0 = IconCatalog.attachmentIcon;
                IconPainter iconPainter = new IconPainter(composeActionE0);
                // The attach button is enabled only while the request state reports that another
                // attachment may be added. Its click action wraps the callback in `fourth` with
                // the tag 4.
                boolean canAddAttachment = nuovaRichiestaArgomentoState.getCanAddAttachment();
                composerImpl5.startReplaceGroup(1173448361);
                ComposeCallback composeCallback2 = (ComposeCallback) this.fourth;
                boolean zH = composerImpl5.changedInstance(composeCallback2);
                Object objN18 = composerImpl5.rememberedValue();
                if (zH || objN18 == empty) {
                    objN18 = new IndexedCallback(composeCallback2, 4);
                    composerImpl5.updateRememberedValue(objN18);
                }
                ActionCallback3 actionCallback35 = (ActionCallback3) objN18;
                composerImpl5.endGroup(false);
                SirioButtonDefaults.button(buttonSize, buttonStyle2, modifier2E7, stringResource5, iconPainter, canAddAttachment, null, actionCallback35, composer3, 438, 192);
                // The attachment column stacks its rows from the top and has its own padding; its
                // rows are emitted inside the replace group that follows.
                Modifier2 modifier2O = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(modifier, 1.0f), 0.0f, f1, 0.0f, 0.0f, 13);
                ColumnMeasurePolicy columnPolicyA6 = BoxLayout.columnMeasurePolicy(columnArrangement, verticalAlignment, composer3, 0);
                int i17 = composerImpl5.compoundKeyHash;
                CombinedMarker combinedMarkerM7 = composerImpl5.currentLocalMap();
                Modifier2 modifier2S7 = CoroutineLauncher.materializeModifier(composer3, modifier2O);
                composerImpl5.startReusableNode();
                if (composerImpl5.inserting) {
                    composerImpl5.createNode(applier2);
                } else {
                    composerImpl5.useNode();
                }
                ViewFinder.set(columnPolicyA6, composer3, setMeasurePolicy);
                ViewFinder.set(combinedMarkerM7, composer3, setLocalMap);
                if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), Integer.valueOf(i17))) {
                    StringUtils.applyCompositeKeyHash(i17, composerImpl5, i17, setCompositeKeyHash2);
                }
                ViewFinder.set(modifier2S7, composer3, setModifier);
                composerImpl5.startReplaceGroup(-434075315);
                // One row is emitted per attachment, in list order. An empty list emits no rows,
                // but the column and the replace group are still opened and later closed.
                for (AllegatoRichiesta allegatoRichiesta : nuovaRichiestaArgomentoState.getListaAllegati()) {
                    Modifier2 modifier2O2 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(modifier, 1.0f), 0.0f, f1, 0.0f, f1, 5);
                    MeasurePolicy measurePolicyB2 = BoxLayoutFactory.rowMeasurePolicy(Alignment.spacedBy(f1), AlignmentCompanion.centerVertically, composer3, 54);
                    int i18 = composerImpl5.compoundKeyHash;
                    CombinedMarker combinedMarkerM8 = composerImpl5.currentLocalMap();
                    Modifier2 modifier2S8 = CoroutineLauncher.materializeModifier(composer3, modifier2O2);
                    ComposeCompanion.instance.getClass();
                    ComposeApplier applier3 = ThemeTokens.nodeFactory;
                    composerImpl5.startReusableNode();
                    if (composerImpl5.inserting) {
                        composerImpl5.createNode(applier3);
                    } else {
                        composerImpl5.useNode();
                    }
                    ViewFinder.set(measurePolicyB2, composer3, ThemeTokens.setMeasurePolicy);
                    ViewFinder.set(combinedMarkerM8, composer3, ThemeTokens.setLocalMap);
                    ComposeSetter setCompositeKeyHash3 = ThemeTokens.setCompositeKeyHash;
                    if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), Integer.valueOf(i18))) {
                        StringUtils.applyCompositeKeyHash(i18, composerImpl5, i18, setCompositeKeyHash3);
                    }
                    ViewFinder.set(modifier2S8, composer3, ThemeTokens.setModifier);
                    // The attachment name goes through `getStringOrNd` with a null first argument,
                    // which supplies the row's label even when the name is missing.
                    String orNd = StringFormatter.getStringOrNd(null, allegatoRichiesta.getName());
                    composerImpl5.startReplaceGroup(-859570831);
                    Function1 removeCallback = (Function1) this.fifth;
                    // Each row's remove action is keyed on the callback in `fifth` and on that
                    // attachment instance, so it is rebuilt only when one of those two changes.
                    boolean zF4 = composerImpl5.changed(removeCallback) | composerImpl5.changedInstance(allegatoRichiesta);
                    Object objN19 = composerImpl5.rememberedValue();
                    if (zF4 || objN19 == empty) {
                        objN19 = new ItemActionLambda(removeCallback, allegatoRichiesta, 1);
                        composerImpl5.updateRememberedValue(objN19);
                    }
                    ActionCallback3 actionCallback37 = (ActionCallback3) objN19;
                    composerImpl5.endGroup(false);
                    MapRendererLoader.CloseButton(orNd, false, null, actionCallback37, composer3, 0, 14);
                    // Closes this attachment's row node before the loop moves on to the next item.
                    composerImpl5.endGroup(true);
                }
                // The four flags line up with the groups still open at this point: the list's
                // replace group, then the attachment column, the column holding the attach button,
                // and the outer column.
                ColorStateHelpersKt.endGroups(composerImpl5, false, true, true, true);
                return Unit.INSTANCE;
            }
        }
    }
}

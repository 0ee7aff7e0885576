/*
 * Composes one of two screen bodies, chosen by kind, which each constructor fixes. Kind 0 builds a
 * padded column with a description, a text field showing the fiscal code in upper case, and a
 * primary button that is enabled only for a 16-character trimmed code and runs SubmitCodeAction.
 * Kind 1 builds a title box, then a scrollable, centered column with an explanatory text, a yes/no
 * radio pair bound to pensionState, and a primary next button that runs ProceedAction. Both
 * branches follow the same Compose pattern: skip when nothing changed, emit each layout node by
 * creating or reusing it, and remember click callbacks until their captured inputs change.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;

import java.util.Locale;

public final class PensionFormScreen extends LambdaBase implements Function2 {
    /**
     * 0 selects the code-entry body and 1 the yes/no body; any value other than 0 takes the second
     * branch.
     */
    public final int kind;
    /**
     * Read as a String in kind 0; in kind 1 it only receives Unit each time that body composes.
     */
    public final MutableState codiceFiscale;
    public final Function1 onCodeChanged;
    public final ActionCallback3 onConfirm;
    /**
     * Holds a string such as "si" or "no"; only those two values select a radio button.
     */
    public final MutableState pensionState;
    public final Context appContext;

    /**
     * Builds the kind 0 body; the five parameters share their types with the kind 1 constructor
     * but come in a different order, and that order picks the overload.
     */
    public PensionFormScreen(final MutableState codiceFiscale, final ActionCallback3 onConfirm, final Context appContext, final Function1 onCodeChanged, final MutableState pensionState) {
        super(2);
        this.kind = 0;
        this.codiceFiscale = codiceFiscale;
        this.onConfirm = onConfirm;
        this.appContext = appContext;
        this.onCodeChanged = onCodeChanged;
        this.pensionState = pensionState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                ComposerImpl skippingComposer;
                // Compose passes change flags in the second argument; when the low two bits equal
                // 2 and the composer allows skipping, nothing needs recomposing and the whole body
                // is skipped.
                if ((((Number) o2).intValue() & 0x3) == 0x2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    final ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each startReplaceGroup in this body is balanced by an end(false); an
                    // unbalanced pair breaks the composer's group bookkeeping for the rest of the
                    // composition.
                    composerImpl.startReplaceGroup(-3858613);
                    final ModifierCompanion base = ModifierCompanion.INSTANCE;
                    final Modifier2 fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f);
                    final float spacing = 16;
                    // Tagging the column "content", and the later box "button", lets an enclosing
                    // layout find them by layout id.
                    final Modifier2 contentModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(androidx.compose.foundation.layout.PaddingKt.padding(fullWidth, spacing), "content");
                    // The column stacks its children from the top and aligns them at the start
                    // edge.
                    final ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, composerImpl, 0);
                    final int columnKeyHash = composerImpl.compoundKeyHash;
                    final CombinedMarker columnLocals = composerImpl.currentCompositionLocalScope();
                    final Modifier2 columnModifier = CoroutineLauncher.materializeModifier(composerImpl, contentModifier);
                    ComposeCompanion.INSTANCE.getClass();
                    final ComposeApplier constructor = ThemeTokens.constructor;
                    // On first composition the composer is inserting and creates a new layout
                    // node; on recomposition it reuses the node already in place. The updates that
                    // follow set its measure policy, composition locals, key hash and modifier.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    final ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.update(columnPolicy, composerImpl, setMeasurePolicy);
                    final ComposeSetter setLocals = ThemeTokens.setResolvedCompositionLocals;
                    ViewFinder.update(columnLocals, composerImpl, setLocals);
                    final ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                    // The key hash is pushed to the node only when inserting or when it differs
                    // from the remembered value, which avoids a redundant update on recomposition.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                        StringUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    final ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.update(columnModifier, composerImpl, setModifier);
                    final String description = AppUiUtils.getStringResource(R.string.InfoSportelliSede_descr_noauth, composerImpl);
                    composerImpl.startReplaceGroup(-471323331);
                    // Typography is read from a composition local, so the description uses
                    // whatever typography an ancestor provides.
                    final TextColors typography = (TextColors) composerImpl.consume(AppTypography.LOCAL_TYPOGRAPHY);
                    composerImpl.end(false);
                    TextUtilsKt.Text(description, null, 0L, null, null, 0, 0, typography.bodyStyle, composerImpl, 0, 126);
                    Spacers.space(composerImpl, androidx.compose.foundation.layout.SizeKt.height(base, spacing));
                    final MutableState mutableState = this.codiceFiscale;
                    // Locale.ROOT keeps the upper-casing independent of the device language; the
                    // state keeps the text as typed, and only the displayed value is upper-cased.
                    final String uppercase = ((String) mutableState.getValue()).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(uppercase, "toUpperCase(...)");
                    final String stringResource = AppUiUtils.getStringResource(R.string.InfoSportelliSede_codice_fiscale_obbligatorio_sportelli_sede, composerImpl);
                    composerImpl.startReplaceGroup(-431301522);
                    Object remembered = composerImpl.rememberedValue();
                    final EmptyValue empty = ComposerCompanion.EMPTY;
                    // The value-change callback is created once and then reused; nothing resets
                    // it, so it keeps the state captured at first composition.
                    if (remembered == empty) {
                        remembered = new ViewModelRefCallback(mutableState, 7);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    final Function1 function1 = (Function1) remembered;
                    composerImpl.end(false);
                    // The field shows the upper-cased code and writes edits back through the
                    // remembered callback.
                    TextInputs.textField(uppercase, null, false, function1, stringResource, null, null, null, null, null, null, null, false, null, null, null, null, composerImpl, 0xC00, 0, 131046);
                    final Modifier2 buttonModifier = StringUtils.endNodeAndTag(composerImpl, true, base, "button", 1.0f);
                    // The button sits in a box aligned top-start, and that box carries the
                    // modifier tagged "button".
                    final MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentCompanion.topStart, false);
                    final int boxKeyHash = composerImpl.compoundKeyHash;
                    final CombinedMarker boxLocals = composerImpl.currentCompositionLocalScope();
                    final Modifier2 boxModifier = CoroutineLauncher.materializeModifier(composerImpl, buttonModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewFinder.update(boxPolicy, composerImpl, setMeasurePolicy);
                    ViewFinder.update(boxLocals, composerImpl, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                        StringUtils.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                    }
                    ViewFinder.update(boxModifier, composerImpl, setModifier);
                    final String stringResource2 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_PRENOTA_sportelli_sede, composerImpl);
                    final ButtonSize medium = ButtonSize.Medium;
                    final ButtonStyle2 primary = ButtonStyle2.Primary;
                    // the button is enabled only for a 16-character fiscal code
                    final boolean validCode = StringUtils2.trim((String) mutableState.getValue()).toString().length() == 16;
                    composerImpl.startReplaceGroup(-431272697);
                    // The change checks are joined with | rather than ||, so every check runs and
                    // consumes its slot in order on every pass.
                    final boolean changed = composerImpl.changed(this.onConfirm) | composerImpl.changedInstance(this.appContext) | composerImpl.changed(this.onCodeChanged);
                    Object action = composerImpl.rememberedValue();
                    // SubmitCodeAction is rebuilt whenever onConfirm, the context or onCodeChanged
                    // changes, so a click never uses a stale callback or context.
                    if (changed || action == empty) {
                        final Function1 function2 = this.onCodeChanged;
                        final MutableState mutableState2 = this.codiceFiscale;
                        final ActionCallback3 actionCallback3 = this.onConfirm;
                        final MutableState mutableState3 = this.pensionState;
                        final Context appContext = this.appContext;
                        action = new SubmitCodeAction(mutableState3, actionCallback3, appContext, function2, mutableState2);
                        composerImpl.updateRememberedValue(action);
                    }
                    final ActionCallback3 actionCallback4 = (ActionCallback3) action;
                    composerImpl.end(false);
                    // validCode is computed from the trimmed raw state, so a 16-character code
                    // with surrounding spaces still enables the button, while 15 or 17 characters
                    // disable it.
                    SirioButtonDefaults.StyledButton(medium, primary, null, stringResource2, null, validCode, null, actionCallback4, composerImpl, 54, 212);
                    // end(true) closes the button box node; the following end(false) closes the
                    // group opened before the column was built.
                    composerImpl.end(true);
                    composerImpl.end(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) o;
                final int flags = ((Number) o2).intValue() & 0x3;
                final Unit unit = Unit.INSTANCE;
                // Same skip rule as the first branch: when the low two bits equal 2 and the
                // composer allows skipping, it returns early.
                if (flags == 2) {
                    final ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The Unit write happens before any layout is emitted, on every composition of
                // this body that isn't skipped.
                this.codiceFiscale.setValue(unit);
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-507368219);
                final ModifierCompanion base = ModifierCompanion.INSTANCE;
                // The title box fills the width and is tagged "boxTitolo" for the enclosing
                // layout.
                final Modifier2 titleModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.layout.LayoutIdKt.layoutId(base, "boxTitolo"), 1.0f);
                final AlignmentValue topStart = AlignmentCompanion.topStart;
                final MeasurePolicy titlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                final int titleKeyHash = composerImpl.compoundKeyHash;
                final CombinedMarker titleLocals = composerImpl.currentCompositionLocalScope();
                final Modifier2 titleBoxModifier = CoroutineLauncher.materializeModifier(composerImpl, titleModifier);
                ComposeCompanion.INSTANCE.getClass();
                final ComposeApplier constructor = ThemeTokens.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                final ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.update(titlePolicy, composerImpl, setMeasurePolicy);
                final ComposeSetter setLocals = ThemeTokens.setResolvedCompositionLocals;
                ViewFinder.update(titleLocals, composerImpl, setLocals);
                final ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), titleKeyHash)) {
                    StringUtils.updateCompositeKeyHash(titleKeyHash, composerImpl, titleKeyHash, setKeyHash);
                }
                final ComposeSetter setModifier = ThemeTokens.setModifier;
                ViewFinder.update(titleBoxModifier, composerImpl, setModifier);
                TitleHeader.Header(true, TitleContent.LAMBDA, composerImpl, 54, 0);
                // Closes the title box before the scrollable content starts.
                composerImpl.end(true);
                // The scroll state is remembered by the composer, so the scroll position survives
                // recomposition.
                final Modifier2 scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.ui.layout.LayoutIdKt.layoutId(base, "content"), ScrollModifiers.rememberScrollState(composerImpl));
                final float spacing = 16;
                final Modifier2 paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(scrollModifier, spacing, 0.0f, 2);
                final HorizontalAlignment centerHorizontally = AlignmentCompanion.centerHorizontally;
                // Unlike the column in the first branch, this one centers its children
                // horizontally.
                final ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48);
                final int columnKeyHash = composerImpl.compoundKeyHash;
                final CombinedMarker columnLocals = composerImpl.currentCompositionLocalScope();
                final Modifier2 columnModifier = CoroutineLauncher.materializeModifier(composerImpl, paddedModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.update(columnPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.update(columnLocals, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                    StringUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                }
                ViewFinder.update(columnModifier, composerImpl, setModifier);
                final Modifier2 textModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f);
                // The explanatory text fills the width and uses the default typography directly
                // instead of the composition local.
                TextUtilsKt.Text(AppUiUtils.getStringResource(R.string.lamiapensione_disoccupato_b, composerImpl), textModifier, 0L, null, null, 0, 0, AppTypography.DEFAULT_TYPOGRAPHY.bodyStyle, composerImpl, 48, 124);
                final Modifier2 rowBaseModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0f), 0.0f, 8, 1);
                // The radio row spaces its two buttons 16 apart and centers them vertically.
                final RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.spacedBy(spacing), AlignmentCompanion.centerVertically, composerImpl, 6);
                final int rowKeyHash = composerImpl.compoundKeyHash;
                final CombinedMarker rowLocals = composerImpl.currentCompositionLocalScope();
                final Modifier2 rowModifier = CoroutineLauncher.materializeModifier(composerImpl, rowBaseModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.update(rowPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.update(rowLocals, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                    StringUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                }
                ViewFinder.update(rowModifier, composerImpl, setModifier);
                final String yesLabel = AppUiUtils.getStringResource(R.string.lamiapensione_si, composerImpl);
                final MutableState pensionState = this.pensionState;
                // areEqual also accepts null, so a null or empty pension state leaves both radios
                // unselected.
                final boolean yesSelected = Intrinsics.areEqual((String) pensionState.getValue(), "si");
                composerImpl.startReplaceGroup(1142589794);
                final boolean yesChanged = composerImpl.changed(pensionState);
                Object yesAction = composerImpl.rememberedValue();
                final EmptyValue empty = ComposerCompanion.EMPTY;
                // Each radio's setter is rebuilt when pensionState itself changes, which keeps the
                // callback bound to the current state object.
                if (yesChanged || yesAction == empty) {
                    yesAction = new StateSetterLambda(pensionState, 14);
                    composerImpl.updateRememberedValue(yesAction);
                }
                final ActionCallback3 onYes = (ActionCallback3) yesAction;
                composerImpl.end(false);
                RadioButtons.LabeledRadioButton(yesLabel, yesSelected, true, onYes, composerImpl, 384, 0);
                final String noLabel = AppUiUtils.getStringResource(R.string.lamiapensione_no, composerImpl);
                final boolean noSelected = Intrinsics.areEqual((String) pensionState.getValue(), "no");
                composerImpl.startReplaceGroup(1142603938);
                final boolean noChanged = composerImpl.changed(pensionState);
                Object noAction = composerImpl.rememberedValue();
                if (noChanged || noAction == empty) {
                    noAction = new StateSetterLambda(pensionState, 15);
                    composerImpl.updateRememberedValue(noAction);
                }
                final ActionCallback3 onNo = (ActionCallback3) noAction;
                composerImpl.end(false);
                RadioButtons.LabeledRadioButton(noLabel, noSelected, true, onNo, composerImpl, 384, 0);
                // The box for the next button is tagged "button" and fills the width.
                final Modifier2 buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ComposeHelpers.endNodesAndTag(composerImpl, true, true, base, "button"), 1.0f);
                final MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                final int boxKeyHash = composerImpl.compoundKeyHash;
                final CombinedMarker boxLocals = composerImpl.currentCompositionLocalScope();
                final Modifier2 boxModifier = CoroutineLauncher.materializeModifier(composerImpl, buttonModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.update(boxPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.update(boxLocals, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                    StringUtils.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                }
                ViewFinder.update(boxModifier, composerImpl, setModifier);
                final ButtonSize medium = ButtonSize.Medium;
                final ButtonStyle2 primary = ButtonStyle2.Primary;
                final String nextLabel = AppUiUtils.getStringResource(R.string.avanti, composerImpl);
                composerImpl.startReplaceGroup(-470416323);
                // ProceedAction captures four inputs, and a change in any one of them rebuilds it;
                // | again keeps every change check running.
                final boolean stateChanged = composerImpl.changed(pensionState);
                final Function1 onCodeChanged = this.onCodeChanged;
                final boolean callbackChanged = stateChanged | composerImpl.changed(onCodeChanged);
                final Context appContext = this.appContext;
                final boolean contextChanged = callbackChanged | composerImpl.changedInstance(appContext);
                final ActionCallback3 onConfirm = this.onConfirm;
                final boolean anyChanged = contextChanged | composerImpl.changed(onConfirm);
                Object nextAction = composerImpl.rememberedValue();
                if (anyChanged || nextAction == empty) {
                    nextAction = new ProceedAction(pensionState, onConfirm, onCodeChanged, appContext);
                    composerImpl.updateRememberedValue(nextAction);
                }
                final ActionCallback3 onNext = (ActionCallback3) nextAction;
                composerImpl.end(false);
                SirioButtonDefaults.StyledButton(medium, primary, null, nextLabel, null, false, null, onNext, composerImpl, 54, 244);
                // end(true) closes the button box, and end(false) closes the group started at the
                // top of this branch.
                composerImpl.end(true);
                composerImpl.end(false);
                return unit;
            }
        }
    }

    /**
     * Builds the kind 1 body; the parameter order, which differs from the first constructor,
     * selects this overload.
     */
    public PensionFormScreen(final MutableState codiceFiscale, final MutableState pensionState, final Function1 onCodeChanged, final Context appContext, final ActionCallback3 onConfirm) {
        super(2);
        this.kind = 1;
        this.codiceFiscale = codiceFiscale;
        this.pensionState = pensionState;
        this.onCodeChanged = onCodeChanged;
        this.appContext = appContext;
        this.onConfirm = onConfirm;
    }
}

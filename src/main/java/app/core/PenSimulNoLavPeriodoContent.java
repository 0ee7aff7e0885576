/*
 * Composable body of a simulation input page: it draws a title box, then a scrollable column
 * holding a start-date picker, an annual-amount text field and a proceed button. It runs as a
 * two-argument function taking the Composer and a change mask, and reads startDate and amount from
 * MutableState fields on each pass. Callbacks handed to the widgets are stored in the composer's
 * remembered slots and rebuilt only when a state or collaborator they capture changes, so they
 * keep their identity between recompositions. Each layout node is emitted by hand: open a reusable
 * node, set measure policy, locals, key hash and modifier, emit children, close with
 * endGroup(true).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PenSimulNoLavPeriodoState;

import java.util.Date;

/**
 * The nine fields are captured once at construction; invoke itself writes only loadedState.
 */
public final class PenSimulNoLavPeriodoContent extends LambdaBase implements SuspendFunction2 {
    public final MutableState loadedState;
    public final PenSimulNoLavPeriodoState simulationState;
    public final MutableState startDate;
    public final MutableState amount;
    public final MutableState amountHelp;
    public final SuspendFunction2 navigateAction;
    public final ComposeFunction3 validator;
    public final Context context;
    public final MutableState stepState;

    public PenSimulNoLavPeriodoContent(MutableState loadedState, PenSimulNoLavPeriodoState simulationState, MutableState startDate, MutableState amount, MutableState amountHelp, SuspendFunction2 suspendFunction2, ComposeFunction3 composeFunction3, Context context, MutableState stepState) {
        super(2);
        this.loadedState = loadedState;
        this.simulationState = simulationState;
        this.startDate = startDate;
        this.amount = amount;
        this.amountHelp = amountHelp;
        this.navigateAction = suspendFunction2;
        this.validator = composeFunction3;
        this.context = context;
        this.stepState = stepState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the mask's low bits report no changed inputs and the composer allows skipping, the
        // previous output is kept and nothing below runs, including the loadedState write.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Runs on every pass that is not skipped, before any layout is emitted.
        this.loadedState.setValue(Unit.INSTANCE);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // This replace group is closed by the final endGroup(false), so every node below sits
        // inside it.
        composerImpl2.startReplaceGroup(392977964);
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;

        // Title box
        Modifier2 titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "boxTitolo"), 1.0F);
        BoxAlignment topStart = AlignmentCompanion.TopStart;
        // Top-start box policy; the button box later reuses the same alignment.
        MeasurePolicy2 titlePolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false);
        int titleKeyHash = composerImpl2.compoundKeyHash;
        CombinedMarker titleLocals = composerImpl2.currentCompositionLocalMap();
        Modifier2 titleMaterialized = ComposedModifier2.materializeModifier(composerImpl2, titleModifier);
        ComposeCompanion.INSTANCE.getClass();
        NodeFactory nodeFactory = ThemeTokens.nodeFactory;
        // Reuses the existing node on recomposition and creates one only while inserting, so the
        // node tree is not rebuilt on each pass.
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(nodeFactory);
        } else {
            composerImpl2.useNode();
        }
        NodeUpdater setMeasurePolicy = ThemeTokens.setMeasurePolicy;
        ViewFinder.set(titlePolicy, composerImpl2, setMeasurePolicy);
        NodeUpdater setLocalMap = ThemeTokens.setCompositionLocalMap;
        ViewFinder.set(titleLocals, composerImpl2, setLocalMap);
        NodeUpdater setKeyHash = ThemeTokens.setCompositeKeyHash;
        // The key hash is written only on insert or when the stored value differs, avoiding a
        // redundant update on ordinary recompositions.
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), titleKeyHash)) {
            KeyHashUpdater.apply(titleKeyHash, composerImpl2, titleKeyHash, setKeyHash);
        }
        NodeUpdater setModifier = ThemeTokens.setModifier;
        ViewFinder.set(titleMaterialized, composerImpl2, setModifier);
        // Title content comes from a shared lambda, so the title box holds no state of its own.
        SpacerKt.LoadingOverlay(true, TitleLambdas.title, composerImpl2, 54, 0);
        // Closes the title box node; the column that follows is its sibling, not its child.
        composerImpl2.endGroup(true);

        // Scrollable content column
        Modifier2 contentModifier = ScrollSupport.scroll(androidx.compose.ui.layout.a.c(modifier, "content"), ScrollSupport.rememberScroll(composerImpl2));
        HorizontalAlignment columnAlignment = AlignmentCompanion.ColumnHorizontal;
        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.vertical, columnAlignment, composerImpl2, 48);
        int columnKeyHash = composerImpl2.compoundKeyHash;
        CombinedMarker columnLocals = composerImpl2.currentCompositionLocalMap();
        Modifier2 columnMaterialized = ComposedModifier2.materializeModifier(composerImpl2, contentModifier);
        // This column node stays open until the second-to-last endGroup(true), so the date field,
        // the amount box and the button box are all its children.
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(nodeFactory);
        } else {
            composerImpl2.useNode();
        }
        ViewFinder.set(columnPolicy, composerImpl2, setMeasurePolicy);
        ViewFinder.set(columnLocals, composerImpl2, setLocalMap);
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), columnKeyHash)) {
            KeyHashUpdater.apply(columnKeyHash, composerImpl2, columnKeyHash, setKeyHash);
        }
        ViewFinder.set(columnMaterialized, composerImpl2, setModifier);

        // The same 16 goes into the modifiers of both the date field and the amount box, keeping
        // them aligned.
        float horizontalPadding = 16;
        Modifier2 dateModifier = androidx.compose.foundation.layout.a.m(modifier, horizontalPadding, 0.0F, 2);
        MutableState mutableState = this.startDate;
        String str = (String) mutableState.getValue();
        String stringResource = AppUiUtils.getStringResource(R.string.lamiapensione_data_inizio, composerImpl2);
        PenSimulNoLavPeriodoState penSimulNoLavPeriodoState = this.simulationState;
        // Picker limits are read from the simulation state on every pass, so new bounds on that
        // state take effect at the next recomposition.
        Date dataMinima = penSimulNoLavPeriodoState.getDataMinima();
        Date dataMassima = penSimulNoLavPeriodoState.getDataMassima();
        composerImpl2.startReplaceGroup(621698067);
        // The setter is rebuilt only on the first pass, when the slot still holds the sentinel, or
        // when a different startDate state object arrives; otherwise the stored lambda is reused
        // unchanged.
        boolean changed = composerImpl2.changed(mutableState);
        Object rememberedValue = composerImpl2.rememberedValue();
        CalendarItemStyle sentinel = Sentinels.sentinel;
        if (changed || rememberedValue == sentinel) {
            rememberedValue = new InputValueSetter(mutableState, 5);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function1 onStartDateChange = (Function1) rememberedValue;
        composerImpl2.endGroup(false);
        AppUiUtils.DatePickerField(dateModifier, str, stringResource, true, dataMinima, dataMassima, onStartDateChange, composerImpl2, 100887558, 0);

        // Annual amount field
        Modifier2 amountModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.m(modifier, horizontalPadding, 0.0F, 2), 1.0F);
        MeasurePolicy2 rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(AlignmentCompanion.Center, false);
        int amountKeyHash = composerImpl2.compoundKeyHash;
        CombinedMarker amountLocals = composerImpl2.currentCompositionLocalMap();
        Modifier2 materializeModifier = ComposedModifier2.materializeModifier(composerImpl2, amountModifier);
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(nodeFactory);
        } else {
            composerImpl2.useNode();
        }
        ViewFinder.set(rememberBoxMeasurePolicy, composerImpl2, setMeasurePolicy);
        ViewFinder.set(amountLocals, composerImpl2, setLocalMap);
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), amountKeyHash)) {
            KeyHashUpdater.apply(amountKeyHash, composerImpl2, amountKeyHash, setKeyHash);
        }
        ViewFinder.set(materializeModifier, composerImpl2, setModifier);
        MutableState mutableState2 = this.amount;
        String str2 = (String) mutableState2.getValue();
        String amountLabel = AppUiUtils.getStringResource(R.string.lamiapensione_imp_annuale, composerImpl2);
        String amountHelperText = AppUiUtils.getStringResource(R.string.lamiapensione_imp_helper_text, composerImpl2);
        String infoDescription = AppUiUtils.getStringResource(R.string.accessibilita_info, composerImpl2);
        composerImpl2.startReplaceGroup(1318602863);
        // The replace group wraps the conditional resource lookup so the slot table keeps the same
        // shape whether it runs or not; an empty amount gives null, a value such as "1200" gives
        // the clear-button description.
        String clearDescription = ((String) mutableState2.getValue()).length() > 0 ? AppUiUtils.getStringResource(R.string.accessibilita_cancella, composerImpl2) : null;
        composerImpl2.endGroup(false);
        // The clear icon follows the same rule and appears only while the amount text is
        // non-empty.
        IconSpec trailingIcon = ((String) mutableState2.getValue()).length() > 0 ? IconCatalog.clearIcon : null;
        KeyboardConfig keyboardConfig = new KeyboardConfig(3, 7, 115);
        composerImpl2.startReplaceGroup(1318573176);
        boolean changed2 = composerImpl2.changed(mutableState2);
        Object rememberedValue2 = composerImpl2.rememberedValue();
        if (changed2 || rememberedValue2 == sentinel) {
            rememberedValue2 = new InputValueSetter(mutableState2, 6);
            composerImpl2.updateRememberedValue(rememberedValue2);
        }
        Function1 onAmountChange = (Function1) rememberedValue2;
        Object rememberedValue3 = ComposerGroups.nextGroup(composerImpl2, false, 1318585196);
        // No changed() check here: this action is built only when the slot holds the sentinel,
        // that is on first composition, and reused afterwards.
        if (rememberedValue3 == sentinel) {
            MutableState mutableState4 = this.amountHelp;
            rememberedValue3 = new ResetActions(mutableState4, 0);
            composerImpl2.updateRememberedValue(rememberedValue3);
        }
        Action0 action0 = (Action0) rememberedValue3;
        composerImpl2.endGroup(false);
        composerImpl2.startReplaceGroup(1318593559);
        boolean changed3 = composerImpl2.changed(mutableState2);
        Object rememberedValue4 = composerImpl2.rememberedValue();
        // The second reset action captures the amount state and is rebuilt whenever a different
        // amount state object is passed.
        if (changed3 || rememberedValue4 == sentinel) {
            rememberedValue4 = new ResetActions(mutableState2, 1);
            composerImpl2.updateRememberedValue(rememberedValue4);
        }
        Action0 action02 = (Action0) rememberedValue4;
        composerImpl2.endGroup(false);
        SirioTextFields.SirioAlertDialog(str2, null, false, onAmountChange, null, trailingIcon, clearDescription, amountLabel, action0, infoDescription, amountHelperText, null, true, keyboardConfig, null, action02, null, composerImpl2, 100663296, 3456, 83990);
        // Closes the amount box; the button box that follows is still inside the column.
        composerImpl2.endGroup(true);

        // Proceed button
        Modifier2 fillMaxWidth = androidx.compose.foundation.layout.c.e(FragmentTransactions.semanticsModifier(composerImpl2, true, true, modifier, "button"), 1.0F);
        // Same top-start box policy as the title box.
        MeasurePolicy2 rememberBoxMeasurePolicy2 = BoxKt.rememberBoxMeasurePolicy(topStart, false);
        int currentCompositeKeyHash2 = composerImpl2.compoundKeyHash;
        CombinedMarker currentCompositionLocalMap2 = composerImpl2.currentCompositionLocalMap();
        Modifier2 materializeModifier2 = ComposedModifier2.materializeModifier(composerImpl2, fillMaxWidth);
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(nodeFactory);
        } else {
            composerImpl2.useNode();
        }
        ViewFinder.set(rememberBoxMeasurePolicy2, composerImpl2, setMeasurePolicy);
        ViewFinder.set(currentCompositionLocalMap2, composerImpl2, setLocalMap);
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), currentCompositeKeyHash2)) {
            KeyHashUpdater.apply(currentCompositeKeyHash2, composerImpl2, currentCompositeKeyHash2, setKeyHash);
        }
        ViewFinder.set(materializeModifier2, composerImpl2, setModifier);
        ButtonSize buttonSize = ButtonSize.Medium;
        ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
        String stringResource2 = AppUiUtils.getStringResource(R.string.avanti, composerImpl2);
        composerImpl2.startReplaceGroup(621782641);
        // Uses | instead of || so every changed() call runs on each pass; each call reads and
        // updates its own slot, and short-circuiting would leave later slots out of step.
        boolean changed4 = composerImpl2.changed(this.navigateAction) | composerImpl2.changed(mutableState2) | composerImpl2.changed(mutableState) | composerImpl2.changed(this.validator) | composerImpl2.changedInstance(this.context);
        Object rememberedValue5 = composerImpl2.rememberedValue();
        if (changed4 || rememberedValue5 == sentinel) {
            MutableState startDateState = this.startDate;
            MutableState mutableState3 = this.stepState;
            SuspendFunction2 suspendFunction2 = this.navigateAction;
            ComposeFunction3 composeFunction3 = this.validator;
            Context context = this.context;
            MutableState amountState = this.amount;
            // The proceed action captures the navigate function, validator, context, both input
            // states and stepState; how it uses them is decided inside ProceedAction.
            rememberedValue5 = new ProceedAction(suspendFunction2, composeFunction3, context, amountState, startDateState, mutableState3);
            composerImpl2.updateRememberedValue(rememberedValue5);
        }
        Action0 onProceed = (Action0) rememberedValue5;
        composerImpl2.endGroup(false);
        // onProceed is the remembered instance, so the button gets the same action object until
        // one of the compared inputs changes.
        SirioButtonDefaults.StyledButton(buttonSize, buttonStyle2, null, stringResource2, null, false, null, onProceed, composerImpl2, 54, 244);
        // Closes the button box, then the column, then the outer replace group; the closing order
        // must mirror the opening order.
        composerImpl2.endGroup(true);
        composerImpl2.endGroup(true);
        composerImpl2.endGroup(false);
        return Unit.INSTANCE;
    }
}

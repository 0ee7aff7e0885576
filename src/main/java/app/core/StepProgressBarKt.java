/*
 * Compose step progress bar with default and inverse colour sets. StepProgressBar emits a column
 * holding a header with the current step's text, index, count and an expand toggle, a clickable
 * box holding the caller's slot content and the step list, and the start and end icons. A
 * remembered Boolean state holds the expanded flag and is recreated as false when currentStep
 * changes. Each function records per-parameter change bits to decide whether it can skip, and
 * stores a restart object so recomposition can call it again with the same arguments.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.sirio.ui.stepprogressbar.SirioStepControlData;
import it.inps.sirio.ui.stepprogressbar.SirioStepProgressBarColors;

import java.util.List;

public abstract class StepProgressBarKt {
    /**
     * Each colour set combines the bar, step indicator and header colours of the same variant.
     */
    public static final SirioStepProgressBarColors defaultColors = new SirioStepProgressBarColors(StepBarColors.defaultColors, StepIndicatorColors.defaultColors, StepHeaderKt.defaultColors);
    public static final SirioStepProgressBarColors inverseColors = new SirioStepProgressBarColors(StepBarColors.inverseColors, StepIndicatorColors.inverseColors, StepHeaderKt.inverseColors);

    /**
     * steps and onStepSelected must be non-null, and currentStep must be a valid index into steps,
     * since its text is read below.
     */
    public static final void StepProgressBar(final List steps, final int currentStep, final SirioStepControlData startIcon, final SirioStepControlData endIcon, Modifier2 modifier2, StepBarConfig config, ValueCallback onStepSelected, ComposableSlot composableLambda, UiComposer composer, final int changed) {
        Intrinsics.checkNotNull(steps, "steps");
        Intrinsics.checkNotNull(onStepSelected, "onStepSelected");
        UiComposerImpl composeimpl = (UiComposerImpl) composer;
        composeimpl.startRestartGroup(1686210741);
        int dirty;
        // Each parameter has a 3-bit slot in changed; when the caller left a slot at 0 the
        // composer is asked. Example for steps: changed gives 4, unchanged gives 2.
        if ((changed & 6) == 0) {
            dirty = (composeimpl.changedInstance(steps) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composeimpl.changedInt(currentStep) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composeimpl.changed(startIcon) ? 256 : 128;
        }
        // Besides the endIcon check, fixed bits fill the modifier and config slots so those two
        // parameters never stop the function from skipping.
        int dirtyWithDefaults = ((changed & 0xc00) == 0 ? dirty | (composeimpl.changed(endIcon) ? 2048 : 1024) : dirty) | 0x36000;
        if ((0x180000 & changed) == 0) {
            dirtyWithDefaults |= composeimpl.changedInstance(onStepSelected) ? 1048576 : 524288;
        }
        int flags = (0xc00000 & changed) == 0
                ? dirtyWithDefaults | (composeimpl.changedInstance(composableLambda) ? 8388608 : 4194304)
                : dirtyWithDefaults;
        StepBarConfig usedConfig;
        Modifier2 usedModifier;
        // Skipping happens only when bit 0 is clear and all eight slots read unchanged (2, 16,
        // 128, 1024, the two fixed slots, 524288, 4194304) and the composer allows it.
        if ((flags & 0x492493) == 4793490 && composeimpl.isSkipping()) {
            composeimpl.skipToGroupEnd();
            usedConfig = config;
            usedModifier = modifier2;
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            usedConfig = StepBarConfig.DEFAULT;
            // The expanded state is remembered and rebuilt as false when currentStep's slot reads
            // changed or nothing is stored yet. Example: currentStep going from 1 to 2 gives 32,
            // so the list collapses.
            composeimpl.startReplaceGroup(-2126355829);
            int stepFlags = flags & 0x70;
            boolean stepChanged = stepFlags == 32;
            Object remembered = composeimpl.rememberedValue();
            CalendarItemStyle sentinel = Sentinels.sentinel;
            if (stepChanged || remembered == sentinel) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE, AlignmentCompanion.equalityPolicy);
                composeimpl.updateRememberedValue(remembered);
            }
            MutableValue expanded = (MutableValue) remembered;
            composeimpl.end(false);
            // A column node is created on first insertion and reused afterwards; its measure
            // policy, locals and modifier are set each time.
            MeasurePolicy2 columnPolicy = BoxLayout.measurePolicy(Arrangements.vertical, AlignmentCompanion.columnAlignment, composeimpl, 0);
            int columnKeyHash = composeimpl.currentKeyHash;
            LocalValues columnLocals = composeimpl.currentLocals();
            Modifier2 columnModifier = CoroutineLauncher.materialize(composeimpl, modifierCompanion);
            NodeFactoryHolder.companion.getClass();
            ApplierAdapter nodeFactory = ThemeTokens.nodeFactory;
            composeimpl.startNode();
            if (composeimpl.inserting) {
                composeimpl.createNode(nodeFactory);
            } else {
                composeimpl.useNode();
            }
            NodeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
            ViewFinder.set(columnPolicy, composeimpl, setMeasurePolicy);
            NodeSetter setLocals = ThemeTokens.setLocals;
            ViewFinder.set(columnLocals, composeimpl, setLocals);
            NodeSetter setKeyHash = ThemeTokens.setKeyHash;
            // The key hash is written only when inserting or when the stored value differs from
            // the current one.
            if (composeimpl.inserting || !Intrinsics.areEqual(composeimpl.rememberedValue(), columnKeyHash)) {
                StringUtils.updateKeyHash(columnKeyHash, composeimpl, columnKeyHash, setKeyHash);
            }
            NodeSetter setModifier = ThemeTokens.setModifier;
            ViewFinder.set(columnModifier, composeimpl, setModifier);
            // steps.get(currentStep) throws IndexOutOfBoundsException for an index outside 0 to
            // size - 1.
            String stepText = ((StepData) steps.get(currentStep)).stepText;
            int size = steps.size();
            boolean booleanValue = (Boolean) expanded.getValue();
            // The header toggle is remembered and rebuilt only when the state object changes, so
            // the header gets the same callback across recompositions.
            composeimpl.startReplaceGroup(-1809723072);
            boolean expandedChanged = composeimpl.changed(expanded);
            Object rememberedToggle = composeimpl.rememberedValue();
            if (expandedChanged || rememberedToggle == sentinel) {
                rememberedToggle = new StateToggleLambda(expanded, 16);
                composeimpl.updateRememberedValue(rememberedToggle);
            }
            ActionCallback3 toggleAction = (ActionCallback3) rememberedToggle;
            composeimpl.end(false);
            // stepFlags hands the header only the currentStep slot bits.
            StepHeaderKt.StepHeader(stepText, currentStep, size, booleanValue, toggleAction, composeimpl, stepFlags);
            Modifier2 wrappedModifier = FragmentTransactions.wrap(modifierCompanion);
            boolean booleanValue2 = (Boolean) expanded.getValue();
            // The box's click action is remembered the same way, and the current expanded value is
            // passed along with it.
            composeimpl.startReplaceGroup(-1809713229);
            boolean expandedChanged2 = composeimpl.changed(expanded);
            Object rememberedClick = composeimpl.rememberedValue();
            if (expandedChanged2 || rememberedClick == sentinel) {
                rememberedClick = new StateToggleLambda(expanded, 17);
                composeimpl.updateRememberedValue(rememberedClick);
            }
            ActionCallback3 clickAction = (ActionCallback3) rememberedClick;
            composeimpl.end(false);
            Modifier2 clickableModifier = androidx.compose.foundation.a.d(wrappedModifier, null, null, booleanValue2, null, clickAction, 24);
            BoxMeasurePolicy boxPolicy = BoxKt.measurePolicy(AlignmentCompanion.boxAlignment, false);
            int boxKeyHash = composeimpl.currentKeyHash;
            LocalValues boxLocals = composeimpl.currentLocals();
            Modifier2 boxModifier = CoroutineLauncher.materialize(composeimpl, clickableModifier);
            composeimpl.startNode();
            if (composeimpl.inserting) {
                composeimpl.createNode(nodeFactory);
            } else {
                composeimpl.useNode();
            }
            ViewFinder.set(boxPolicy, composeimpl, setMeasurePolicy);
            ViewFinder.set(boxLocals, composeimpl, setLocals);
            if (composeimpl.inserting || !Intrinsics.areEqual(composeimpl.rememberedValue(), boxKeyHash)) {
                StringUtils.updateKeyHash(boxKeyHash, composeimpl, boxKeyHash, setKeyHash);
            }
            ViewFinder.set(boxModifier, composeimpl, setModifier);
            // Shifting right by 21 moves the slot content's bits into slot 0. Example: unchanged
            // 4194304 becomes 2.
            composableLambda.invoke(composeimpl, flags >> 21 & 0xe);
            boolean booleanValue6 = (Boolean) expanded.getValue();
            composeimpl.startReplaceGroup(-95478646);
            // The step callback is rebuilt when the state object changes or onStepSelected's slot
            // reads changed (1048576).
            boolean callbackChanged = (flags & 0x380000) == 1048576;
            boolean selectionChanged = composeimpl.changed(expanded) | callbackChanged;
            Object stepSelectedValue = composeimpl.rememberedValue();
            if (selectionChanged || stepSelectedValue == sentinel) {
                stepSelectedValue = new DispatchLambda(6, onStepSelected, expanded);
                composeimpl.updateRememberedValue(stepSelectedValue);
            }
            ValueCallback stepSelected = (ValueCallback) stepSelectedValue;
            composeimpl.end(false);
            // Shifting left by 3 moves the steps and currentStep slots into the item's second and
            // third slots, leaving the first one at 0 for the composer to check.
            StepProgressBarItem(booleanValue6, steps, currentStep, stepSelected, composeimpl, flags << 3 & 0x3f0);
            // This end closes the box node; the one after the icons closes the column node, so the
            // icons sit in the column below the box.
            composeimpl.end(true);
            // The start and end icon slots are shifted down into the first two slots of the icon
            // call.
            ProgressDialogFactory.render(startIcon, endIcon, composeimpl, flags >> 6 & 0x7e | flags >> 9 & 0x380);
            composeimpl.end(true);
            usedModifier = modifierCompanion;
        }
        // A non-null scope means this call can be run again; the restart object keeps the original
        // changed value and the modifier and config used.
        InternalParcel scope = composeimpl.endRestartGroup();
        if (scope != null) {
            scope.computation = new StepProgressBarRestart(steps, currentStep, startIcon, endIcon, usedModifier, usedConfig, onStepSelected, composableLambda, changed);
        }
    }

    /**
     * Shows the step list with enter and exit transitions while showCurrentText is true, using a
     * remembered content lambda built from currentStep, steps and onStepSelected. It skips only
     * when all four slots read unchanged (2+16+128+1024 = 1170).
     */
    public static final void StepProgressBarItem(final boolean showCurrentText, final List steps, final int currentStep, final ValueCallback onStepSelected, UiComposer composer, final int changed) {
        UiComposerImpl composeimpl = (UiComposerImpl) composer;
        composeimpl.startRestartGroup(1748927498);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composeimpl.changedBoolean(showCurrentText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composeimpl.changedInstance(steps) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composeimpl.changedInt(currentStep) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composeimpl.changedInstance(onStepSelected) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composeimpl.isSkipping()) {
            composeimpl.skipToGroupEnd();
        } else {
            // dirty & 0xe passes only the showCurrentText slot on to the animation call.
            androidx.compose.animation.a.d(showCurrentText, null, Transitions.enter(), Transitions.exit(), null,
                    ComposableLambdas.remember(-1058101710, new StepProgressBarItemContent(currentStep, steps, onStepSelected), composeimpl),
                    composeimpl, dirty & 0xe | 0x30d80, 18);
        }
        InternalParcel scope = composeimpl.endRestartGroup();
        if (scope != null) {
            scope.computation = new StepProgressBarItemRestart(showCurrentText, steps, currentStep, onStepSelected, changed);
        }
    }

    /**
     * Returns the shared default instance rather than a new set.
     */
    public static final SirioStepProgressBarColors getDefaultColors() {
        return defaultColors;
    }
}

/*
 * Defines the default colour set for the Sirio text area and a composable that draws it. The
 * composable stacks an optional label row, the editable field and an optional helper line in a
 * column. Its colours come from the theme current during composition, and while the field is
 * enabled the validation state replaces the label, placeholder, text, border and helper colours.
 * Change bits for each parameter let it skip recomposition, and on exit it registers a scope that
 * reruns it with the same arguments. Each startReplaceGroup or startReusableNode must be closed by
 * a matching end call, in order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SizeKt;

import it.inps.sirio.theme.SirioColorState;
import it.inps.sirio.ui.textarea.SirioTextAreaColors;

public abstract class SirioTextFieldDefaults {
    public static final SirioTextAreaColors defaultColors;
    public static final SirioTextAreaColors colors;

    static {
        // Builds the defaults once, when the class loads, from the colour tokens. The seven states
        // are passed to SirioTextAreaColors by position, so reordering them changes which part of
        // the field gets which colour.
        Object companion = SirioTextAreaColors.Companion;
        ColorStateFactory factory = SirioColorState.Companion;
        long j = ColorTokens3.defaultTone;
        long j2 = ColorTokens3.disabledTone;
        ColorValue disabledValue = new ColorValue(j2);
        factory.getClass();
        SirioColorState create = ColorStateFactory.create(j, disabledValue);
        long j3 = ColorTokens3.fieldDefaultTone;
        long j4 = ColorTokens3.fieldHighlightTone;
        long j5 = ColorTokens3.fieldAccentTone;
        long j6 = ColorTokens3.fieldEmphasisTone;
        // 36 sets bits 2 and 5, which match the two 0L arguments; under the Kotlin
        // default-argument convention those parameters take their declared defaults instead of
        // zero.
        SirioColorState sirioColorState = new SirioColorState(j3, j2, 0L, j6, j4, 0L, j5, 36, null);
        long j7 = ColorTokens3.iconTone;
        long j8 = ColorTokens3.disabledFillTone;
        long j9 = ColorTokens3.iconEmphasisTone;
        // j7 fills three of the slots, so those states share one colour.
        SirioColorState sirioColorState2 = new SirioColorState(j7, j8, 0L, j9, j7, 0L, j7, 36, null);
        SirioColorState create2 = ColorStateFactory.create(ColorTokens3.infoTone, null);
        long j10 = ColorTokens3.helperTone;
        long j11 = ColorTokens3.helperHighlightTone;
        long j12 = ColorTokens3.helperAccentTone;
        SirioColorState sirioColorState3 = new SirioColorState(j10, j8, 0L, j10, j11, 0L, j12, 36, null);
        long j13 = ColorTokens3.surfaceTone;
        long j14 = ColorTokens3.surfaceEmphasisTone;
        SirioColorState sirioColorState4 = new SirioColorState(j13, j8, 0L, j14, j13, 0L, j13, 36, null);
        // Same values as the previous state but a separate instance, so the last two colour groups
        // are equal in value.
        SirioColorState sirioColorState5 = new SirioColorState(j13, j8, 0L, j14, j13, 0L, j13, 36, null);
        defaultColors = new SirioTextAreaColors(create, sirioColorState, sirioColorState2, create2, sirioColorState3, sirioColorState4, sirioColorState5);
        // Both fields refer to the same object.
        colors = defaultColors;
    }

    /**
     * Draws a text area for the text str2 and reports edits through composeSetter. If str is
     * non-null it is shown as a label above the field, and if str4 is non-null it is shown as
     * helper text below. str3 goes only to the field decoration, and z enables the field. i and i2
     * carry the caller's change bits for each parameter.
     */
    public static final void SirioTextArea(ComposeSetter composeSetter, String str, String str2, String str3, String str4, SirioValidationState sirioValidationState, boolean z, Composer composer, int i, int i2) {
        TextInputActions inputActions = TextInputActions.DEFAULT;
        TextInputOptions inputOptions = TextInputOptions.DEFAULT;
        Intrinsics.checkNotNullParameter(composeSetter, "onValueChange");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1219861793);
        // Each parameter has a three-bit slot in the mask. If the caller left a slot empty, this
        // fills it with changed (4 in the first slot) or unchanged (2) by comparing against the
        // last composition. For example, with i = 0 and a new callback instance, i3 starts at 4.
        int i3 = (i & 6) == 0 ? i | (composerImpl.changedInstance(composeSetter) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i3 |= composerImpl.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composerImpl.changed(str2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImpl.changed(str3) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            // Slots are filled even for arguments this method fixes to null, so the skip check
            // below sees a complete mask.
            i3 |= composerImpl.changedInstance(null) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i3 |= composerImpl.changed(null) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i3 |= composerImpl.changed(str4) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i3 |= composerImpl.changed(sirioValidationState) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i3 |= composerImpl.changed(z) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            i3 |= composerImpl.changed(inputOptions) ? 536870912 : 268435456;
        }
        // The second mask covers the parameters after the first ten, starting with the input
        // actions.
        int i4 = (i2 & 6) == 0 ? i2 | (composerImpl.changed(inputActions) ? 4 : 2) : i2;
        if ((i2 & 48) == 0) {
            i4 |= composerImpl.changedInstance(null) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i4 |= composerImpl.changedInstance(null) ? 256 : 128;
        }
        // 306783378 puts the unchanged value 2 into every slot of i3, and 146 does the same for
        // the three slots of i4 that are checked. The masks 306783379 and 147 also take in bit 0.
        // So the body is skipped only when every slot reads unchanged, bit 0 is clear and the
        // composer allows skipping.
        if ((306783379 & i3) != 306783378 || (i4 & 147) != 146 || !composerImpl.getSkipping()) {
            composerImpl.startReplaceGroup(-26428731);
            Object rememberedValue = composerImpl.rememberedValue();
            // Reads the remembered slot and creates a tracker only when that slot is still empty.
            InteractionTracker interactionTracker = (InteractionTracker) (rememberedValue == CompositionSentinel.EMPTY
                    ? InteractionTrackers.create(composerImpl) : rememberedValue);
            composerImpl.end(false);
            // focusedState follows the tracker and feeds every theme colour lookup below.
            StateValue focusedState = FocusStates.collectIsFocused(interactionTracker, composerImpl);

            // While the field is enabled, the validation state overrides the theme colours.
            composerImpl.startReplaceGroup(-26424411);
            ColorValue validationColor;
            if (z && sirioValidationState != null) {
                composerImpl.startReplaceGroup(-791294522);
                // Ordinal 0 takes the theme's alert border colour and ordinal 1 its success
                // colour; any other ordinal throws.
                int ordinal = sirioValidationState.ordinal();
                long stateColor;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composerImpl.startReplaceGroup(-1816371144);
                        composerImpl.end(false);
                        throw new NoBranchMatchedException(0);
                    }
                    composerImpl.startReplaceGroup(-1816366682);
                    composerImpl.startReplaceGroup(984771691);
                    SirioTheme sirioTheme = (SirioTheme) composerImpl.consume(ThemeLocals.SIRIO_THEME);
                    composerImpl.end(false);
                    stateColor = sirioTheme.textAreaColors.getBorder().getSuccess_0d7_KjU();
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1816368892);
                    composerImpl.startReplaceGroup(984771691);
                    SirioTheme sirioTheme = (SirioTheme) composerImpl.consume(ThemeLocals.SIRIO_THEME);
                    composerImpl.end(false);
                    stateColor = sirioTheme.textAreaColors.getBorder().getAlert_0d7_KjU();
                    composerImpl.end(false);
                }
                composerImpl.end(false);
                validationColor = new ColorValue(stateColor);
            } else {
                validationColor = null;
            }
            composerImpl.end(false);

            IconAsset icon;
            // The icon follows the validation state even when the field is disabled, unlike the
            // colour override above.
            if (sirioValidationState != null) {
                int ordinal = sirioValidationState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoBranchMatchedException(0);
                    }
                    icon = ValidationIcons.SUCCESS;
                } else {
                    icon = ValidationIcons.ALERT;
                }
            } else {
                icon = null;
            }

            composerImpl.startReplaceGroup(-26420779);
            long labelColor;
            if (validationColor == null) {
                composerImpl.startReplaceGroup(984771691);
                SirioTheme sirioTheme = (SirioTheme) composerImpl.consume(ThemeLocals.SIRIO_THEME);
                composerImpl.end(false);
                // Each theme lookup takes focus, disabled (the inverse of z) and whether the text
                // is non-empty, so str2 must not be null.
                labelColor = sirioTheme.textAreaColors.getLabel().get_XeAY9LY((Boolean) focusedState.getValue(), !z, str2.length() > 0);
            } else {
                labelColor = validationColor.value;
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(-26414917);
            long placeholderColor;
            if (validationColor == null) {
                composerImpl.startReplaceGroup(984771691);
                SirioTheme sirioTheme = (SirioTheme) composerImpl.consume(ThemeLocals.SIRIO_THEME);
                composerImpl.end(false);
                placeholderColor = sirioTheme.textAreaColors.getPlaceholder().get_XeAY9LY((Boolean) focusedState.getValue(), !z, str2.length() > 0);
            } else {
                placeholderColor = validationColor.value;
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(-26409228);
            long textColor;
            if (validationColor == null) {
                composerImpl.startReplaceGroup(984771691);
                SirioTheme sirioTheme = (SirioTheme) composerImpl.consume(ThemeLocals.SIRIO_THEME);
                composerImpl.end(false);
                textColor = sirioTheme.textAreaColors.getText().get_XeAY9LY((Boolean) focusedState.getValue(), !z, str2.length() > 0);
            } else {
                textColor = validationColor.value;
            }
            composerImpl.end(false);

            // The background always comes from the theme and is never replaced by the validation
            // colour.
            long backgroundColor = SirioThemeAccess.colors(composerImpl).textAreaColors.getBackground().get_XeAY9LY((Boolean) focusedState.getValue(), !z, str2.length() > 0);

            composerImpl.startReplaceGroup(-26398314);
            long borderColor = validationColor == null
                    ? SirioThemeAccess.colors(composerImpl).textAreaColors.getBorder().get_XeAY9LY(((Boolean) focusedState.getValue()).booleanValue(), !z, str2.length() > 0)
                    : validationColor.value;
            composerImpl.end(false);

            SirioThemeAccess.colors(composerImpl).textAreaColors.getInfoIcon().get_XeAY9LY((Boolean) focusedState.getValue(), !z, str2.length() > 0);

            composerImpl.startReplaceGroup(-26387302);
            long helperColor = validationColor == null
                    ? SirioThemeAccess.colors(composerImpl).textAreaColors.getHelperText().get_XeAY9LY(((Boolean) focusedState.getValue()).booleanValue(), !z, str2.length() > 0)
                    : validationColor.value;
            composerImpl.end(false);

            ModuleDescriptor baseModifier = ModuleDescriptor.INSTANCE;

            // Opens the column node. The nested label row below repeats the same steps in the same
            // order: create or reuse the node, then set the measure policy, local map, key hash
            // and modifier.
            ColumnLayoutPolicy columnPolicy = AlignmentKt.columnMeasurePolicy(Arrangements.verticalDefault, AlignOption.columnDefault, composerImpl, 0);

            int i6 = composerImpl.compoundKeyHash;
            CombinedMarker combinedMarker2 = composerImpl.currentCompositionLocalMap();
            Modifier2 modifier2 = CoroutineLauncher.materializeModifier(composerImpl, baseModifier);
            ComposeCompanion.INSTANCE.getClass();

            ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
            composerImpl.startReusableNode();

            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
            NodeUpdater.set(columnPolicy, composerImpl, setMeasurePolicy);
            NodeSetter setLocalMap = ThemeTokens.setLocalMap;
            NodeUpdater.set(combinedMarker2, composerImpl, setLocalMap);

            NodeSetter setCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
            // The key hash is written only when the node is new or when the remembered value
            // differs from the current hash.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i6)) {
                StringUtils.updateCompositeKeyHash(i6, composerImpl, i6, setCompositeKeyHash);
            }

            NodeSetter setModifier = ThemeTokens.setModifier;
            NodeUpdater.set(modifier2, composerImpl, setModifier);
            composerImpl.startReplaceGroup(560065453);

            // Without a label, neither the row nor the spacer is emitted, so the field is the
            // first child of the column.
            if (str != null) {
                Modifier2 wrapModifier = SizeKt.wrapContentWidth(baseModifier, null, 3);

                VerticalAlignment verticalAlignment = AlignOption.rowDefault;
                RowLayoutPolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(Arrangements.horizontalDefault, verticalAlignment, composerImpl, 48);
                int i7 = composerImpl.compoundKeyHash;
                CombinedMarker combinedMarker3 = composerImpl.currentCompositionLocalMap();
                Modifier2 modifier3 = CoroutineLauncher.materializeModifier(composerImpl, wrapModifier);

                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
                NodeUpdater.set(combinedMarker3, composerImpl, setLocalMap);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i7)) {
                    StringUtils.updateCompositeKeyHash(i7, composerImpl, i7, setCompositeKeyHash);
                }
                NodeUpdater.set(modifier3, composerImpl, setModifier);

                // The label uses labelColor, so it turns the validation colour while the field is
                // enabled and has a validation state.
                PaddingKt.text(str, null, labelColor, null, null, 0, 0, SirioThemeAccess.typography(composerImpl).labelStyle, composerImpl, 0, 122);

                composerImpl.startReplaceGroup(2143365567);
                composerImpl.end(false);
                // end(true) closes the row node opened by startReusableNode.
                composerImpl.end(true);
                composerImpl.startReplaceGroup(560090553);
                // A gap of 5 separates the label from the field; a gap of 8 follows the field.
                SpacerComposable.spacer(composerImpl, SizeKt.height(baseModifier, 5));
                composerImpl.end(false);
            }
            composerImpl.end(false);

            BasicTextField basicTextField = BasicTextField.INSTANCE;
            long disabledText = SirioThemeAccess.colors(composerImpl).textAreaColors.getText().getDisabled_0d7_KjU();
            long disabledBackground = SirioThemeAccess.colors(composerImpl).textAreaColors.getBackground().getDisabled_0d7_KjU();
            long defaultText = SirioThemeAccess.colors(composerImpl).textAreaColors.getText().getDefault_0d7_KjU();
            long disabledBorder = SirioThemeAccess.colors(composerImpl).textAreaColors.getBorder().getDisabled_0d7_KjU();
            long alertBorder = SirioThemeAccess.colors(composerImpl).textAreaColors.getBorder().getAlert_0d7_KjU();

            // j, j2 and j3 all carry the validation colour, or ColorValue.UNSPECIFIED when there
            // is no override.
            long j = validationColor != null ? validationColor.value : ColorValue.UNSPECIFIED;

            long j2 = validationColor != null ? validationColor.value : ColorValue.UNSPECIFIED;

            long j3 = validationColor != null ? validationColor.value : ColorValue.UNSPECIFIED;

            // Argument order decides which colour goes to which state. Text, background, border
            // and placeholder each fill two state slots. The alert border always comes from the
            // theme, whatever the validation state.
            TextFieldColorSet textFieldColors = BasicTextField.colors(textColor, textColor, disabledText, backgroundColor, backgroundColor,
                    disabledBackground, defaultText, borderColor, borderColor, disabledBorder, alertBorder,
                    validationColor != null ? validationColor.value : ColorValue.UNSPECIFIED, j, j2, j3, placeholderColor, placeholderColor,
                    SirioThemeAccess.colors(composerImpl).textAreaColors.getPlaceholder().getDisabled_0d7_KjU(), composerImpl, 1200064136);

            composerImpl.startReplaceGroup(560134518);
            composerImpl.end(false);

            ContentStateMerge:
            {
            }
            // The field fills the width with a minimum size and reports focus through
            // interactionTracker, which also drives focusedState above. Its text style is the
            // theme input style with the colour replaced by textColor. The final ints move bits
            // from i3 and i4 into the slots of the callee's own parameters. For example, (i3 >> 6)
            // & 14 shifts str2's slot (bits 7 and 8) into the first slot.
            BasicTextFieldKt.basicTextField(str2, composeSetter,
                    SizeKt.height(SizeKt.defaultMinSize(SizeKt.fillMaxWidth(baseModifier, 1.0f), TextFieldSizes.MIN_WIDTH, TextFieldSizes.MIN_HEIGHT), 116).then(baseModifier),
                    z, false,
                    SirioThemeAccess.typography(composerImpl).inputStyle.merge(new ContentState(textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)),
                    inputOptions, inputActions, false, 0, 0, VisualTransforms.NONE, null, interactionTracker, null,
                    ComposableLambdas.rememberLambda(2003801172, new TextFieldDecorationLambda(str2, z, interactionTracker, icon, textFieldColors, str3, placeholderColor, validationColor), composerImpl),
                    composerImpl,
                    ((i3 >> 6) & 14) | 100663296 | ((i3 << 3) & 112) | ((i3 >> 9) & 3670016) | ((i4 << 21) & 29360128), 199728, 22016);

            SpacerComposable.spacer(composerImpl, SizeKt.height(baseModifier, 8));
            composerImpl.startReplaceGroup(560259694);
            // Helper text is drawn only when str4 is non-null, in helperColor, which switches to
            // the validation colour while the field is enabled.
            if (str4 != null) {
                PaddingKt.text(str4, null, helperColor, null, null, 0, 0, SirioThemeAccess.typography(composerImpl).helperStyle, composerImpl, 0, 122);
            }
            composerImpl.end(false);
            // Closes the column node.
            composerImpl.end(true);
        } else {
            // When the body is skipped, the content emitted earlier is left as it is.
            composerImpl.skipToGroupEnd();
        }
        UpdateScope updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            // The block reruns this method with the captured arguments and the original masks i
            // and i2.
            updateScope.block = new SirioTextAreaScope(composeSetter, str, str2, str3, str4, sirioValidationState, z, i, i2);
        }
    }

    /**
     * Returns the instance built once in the static block, so every call gets the same object.
     */
    public static final SirioTextAreaColors getDefaultColors() {
        return defaultColors;
    }
}

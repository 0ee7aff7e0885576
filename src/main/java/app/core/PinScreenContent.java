/*
 * Provides three composable bodies in one class, picked by variant, that share an option list, a
 * callback and a MutableState holding the chosen option string. Variant 0 builds a box, two nested
 * columns and a row that show two text resources, a dropdown selector fed by the options, and a
 * button. Variant 1 fills an exposed dropdown menu with one surface row per option index. Any
 * other variant fills one either with a single menu holding all options, when there are more than
 * ten, or with one menu item per option. Click lambdas are kept in the composer's remembered
 * slots, so recomposition reuses them until the keys checked beside each one change.
 */
package app.core;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.servizi.activity.R;

import java.util.List;

public final class PinScreenContent implements ComposeFunction3 {
    /**
     * Chooses the body that invoke emits; the three-argument constructor fixes it at 0, and any
     * value other than 0 or 1 takes the default branch.
     */
    public final int variant;
    public final List options;
    public final Function1 callback;
    /**
     * Holds the currently chosen option string; the screen reads it, and it is passed into each
     * click lambda built below.
     */
    public final MutableState selection;

    /**
     * Stores all four values as given, with no null checks.
     */
    public PinScreenContent(int variant, List options, Function1 callback, MutableState selection) {
        this.variant = variant;
        this.options = options;
        this.callback = callback;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                MeasureProvider paddingValues = (MeasureProvider) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // The composer compares paddingValues only when the caller left its change bits
                // empty, recording 4 for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(paddingValues) ? 4 : 2;
                }
                // With no forced recomposition and the inputs marked unchanged, a composer that is
                // skipping jumps to the group end and emits nothing.
                if ((intValue & 19) == 18) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                // The outer box gets the fill modifier, the given padding and a solid surface
                // background; the column inside reuses the fill modifier without the padding.
                Modifier2 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMaxSize, paddingValues), StrokeStyle.Solid, BackgroundTokens.Surface);
                DefaultSerializer defaultSerializer = DefaultSerializer.INSTANCE;
                // Children align top-start, and the false argument keeps the box from passing
                // minimum constraints down to them.
                MeasurePolicy2 boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(AlignmentCompanion.TopStart, false);
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                int boxKeyHash = composerImpl2.compositeKeyHash;
                CombinedMarker currentCompositionLocalMap = composerImpl2.currentCompositionLocalMap();
                Modifier2 materializeModifier = CoroutineLauncher.materializeModifier(composer, background);
                UiNodeHolder.Constructor.getClass();
                ComposeApplier composeApplier = ThemeTokens.nodeFactory;
                // Each layout node here follows one pattern: start the node, create it while
                // inserting or reuse the existing one otherwise, then set the measure policy,
                // local map, key hash and modifier in that order.
                composerImpl2.startNode();
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(composeApplier);
                } else {
                    composerImpl2.useNode();
                }
                ViewFinder.setValue(boxMeasurePolicy, composer, ThemeTokens.setMeasurePolicy);
                ViewFinder.setValue(currentCompositionLocalMap, composer, ThemeTokens.setLocalMap);
                ComposeSetter composeSetter = ThemeTokens.setCompositeKeyHash;
                // The key hash is written only on insertion or when it differs from the remembered
                // value, so an unchanged node is not updated again.
                if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), boxKeyHash)) {
                    StringUtils.updateCompositeKeyHash(boxKeyHash, composerImpl2, boxKeyHash, composeSetter);
                }
                ViewFinder.setValue(materializeModifier, composer, ThemeTokens.setModifier);
                ColumnArrangement columnArrangement = Alignment.columnArrangement;
                VerticalAlignment verticalAlignment = AlignmentCompanion.columnAlignment;
                // The column nested in the box, and after it an inner column with its own padding
                // modifier, repeat the same node sequence.
                ColumnMeasurePolicy columnPolicy = BoxLayout.columnMeasurePolicy(columnArrangement, verticalAlignment, composer, 0);
                int columnKeyHash = composerImpl2.compositeKeyHash;
                CombinedMarker columnLocalMap = composerImpl2.currentCompositionLocalMap();
                Modifier2 columnModifier = CoroutineLauncher.materializeModifier(composer, fillMaxSize);
                composerImpl2.startNode();
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(composeApplier);
                } else {
                    composerImpl2.useNode();
                }
                ViewFinder.setValue(columnPolicy, composer, ThemeTokens.setMeasurePolicy);
                ViewFinder.setValue(columnLocalMap, composer, ThemeTokens.setLocalMap);
                if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), columnKeyHash)) {
                    StringUtils.updateCompositeKeyHash(columnKeyHash, composerImpl2, columnKeyHash, composeSetter);
                }
                ViewFinder.setValue(columnModifier, composer, ThemeTokens.setModifier);
                OA2.a(true, defaultSerializer, composer, 54, 0);
                Modifier2 padding = ZQ1.H(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f), 25, 5), ZQ1.B(composer));
                ColumnMeasurePolicy innerPolicy = BoxLayout.columnMeasurePolicy(columnArrangement, verticalAlignment, composer, 0);
                int innerKeyHash = composerImpl2.compositeKeyHash;
                CombinedMarker innerLocalMap = composerImpl2.currentCompositionLocalMap();
                Modifier2 innerModifier = CoroutineLauncher.materializeModifier(composer, padding);
                composerImpl2.startNode();
                if (composerImpl2.inserting) {
                    composerImpl2.createNode(composeApplier);
                } else {
                    composerImpl2.useNode();
                }
                ViewFinder.setValue(innerPolicy, composer, ThemeTokens.setMeasurePolicy);
                ViewFinder.setValue(innerLocalMap, composer, ThemeTokens.setLocalMap);
                if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), innerKeyHash)) {
                    StringUtils.updateCompositeKeyHash(innerKeyHash, composerImpl2, innerKeyHash, composeSetter);
                }
                ViewFinder.setValue(innerModifier, composer, ThemeTokens.setModifier);
                Text.Text(AppUiUtils.getStringResource(R.string.pin_questa_funzionalita, composer), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                // Spacer nodes separate the two texts and the dropdown that follows.
                UiUtils.ComposeNodeUpdate(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 50));
                Text.Text(AppUiUtils.getStringResource(R.string.pin_per_generare, composer), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                UiUtils.ComposeNodeUpdate(composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 20));
                String stringResource = AppUiUtils.getStringResource(R.string.pin_title_spinner, composer);
                MutableState mutableState = this.selection;
                String value = (String) mutableState.getValue();
                composerImpl2.startReplaceableGroup(404786507);
                // No key is checked, so the selector's lambda is made once on first composition
                // and reused on every later recomposition of this group.
                Object rememberedValue = composerImpl2.rememberedValue();
                List list = this.options;
                if (rememberedValue == Sentinels.sentinel) {
                    rememberedValue = new MultiLambda(0, list, mutableState);
                    composerImpl2.updateRememberedValue(rememberedValue);
                }
                composerImpl2.endReplaceableGroup(false);
                // The selector receives the label, the current selection and the full options
                // list, with the remembered lambda as its one-argument callback.
                AppUiUtils.DropdownSelector(stringResource, value, null, (Function1) rememberedValue, null, false, list, composer, 1575936);
                // Adds a spacer node between the selector and the button row.
                UiUtils.ComposeNodeUpdate(composer, FragmentTransactions.spacer(modifierCompanion));
                Modifier2 rowModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                // The row holding the button is the fourth node opened and follows the same
                // sequence as the box and the columns.
                MeasurePolicy rowPolicy = RowLayoutPolicy.create(Alignment.rowArrangement, AlignmentCompanion.rowAlignment, composer, 6);
                int rowKeyHash = composerImpl3.compositeKeyHash;
                CombinedMarker localMapRef = composerImpl3.currentCompositionLocalMap();
                Modifier2 rowMaterialized = CoroutineLauncher.materializeModifier(composer, rowModifier);
                composerImpl3.startNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(composeApplier);
                } else {
                    composerImpl3.useNode();
                }
                ViewFinder.setValue(rowPolicy, composer, ThemeTokens.setMeasurePolicy);
                ViewFinder.setValue(localMapRef, composer, ThemeTokens.setLocalMap);
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), rowKeyHash)) {
                    StringUtils.updateCompositeKeyHash(rowKeyHash, composerImpl3, rowKeyHash, composeSetter);
                }
                ViewFinder.setValue(rowMaterialized, composer, ThemeTokens.setModifier);
                ButtonSize buttonSize = ButtonSize.Medium;
                ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
                String stringResource2 = AppUiUtils.getStringResource(R.string.genera_pin_button, composer);
                // Enabled only when the selection differs from the fixed placeholder string; while
                // the state still holds that exact text, the button is disabled.
                boolean enabled = !Intrinsics.areEqual((String) mutableState.getValue(), "Seleziona il periodo di validità");
                composerImpl3.startReplaceableGroup(-887268798);
                Function1 function1 = this.callback;
                // The button's lambda is rebuilt only when the callback changes or when nothing
                // has been remembered yet.
                boolean changed = composerImpl3.changed(function1);
                Object rememberedValue2 = composerImpl3.rememberedValue();
                if (changed || rememberedValue2 == Sentinels.sentinel) {
                    rememberedValue2 = new LambdaTask(0, function1, mutableState);
                    composerImpl3.updateRememberedValue(rememberedValue2);
                }
                composerImpl3.endReplaceableGroup(false);
                SirioButtonDefaults.StyledButton(buttonSize, buttonStyle2, null, stringResource2, null, enabled, null, (ActionCallback3) rememberedValue2, composer, 54, 212);
                // Runs once, after the button, as the last composer step of this body; no node
                // opened above is ended before it.
                ColorStateHelpersKt.endRestartGroup(composerImpl3, true, true, true, true);
                return Unit.INSTANCE;
            case 1:
                ModalSheetScope ExposedDropdownMenu = (ModalSheetScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ExposedDropdownMenu, "$this$ExposedDropdownMenu");
                // With no forced flag and the tracked input marked unchanged, a skipping composer
                // returns without emitting any rows.
                if ((intValue2 & 17) == 16) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                    if (composerImpl4.isSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                List list2 = this.options;
                int index = 0;
                for (Object item : list2) {
                    int nextIndex = index + 1;
                    // The counter goes negative only after int overflow, which throws instead of
                    // passing a negative index on.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String option = (String) item;
                    Modifier2 itemModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(ModifierCompanion.INSTANCE, BrushValue.Surface, BackgroundTokens.Surface), 1.0f);
                    // Each row's content lambda receives the row index and the whole list, not the
                    // option string itself.
                    ComposableFunction composableLambda = ComposableLambdas.composableLambda(1525526699, new OrientationContentLambda(index, 0, list2), composer2);
                    ComposerImpl composerImpl5 = (ComposerImpl) composer2;
                    composerImpl5.startReplaceableGroup(-1080032515);
                    Function1 function12 = this.callback;
                    // The non-short-circuit | makes both changed checks run every time, which
                    // keeps the composer's slot reads in step; the lambda is rebuilt when the
                    // callback or the row index changes.
                    boolean itemChanged = composerImpl5.changed(function12) | composerImpl5.changed(index);
                    Object itemRemembered = composerImpl5.rememberedValue();
                    if (itemChanged || itemRemembered == Sentinels.sentinel) {
                        // Captures the row index together with the callback and the selection
                        // state.
                        itemRemembered = new OptionSelectCallback(index, function12, this.selection);
                        composerImpl5.updateRememberedValue(itemRemembered);
                    }
                    composerImpl5.endReplaceableGroup(false);
                    SurfaceHelper.SurfaceContent(composableLambda, (ActionCallback3) itemRemembered, itemModifier, null, false, null, null, null, composerImpl5, 390, 504);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            default:
                ModalSheetScope ExposedDropdownMenu2 = (ModalSheetScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ExposedDropdownMenu2, "$this$ExposedDropdownMenu");
                if ((intValue3 & 17) == 16) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                    if (composerImpl6.isSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                List list3 = this.options;
                int size = list3.size();
                MutableState mutableState2 = this.selection;
                Function1 function13 = this.callback;
                // More than ten options go into one DropdownMenu built from a list lambda inside a
                // fixed 400-sized modifier; for example, eleven options take this path and ten
                // take the per-item loop.
                if (size > 10) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer3;
                    // The two branches open groups with different keys, so switching between them
                    // across recompositions replaces the slot contents instead of misreading them.
                    composerImpl7.startReplaceableGroup(-1814971300);
                    ModifierCompanion modifierCompanion3 = ModifierCompanion.INSTANCE;
                    Modifier2 modifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.q(modifierCompanion3, 400), 400);
                    composerImpl7.startReplaceableGroup(-751278684);
                    // changedInstance compares the list by reference, so a new list object with
                    // the same contents still rebuilds the lambda.
                    boolean listChanged = composerImpl7.changedInstance(list3) | composerImpl7.changed(function13);
                    Object listRemembered = composerImpl7.rememberedValue();
                    if (listChanged || listRemembered == Sentinels.sentinel) {
                        listRemembered = new LambdaDispatcher(list3, function13, mutableState2, 20);
                        composerImpl7.updateRememberedValue(listRemembered);
                    }
                    composerImpl7.endReplaceableGroup(false);
                    BlendModeUtils.DropdownMenu(modifier, null, null, null, null, null, false, (Function1) listRemembered, composerImpl7, 6, 254);
                    composerImpl7.endReplaceableGroup(false);
                } else {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer3;
                    composerImpl8.startReplaceableGroup(-1814025831);
                    // Each option opens its own group with the same key, and its click handler is
                    // rebuilt when the callback or that option's text changes.
                    for (String str : (List<String>) list3) {
                        composerImpl8.startReplaceableGroup(1121715814);
                        boolean optionChanged = composerImpl8.changed(function13) | composerImpl8.changed(str);
                        Object optionRemembered = composerImpl8.rememberedValue();
                        if (optionChanged || optionRemembered == Sentinels.sentinel) {
                            optionRemembered = new OptionClickHandler(function13, str, mutableState2, 1);
                            composerImpl8.updateRememberedValue(optionRemembered);
                        }
                        composerImpl8.endReplaceableGroup(false);
                        // Each item's label is a composable lambda built from the option string.
                        DropdownMenuItemFactory.DropdownMenuItem((ActionCallback3) optionRemembered, null, false, null, ComposableLambdas.composableLambda(2068264810, new OptionLabel(str, 4), composerImpl8), composerImpl8, 196608, 30);
                    }
                    composerImpl8.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always produces variant 0, and its parameter order is list, state, callback, unlike the
     * four-argument constructor.
     */
    public PinScreenContent(List list, MutableState mutableState, Function1 function1) {
        this.variant = 0;
        this.options = list;
        this.selection = mutableState;
        this.callback = function1;
    }
}

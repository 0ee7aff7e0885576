/*
 * Draws a button's content in Compose and picks one of two layouts from variant. Variant 0 gives a
 * full-width column holding a zero-height spacer, a highlight badge, and a row with an icon beside
 * a title-and-subtitle column styled from the local typography. Any other value gives a full-width
 * column of two rows: an icon beside the title, then a 20-wide spacer beside the subtitle. Every
 * layout node is emitted with the same steps: capture the key hash and locals, open a reusable
 * node, create or reuse it, push the policy, locals, key hash and modifier, and then close it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;

public final class ButtonContent implements ComposeFunction3 {
    /**
     * 0 selects the badge layout. Every other value goes to the default branch.
     */
    public final int variant;
    public final String title;
    public final String subtitle;

    public ButtonContent(String title, String subtitle, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj is the button scope, obj2 the Composer and obj3 the changed-bits int. Both branches
        // return Unit.
        switch (this.variant) {
            case 0:
                FloatScaler buttonScope = (FloatScaler) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This is true only when bit 0 is clear and bit 4 is set. If the composer also
                // reports that it may skip, the whole group is skipped and the earlier output is
                // kept.
                if ((intValue & 17) == 16 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // A fraction of 1.0 makes the outer column take the full available width.
                    Modifier2 e = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    HorizontalAlignment horizontalAlignment = AlignmentCompanion.horizontalAlignment;
                    // The outer column puts 8 units of space between its children.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8), horizontalAlignment, composer, 54);
                    // The key hash and the local map are read before startReusableNode, so they
                    // describe the position of the node about to be emitted.
                    int i = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier2 materialized = ModifierMaterializer.materialize(composer, e);
                    UiNodeHolder.companion.getClass();
                    NodeFactory constructor = ComposeCompanion.constructor;
                    // On first composition (inserting) a new layout node is built from the shared
                    // factory. On recomposition the node already in the slot is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeCompanion.setMeasurePolicy;
                    // The measure policy, the composition locals and, after the key hash, the
                    // modifier are pushed onto the node that was just opened.
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocalMap = ComposeCompanion.setLocalMap;
                    NodeUpdater.set(localMap, composer, setLocalMap);
                    NodeSetter setCompositeKeyHash = ComposeCompanion.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered hash
                    // differs from the current one, so a recomposition with the same hash skips
                    // the write.
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i)) {
                        StringUtils.updateCompositeKeyHash(i, composerImpl, i, setCompositeKeyHash);
                    }
                    NodeSetter setModifier = ComposeCompanion.setModifier;
                    NodeUpdater.set(materialized, composer, setModifier);
                    // A zero-height spacer is the first child of the outer column.
                    UiUtils.ComposeNodeUpdate(composer, androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, 0));
                    // The badge text comes from a string resource resolved through the composer.
                    HighlightBadge.show(null, AppUiUtils.getStringResource(R.string.in_evidenza, composer), composer, 0);
                    // The row spaces the icon and the text column 16 units apart, aligned
                    // vertically by AlignmentCompanion.
                    RowPolicy rowPolicy = BoxLayoutFactory.measurePolicy(Arrangements.spacedBy(16), AlignmentCompanion.verticalAlignment, composer, 6);
                    int i2 = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier2 materialized2 = ModifierMaterializer.materialize(composer, modifierCompanion);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(rowPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(localMap2, composer, setLocalMap);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i2)) {
                        StringUtils.updateCompositeKeyHash(i2, composerImpl, i2, setCompositeKeyHash);
                    }
                    NodeUpdater.set(materialized2, composer, setModifier);
                    // The highlight icon is drawn in accentColor at the start of the row.
                    ContextUtil.icon(ActivityScopeProvider.highlightIcon, null, 0.0f, AlignmentValues.accentColor, composer, 0, 6);
                    // The inner column stacks the title and the subtitle 4 units apart.
                    ColumnPolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangements.spacedBy(4), horizontalAlignment, composer, 6);
                    int i3 = composerImpl.compoundKeyHash;
                    LocalValuesMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier2 materialized3 = ModifierMaterializer.materialize(composer, modifierCompanion);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(columnPolicy2, composer, setMeasurePolicy);
                    NodeUpdater.set(localMap3, composer, setLocalMap);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), i3)) {
                        StringUtils.updateCompositeKeyHash(i3, composerImpl, i3, setCompositeKeyHash);
                    }
                    NodeUpdater.set(materialized3, composer, setModifier);
                    long j = AlignmentValues.titleColor;
                    // Reading the typography inside its own replace group keeps that read grouped
                    // the same way at every recomposition. The group is closed at once with
                    // end(false).
                    composerImpl.startReplaceGroup(-471323331);
                    CompositionLocalKey typographyLocal = AppTypography.localTypography;
                    FoundationTypography foundationTypography = (FoundationTypography) composerImpl.consume(typographyLocal);
                    composerImpl.end(false);
                    // The title is drawn in titleColor with the typography's titleStyle.
                    ProgressDialogFactory.text(this.title, null, j, null, null, 2, 2, foundationTypography.titleStyle, composer, 1769472, 26);
                    long j2 = AlignmentValues.subtitleColor;
                    composerImpl.startReplaceGroup(-471323331);
                    FoundationTypography foundationTypography2 = (FoundationTypography) composerImpl.consume(typographyLocal);
                    composerImpl.end(false);
                    // The subtitle repeats the typography read and uses subtitleColor with
                    // bodyStyle.
                    ProgressDialogFactory.text(this.subtitle, null, j2, null, null, 2, 2, foundationTypography2.bodyStyle, composer, 1769472, 26);
                    // Three nodes were opened above (outer column, row, inner column) and none has
                    // been closed before this call.
                    StringUtils.endNodes(composerImpl, true, true, true);
                }
                return Unit.INSTANCE;
            default:
                FloatScaler buttonScope2 = (FloatScaler) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope2, "$this$Button");
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if ((intValue2 & 17) == 16 && composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                    Modifier2 e2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion2, 1.0f);
                    // In this layout the outer column spaces its two rows 4 units apart.
                    ColumnPolicy columnPolicy3 = ColumnLayout.measurePolicy(Arrangements.spacedBy(4), AlignmentCompanion.horizontalAlignment, composer2, 54);
                    int i4 = composerImpl2.compoundKeyHash;
                    LocalValuesMap localMap4 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier2 materialized4 = ModifierMaterializer.materialize(composer2, e2);
                    UiNodeHolder.companion.getClass();
                    NodeFactory constructor2 = ComposeCompanion.constructor;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(constructor2);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeSetter setMeasurePolicy2 = ComposeCompanion.setMeasurePolicy;
                    NodeUpdater.set(columnPolicy3, composer2, setMeasurePolicy2);
                    NodeSetter setLocalMap2 = ComposeCompanion.setLocalMap;
                    NodeUpdater.set(localMap4, composer2, setLocalMap2);
                    NodeSetter setCompositeKeyHash2 = ComposeCompanion.setCompositeKeyHash;
                    if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i4)) {
                        StringUtils.updateCompositeKeyHash(i4, composerImpl2, i4, setCompositeKeyHash2);
                    }
                    NodeSetter setModifier2 = ComposeCompanion.setModifier;
                    NodeUpdater.set(materialized4, composer2, setModifier2);
                    // The same spacing of 16 is used by both rows.
                    float spacing = 16;
                    SpacedArrangement rowSpacing = Arrangements.spacedBy(spacing);
                    VerticalAlignment verticalAlignment = AlignmentCompanion.verticalAlignment;
                    RowPolicy rowPolicy2 = BoxLayoutFactory.measurePolicy(rowSpacing, verticalAlignment, composer2, 6);
                    int i6 = composerImpl2.compoundKeyHash;
                    LocalValuesMap localMap5 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier2 materialized5 = ModifierMaterializer.materialize(composer2, modifierCompanion2);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(constructor2);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdater.set(rowPolicy2, composer2, setMeasurePolicy2);
                    NodeUpdater.set(localMap5, composer2, setLocalMap2);
                    if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i6)) {
                        StringUtils.updateCompositeKeyHash(i6, composerImpl2, i6, setCompositeKeyHash2);
                    }
                    NodeUpdater.set(materialized5, composer2, setModifier2);
                    // The card icon leads the first row, tinted with iconTint.
                    ContextUtil.icon(ActivityScopeProvider.cardIcon, null, 0.0f, BrushValue.iconTint, composer2, 3072, 6);
                    long j3 = AlignmentValues.headingColor;
                    long n = TextUnits.sp(16);
                    // The title is drawn in headingColor at 16 sp with titleWeight. A 24 sp value
                    // is also passed to the call.
                    BadgeControl.text(this.title, null, j3, n, FontWeight2.titleWeight, 0L, null, null, TextUnits.sp(24), 2, false, 2, 0, null, composer2, 199680, 3126, 119762);
                    // end(true) closes the first row before the second one opens, so the two rows
                    // are siblings inside the outer column.
                    composerImpl2.end(true);
                    RowPolicy rowPolicy3 = BoxLayoutFactory.measurePolicy(Arrangements.spacedBy(spacing), verticalAlignment, composer2, 6);
                    int i7 = composerImpl2.compoundKeyHash;
                    LocalValuesMap localMap6 = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier2 materialized6 = ModifierMaterializer.materialize(composer2, modifierCompanion2);
                    composerImpl2.startReusableNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(constructor2);
                    } else {
                        composerImpl2.useNode();
                    }
                    NodeUpdater.set(rowPolicy3, composer2, setMeasurePolicy2);
                    NodeUpdater.set(localMap6, composer2, setLocalMap2);
                    if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), i7)) {
                        StringUtils.updateCompositeKeyHash(i7, composerImpl2, i7, setCompositeKeyHash2);
                    }
                    NodeUpdater.set(materialized6, composer2, setModifier2);
                    // A 20-wide spacer comes before the subtitle and shifts it along the second
                    // row.
                    UiUtils.ComposeNodeUpdate(composer2, androidx.compose.foundation.layout.SizeKt.width(modifierCompanion2, 20));
                    // The subtitle is drawn in captionColor at 12 sp with subtitleWeight. An 18 sp
                    // value is also passed to the call.
                    BadgeControl.text(this.subtitle, null, AlignmentValues.captionColor, TextUnits.sp(12), FontWeight2.subtitleWeight, 0L, null, null, TextUnits.sp(18), 2, false, 2, 0, null, composer2, 199680, 3126, 119762);
                    // The first end closes the second row and the next closes the outer column,
                    // matching the three nodes this branch opened.
                    composerImpl2.end(true);
                    composerImpl2.end(true);
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composes a card's body in the card's receiver scope as a column spaced 16 apart. In order, it
 * holds an optional header row with icon and caption, an optional title, optional detail rows, and
 * an optional footer row with a subtitle button and a clickable badge. The constructor only
 * captures content, colours and callbacks; the Compose runtime then calls invoke with the scope,
 * the composer and the change flags. Each optional section sits in a replace group that is opened
 * and closed whether or not it shows, so slots stay aligned across recompositions.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.sirio.internal.theme.CardInternalTitleTypography;
import it.inps.sirio.internal.ui.card.SirioCardInternalData;

import java.util.List;

public final class SirioCardContent implements ComposeFunction3 {
    /**
     * Callback handed to the footer button; it is used only when subtitle is non-null, since the
     * button is emitted only then.
     */
    public final ActionCallback3 action;
    public final IconPainter badge;
    public final long badgeColor;
    public final String caption;
    /**
     * Rows of SirioCardInternalData; must be non-null, because invoke calls isEmpty on it
     * directly.
     */
    public final List details;
    public final CardIcon icon;
    public final long iconColor;
    public final String iconContentDescription;
    /**
     * Wrapped in a remembered CardFooterCallback and attached to the header icon's clickable box;
     * unused when icon is null.
     */
    public final ActionCallback3 onClick;
    /**
     * Wrapped the same way for the badge's clickable box; unused when badge is null.
     */
    public final ActionCallback3 onFooterClick;
    public final String subtitle;
    public final ButtonStyle2 subtitleStyle;
    public final String title;
    /**
     * Provides the title's style through getTextStyle; must be non-null whenever title is
     * non-empty.
     */
    public final CardInternalTitleTypography titleTypography;

    public SirioCardContent(CardIcon icon, String caption, String title, CardInternalTitleTypography titleTypography, List details, String subtitle, IconPainter badge, ActionCallback3 onClick, long iconColor, String iconContentDescription, ButtonStyle2 subtitleStyle, ActionCallback3 action, ActionCallback3 onFooterClick, long badgeColor) {
        this.icon = icon;
        this.caption = caption;
        this.title = title;
        this.titleTypography = titleTypography;
        this.details = details;
        this.subtitle = subtitle;
        this.badge = badge;
        this.onClick = onClick;
        this.iconColor = iconColor;
        this.iconContentDescription = iconContentDescription;
        this.subtitleStyle = subtitleStyle;
        this.action = action;
        this.onFooterClick = onFooterClick;
        this.badgeColor = badgeColor;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        ModalSheetScope modalSheetScope = (ModalSheetScope) receiver;
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(modalSheetScope, "$this$Card");
        Unit unit = Unit.INSTANCE;
        // Skipping is allowed only when the masked flags equal 16: flags 16 give 16 and may skip
        // if the composer is skipping, while flags 17 give 17 and always run the body.
        if ((changedFlags & 17) == 16) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return unit;
            }
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Modifier2 paddedModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 32, 24);
        VerticalArrangement columnSpacing = AlignmentKeys.spacedBy(16);
        VerticalAlignment verticalAlignment = AlignmentCompanion.START;
        ColumnMeasurePolicy columnPolicy = BoxLayout.columnMeasurePolicy(columnSpacing, verticalAlignment, composer, 6);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The key hash and current locals are read before startReusableNode so they belong to the
        // node about to be emitted; the modifier is materialized against the same composer.
        int keyHash = composerImpl.compoundKeyHash;
        CombinedMarker localMap = composerImpl.currentLocalMap();
        Modifier2 materialized = ModifierMaterializer.materialize(composer, paddedModifier);
        ComposeCompanion.COMPANION.getClass();
        ComposeApplier composeApplier = ThemeTokens.CONSTRUCTOR;
        // A new node is created only on the first composition at this position (inserting); on
        // later passes the existing node is reused and the setters below only push changed values.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(composeApplier);
        } else {
            composerImpl.useNode();
        }
        ComposeSetter measurePolicySetter = ThemeTokens.SET_MEASURE_POLICY;
        ViewFinder.set(columnPolicy, composer, measurePolicySetter);
        ComposeSetter localMapSetter = ThemeTokens.SET_LOCAL_MAP;
        ViewFinder.set(localMap, composer, localMapSetter);
        ComposeSetter keyHashSetter = ThemeTokens.SET_COMPOSITE_KEY_HASH;
        // The key hash is written when inserting or when it differs from the remembered one, so an
        // unchanged position skips the write.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            StringUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, keyHashSetter);
        }
        ComposeSetter modifierSetter = ThemeTokens.SET_MODIFIER;
        ViewFinder.set(materialized, composer, modifierSetter);
        // Each startReplaceGroup key is a fixed constant and must be closed by end(false) on every
        // path; starting the group before the if keeps the group present even when the section is
        // absent.
        composerImpl.startReplaceGroup(-839695015);
        // rememberedValue returns this sentinel while nothing has been stored yet, which is how
        // the remember blocks below detect their first pass.
        Sentinel emptySlot = Sentinels.sentinel;
        CardIcon cardIcon = this.icon;
        String caption = this.caption;
        // The header appears when there is an icon or a non-empty caption: icon null with caption
        // "" gives no header, while icon null with caption "Info" gives a header holding only the
        // caption.
        if (cardIcon != null || (caption != null && caption.length() != 0)) {
            Modifier2 headerModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
            RowMeasurePolicy headerPolicy = RowLayoutPolicy.rowMeasurePolicy(AlignmentKeys.SPACE_BETWEEN, AlignmentCompanion.CENTER_VERTICALLY, composer, 54);
            int headerKeyHash = composerImpl.compoundKeyHash;
            CombinedMarker headerLocalMap = composerImpl.currentLocalMap();
            Modifier2 headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.set(headerPolicy, composer, measurePolicySetter);
            ViewFinder.set(headerLocalMap, composer, localMapSetter);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                StringUtils.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, keyHashSetter);
            }
            ViewFinder.set(headerMaterialized, composer, modifierSetter);
            // A group opened and closed at once keeps the header's group sequence identical on
            // every pass.
            composerImpl.startReplaceGroup(-422614843);
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-422614310);
            composerImpl.startReplaceGroup(-422610023);
            if (cardIcon != null) {
                TagData tagData = new TagData(0);
                composerImpl.startReplaceGroup(1705330728);
                ActionCallback3 onClick = this.onClick;
                // The click wrapper is rebuilt only when onClick changed or nothing is stored yet;
                // otherwise the stored instance is reused, so the clickable modifier stays the
                // same object between recompositions.
                boolean onClickChanged = composerImpl.changed(onClick);
                Object remembered = composerImpl.rememberedValue();
                if (onClickChanged || remembered == emptySlot) {
                    remembered = new CardFooterCallback(onClick, 7);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback3 iconClick = (ActionCallback3) remembered;
                composerImpl.end(false);
                Modifier2 iconModifier = androidx.compose.foundation.a.e(modifierCompanion, false, null, tagData, iconClick, 3);
                MeasurePolicy2 iconBoxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER, false);
                int iconKeyHash = composerImpl.compoundKeyHash;
                CombinedMarker iconLocalMap = composerImpl.currentLocalMap();
                Modifier2 iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeApplier);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(iconBoxPolicy, composer, measurePolicySetter);
                ViewFinder.set(iconLocalMap, composer, localMapSetter);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), iconKeyHash)) {
                    StringUtils.updateCompositeKeyHash(iconKeyHash, composerImpl, iconKeyHash, keyHashSetter);
                }
                ViewFinder.set(iconMaterialized, composer, modifierSetter);
                // Draws the icon at size 32 with iconColor and iconContentDescription inside the
                // clickable centered box.
                SirioButtonDefaults.SizedIcon(cardIcon, this.iconColor, 32, this.iconContentDescription, null, composer, 384, 16);
                // end(true) closes a node while end(false) closes a plain group; each must match
                // what was started, or the composer's group stack goes out of step.
                composerImpl.end(true);
            }
            // Close the two nested groups opened before the icon check, innermost first; this runs
            // whether or not an icon was drawn.
            composerImpl.end(false);
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-422583834);
            // Here the caption is drawn whenever it is non-null, so with an icon present an empty
            // caption still emits a Text.
            if (caption != null) {
                ProgressDialogFactory.Text(caption, null, 0L, null, null, 0, 1, TextStyles.CAPTION, composer, 14155776, 62);
            }
            composerImpl.end(false);
            // Closes the header row node.
            composerImpl.end(true);
        }
        // Ends the header group; this runs even when the header was skipped, matching the
        // unconditional start.
        composerImpl.end(false);
        composerImpl.startReplaceGroup(-839646212);
        String title = this.title;
        // The title is drawn only when non-empty, styled by titleTypography; a null or empty title
        // leaves just the empty group.
        if (title != null && title.length() != 0) {
            ProgressDialogFactory.Text(title, null, 0L, null, null, 0, 0, this.titleTypography.getTextStyle(), composer, 0, 126);
        }
        composerImpl.end(false);
        composerImpl.startReplaceGroup(-839639607);
        List<SirioCardInternalData> details = this.details;
        if (!details.isEmpty()) {
            // The details column takes its modifier from c.s around c.e with 1.0f, and spaces its
            // children 4 apart with the same start alignment as the outer column.
            Modifier2 detailsModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f));
            VerticalArrangement detailsSpacing = AlignmentKeys.spacedBy(4);
            ColumnMeasurePolicy detailsPolicy = BoxLayout.columnMeasurePolicy(detailsSpacing, verticalAlignment, composer, 6);
            int detailsKeyHash = composerImpl.compoundKeyHash;
            CombinedMarker detailsLocalMap = composerImpl.currentLocalMap();
            Modifier2 detailsMaterialized = ModifierMaterializer.materialize(composer, detailsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.set(detailsPolicy, composer, measurePolicySetter);
            ViewFinder.set(detailsLocalMap, composer, localMapSetter);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), detailsKeyHash)) {
                StringUtils.updateCompositeKeyHash(detailsKeyHash, composerImpl, detailsKeyHash, keyHashSetter);
            }
            ViewFinder.set(detailsMaterialized, composer, modifierSetter);
            composerImpl.startReplaceGroup(-422559426);
            // One CardDataRow per entry in list order, each given the entry's title and value; an
            // empty list never reaches this loop.
            for (SirioCardInternalData sirioCardInternalData : details) {
                CardDataRow.Content(sirioCardInternalData.getTitle(), sirioCardInternalData.getValue(), composer, 0);
            }
            composerImpl.end(false);
            // Closes the details column node.
            composerImpl.end(true);
        }
        composerImpl.end(false);
        // An empty group that keeps the group sequence fixed between the details and the footer.
        composerImpl.startReplaceGroup(-839622055);
        composerImpl.end(false);
        composerImpl.startReplaceGroup(-839614473);
        String subtitle = this.subtitle;
        IconPainter badge = this.badge;
        // The footer appears when either subtitle or badge is present: subtitle null with a badge
        // gives a row holding only the badge box, and both null give no row.
        if (subtitle != null || badge != null) {
            Modifier2 footerModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
            RowMeasurePolicy footerPolicy = RowLayoutPolicy.rowMeasurePolicy(AlignmentKeys.START, AlignmentCompanion.CENTER_VERTICALLY, composer, 48);
            int footerKeyHash = composerImpl.compoundKeyHash;
            CombinedMarker footerLocalMap = composerImpl.currentLocalMap();
            Modifier2 footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
            ComposeCompanion.COMPANION.getClass();
            // Reads the same ThemeTokens.CONSTRUCTOR as composeApplier, so footer nodes are
            // created the same way as the others.
            ComposeApplier footerApplier = ThemeTokens.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(footerApplier);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.set(footerPolicy, composer, ThemeTokens.SET_MEASURE_POLICY);
            ViewFinder.set(footerLocalMap, composer, ThemeTokens.SET_LOCAL_MAP);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), footerKeyHash)) {
                StringUtils.updateCompositeKeyHash(footerKeyHash, composerImpl, footerKeyHash, ThemeTokens.SET_COMPOSITE_KEY_HASH);
            }
            ViewFinder.set(footerMaterialized, composer, ThemeTokens.SET_MODIFIER);
            composerImpl.startReplaceGroup(-422537082);
            if (subtitle != null) {
                // The button box uses the factor 0.8f where the other sections use 1.0f, and
                // aligns its content center-start.
                Modifier2 buttonModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 0.8f);
                MeasurePolicy2 buttonBoxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER_START, false);
                int buttonKeyHash = composerImpl.compoundKeyHash;
                CombinedMarker buttonLocalMap = composerImpl.currentLocalMap();
                Modifier2 buttonMaterialized = ModifierMaterializer.materialize(composer, buttonModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(footerApplier);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(buttonBoxPolicy, composer, ThemeTokens.SET_MEASURE_POLICY);
                ViewFinder.set(buttonLocalMap, composer, ThemeTokens.SET_LOCAL_MAP);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), buttonKeyHash)) {
                    StringUtils.updateCompositeKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                }
                ViewFinder.set(buttonMaterialized, composer, ThemeTokens.SET_MODIFIER);
                // The large button shows the subtitle text in subtitleStyle and receives action as
                // its click callback.
                ButtonComposables.StyledButton(ButtonSize.Large, this.subtitleStyle, null, subtitle, null, false, null, this.action, composer, 6, 244);
                composerImpl.end(true);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-422522605);
            if (badge != null) {
                Modifier2 badgeRowModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // Outer box for the badge, built with 1.0f and aligning its content center-end.
                MeasurePolicy2 badgeRowPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER_END, false);
                int badgeRowKeyHash = composerImpl.compoundKeyHash;
                CombinedMarker badgeRowLocalMap = composerImpl.currentLocalMap();
                Modifier2 badgeRowMaterialized = ModifierMaterializer.materialize(composer, badgeRowModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(footerApplier);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(badgeRowPolicy, composer, ThemeTokens.SET_MEASURE_POLICY);
                ViewFinder.set(badgeRowLocalMap, composer, ThemeTokens.SET_LOCAL_MAP);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), badgeRowKeyHash)) {
                    StringUtils.updateCompositeKeyHash(badgeRowKeyHash, composerImpl, badgeRowKeyHash, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                }
                ViewFinder.set(badgeRowMaterialized, composer, ThemeTokens.SET_MODIFIER);
                composerImpl.startReplaceGroup(1705423636);
                ActionCallback3 onFooterClick = this.onFooterClick;
                // Same remember logic as the header icon: a new CardFooterCallback, with selector
                // 8 here, is built only when onFooterClick changed or on the first pass.
                boolean onFooterClickChanged = composerImpl.changed(onFooterClick);
                Object rememberedFooter = composerImpl.rememberedValue();
                if (onFooterClickChanged || rememberedFooter == emptySlot) {
                    rememberedFooter = new CardFooterCallback(onFooterClick, 8);
                    composerImpl.updateRememberedValue(rememberedFooter);
                }
                ActionCallback3 badgeClick = (ActionCallback3) rememberedFooter;
                composerImpl.end(false);
                // The remembered callback makes the badge clickable, and the result is then passed
                // through a.k with 16 before the inner box is built.
                Modifier2 clickableBadge = androidx.compose.foundation.a.e(modifierCompanion, false, null, null, badgeClick, 7);
                Modifier2 paddedBadge = androidx.compose.foundation.layout.a.k(clickableBadge, 16);
                MeasurePolicy2 badgeBoxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.CENTER, false);
                int badgeKeyHash = composerImpl.compoundKeyHash;
                CombinedMarker badgeLocalMap = composerImpl.currentLocalMap();
                Modifier2 badgeMaterialized = ModifierMaterializer.materialize(composer, paddedBadge);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(footerApplier);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(badgeBoxPolicy, composer, ThemeTokens.SET_MEASURE_POLICY);
                ViewFinder.set(badgeLocalMap, composer, ThemeTokens.SET_LOCAL_MAP);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), badgeKeyHash)) {
                    StringUtils.updateCompositeKeyHash(badgeKeyHash, composerImpl, badgeKeyHash, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                }
                ViewFinder.set(badgeMaterialized, composer, ThemeTokens.SET_MODIFIER);
                // Draws the badge painter tinted with badgeColor, passing 0.0f as the size
                // argument.
                SirioButtonDefaults.SizedIcon(badge, this.badgeColor, 0.0f, null, null, composer, 0, 28);
                // Two end(true) calls close the inner clickable box and then the outer center-end
                // box, in that order.
                composerImpl.end(true);
                composerImpl.end(true);
            }
            // Closes the badge group, then the footer row node.
            composerImpl.end(false);
            composerImpl.end(true);
        }
        // Ends the footer group and then the outer column node; the column closes last because
        // every section was emitted inside it.
        composerImpl.end(false);
        composerImpl.end(true);
        return unit;
    }
}

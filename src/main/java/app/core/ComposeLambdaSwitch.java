/*
 * Holds twenty-five composable bodies behind one ComposeFunction3, and the int index fixed at
 * construction chooses which one runs. A shared static instance exists for each index from 0 to
 * 24. invoke switches on index, casts its three untyped arguments to the receiver scope, composer
 * and change flags that the body expects, and returns the shared UnitResult on every path. Most
 * bodies first ask the composer whether they may skip. They then call widget helpers, or they emit
 * a layout node by hand through one start, create-or-reuse, update and end sequence on
 * ComposeContextImpl. Several indices render identical content, so editing one body leaves its
 * twins unchanged.
 */
package app.core;

import it.inps.mobile.app.servizi.activity.R;

/**
 * Composable lambda bodies shared under one class; the index picks which body runs.
 */
public final class ComposeLambdaSwitch implements ComposeFunction3 {
    /**
     * The instances hold no state beyond index, so one instance per index can be shared. Each
     * constant's index decides its branch in invoke.
     */
    public static final ComposeLambdaSwitch statusFlowRowContent = new ComposeLambdaSwitch(0);
    public static final ComposeLambdaSwitch stickyHeaderSpacing = new ComposeLambdaSwitch(1);
    public static final ComposeLambdaSwitch emptyRequestItem = new ComposeLambdaSwitch(2);
    public static final ComposeLambdaSwitch emptyRequestItemAlt = new ComposeLambdaSwitch(3);
    public static final ComposeLambdaSwitch okTextButton = new ComposeLambdaSwitch(4);
    public static final ComposeLambdaSwitch waitingResponseVisibility = new ComposeLambdaSwitch(5);
    public static final ComposeLambdaSwitch sutdInfoVisibility = new ComposeLambdaSwitch(6);
    public static final ComposeLambdaSwitch genericErrorContent = new ComposeLambdaSwitch(7);
    public static final ComposeLambdaSwitch switchItem = new ComposeLambdaSwitch(8);
    public static final ComposeLambdaSwitch badgeContent = new ComposeLambdaSwitch(9);
    public static final ComposeLambdaSwitch badgedBoxContent = new ComposeLambdaSwitch(10);
    public static final ComposeLambdaSwitch webMeetingIcon = new ComposeLambdaSwitch(11);
    public static final ComposeLambdaSwitch verticalSpacer = new ComposeLambdaSwitch(12);
    public static final ComposeLambdaSwitch emptyBookingsItem = new ComposeLambdaSwitch(13);
    public static final ComposeLambdaSwitch scheduleItem = new ComposeLambdaSwitch(14);
    public static final ComposeLambdaSwitch homeServicesHeader = new ComposeLambdaSwitch(15);
    public static final ComposeLambdaSwitch otherServicesHeader = new ComposeLambdaSwitch(16);
    public static final ComposeLambdaSwitch primaryColorIndicator = new ComposeLambdaSwitch(17);
    public static final ComposeLambdaSwitch emptyScopeContent = new ComposeLambdaSwitch(18);
    public static final ComposeLambdaSwitch loadingVisibility = new ComposeLambdaSwitch(19);
    /**
     * Index 20 draws the same four labels as index 0, in the same order.
     */
    public static final ComposeLambdaSwitch statusFlowRowCopy = new ComposeLambdaSwitch(20);
    /**
     * Index 21 differs from index 1 only in the row content it passes: SecondaryHeaderRow.content
     * instead of RequestHeaderRow.content.
     */
    public static final ComposeLambdaSwitch stickyHeaderWithCopy = new ComposeLambdaSwitch(21);
    /**
     * Index 22 is the index 2 row without the CARD_BACKGROUND fill, while indices 2, 3 and 23
     * share one identical body.
     */
    public static final ComposeLambdaSwitch requestItemAlt = new ComposeLambdaSwitch(22);
    public static final ComposeLambdaSwitch requestItemCopy = new ComposeLambdaSwitch(23);
    /**
     * Index 24 has no case of its own, so invoke sends it to the default branch.
     */
    public static final ComposeLambdaSwitch invalidPinVisibility = new ComposeLambdaSwitch(24);
    /**
     * Read only by the switch in invoke and set once in the constructor. Any value outside 0 to 23
     * reaches the default branch, and that branch casts the receiver to
     * AnimatedVisibilityReceiver.
     */
    public final int index;

    /**
     * Stores the index without a range check. A new instance built with 99 therefore composes
     * exactly like invalidPinVisibility.
     */
    public ComposeLambdaSwitch(int index) {
        this.index = index;
    }

    /**
     * Runs the body chosen by index. The receiver is the scope object of the calling layout,
     * composerObject is the composition context, and flags is a boxed Number of change bits. Each
     * branch casts these to its own types, so a receiver of the wrong scope type for that index
     * ends in a ClassCastException. Every branch, including the skipping ones, returns the shared
     * unit.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObject, Object flags) {
        // rowScope supplies weight for the Row bodies, and modifier is the starting modifier chain
        // most bodies build on. unit is the value every branch returns; all three are read once
        // before the switch.
        BoxModifiers rowScope = BoxModifiers.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        UnitResult unit = UnitResult.INSTANCE;
        // Cases are keyed by index only. An index without a case falls quietly to default instead
        // of failing.
        switch (this.index) {
            case 0:
                {
                    // The receiver is only checked and not used further. The four labels become
                    // children of the FlowRow that calls this body.
                    FlowRowReceiver flowRow = (FlowRowReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    // changed arrives boxed as a Number and is read once, only for the skip test
                    // below.
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(flowRow, "$this$FlowRow");
                    // This skip test is shared by most branches. With changed = 16, the mask gives
                    // 16, and if the composer reports that it is skipping, the group is skipped
                    // and nothing is redrawn. With changed = 17 or 0, the result is not 16, so the
                    // labels are recomposed.
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            // skipToGroupEnd has to run before the early return so that the
                            // composer moves past the slots this group stored last time.
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // All four labels share the bare modifier and the CONTRAST color and differ
                    // only in their string resource.
                    ModifierCompanion cellModifier = ModifierCompanion.INSTANCE;
                    String status = AppUiUtils.getString(R.string.webcrm_stato, composer);
                    // The style is cached once in labelStyle for the first label, while the next
                    // three labels look typography up again for the same field.
                    TextStyleSpec labelStyle = UiHelpers.typography(composer).labelStyle;
                    long color = ColorValues.CONTRAST;
                    // The order of these calls sets the order of cells in the flow row:
                    // webcrm_stato, webcrm_oggetto, webcrm_creazione, webcrm_azione.
                    TextWidgets.text(status, cellModifier, color, null, null, 0, 0, labelStyle, composer, 432, 120);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_oggetto, composer), cellModifier, color, null, null, 0, 0, UiHelpers.typography(composer).labelStyle, composer, 432, 120);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_creazione, composer), cellModifier, color, null, null, 0, 0, UiHelpers.typography(composer).labelStyle, composer, 432, 120);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_azione, composer), cellModifier, color, null, null, 0, 0, UiHelpers.typography(composer).labelStyle, composer, 432, 120);
                    return unit;
                }
            case 1:
                {
                    // The receiver is the lazy item scope of a stickyHeader and is not used past
                    // the check.
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$stickyHeader");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Builds the header box with the same background, full-width and padding
                    // helpers that case 2 names: HEADER_BACKGROUND fill, full width, then padding
                    // 16. It hands the box to a FlowRow whose children come from
                    // RequestHeaderRow.content, spaced with EVEN_SPACING.
                    FlowRowLayout.flowRow(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(modifier,
                            AppColors.HEADER_BACKGROUND, ShapeValues.RECTANGLE), 1.0F), 16), Arrangements.EVEN_SPACING, null, 4, 0, null, RequestHeaderRow.content, composer, 1575984, 52);
                    return unit;
                }
            case 2:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Card background over the full width, with padding 16 applied inside it.
                    // padding is kept in a local because the trailing spacer reuses the same
                    // value.
                    UiModifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(modifier, 1.0F), AppColors.CARD_BACKGROUND,
                            ShapeValues.RECTANGLE);
                    float padding = 16;
                    UiModifier padded = androidx.compose.foundation.layout.a.k(background, padding);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    // Row children are centered vertically with 8 between them. The policy is
                    // built before the node is opened so that it can be written into the node
                    // below.
                    RowPolicy policy = RowLayouts.rowPolicy(Arrangements.spacedBy(8), alignment, composer, 54);
                    // emits the row layout node
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    // keyHash and localMap are read before the node is started, and the update
                    // calls further down write them into the node.
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    // The modifier is materialized against the composer here but applied to the
                    // node last, after the measure policy, the local values and the key hash.
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    // Opens the node group. inserting is true on first composition, when the
                    // factory must create a new node, and false on recomposition, when useNode
                    // moves onto the node made earlier.
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    // Each update writes its value through the given setter. Every node-emitting
                    // branch applies them in the same order: policy, local map, key hash,
                    // modifier.
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    // Because of the ||, nextSlot is read only when not inserting. The key hash is
                    // written on insert, or when the stored slot differs from keyHash; an
                    // unchanged hash causes no node write on recomposition.
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    // Weight 1.0 lets the text take the row width left over after its siblings;
                    // here it is the row's only child.
                    UiModifier weighted = rowScope.weight(modifier, 1.0F);
                    // The only child of the row is the webcrm_nessuna_richiesta message, passed
                    // with no explicit style.
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_nessuna_richiesta, composer), weighted, 0L, null, null, 0, 0, null, composer, 0, 252);
                    // end(true) closes the node opened by startReusableNode. Every node-emitting
                    // branch pairs the two calls; otherwise the composer's group structure would
                    // fall out of step.
                    impl.end(true);
                    // Emitted after end, so the spacer is a sibling below the row rather than a
                    // child inside it, sized from the same padding value of 16.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.q(modifier, padding));
                    return unit;
                }
            case 3:
                {
                    // Identical to case 2 down to the string and the trailing spacer, so a change
                    // to one body does not reach the other.
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    UiModifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(modifier, 1.0F), AppColors.CARD_BACKGROUND,
                            ShapeValues.RECTANGLE);
                    float padding = 16;
                    UiModifier padded = androidx.compose.foundation.layout.a.k(background, padding);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    RowPolicy policy = RowLayouts.rowPolicy(Arrangements.spacedBy(8), alignment, composer, 54);
                    // Opens and fills the row node in the same order as case 2, and the inserting
                    // flag again decides between createNode and useNode.
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    UiModifier weighted = rowScope.weight(modifier, 1.0F);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_nessuna_richiesta, composer), weighted, 0L, null, null, 0, 0, null, composer, 0, 252);
                    // Closes the row before the spacer, as in case 2, so the spacer stays outside
                    // the card.
                    impl.end(true);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.q(modifier, padding));
                    return unit;
                }
            case 4:
                {
                    // The receiver is the RowScope content of a TextButton and is checked but not
                    // used.
                    RowReceiver row = (RowReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(row, "$this$TextButton");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The label is only the ok string; the other arguments are passed as null or
                    // zero.
                    MaterialText.text(AppUiUtils.getString(R.string.ok, composer), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                    return unit;
                }
            case 5:
                {
                    AnimatedVisibilityReceiver visibility = (AnimatedVisibilityReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(visibility, "$this$AnimatedVisibility");
                    ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
                    // The corner radius 5 is clipped before the background, so the CARD_BACKGROUND
                    // fill follows the rounded shape. The padding of 16 sits inside the filled
                    // area.
                    UiModifier box = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(UiGraphics.clip(androidx.compose.foundation.layout.c.e(baseModifier,
                            1.0F), CornerShapes.rounded(5)), AppColors.CARD_BACKGROUND, ShapeValues.RECTANGLE), 16);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    RowPolicy policy = RowLayouts.rowPolicy(Arrangements.spacedBy(8), alignment, composer, 54);
                    // Emits the row node with the same start, create-or-reuse, update and end
                    // sequence as case 2, using the rounded card modifier materialized just above.
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, box);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    UiModifier iconPadding = androidx.compose.foundation.layout.a.o(baseModifier, 0.0F, 2, 0.0F, 0.0F, 13);
                    // The info icon comes first, tinted ICON_TINT. The weighted text after it
                    // takes the width the icon leaves.
                    IconWidgets.icon(UiGraphics.INFO_ICON, iconPadding, 0.0F, AppColors.ICON_TINT, composer, 48, 4);
                    UiModifier weighted = rowScope.weight(baseModifier, 1.0F);
                    // Typography is read from LOCAL_TYPOGRAPHY inside its own group. The group is
                    // opened and closed around the single consume, and it uses the same fixed key
                    // at every typography lookup in this class.
                    ComposeContextImpl themeComposer = (ComposeContextImpl) composer;
                    themeComposer.startGroup(-471323331);
                    AppTypography typography = (AppTypography) themeComposer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                    themeComposer.end(false);
                    TextStyleSpec infoStyle = typography.infoTextStyle;
                    // The text uses infoTextStyle from that lookup and shows the
                    // webcrm_sutd_info_attesa_risposta message.
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_sutd_info_attesa_risposta, composer), weighted, 0L, null, null, 0, 0, infoStyle, composer, 0,
                            124);
                    // Closes the row node; nothing else follows in this branch.
                    impl.end(true);
                    return unit;
                }
            case 6:
                {
                    // Same card, icon and typography lookup as case 5. Only the string differs:
                    // webcrm_sutd_info instead of webcrm_sutd_info_attesa_risposta.
                    AnimatedVisibilityReceiver visibility = (AnimatedVisibilityReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(visibility, "$this$AnimatedVisibility");
                    ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
                    UiModifier box = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(UiGraphics.clip(androidx.compose.foundation.layout.c.e(baseModifier,
                            1.0F), CornerShapes.rounded(5)), AppColors.CARD_BACKGROUND, ShapeValues.RECTANGLE), 16);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    RowPolicy policy = RowLayouts.rowPolicy(Arrangements.spacedBy(8), alignment, composer, 54);
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, box);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    UiModifier iconPadding = androidx.compose.foundation.layout.a.o(baseModifier, 0.0F, 2, 0.0F, 0.0F, 13);
                    IconWidgets.icon(UiGraphics.INFO_ICON, iconPadding, 0.0F, AppColors.ICON_TINT, composer, 48, 4);
                    UiModifier weighted = rowScope.weight(baseModifier, 1.0F);
                    ComposeContextImpl themeComposer = (ComposeContextImpl) composer;
                    themeComposer.startGroup(-471323331);
                    AppTypography typography = (AppTypography) themeComposer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                    themeComposer.end(false);
                    TextStyleSpec infoStyle = typography.infoTextStyle;
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_sutd_info, composer), weighted, 0L, null, null, 0, 0, infoStyle, composer, 0, 124);
                    // Closes the row node, after the typography group has already been closed by
                    // end(false).
                    impl.end(true);
                    return unit;
                }
            case 7:
                {
                    // The receiver is a ContentPadding. It is applied as padding on the box, so
                    // the error content respects the padding the caller passes.
                    ContentPadding contentPadding = (ContentPadding) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(contentPadding, "it");
                    // When changed & 6 is zero, the composer is asked whether contentPadding
                    // changed, and 4 or 2 is ORed in. The body may skip only when the result
                    // masked with 0x13 equals 18. Example: changed 16 with unchanged padding gives
                    // 18 and may skip. Changed 16 with new padding gives 20, masked to 16, so it
                    // recomposes. Changed 0 gives 2 or 4 and does not skip.
                    if ((((changed & 6) == 0 ? changed | (((ComposeContextImpl) composer).changed(contentPadding) ? 4 : 2) : changed) & 0x13) == 18) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // CONTRAST fill first, then the caller's padding, then the fixed modifier from
                    // layout.c, chained with then.
                    UiModifier box = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier, ColorValues.CONTRAST, ShapeValues.RECTANGLE), contentPadding)
                            .then(androidx.compose.foundation.layout.c.c);
                    // The box policy centers its single child.
                    MeasurePolicySpec policy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
                    // Emits the box node with the same sequence as the row branches; only the
                    // measure policy written below differs.
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, box);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    // The error icon with the msg_errore_generico text is the only child of the
                    // box.
                    TextWidgets.iconMessage(new IconSource(UiGraphics.ERROR_ICON), AppUiUtils.getString(R.string.msg_errore_generico, composer), composer, 0);
                    // Closes the box node opened by startReusableNode above.
                    impl.end(true);
                    return unit;
                }
            case 8:
                {
                    // The receiver is a lazy item scope, checked and then unused.
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Delegates everything to ConditionalContent.render, with its first argument
                    // fixed at true and SwitchRowContent.content as the body.
                    ConditionalContent.render(true, SwitchRowContent.content, composer, 54, 0);
                    return unit;
                }
            case 9:
                {
                    RowReceiver row = (RowReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    // The receiver is the Badge row scope and is checked but not used.
                    ArgumentChecks.checkNotNull(row, "$this$Badge");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Passes an empty string as the badge text, so this badge carries no label.
                    BadgeText.text("", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 10:
                {
                    BadgedBoxReceiver badgedBox = (BadgedBoxReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    // The receiver is the BadgedBox scope, checked and then unused.
                    ArgumentChecks.checkNotNull(badgedBox, "$this$BadgedBox");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The dot modifier is built from a padding call and the c.m helper with 10.
                    // The border added next wraps this modifier.
                    UiModifier dot = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0F,
                            4, 0.0F, 0.0F, 13), 10);
                    long borderColor = ColorValues.CONTRAST;
                    RoundedShape circleShape = CornerShapes.CIRCLE;
                    // One PercentCorner(50) instance serves all four corners of the shape the
                    // border is drawn with.
                    PercentCorner corner = new PercentCorner(50);
                    // The border is drawn in CONTRAST with width 1 around the dot. BADGE_COLOR
                    // fills the surface that hosts BadgeDotContent.content.
                    BadgeSurface.surface(Borders.border(dot, 1, borderColor, new RoundedShape(corner, corner, corner, corner)), AppColors.BADGE_COLOR, 0L, BadgeDotContent.content, composer, 3072);
                    return unit;
                }
            case 11:
                {
                    BadgedBoxReceiver badgedBox = (BadgedBoxReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(badgedBox, "$this$BadgedBox");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The WEBMEETING_ICON is tinted CONTRAST, with the cd_btn_webmeeting string
                    // passed alongside it.
                    TintedIcons.icon(new IconSource(UiGraphics.WEBMEETING_ICON), ColorValues.CONTRAST, 0.0F, AppUiUtils.getString(R.string.cd_btn_webmeeting, composer), null, composer, 48, 20);
                    return unit;
                }
            case 12:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    // Same lazy item skip test as the other item bodies; once past it, the body
                    // emits only a spacer.
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The only output is a spacer built from the c.g helper with 16, giving fixed
                    // space between list items.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.g(modifier, 16));
                    return unit;
                }
            case 13:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The box starts from the static layout.c modifier with a padding call
                    // carrying 70, and it centers its content.
                    UiModifier box = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c, 0.0F, 70,
                            0.0F, 0.0F, 13);
                    MeasurePolicySpec policy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
                    // Emits the box node with the shared start, create-or-reuse, update and end
                    // sequence.
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, box);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    // The message is resolved before the typography group opens, so the string
                    // lookup stays outside that group.
                    String message = AppUiUtils.getString(R.string.InfoSportelliSede_mie_prenotazioni_vuota, composer);
                    ComposeContextImpl themeComposer = (ComposeContextImpl) composer;
                    themeComposer.startGroup(-471323331);
                    AppTypography typography = (AppTypography) themeComposer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                    themeComposer.end(false);
                    // Uses messageTextStyle and passes no modifier to the text.
                    TextWidgets.text(message, null, 0L, null, null, 0, 0, typography.messageTextStyle, composer, 0, 126);
                    // Closes the box node after its single text child.
                    impl.end(true);
                    return unit;
                }
            case 14:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // A full-width box followed by a padding call whose only nonzero value is 16.
                    UiModifier box = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                            0.0F, 0.0F, 0.0F, 16, 7);
                    MeasurePolicySpec policy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
                    // Emits the box node with the shared sequence before the schedule card is
                    // placed inside it.
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, box);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    // Three string resources are passed to ScheduleCards.availabilityCard in this
                    // order: InfoSportelliSede_oraridisp, InfoSportelliSede_orari_no_disp,
                    // InfoSportelliSede_orari_webmeeting.
                    ScheduleCards.availabilityCard(AppUiUtils.getString(R.string.InfoSportelliSede_oraridisp, composer),
                            AppUiUtils.getString(R.string.InfoSportelliSede_orari_no_disp, composer),
                            AppUiUtils.getString(R.string.InfoSportelliSede_orari_webmeeting, composer), composer, 0);
                    // Closes the box node, so the card is the box's only child.
                    impl.end(true);
                    return unit;
                }
            case 15:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$stickyHeader");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The sticky header text comes from personalizza_home_servizi_in_home and is
                    // drawn by UiBuilders.sectionHeader.
                    UiBuilders.sectionHeader(AppUiUtils.getString(R.string.personalizza_home_servizi_in_home, composer), composer, 0);
                    return unit;
                }
            case 16:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$stickyHeader");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same as case 15 except for the string, personalizza_home_altri_servizi.
                    UiBuilders.sectionHeader(AppUiUtils.getString(R.string.personalizza_home_altri_servizi, composer), composer, 0);
                    return unit;
                }
            case 17:
                {
                    AnimatedVisibilityReceiver visibility = (AnimatedVisibilityReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    ((Number) flags).intValue();
                    // Flags are ignored, as in the other AnimatedVisibility bodies, so this body
                    // has no skip test.
                    ArgumentChecks.checkNotNull(visibility, "$this$AnimatedVisibility");
                    // A circular indicator sized by the c.m helper with 24, tinted with
                    // colorPrimary, which is resolved through the composer.
                    ProgressIndicators.circular(androidx.compose.foundation.layout.c.m(modifier, 24), ResourceColors.colorResource(R.color.colorPrimary, composer), 0.0F, 0L, 0,
                            composer, 6, 28);
                    return unit;
                }
            case 18:
                {
                    RowReceiver row = (RowReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    // The receiver is checked under the name "<this>" and is not used further.
                    ArgumentChecks.checkNotNull(row, "<this>");
                    // Nothing is drawn on either path. After skipToGroupEnd, control still reaches
                    // the shared return, so skipping and not skipping end the same way.
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return unit;
                }
            case 19:
                {
                    AnimatedVisibilityReceiver visibility = (AnimatedVisibilityReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(visibility, "$this$AnimatedVisibility");
                    // A loading view with the caricamento string. With no skip test, it runs on
                    // every call.
                    LoadingViews.loading(AppUiUtils.getString(R.string.caricamento, composer), composer, 0);
                    return unit;
                }
            case 20:
                {
                    // Same four header labels as case 0, in the same order and with the same style
                    // lookups.
                    FlowRowReceiver flowRow = (FlowRowReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(flowRow, "$this$FlowRow");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ModifierCompanion cellModifier = ModifierCompanion.INSTANCE;
                    String status = AppUiUtils.getString(R.string.webcrm_stato, composer);
                    TextStyleSpec labelStyle = UiHelpers.typography(composer).labelStyle;
                    long color = ColorValues.CONTRAST;
                    TextWidgets.text(status, cellModifier, color, null, null, 0, 0, labelStyle, composer, 432, 120);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_oggetto, composer), cellModifier, color, null, null, 0, 0, UiHelpers.typography(composer).labelStyle, composer, 432, 120);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_creazione, composer), cellModifier, color, null, null, 0, 0, UiHelpers.typography(composer).labelStyle, composer, 432, 120);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_azione, composer), cellModifier, color, null, null, 0, 0, UiHelpers.typography(composer).labelStyle, composer, 432, 120);
                    return unit;
                }
            case 21:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$stickyHeader");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same header box as case 1: HEADER_BACKGROUND, full width and padding 16,
                    // with the FlowRow children taken from SecondaryHeaderRow.content.
                    FlowRowLayout.flowRow(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(modifier,
                            AppColors.HEADER_BACKGROUND, ShapeValues.RECTANGLE), 1.0F), 16), Arrangements.EVEN_SPACING, null, 4, 0, null, SecondaryHeaderRow.content, composer, 1575984, 52);
                    return unit;
                }
            case 22:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Like case 2 but without the CARD_BACKGROUND fill. The row is only full width
                    // and padded by 16.
                    UiModifier fullWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    float padding = 16;
                    UiModifier padded = androidx.compose.foundation.layout.a.k(fullWidth, padding);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    RowPolicy policy = RowLayouts.rowPolicy(Arrangements.spacedBy(8), alignment, composer, 54);
                    // Emits the row node with the same sequence and update order as case 2.
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    UiModifier weighted = rowScope.weight(modifier, 1.0F);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_nessuna_richiesta, composer), weighted, 0L, null, null, 0, 0, null, composer, 0, 252);
                    // Closes the row before the trailing spacer, which again uses the padding of
                    // 16.
                    impl.end(true);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.q(modifier, padding));
                    return unit;
                }
            case 23:
                {
                    LazyItemReceiver item = (LazyItemReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    int changed = ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(item, "$this$item");
                    if ((changed & 0x11) == 16) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Same card row, message and trailing spacer as cases 2 and 3.
                    UiModifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(modifier, 1.0F), AppColors.CARD_BACKGROUND,
                            ShapeValues.RECTANGLE);
                    float padding = 16;
                    UiModifier padded = androidx.compose.foundation.layout.a.k(background, padding);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    RowPolicy policy = RowLayouts.rowPolicy(Arrangements.spacedBy(8), alignment, composer, 54);
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    UiModifier weighted = rowScope.weight(modifier, 1.0F);
                    TextWidgets.text(AppUiUtils.getString(R.string.webcrm_nessuna_richiesta, composer), weighted, 0L, null, null, 0, 0, null, composer, 0, 252);
                    // Closes the row node, so the spacer below lands outside the card.
                    impl.end(true);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.q(modifier, padding));
                    return unit;
                }
            default:
                {
                    // Reached by index 24 and by any index without a case. It ignores flags and
                    // always draws, with no skip test.
                    AnimatedVisibilityReceiver visibility = (AnimatedVisibilityReceiver) receiver;
                    ComposeContext composer = (ComposeContext) composerObject;
                    ((Number) flags).intValue();
                    ArgumentChecks.checkNotNull(visibility, "$this$AnimatedVisibility");
                    // A full-width box whose box policy centers the error_invalid_pin text.
                    UiModifier fullWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    MeasurePolicySpec policy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
                    // Emits the box node with the shared sequence; fullWidth is the modifier
                    // materialized and written last.
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    int keyHash = impl.compoundKeyHash;
                    LocalValueMap localMap = impl.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, fullWidth);
                    LayoutNodeApi.COMPANION.getClass();
                    NodeFactory factory = LayoutNodeOps.FACTORY;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    UiBuilders.update(policy, composer, LayoutNodeOps.SET_MEASURE_POLICY);
                    UiBuilders.update(localMap, composer, LayoutNodeOps.SET_LOCAL_MAP);
                    HashSetter hashSetter = LayoutNodeOps.SET_COMPOSITE_KEY_HASH;
                    if (impl.inserting || !ArgumentChecks.areEqual(impl.nextSlot(), keyHash)) {
                        CompositionHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, hashSetter);
                    }
                    UiBuilders.update(materialized, composer, LayoutNodeOps.SET_MODIFIER);
                    // The message is read before the typography group opens, as in case 13.
                    String message = AppUiUtils.getString(R.string.error_invalid_pin, composer);
                    ComposeContextImpl themeComposer = (ComposeContextImpl) composer;
                    themeComposer.startGroup(-471323331);
                    AppTypography typography = (AppTypography) themeComposer.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                    themeComposer.end(false);
                    // Uses labelStyle from the typography local and passes no modifier.
                    TextWidgets.text(message, null, 0L, null, null, 0, 0, typography.labelStyle, composer, 0, 126);
                    // Closes the box node. The typography group inside it was already closed with
                    // end(false), so groups close in reverse order of opening.
                    impl.end(true);
                    return unit;
                }
        }
    }
}

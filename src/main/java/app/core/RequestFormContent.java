/*
 * Implements one three-argument Compose callback that builds two different pieces of UI, chosen by
 * variant. The constructor taking an InputKey sets variant 0, which extends a modifier with
 * pointer-input handling. That branch remembers a coroutine scope, a nullable value state and a
 * Boolean active state, launches an InteractionEffect keyed on the input key, and appends a
 * SuspendPointerInputElement driven by a PointerGestureHandler. The constructor taking only
 * Action0 values sets variant 1, which emits a request result screen with follow-up actions and a
 * feedback footer. The fields change meaning with the variant, and every composer group or node
 * started must be ended in reverse order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

import it.inps.mobile.app.servizi.activity.R;

import java.util.Locale;

public final class RequestFormContent implements Action3 {
    /**
     * Set to 0 for the modifier branch and 1 for the screen by the two constructors. Any value
     * other than 0 takes the screen branch.
     */
    public final int variant;
    /**
     * Variant 0 hands it to both the effect and the gesture handler. Variant 1 runs it from the
     * history row.
     */
    public final Action0 action;
    /**
     * Declared as Object because it holds an InputKey in variant 0 and the new-request Action0 in
     * variant 1. Each branch casts it, so a mismatched value fails with ClassCastException.
     */
    public final Object target;
    /**
     * Cast to Action2 for the gesture handler in variant 0, and to Action0 for the home button in
     * variant 1.
     */
    public final ActionBase callback;
    /**
     * In variant 0 it enables the gesture handler and is the second pointer-input key. In variant
     * 1 it picks the success or error message and its colour.
     */
    public final boolean flag;
    /**
     * A SuspendAction for the gesture handler in variant 0, and the feedback button's click action
     * in variant 1.
     */
    public final ActionBase extraCallback;

    /**
     * Selects the screen branch. All four values must be Action0 instances, because that branch
     * casts target, callback and extraCallback to Action0.
     */
    public RequestFormContent(Action0 action, Action0 target, Action0 callback, boolean flag, Action0 extraCallback) {
        variant = 1;
        this.action = action;
        this.target = target;
        this.callback = callback;
        this.flag = flag;
        this.extraCallback = extraCallback;
    }

    /**
     * Copies the fields into locals once, then dispatches on variant. Each branch closes every
     * group and node it opened before returning.
     */
    @Override
    public final Object invoke3(Object first, Object second, Object third) {
        ActionBase extraCallback = this.extraCallback;
        ActionBase callback = this.callback;
        Object target = this.target;
        // Sentinel that rememberedValue returns for a slot with nothing stored yet; every remember
        // step below compares against it.
        EmptyMarker empty = SlotMarkers.empty;
        boolean flag = this.flag;
        // Used only by the screen branch, where it is added when the insets differ from the last
        // call.
        int changedBit = 4;
        switch (this.variant) {
            case 0:
                {
                    // Pointer input modifier keyed on the input key and the flag
                    UiModifier modifier = (UiModifier) first;
                    UiComposer composer = (UiComposer) second;
                    ((Number) third).intValue();
                    // The first argument is the modifier being extended, and a null one fails here
                    // with the parameter name in the message.
                    Intrinsics.requireNotNullParam(modifier, "$this$composed");
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // Three nested replaceable groups open here. The innermost closes right after
                    // the scope is read, the middle one just after that, and the outermost only
                    // just before the result is returned.
                    composerImpl.startReplaceableGroup(251188795);
                    composerImpl.startReplaceableGroup(773894976);
                    composerImpl.startReplaceableGroup(-492369756);
                    Object rememberedScope = composerImpl.rememberedValue();
                    // A new scope holder is built from the empty context only when the slot is
                    // empty; otherwise the stored one is reused.
                    Object scopeHolder = rememberedScope == empty
                            ? ScopeFactory.create(RuntimeUtils.emptyContext(composerImpl), composerImpl)
                            : rememberedScope;
                    composerImpl.endGroup(false);
                    CoroutineHost scope = ((ScopeHolder) scopeHolder).scope;
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceableGroup(-98755228);
                    Object rememberedValueState = composerImpl.rememberedValue();
                    SharedDefaults policy = SharedDefaults.defaultPolicy;
                    if (rememberedValueState == empty) {
                        // Created once with null and stored in the slot, so later recompositions
                        // get the same state object back.
                        rememberedValueState = StateFactory.mutableStateOf(null, policy);
                        composerImpl.updateRememberedValue(rememberedValueState);
                    }
                    MutableValue valueState = (MutableValue) rememberedValueState;
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceableGroup(-98752659);
                    Object rememberedActiveState = composerImpl.rememberedValue();
                    if (rememberedActiveState == empty) {
                        // Starts as FALSE and is given to both the effect and the gesture handler,
                        // so both work on one flag.
                        rememberedActiveState = StateFactory.mutableStateOf(Boolean.FALSE, policy);
                        composerImpl.updateRememberedValue(rememberedActiveState);
                    }
                    MutableValue activeState = (MutableValue) rememberedActiveState;
                    composerImpl.endGroup(false);
                    Action0 actionRef;
                    Action0 heldAction = actionRef = this.action;
                    InteractionEffect effect = new InteractionEffect(actionRef, activeState, valueState, scope, 0);
                    InputKey key = (InputKey) target;
                    // The input key is both the key of this effect and the first pointer-input key
                    // below.
                    RuntimeUtils.launchedEffect(key, effect, composerImpl);
                    Boolean flagKey = flag;
                    SuspendAction suspendAction = (SuspendAction) extraCallback;
                    Action2 callbackAction = (Action2) callback;
                    boolean enabled = this.flag;
                    // The handler gets the same two states and scope as the effect, so gesture
                    // handling and the effect observe shared state.
                    PointerGestureHandler handler = new PointerGestureHandler(enabled, callbackAction, suspendAction,
                            activeState, scope, valueState, heldAction, null);
                    PointerConfigValue pointerConfig = PointerConfig.defaultValue;
                    // The result is the incoming modifier followed by the new pointer-input
                    // element.
                    UiModifier result = modifier.then(new SuspendPointerInputElement(key, flagKey, handler, 4));
                    composerImpl.endGroup(false);
                    return result;
                }
            default:
                {
                    // Request result screen with follow-up actions
                    ContentInsets insets = (ContentInsets) first;
                    UiComposer composer = (UiComposer) second;
                    int changed = ((Number) third).intValue();
                    Intrinsics.requireNotNullParam(insets, "it");
                    UiComposerImpl composerImpl;
                    // When bits 6 of changed are clear, the insets are compared: equal insets add
                    // 2 and different ones add 4. The masked value must equal 18 to skip. For
                    // example, changed 16 with equal insets gives 18 & 0x13 = 18, and the screen
                    // is skipped if the composer is skipping. Different insets give 20 & 0x13 =
                    // 16, so the screen is emitted again.
                    if ((((changed & 6) == 0
                                    ? changed | (!((UiComposerImpl) composer).changed(insets) ? 2 : changedBit)
                                    : changed) & 0x13) == 18
                            && (composerImpl = (UiComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Every child modifier below is built starting from this companion
                        // instance.
                        UiModifierCompanion base = UiModifierCompanion.instance;
                        UiModifier paddedModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c, insets);
                        long backgroundColor = BaseColors.background;
                        ShapeValue rectangle = ShapeDefaults.rectangle;
                        UiModifier screenModifier = androidx.compose.foundation.a.b(paddedModifier, backgroundColor, rectangle);
                        // This policy belongs to the outer screen box, whose modifier was built
                        // from the insets, BaseColors.background and the rectangle shape.
                        LayoutPolicy screenPolicy = BoxLayouts.boxPolicy(SharedDefaults.contentAlignment, false);
                        UiComposerImpl impl = (UiComposerImpl) composer;
                        // The key hash and locals are read before startReusableNode, an order that
                        // each node block below repeats.
                        int screenKeyHash = impl.compositeKeyHash;
                        LocalsMap screenLocals = impl.getCurrentLocals();
                        UiModifier screenMaterialized = RuntimeUtils.materialize(composer, screenModifier);
                        UiNode.companion.getClass();
                        NodeConstructor nodeConstructor = UiNodeOps.constructor;
                        // Every node follows this pattern: start a reusable node, then create it
                        // while inserting or reuse the existing one. After that, set the measure
                        // policy, locals, key hash and modifier. The node stays open until its
                        // matching endGroup(true).
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                        NodeUpdater.set(screenPolicy, composer, setMeasurePolicy);
                        NodeSetter setLocals = UiNodeOps.setLocals;
                        NodeUpdater.set(screenLocals, composer, setLocals);
                        NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                        // The key hash is written only on insertion or when the remembered value
                        // differs, so an unchanged node is not rewritten.
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), screenKeyHash)) {
                            GroupHelpers.applyKeyHash(screenKeyHash, impl, screenKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeOps.setModifier;
                        NodeUpdater.set(screenMaterialized, composer, setModifier);
                        UiModifier columnModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        // The value 16 is shared by the column gaps and the spacing arguments of
                        // the title and scroll modifiers.
                        float spacing = 16;
                        SpacedArrangement spaced = SpacingArrangements.spacedBy(spacing);
                        HorizontalAlign columnAlignment = SharedDefaults.columnAlignment;
                        // The outer column is opened inside the screen box and closed only by the
                        // final endGroups call.
                        ColumnPolicy columnPolicy = Columns.columnPolicy(spaced, columnAlignment, composer, 54);
                        int columnKeyHash = impl.compositeKeyHash;
                        LocalsMap columnLocals = impl.getCurrentLocals();
                        UiModifier columnMaterialized = RuntimeUtils.materialize(composer, columnModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(columnLocals, composer, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), columnKeyHash)) {
                            GroupHelpers.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(columnMaterialized, composer, setModifier);
                        // The header row is built with ThemeColors.headerBackground and the
                        // rectangle shape.
                        UiModifier headerModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(base, 1.0F),
                                ThemeColors.headerBackground, rectangle);
                        RowArrangement rowStart = SpacingArrangements.rowStart;
                        VerticalAlign rowAlignment = SharedDefaults.rowAlignment;
                        RowPolicy headerPolicy = Rows.rowPolicy(rowStart, rowAlignment, composer, 6);
                        int headerKeyHash = impl.compositeKeyHash;
                        LocalsMap headerLocals = impl.getCurrentLocals();
                        UiModifier headerMaterialized = RuntimeUtils.materialize(composer, headerModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(headerPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(headerLocals, composer, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), headerKeyHash)) {
                            GroupHelpers.applyKeyHash(headerKeyHash, impl, headerKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(headerMaterialized, composer, setModifier);
                        UiModifier titleModifier = androidx.compose.foundation.layout.a.k(base, spacing);
                        String title = StringLookup.getString(R.string.webcrm_nuova_richiesta, composer);
                        TextStyleSpec titleStyle = TypographyProvider.current(composer).titleStyle;
                        // The title is drawn in the header text colour with the theme title style.
                        Texts.text(title, titleModifier, ThemeColors.headerText, null, null, 0, 0, titleStyle, composer, 48, 120);
                        // Closes the header row before the scrolling column opens, making the two
                        // siblings.
                        impl.endGroup(true);
                        // The scrolling column holds the status row, both dividers, both
                        // navigation rows and the home button.
                        UiModifier scrollModifier = Scrolling.verticalScroll(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(base,
                                1.0F), spacing), Scrolling.rememberScroll(composer));
                        ColumnPolicy scrollPolicy = Columns.columnPolicy(SpacingArrangements.spacedBy(spacing), columnAlignment, composer, 54);
                        int scrollKeyHash = impl.compositeKeyHash;
                        LocalsMap scrollLocals = impl.getCurrentLocals();
                        UiModifier scrollMaterialized = RuntimeUtils.materialize(composer, scrollModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(scrollPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(scrollLocals, composer, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), scrollKeyHash)) {
                            GroupHelpers.applyKeyHash(scrollKeyHash, impl, scrollKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(scrollMaterialized, composer, setModifier);
                        UiModifier statusModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(base,
                                1.0F), 0.0F, spacing, 0.0F, 0.0F, 13);
                        // The status row places the icon and message 8 apart.
                        RowPolicy statusPolicy = Rows.rowPolicy(SpacingArrangements.spacedBy(8), rowAlignment, composer, 6);
                        int statusKeyHash = impl.compositeKeyHash;
                        LocalsMap statusLocals = impl.getCurrentLocals();
                        UiModifier statusMaterialized = RuntimeUtils.materialize(composer, statusModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(statusPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(statusLocals, composer, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), statusKeyHash)) {
                            GroupHelpers.applyKeyHash(statusKeyHash, impl, statusKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(statusMaterialized, composer, setModifier);
                        IconAsset statusIcon = StaticResources.statusIcon;
                        long primaryColor = ThemeColors.primary;
                        IconViews.icon(statusIcon, null, 0.0F, primaryColor, composer, 0, 6);
                        String message;
                        // Each branch opens a replace group with its own key, so changing the flag
                        // replaces that group rather than reusing the other message's slots.
                        if (flag) {
                            impl.startReplaceGroup(1924285937);
                            message = StringLookup.getString(R.string.webcrm_richiesta_inviata_successo, composer);
                            impl.endGroup(false);
                        } else {
                            impl.startReplaceGroup(1924417811);
                            message = StringLookup.getString(R.string.webcrm_errore_richiesta_inviata, composer);
                            impl.endGroup(false);
                        }
                        // The message colour follows the flag: primary on success,
                        // BaseColors.error otherwise.
                        Texts.text(message, null, flag ? primaryColor : BaseColors.error, null, null, 0, 0,
                                TypographyProvider.current(composer).titleStyle, composer, 0, 122);
                        // Closes the status row; a spacer and a divider follow inside the
                        // scrolling column.
                        impl.endGroup(true);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.g(base, spacing));
                        float dividerThickness = 1;
                        long dividerColor = ThemeColors.divider;
                        Dividers.divider(null, dividerThickness, dividerColor, composer, 48, 1);
                        // One interaction object is remembered here and passed to both clickable
                        // rows, so they share it.
                        impl.startReplaceGroup(-208787622);
                        Object rememberedInteraction = impl.rememberedValue();
                        InteractionState interaction = (InteractionState) (rememberedInteraction == empty
                                ? ComposeHelpers.newInteraction(impl)
                                : rememberedInteraction);
                        impl.endGroup(false);
                        UiModifier historyBase = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        impl.startReplaceGroup(-208776562);
                        Action0 historyAction = this.action;
                        boolean historyChanged = impl.changed(historyAction);
                        Object rememberedHistoryClick = impl.rememberedValue();
                        // The click wrapper is rebuilt only when the action changed or nothing was
                        // stored, so recompositions with the same action reuse the stored one.
                        if (historyChanged || rememberedHistoryClick == empty) {
                            rememberedHistoryClick = new WrappedAction(historyAction, 20);
                            impl.updateRememberedValue(rememberedHistoryClick);
                        }
                        Action0 historyClick = (Action0) rememberedHistoryClick;
                        impl.endGroup(false);
                        UiModifier historyModifier = androidx.compose.foundation.a.d(historyBase, interaction, null, false, null, historyClick, 28);
                        VerticalAlign centeredAlignment = SharedDefaults.centeredRowAlignment;
                        DefaultArrangement rowArrangement = SpacingArrangements.rowDefault;
                        RowPolicy historyPolicy = Rows.rowPolicy(rowArrangement, centeredAlignment, composer, 48);
                        int historyKeyHash = impl.compositeKeyHash;
                        LocalsMap historyLocals = impl.getCurrentLocals();
                        UiModifier historyMaterialized = RuntimeUtils.materialize(composer, historyModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(historyPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(historyLocals, composer, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), historyKeyHash)) {
                            GroupHelpers.applyKeyHash(historyKeyHash, impl, historyKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(historyMaterialized, composer, setModifier);
                        RowContentScope rowScope = RowContentScope.instance;
                        // The label gets weight 1.0 from the row scope and is followed by the
                        // chevron icon.
                        UiModifier historyLabelModifier = rowScope.weight(base, 1.0F);
                        Texts.text(StringLookup.getString(R.string.webcrm_controlla_storico, composer), historyLabelModifier, primaryColor, null, null, 0, 0,
                                TypographyProvider.current(composer).bodyStyle, composer, 0, 120);
                        IconAsset chevronRef;
                        // The same chevron reference is reused for the new-request row.
                        IconAsset chevron = chevronRef = StaticResources.chevronIcon;
                        IconViews.icon(chevronRef, null, 0.0F, primaryColor, composer, 0, 6);
                        // Closes the history row; a second divider follows before the next row.
                        impl.endGroup(true);
                        Dividers.divider(null, dividerThickness, dividerColor, composer, 48, 1);
                        UiModifier newRequestBase = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        impl.startReplaceGroup(-208734799);
                        // In this branch target holds the new-request action, and it follows the
                        // same remember rule as the history click.
                        Action0 newRequestAction = (Action0) target;
                        boolean newRequestChanged = impl.changed(newRequestAction);
                        Object rememberedNewRequestClick = impl.rememberedValue();
                        if (newRequestChanged || rememberedNewRequestClick == empty) {
                            rememberedNewRequestClick = new WrappedAction(newRequestAction, 21);
                            impl.updateRememberedValue(rememberedNewRequestClick);
                        }
                        Action0 newRequestClick = (Action0) rememberedNewRequestClick;
                        impl.endGroup(false);
                        UiModifier newRequestModifier = androidx.compose.foundation.a.d(newRequestBase, interaction, null, false, null, newRequestClick, 28);
                        RowPolicy newRequestPolicy = Rows.rowPolicy(rowArrangement, centeredAlignment, composer, 48);
                        int newRequestKeyHash = impl.compositeKeyHash;
                        LocalsMap newRequestLocals = impl.getCurrentLocals();
                        UiModifier newRequestMaterialized = RuntimeUtils.materialize(composer, newRequestModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(newRequestPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(newRequestLocals, composer, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), newRequestKeyHash)) {
                            GroupHelpers.applyKeyHash(newRequestKeyHash, impl, newRequestKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(newRequestMaterialized, composer, setModifier);
                        UiModifier newRequestLabelModifier = rowScope.weight(base, 1.0F);
                        Texts.text(StringLookup.getString(R.string.webcrm_inoltra_nuova_richiesta, composer), newRequestLabelModifier, primaryColor, null, null, 0, 0,
                                TypographyProvider.current(composer).bodyStyle, composer, 0, 120);
                        IconViews.icon(chevron, null, 0.0F, primaryColor, composer, 0, 6);
                        // Closes the new-request row.
                        impl.endGroup(true);
                        ActionSize size = ActionSize.Medium;
                        ActionStyle tertiaryStyle = ActionStyle.TertiaryLight;
                        UiModifier homeModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        // Uppercased with Locale.ROOT, so the label does not depend on the device
                        // locale's casing rules; requireNotNullValue then checks the result.
                        String homeLabel = StringLookup.getString(R.string.webcrm_torna_alla_home, composer).toUpperCase(Locale.ROOT);
                        Intrinsics.requireNotNullValue(homeLabel, "toUpperCase(...)");
                        // The home button runs callback when clicked.
                        ActionButtons.button(size, tertiaryStyle, homeModifier, homeLabel, null, false, null, (Action0) callback, composer, 438, 240);
                        // Closes the scrolling column. The bottom-inset spacer and the footer
                        // follow inside the outer column.
                        impl.endGroup(true);
                        Spacers.spacer(composer, ComposeHelpers.bottomInset(base));
                        // The footer box is built with ThemeColors.footerBackground, the rectangle
                        // shape and 64.
                        UiModifier footerModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(base,
                                ThemeColors.footerBackground, rectangle), 1.0F), 64);
                        LayoutPolicy footerPolicy = BoxLayouts.boxPolicy(SharedDefaults.footerAlignment, false);
                        int footerKeyHash = impl.compositeKeyHash;
                        LocalsMap footerLocals = impl.getCurrentLocals();
                        UiModifier footerMaterialized = RuntimeUtils.materialize(composer, footerModifier);
                        impl.startReusableNode();
                        if (impl.inserting) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(footerPolicy, composer, setMeasurePolicy);
                        NodeUpdater.set(footerLocals, composer, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), footerKeyHash)) {
                            GroupHelpers.applyKeyHash(footerKeyHash, impl, footerKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(footerMaterialized, composer, setModifier);
                        ActionStyle ghostStyle = ActionStyle.Ghost;
                        UiModifier feedbackModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String feedbackLabel = StringLookup.getString(R.string.inserimentofeedback_label, composer);
                        IconAsset feedbackIcon = StaticResources.feedbackIcon;
                        // The feedback button shows the feedback icon and runs extraCallback.
                        ActionButtons.button(size, ghostStyle, feedbackModifier, feedbackLabel, new ActionIcon(feedbackIcon), false, null, (Action0) extraCallback, composer, 438, 224);
                        // Three groups are still open at this point: the footer box, the outer
                        // column and the screen box.
                        GroupHelpers.endGroups(impl, true, true, true);
                    }
                    // Returned both when the screen was skipped and after it was emitted.
                    return UnitValue.instance;
                }
        }
    }

    /**
     * Selects the modifier branch. The parameter order differs from the field order, with target
     * and flag coming first.
     */
    public RequestFormContent(InputKey target, boolean flag, Action0 action, Action2 callback, SuspendAction extraCallback) {
        variant = 0;
        this.target = target;
        this.flag = flag;
        this.action = action;
        this.callback = callback;
        this.extraCallback = extraCallback;
    }
}

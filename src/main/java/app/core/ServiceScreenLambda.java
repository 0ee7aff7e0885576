/*
 * Renders several service screens through one two-argument callable. invoke takes a composer and a
 * change-flag Number, picks a body by caseIndex, emits that body's layout nodes, and returns
 * UnitResult.INSTANCE on every path. The five Object fields hold whatever the chosen body needs:
 * state objects, value holders, a Context, callbacks or slots. Their real types are fixed only by
 * the case that reads them, so the constructor call and its index must agree. Most bodies share
 * one sequence: an optional skip, an outer group, a node tagged "boxTitolo", a content node, and a
 * node tagged "button" whose click handler is cached across runs.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import it.inps.mobile.app.model.DescrizioneServizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState;

import java.util.Date;

/**
 * Holds a body selector plus five untyped captures. invoke is the only entry point, and it casts
 * the captures according to caseIndex. If a constructor stores an object of the wrong type for the
 * index it passes, the failure does not happen at construction. It happens later, as a
 * ClassCastException, when invoke runs that body.
 */
public final class ServiceScreenLambda extends LambdaBase implements SuspendFunction2 {
    /**
     * Chooses the body that invoke runs. Values 0 to 8 select the explicit cases. Any other value,
     * negative ones included, falls to the default OTP entry screen. The field is final, so one
     * instance always renders the same screen.
     */
    public final int caseIndex;
    /**
     * Read as ScreenData in cases 0 and 5, a String ValueHolder in case 1, a UiModifier in case 2,
     * DescrizioneServizioInfoState in case 3, and NavEntry in case 4. It is read as
     * PensSimulNonLavState in case 6, PuntiInpsOrariState in case 7, SimulazioneDisoccupatoState
     * in case 8, and VerificaOTPState in the default case.
     */
    public final Object state;
    /**
     * A ValueHolder in most cases. Cases 1, 6 and 7 and the default case write Unit into it before
     * rendering. In case 3 it holds the language code, and in case 8 it holds the start date
     * String. Case 2 reads it as HeaderInfo and case 4 as ItemState.
     */
    public final Object valueState;
    /**
     * Read as ScreenActions in cases 0 and 5, ContentSlots in case 2, and CompositionStateHolder
     * in case 4. It holds the submit or language SuspendFunction2 in cases 1 and 3. In case 6 it
     * is the answer holder, in case 7 the SportelloSedeVO, in case 8 the onNext ValueCallback, and
     * in the default case the OTP code holder.
     */
    public final Object data;
    /**
     * Read as a Context in cases 1, 3 and 7, and as a ModifierRoot in case 0 but a UiModifier in
     * case 5. Case 2 reads it as AnimationSpecs2 and case 4 as ObservedItems. In case 6 and the
     * default case it is the SuspendFunction2 run on continue, and in case 8 the onError
     * ValueCallback.
     */
    public final Object extra;
    /**
     * A ComposableSlot in cases 0, 2 and 5. It is a ValueCallback in case 1, an ActionCallback3 in
     * case 3, ContentState in case 4, and a Context in case 6 and the default case. Case 7 reads
     * it as the booking SuspendFunction2, and case 8 passes it as a ValueHolder to the continue
     * callback.
     */
    public final Object callback;

    /**
     * Takes the holder as its first argument but stores it in valueState, while stateArg goes to
     * state. Its argument order therefore differs from the other two constructors, even though the
     * fields end up in the same roles. The 2 passed to super matches the two arguments invoke
     * receives.
     */
    public ServiceScreenLambda(ValueHolder holder, Object stateArg, Object dataArg, Object extraArg, Object callbackArg, int index) {
        super(2);
        caseIndex = index;
        valueState = holder;
        state = stateArg;
        data = dataArg;
        extra = extraArg;
        callback = callbackArg;
    }

    /**
     * The last capture is typed as a ComposableSlot. This matches the cases (0, 2 and 5) that cast
     * callback to ComposableSlot. The flags argument is not stored in any field.
     */
    public ServiceScreenLambda(Object stateArg, Object valueArg, Object dataArg, Object extraArg, ComposableSlot slot, int flags, int index) {
        super(2);
        caseIndex = index;
        state = stateArg;
        valueState = valueArg;
        data = dataArg;
        extra = extraArg;
        callback = slot;
    }

    /**
     * Dispatches on caseIndex. Every body casts composerArg to ComposeContext and changedArg to
     * Number. Most bodies then cast the composer to ComposeContextImpl to drive groups, nodes and
     * remembered slots directly, so a composer of another type fails with a ClassCastException
     * there.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    ComposeContextImpl impl;
                    // Skips only when the low two bits of changedArg equal 2 and the composer
                    // reports isSkipping. For example, 6 & 3 = 2 allows a skip, while 7 & 3 = 3 or
                    // 4 & 3 = 0 always renders. The && means isSkipping is not even asked when the
                    // bits differ.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (impl = (ComposeContextImpl) composer).isSkipping()) {
                        impl.skipGroup();
                    } else {
                        ComposableSlot slot = (ComposableSlot) this.callback;
                        ScreenData screenData = (ScreenData) this.state;
                        ScreenActions actions = (ScreenActions) this.data;
                        // Maps the fields onto render's parameters: state is the screen data,
                        // valueState the holder, data the actions, extra the modifier root, and
                        // callback the slot. A fixed 48 is passed as the flag argument, so the
                        // incoming changedArg is not forwarded.
                        ScreenContent.render(screenData, (ValueHolder) this.valueState, actions, (ModifierRoot) this.extra, slot, composer, 48);
                    }
                    return UnitResult.INSTANCE;
                }
            // Text-entry screen. It shows a title bar with WebMeetingTitle, a text field that
            // edits the String held in state, and a button that hands that holder to an
            // ActionCallback2.
            case 1:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = ((Number) changedArg).intValue() & 3;
                    UnitResult unit = UnitResult.INSTANCE;
                    if (changed == 2) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipGroup();
                            return unit;
                        }
                    }
                    ((ValueHolder) this.valueState).setValue(unit);
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    // The outer group of this body. It is closed by the final endGroup(false) just
                    // before the return, so any early exit has to happen before this call.
                    impl.startGroup(-1534562356);
                    ModifierRoot modifier = ModifierRoot.INSTANCE;
                    UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "boxTitolo"),
                            1.0F);
                    LayoutPolicy titlePolicy = BoxLayouts.boxPolicy(Alignments.containerAlignment, false);
                    // The compound key hash and the local map are captured before the node starts,
                    // because both are written into the node right after it is created or reused.
                    int titleKeyHash = impl.compoundKeyHash;
                    LocalValues titleLocals = impl.currentLocalMap();
                    UiModifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory nodeFactory = UiNodeSetters.constructor;
                    // On an inserting pass, a new node is built from the shared constructor
                    // factory. Otherwise the existing node at this position is reused, so a given
                    // branch must start its nodes in the same order on every run.
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setPolicy = UiNodeSetters.setPolicy;
                    NodeUpdater.set(titlePolicy, impl, setPolicy);
                    NodeSetter setLocals = UiNodeSetters.setLocals;
                    NodeUpdater.set(titleLocals, impl, setLocals);
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    // The key hash is written only when inserting, or when the remembered value
                    // differs from the current hash. For example, a reused node whose stored hash
                    // already equals titleKeyHash skips updateKeyHash.
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), titleKeyHash)) {
                        LayoutHelpers.updateKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    NodeUpdater.set(titleMaterialized, impl, setModifier);
                    TitleBar.show(true, WebMeetingTitle.INSTANCE, impl, 54, 0);
                    // The content node's modifier starts from LayoutHelpers.endNodeAndTag on the
                    // root modifier with the "content" tag. It is then passed with 16 to a.k and
                    // wrapped by verticalScroll, using a scroll state remembered through this
                    // composer.
                    UiModifier contentModifier = ScrollHelpers.verticalScroll(androidx.compose.foundation.layout.a.k(LayoutHelpers.endNodeAndTag(impl, true, modifier, "content", 1.0F), 16),
                            ScrollHelpers.rememberScrollState(impl));
                    HorizontalAlign formAlignment = Alignments.formColumnAlignment;
                    VerticalArrangement columnTop = Arrangements.columnTop;
                    ColumnPolicy contentPolicy = ColumnLayouts.columnPolicy(columnTop, formAlignment, impl, 48);
                    int contentKeyHash = impl.compoundKeyHash;
                    LocalValues contentLocals = impl.currentLocalMap();
                    UiModifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(contentPolicy, impl, setPolicy);
                    NodeUpdater.set(contentLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), contentKeyHash)) {
                        LayoutHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(contentMaterialized, impl, setModifier);
                    // The holder, not its current String, is the shared source: its value feeds
                    // the text field, and the same holder is captured by the change setter and by
                    // the submit callback.
                    ValueHolder descriptionState = (ValueHolder) this.state;
                    String value = (String) descriptionState.getValue();
                    String placeholder = UiResources.stringResource(R.string.infosportellisede_attivazione_web_meeting_desc, impl);
                    impl.startGroup(1174148306);
                    Object remembered = impl.rememberedValue();
                    MarkerObject empty = ComposerValues.EMPTY;
                    // The setter is created only while the slot still holds the EMPTY marker,
                    // which happens on the first pass. No changed check guards it, so it keeps the
                    // holder it captured the first time.
                    if (remembered == empty) {
                        remembered = new ValueSetter(descriptionState, 0);
                        impl.updateRememberedValue(remembered);
                    }
                    ValueCallback onValueChange = (ValueCallback) remembered;
                    impl.endGroup(false);
                    // The field receives the current text, the remembered setter and the localized
                    // placeholder string. The other positions are null or false, followed by fixed
                    // flag values.
                    TextInputs.field(value, null, false, onValueChange, null, null, null, placeholder, null, null, null, null, false, null, null, null,
                            null, impl, 3072, 0, 130934);
                    // Closes the content node, so the button node that follows is not placed
                    // inside it.
                    impl.endGroup(true);
                    UiModifier buttonModifier = androidx.compose.ui.layout.a.c(androidx.compose.foundation.layout.c.e(modifier, 1.0F), "button");
                    ColumnPolicy buttonPolicy = ColumnLayouts.columnPolicy(columnTop, Alignments.columnAlignment, impl, 48);
                    int buttonKeyHash = impl.compoundKeyHash;
                    LocalValues buttonLocals = impl.currentLocalMap();
                    UiModifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(buttonPolicy, impl, setPolicy);
                    NodeUpdater.set(buttonLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), buttonKeyHash)) {
                        LayoutHelpers.updateKeyHash(buttonKeyHash, impl, buttonKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(buttonMaterialized, impl, setModifier);
                    String label = UiResources.stringResource(R.string.InfoSportelliSede_avanti_sportelli_sede, impl);
                    ButtonStyle2 style = ButtonStyle2.Primary;
                    ButtonSize size = ButtonSize.Medium;
                    impl.startGroup(1174173524);
                    SuspendFunction2 onNext = (SuspendFunction2) this.data;
                    boolean changedNext = impl.changed(onNext);
                    Context context = (Context) this.extra;
                    // The callback depends on onNext (data), context (extra) and onResult
                    // (callback). The checks are joined with the non-short-circuit |, so every
                    // check runs on every pass instead of stopping at the first true result.
                    boolean changedContext = changedNext | impl.changedInstance(context);
                    ValueCallback onResult = (ValueCallback) this.callback;
                    boolean invalid = changedContext | impl.changed(onResult);
                    Object rememberedClick = impl.rememberedValue();
                    // The callback is rebuilt when any dependency changed, or on the first pass
                    // when the slot is still EMPTY. Otherwise the cached ActionCallback2 is reused
                    // unchanged.
                    if (invalid || rememberedClick == empty) {
                        // Variant 0 of ActionCallback2 receives the description holder itself
                        // rather than the String read above for the text field.
                        rememberedClick = new ActionCallback2(onNext, context, onResult, descriptionState, 0);
                        impl.updateRememberedValue(rememberedClick);
                    }
                    ActionCallback3 onClick = (ActionCallback3) rememberedClick;
                    impl.endGroup(false);
                    // The sixth argument is the literal false and the final mask is 244. Calls
                    // that pass a computed boolean in that position use 212, which differs from
                    // 244 only by 32.
                    StyledButton.button(size, style, null, label, null, false, null, onClick, impl, 54, 244);
                    // Closes the button node; the endGroup(false) after it closes the outer group
                    // opened at the start of this body.
                    impl.endGroup(true);
                    impl.endGroup(false);
                    return unit;
                }
            // Forwards to ComposableLambdas.scaffold with the modifier (state), header info
            // (valueState), content slots (data), animation specs (extra) and slot (callback). No
            // skip check is made, and a fixed value run through ComposeFlags.update is passed in
            // place of the incoming flags.
            case 2:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    ((Number) changedArg).intValue();
                    int flags = ComposeFlags.update(24577);
                    ComposableSlot slot = (ComposableSlot) this.callback;
                    ContentSlots slots = (ContentSlots) this.data;
                    ComposableLambdas.scaffold((UiModifier) this.state, (HeaderInfo) this.valueState, slots, (AnimationSpecs2) this.extra, slot, composer, flags);
                    return UnitResult.INSTANCE;
                }
            // Service-description screen with an Italian/German choice. It shows either a loading
            // indicator or the description text, then two radio rows with flag images, then a
            // continue button.
            case 3:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    ComposeContextImpl skipping;
                    // Uses the same two-bit skip rule as case 0. When the body is skipped, nothing
                    // below runs, not even the group start.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (ComposeContextImpl) composer).isSkipping()) {
                        skipping.skipGroup();
                    } else {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        impl.startGroup(431594777);
                        ModifierRoot modifier = ModifierRoot.INSTANCE;
                        UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "boxTitolo"),
                                1.0F);
                        BoxAlignment boxAlignment = Alignments.containerAlignment;
                        LayoutPolicy titlePolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                        int titleKeyHash = impl.compoundKeyHash;
                        LocalValues titleLocals = impl.currentLocalMap();
                        UiModifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                        UiNodes.COMPANION.getClass();
                        NodeFactory nodeFactory = UiNodeSetters.constructor;
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeSetter setPolicy = UiNodeSetters.setPolicy;
                        NodeUpdater.set(titlePolicy, impl, setPolicy);
                        NodeSetter setLocals = UiNodeSetters.setLocals;
                        NodeUpdater.set(titleLocals, impl, setLocals);
                        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), titleKeyHash)) {
                            LayoutHelpers.updateKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(titleMaterialized, impl, setModifier);
                        TitleBar.show(true, DescrizioneTitle.INSTANCE, impl, 54, 0);
                        // Closes the title node before the content modifier is built, so the
                        // content column is placed after the title rather than inside it.
                        impl.endGroup(true);
                        UiModifier scrolled = ScrollHelpers.verticalScroll(androidx.compose.ui.layout.a.c(modifier, "content"), ScrollHelpers.rememberScrollState(impl));
                        // The value 16 is used twice: as the argument to a.m for the content
                        // column, and in the spacer after the description or loading indicator,
                        // through c.g.
                        float spacing = 16;
                        UiModifier contentModifier = androidx.compose.foundation.layout.a.m(scrolled, spacing, 0.0F, 2);
                        HorizontalAlign columnAlignment = Alignments.columnAlignment;
                        ColumnPolicy contentPolicy = ColumnLayouts.columnPolicy(Arrangements.columnTop, columnAlignment, impl, 48);
                        int contentKeyHash = impl.compoundKeyHash;
                        LocalValues contentLocals = impl.currentLocalMap();
                        UiModifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(contentPolicy, impl, setPolicy);
                        NodeUpdater.set(contentLocals, impl, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), contentKeyHash)) {
                            LayoutHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(contentMaterialized, impl, setModifier);
                        // infoState.getLoading() is read several times during one pass. A loading
                        // state shows the indicator and also disables both radio buttons and the
                        // continue button.
                        DescrizioneServizioInfoState infoState = (DescrizioneServizioInfoState) this.state;
                        if (infoState.getLoading()) {
                            // The loading and loaded branches open groups with different fixed
                            // keys. Switching branches therefore changes which group occupies this
                            // position, rather than reusing the other branch's slots.
                            impl.startGroup(1683506145);
                            UiModifier loadingModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                            LayoutPolicy loadingPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                            int loadingKeyHash = impl.compoundKeyHash;
                            LocalValues loadingLocals = impl.currentLocalMap();
                            UiModifier loadingMaterialized = ModifierMaterializer.materialize(impl, loadingModifier);
                            impl.startNode();
                            if (impl.inserting) {
                                impl.createNode(nodeFactory);
                            } else {
                                impl.useNode();
                            }
                            NodeUpdater.set(loadingPolicy, impl, setPolicy);
                            NodeUpdater.set(loadingLocals, impl, setLocals);
                            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), loadingKeyHash)) {
                                LayoutHelpers.updateKeyHash(loadingKeyHash, impl, loadingKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(loadingMaterialized, impl, setModifier);
                            LoadingIndicator.show(UiResources.stringResource(R.string.caricamento, impl), impl, 0);
                            impl.endGroup(true);
                            impl.endGroup(false);
                        } else {
                            impl.startGroup(1683886918);
                            UiModifier textModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                            DescrizioneServizio descrizioneServizio = infoState.getDescrizioneServizio();
                            // When getDescrizioneServizio returns null, null is passed to
                            // StringFormatter.format instead of calling getDescrizione, so a
                            // missing description does not throw at this point.
                            String description = StringFormatter.format(null,
                                    descrizioneServizio != null ? descrizioneServizio.getDescrizione() : null);
                            impl.startGroup(-471323331);
                            // The text colours are read from ContentColorLocal.cache inside a
                            // small group of their own, and the bodyStyle of the result styles the
                            // description.
                            TextColors textColors = (TextColors) impl.consume(ContentColorLocal.cache);
                            impl.endGroup(false);
                            ProgressDialogFactory.text(description, textModifier, 0L, null, null, 0, 0, textColors.bodyStyle, impl, 48, 124);
                            impl.endGroup(false);
                        }
                        UiUtils.spacer(impl, androidx.compose.foundation.layout.c.g(modifier, spacing));
                        UiModifier rowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                        // The outer row holding both language options. Each option is a nested row
                        // that starts from the same rowStart arrangement and itemRowAlignment.
                        RowPolicy rowPolicy = RowLayoutPolicy.create(Arrangements.rowSpaced, Alignments.rowAlignment, impl, 6);
                        int rowKeyHash = impl.compoundKeyHash;
                        LocalValues rowLocals = impl.currentLocalMap();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(rowPolicy, impl, setPolicy);
                        NodeUpdater.set(rowLocals, impl, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                            LayoutHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(rowMaterialized, impl, setModifier);
                        VerticalAlign itemAlignment = Alignments.itemRowAlignment;
                        HorizontalArrangement rowStart = Arrangements.rowStart;
                        RowPolicy italianPolicy = RowLayoutPolicy.create(rowStart, itemAlignment, impl, 48);
                        int italianKeyHash = impl.compoundKeyHash;
                        LocalValues italianLocals = impl.currentLocalMap();
                        UiModifier italianMaterialized = ModifierMaterializer.materialize(impl, modifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(italianPolicy, impl, setPolicy);
                        NodeUpdater.set(italianLocals, impl, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), italianKeyHash)) {
                            LayoutHelpers.updateKeyHash(italianKeyHash, impl, italianKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(italianMaterialized, impl, setModifier);
                        // language selection: "it" / "de"
                        ValueHolder language = (ValueHolder) this.valueState;
                        // Intrinsics.areEqual is null-safe. "it" selects this row and "de" selects
                        // the German one, while null or any other code leaves both rows
                        // unselected.
                        boolean italianSelected = Intrinsics.areEqual((String) language.getValue(), "it");
                        boolean italianEnabled = !infoState.getLoading();
                        impl.startGroup(1897029588);
                        boolean changedLanguage = impl.changedInstance(infoState) | impl.changed(language);
                        SuspendFunction2 onLanguage = (SuspendFunction2) this.data;
                        boolean changedHandler = changedLanguage | impl.changed(onLanguage);
                        Context context = (Context) this.extra;
                        // The Italian selector depends on infoState, the language holder,
                        // onLanguage and the context. All four checks run each pass because they
                        // are joined with |.
                        boolean invalidItalian = changedHandler | impl.changedInstance(context);
                        Object rememberedItalian = impl.rememberedValue();
                        MarkerObject empty = ComposerValues.EMPTY;
                        if (invalidItalian || rememberedItalian == empty) {
                            // LanguageSelector variant 0 serves the Italian option, and variant 1
                            // below serves the German option. Both variants take the same four
                            // captures.
                            rememberedItalian = new LanguageSelector(infoState, onLanguage, context, language, 0);
                            impl.updateRememberedValue(rememberedItalian);
                        }
                        ActionCallback3 onItalian = (ActionCallback3) rememberedItalian;
                        impl.endGroup(false);
                        // The radio label is the empty string. The only text tied to this option
                        // is the "it" content description of the flag image placed right after it
                        // in the same row.
                        RadioOption.show("", italianSelected, italianEnabled, onItalian, impl, 6, 0);
                        ImagePainter italianFlag = PainterResources.painterResource(2131230965, impl, 6);
                        MarkerObject imageScale = ImageScales.defaultScale;
                        // The value 40 sizes both flag images through c.m.
                        float flagSize = 40;
                        Images.image(italianFlag, "it", androidx.compose.foundation.layout.c.m(modifier, flagSize), null, imageScale, 0.0F, null, impl, 25008,
                                104);
                        // Closes the Italian row. The German row that follows reuses nodeFactory
                        // and the same four setters captured above.
                        impl.endGroup(true);
                        RowPolicy germanPolicy = RowLayoutPolicy.create(rowStart, itemAlignment, impl, 48);
                        int germanKeyHash = impl.compoundKeyHash;
                        LocalValues germanLocals = impl.currentLocalMap();
                        UiModifier germanMaterialized = ModifierMaterializer.materialize(impl, modifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(germanPolicy, impl, setPolicy);
                        NodeUpdater.set(germanLocals, impl, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), germanKeyHash)) {
                            LayoutHelpers.updateKeyHash(germanKeyHash, impl, germanKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(germanMaterialized, impl, setModifier);
                        boolean germanSelected = Intrinsics.areEqual((String) language.getValue(), "de");
                        boolean germanEnabled = !infoState.getLoading();
                        impl.startGroup(1897068276);
                        // Has the same four dependencies as the Italian selector, written inline.
                        // Its remembered slot is separate because it sits in its own group under a
                        // different key.
                        boolean invalidGerman = impl.changedInstance(infoState) | impl.changed(language) | impl.changed(onLanguage) | impl.changedInstance(context);
                        Object rememberedGerman = impl.rememberedValue();
                        if (invalidGerman || rememberedGerman == empty) {
                            rememberedGerman = new LanguageSelector(infoState, onLanguage, context, language, 1);
                            impl.updateRememberedValue(rememberedGerman);
                        }
                        ActionCallback3 onGerman = (ActionCallback3) rememberedGerman;
                        impl.endGroup(false);
                        RadioOption.show("", germanSelected, germanEnabled, onGerman, impl, 6, 0);
                        Images.image(PainterResources.painterResource(2131230964, impl, 6), "de", androidx.compose.foundation.layout.c.m(modifier, flagSize), null, imageScale,
                                0.0F, null, impl, 25008, 104);
                        // Three nodes are open at this point: the German row, the language row and
                        // the content column. endGroups receives three true flags.
                        LayoutHelpers.endGroups(impl, true, true, true);
                        UiModifier buttonModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "button"),
                                1.0F);
                        LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                        int buttonKeyHash = impl.compoundKeyHash;
                        LocalValues buttonLocals = impl.currentLocalMap();
                        UiModifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(nodeFactory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(buttonPolicy, impl, setPolicy);
                        NodeUpdater.set(buttonLocals, impl, setLocals);
                        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), buttonKeyHash)) {
                            LayoutHelpers.updateKeyHash(buttonKeyHash, impl, buttonKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(buttonMaterialized, impl, setModifier);
                        String label = UiResources.stringResource(R.string.InfoSportelliSede_avanti_sportelli_sede, impl);
                        ButtonSize size = ButtonSize.Medium;
                        ButtonStyle2 style = ButtonStyle2.Primary;
                        boolean buttonEnabled = !infoState.getLoading();
                        impl.startGroup(-776843338);
                        boolean changedState = impl.changedInstance(infoState);
                        // Here callback holds an ActionCallback3. ContinueAction variant 3 wraps
                        // it together with infoState and is rebuilt when either changes.
                        ActionCallback3 onNext = (ActionCallback3) this.callback;
                        boolean invalidNext = changedState | impl.changed(onNext);
                        Object rememberedNext = impl.rememberedValue();
                        if (invalidNext || rememberedNext == empty) {
                            rememberedNext = new ContinueAction(3, infoState, onNext);
                            impl.updateRememberedValue(rememberedNext);
                        }
                        ActionCallback3 onClick = (ActionCallback3) rememberedNext;
                        impl.endGroup(false);
                        // The enabled position receives !loading, with mask 212. The button
                        // therefore stays disabled while the description is loading.
                        StyledButton.button(size, style, null, label, null, buttonEnabled, null, onClick, impl, 54, 212);
                        impl.endGroup(true);
                        impl.endGroup(false);
                    }
                    return UnitResult.INSTANCE;
                }
            // Hosts navigation-entry content. A remembered CapturedLambda is registered through
            // sideEffect for the entry. Then a content slot, built from callback and the entry, is
            // passed to Intrinsics.hostContent together with data as the state holder.
            case 4:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    ComposeContextImpl skipping;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (ComposeContextImpl) composer).isSkipping()) {
                        skipping.skipGroup();
                    } else {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        NavEntry entry = (NavEntry) this.state;
                        boolean changedEntry = impl.changedInstance(entry);
                        ItemState itemState = (ItemState) this.valueState;
                        boolean invalid = changedEntry | impl.changed(itemState);
                        Object remembered = impl.rememberedValue();
                        // The CapturedLambda is rebuilt when the entry or itemState changes. The
                        // ObservedItems in extra is not part of the check, so replacing it alone
                        // keeps the earlier lambda.
                        if (invalid || remembered == ComposerValues.EMPTY) {
                            remembered = new CapturedLambda((ObservedItems) this.extra, entry, itemState, 7);
                            impl.updateRememberedValue(remembered);
                        }
                        ModifierMaterializer.sideEffect(entry, (ValueCallback) remembered, impl);
                        ComposableSlot content = ComposableLambdas.rememberLambda(-497631156, new ScreenLambda4(15, (ContentState) this.callback, entry), impl);
                        Intrinsics.hostContent(entry, (CompositionStateHolder) this.data, content, impl, 384);
                    }
                    return UnitResult.INSTANCE;
                }
            // Makes the same render call as case 0, but extra is cast to UiModifier rather than
            // ModifierRoot. The flags come from ComposeFlags.update(49), and there is no skip
            // check, so this case renders on every invocation.
            case 5:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    ((Number) changedArg).intValue();
                    int flags = ComposeFlags.update(49);
                    ComposableSlot slot = (ComposableSlot) this.callback;
                    ScreenContent.render((ScreenData) this.state, (ValueHolder) this.valueState, (ScreenActions) this.data, (UiModifier) this.extra, slot, composer, flags);
                    return UnitResult.INSTANCE;
                }
            // Pension-simulation question screen. It shows a title, a question chosen by form, a
            // yes/no radio pair stored as "si" or "no", and a continue button.
            case 6:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = ((Number) changedArg).intValue() & 3;
                    UnitResult unit = UnitResult.INSTANCE;
                    if (changed == 2) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipGroup();
                            return unit;
                        }
                    }
                    ((ValueHolder) this.valueState).setValue(unit);
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    impl.startGroup(1946625670);
                    ModifierRoot modifier = ModifierRoot.INSTANCE;
                    UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "boxTitolo"),
                            1.0F);
                    BoxAlignment boxAlignment = Alignments.containerAlignment;
                    LayoutPolicy titlePolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                    int titleKeyHash = impl.compoundKeyHash;
                    LocalValues titleLocals = impl.currentLocalMap();
                    UiModifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory nodeFactory = UiNodeSetters.constructor;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setPolicy = UiNodeSetters.setPolicy;
                    NodeUpdater.set(titlePolicy, impl, setPolicy);
                    NodeSetter setLocals = UiNodeSetters.setLocals;
                    NodeUpdater.set(titleLocals, impl, setLocals);
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), titleKeyHash)) {
                        LayoutHelpers.updateKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    NodeUpdater.set(titleMaterialized, impl, setModifier);
                    // The title here is a plain localized string passed to ScreenTitle, whereas
                    // cases 1 and 3 pass a title object to TitleBar.
                    ScreenTitle.show(UiResources.stringResource(R.string.lamiapensione_pensione_simulazione, impl), impl, 0);
                    impl.endGroup(true);
                    UiModifier scrolled = ScrollHelpers.verticalScroll(androidx.compose.ui.layout.a.c(modifier, "content"), ScrollHelpers.rememberScrollState(impl));
                    float spacing = 16;
                    UiModifier contentModifier = androidx.compose.foundation.layout.a.m(scrolled, spacing, 0.0F, 2);
                    HorizontalAlign columnAlignment = Alignments.columnAlignment;
                    ColumnPolicy contentPolicy = ColumnLayouts.columnPolicy(Arrangements.columnTop, columnAlignment, impl, 48);
                    int contentKeyHash = impl.compoundKeyHash;
                    LocalValues contentLocals = impl.currentLocalMap();
                    UiModifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(contentPolicy, impl, setPolicy);
                    NodeUpdater.set(contentLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), contentKeyHash)) {
                        LayoutHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(contentMaterialized, impl, setModifier);
                    UiModifier textModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    PensSimulNonLavState simulState = (PensSimulNonLavState) this.state;
                    // isSecondform selects between the _a and _b question strings. Each string is
                    // fetched through GroupedStrings under its own key, so the two forms do not
                    // share a group.
                    String question = !simulState.isSecondform()
                            ? GroupedStrings.stringInGroup(impl, 1119365390, R.string.lamiapensione_non_lavoratore_a, impl, false)
                            : GroupedStrings.stringInGroup(impl, 1119494350, R.string.lamiapensione_non_lavoratore_b, impl, false);
                    impl.startGroup(-471323331);
                    TextColors textColors = (TextColors) impl.consume(ContentColorLocal.cache);
                    impl.endGroup(false);
                    ProgressDialogFactory.text(question, textModifier, 0L, null, null, 0, 0, textColors.bodyStyle, impl, 48, 124);
                    UiModifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                            0.0F, 8, 1);
                    // The answer row is spaced by the same 16 used for the content column. Its
                    // modifier also passes 0.0F, 8 and 1 to a.m.
                    RowPolicy rowPolicy = RowLayoutPolicy.create(Arrangements.spacedBy(spacing), Alignments.rowAlignment, impl, 6);
                    int rowKeyHash = impl.compoundKeyHash;
                    LocalValues rowLocals = impl.currentLocalMap();
                    UiModifier rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(rowPolicy, impl, setPolicy);
                    NodeUpdater.set(rowLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), rowKeyHash)) {
                        LayoutHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(rowMaterialized, impl, setModifier);
                    String yesLabel = UiResources.stringResource(R.string.lamiapensione_si, impl);
                    ValueHolder answer = (ValueHolder) this.data;
                    // data holds the answer as a String. "si" selects Yes and "no" selects No,
                    // while null or any other value selects neither.
                    boolean yesSelected = Intrinsics.areEqual((String) answer.getValue(), "si");
                    impl.startGroup(676516562);
                    boolean changedYes = impl.changed(answer);
                    Object rememberedYes = impl.rememberedValue();
                    MarkerObject empty = ComposerValues.EMPTY;
                    // The setter is rebuilt only when the answer holder changes. ChoiceSetter
                    // variant 2 is bound to Yes, and variant 3 below is bound to No.
                    if (changedYes || rememberedYes == empty) {
                        rememberedYes = new ChoiceSetter(answer, 2);
                        impl.updateRememberedValue(rememberedYes);
                    }
                    ActionCallback3 onYes = (ActionCallback3) rememberedYes;
                    impl.endGroup(false);
                    // Both radio buttons receive true in the enabled position. Unlike case 3, this
                    // screen has no loading check.
                    RadioOption.show(yesLabel, yesSelected, true, onYes, impl, 384, 0);
                    String noLabel = UiResources.stringResource(R.string.lamiapensione_no, impl);
                    boolean noSelected = Intrinsics.areEqual((String) answer.getValue(), "no");
                    impl.startGroup(676529682);
                    boolean changedNo = impl.changed(answer);
                    Object rememberedNo = impl.rememberedValue();
                    if (changedNo || rememberedNo == empty) {
                        rememberedNo = new ChoiceSetter(answer, 3);
                        impl.updateRememberedValue(rememberedNo);
                    }
                    ActionCallback3 onNo = (ActionCallback3) rememberedNo;
                    impl.endGroup(false);
                    RadioOption.show(noLabel, noSelected, true, onNo, impl, 384, 0);
                    // Two nodes are open here, the answer row and the content column, so
                    // endNodesAndTag receives two true flags before tagging the button modifier.
                    UiModifier buttonModifier = androidx.compose.foundation.layout.c.e(LayoutTags.endNodesAndTag(impl, true, true, modifier, "button"), 1.0F);
                    LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                    int buttonKeyHash = impl.compoundKeyHash;
                    LocalValues buttonLocals = impl.currentLocalMap();
                    UiModifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(buttonPolicy, impl, setPolicy);
                    NodeUpdater.set(buttonLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), buttonKeyHash)) {
                        LayoutHelpers.updateKeyHash(buttonKeyHash, impl, buttonKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(buttonMaterialized, impl, setModifier);
                    ButtonSize size = ButtonSize.Medium;
                    ButtonStyle2 style = ButtonStyle2.Primary;
                    String label = UiResources.stringResource(R.string.avanti, impl);
                    impl.startGroup(-933657578);
                    SuspendFunction2 onNext = (SuspendFunction2) this.extra;
                    boolean changedNext = impl.changed(onNext);
                    Context context = (Context) this.callback;
                    // The continue callback depends on onNext, the context, the answer holder and
                    // simulState. The field roles are shifted compared with case 1: the function
                    // is in extra and the context is in callback.
                    boolean invalid = changedNext | impl.changedInstance(context) | impl.changed(answer) | impl.changedInstance(simulState);
                    Object rememberedNext = impl.rememberedValue();
                    if (invalid || rememberedNext == empty) {
                        // ActionCallback2 variant 2 receives simulState and the answer holder, so
                        // the click sees the chosen answer together with the form state.
                        rememberedNext = new ActionCallback2(onNext, context, simulState, answer, 2);
                        impl.updateRememberedValue(rememberedNext);
                    }
                    ActionCallback3 onClick = (ActionCallback3) rememberedNext;
                    impl.endGroup(false);
                    StyledButton.button(size, style, null, label, null, false, null, onClick, impl, 54, 244);
                    impl.endGroup(true);
                    impl.endGroup(false);
                    return unit;
                }
            case 7:
                // Booking-hours screen, rendered by renderOrariContent.
                return renderOrariContent(composerArg, changedArg);
            case 8:
                // Simulation screen with a start-date field, rendered by renderDisoccupatoContent.
                return renderDisoccupatoContent(composerArg, changedArg);
            // The OTP entry screen, reached for caseIndex 9 and above and for negative values. It
            // shows a coloured heading area, a hint that depends on working hours, a code input,
            // and a verify button.
            default:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = ((Number) changedArg).intValue() & 3;
                    UnitResult unit = UnitResult.INSTANCE;
                    if (changed == 2) {
                        ComposeContextImpl impl = (ComposeContextImpl) composer;
                        if (impl.isSkipping()) {
                            impl.skipGroup();
                            return unit;
                        }
                    }
                    ((ValueHolder) this.valueState).setValue(unit);
                    ComposeContextImpl impl = (ComposeContextImpl) composer;
                    impl.startGroup(-1377961824);
                    ModifierRoot modifier = ModifierRoot.INSTANCE;
                    // The title column is drawn with Palette.header and ShapeDefaults.rectangle
                    // through a.b. It uses columnCentered with a fixed flag of 54.
                    UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(androidx.compose.ui.layout.a.c(modifier,
                            "boxTitolo"), Palette.header, ShapeDefaults.rectangle), 1.0F);
                    CenteredArrangement centered = Arrangements.columnCentered;
                    HorizontalAlign columnAlignment = Alignments.columnAlignment;
                    ColumnPolicy titlePolicy = ColumnLayouts.columnPolicy(centered, columnAlignment, impl, 54);
                    int titleKeyHash = impl.compoundKeyHash;
                    LocalValues titleLocals = impl.currentLocalMap();
                    UiModifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                    UiNodes.COMPANION.getClass();
                    NodeFactory nodeFactory = UiNodeSetters.constructor;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setPolicy = UiNodeSetters.setPolicy;
                    NodeUpdater.set(titlePolicy, impl, setPolicy);
                    NodeSetter setLocals = UiNodeSetters.setLocals;
                    NodeUpdater.set(titleLocals, impl, setLocals);
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), titleKeyHash)) {
                        LayoutHelpers.updateKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    NodeUpdater.set(titleMaterialized, impl, setModifier);
                    UiModifier headingWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    // A padding of 15 is shared by the heading box and the hint box, both passed
                    // through a.k.
                    float padding = 15;
                    UiModifier headingModifier = androidx.compose.foundation.layout.a.k(headingWidth, padding);
                    BoxAlignment textAlignment = Alignments.textBoxAlignment;
                    LayoutPolicy headingPolicy = BoxLayouts.boxPolicy(textAlignment, false);
                    int headingKeyHash = impl.compoundKeyHash;
                    LocalValues headingLocals = impl.currentLocalMap();
                    UiModifier headingMaterialized = ModifierMaterializer.materialize(impl, headingModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(headingPolicy, impl, setPolicy);
                    NodeUpdater.set(headingLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), headingKeyHash)) {
                        LayoutHelpers.updateKeyHash(headingKeyHash, impl, headingKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(headingMaterialized, impl, setModifier);
                    String heading = UiResources.stringResource(R.string.infosportellisede_inserimento_otp, impl);
                    // Both the heading and the hint take their colour from R.color.white. The
                    // heading uses the titleStyle of the consumed colours, and the hint uses
                    // bodyStyle.
                    long headingColor = ColorResources.colorResource(R.color.white, impl);
                    impl.startGroup(-471323331);
                    CompositionLocalKey colorsKey = ContentColorLocal.cache;
                    TextColors textColors = (TextColors) impl.consume(colorsKey);
                    impl.endGroup(false);
                    ProgressDialogFactory.text(heading, null, headingColor, null, null, 0, 0, textColors.titleStyle, impl, 0, 122);
                    impl.endGroup(true);
                    UiModifier hintModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                            padding);
                    LayoutPolicy hintPolicy = BoxLayouts.boxPolicy(textAlignment, false);
                    int hintKeyHash = impl.compoundKeyHash;
                    LocalValues hintLocals = impl.currentLocalMap();
                    UiModifier hintMaterialized = ModifierMaterializer.materialize(impl, hintModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(hintPolicy, impl, setPolicy);
                    NodeUpdater.set(hintLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), hintKeyHash)) {
                        LayoutHelpers.updateKeyHash(hintKeyHash, impl, hintKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(hintMaterialized, impl, setModifier);
                    // isOrarioLavorativo true picks the SMS hint, and false picks the mail hint.
                    // Each string is read under its own GroupedStrings key.
                    String hint = ((VerificaOTPState) this.state).isOrarioLavorativo()
                            ? GroupedStrings.stringInGroup(impl, -612258099, R.string.infosportellisede_inserire_cod_numerico_sms, impl, false)
                            : GroupedStrings.stringInGroup(impl, -612102634, R.string.infosportellisede_inserire_cod_numerico_mail, impl, false);
                    long hintColor = ColorResources.colorResource(R.color.white, impl);
                    impl.startGroup(-471323331);
                    TextColors hintColors = (TextColors) impl.consume(colorsKey);
                    impl.endGroup(false);
                    ProgressDialogFactory.text(hint, null, hintColor, null, null, 0, 0, hintColors.bodyStyle, impl, 0, 122);
                    // Two nodes are open at this point, the hint box and the title column, so
                    // endNodesAndTag closes both before the OTP column starts.
                    UiModifier otpModifier = androidx.compose.foundation.layout.c.e(LayoutTags.endNodesAndTag(impl, true, true, modifier, "content"), 1.0F);
                    ColumnPolicy otpPolicy = ColumnLayouts.columnPolicy(centered, columnAlignment, impl, 54);
                    int otpKeyHash = impl.compoundKeyHash;
                    LocalValues otpLocals = impl.currentLocalMap();
                    UiModifier otpMaterialized = ModifierMaterializer.materialize(impl, otpModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(otpPolicy, impl, setPolicy);
                    NodeUpdater.set(otpLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), otpKeyHash)) {
                        LayoutHelpers.updateKeyHash(otpKeyHash, impl, otpKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(otpMaterialized, impl, setModifier);
                    impl.startGroup(-1379833202);
                    ValueHolder otpCode = (ValueHolder) this.data;
                    boolean changedCode = impl.changed(otpCode);
                    Object rememberedCode = impl.rememberedValue();
                    MarkerObject empty = ComposerValues.EMPTY;
                    if (changedCode || rememberedCode == empty) {
                        // ValueSetter variant 15 is bound to the code holder and is rebuilt only
                        // when that holder changes.
                        rememberedCode = new ValueSetter(otpCode, 15);
                        impl.updateRememberedValue(rememberedCode);
                    }
                    ValueCallback onCodeChange = (ValueCallback) rememberedCode;
                    impl.endGroup(false);
                    // otpInput receives only null and the remembered setter. The current code read
                    // later for the button is not passed in here.
                    StringFormatter.otpInput(null, onCodeChange, impl, 48);
                    UiModifier buttonModifier = LayoutHelpers.endNodeAndTag(impl, true, modifier, "button", 1.0F);
                    LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(Alignments.containerAlignment, false);
                    int buttonKeyHash = impl.compoundKeyHash;
                    LocalValues buttonLocals = impl.currentLocalMap();
                    UiModifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(buttonPolicy, impl, setPolicy);
                    NodeUpdater.set(buttonLocals, impl, setLocals);
                    if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), buttonKeyHash)) {
                        LayoutHelpers.updateKeyHash(buttonKeyHash, impl, buttonKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(buttonMaterialized, impl, setModifier);
                    String label = UiResources.stringResource(R.string.InfoSportelliSede_avanti_sportelli_sede, impl);
                    ButtonSize size = ButtonSize.Medium;
                    ButtonStyle2 style = ButtonStyle2.Primary;
                    // the button is enabled only once the six-digit code is complete
                    boolean codeComplete = ((String) otpCode.getValue()).length() == 6;
                    impl.startGroup(-1379805520);
                    SuspendFunction2 onVerify = (SuspendFunction2) this.extra;
                    boolean changedVerify = impl.changed(onVerify);
                    Context context = (Context) this.callback;
                    // The verify callback depends on onVerify (extra), the context (callback) and
                    // the code holder. A change in any of them rebuilds ClickHandler variant 3.
                    boolean invalid = changedVerify | impl.changedInstance(context) | impl.changed(otpCode);
                    Object rememberedClick = impl.rememberedValue();
                    if (invalid || rememberedClick == empty) {
                        rememberedClick = new ClickHandler(3, context, otpCode, onVerify);
                        impl.updateRememberedValue(rememberedClick);
                    }
                    ActionCallback3 onClick = (ActionCallback3) rememberedClick;
                    impl.endGroup(false);
                    // codeComplete fills the enabled position with mask 212, so the button state
                    // follows the code length on each recomposition.
                    StyledButton.button(size, style, null, label, null, codeComplete, null, onClick, impl, 54, 212);
                    impl.endGroup(true);
                    impl.endGroup(false);
                    return unit;
                }
        }
    }

    /**
     * Stores each argument in the field of the same position, with no typed parameters. invoke
     * alone decides how the fields are cast.
     */
    public ServiceScreenLambda(Object stateArg, Object valueArg, Object dataArg, Object extraArg, Object callbackArg, int index) {
        super(2);
        caseIndex = index;
        state = stateArg;
        valueState = valueArg;
        data = dataArg;
        extra = extraArg;
        callback = callbackArg;
    }

    /**
     * Renders case 7. The screen has an OrariTitle header, a card filled by CardContentLambda,
     * then either a loading indicator or SportelloDetails for the SportelloSedeVO in data. A
     * booking button appears only when that object is non-null.
     */
    private final Object renderOrariContent(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int changed = ((Number) changedArg).intValue() & 3;
        UnitResult unit = UnitResult.INSTANCE;
        if (changed == 2) {
            ComposeContextImpl impl = (ComposeContextImpl) composer;
            if (impl.isSkipping()) {
                impl.skipGroup();
                return unit;
            }
        }
        ((ValueHolder) valueState).setValue(unit);
        ComposeContextImpl impl = (ComposeContextImpl) composer;
        impl.startGroup(-1406961308);
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "boxTitolo"), 1.0F);
        BoxAlignment boxAlignment = Alignments.containerAlignment;
        LayoutPolicy titlePolicy = BoxLayouts.boxPolicy(boxAlignment, false);
        int titleKeyHash = impl.compoundKeyHash;
        LocalValues titleLocals = impl.currentLocalMap();
        UiModifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
        UiNodes.COMPANION.getClass();
        NodeFactory nodeFactory = UiNodeSetters.constructor;
        impl.startNode();
        if (impl.inserting) {
            impl.createNode(nodeFactory);
        } else {
            impl.useNode();
        }
        NodeSetter setPolicy = UiNodeSetters.setPolicy;
        NodeUpdater.set(titlePolicy, impl, setPolicy);
        NodeSetter setLocals = UiNodeSetters.setLocals;
        NodeUpdater.set(titleLocals, impl, setLocals);
        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), titleKeyHash)) {
            LayoutHelpers.updateKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash);
        }
        NodeSetter setModifier = UiNodeSetters.setModifier;
        NodeUpdater.set(titleMaterialized, impl, setModifier);
        TitleBar.show(true, OrariTitle.INSTANCE, impl, 54, 0);
        impl.endGroup(true);
        UiModifier contentModifier = ScrollHelpers.verticalScroll(androidx.compose.ui.layout.a.c(modifier, "content"), ScrollHelpers.rememberScrollState(impl));
        HorizontalAlign columnAlignment = Alignments.columnAlignment;
        ColumnPolicy contentPolicy = ColumnLayouts.columnPolicy(Arrangements.columnTop, columnAlignment, impl, 48);
        int contentKeyHash = impl.compoundKeyHash;
        LocalValues contentLocals = impl.currentLocalMap();
        UiModifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
        impl.startNode();
        if (impl.inserting) {
            impl.createNode(nodeFactory);
        } else {
            impl.useNode();
        }
        NodeUpdater.set(contentPolicy, impl, setPolicy);
        NodeUpdater.set(contentLocals, impl, setLocals);
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), contentKeyHash)) {
            LayoutHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash);
        }
        NodeUpdater.set(contentMaterialized, impl, setModifier);
        PuntiInpsOrariState orariState;
        SportelloSedeVO sportello;
        Context context;
        // sportello, orariState and context are assigned inside the argument list of this call.
        // This call must therefore stay before the loading check, the details call and the button
        // code that read those locals.
        CardSurface.show(androidx.compose.foundation.layout.c.e(modifier, 1.0F), RoundedShapes.percent(0), 0L, null, 10,
                ComposableLambdas.rememberLambda(300978419,
                new CardContentLambda(sportello = (SportelloSedeVO) this.data, orariState = (PuntiInpsOrariState) this.state, context = (Context) this.extra, 10),
                impl), impl, 1769478, 28);
        // The loading and loaded branches use different group keys. The loading branch also wraps
        // the indicator in its own box node, which it closes with endGroup(true) before closing
        // the group.
        if (orariState.getLoading()) {
            impl.startGroup(1390073754);
            UiModifier loadingModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            LayoutPolicy loadingPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
            int loadingKeyHash = impl.compoundKeyHash;
            LocalValues loadingLocals = impl.currentLocalMap();
            UiModifier loadingMaterialized = ModifierMaterializer.materialize(impl, loadingModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(loadingPolicy, impl, setPolicy);
            NodeUpdater.set(loadingLocals, impl, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), loadingKeyHash)) {
                LayoutHelpers.updateKeyHash(loadingKeyHash, impl, loadingKeyHash, setKeyHash);
            }
            NodeUpdater.set(loadingMaterialized, impl, setModifier);
            LoadingIndicator.show(UiResources.stringResource(R.string.caricamento, impl), impl, 0);
            impl.endGroup(true);
            impl.endGroup(false);
        } else {
            impl.startGroup(1390444793);
            // SportelloDetails receives the sportello object even when it is null. Only the button
            // below checks for null.
            SportelloDetails.show(sportello, impl, 0);
            impl.endGroup(false);
        }
        UiModifier buttonModifier = LayoutHelpers.endNodeAndTag(impl, true, modifier, "button", 1.0F);
        LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
        int buttonKeyHash = impl.compoundKeyHash;
        LocalValues buttonLocals = impl.currentLocalMap();
        UiModifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
        impl.startNode();
        if (impl.inserting) {
            impl.createNode(nodeFactory);
        } else {
            impl.useNode();
        }
        NodeUpdater.set(buttonPolicy, impl, setPolicy);
        NodeUpdater.set(buttonLocals, impl, setLocals);
        if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), buttonKeyHash)) {
            LayoutHelpers.updateKeyHash(buttonKeyHash, impl, buttonKeyHash, setKeyHash);
        }
        NodeUpdater.set(buttonMaterialized, impl, setModifier);
        // The optional button lives inside this fixed-key group. When sportello is null, the group
        // is opened and then closed with nothing in it.
        impl.startGroup(-786416850);
        if (sportello != null) {
            String label = UiResources.stringResource(R.string.InfoSportelliSede_PRENOTA_sportelli_sede, impl);
            ButtonSize size = ButtonSize.Medium;
            ButtonStyle2 style = ButtonStyle2.Primary;
            impl.startGroup(1728895248);
            SuspendFunction2 onBook = (SuspendFunction2) this.callback;
            // The booking callback depends on onBook (callback), the context and the sportello.
            // ClickHandler variant 2 is rebuilt when any of them changes.
            boolean invalid = impl.changed(onBook) | impl.changedInstance(context) | impl.changedInstance(sportello);
            Object remembered = impl.rememberedValue();
            if (invalid || remembered == ComposerValues.EMPTY) {
                remembered = new ClickHandler(2, context, sportello, onBook);
                impl.updateRememberedValue(remembered);
            }
            ActionCallback3 onClick = (ActionCallback3) remembered;
            impl.endGroup(false);
            StyledButton.button(size, style, null, label, null, false, null, onClick, impl, 54, 244);
        }
        // Three items are open here, innermost first: the conditional group, the button node and
        // the outer group. This matches the false, true, false flags passed to endGroups.
        LayoutHelpers.endGroups(impl, false, true, false);
        return unit;
    }

    /**
     * Renders case 8. It shows a DisoccupatoTitle header, then either a loading indicator or an
     * explanation with a bounded start-date field, and a continue button. It uses the two-bit skip
     * rule of case 0 and makes no Unit write, because valueState here is the date holder.
     */
    private final Object renderDisoccupatoContent(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        ComposeContextImpl skipping;
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (ComposeContextImpl) composer).isSkipping()) {
            skipping.skipGroup();
        } else {
            ComposeContextImpl impl = (ComposeContextImpl) composer;
            impl.startGroup(-383311155);
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "boxTitolo"), 1.0F);
            BoxAlignment boxAlignment = Alignments.containerAlignment;
            LayoutPolicy titlePolicy = BoxLayouts.boxPolicy(boxAlignment, false);
            int titleKeyHash = impl.compoundKeyHash;
            LocalValues titleLocals = impl.currentLocalMap();
            UiModifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
            UiNodes.COMPANION.getClass();
            NodeFactory nodeFactory = UiNodeSetters.constructor;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setPolicy;
            NodeUpdater.set(titlePolicy, impl, setPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdater.set(titleLocals, impl, setLocals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), titleKeyHash)) {
                LayoutHelpers.updateKeyHash(titleKeyHash, impl, titleKeyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdater.set(titleMaterialized, impl, setModifier);
            TitleBar.show(true, DisoccupatoTitle.INSTANCE, impl, 54, 0);
            impl.endGroup(true);
            UiModifier contentModifier = androidx.compose.foundation.layout.a.m(ScrollHelpers.verticalScroll(androidx.compose.ui.layout.a.c(modifier, "content"),
                    ScrollHelpers.rememberScrollState(impl)), 16, 0.0F, 2);
            HorizontalAlign columnAlignment = Alignments.columnAlignment;
            ColumnPolicy contentPolicy = ColumnLayouts.columnPolicy(Arrangements.columnTop, columnAlignment, impl, 48);
            int contentKeyHash = impl.compoundKeyHash;
            LocalValues contentLocals = impl.currentLocalMap();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(contentPolicy, impl, setPolicy);
            NodeUpdater.set(contentLocals, impl, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), contentKeyHash)) {
                LayoutHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash);
            }
            NodeUpdater.set(contentMaterialized, impl, setModifier);
            SimulazioneDisoccupatoState disoccupatoState = (SimulazioneDisoccupatoState) this.state;
            // getLoading is read once per pass. It decides whether the date field exists at all,
            // but the continue button is built in both branches.
            boolean loading = disoccupatoState.getLoading();
            MarkerObject empty = ComposerValues.EMPTY;
            ValueHolder startDate = (ValueHolder) this.valueState;
            if (loading) {
                impl.startGroup(1872872744);
                UiModifier loadingModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                LayoutPolicy loadingPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                int loadingKeyHash = impl.compoundKeyHash;
                LocalValues loadingLocals = impl.currentLocalMap();
                UiModifier loadingMaterialized = ModifierMaterializer.materialize(impl, loadingModifier);
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(nodeFactory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(loadingPolicy, impl, setPolicy);
                NodeUpdater.set(loadingLocals, impl, setLocals);
                if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), loadingKeyHash)) {
                    LayoutHelpers.updateKeyHash(loadingKeyHash, impl, loadingKeyHash, setKeyHash);
                }
                NodeUpdater.set(loadingMaterialized, impl, setModifier);
                LoadingIndicator.show(UiResources.stringResource(R.string.caricamento, impl), impl, 0);
                impl.endGroup(true);
                impl.endGroup(false);
            } else {
                impl.startGroup(1873279433);
                UiModifier textModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                // This text uses ContentColorLocal.defaults.bodyStyle directly. It does not
                // consume ContentColorLocal.cache inside a group, as the other screens do.
                ProgressDialogFactory.text(UiResources.stringResource(R.string.lamiapensione_disoccupato_a, impl), textModifier, 0L, null, null, 0, 0, ContentColorLocal.defaults.bodyStyle, impl, 48,
                        124);
                UiUtils.spacer(impl, androidx.compose.foundation.layout.c.g(modifier, 8));
                String value = (String) startDate.getValue();
                String label = UiResources.stringResource(R.string.lamiapensione_data_inizio, impl);
                // The minimum and maximum dates come from the state on each pass and are passed to
                // the date field as its bounds. Either one may be whatever the state returns,
                // since they are not checked here.
                Date dataMinima = disoccupatoState.getDataMinima();
                Date dataMassima = disoccupatoState.getDataMassima();
                impl.startGroup(337555984);
                boolean changedDate = impl.changed(startDate);
                Object remembered = impl.rememberedValue();
                if (changedDate || remembered == empty) {
                    // ValueSetter variant 14 is bound to the start-date holder and is rebuilt only
                    // when that holder changes.
                    remembered = new ValueSetter(startDate, 14);
                    impl.updateRememberedValue(remembered);
                }
                ValueCallback onDateChange = (ValueCallback) remembered;
                impl.endGroup(false);
                // The date field receives the current String value, the label, true, both bounds,
                // and the remembered setter.
                UiResources.dateField(null, value, label, true, dataMinima, dataMassima, onDateChange, impl, 100887552, 1);
                impl.endGroup(false);
            }
            UiModifier buttonModifier = LayoutHelpers.endNodeAndTag(impl, true, modifier, "button", 1.0F);
            LayoutPolicy buttonPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
            int buttonKeyHash = impl.compoundKeyHash;
            LocalValues buttonLocals = impl.currentLocalMap();
            UiModifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(buttonPolicy, impl, setPolicy);
            NodeUpdater.set(buttonLocals, impl, setLocals);
            if (impl.inserting || !Intrinsics.areEqual(impl.rememberedValue(), buttonKeyHash)) {
                LayoutHelpers.updateKeyHash(buttonKeyHash, impl, buttonKeyHash, setKeyHash);
            }
            NodeUpdater.set(buttonMaterialized, impl, setModifier);
            ButtonSize size = ButtonSize.Medium;
            ButtonStyle2 style = ButtonStyle2.Primary;
            String label = UiResources.stringResource(R.string.avanti, impl);
            impl.startGroup(337580607);
            ValueCallback onNext = (ValueCallback) this.data;
            boolean changedNext = impl.changed(onNext) | impl.changed(startDate);
            ValueCallback onError = (ValueCallback) this.extra;
            // The continue callback depends on onNext (data), the start-date holder and onError
            // (extra). The holder in callback is not among the checks, so replacing it alone keeps
            // the cached callback.
            boolean invalid = changedNext | impl.changed(onError);
            Object remembered = impl.rememberedValue();
            if (invalid || remembered == empty) {
                // This uses the four-argument ActionCallback2 constructor with no variant index.
                // It passes both callbacks, the start-date holder and the holder from callback.
                remembered = new ActionCallback2(onNext, onError, startDate, (ValueHolder) this.callback);
                impl.updateRememberedValue(remembered);
            }
            ActionCallback3 onClick = (ActionCallback3) remembered;
            impl.endGroup(false);
            StyledButton.button(size, style, null, label, null, false, null, onClick, impl, 54, 244);
            // Closes the button node and then the outer group. The content column was already
            // closed by endNodeAndTag before the button modifier was built.
            impl.endGroup(true);
            impl.endGroup(false);
        }
        return UnitResult.INSTANCE;
    }
}

/*
 * Draws one of seven screen bodies through the composer, picked by variant, using six captured
 * values whose types depend on that variant. The bodies are an animated content item, a service
 * description with two language choices and a next button, a branch detail card with up to four
 * buttons, a sized grid item, a content slot padded from insets, a fiscal-code form and a
 * start-date form. Each body first checks the changed-flags argument and skips to the group end
 * when the composer allows it. Callbacks and helper objects are kept in remembered slots and
 * rebuilt only when the inputs they were built from report a change. Layout nodes and replace
 * groups are opened and closed in balanced pairs inside each branch.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import it.inps.mobile.app.model.DescrizioneServizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeAttivaState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Two-argument function whose invoke takes a composer and an integer of changed flags and returns
 * UnitResult.INSTANCE. One instance draws one body, chosen once at construction by variant. All
 * captured fields are final, so drawing with different inputs needs a new instance.
 */
public final class ServiceScreenLambda2 extends ArityLambda implements BinaryFunction {
    // Selects which composable body invoke() runs.
    public final int variant;
    /**
     * Meaning depends on variant. In variants 1, 4 and the default it is the holder overwritten
     * with the unit result. In variant 0 it is the animated holder. In variant 2 it is the branch
     * detail state. In variant 3 it is the grid state. In variant 5 it is the insets source.
     */
    public final Object first;
    /**
     * In variant 0, the key compared with the target and current state. In variant 1, the
     * description state. In variant 2, the Context. In variant 3, the value holder passed to the
     * grid. In variant 4, the fiscal-code holder. In variant 5, the density used for dp conversion
     * and layout direction. In the default body, the screen state that gives the loading flag and
     * the date limits.
     */
    public final Object second;
    /**
     * In variant 0, the factory producing transition specs from the fourth value. In variant 1,
     * the selected-language holder compared with "it" and "de". In variant 2, the bookings
     * callback. In variant 3, the slot padding. In variant 4, the result callback. In variant 5,
     * the list whose emptiness decides the top padding. In the default body, the next callback.
     */
    public final Object third;
    /**
     * In variant 0, the argument given to the specs factory and the content lambda. In variant 1,
     * the language-selection callback. In variant 2, the four-argument booking callback. In
     * variant 3, the item slots giving min height, width and density. In variant 4, the booking
     * callback. In variant 5, the list that must have items before a custom bottom value applies.
     * In the default body, the start-date holder.
     */
    public final Object fourth;
    /**
     * In variant 0, the observable list handed to the content lambda. In variants 1 and 4, the
     * Context. In variant 2, the route callback. In variant 3, the base modifier. In variant 5,
     * the bottom value in pixels, which may be null. In the default body, the error callback.
     */
    public final Object fifth;
    /**
     * In variants 0 and 3, the content to draw. In variant 5, the content that receives the
     * computed padding. In variant 1, the next callback. In variant 2, the news callback that is
     * given the branch code. In variant 4 and the default body, the error holder captured by the
     * button action.
     */
    public final Object sixth;

    /**
     * General constructor where the caller chooses variant. invoke casts each field to the type
     * that variant expects, so mismatched arguments fail with a ClassCastException only when
     * invoke runs. A variant outside 0 to 5 selects the default body.
     */
    public ServiceScreenLambda2(Object first, Object second, Object third, Object fourth, Object fifth, AnyFunction sixth, int variant) {
        // Arity 2 matches the composer and flags arguments of invoke.
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Casts obj to the composer and obj2 to a Number holding the changed flags, then runs the body
     * for variant. Every branch returns UnitResult.INSTANCE, and a failed cast throws instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 6, set by the start-date constructor, has no case of its own and so runs the
        // default body.
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                UiComposerImpl composerImpl;
                // Only the low two bits of the flags are tested. With flags 6, 6 & 3 = 2, so the
                // body is skipped if the composer reports skipping. With flags 7, 7 & 3 = 3, and
                // the body runs even when skipping would be possible.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
                    // Remembered slots are read in a fixed order here: specs, exit spec,
                    // visibility state, layout lambda, content key, then exit callback. Each
                    // rememberedValue call reads the next slot, so reordering these blocks, or
                    // skipping one conditionally, would hand later blocks the wrong stored value.
                    Object specsValue = composerImpl2.rememberedValue();
                    MarkerObject empty = ComposerCompanion.EMPTY;
                    UnaryFunction specsFactory = (UnaryFunction) this.third;
                    EnterExitHolder enterExitHolder = (EnterExitHolder) this.fourth;
                    // The factory builds the specs only on the first pass, while the slot still
                    // holds the EMPTY marker. Later passes reuse the stored specs without checking
                    // third or fourth.
                    if (specsValue == empty) {
                        specsValue = (TransitionSpecs) specsFactory.invoke(enterExitHolder);
                        composerImpl2.updateRememberedValue(specsValue);
                    }
                    TransitionSpecs transitionSpecs = (TransitionSpecs) specsValue;
                    AnimatedValueHolder animatedValueHolder = (AnimatedValueHolder) this.first;
                    Object targetState = animatedValueHolder.getSegment().targetState();
                    Object key = this.second;
                    // changedFlag is given whether the target state equals key, and reports true
                    // when that boolean differs from the previous pass, for example when the
                    // target moves onto or away from this key.
                    boolean targetChanged = composerImpl2.changedFlag(Intrinsics.areEqual(targetState, key));
                    Object exitValue = composerImpl2.rememberedValue();
                    // When the target equals key, the exit spec is NONE. Otherwise the factory is
                    // invoked again and only its exit part is kept, so this spec comes from a
                    // fresh factory result rather than from the remembered specs.
                    if (targetChanged || exitValue == empty) {
                        exitValue = Intrinsics.areEqual(animatedValueHolder.getSegment().targetState(), key) ? ExitTransitionSpec.NONE : ((TransitionSpecs) specsFactory.invoke(enterExitHolder)).exit;
                        composerImpl2.updateRememberedValue(exitValue);
                    }
                    ExitTransitionSpec exitTransitionSpec = (ExitTransitionSpec) exitValue;
                    Object visibilityValue = composerImpl2.rememberedValue();
                    MutableState2 currentState = animatedValueHolder.currentState;
                    // The visibility state is created once, starting from whether key matched the
                    // current state at that moment. Its visible flag is refreshed further down on
                    // every pass that reaches it.
                    if (visibilityValue == empty) {
                        boolean isCurrent = Intrinsics.areEqual(key, currentState.getValue());
                        visibilityValue = new VisibilityState(isCurrent);
                        composerImpl2.updateRememberedValue(visibilityValue);
                    }
                    VisibilityState visibilityState = (VisibilityState) visibilityValue;
                    EnterTransitionSpec enterTransitionSpec = transitionSpecs.enter;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // A new layout lambda is built only when transitionSpecs is a different
                    // instance from the last pass. Because the specs above are remembered from the
                    // first pass, later passes see the same instance and reuse the stored lambda.
                    boolean specsChanged = composerImpl2.changedInstance(transitionSpecs);
                    Object layoutLambda = composerImpl2.rememberedValue();
                    if (specsChanged || layoutLambda == empty) {
                        layoutLambda = new TransitionLambda(0, transitionSpecs);
                        composerImpl2.updateRememberedValue(layoutLambda);
                    }
                    UiModifier modifier = androidx.compose.ui.layout.a.b(modifierCompanion, (ComposeFunction3) layoutLambda);
                    // Recomputed on each pass, unlike the starting value used to create the
                    // visibility state, so the visible flag follows the holder's current state.
                    boolean isCurrent = Intrinsics.areEqual(key, currentState.getValue());
                    visibilityState.visible.setValue(isCurrent);
                    // The visibility state is appended after the layout modifier, so it comes
                    // later in the modifier chain.
                    UiModifier modifier2 = modifier.then(visibilityState);
                    // The content-key function captures key and is rebuilt whenever key is a
                    // different instance.
                    boolean keyChanged = composerImpl2.changedInstance(key);
                    Object contentKeyLambda = composerImpl2.rememberedValue();
                    if (keyChanged || contentKeyLambda == empty) {
                        contentKeyLambda = new RouteLambda2(0, key);
                        composerImpl2.updateRememberedValue(contentKeyLambda);
                    }
                    UnaryFunction contentKey = (UnaryFunction) contentKeyLambda;
                    // changed compares the exit spec with its stored value, so a switch between
                    // NONE and the factory's exit rebuilds the callback that captures it.
                    boolean exitChanged = composerImpl2.changed(exitTransitionSpec);
                    Object exitLambda = composerImpl2.rememberedValue();
                    if (exitChanged || exitLambda == empty) {
                        exitLambda = new ActionFunction(2, exitTransitionSpec);
                        composerImpl2.updateRememberedValue(exitLambda);
                    }
                    BinaryFunction exitCallback = (BinaryFunction) exitLambda;
                    ObservableList observableList = (ObservableList) this.fifth;
                    ComposableFunction content = (ComposableFunction) this.sixth;
                    // The content lambda is remembered under a fixed integer key. It captures the
                    // list, key, the fourth value and the content.
                    ComposableFunction contentLambda = ComposableLambdas.rememberLambda(-616195562, new AnimatedContentLambda(observableList, key, enterExitHolder, content, 0), composerImpl2);
                    // The call receives the holder in first, the key function, the combined
                    // modifier, the enter and exit specs, the exit callback and the content
                    // lambda.
                    androidx.compose.animation.a.a((AnimatedValueHolder) this.first, contentKey, modifier2, enterTransitionSpec, exitTransitionSpec, exitCallback, contentLambda, composerImpl2, 12582912);
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                // Unlike variant 0, a skip returns at once, before the first holder is written.
                // Any other flags value, such as 1 or 3, falls through to the full body.
                int changedFlags = ((Number) obj2).intValue() & 3;
                UnitResult unit = UnitResult.INSTANCE;
                if (changedFlags == 2) {
                    UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                ((MutableValue) this.first).setValue(unit);
                // By this point the unit result has been written into the first holder, on every
                // non-skipped pass and before any node is emitted.
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // This is the outer replace group for the whole body, and the final
                // endGroup(false) of this branch closes it.
                composerImpl.startReplaceGroup(431594777);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"),
                        1.0F);
                BoxAlignment boxAlignment = AlignmentCompanion.BOX_START;
                LayoutPolicy titlePolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                // The compound key hash and local map are captured before startReusableNode, and
                // the modifier is materialized. All three are then written into the node through
                // the setters.
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker locals = composerImpl.currentLocalMap();
                UiModifier titleMaterialized = CoroutineLauncher.materialize(composerImpl, titleModifier);
                ComposeCompanion.INSTANCE.getClass();
                ComposeApplier nodeFactory = ThemeTokens.NODE_FACTORY;
                // While inserting, a new node is created from the node factory. Otherwise the
                // existing node is reused. The setters that follow apply to whichever node is
                // current.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = ThemeTokens.SET_MEASURE_POLICY;
                ViewFinder.set(titlePolicy, composerImpl, setMeasurePolicy);
                ComposeSetter setLocals = ThemeTokens.SET_LOCALS;
                ViewFinder.set(locals, composerImpl, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.SET_KEY_HASH;
                // The key hash is written only when inserting or when the stored value differs
                // from the current hash. For example, a stored 17 with a current 17 skips the
                // write, while a stored 17 with a current 23 performs it.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ComposeSetter setModifier = ThemeTokens.SET_MODIFIER;
                ViewFinder.set(titleMaterialized, composerImpl, setModifier);
                // The header content is drawn inside the title box, and the endGroup(true) that
                // follows closes that box before the scrolling content starts.
                HeaderBox.show(true, DescrizioneHeaderLambdas.CONTENT, composerImpl, 54, 0);
                composerImpl.endGroup(true);
                // The content column wraps a modifier built from a remembered scroll state. It
                // stays open through the description and the language rows.
                UiModifier scrollModifier = ScrollModifiers.scrolling(androidx.compose.ui.layout.a.c(modifierCompanion, "content"), ScrollModifiers.rememberScroll(composerImpl));
                float padding = 16;
                // The value 16 is also reused for the spacer that follows the description.
                UiModifier contentModifier = androidx.compose.foundation.layout.a.m(scrollModifier, padding, 0.0F, 2);
                HorizontalAlignmentSpec columnAlignment = AlignmentCompanion.COLUMN_CENTER;
                ColumnPolicy columnPolicy = BoxLayout.columnPolicy(Arrangements.TOP, columnAlignment, composerImpl, 48);
                int keyHash2 = composerImpl.compoundKeyHash;
                CombinedMarker locals2 = composerImpl.currentLocalMap();
                UiModifier contentMaterialized = CoroutineLauncher.materialize(composerImpl, contentModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(columnPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals2, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash2)) {
                    StringUtils.applyKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash);
                }
                ViewFinder.set(contentMaterialized, composerImpl, setModifier);
                DescrizioneServizioInfoState descrizioneServizioInfoState = (DescrizioneServizioInfoState) this.second;
                // While loading, only a loading message is shown inside a box; otherwise the
                // description text is shown. Each side sits in its own replace group with a
                // distinct key, so switching between them replaces that part of the composition
                // instead of reusing the other side's slots.
                if (descrizioneServizioInfoState.getLoading()) {
                    composerImpl.startReplaceGroup(1683506145);
                    UiModifier loadingModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    LayoutPolicy loadingPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                    int keyHash3 = composerImpl.compoundKeyHash;
                    CombinedMarker locals3 = composerImpl.currentLocalMap();
                    UiModifier loadingMaterialized = CoroutineLauncher.materialize(composerImpl, loadingModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewFinder.set(loadingPolicy, composerImpl, setMeasurePolicy);
                    ViewFinder.set(locals3, composerImpl, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash3)) {
                        StringUtils.applyKeyHash(keyHash3, composerImpl, keyHash3, setKeyHash);
                    }
                    ViewFinder.set(loadingMaterialized, composerImpl, setModifier);
                    AttributeReader.loading(AppUiUtils.getString(R.string.caricamento, composerImpl), composerImpl, 0);
                    composerImpl.endGroup(true);
                    // Closes the loading box node first and then the replace group around it, in
                    // the reverse order of opening.
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(1683886918);
                    UiModifier descriptionModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    DescrizioneServizio descrizioneServizio = descrizioneServizioInfoState.getDescrizioneServizio();
                    // When the state has no descrizioneServizio, null is passed to format in place
                    // of the description.
                    String description = SignatureUtilsKt.format(null,
                            descrizioneServizio != null ? descrizioneServizio.getDescrizione() : null);
                    // The typography value is read from a composition local inside its own small
                    // replace group, and its labelMdRegular style is used for the description
                    // text.
                    composerImpl.startReplaceGroup(-471323331);
                    WordSeparatorClass wordSeparatorClass = (WordSeparatorClass) composerImpl.consume(AppTypography.cache);
                    composerImpl.endGroup(false);
                    ProgressDialogFactory.text(description, descriptionModifier, 0L, null, null, 0, 0, wordSeparatorClass.labelMdRegular, composerImpl, 48, 124);
                    composerImpl.endGroup(false);
                }
                // This spacer separates the description or loading box from the language rows.
                UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, padding));
                UiModifier languagesModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                // The languages row holds two inner rows, one for "it" and one for "de". Each
                // inner row has a selectable button and a flag image.
                RowPolicy languagesPolicy = RowLayoutPolicy.rowPolicy(Arrangements.SPACED, AlignmentCompanion.ROW_TOP, composerImpl, 6);
                int keyHash4 = composerImpl.compoundKeyHash;
                CombinedMarker locals4 = composerImpl.currentLocalMap();
                UiModifier languagesMaterialized = CoroutineLauncher.materialize(composerImpl, languagesModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(languagesPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals4, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash4)) {
                    StringUtils.applyKeyHash(keyHash4, composerImpl, keyHash4, setKeyHash);
                }
                ViewFinder.set(languagesMaterialized, composerImpl, setModifier);
                VerticalAlignmentSpec rowAlignment = AlignmentCompanion.ROW_CENTER;
                HorizontalArrangement rowArrangement = Arrangements.START;
                // Both language rows use start arrangement and center vertical alignment, and
                // materialize the bare companion modifier.
                RowPolicy italianPolicy = RowLayoutPolicy.rowPolicy(rowArrangement, rowAlignment, composerImpl, 48);
                int keyHash5 = composerImpl.compoundKeyHash;
                CombinedMarker locals5 = composerImpl.currentLocalMap();
                UiModifier italianMaterialized = CoroutineLauncher.materialize(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(italianPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals5, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash5)) {
                    StringUtils.applyKeyHash(keyHash5, composerImpl, keyHash5, setKeyHash);
                }
                ViewFinder.set(italianMaterialized, composerImpl, setModifier);
                MutableValue language = (MutableValue) this.third;
                // Selection compares the holder's text exactly, so "IT" or "it " leaves the "it"
                // button unselected.
                boolean italianSelected = Intrinsics.areEqual((String) language.getValue(), "it");
                // Both language buttons are disabled while the state is loading.
                boolean italianEnabled = !descrizioneServizioInfoState.getLoading();
                composerImpl.startReplaceGroup(1897029588);
                // Change checks are combined with | rather than ||, so every changed or
                // changedInstance call runs on each pass. Each call consumes a slot, so
                // short-circuiting would shift the slots that later calls read.
                boolean italianChanged = composerImpl.changedInstance(descrizioneServizioInfoState) | composerImpl.changed(language);
                BinaryFunction onLanguageSelected = (BinaryFunction) this.fourth;
                boolean italianChanged2 = italianChanged | composerImpl.changed(onLanguageSelected);
                Context context = (Context) this.fifth;
                boolean italianChanged3 = italianChanged2 | composerImpl.changedInstance(context);
                Object italianAction = composerImpl.rememberedValue();
                MarkerObject empty = ComposerCompanion.EMPTY;
                if (italianChanged3 || italianAction == empty) {
                    // Built with index 0 for the "it" row. It captures the state, the callback,
                    // the context and the language holder, and is rebuilt when any of these four
                    // reports a change.
                    italianAction = new LanguageSelectAction(descrizioneServizioInfoState, onLanguageSelected, context, language, 0);
                    composerImpl.updateRememberedValue(italianAction);
                }
                ActionCallback3 italianCallback = (ActionCallback3) italianAction;
                composerImpl.endGroup(false);
                // The button gets an empty label. The flag image drawn after it is what tells the
                // two rows apart.
                AppHelpers.ActionButton("", italianSelected, italianEnabled, italianCallback, composerImpl, 6, 0);
                PainterRef italianFlag = DateFormatter.painter(R.drawable.ic_it_flag, composerImpl, 6);
                MarkerObject imageScale = ImageScales.DEFAULT_SCALE;
                float flagSize = 40;
                // Both flags use the same size value of 40 and the default image scale.
                ImageViews.image(italianFlag, "it", androidx.compose.foundation.layout.c.m(modifierCompanion, flagSize), null, imageScale, 0.0F, null, composerImpl, 25008, 104);
                // Closes the "it" row node. The "de" row is opened next as its sibling inside the
                // languages row.
                composerImpl.endGroup(true);
                RowPolicy germanPolicy = RowLayoutPolicy.rowPolicy(rowArrangement, rowAlignment, composerImpl, 48);
                int keyHash6 = composerImpl.compoundKeyHash;
                CombinedMarker locals6 = composerImpl.currentLocalMap();
                UiModifier germanMaterialized = CoroutineLauncher.materialize(composerImpl, modifierCompanion);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(germanPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals6, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash6)) {
                    StringUtils.applyKeyHash(keyHash6, composerImpl, keyHash6, setKeyHash);
                }
                ViewFinder.set(germanMaterialized, composerImpl, setModifier);
                // Same exact-text check as the "it" row, compared against "de", and likewise
                // disabled while loading.
                boolean germanSelected = Intrinsics.areEqual((String) language.getValue(), "de");
                boolean germanEnabled = !descrizioneServizioInfoState.getLoading();
                composerImpl.startReplaceGroup(1897068276);
                boolean germanChanged = composerImpl.changedInstance(descrizioneServizioInfoState) | composerImpl.changed(language) | composerImpl.changed(onLanguageSelected) | composerImpl.changedInstance(context);
                Object germanAction = composerImpl.rememberedValue();
                if (germanChanged || germanAction == empty) {
                    // Index 1 is what separates the "de" action from the "it" one, since both
                    // capture the same four values.
                    germanAction = new LanguageSelectAction(descrizioneServizioInfoState, onLanguageSelected, context, language, 1);
                    composerImpl.updateRememberedValue(germanAction);
                }
                ActionCallback3 germanCallback = (ActionCallback3) germanAction;
                composerImpl.endGroup(false);
                AppHelpers.ActionButton("", germanSelected, germanEnabled, germanCallback, composerImpl, 6, 0);
                ImageViews.image(DateFormatter.painter(R.drawable.ic_de_flag, composerImpl, 6), "de", androidx.compose.foundation.layout.c.m(modifierCompanion, flagSize), null, imageScale,
                        0.0F, null, composerImpl, 25008, 104);
                // The branch ends with one endGroup(true) for the button box and one
                // endGroup(false) for the outer replace group. That means the "de" row, the
                // languages row and the content column must all be closed here, so the button box
                // opens as a sibling of the content column.
                StringUtils.endGroups(composerImpl, true, true, true);
                UiModifier buttonModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "button"), 1.0F);
                LayoutPolicy buttonPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                int keyHash7 = composerImpl.compoundKeyHash;
                CombinedMarker locals7 = composerImpl.currentLocalMap();
                UiModifier buttonMaterialized = CoroutineLauncher.materialize(composerImpl, buttonModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(buttonPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals7, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash7)) {
                    StringUtils.applyKeyHash(keyHash7, composerImpl, keyHash7, setKeyHash);
                }
                ViewFinder.set(buttonMaterialized, composerImpl, setModifier);
                String nextLabel = AppUiUtils.getString(R.string.InfoSportelliSede_avanti_sportelli_sede, composerImpl);
                ButtonSize buttonSize = ButtonSize.Medium;
                ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                // Like the language buttons, the next button is disabled while loading.
                boolean nextEnabled = !descrizioneServizioInfoState.getLoading();
                composerImpl.startReplaceGroup(-776843338);
                boolean stateChanged = composerImpl.changedInstance(descrizioneServizioInfoState);
                ActionCallback3 onNext = (ActionCallback3) this.sixth;
                boolean nextChanged = stateChanged | composerImpl.changed(onNext);
                Object nextAction = composerImpl.rememberedValue();
                if (nextChanged || nextAction == empty) {
                    // Captures the state and the sixth callback, and is rebuilt when either of
                    // them reports a change.
                    nextAction = new ActionTask(3, descrizioneServizioInfoState, onNext);
                    composerImpl.updateRememberedValue(nextAction);
                }
                ActionCallback3 nextCallback = (ActionCallback3) nextAction;
                composerImpl.endGroup(false);
                SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, null, nextLabel, null, nextEnabled, null, nextCallback, composerImpl, 54, 212);
                // Closes the button box node, then the outer replace group opened at the start of
                // this body.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                UiComposerImpl skippingComposer;
                // Same low-two-bits skip test as variant 0. Nothing is written to any holder
                // before the check.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // This outer replace group stays open until the endGroups call at the end of
                    // the branch, together with the content and buttons columns.
                    composerImpl.startReplaceGroup(-512329089);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"),
                            1.0F);
                    LayoutPolicy titlePolicy = BoxLayouts.measurePolicy(AlignmentCompanion.BOX_START, false);
                    int keyHash = composerImpl.compoundKeyHash;
                    CombinedMarker locals = composerImpl.currentLocalMap();
                    UiModifier titleMaterialized = CoroutineLauncher.materialize(composerImpl, titleModifier);
                    ComposeCompanion.INSTANCE.getClass();
                    ComposeApplier nodeFactory = ThemeTokens.NODE_FACTORY;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.SET_MEASURE_POLICY;
                    ViewFinder.set(titlePolicy, composerImpl, setMeasurePolicy);
                    ComposeSetter setLocals = ThemeTokens.SET_LOCALS;
                    ViewFinder.set(locals, composerImpl, setLocals);
                    ComposeSetter setKeyHash = ThemeTokens.SET_KEY_HASH;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        StringUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.SET_MODIFIER;
                    ViewFinder.set(titleMaterialized, composerImpl, setModifier);
                    // The branch header content is drawn in the title box, which the following
                    // endGroup(true) closes.
                    HeaderBox.show(true, SedeHeaderLambdas.CONTENT, composerImpl, 54, 0);
                    composerImpl.endGroup(true);
                    // Unlike variant 1, the scrolling content column takes no extra padding value.
                    // Only the buttons column below is given the value 16.
                    UiModifier scrollModifier = ScrollModifiers.scrolling(androidx.compose.ui.layout.a.c(modifierCompanion, "content"), ScrollModifiers.rememberScroll(composerImpl));
                    HorizontalAlignmentSpec columnAlignment = AlignmentCompanion.COLUMN_CENTER;
                    VerticalArrangement topArrangement = Arrangements.TOP;
                    ColumnPolicy columnPolicy = BoxLayout.columnPolicy(topArrangement, columnAlignment, composerImpl, 48);
                    int keyHash2 = composerImpl.compoundKeyHash;
                    CombinedMarker locals2 = composerImpl.currentLocalMap();
                    UiModifier contentMaterialized = CoroutineLauncher.materialize(composerImpl, scrollModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewFinder.set(columnPolicy, composerImpl, setMeasurePolicy);
                    ViewFinder.set(locals2, composerImpl, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash2)) {
                        StringUtils.applyKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash);
                    }
                    ViewFinder.set(contentMaterialized, composerImpl, setModifier);
                    UiModifier cardModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    // The card is built with rounded(0), the full-width modifier and a content
                    // lambda remembered under a fixed key, which captures the state and the
                    // context.
                    CornerShapeSpec cardShape = CornerShapes.rounded(0);
                    DettaglioSedeAttivaState dettaglioSedeAttivaState = (DettaglioSedeAttivaState) this.first;
                    Context context = (Context) this.second;
                    SurfaceCard.card(cardModifier, cardShape, 0L, null, 10, ComposableLambdas.rememberLambda(-1587375163, new ScreenContentLambda5(4, dettaglioSedeAttivaState, context), composerImpl), composerImpl, 1769478, 28);
                    float padding = 16;
                    UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, padding));
                    // The buttons column is a second column nested inside the scrolling one,
                    // aligned to the start.
                    UiModifier buttonsModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, padding, 0.0F, 2);
                    ColumnPolicy buttonsPolicy = BoxLayout.columnPolicy(topArrangement, AlignmentCompanion.COLUMN_START, composerImpl, 0);
                    int keyHash3 = composerImpl.compoundKeyHash;
                    CombinedMarker locals3 = composerImpl.currentLocalMap();
                    UiModifier buttonsMaterialized = CoroutineLauncher.materialize(composerImpl, buttonsModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewFinder.set(buttonsPolicy, composerImpl, setMeasurePolicy);
                    ViewFinder.set(locals3, composerImpl, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash3)) {
                        StringUtils.applyKeyHash(keyHash3, composerImpl, keyHash3, setKeyHash);
                    }
                    ViewFinder.set(buttonsMaterialized, composerImpl, setModifier);
                    // Each button label in this body is passed through capitalizeLabel before it
                    // is displayed.
                    String bookingsLabel = ActivityFinder.capitalizeLabel(AppUiUtils.getString(R.string.InfoSportelliSede_btn_le_mie_prenotazioni, composerImpl));
                    ButtonSize buttonSize = ButtonSize.Medium;
                    ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                    UiModifier bookingsModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    composerImpl.startReplaceGroup(-107561678);
                    UnaryFunction onBookings = (UnaryFunction) this.third;
                    // The bookings callback captures the context and the callback, and is rebuilt
                    // when either of them changes.
                    boolean bookingsChanged = composerImpl.changed(onBookings) | composerImpl.changedInstance(context);
                    Object bookingsAction = composerImpl.rememberedValue();
                    MarkerObject empty = ComposerCompanion.EMPTY;
                    if (bookingsChanged || bookingsAction == empty) {
                        bookingsAction = new ActionCallbackDelegate(0, context, onBookings);
                        composerImpl.updateRememberedValue(bookingsAction);
                    }
                    ActionCallback3 bookingsCallback = (ActionCallback3) bookingsAction;
                    composerImpl.endGroup(false);
                    // All four buttons here share the medium size, the primary style and the same
                    // trailing flag values.
                    SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, bookingsModifier, bookingsLabel, null, false, null, bookingsCallback, composerImpl, 438, 240);
                    // This replace group around the optional booking button is started even when
                    // the button is hidden. That keeps the slots after it in the same order
                    // whether or not the button is drawn.
                    composerImpl.startReplaceGroup(-107552789);
                    // The booking button, with the spacer of 8 above it, is drawn unless
                    // equalsText, called with true as its third argument, matches the
                    // bookable-counters value against "False".
                    if (!StringUtils3.equalsText(dettaglioSedeAttivaState.getSportelliPrenotabili(), "False", true)) {
                        UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
                        String bookLabel = ActivityFinder.capitalizeLabel(AppUiUtils.getString(R.string.InfoSportelliSede_PRENOTA_sportelli_sede, composerImpl));
                        UiModifier bookModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        composerImpl.startReplaceGroup(-107528426);
                        QuaternaryFunction onBook = (QuaternaryFunction) this.fourth;
                        boolean bookChanged = composerImpl.changed(onBook) | composerImpl.changedInstance(context) | composerImpl.changedInstance(dettaglioSedeAttivaState);
                        Object bookAction = composerImpl.rememberedValue();
                        if (bookChanged || bookAction == empty) {
                            // Captures the context, the state and the four-argument callback, and
                            // is rebuilt when any of them changes.
                            bookAction = new ActionInvoker3(1, context, dettaglioSedeAttivaState, onBook);
                            composerImpl.updateRememberedValue(bookAction);
                        }
                        ActionCallback3 bookCallback = (ActionCallback3) bookAction;
                        composerImpl.endGroup(false);
                        SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, bookModifier, bookLabel, null, false, null, bookCallback, composerImpl, 438, 240);
                    }
                    composerImpl.endGroup(false);
                    // The branch code is read once and used both for the null test and for the
                    // value the news callback captures.
                    String codiceSede = dettaglioSedeAttivaState.getCodiceSede();
                    composerImpl.startReplaceGroup(-107512836);
                    // The news button appears only when the state has a branch code. A new code
                    // reports a change and rebuilds the callback.
                    if (codiceSede != null) {
                        UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
                        String newsLabel = ActivityFinder.capitalizeLabel(AppUiUtils.getString(R.string.InfoSportelliSede_btn_news_sede, composerImpl));
                        UiModifier newsModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        composerImpl.startReplaceGroup(396597821);
                        UnaryFunction onNews = (UnaryFunction) this.sixth;
                        boolean newsChanged = composerImpl.changed(onNews) | composerImpl.changed(codiceSede);
                        Object newsAction = composerImpl.rememberedValue();
                        if (newsChanged || newsAction == empty) {
                            newsAction = new ActionTask(7, onNews, codiceSede);
                            composerImpl.updateRememberedValue(newsAction);
                        }
                        ActionCallback3 newsCallback = (ActionCallback3) newsAction;
                        composerImpl.endGroup(false);
                        SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, newsModifier, newsLabel, null, false, null, newsCallback, composerImpl, 438, 240);
                    }
                    composerImpl.endGroup(false);
                    // The route button is always shown, after a spacer of 8.
                    UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
                    String routeLabel = ActivityFinder.capitalizeLabel(AppUiUtils.getString(R.string.InfoSportelliSede_btn_calcola_percorso, composerImpl));
                    UiModifier routeModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    composerImpl.startReplaceGroup(-107475442);
                    ActionCallback3 onRoute = (ActionCallback3) this.fifth;
                    boolean routeChanged = composerImpl.changed(onRoute);
                    Object routeAction = composerImpl.rememberedValue();
                    if (routeChanged || routeAction == empty) {
                        // Captures only the route callback, with index 2, and is rebuilt only when
                        // that callback changes.
                        routeAction = new NavigationAction(onRoute, 2);
                        composerImpl.updateRememberedValue(routeAction);
                    }
                    ActionCallback3 routeCallback = (ActionCallback3) routeAction;
                    composerImpl.endGroup(false);
                    SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, routeModifier, routeLabel, null, false, null, routeCallback, composerImpl, 438, 240);
                    // This call has to close the buttons column, the scrolling content column and
                    // the outer replace group opened at the start of this body.
                    StringUtils.endGroups(composerImpl, true, true, false);
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                UiComposerImpl skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // The minimum height and the width are read as pixel values from the item
                    // slots. They are converted to dp through the slots' density before being
                    // combined with the fifth value's modifier.
                    ItemSlots itemSlots = (ItemSlots) this.fourth;
                    int minHeightPx = itemSlots.minHeightPx.current();
                    DensityScale density = itemSlots.density;
                    float minHeight = density.toDp(minHeightPx);
                    UiModifier modifier = androidx.compose.foundation.layout.c.q(androidx.compose.foundation.layout.c.i((UiModifier) this.fifth,
                            0.0F, minHeight, 1), density.toDp(itemSlots.widthPx.current()));
                    ComposableFunction content = (ComposableFunction) this.sixth;
                    // The grid state, the value holder, the slot padding, the built modifier and
                    // the content are rendered with the composer. This body opens no groups of its
                    // own.
                    GridContent.render((GridState) this.first, (MutableValue) this.second, (SlotPadding) this.third, modifier, content, composer, 48);
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                int changedFlags = ((Number) obj2).intValue() & 3;
                UnitResult unit = UnitResult.INSTANCE;
                if (changedFlags == 2) {
                    UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                ((MutableValue) this.first).setValue(unit);
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // This outer replace group is closed by the last endGroup(false) of the branch.
                composerImpl.startReplaceGroup(-3858613);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                UiModifier fullWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                float padding = 16;
                UiModifier contentModifier = androidx.compose.ui.layout.a.c(androidx.compose.foundation.layout.a.k(fullWidth, padding), "content");
                ColumnPolicy columnPolicy = BoxLayout.columnPolicy(Arrangements.TOP, AlignmentCompanion.COLUMN_START, composerImpl, 0);
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker locals = composerImpl.currentLocalMap();
                UiModifier contentMaterialized = CoroutineLauncher.materialize(composerImpl, contentModifier);
                ComposeCompanion.INSTANCE.getClass();
                ComposeApplier nodeFactory = ThemeTokens.NODE_FACTORY;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = ThemeTokens.SET_MEASURE_POLICY;
                ViewFinder.set(columnPolicy, composerImpl, setMeasurePolicy);
                ComposeSetter setLocals = ThemeTokens.SET_LOCALS;
                ViewFinder.set(locals, composerImpl, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.SET_KEY_HASH;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ComposeSetter setModifier = ThemeTokens.SET_MODIFIER;
                ViewFinder.set(contentMaterialized, composerImpl, setModifier);
                String description = AppUiUtils.getString(R.string.InfoSportelliSede_descr_noauth, composerImpl);
                composerImpl.startReplaceGroup(-471323331);
                WordSeparatorClass wordSeparatorClass = (WordSeparatorClass) composerImpl.consume(AppTypography.cache);
                composerImpl.endGroup(false);
                ProgressDialogFactory.text(description, null, 0L, null, null, 0, 0, wordSeparatorClass.labelMdRegular, composerImpl, 0, 126);
                UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, padding));
                MutableValue fiscalCode = (MutableValue) this.second;
                // The field shows the holder's text upper-cased with Locale.ROOT, so "abc12"
                // appears as "ABC12" whatever the device language. The holder itself keeps
                // whatever the change callback stores.
                String upperFiscalCode = ((String) fiscalCode.getValue()).toUpperCase(Locale.ROOT);
                // checkResultNotNull throws if toUpperCase returned null.
                Intrinsics.checkResultNotNull(upperFiscalCode, "toUpperCase(...)");
                String fiscalCodeLabel = AppUiUtils.getString(R.string.InfoSportelliSede_codice_fiscale_obbligatorio_sportelli_sede, composerImpl);
                composerImpl.startReplaceGroup(-431301522);
                Object fiscalCodeAction = composerImpl.rememberedValue();
                MarkerObject empty = ComposerCompanion.EMPTY;
                // The change callback is created only on the first pass, with no change check, and
                // keeps the holder captured at that time.
                if (fiscalCodeAction == empty) {
                    fiscalCodeAction = new ViewModelRefCallback(fiscalCode, 7);
                    composerImpl.updateRememberedValue(fiscalCodeAction);
                }
                UnaryFunction onFiscalCodeChange = (UnaryFunction) fiscalCodeAction;
                composerImpl.endGroup(false);
                ReadableValue fiscalCodeValue = fiscalCode;
                // Only the upper-cased text, the change callback and the label are passed as
                // non-default values to the input field.
                TextFields.inputField(upperFiscalCode, null, false, onFiscalCodeChange, fiscalCodeLabel, null, null, null, null, null, null, null, false, null, null, null,
                        null, composerImpl, 3072, 0, 131046);
                // Only the button box and the outer replace group are closed at the end of this
                // branch, so the content column has to be closed here, before the button box
                // opens.
                UiModifier buttonModifier = StringUtils.endAndLayoutTag(composerImpl, true, modifierCompanion, "button", 1.0F);
                LayoutPolicy buttonPolicy = BoxLayouts.measurePolicy(AlignmentCompanion.BOX_START, false);
                int keyHash2 = composerImpl.compoundKeyHash;
                CombinedMarker locals2 = composerImpl.currentLocalMap();
                UiModifier buttonMaterialized = CoroutineLauncher.materialize(composerImpl, buttonModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(buttonPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals2, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash2)) {
                    StringUtils.applyKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash);
                }
                ViewFinder.set(buttonMaterialized, composerImpl, setModifier);
                String bookLabel = AppUiUtils.getString(R.string.InfoSportelliSede_PRENOTA_sportelli_sede, composerImpl);
                ButtonSize buttonSize = ButtonSize.Medium;
                ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                // The button is enabled only for a complete 16-character fiscal code.
                boolean validFiscalCode = StringUtils2.trim((String) fiscalCodeValue.getValue()).toString().length() == 16;
                // The length test above reads the raw holder value rather than the upper-cased
                // text shown in the field. Upper-casing does not change the length.
                composerImpl.startReplaceGroup(-431272697);
                // The action is rebuilt only when the booking callback, the context or the result
                // callback changes. The fiscal-code and error holders are taken from second and
                // sixth at rebuild time.
                boolean bookChanged = composerImpl.changed((ActionCallback3) this.fourth) | composerImpl.changedInstance((Context) this.fifth) | composerImpl.changed((UnaryFunction) this.third);
                Object bookAction = composerImpl.rememberedValue();
                if (bookChanged || bookAction == empty) {
                    UnaryFunction onResult = (UnaryFunction) this.third;
                    MutableValue fiscalCodeState = (MutableValue) this.second;
                    ActionCallback3 onBook = (ActionCallback3) this.fourth;
                    MutableValue errorState = (MutableValue) this.sixth;
                    Context context = (Context) this.fifth;
                    bookAction = new SirioFormAction(errorState, onBook, context, onResult, fiscalCodeState);
                    composerImpl.updateRememberedValue(bookAction);
                }
                ActionCallback3 bookCallback = (ActionCallback3) bookAction;
                composerImpl.endGroup(false);
                // The button is enabled by the 16-character test. The action holds the error and
                // fiscal-code holders, the booking callback, the context and the result callback.
                SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, null, bookLabel, null, validFiscalCode, null, bookCallback, composerImpl, 54, 212);
                // Closes the button box node, then the outer replace group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                UiComposerImpl skippingComposer;
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (UiComposerImpl) composer).isSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    InsetsSource insetsSource = (InsetsSource) this.first;
                    MeasureDensity density = (MeasureDensity) this.second;
                    // InsetsPadding combines the insets source with the density, and its values
                    // feed each side of the padding spec built below.
                    InsetsPadding insetsPadding = new InsetsPadding(insetsSource, density);
                    // The top padding is the inset top only when the third list is empty. Any item
                    // in that list sets top to 0.
                    float top = ((ArrayList) this.third).isEmpty() ? insetsPadding.top() : 0;
                    Integer bottomPx;
                    float bottom;
                    // The bottom uses the fifth value converted with toDp only when the fourth
                    // list has items and that value is non-null. In every other case, the inset
                    // bottom is used. For example, with third empty, fourth holding one item and
                    // fifth set to 48, top comes from the insets and bottom from toDp(48).
                    if (!((ArrayList) this.fourth).isEmpty() && (bottomPx = (Integer) this.fifth) != null) {
                        bottom = density.toDp(bottomPx);
                    } else {
                        bottom = insetsPadding.bottom();
                    }
                    // Start and end are computed from the insets together with the density's
                    // layout direction.
                    float start = androidx.compose.foundation.layout.a.f(insetsPadding, density.getLayoutDirection());
                    float end = androidx.compose.foundation.layout.a.e(insetsPadding, density.getLayoutDirection());
                    // The padding spec takes its values in the order start, top, end, bottom.
                    PaddingSpec paddingSpec = new PaddingSpec(start, top, end, bottom);
                    // The content receives the padding, the same composer and flags of 0, rather
                    // than this call's own flags.
                    Integer flags = 0;
                    ((ComposableFunction) this.sixth).invoke(paddingSpec, composer, flags);
                }
                return UnitResult.INSTANCE;
            }
            // Runs for variant 6 and for any variant without a case of its own: the start-date
            // form. As in variants 1 and 4, a skip returns before the first holder receives the
            // unit result.
            default: {
                UiComposer composer = (UiComposer) obj;
                int changedFlags = ((Number) obj2).intValue() & 3;
                UnitResult unit = UnitResult.INSTANCE;
                if (changedFlags == 2) {
                    UiComposerImpl skippingComposer = (UiComposerImpl) composer;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                ((MutableValue) this.first).setValue(unit);
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // This outer replace group is closed by the final endGroup(false) of the branch.
                composerImpl.startReplaceGroup(-383311155);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                UiModifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"),
                        1.0F);
                BoxAlignment boxAlignment = AlignmentCompanion.BOX_START;
                LayoutPolicy titlePolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker locals = composerImpl.currentLocalMap();
                UiModifier titleMaterialized = CoroutineLauncher.materialize(composerImpl, titleModifier);
                ComposeCompanion.INSTANCE.getClass();
                ComposeApplier nodeFactory = ThemeTokens.NODE_FACTORY;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = ThemeTokens.SET_MEASURE_POLICY;
                ViewFinder.set(titlePolicy, composerImpl, setMeasurePolicy);
                ComposeSetter setLocals = ThemeTokens.SET_LOCALS;
                ViewFinder.set(locals, composerImpl, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.SET_KEY_HASH;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ComposeSetter setModifier = ThemeTokens.SET_MODIFIER;
                ViewFinder.set(titleMaterialized, composerImpl, setModifier);
                // The header content is drawn inside the title box, which the next endGroup(true)
                // closes.
                HeaderBox.show(true, DisoccupatoHeaderLambdas.CONTENT, composerImpl, 54, 0);
                composerImpl.endGroup(true);
                // The content column is scrolling, takes the value 16, and is centered
                // horizontally.
                UiModifier contentModifier = androidx.compose.foundation.layout.a.m(ScrollModifiers.scrolling(androidx.compose.ui.layout.a.c(modifierCompanion, "content"),
                        ScrollModifiers.rememberScroll(composerImpl)), 16, 0.0F, 2);
                HorizontalAlignmentSpec columnAlignment = AlignmentCompanion.COLUMN_CENTER;
                ColumnPolicy columnPolicy = BoxLayout.columnPolicy(Arrangements.TOP, columnAlignment, composerImpl, 48);
                int keyHash2 = composerImpl.compoundKeyHash;
                CombinedMarker locals2 = composerImpl.currentLocalMap();
                UiModifier contentMaterialized = CoroutineLauncher.materialize(composerImpl, contentModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(columnPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals2, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash2)) {
                    StringUtils.applyKeyHash(keyHash2, composerImpl, keyHash2, setKeyHash);
                }
                ViewFinder.set(contentMaterialized, composerImpl, setModifier);
                SimulazioneDisoccupatoState simulazioneDisoccupatoState = (SimulazioneDisoccupatoState) this.second;
                // The loading flag is read once per pass, and it decides which replace group is
                // emitted: a loading box or the date form.
                boolean loading = simulazioneDisoccupatoState.getLoading();
                MarkerObject empty = ComposerCompanion.EMPTY;
                // The start-date holder is read outside the branch because the next button also
                // captures it, whether or not the form is shown.
                MutableValue startDate = (MutableValue) this.fourth;
                if (loading) {
                    composerImpl.startReplaceGroup(1872872744);
                    UiModifier loadingModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    LayoutPolicy loadingPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                    int keyHash3 = composerImpl.compoundKeyHash;
                    CombinedMarker locals3 = composerImpl.currentLocalMap();
                    UiModifier loadingMaterialized = CoroutineLauncher.materialize(composerImpl, loadingModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ViewFinder.set(loadingPolicy, composerImpl, setMeasurePolicy);
                    ViewFinder.set(locals3, composerImpl, setLocals);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash3)) {
                        StringUtils.applyKeyHash(keyHash3, composerImpl, keyHash3, setKeyHash);
                    }
                    ViewFinder.set(loadingMaterialized, composerImpl, setModifier);
                    AttributeReader.loading(AppUiUtils.getString(R.string.caricamento, composerImpl), composerImpl, 0);
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(1873279433);
                    UiModifier titleTextModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    // This text takes its style directly from AppTypography.defaults, rather than
                    // from the composition local that the other bodies read.
                    ProgressDialogFactory.text(AppUiUtils.getString(R.string.lamiapensione_disoccupato_a, composerImpl), titleTextModifier, 0L, null, null, 0, 0, AppTypography.defaults.labelMdRegular, composerImpl,
                            48, 124);
                    UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
                    // The picker receives the holder's current text, the label, true, and the
                    // state's minimum and maximum dates.
                    String value = (String) startDate.getValue();
                    String startDateLabel = AppUiUtils.getString(R.string.lamiapensione_data_inizio, composerImpl);
                    Date dataMinima = simulazioneDisoccupatoState.getDataMinima();
                    Date dataMassima = simulazioneDisoccupatoState.getDataMassima();
                    composerImpl.startReplaceGroup(337555984);
                    boolean startDateChanged = composerImpl.changed(startDate);
                    Object startDateAction = composerImpl.rememberedValue();
                    if (startDateChanged || startDateAction == empty) {
                        // Captures the start-date holder and is rebuilt when that holder reports a
                        // change.
                        startDateAction = new ViewModelRefCallback(startDate, 14);
                        composerImpl.updateRememberedValue(startDateAction);
                    }
                    UnaryFunction onStartDateChange = (UnaryFunction) startDateAction;
                    composerImpl.endGroup(false);
                    AppUiUtils.datePicker(null, value, startDateLabel, true, dataMinima, dataMassima, onStartDateChange, composerImpl, 100887552, 1);
                    composerImpl.endGroup(false);
                }
                // Only the button box and the outer replace group are closed at the end of this
                // branch, so the content column has to be closed here, before the button box
                // opens.
                UiModifier buttonModifier = StringUtils.endAndLayoutTag(composerImpl, true, modifierCompanion, "button", 1.0F);
                LayoutPolicy buttonPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
                int keyHash4 = composerImpl.compoundKeyHash;
                CombinedMarker locals4 = composerImpl.currentLocalMap();
                UiModifier buttonMaterialized = CoroutineLauncher.materialize(composerImpl, buttonModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(buttonPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(locals4, composerImpl, setLocals);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash4)) {
                    StringUtils.applyKeyHash(keyHash4, composerImpl, keyHash4, setKeyHash);
                }
                ViewFinder.set(buttonMaterialized, composerImpl, setModifier);
                ButtonSize buttonSize = ButtonSize.Medium;
                ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                String nextLabel = AppUiUtils.getString(R.string.avanti, composerImpl);
                composerImpl.startReplaceGroup(337580607);
                UnaryFunction onNext = (UnaryFunction) this.third;
                // Rebuilt when the next callback, the start-date holder or the error callback
                // changes. The error holder is read from sixth at rebuild time.
                boolean nextChanged = composerImpl.changed(onNext) | composerImpl.changed(startDate);
                UnaryFunction onError = (UnaryFunction) this.fifth;
                boolean nextChanged2 = nextChanged | composerImpl.changed(onError);
                Object nextAction = composerImpl.rememberedValue();
                if (nextChanged2 || nextAction == empty) {
                    MutableValue errorState = (MutableValue) this.sixth;
                    nextAction = new ConfirmAction(onNext, onError, startDate, errorState);
                    composerImpl.updateRememberedValue(nextAction);
                }
                ActionCallback3 nextCallback = (ActionCallback3) nextAction;
                composerImpl.endGroup(false);
                // The same medium primary button as in the other bodies, carrying the remembered
                // confirm action.
                SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, null, nextLabel, null, false, null, nextCallback, composerImpl, 54, 244);
                // Closes the button box node, then the outer replace group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
                return unit;
            }
        }
    }

    /**
     * Start-date constructor. It fixes variant 6, which the switch sends to the default body, and
     * stores each argument where that body reads it: the next callback in third and the start-date
     * holder in fourth.
     */
    public ServiceScreenLambda2(MutableValue refreshState, SimulazioneDisoccupatoState state, MutableValue startDate, UnaryFunction onNext, UnaryFunction onError, MutableValue errorState) {
        super(2);
        this.variant = 6;
        this.first = refreshState;
        this.second = state;
        this.fourth = startDate;
        this.third = onNext;
        this.fifth = onError;
        this.sixth = errorState;
    }

    /**
     * Fiscal-code constructor. It fixes variant 4 and stores the result callback in third and the
     * booking callback in fourth, matching the casts in that case.
     */
    public ServiceScreenLambda2(MutableValue refreshState, MutableValue fiscalCode, ActionCallback3 onBook, Context context, UnaryFunction onResult, MutableValue errorState) {
        super(2);
        this.variant = 4;
        this.first = refreshState;
        this.second = fiscalCode;
        this.fourth = onBook;
        this.fifth = context;
        this.third = onResult;
        this.sixth = errorState;
    }
}

/*
 * Renders one of ten screen bodies inside a single two-argument function object, chosen by
 * `variant`. Each body casts the four untyped captured values to the types it needs. `invoke`
 * receives a Composer and an Integer of changed bits. Variants 0, 2 and 5 pass their values on to
 * another composable. The others may skip when the bits allow it, and otherwise emit layout nodes:
 * each node is started, created or reused, has its measure policy, locals, key hash and modifier
 * set, and is then ended. Click and change callbacks are kept in remembered slots keyed on the
 * values they capture. Most bodies share one layout: a node tagged "boxTitolo", then "content",
 * then "button".
 */
package app.core;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeNonAttivaState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Composable lambda shared by several screens; {@code variant} selects which body is rendered.
 */
public final class SedeScreenContent extends Lambda implements Function2 {
    /**
     * Chooses the body run by `invoke`. 0 through 8 have their own cases, and any other value,
     * including a negative one, falls to the `default` case. The same four fields are read as
     * different types in each case, so a variant paired with values of the wrong types fails with
     * a ClassCastException when first rendered.
     */
    public final int variant;
    /**
     * Role depends on `variant`. It is the Function0 for 0, the input state for 1, the Boolean for
     * 2, the animated holder for 3, a MutableState for 4 and `default`, the CardState for 5, the
     * simulation state for 6, the opening-hours state for 7 and the OTP state for 8.
     */
    public final Object first;
    /**
     * Role depends on `variant`. It is a Modifier for 0, 2 and 5, the navigate callback for 1, the
     * TransitionSpec for 3, the detail state for 4, the answer MutableState for 6, the selected
     * SportelloSedeVO for 7, the code MutableState for 8, and the join callback for `default`.
     */
    public final Object second;
    /**
     * Role depends on `variant`. It is the SectionConfig for 0, the Context for 1, 7 and
     * `default`, the TransitionSpec for 2, the target state compared in 3, the route callback for
     * 4, the CardCallback for 5, and the navigate or verify Function2 for 6 and 8.
     */
    public final Object third;
    /**
     * Role depends on `variant`. It is a ComposableSlot for 0, 2 and 3, the result callback for 1,
     * the Context for 4, 6 and 8, a Function2 for 5, the booking callback for 7, and the share
     * callback for `default`.
     */
    public final Object fourth;

    /**
     * Stores the four captured values unchanged. The caller must supply them in the order and with
     * the types that the chosen variant's case casts them to.
     */
    public SedeScreenContent(Object first, Object second, Object third, Object fourth, int variant) {
        // The arity of 2 matches `invoke(composer, changed)`, the only entry point that reads
        // these fields.
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Body for variant 8. It emits a titled column with a heading and a hint, then a column that
     * holds the OTP field, then a button box whose button stays disabled until the code is
     * complete. `first` is the VerificaOTPState, `second` the MutableState holding the typed code
     * as a String, `third` the verify callback and `fourth` the Context. It always returns Unit.
     */
    private final Object buildOtpContent(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skipped;
        // The two low bits of the changed value equal to 2 mean the caller reported no change for
        // this lambda. When the composer is also skipping, the whole group is skipped and nothing
        // below runs. For example, changed 2 with skipping on returns at once, while changed 3 or
        // 0 always renders.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipped = (ComposerImpl) composer).getSkipping()) {
            skipped.skipToGroupEnd();
        } else {
            ComposerImpl impl = (ComposerImpl) composer;
            // Opens the group that wraps the whole body. It must be closed by the
            // `endReplaceGroup` at the end of the else branch, or the composer's group structure
            // no longer balances.
            impl.startReplaceGroup(-1377961824);
            Modifier.Companion companion = Modifier.Companion;
            Modifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(androidx.compose.ui.layout.a.c(companion,
                    "boxTitolo"), AppColors.TITLE_BACKGROUND, AppShapes.TITLE), 1.0F);
            TitleArrangement titleArrangement = Arrangements.TITLE;
            HorizontalAlignment contentAlignment = Alignments.CONTENT_HORIZONTAL;
            // The title column and the later content column are built from the same arrangement
            // and alignment. Changing these shared locals therefore changes both.
            ColumnPolicy titlePolicy = ColumnPolicies.columnMeasurePolicy(titleArrangement, contentAlignment, impl, 54);
            // The key hash, the current locals and the materialized modifier are read before the
            // node starts, because they describe the node about to be emitted. Moving the reads
            // after `startReusableNode` would read the state of a different position.
            int titleKey = impl.getCompoundKeyHash();
            CompositionLocalMap titleLocals = impl.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            // On first composition the composer is inserting, so a fresh node is built with the
            // factory. On recomposition the node already in this slot is reused through `useNode`.
            // The same start, create-or-use, set, end sequence repeats for every node in this
            // file.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            // The measure policy and the locals are pushed to the node on every pass. The node
            // updater decides whether anything actually changes.
            NodeUpdater.set(titlePolicy, impl, setMeasurePolicy);
            NodeSetter setLocals = UiNodeSetters.SET_COMPOSITION_LOCALS;
            NodeUpdater.set(titleLocals, impl, setLocals);
            NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when the node is new or the remembered hash differs. On
            // an unchanged recomposition this update is skipped entirely.
            if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), titleKey)) {
                ComposerHelpers.updateCompositeKeyHash(titleKey, impl, titleKey, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            // The modifier is set last, after the policy, locals and hash, following the same
            // order as every other node here.
            NodeUpdater.set(titleMaterialized, impl, setModifier);
            // Header and hint share `textPadding` and `textAlignment`, so one edit changes the
            // spacing of both text boxes.
            Modifier headerWidth = androidx.compose.foundation.layout.c.e(companion, 1.0F);
            float textPadding = 15;
            Modifier headerModifier = androidx.compose.foundation.layout.a.k(headerWidth, textPadding);
            BoxAlignment textAlignment = Alignments.BOX_TEXT;
            BoxPolicy headerPolicy = BoxPolicies.boxMeasurePolicy(textAlignment, false);
            int headerKey = impl.getCompoundKeyHash();
            CompositionLocalMap headerLocals = impl.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(impl, headerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(headerPolicy, impl, setMeasurePolicy);
            NodeUpdater.set(headerLocals, impl, setLocals);
            if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), headerKey)) {
                ComposerHelpers.updateCompositeKeyHash(headerKey, impl, headerKey, setKeyHash);
            }
            NodeUpdater.set(headerMaterialized, impl, setModifier);
            // Resource strings and colours are resolved through the composer, so the text follows
            // the current configuration on each recomposition.
            String title = StringResources.stringResource(R.string.infosportellisede_inserimento_otp, impl);
            long titleColor = ResourceHelpers.colorResource(R.color.white, impl);
            // The typography local is read inside its own small group, opened and closed around
            // the single `consume`. The same wrapper appears before each typography read in this
            // file.
            impl.startReplaceGroup(-471323331);
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            SirioTypography typography = (SirioTypography) impl.consume(typographyLocal);
            impl.endReplaceGroup();
            OAStyledTextKt.OAStyledText(title, null, titleColor, null, null, 0, 0, typography.heading, impl, 0, 122);
            // Closes only the header box. The title column opened earlier is still open, so the
            // hint box that follows becomes its second child.
            impl.endNode();
            Modifier hintModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(companion, 1.0F), textPadding);
            BoxPolicy hintPolicy = BoxPolicies.boxMeasurePolicy(textAlignment, false);
            int hintKey = impl.getCompoundKeyHash();
            CompositionLocalMap hintLocals = impl.getCurrentCompositionLocalMap();
            Modifier hintMaterialized = ModifierMaterializer.materialize(impl, hintModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(hintPolicy, impl, setMeasurePolicy);
            NodeUpdater.set(hintLocals, impl, setLocals);
            if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), hintKey)) {
                ComposerHelpers.updateCompositeKeyHash(hintKey, impl, hintKey, setKeyHash);
            }
            NodeUpdater.set(hintMaterialized, impl, setModifier);
            // The hint depends on whether the code was sent by SMS (office hours) or by mail
            String hint = ((VerificaOTPState) this.first).isOrarioLavorativo()
                    ? GroupedStrings.inGroup(impl, -612258099, R.string.infosportellisede_inserire_cod_numerico_sms, impl, false)
                    : GroupedStrings.inGroup(impl, -612102634, R.string.infosportellisede_inserire_cod_numerico_mail, impl, false);
            // The hint reuses the header's white colour resource. The two differ only in
            // typography, `heading` against `body`.
            long hintColor = ResourceHelpers.colorResource(R.color.white, impl);
            impl.startReplaceGroup(-471323331);
            SirioTypography hintTypography = (SirioTypography) impl.consume(typographyLocal);
            impl.endReplaceGroup();
            OAStyledTextKt.OAStyledText(hint, null, hintColor, null, null, 0, 0, hintTypography.body, impl, 0, 122);
            // No explicit `endNode` follows the hint text. Judging by the balance of starts and
            // ends, this helper call, with its two true flags, must close both the hint box and
            // the title column before the content column starts.
            Modifier contentModifier = androidx.compose.foundation.layout.c.e(NodeHelpers.endNodesWithId(impl, true, true, companion, "content"), 1.0F);
            ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(titleArrangement, contentAlignment, impl, 54);
            int contentKey = impl.getCompoundKeyHash();
            CompositionLocalMap contentLocals = impl.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(contentPolicy, impl, setMeasurePolicy);
            NodeUpdater.set(contentLocals, impl, setLocals);
            if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), contentKey)) {
                ComposerHelpers.updateCompositeKeyHash(contentKey, impl, contentKey, setKeyHash);
            }
            NodeUpdater.set(contentMaterialized, impl, setModifier);
            // Keeps the field's change callback in a remembered slot. It is rebuilt only when
            // `codeState` is a different object or the slot is still empty on first composition,
            // so recompositions hand OtpField the same instance.
            impl.startReplaceGroup(-1379833202);
            MutableState codeState = (MutableState) this.second;
            boolean codeChanged = impl.changed(codeState);
            Object rememberedChange = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (codeChanged || rememberedChange == empty) {
                rememberedChange = new StateSetter(codeState, 15);
                impl.updateRememberedValue(rememberedChange);
            }
            Function1 onCodeChange = (Function1) rememberedChange;
            impl.endReplaceGroup();
            // The field receives only the remembered callback. The button's enabled check below
            // reads the code from `codeState`.
            OtpInput.OtpField(null, onCodeChange, impl, 48);
            // Closes the content column, the one node still open besides the title, before the
            // button box opens.
            Modifier buttonModifier = ComposerHelpers.endNodeWithId(impl, true, companion, "button", 1.0F);
            BoxPolicy buttonPolicy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_DEFAULT, false);
            int buttonKey = impl.getCompoundKeyHash();
            CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(buttonPolicy, impl, setMeasurePolicy);
            NodeUpdater.set(buttonLocals, impl, setLocals);
            if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), buttonKey)) {
                ComposerHelpers.updateCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash);
            }
            NodeUpdater.set(buttonMaterialized, impl, setModifier);
            String nextLabel = StringResources.stringResource(R.string.InfoSportelliSede_avanti_sportelli_sede, impl);
            ButtonSize buttonSize = ButtonSize.Medium;
            ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
            // The button is enabled only once the full six-digit code has been typed
            boolean codeComplete = ((String) codeState.getValue()).length() == 6;
            // `codeState.getValue()` is cast to String and measured above, so the state must hold
            // a non-null String. A null value would fail with a NullPointerException before the
            // button is built.
            impl.startReplaceGroup(-1379805520);
            Function2 onVerify = (Function2) this.third;
            boolean verifyChanged = impl.changed(onVerify);
            Context context = (Context) this.fourth;
            // A bitwise `|` is used instead of `||` so that every `changed` and `changedInstance`
            // call runs. Each call consumes a slot, and short-circuiting would leave later slots
            // misaligned on the next recomposition.
            boolean anyChanged = verifyChanged | impl.changedInstance(context) | impl.changed(codeState);
            Object rememberedClick = impl.rememberedValue();
            if (anyChanged || rememberedClick == empty) {
                // The verify action captures the context, the code state and the verify callback.
                // It is rebuilt whenever any of the three keys above changes.
                rememberedClick = new ActionInvoker(3, context, codeState, onVerify);
                impl.updateRememberedValue(rememberedClick);
            }
            Function0 onNext = (Function0) rememberedClick;
            impl.endReplaceGroup();
            // `codeComplete` goes in this position. For example, a code of "12345" renders the
            // button with false and "123456" renders it with true.
            SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, null, nextLabel, null, codeComplete, null, onNext, impl, 54, 212);
            // Closes the button box. The following `endReplaceGroup` closes the group opened at
            // the top of the method.
            impl.endNode();
            impl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Passes its four values straight to `LayoutSections.section` without a skip check, so
            // it renders on every call.
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The flags passed on come from `ChangedFlags.update` with a fixed argument
                    // and do not depend on `changedArg`.
                    int flags = ChangedFlags.update(3079);
                    ComposableSlot content = (ComposableSlot) this.fourth;
                    LayoutSections.section((Function0) this.first, (Modifier) this.second, (SectionConfig) this.third, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skipped;
                    // This is the same skip rule as variant 8: low bits equal to 2 with a skipping
                    // composer jump to the group end.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipped = (ComposerImpl) composer).getSkipping()) {
                        skipped.skipToGroupEnd();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startReplaceGroup(-1534562356);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(companion, "boxTitolo"),
                                1.0F);
                        // Unlike variants 8 and `default`, the title here is a box rather than a
                        // column and takes no background modifier.
                        BoxPolicy titlePolicy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_DEFAULT, false);
                        int titleKey = impl.getCompoundKeyHash();
                        CompositionLocalMap titleLocals = impl.getCurrentCompositionLocalMap();
                        Modifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(titlePolicy, impl, setMeasurePolicy);
                        NodeSetter setLocals = UiNodeSetters.SET_COMPOSITION_LOCALS;
                        NodeUpdater.set(titleLocals, impl, setLocals);
                        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), titleKey)) {
                            ComposerHelpers.updateCompositeKeyHash(titleKey, impl, titleKey, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                        NodeUpdater.set(titleMaterialized, impl, setModifier);
                        // The title bar takes a fixed TITLE object. It is emitted inside the title
                        // box, which is still open at this point.
                        TitleBar.show(true, AttivazioneWebMeetingSingletons.TITLE, impl, 54, 0);
                        // Judging by the balance of starts and ends, this helper closes the title
                        // box before the content modifier is built. The scroll state is remembered
                        // through the composer, so the scroll position survives recomposition.
                        Modifier contentModifier = ScrollHelpers.scroll(androidx.compose.foundation.layout.a.k(ComposerHelpers.endNodeWithId(impl, true, companion, "content", 1.0F), 16),
                                ScrollHelpers.rememberScrollState(impl));
                        HorizontalAlignment formAlignment = Alignments.FORM_HORIZONTAL;
                        VerticalArrangement contentArrangement = Arrangements.CONTENT;
                        ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(contentArrangement, formAlignment, impl, 48);
                        int contentKey = impl.getCompoundKeyHash();
                        CompositionLocalMap contentLocals = impl.getCurrentCompositionLocalMap();
                        Modifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(contentPolicy, impl, setMeasurePolicy);
                        NodeUpdater.set(contentLocals, impl, setLocals);
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), contentKey)) {
                            ComposerHelpers.updateCompositeKeyHash(contentKey, impl, contentKey, setKeyHash);
                        }
                        NodeUpdater.set(contentMaterialized, impl, setModifier);
                        // Reading the state's value during composition ties this body to that
                        // state. A new value triggers a recomposition that passes it to the input
                        // field.
                        MutableState inputState = (MutableState) this.first;
                        String value = (String) inputState.getValue();
                        String description = StringResources.stringResource(R.string.infosportellisede_attivazione_web_meeting_desc, impl);
                        // The change callback is remembered with no keys. It is built on the first
                        // composition and reused afterwards, so it stays bound to the state object
                        // captured then.
                        impl.startReplaceGroup(1174148306);
                        Object rememberedChange = impl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (rememberedChange == empty) {
                            rememberedChange = new StateSetter(inputState, 0);
                            impl.updateRememberedValue(rememberedChange);
                        }
                        Function1 onValueChange = (Function1) rememberedChange;
                        impl.endReplaceGroup();
                        TextFields.InputField(value, null, false, onValueChange, null, null, null, description, null, null, null, null, false, null, null,
                                null, null, impl, 3072, 0, 130934);
                        // Closes the content column, so the button column that follows is a
                        // sibling of it, not a child.
                        impl.endNode();
                        Modifier buttonModifier = androidx.compose.ui.layout.a.c(androidx.compose.foundation.layout.c.e(companion, 1.0F),
                                "button");
                        ColumnPolicy buttonPolicy = ColumnPolicies.columnMeasurePolicy(contentArrangement, Alignments.CONTENT_HORIZONTAL, impl, 48);
                        int buttonKey = impl.getCompoundKeyHash();
                        CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
                        Modifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(buttonPolicy, impl, setMeasurePolicy);
                        NodeUpdater.set(buttonLocals, impl, setLocals);
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), buttonKey)) {
                            ComposerHelpers.updateCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash);
                        }
                        NodeUpdater.set(buttonMaterialized, impl, setModifier);
                        String nextLabel = StringResources.stringResource(R.string.InfoSportelliSede_avanti_sportelli_sede, impl);
                        ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                        ButtonSize buttonSize = ButtonSize.Medium;
                        impl.startReplaceGroup(1174173524);
                        Function2 onNavigate = (Function2) this.second;
                        boolean navigateChanged = impl.changed(onNavigate);
                        Context context = (Context) this.third;
                        // Each `changed` call runs regardless of the earlier results, so the slot
                        // order stays the same on every pass, as explained for variant 8.
                        boolean contextChanged = navigateChanged | impl.changedInstance(context);
                        Function1 onResult = (Function1) this.fourth;
                        boolean anyChanged = contextChanged | impl.changed(onResult);
                        Object rememberedClick = impl.rememberedValue();
                        if (anyChanged || rememberedClick == empty) {
                            // The action captures the navigate callback, the context, the result
                            // callback and the input state. Variant 6 builds the same type with
                            // its own arguments and a trailing 2.
                            rememberedClick = new NavigationAction(onNavigate, context, onResult, inputState, 0);
                            impl.updateRememberedValue(rememberedClick);
                        }
                        Function0 onNext = (Function0) rememberedClick;
                        impl.endReplaceGroup();
                        SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, null, nextLabel, null, false, null, onNext, impl, 54, 244);
                        // Ends the button column. The following `endReplaceGroup` pairs with the
                        // group opened at the start of this case.
                        impl.endNode();
                        impl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
            // Forwards the Boolean, the modifier companion, the TransitionSpec and the content
            // slot to `animatedVisibility`. There is no skip check, so it runs on every call.
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int flags = ChangedFlags.update(3457);
                    TransitionSpec spec = (TransitionSpec) this.third;
                    ComposableSlot content = (ComposableSlot) this.fourth;
                    ComposeUtils.animatedVisibility((Boolean) this.first, (Modifier.Companion) this.second, spec, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skipped;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipped = (ComposerImpl) composer).getSkipping()) {
                        skipped.skipToGroupEnd();
                    } else {
                        // The reader wraps the captured TransitionSpec. It is read below with the
                        // holder's spec to produce the animation spec used for the transition.
                        StateReader specReader = new StateReader(1, (TransitionSpec) this.second);
                        ValueConverter converter = ValueConverters.FLOAT;
                        AnimatedValueHolder holder = (AnimatedValueHolder) this.first;
                        Object currentValue = holder.stateHolder.getCurrentValue();
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startReplaceGroup(-438678252);
                        Object target = this.third;
                        // The start value is 1.0 when the holder's current state equals the target
                        // in `third`, and 0.0 otherwise. For example, while moving from A to B
                        // with target B, it starts at 0.0.
                        float startAlpha = ComposeUtils.areEqual(currentValue, target) ? 1.0F : 0.0F;
                        impl.endReplaceGroup();
                        Float startValue = startAlpha;
                        Object targetValue = holder.targetState.getValue();
                        impl.startReplaceGroup(-438678252);
                        // The end value uses the same rule against the holder's target state. In
                        // the move from A to B with target B it ends at 1.0, so this item animates
                        // from 0.0 to 1.0 while the item for A goes from 1.0 to 0.0.
                        float endAlpha = ComposeUtils.areEqual(targetValue, target) ? 1.0F : 0.0F;
                        impl.endReplaceGroup();
                        // Animates a float between the two values using the FLOAT converter and
                        // the spec read above. The result drives the layer block.
                        TransitionAnimation animation = TransitionAnimations.animate(holder, startValue, endAlpha,
                                (ResolvedAnimationSpec) specReader.read(holder.getSpec(), impl, 0), converter, impl, 0);
                        Modifier.Companion companion = Modifier.Companion;
                        // The layer block is rebuilt only when the animation object changes or the
                        // slot is empty.
                        boolean animationChanged = impl.changed(animation);
                        Object rememberedBlock = impl.rememberedValue();
                        if (animationChanged || rememberedBlock == Composer.Companion.getEmpty()) {
                            rememberedBlock = new ColorFilterCallback(animation, 0);
                            impl.updateRememberedValue(rememberedBlock);
                        }
                        // The remembered block goes into the modifier of the box that wraps the
                        // content, so each animation frame updates that box without rebuilding its
                        // child.
                        Modifier layerModifier = androidx.compose.ui.graphics.a.a(companion, (Function1) rememberedBlock);
                        BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.BOX_TEXT, false);
                        int boxKey = impl.getCompoundKeyHash();
                        CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ModifierMaterializer.materialize(impl, layerModifier);
                        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(boxPolicy, impl, UiNodeSetters.SET_MEASURE_POLICY);
                        NodeUpdater.set(boxLocals, impl, UiNodeSetters.SET_COMPOSITION_LOCALS);
                        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), boxKey)) {
                            ComposerHelpers.updateCompositeKeyHash(boxKey, impl, boxKey, setKeyHash);
                        }
                        NodeUpdater.set(boxMaterialized, impl, UiNodeSetters.SET_MODIFIER);
                        Integer flags = 0;
                        ((ComposableSlot) this.fourth).render(target, impl, flags);
                        // Closes the box opened for this item. This case opens no replace group of
                        // its own.
                        impl.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    // Here the skip check returns early instead of branching. When the bits equal
                    // 2 and the composer is skipping, the state write and all emission below are
                    // bypassed.
                    int skipBits = ((Number) changedArg).intValue() & 3;
                    Unit unit = Unit.INSTANCE;
                    if (skipBits == 2) {
                        ComposerImpl skipped = (ComposerImpl) composer;
                        if (skipped.getSkipping()) {
                            skipped.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ((MutableState) this.first).setValue(unit);
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(-208352830);
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(companion, "boxTitolo"),
                            1.0F);
                    BoxAlignment boxAlignment = Alignments.BOX_DEFAULT;
                    BoxPolicy titlePolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                    int titleKey = impl.getCompoundKeyHash();
                    CompositionLocalMap titleLocals = impl.getCurrentCompositionLocalMap();
                    Modifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(titlePolicy, impl, setMeasurePolicy);
                    NodeSetter setLocals = UiNodeSetters.SET_COMPOSITION_LOCALS;
                    NodeUpdater.set(titleLocals, impl, setLocals);
                    NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), titleKey)) {
                        ComposerHelpers.updateCompositeKeyHash(titleKey, impl, titleKey, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    NodeUpdater.set(titleMaterialized, impl, setModifier);
                    // The title bar takes the fixed TITLE object for this screen, and the title
                    // box is closed right after it.
                    TitleBar.show(true, SedeNonAttivaSingletons.TITLE, impl, 54, 0);
                    impl.endNode();
                    // The scroll state is remembered per position, so recompositions keep the
                    // scroll offset of the content column.
                    Modifier contentModifier = ScrollHelpers.scroll(androidx.compose.ui.layout.a.c(companion, "content"), ScrollHelpers.rememberScrollState(impl));
                    HorizontalAlignment contentAlignment = Alignments.CONTENT_HORIZONTAL;
                    ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CONTENT, contentAlignment, impl, 48);
                    int contentKey = impl.getCompoundKeyHash();
                    CompositionLocalMap contentLocals = impl.getCurrentCompositionLocalMap();
                    Modifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(contentPolicy, impl, setMeasurePolicy);
                    NodeUpdater.set(contentLocals, impl, setLocals);
                    if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), contentKey)) {
                        ComposerHelpers.updateCompositeKeyHash(contentKey, impl, contentKey, setKeyHash);
                    }
                    NodeUpdater.set(contentMaterialized, impl, setModifier);
                    DettaglioSedeNonAttivaState detailState;
                    // `detailState` is assigned inside the argument list while the card's lambda
                    // is created, and reused on the next line. The card content lambda is
                    // remembered under a fixed key, so recompositions reuse the same lambda
                    // object.
                    CardSurface.render(androidx.compose.foundation.layout.c.e(companion, 1.0F), CornerShapes.rounded(0), 0L, null, 10,
                            ComposableLambdas.rememberComposableLambda(-1304519873, new SedeDetailsContent(3, detailState = (DettaglioSedeNonAttivaState) this.second), impl), impl, 1769478,
                            28);
                    // Adds the detail content with the same state below the card, inside the
                    // scrolling content column.
                    ResourceHelpers.DettaglioSedeContent(detailState, impl, 0);
                    // Judging by the balance of starts and ends, this helper closes the content
                    // column so that the button box becomes its sibling.
                    Modifier buttonModifier = ComposerHelpers.endNodeWithId(impl, true, companion, "button", 1.0F);
                    BoxPolicy buttonPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                    int buttonKey = impl.getCompoundKeyHash();
                    CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
                    Modifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(buttonPolicy, impl, setMeasurePolicy);
                    NodeUpdater.set(buttonLocals, impl, setLocals);
                    if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), buttonKey)) {
                        ComposerHelpers.updateCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash);
                    }
                    NodeUpdater.set(buttonMaterialized, impl, setModifier);
                    String routeLabel = StringResources.stringResource(R.string.InfoSportelliSede_calcola_percorso_sportelli_sede, impl);
                    ButtonSize buttonSize = ButtonSize.Medium;
                    ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                    impl.startReplaceGroup(195729823);
                    Function1 onRoute = (Function1) this.third;
                    boolean routeChanged = impl.changed(onRoute);
                    Context context = (Context) this.fourth;
                    // The route action is keyed on both the route callback and the context. A new
                    // Context instance rebuilds it even when the callback is unchanged.
                    boolean anyChanged = routeChanged | impl.changedInstance(context);
                    Object rememberedClick = impl.rememberedValue();
                    if (anyChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new ActionCallbackDelegate(1, context, onRoute);
                        impl.updateRememberedValue(rememberedClick);
                    }
                    Function0 redirectToDirection = (Function0) rememberedClick;
                    impl.endReplaceGroup();
                    // The remembered action is the button's only click handler. The label comes
                    // from a resource string resolved on each pass.
                    SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, null, routeLabel, null, false, null, redirectToDirection, impl, 54, 244);
                    impl.endNode();
                    // Closes the group opened at the top of this case. The early skip path returns
                    // before that group was opened, so it must not reach this line.
                    impl.endReplaceGroup();
                    return unit;
                }
            // Passes its four values to `ColorUtils.renderCards` with flags computed from a fixed
            // argument. Like variants 0 and 2, it never skips.
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int flags = ChangedFlags.update(1);
                    ColorUtils.renderCards((CardState) this.first, (Modifier) this.second, (CardCallback) this.third, (Function2) this.fourth, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skipped;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipped = (ComposerImpl) composer).getSkipping()) {
                        skipped.skipToGroupEnd();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startReplaceGroup(1946625670);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(companion, "boxTitolo"),
                                1.0F);
                        BoxAlignment boxAlignment = Alignments.BOX_DEFAULT;
                        BoxPolicy titlePolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                        int titleKey = impl.getCompoundKeyHash();
                        CompositionLocalMap titleLocals = impl.getCurrentCompositionLocalMap();
                        Modifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(titlePolicy, impl, setMeasurePolicy);
                        NodeSetter setLocals = UiNodeSetters.SET_COMPOSITION_LOCALS;
                        NodeUpdater.set(titleLocals, impl, setLocals);
                        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), titleKey)) {
                            ComposerHelpers.updateCompositeKeyHash(titleKey, impl, titleKey, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                        NodeUpdater.set(titleMaterialized, impl, setModifier);
                        // The title text is resolved from a resource and placed in the title box,
                        // which is closed straight afterwards.
                        TitleTextKt.TitleText(StringResources.stringResource(R.string.lamiapensione_pensione_simulazione, impl), impl, 0);
                        impl.endNode();
                        Modifier scrollModifier = ScrollHelpers.scroll(androidx.compose.ui.layout.a.c(companion, "content"), ScrollHelpers.rememberScrollState(impl));
                        float padding = 16;
                        // Only the horizontal padding is set here, with the vertical value left at
                        // 0.0.
                        Modifier contentModifier = androidx.compose.foundation.layout.a.m(scrollModifier, padding, 0.0F, 2);
                        HorizontalAlignment contentAlignment = Alignments.CONTENT_HORIZONTAL;
                        ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CONTENT, contentAlignment, impl, 48);
                        int contentKey = impl.getCompoundKeyHash();
                        CompositionLocalMap contentLocals = impl.getCurrentCompositionLocalMap();
                        Modifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(contentPolicy, impl, setMeasurePolicy);
                        NodeUpdater.set(contentLocals, impl, setLocals);
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), contentKey)) {
                            ComposerHelpers.updateCompositeKeyHash(contentKey, impl, contentKey, setKeyHash);
                        }
                        NodeUpdater.set(contentMaterialized, impl, setModifier);
                        Modifier textModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                        PensSimulNonLavState simulationState = (PensSimulNonLavState) this.first;
                        // Which question text is shown depends on `isSecondform`. Each branch
                        // resolves its string in its own group key, so switching forms swaps the
                        // groups instead of reusing one slot for both texts.
                        String question = !simulationState.isSecondform()
                                ? GroupedStrings.inGroup(impl, 1119365390, R.string.lamiapensione_non_lavoratore_a, impl, false)
                                : GroupedStrings.inGroup(impl, 1119494350, R.string.lamiapensione_non_lavoratore_b, impl, false);
                        impl.startReplaceGroup(-471323331);
                        SirioTypography typography = (SirioTypography) impl.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                        impl.endReplaceGroup();
                        OAStyledTextKt.OAStyledText(question, textModifier, 0L, null, null, 0, 0, typography.body, impl, 48, 124);
                        Modifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(companion, 1.0F),
                                0.0F, 8, 1);
                        // The row spaces its two answer buttons by the same `padding` used for the
                        // content column.
                        RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(padding), Alignments.ROW_VERTICAL, impl, 6);
                        int rowKey = impl.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(rowPolicy, impl, setMeasurePolicy);
                        NodeUpdater.set(rowLocals, impl, setLocals);
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), rowKey)) {
                            ComposerHelpers.updateCompositeKeyHash(rowKey, impl, rowKey, setKeyHash);
                        }
                        NodeUpdater.set(rowMaterialized, impl, setModifier);
                        String yesLabel = StringResources.stringResource(R.string.lamiapensione_si, impl);
                        MutableState answerState = (MutableState) this.second;
                        // The yes button shows as selected only when the answer state holds
                        // exactly "si". If it holds "no", only the no button is selected, and for
                        // any other value, such as an empty string, neither is.
                        boolean selectedYes = ComposeUtils.areEqual((String) answerState.getValue(), "si");
                        // Each answer button has its own remembered action. Both are keyed on the
                        // answer state and built with trailing numbers 2 and 3, so the two actions
                        // stay distinct.
                        impl.startReplaceGroup(676516562);
                        boolean changedYes = impl.changed(answerState);
                        Object rememberedYes = impl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changedYes || rememberedYes == empty) {
                            rememberedYes = new ResetActions(answerState, 2);
                            impl.updateRememberedValue(rememberedYes);
                        }
                        Function0 onYesSelected = (Function0) rememberedYes;
                        impl.endReplaceGroup();
                        AppHelpers.ActionButton(yesLabel, selectedYes, true, onYesSelected, impl, 384, 0);
                        String noLabel = StringResources.stringResource(R.string.lamiapensione_no, impl);
                        // The state is read again here rather than reused from above. Both reads
                        // happen in the same pass, so they see the same value.
                        boolean selectedNo = ComposeUtils.areEqual((String) answerState.getValue(), "no");
                        impl.startReplaceGroup(676529682);
                        boolean changedNo = impl.changed(answerState);
                        Object rememberedNo = impl.rememberedValue();
                        if (changedNo || rememberedNo == empty) {
                            rememberedNo = new ResetActions(answerState, 3);
                            impl.updateRememberedValue(rememberedNo);
                        }
                        Function0 onNoSelected = (Function0) rememberedNo;
                        impl.endReplaceGroup();
                        AppHelpers.ActionButton(noLabel, selectedNo, true, onNoSelected, impl, 384, 0);
                        // Judging by the balance of starts and ends, this helper, with its two
                        // true flags, closes both the row and the content column before the button
                        // box starts.
                        Modifier buttonModifier = androidx.compose.foundation.layout.c.e(NodeHelpers.endNodesWithId(impl, true, true, companion, "button"), 1.0F);
                        BoxPolicy buttonPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                        int buttonKey = impl.getCompoundKeyHash();
                        CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
                        Modifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(buttonPolicy, impl, setMeasurePolicy);
                        NodeUpdater.set(buttonLocals, impl, setLocals);
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), buttonKey)) {
                            ComposerHelpers.updateCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash);
                        }
                        NodeUpdater.set(buttonMaterialized, impl, setModifier);
                        ButtonSize nextSize = ButtonSize.Medium;
                        ButtonStyle2 nextStyle = ButtonStyle2.Primary;
                        String nextLabel = StringResources.stringResource(R.string.avanti, impl);
                        impl.startReplaceGroup(-933657578);
                        Function2 onNavigate = (Function2) this.third;
                        boolean navigateChanged = impl.changed(onNavigate);
                        Context context = (Context) this.fourth;
                        // The next action is keyed on four values. Besides the callback, the
                        // context and the answer state, it also depends on the simulation state,
                        // so a new state object rebuilds the action.
                        boolean anyChanged = navigateChanged | impl.changedInstance(context) | impl.changed(answerState) | impl.changedInstance(simulationState);
                        Object rememberedNext = impl.rememberedValue();
                        if (anyChanged || rememberedNext == empty) {
                            // The action captures the simulation state and the answer state, so
                            // pressing next reads the answer held at the time of the click.
                            rememberedNext = new NavigationAction(onNavigate, context, simulationState, answerState, 2);
                            impl.updateRememberedValue(rememberedNext);
                        }
                        Function0 handleNext = (Function0) rememberedNext;
                        impl.endReplaceGroup();
                        SirioButtonDefaults.StyledButton(nextSize, nextStyle, null, nextLabel, null, false, null, handleNext, impl, 54, 244);
                        impl.endNode();
                        impl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    ComposerImpl skipped;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipped = (ComposerImpl) composer).getSkipping()) {
                        skipped.skipToGroupEnd();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.startReplaceGroup(-1406961308);
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(companion, "boxTitolo"),
                                1.0F);
                        BoxAlignment boxAlignment = Alignments.BOX_DEFAULT;
                        BoxPolicy titlePolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                        int titleKey = impl.getCompoundKeyHash();
                        CompositionLocalMap titleLocals = impl.getCurrentCompositionLocalMap();
                        Modifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                        NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(titlePolicy, impl, setMeasurePolicy);
                        NodeSetter setLocals = UiNodeSetters.SET_COMPOSITION_LOCALS;
                        NodeUpdater.set(titleLocals, impl, setLocals);
                        NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), titleKey)) {
                            ComposerHelpers.updateCompositeKeyHash(titleKey, impl, titleKey, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                        NodeUpdater.set(titleMaterialized, impl, setModifier);
                        TitleBar.show(true, PuntiInpsOrariSingletons.TITLE, impl, 54, 0);
                        impl.endNode();
                        Modifier contentModifier = ScrollHelpers.scroll(androidx.compose.ui.layout.a.c(companion, "content"), ScrollHelpers.rememberScrollState(impl));
                        HorizontalAlignment contentAlignment = Alignments.CONTENT_HORIZONTAL;
                        ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CONTENT, contentAlignment, impl, 48);
                        int contentKey = impl.getCompoundKeyHash();
                        CompositionLocalMap contentLocals = impl.getCurrentCompositionLocalMap();
                        Modifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(contentPolicy, impl, setMeasurePolicy);
                        NodeUpdater.set(contentLocals, impl, setLocals);
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), contentKey)) {
                            ComposerHelpers.updateCompositeKeyHash(contentKey, impl, contentKey, setKeyHash);
                        }
                        NodeUpdater.set(contentMaterialized, impl, setModifier);
                        // These locals are assigned inside the argument list of the OrariContent
                        // constructor, which happens before the card renders. The loading check,
                        // the opening hours and the booking button below all read them.
                        PuntiInpsOrariState orariState;
                        SportelloSedeVO selectedSede;
                        Context context;
                        CardSurface.render(androidx.compose.foundation.layout.c.e(companion, 1.0F), CornerShapes.rounded(0), 0L, null, 10,
                                ComposableLambdas.rememberComposableLambda(300978419,
                                new OrariContent(selectedSede = (SportelloSedeVO) this.second, orariState = (PuntiInpsOrariState) this.first,
                                context = (Context) this.third, 10), impl), impl, 1769478, 28);
                        // While loading, a box with a loading indicator is shown. Otherwise the
                        // opening hours for the selected sede are shown. Each branch has its own
                        // group key, so switching between them replaces the subtree.
                        if (orariState.getLoading()) {
                            impl.startReplaceGroup(1390073754);
                            Modifier loadingModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                            BoxPolicy loadingPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                            int loadingKey = impl.getCompoundKeyHash();
                            CompositionLocalMap loadingLocals = impl.getCurrentCompositionLocalMap();
                            Modifier loadingMaterialized = ModifierMaterializer.materialize(impl, loadingModifier);
                            impl.startReusableNode();
                            if (impl.getInserting()) {
                                impl.createNode(factory);
                            } else {
                                impl.useNode();
                            }
                            NodeUpdater.set(loadingPolicy, impl, setMeasurePolicy);
                            NodeUpdater.set(loadingLocals, impl, setLocals);
                            if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), loadingKey)) {
                                ComposerHelpers.updateCompositeKeyHash(loadingKey, impl, loadingKey, setKeyHash);
                            }
                            NodeUpdater.set(loadingMaterialized, impl, setModifier);
                            AttributeReader.LoadingIndicator(StringResources.stringResource(R.string.caricamento, impl), impl, 0);
                            impl.endNode();
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(1390444793);
                            SedeUi.OpeningHours(selectedSede, impl, 0);
                            impl.endReplaceGroup();
                        }
                        // Judging by the balance of starts and ends, this helper closes the
                        // content column so that the button box is emitted as its sibling.
                        Modifier buttonModifier = ComposerHelpers.endNodeWithId(impl, true, companion, "button", 1.0F);
                        BoxPolicy buttonPolicy = BoxPolicies.boxMeasurePolicy(boxAlignment, false);
                        int buttonKey = impl.getCompoundKeyHash();
                        CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
                        Modifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(buttonPolicy, impl, setMeasurePolicy);
                        NodeUpdater.set(buttonLocals, impl, setLocals);
                        if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), buttonKey)) {
                            ComposerHelpers.updateCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash);
                        }
                        NodeUpdater.set(buttonMaterialized, impl, setModifier);
                        impl.startReplaceGroup(-786416850);
                        // With no selected sede, the button box is emitted empty, but the
                        // surrounding group is still opened so that the group structure is the
                        // same in both cases.
                        if (selectedSede != null) {
                            String prenotaLabel = StringResources.stringResource(R.string.InfoSportelliSede_PRENOTA_sportelli_sede, impl);
                            ButtonSize prenotaSize = ButtonSize.Medium;
                            ButtonStyle2 prenotaStyle = ButtonStyle2.Primary;
                            impl.startReplaceGroup(1728895248);
                            Function2 onBook = (Function2) this.fourth;
                            // The booking action is keyed on the booking callback, the context and
                            // the selected sede. Choosing another sede rebuilds the action with
                            // the new sede.
                            boolean anyChanged = impl.changed(onBook) | impl.changedInstance(context) | impl.changedInstance(selectedSede);
                            Object rememberedBooking = impl.rememberedValue();
                            if (anyChanged || rememberedBooking == Composer.Companion.getEmpty()) {
                                rememberedBooking = new ActionInvoker(2, context, selectedSede, onBook);
                                impl.updateRememberedValue(rememberedBooking);
                            }
                            Function0 onPrenota = (Function0) rememberedBooking;
                            impl.endReplaceGroup();
                            SirioButtonDefaults.StyledButton(prenotaSize, prenotaStyle, null, prenotaLabel, null, false, null, onPrenota, impl, 54, 244);
                        }
                        // This one helper call closes what the other variants close with explicit
                        // `endReplaceGroup` and `endNode` calls. Any new start added in this case
                        // must be matched before it.
                        ComposerHelpers.endGroups(impl, false, true, false);
                    }
                    return Unit.INSTANCE;
                }
            // Variant 8 runs in its own method. The skip check and all emission happen there.
            case 8:
                return buildOtpContent(composerArg, changedArg);
            // Runs for every `variant` other than 0 through 8, using the same early-return skip
            // check and the same state write as variant 4.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int skipBits = ((Number) changedArg).intValue() & 3;
                    Unit unit = Unit.INSTANCE;
                    if (skipBits == 2) {
                        ComposerImpl skipped = (ComposerImpl) composer;
                        if (skipped.getSkipping()) {
                            skipped.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ((MutableState) this.first).setValue(unit);
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceGroup(-729014873);
                    Modifier.Companion companion = Modifier.Companion;
                    // This title, like the one in variant 8, gets a background and shape from
                    // AppColors and AppShapes and is laid out as a column.
                    Modifier titleModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(androidx.compose.ui.layout.a.c(companion,
                            "boxTitolo"), AppColors.TITLE_BACKGROUND, AppShapes.TITLE), 1.0F);
                    TitleArrangement titleArrangement = Arrangements.TITLE;
                    HorizontalAlignment contentAlignment = Alignments.CONTENT_HORIZONTAL;
                    ColumnPolicy titlePolicy = ColumnPolicies.columnMeasurePolicy(titleArrangement, contentAlignment, impl, 54);
                    int titleKey = impl.getCompoundKeyHash();
                    CompositionLocalMap titleLocals = impl.getCurrentCompositionLocalMap();
                    Modifier titleMaterialized = ModifierMaterializer.materialize(impl, titleModifier);
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(titlePolicy, impl, setMeasurePolicy);
                    NodeSetter setLocals = UiNodeSetters.SET_COMPOSITION_LOCALS;
                    NodeUpdater.set(titleLocals, impl, setLocals);
                    NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), titleKey)) {
                        ComposerHelpers.updateCompositeKeyHash(titleKey, impl, titleKey, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    NodeUpdater.set(titleMaterialized, impl, setModifier);
                    TitleBar.show(true, WebMeetingAttivatoSingletons.TITLE, impl, 54, 0);
                    // Judging by the balance of starts and ends, this helper closes the title
                    // column before the padded content column is built.
                    Modifier contentModifier = androidx.compose.foundation.layout.a.k(ComposerHelpers.endNodeWithId(impl, true, companion, "content", 1.0F), 16);
                    ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CONTENT, contentAlignment, impl, 54);
                    int contentKey = impl.getCompoundKeyHash();
                    CompositionLocalMap contentLocals = impl.getCurrentCompositionLocalMap();
                    Modifier contentMaterialized = ModifierMaterializer.materialize(impl, contentModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(contentPolicy, impl, setMeasurePolicy);
                    NodeUpdater.set(contentLocals, impl, setLocals);
                    if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), contentKey)) {
                        ComposerHelpers.updateCompositeKeyHash(contentKey, impl, contentKey, setKeyHash);
                    }
                    NodeUpdater.set(contentMaterialized, impl, setModifier);
                    String webMeetingDescription = StringResources.stringResource(R.string.infosportellisede_web_meeting_attivato_desc, impl);
                    impl.startReplaceGroup(-471323331);
                    SirioTypography typography = (SirioTypography) impl.consume(TypographyLocals.LOCAL_TYPOGRAPHY);
                    impl.endReplaceGroup();
                    OAStyledTextKt.OAStyledText(webMeetingDescription, null, 0L, null, null, 0, 0, typography.body, impl, 0, 126);
                    // This helper closes the content column. The button column that follows stacks
                    // its two buttons spaced by 8.
                    Modifier buttonModifier = androidx.compose.foundation.layout.a.m(ComposerHelpers.endNodeWithId(impl, true, companion, "button", 1.0F), 35, 0.0F, 2);
                    ColumnPolicy buttonPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(8), contentAlignment, impl, 54);
                    int buttonKey = impl.getCompoundKeyHash();
                    CompositionLocalMap buttonLocals = impl.getCurrentCompositionLocalMap();
                    Modifier buttonMaterialized = ModifierMaterializer.materialize(impl, buttonModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(buttonPolicy, impl, setMeasurePolicy);
                    NodeUpdater.set(buttonLocals, impl, setLocals);
                    if (impl.getInserting() || !ComposeUtils.areEqual(impl.rememberedValue(), buttonKey)) {
                        ComposerHelpers.updateCompositeKeyHash(buttonKey, impl, buttonKey, setKeyHash);
                    }
                    NodeUpdater.set(buttonMaterialized, impl, setModifier);
                    ButtonSize buttonSize = ButtonSize.Medium;
                    ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                    Modifier joinModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                    String partecipaLabel = StringResources.stringResource(R.string.infosportellisede_web_meeting_partecipa, impl);
                    impl.startReplaceGroup(-780918561);
                    Function1 onJoin = (Function1) this.second;
                    boolean joinChanged = impl.changed(onJoin);
                    Context context = (Context) this.third;
                    // The join action is rebuilt when either the join callback or the context
                    // changes.
                    boolean anyJoinChanged = joinChanged | impl.changedInstance(context);
                    Object rememberedJoin = impl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (anyJoinChanged || rememberedJoin == empty) {
                        // The join and share actions use the same ActionCallbackDelegate type with
                        // trailing numbers 3 and 4. Each captures the context and its own
                        // callback.
                        rememberedJoin = new ActionCallbackDelegate(3, context, onJoin);
                        impl.updateRememberedValue(rememberedJoin);
                    }
                    Function0 openMeeting = (Function0) rememberedJoin;
                    impl.endReplaceGroup();
                    SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, joinModifier, partecipaLabel, null, false, null, openMeeting, impl, 438, 240);
                    Modifier shareModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
                    String shareLabel = StringResources.stringResource(R.string.infosportellisede_web_meeting_condividi, impl);
                    impl.startReplaceGroup(-780904033);
                    Function1 onShare = (Function1) this.fourth;
                    // The share action is keyed on the share callback and the same Context that
                    // the join action used.
                    boolean anyShareChanged = impl.changed(onShare) | impl.changedInstance(context);
                    Object rememberedShare = impl.rememberedValue();
                    if (anyShareChanged || rememberedShare == empty) {
                        rememberedShare = new ActionCallbackDelegate(4, context, onShare);
                        impl.updateRememberedValue(rememberedShare);
                    }
                    Function0 shareMeeting = (Function0) rememberedShare;
                    impl.endReplaceGroup();
                    SirioButtonDefaults.StyledButton(buttonSize, buttonStyle, shareModifier, shareLabel, null, false, null, shareMeeting, impl, 438, 240);
                    // Closes the button column. The following `endReplaceGroup` closes the group
                    // opened at the start of this case.
                    impl.endNode();
                    impl.endReplaceGroup();
                    return unit;
                }
        }
    }

    /**
     * A second constructor for callers whose second value is a Modifier and whose fourth is a
     * Function2. `defaultsMask` is accepted but not stored, and the fields end up the same as with
     * the first constructor.
     */
    public SedeScreenContent(Object first, Modifier modifier, Object third, Function2 fourth, int defaultsMask, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = modifier;
        this.third = third;
        this.fourth = fourth;
    }
}

/*
 * Composable body of a slot-booking confirmation screen. It draws a title box with a warning icon
 * and text, then a scrolling column holding a details card, an optional service-type dropdown, a
 * description field, an optional delegate field, phone and email fields, and a confirm button.
 * Each field reads its text from a MutableState and writes back through a remembered callback, so
 * edits flow into the same states that are rendered. The confirm callback collects every form
 * state together with the view state, context, validator and both providers. Callbacks are rebuilt
 * only when one of their inputs changes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ConfermaPrenotSlotState;

import java.util.ArrayList;
import java.util.Locale;

public final class SlotConfirmationContent extends Lambda implements Function2 {
    public final ConfermaPrenotSlotState viewState;
    public final Context context;
    /**
     * Counter options for the dropdown. When the list is empty, neither the dropdown nor its
     * callback is composed.
     */
    public final ArrayList sportelli;
    /**
     * Selected service type shown in the dropdown; both the dropdown callback and the confirm
     * callback hold it.
     */
    public final MutableState serviceTypeState;
    public final MutableState selectedSportelloState;
    public final Function1 onSelectSportello;
    public final Function1 onSelectService;
    public final ActionCallback3 onSelectSlot;
    public final MutableState phoneNumberState;
    public final MutableState phoneEnabledState;
    public final MutableState emailState;
    public final MutableState emailEnabledState;
    public final ComposeFunction3 onSelectEmail;
    public final MutableState descriptionState;
    /**
     * Text of the delegate field, shown only when the chosen counter's standardized id equals
     * "995".
     */
    public final MutableState delegateCfState;
    public final BookingValidator onConfirm;
    public final BooleanProvider onBack;
    public final BooleanProvider onDismiss;

    /**
     * Stores all eighteen inputs unchanged. super(2) declares a two-argument lambda that takes the
     * composer and the changed flags.
     */
    public SlotConfirmationContent(ConfermaPrenotSlotState confermaPrenotSlotState, Context context, ArrayList arrayList, MutableState mutableState, MutableState mutableState2, Function1 function1, Function1 function12, ActionCallback3 actionCallback3, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, ComposeFunction3 composeFunction3, MutableState mutableState7, MutableState mutableState8, BookingValidator bookingValidator, BooleanProvider booleanProvider, BooleanProvider booleanProvider2) {
        super(2);
        this.viewState = confermaPrenotSlotState;
        this.context = context;
        this.sportelli = arrayList;
        this.serviceTypeState = mutableState;
        this.selectedSportelloState = mutableState2;
        this.onSelectSportello = function1;
        this.onSelectService = function12;
        this.onSelectSlot = actionCallback3;
        this.phoneNumberState = mutableState3;
        this.phoneEnabledState = mutableState4;
        this.emailState = mutableState5;
        this.emailEnabledState = mutableState6;
        this.onSelectEmail = composeFunction3;
        this.descriptionState = mutableState7;
        this.delegateCfState = mutableState8;
        this.onConfirm = bookingValidator;
        this.onBack = booleanProvider;
        this.onDismiss = booleanProvider2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no input changed. If the composer can also skip, the whole
        // body is skipped and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Outer group for the whole body. It is closed by the final end(false), after the three
        // nested nodes are ended.
        composerImpl2.startReplaceableGroup(689923793);

        Modifier2 dividerModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(ModifierCompanion.INSTANCE, "boxTitolo"), 1.0f);
        ColumnPolicy rowPolicy = BoxLayout.rememberMeasurePolicy(Arrangements.CENTER, AlignmentCompanion.CenterHorizontally, composerImpl2, 54);
        // Each layout node repeats the same sequence: read the key hash and locals, materialize
        // the modifier, start a reusable node, create it or reuse the existing one, then set the
        // measure policy, the locals, the key hash and the modifier. Keeping this order matches
        // what the applier setters expect.
        int compositeHash = composerImpl2.compositeKeyHash;
        CombinedMarker locals = composerImpl2.getCurrentCompositionLocalMap();
        Modifier2 materialChain = CoroutineLauncher.materialize(composerImpl2, dividerModifier);
        ComposeCompanion.Companion.getClass();
        ComposeApplier applier = ThemeTokens.applierFactory;
        composerImpl2.startReusableNode();
        // inserting is true when this position is being composed for the first time. A node is
        // then created from the applier; otherwise the existing node is reused.
        if (composerImpl2.inserting) {
            composerImpl2.createNode(applier);
        } else {
            composerImpl2.useNode();
        }
        ComposeSetter injectFn = ThemeTokens.setMeasurePolicy;
        ViewFinder.set(rowPolicy, composerImpl2, injectFn);
        ComposeSetter injectFn2 = ThemeTokens.setLocals;
        ViewFinder.set(locals, composerImpl2, injectFn2);
        ComposeSetter injectFn3 = ThemeTokens.setCompositeHash;
        // The key hash is written only for a new node or when the stored value differs, which
        // avoids a redundant update on every recomposition.
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(compositeHash))) {
            StringUtils.updateCompositeKeyHash(compositeHash, composerImpl2, compositeHash, injectFn3);
        }
        ViewFinder.set(materialChain, composerImpl2, ThemeTokens.setModifier);
        StatusIcons.Icon(true, ColorTokens2.defaultSpec, composerImpl2, 54, 0);
        SerializationFactory.Text(AppUiUtils.getStringResource(R.string.InfoSportelliSede_attenzione_slot, composerImpl2), composerImpl2, 0);
        // end(true) closes a node, whereas end(false) closes a plain group. This one closes the
        // title box before the content column starts.
        composerImpl2.end(true);
        // The content column scrolls vertically. Its scroll state is remembered, so the position
        // survives recomposition.
        Modifier2 contentModifier = ScrollModifiers.verticalScroll(androidx.compose.ui.layout.a.c(ModifierCompanion.INSTANCE, "content"), ScrollModifiers.rememberScrollState(composerImpl2));
        ColumnPolicy contentPolicy = BoxLayout.rememberMeasurePolicy(Arrangements.TOP, AlignmentCompanion.CenterHorizontally, composerImpl2, 48);
        int compositeHash2 = composerImpl2.compositeKeyHash;
        CombinedMarker locals2 = composerImpl2.getCurrentCompositionLocalMap();
        Modifier2 materialChain2 = CoroutineLauncher.materialize(composerImpl2, contentModifier);
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(applier);
        } else {
            composerImpl2.useNode();
        }
        ViewFinder.set(contentPolicy, composerImpl2, injectFn);
        ViewFinder.set(locals2, composerImpl2, injectFn2);
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(compositeHash2))) {
            StringUtils.updateCompositeKeyHash(compositeHash2, composerImpl2, compositeHash2, injectFn3);
        }
        ViewFinder.set(materialChain2, composerImpl2, ThemeTokens.setModifier);
        Modifier2 surfaceModifier = androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f);
        RoundedShape shape = CornerShapes.rounded(0);
        // The card's content is ScreenContentLambda5 variant 1 over viewState and context. The
        // fixed lambda key keeps that content's identity stable across recompositions.
        Cards.Card(
            surfaceModifier, shape, 0L, null, 5, ComposableLambdas.composableLambda(545410744, new ScreenContentLambda5(1, this.viewState, this.context), composerImpl2), composerImpl2, 1769478, 28);
        // The same value, 16, sets both the spacer below the card and the padding of the form
        // column.
        float m = 16;
        UiUtils.Spacer(composerImpl2, androidx.compose.foundation.layout.c.g(ModifierCompanion.INSTANCE, m));
        Modifier2 paddingModifier = androidx.compose.foundation.layout.a.m(ModifierCompanion.INSTANCE, m, 0.0f, 2);
        ColumnPolicy textPolicy = BoxLayout.rememberMeasurePolicy(Arrangements.TOP, AlignmentCompanion.Start, composerImpl2, 0);
        int compositeHash3 = composerImpl2.compositeKeyHash;
        CombinedMarker locals3 = composerImpl2.getCurrentCompositionLocalMap();
        Modifier2 materialChain3 = CoroutineLauncher.materialize(composerImpl2, paddingModifier);
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(applier);
        } else {
            composerImpl2.useNode();
        }
        ViewFinder.set(textPolicy, composerImpl2, injectFn);
        ViewFinder.set(locals3, composerImpl2, injectFn2);
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(compositeHash3))) {
            StringUtils.updateCompositeKeyHash(compositeHash3, composerImpl2, compositeHash3, injectFn3);
        }
        ViewFinder.set(materialChain3, composerImpl2, ThemeTokens.setModifier);
        // This group wraps the optional dropdown, so whether the dropdown is present or absent
        // does not shift the slot positions of the fields after it.
        composerImpl2.startReplaceableGroup(1626933101);
        if (!this.sportelli.isEmpty()) {
            String selectedType = (String) this.serviceTypeState.getValue();
            String stringResource = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sportelli_sede_tipologia_servizio, composerImpl2);
            composerImpl2.startReplaceableGroup(1626946274);
            // The non-short-circuit | makes every changed() call run, so each input's slot is
            // checked and recorded on every pass. A change in any one of them rebuilds the
            // callback.
            boolean invalidInstance = composerImpl2.changed(this.serviceTypeState) | composerImpl2.changedInstance(this.viewState) | composerImpl2.changed(this.selectedSportelloState) | composerImpl2.changedInstance(this.context) | composerImpl2.changed(this.onSelectSportello) | composerImpl2.changed(this.onSelectService) | composerImpl2.changed(this.onSelectSlot) | composerImpl2.changed(this.phoneNumberState) | composerImpl2.changed(this.phoneEnabledState) | composerImpl2.changed(this.emailState) | composerImpl2.changed(this.emailEnabledState) | composerImpl2.changed(this.onSelectEmail);
            Object rememberedValue = composerImpl2.rememberedValue();
            // Empty marks a slot where nothing has been remembered yet, as on first composition.
            if (invalidInstance || rememberedValue == ComposerCompanion.Empty) {
                final ConfermaPrenotSlotState confermaPrenotSlotState = this.viewState;
                final Context context = this.context;
                final MutableState mutableState = this.serviceTypeState;
                final MutableState mutableState2 = this.selectedSportelloState;
                final Function1 function1 = this.onSelectSportello;
                final Function1 function12 = this.onSelectService;
                final ActionCallback3 actionCallback3 = this.onSelectSlot;
                final MutableState mutableState3 = this.phoneNumberState;
                final MutableState mutableState4 = this.phoneEnabledState;
                final MutableState mutableState5 = this.emailState;
                final MutableState mutableState6 = this.emailEnabledState;
                final ComposeFunction3 composeFunction3 = this.onSelectEmail;
                // The service-type callback gets the view state, both selection states, the
                // context, both selection callbacks, the slot callback, and the phone and email
                // states with their enabled flags.
                rememberedValue = new ServiceTypeCallback(confermaPrenotSlotState, mutableState2, context, mutableState, function1, function12, actionCallback3, mutableState3, mutableState4, mutableState5, mutableState6, composeFunction3);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            Function1 function13 = (Function1) rememberedValue;
            composerImpl2.end(false);
            // Inside this branch the list is non-empty, so the dropdown is enabled.
            boolean z = !this.sportelli.isEmpty();
            AppUiUtils.ListDropdown(null, selectedType, this.sportelli, stringResource, function13, z, composerImpl2, 0, 49);
        }
        composerImpl2.end(false);
        String value = (String) this.descriptionState.getValue();
        String stringResource2 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_descr_prenotazione, composerImpl2);
        String stringResource3 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_max_150_caratteri_sintesi_sportelli_sede, composerImpl2);
        composerImpl2.startReplaceableGroup(1627110278);
        boolean invalidInstance2 = composerImpl2.changed(this.descriptionState);
        Object rememberedValue2 = composerImpl2.rememberedValue();
        if (invalidInstance2 || rememberedValue2 == ComposerCompanion.Empty) {
            // Each ViewModelRefCallback is built over the one state it serves, with a variant
            // number: 1 for description, 2 for the delegate field, 3 for phone and 4 for email. It
            // is rebuilt only when that state object changes.
            rememberedValue2 = new ViewModelRefCallback(this.descriptionState, 1);
            composerImpl2.updateRememberedValue(rememberedValue2);
        }
        Function1 function14 = (Function1) rememberedValue2;
        composerImpl2.end(false);
        FormFields.TextInput(value, null, false, function14, stringResource3, null, null, stringResource2, null, null, null, null, false, null, null, null, null, composerImpl2, 0, 0, 130918);
        // This group is always opened and closed whether or not the delegate field shows, so later
        // slots keep their positions.
        composerImpl2.startReplaceableGroup(1627122370);
        SportelloSedeVO sportello = this.viewState.getSportelloScelto();
        // With no chosen counter the id is null, the comparison is false, and the delegate field
        // is hidden.
        boolean zAreEqual = Intrinsics.areEqual(sportello != null ? sportello.getIdSportelloStandardizzato() : null, "995");
        MutableState mutableState7 = this.delegateCfState;
        if (zAreEqual) {
            // The text is upper-cased for display with Locale.ROOT, so the result does not depend
            // on the device locale. For example, "abc1" is shown as "ABC1". The state itself is
            // not changed here.
            String cfDelegante = ((String) mutableState7.getValue()).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(cfDelegante, "toUpperCase(...)");
            String stringResource4 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_cf_del_delegante, composerImpl2);
            composerImpl2.startReplaceableGroup(1627133768);
            boolean invalidInstance3 = composerImpl2.changed(mutableState7);
            Object rememberedValue3 = composerImpl2.rememberedValue();
            if (invalidInstance3 || rememberedValue3 == ComposerCompanion.Empty) {
                rememberedValue3 = new ViewModelRefCallback(mutableState7, 2);
                composerImpl2.updateRememberedValue(rememberedValue3);
            }
            Function1 function15 = (Function1) rememberedValue3;
            composerImpl2.end(false);
            FormFields.TextInput(cfDelegante, null, false, function15, null, null, null, stringResource4, null, null, null, null, false, null, null, null, null, composerImpl2, 0, 0, 130934);
        }
        composerImpl2.end(false);
        String stringResource5 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_descr_recapiti, composerImpl2);
        composerImpl2.startReplaceableGroup(-471323331);
        // The theme text colors are read from a composition local inside their own group, so the
        // contacts heading can use the secondary color.
        TextColors textColors = (TextColors) composerImpl2.consume(ContentColorLocal.localTextColors);
        composerImpl2.end(false);
        ProgressDialogFactory.Text(stringResource5, null, 0L, null, null, 0, 0, textColors.secondary, composerImpl2, 0, 126);
        String value2 = (String) this.phoneNumberState.getValue();
        String stringResource6 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sportelli_numero_telefono, composerImpl2);
        // The phone field can be edited only while phoneEnabledState is true; the email field
        // below works the same way with emailEnabledState.
        boolean booleanValue = ((Boolean) this.phoneEnabledState.getValue()).booleanValue();
        InputOptions inputOptions = new InputOptions(4, 6, 115);
        composerImpl2.startReplaceableGroup(1627160636);
        boolean invalidInstance4 = composerImpl2.changed(this.phoneNumberState);
        Object rememberedValue4 = composerImpl2.rememberedValue();
        if (invalidInstance4 || rememberedValue4 == ComposerCompanion.Empty) {
            rememberedValue4 = new ViewModelRefCallback(this.phoneNumberState, 3);
            composerImpl2.updateRememberedValue(rememberedValue4);
        }
        Function1 function16 = (Function1) rememberedValue4;
        composerImpl2.end(false);
        FormFields.TextInput(value2, null, false, function16, stringResource6, null, null, null, null, null, null, null, booleanValue, inputOptions, null, null, null, composerImpl2, 0, 3072, 118758);
        String value3 = (String) this.emailState.getValue();
        String stringResource7 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sportelli_indirizzo_email, composerImpl2);
        boolean booleanValue2 = ((Boolean) this.emailEnabledState.getValue()).booleanValue();
        InputOptions inputOptions2 = new InputOptions(6, 6, 115);
        composerImpl2.startReplaceableGroup(1627185661);
        boolean invalidInstance5 = composerImpl2.changed(this.emailState);
        Object rememberedValue5 = composerImpl2.rememberedValue();
        if (invalidInstance5 || rememberedValue5 == ComposerCompanion.Empty) {
            rememberedValue5 = new ViewModelRefCallback(this.emailState, 4);
            composerImpl2.updateRememberedValue(rememberedValue5);
        }
        Function1 function17 = (Function1) rememberedValue5;
        composerImpl2.end(false);
        FormFields.TextInput(value3, null, false, function17, stringResource7, null, null, null, null, null, null, null, booleanValue2, inputOptions2, null, null, null, composerImpl2, 0, 3072, 118758);
        // The confirm button sits in a box built over a modifier tagged "button" for tests.
        Modifier2 buttonModifier = androidx.compose.foundation.layout.c.e(FragmentTransactions.testTagModifier(composerImpl2, true, true, ModifierCompanion.INSTANCE, "button"), 1.0f);
        MeasurePolicy2 boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.TopStart, false);
        int compositeHash4 = composerImpl2.compositeKeyHash;
        CombinedMarker locals4 = composerImpl2.getCurrentCompositionLocalMap();
        Modifier2 materialChain4 = CoroutineLauncher.materialize(composerImpl2, buttonModifier);
        composerImpl2.startReusableNode();
        if (composerImpl2.inserting) {
            composerImpl2.createNode(applier);
        } else {
            composerImpl2.useNode();
        }
        ViewFinder.set(boxPolicy, composerImpl2, injectFn);
        ViewFinder.set(locals4, composerImpl2, injectFn2);
        if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.rememberedValue(), Integer.valueOf(compositeHash4))) {
            StringUtils.updateCompositeKeyHash(compositeHash4, composerImpl2, compositeHash4, injectFn3);
        }
        ViewFinder.set(materialChain4, composerImpl2, ThemeTokens.setModifier);
        String stringResource8 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_conferma_sportelli_sede, composerImpl2);
        ButtonSize buttonSize = ButtonSize.Medium;
        ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
        composerImpl2.startReplaceableGroup(-1605670400);
        // The confirm callback depends on the validator, the context, every form state, the view
        // state and both providers. A change in any of them rebuilds it.
        boolean invalidInstance6 = composerImpl2.changed(this.onConfirm) | composerImpl2.changedInstance(this.context) | composerImpl2.changed(this.descriptionState) | composerImpl2.changed(mutableState7) | composerImpl2.changed(this.emailState) | composerImpl2.changed(this.phoneNumberState) | composerImpl2.changed(this.serviceTypeState) | composerImpl2.changed(this.selectedSportelloState) | composerImpl2.changedInstance(this.viewState) | composerImpl2.changed(this.onBack) | composerImpl2.changed(this.onDismiss);
        Object rememberedValue6 = composerImpl2.rememberedValue();
        if (invalidInstance6 || rememberedValue6 == ComposerCompanion.Empty) {
            final MutableState stateValue = this.phoneNumberState;
            final MutableState stateValue2 = this.serviceTypeState;
            final BookingValidator bookingValidator = this.onConfirm;
            final Context context2 = this.context;
            final ConfermaPrenotSlotState confermaPrenotSlotState2 = this.viewState;
            final MutableState mutableState8 = this.selectedSportelloState;
            final BooleanProvider function0 = this.onBack;
            final BooleanProvider function02 = this.onDismiss;
            // The confirm callback receives the validator, the context, the selected counter
            // state, the view state, the back and dismiss providers, and the description,
            // delegate, email, phone and service-type states.
            rememberedValue6 = new SlotConfirmCallback(bookingValidator, context2, mutableState8, confermaPrenotSlotState2, function0, function02, this.descriptionState, mutableState7, this.emailState, stateValue, stateValue2);
            composerImpl2.updateRememberedValue(rememberedValue6);
        }
        ActionCallback3 actionCallback32 = (ActionCallback3) rememberedValue6;
        composerImpl2.end(false);
        SirioButtonDefaults.StyledButton(buttonSize, buttonStyle2, null, stringResource8, null, false, null, actionCallback32, composerImpl2, 54, 244);
        // These three ends close the button box, the form column and the content column, innermost
        // first. The final end(false) then closes the outer replaceable group.
        composerImpl2.end(true);
        composerImpl2.end(true);
        composerImpl2.end(true);
        composerImpl2.end(false);
        return Unit.INSTANCE;
    }
}

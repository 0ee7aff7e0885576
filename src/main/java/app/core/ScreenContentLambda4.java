/*
 * Draws one of two Compose screen bodies, chosen by `kind` at construction. Kind 0 draws a form: a
 * header with two texts, a reason section and a reference section, each with its own remembered
 * expand flag, and a validated text field. Any other kind draws a profile screen: logout, error,
 * generic-error and PIN dialogs, the logo, two label/value pairs read from a `LogoutViewModel`, a
 * loading area, an action area and a logout button. Both constructors fill the same fields, so a
 * field's type and role depend on `kind`, and `invoke` casts each field back for its branch. Every
 * layout node that `invoke` opens is closed again in reverse order before it returns `Unit`.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.home.viewmodel.ProfileScreenState;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each instance is fixed to one branch by `kind`. `invoke` runs the whole body directly and
 * returns `Unit` without suspending.
 */
public final class ScreenContentLambda4 implements SuspendFunction2 {
    /**
     * Kind 0 stores an `ArrayList` here and hands it to `MotivazioneDropdownContent`. Kind 1
     * stores a `BooleanState`; when its value is true, the action area is hidden.
     */
    public final Serializable content;
    /**
     * Kind 0 stores a `MutableState` of `Boolean` here; when true, the reference field shows the
     * required-field error. Kind 1 stores the `LogoutViewModel` that the dialog callbacks use and
     * whose `userId` and `userCode` are displayed.
     */
    public final Object formState;
    /**
     * Kind 0 selects the form branch. `invoke` treats every other value as the profile branch, and
     * the second constructor always sets 1.
     */
    public final int kind;
    /**
     * Kind 0 stores a second `ArrayList`, given to `ScreenContent7`. Kind 1 stores an
     * `ActionCallback3`, given to `ScreenRenderer` for the action area.
     */
    public final Object onConfirm;
    /**
     * Kind 0 stores a `MutableState` of `Boolean`; when true, and no required-field error applies,
     * the field shows the invalid-format error. Kind 1 stores the callback passed to
     * `ActionBar.button` in the header row.
     */
    public final Object onFormAction;
    /**
     * Both kinds store an `ActionCallback3` here. Kind 1 wraps it in the error dialogs' confirm
     * callbacks. Kind 0 passes it to `MotivazioneDropdownContent`.
     */
    public final ActionCallback3 onErrorDismiss;
    /**
     * Kind 1 uses this flag to show the logout confirmation dialog; the logout button sets it
     * through its callback. Kind 0 just passes it on to `MotivazioneDropdownContent`.
     */
    public final MutableState showLogoutDialog;
    /**
     * Kind 1 uses this flag to show the error dialog. Kind 0 passes it on to
     * `MotivazioneDropdownContent`.
     */
    public final MutableState showErrorDialog;
    /**
     * Kind 1 holds a `ProfileScreenState` here, read for the error text, the generic-error flag
     * and the loading flag. Kind 0 holds a `Boolean`, passed to the text field and captured by the
     * reference section's callback and content.
     */
    public final MutableState errorState;
    /**
     * Kind 1 holds the `Boolean` that shows the PIN dialog. Kind 0 holds a `RiferimentoPratica`,
     * whose placeholder appears in the text field.
     */
    public final MutableState showPinDialog;
    /**
     * Kind 1 holds the `ActionCallback3` wrapped as the PIN dialog's confirm action. Kind 0 holds
     * a `MutableState` of `String` with the text field's current value.
     */
    public final Object onPinConfirm;

    /**
     * Profile constructor. Arguments are not stored in parameter order. The 2nd goes to
     * `onErrorDismiss`, the 3rd to `onPinConfirm`, the 8th to `onFormAction`, the 9th to `content`
     * and the 10th to `onConfirm`. Keep this mapping when adding parameters.
     */
    public ScreenContentLambda4(LogoutViewModel logoutViewModel, ActionCallback3 actionCallback3, ActionCallback3 actionCallback32, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, ActionCallback3 actionCallback33, BooleanState booleanState, ActionCallback3 actionCallback34) {
        this.kind = 1;
        formState = logoutViewModel;
        onErrorDismiss = actionCallback3;
        onPinConfirm = actionCallback32;
        showLogoutDialog = mutableState;
        showErrorDialog = mutableState2;
        errorState = mutableState3;
        showPinDialog = mutableState4;
        onFormAction = actionCallback33;
        content = booleanState;
        onConfirm = actionCallback34;
    }

    /**
     * Form constructor. Again the mapping is not positional. The 3rd (list) goes to `content`, the
     * 5th to `formState`, the 8th (list) to `onConfirm`, the 9th to `onPinConfirm` and the 10th to
     * `onFormAction`.
     */
    public ScreenContentLambda4(MutableState mutableState, MutableState mutableState2, ArrayList arrayList, ActionCallback3 actionCallback3, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, ArrayList arrayList2, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 0;
        showLogoutDialog = mutableState;
        showErrorDialog = mutableState2;
        content = arrayList;
        onErrorDismiss = actionCallback3;
        errorState = mutableState3;
        showPinDialog = mutableState4;
        formState = mutableState5;
        onConfirm = arrayList2;
        onPinConfirm = mutableState6;
        onFormAction = mutableState7;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        // These fields are copied into untyped locals first because each branch casts the same
        // local to a different type.
        Object confirmRef = this.onConfirm;
        Serializable contentRef = this.content;
        Object formActionRef = this.onFormAction;
        Object pinConfirmRef = this.onPinConfirm;
        Object formRef = this.formState;
        // The sentinel marks a slot with nothing remembered yet. Every remember block below builds
        // its value only when the slot holds this marker, and reuses the stored value on later
        // recompositions.
        SentinelValue sentinel = Sentinels.sentinel;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of the flags equal 2 and the composer reports it may skip,
                // the whole body is skipped and nothing is emitted or read. For example, flags 6
                // give 6 & 3 = 2, so a skipping composer jumps to the group end.
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // Fills the full width (fraction 1.0) before the layout marker and padding are
                // added.
                Modifier2 modifierApplyLayoutMarker = FragmentTransactions.applyLayoutMarker(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f));
                // The value 16 here serves as both the horizontal padding and the spacing between
                // the column's children, so changing it moves both.
                float f = 16;
                Modifier2 modifierApplyPadding = PaddingModifiers.applyPadding(androidx.compose.foundation.layout.a.o(modifierApplyLayoutMarker, f, 8, f, 0.0f, 8), PaddingModifiers.currentPadding(composer));
                // The outer form column spaces its children 16 apart and centres them.
                ColumnMeasurePolicy columnMeasurePolicyColumnPolicy = ColumnLayout.columnPolicy(ArrangementSpec.spacedBy(f), AlignmentCompanion.center, composer, 54);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed = CoroutineLauncher.composed(composer, modifierApplyPadding);
                ComposeCompanion.INSTANCE.getClass();
                NodeConstructor constructor = ThemeTokens.constructor;
                // Inline node emission, repeated for every layout below. `startNode` opens a node
                // group; on first composition (`inserting`) the node is created from the
                // constructor, otherwise the existing node is reused. Then the measure policy,
                // composition locals, key hash and modifier are written. Each `startNode` must be
                // matched by an `endGroup(true)` in reverse nesting order.
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.set(columnMeasurePolicyColumnPolicy, composer, setMeasurePolicy);
                ComposeSetter setDensity = ThemeTokens.setDensity;
                ViewFinder.set(currentCompositionLocalMap, composer, setDensity);
                ComposeSetter composeSetter = ThemeTokens.setCompositeKeyHash;
                // The key hash is written only when the node is new or the remembered hash
                // differs, which avoids a redundant update on every recomposition.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    KeyHashUpdater.updateKeyHash(keyHash, composerImpl, keyHash, composeSetter);
                }
                ComposeSetter composeSetter2 = ThemeTokens.setModifier;
                ViewFinder.set(modifierComposed, composer, composeSetter2);
                VerticalSpacing top = ArrangementSpec.top;
                VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
                // The header column stacks the title and the notice from the top.
                ColumnMeasurePolicy headerColumnPolicy = ColumnLayout.columnPolicy(top, centerVertically, composer, 0);
                int keyHash2 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed2 = CoroutineLauncher.composed(composer, modifierCompanion);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(headerColumnPolicy, composer, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap2, composer, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash2))) {
                    KeyHashUpdater.updateKeyHash(keyHash2, composerImpl, keyHash2, composeSetter);
                }
                ViewFinder.set(modifierComposed2, composer, composeSetter2);
                Modifier2 modifierE = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // Text comes from the `webcrm_nuova_richiesta_motivazione` resource, resolved
                // during composition, so it follows the current configuration.
                String strResolveString = ContextMessages.resolveString(R.string.webcrm_nuova_richiesta_motivazione, composer);
                ComposerImpl typographyComposer = (ComposerImpl) composer;
                // The typography is read with `consume` inside its own replaceable group, keeping
                // this lookup isolated in the slot table.
                typographyComposer.startReplaceableGroup(-471323331);
                FoundationTypography typography = (FoundationTypography) typographyComposer.consume(AppTypography.cache);
                typographyComposer.endGroup(false);
                // Title text, full width, in the `labelMdHeavy` style from the typography just
                // read.
                ProgressDialogFactory.Text(strResolveString, modifierE, 0L, null, null, 0, 0, typography.labelMdHeavy, composer, 48, 124);
                Modifier2 modifierE2 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // The notice passes a null style, so the text component uses its default.
                ProgressDialogFactory.Text(ContextMessages.resolveString(R.string.webcrm_campi_obbligatori_notice, composer), modifierE2, 0L, null, null, 0, 0, null, composer, 48, 252);
                // Closes the header column.
                composerImpl.endGroup(true);
                Modifier2 modifierE3 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // The reason section column, full width, spaces its children 4 apart.
                ColumnMeasurePolicy columnPolicyColumnPolicy = ColumnLayout.columnPolicy(ArrangementSpec.spacedBy(4), centerVertically, composer, 6);
                int keyHash3 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed3 = CoroutineLauncher.composed(composer, modifierE3);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(columnPolicyColumnPolicy, composer, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap3, composer, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash3))) {
                    KeyHashUpdater.updateKeyHash(keyHash3, composerImpl, keyHash3, composeSetter);
                }
                // Applies the section's modifier and returns the current slot value for this
                // section's expand flag.
                Object objRememberedValue = StringResolver.setModifierAndRemember(composer, modifierComposed3, composeSetter2, composerImpl, 1858735723);
                AlignmentCompanion structuralEqualityPolicy = AlignmentCompanion.structuralEqualityPolicy;
                // On first composition a `MutableState` starting at false, with structural
                // equality, is created and stored. Later passes reuse it, so the flag survives
                // recomposition.
                if (objRememberedValue == sentinel) {
                    objRememberedValue = SignatureUtilsKt.createMutableState(Boolean.FALSE, structuralEqualityPolicy);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                MutableState mutableState = (MutableState) objRememberedValue;
                composerImpl.endGroup(false);
                // Reading the value here subscribes this body to it, so a change recomposes the
                // section.
                boolean zBooleanValue = (Boolean) mutableState.getValue();
                composerImpl.startReplaceableGroup(1858743113);
                Object objRememberedValue2 = composerImpl.rememberedValue();
                if (objRememberedValue2 == sentinel) {
                    // The callback wraps the same flag state and is built only once, because the
                    // state it captures is itself remembered and never replaced.
                    objRememberedValue2 = new ComposeStateCallbacks(mutableState, 20);
                    composerImpl.updateRememberedValue(objRememberedValue2);
                }
                Function1 function1 = (Function1) objRememberedValue2;
                composerImpl.endGroup(false);
                ArrayList arrayList = (ArrayList) contentRef;
                MutableState showLogoutDialog = this.showLogoutDialog;
                MutableState showErrorDialog = this.showErrorDialog;
                ActionCallback3 onErrorDismiss = this.onErrorDismiss;
                MutableState errorState = this.errorState;
                // The dropdown content is wrapped in a composable lambda under a fixed key, so its
                // slot identity stays stable across passes. It gets the same remembered flag plus
                // the stored states and list, so it works on the very flag that drives visibility.
                ToggleGroup.AnimatedVisibility(zBooleanValue, function1, null, ComposableLambdas.composableLambda(-596100330, new MotivazioneDropdownContent(showLogoutDialog, mutableState, showErrorDialog, arrayList, onErrorDismiss, errorState), composer), composer, 3120);
                // Closes the reason section column.
                composerImpl.endGroup(true);
                Modifier2 modifierE4 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // The reference section mirrors the reason section with its own, independent
                // expand flag.
                ColumnMeasurePolicy riferimentoColumnPolicy = ColumnLayout.columnPolicy(top, centerVertically, composer, 0);
                int keyHash4 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed4 = CoroutineLauncher.composed(composer, modifierE4);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(riferimentoColumnPolicy, composer, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap4, composer, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash4))) {
                    KeyHashUpdater.updateKeyHash(keyHash4, composerImpl, keyHash4, composeSetter);
                }
                Object objRememberedValue3 = StringResolver.setModifierAndRemember(composer, modifierComposed4, composeSetter2, composerImpl, 1858846379);
                if (objRememberedValue3 == sentinel) {
                    objRememberedValue3 = SignatureUtilsKt.createMutableState(Boolean.FALSE, structuralEqualityPolicy);
                    composerImpl.updateRememberedValue(objRememberedValue3);
                }
                MutableState mutableState2 = (MutableState) objRememberedValue3;
                composerImpl.endGroup(false);
                boolean zBooleanValue2 = (Boolean) mutableState2.getValue();
                composerImpl.startReplaceableGroup(1858853866);
                Object objRememberedValue4 = composerImpl.rememberedValue();
                if (objRememberedValue4 == sentinel) {
                    // Built once from `errorState` and the section flag; later passes reuse the
                    // stored callback.
                    objRememberedValue4 = new OffsetSizeUpdater(errorState, mutableState2, 0);
                    composerImpl.updateRememberedValue(objRememberedValue4);
                }
                Function1 function12 = (Function1) objRememberedValue4;
                composerImpl.endGroup(false);
                ArrayList arrayList2 = (ArrayList) confirmRef;
                MutableState showPinDialog = this.showPinDialog;
                MutableState missingValueState = (MutableState) formRef;
                // `ScreenContent7` receives the `RiferimentoPratica` state, the missing-value
                // flag, `errorState`, this section's flag and the second list.
                ToggleGroup.AnimatedVisibility(zBooleanValue2, function12, null, ComposableLambdas.composableLambda(1861384663, new ScreenContent7(showPinDialog, missingValueState, errorState, mutableState2, arrayList2), composer), composer, 3120);
                // Closes the reference section column.
                composerImpl.endGroup(true);
                Modifier2 modifierE5 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                MutableState numberState = (MutableState) pinConfirmRef;
                // The field's current text, read from the state stored in `onPinConfirm`.
                String str = (String) numberState.getValue();
                boolean zBooleanValue3 = (Boolean) errorState.getValue();
                String strResolveString2 = ContextMessages.resolveString(R.string.webcrm_nuova_richiesta_numero_riferimento_pratica, composer);
                // A null placeholder becomes the empty string, so the text field always gets a
                // non-null hint.
                String placeholder = ((RiferimentoPratica) showPinDialog.getValue()).getPlaceholder();
                String placeholderText = placeholder == null ? "" : placeholder;
                boolean zBooleanValue4 = (Boolean) missingValueState.getValue();
                ObservableState invalidFormatState = (MutableState) formActionRef;
                String errorText;
                // The required-field message wins over the format message. Missing true with
                // invalid true shows `webcrm_campo_obbligatorio`; missing false with invalid true
                // shows `webcrm_formato_non_valido`; both false give "".
                if (zBooleanValue4) {
                    // Each branch opens its own replaceable group with a distinct key, including
                    // the empty third one. Switching branch between passes then replaces a whole
                    // group instead of misreading slots.
                    composerImpl.startReplaceableGroup(-1559086051);
                    errorText = ContextMessages.resolveString(R.string.webcrm_campo_obbligatorio, composer);
                    composerImpl.endGroup(false);
                } else if ((Boolean) invalidFormatState.getValue()) {
                    composerImpl.startReplaceableGroup(-1558939235);
                    errorText = ContextMessages.resolveString(R.string.webcrm_formato_non_valido, composer);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-1558824814);
                    composerImpl.endGroup(false);
                    errorText = "";
                }
                // The status is `Alert` when either flag is true and null otherwise, so it matches
                // whether `errorText` is non-empty.
                TextFieldStatus status = !((Boolean) missingValueState.getValue()).booleanValue() && !((Boolean) invalidFormatState.getValue()).booleanValue()
                        ? null : TextFieldStatus.Alert;
                composerImpl.startReplaceableGroup(-604494489);
                Object objRememberedValue5 = composerImpl.rememberedValue();
                if (objRememberedValue5 == sentinel) {
                    // The value-change callback wraps the text state and is built once.
                    objRememberedValue5 = new ComposeStateCallbacks(numberState, 21);
                    composerImpl.updateRememberedValue(objRememberedValue5);
                }
                Function1 function13 = (Function1) objRememberedValue5;
                composerImpl.endGroup(false);
                // The field gets the text, width, change callback, placeholder, label, error text,
                // status and `errorState`'s boolean.
                FormComponents.ValidatedTextField(str, modifierE5, false, function13, placeholderText, null, null, strResolveString2, null, null, errorText, status, zBooleanValue3, null, null, null, null, composer, 3120, 0, 123748);
                // Closes the outer form column, the last node still open in this branch.
                composerImpl.endGroup(true);
                return unit;
            }
            // Profile branch, taken for every `kind` other than 0.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each dialog sits in its own replaceable group, so a dialog appearing or
                // disappearing does not shift the slots of later content.
                composerImpl.startReplaceableGroup(2137344601);
                MutableState showLogoutDialog = this.showLogoutDialog;
                boolean zBooleanValue = (Boolean) showLogoutDialog.getValue();
                // The same object cast as the form's missing-value state in the other branch.
                LogoutViewModel logoutViewModel = (LogoutViewModel) formRef;
                if (zBooleanValue) {
                    String strResolveString = ContextMessages.resolveString(R.string.logout, composerImpl);
                    String strResolveString2 = ContextMessages.resolveString(R.string.msg_conferma_logout, composerImpl);
                    String strResolveString3 = ContextMessages.resolveString(R.string.conferma, composerImpl);
                    String strResolveString4 = ContextMessages.resolveString(R.string.annulla, composerImpl);
                    String strResolveString5 = ContextMessages.resolveString(R.string.cd_chiudi_dialog, composerImpl);
                    composerImpl.startReplaceableGroup(2137355717);
                    // The confirm callback captures the view model and the logout flag. It is
                    // rebuilt only when `changed` reports a different view model; otherwise the
                    // stored one is reused.
                    boolean zChanged = composerImpl.changed(logoutViewModel);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (zChanged || objRememberedValue == sentinel) {
                        objRememberedValue = new MultiLambda(28, (Object) logoutViewModel, (Object) showLogoutDialog);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    // These two callbacks depend only on the logout flag, which never changes for
                    // this instance, so each is built once.
                    Object objRememberedValue2 = StringResolver.rememberValue(composerImpl, false, 2137360053);
                    if (objRememberedValue2 == sentinel) {
                        objRememberedValue2 = new ComposeStateCallbacks(showLogoutDialog, 28);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 function12 = (Function1) objRememberedValue2;
                    Object objRememberedValue3 = StringResolver.rememberValue(composerImpl, false, 2137361909);
                    if (objRememberedValue3 == sentinel) {
                        objRememberedValue3 = new BooleanStateCallback(showLogoutDialog, 1);
                        composerImpl.updateRememberedValue(objRememberedValue3);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) objRememberedValue3;
                    composerImpl.endGroup(false);
                    // Shows the logout dialog with title, message, confirm and cancel labels, a
                    // close description, and the confirm, cancel and close callbacks.
                    FormComponents.AlertDialog(strResolveString, strResolveString2, false, null, strResolveString3, strResolveString4, strResolveString5, function1, function12, actionCallback3, composerImpl, 0, 3456, 252);
                }
                composerImpl.endGroup(false);
                composerImpl.startReplaceableGroup(2137367319);
                MutableState showErrorDialog = this.showErrorDialog;
                boolean zBooleanValue1 = (Boolean) showErrorDialog.getValue();
                MutableState errorState = this.errorState;
                ActionCallback3 onErrorDismiss = this.onErrorDismiss;
                if (zBooleanValue1) {
                    String strResolveString = ContextMessages.resolveString(R.string.attenzione, composerImpl);
                    // The message is taken from the current `ProfileScreenState` error through
                    // `getStringOrNd`, so it reflects the latest error each time the dialog
                    // composes.
                    String stringOrNd = SignatureUtilsKt.getStringOrNd(null, ((ProfileScreenState) errorState.getValue()).getError());
                    DialogType dialogType = DialogType.ALERT;
                    String strResolveString2 = ContextMessages.resolveString(R.string.ok_string, composerImpl);
                    String strResolveString3 = ContextMessages.resolveString(R.string.cd_chiudi_dialog, composerImpl);
                    composerImpl.startReplaceableGroup(2137377285);
                    // `changedInstance` compares the callback object itself. The confirm wrapper
                    // is rebuilt only when a different `onErrorDismiss` arrives.
                    boolean zChanged = composerImpl.changedInstance(onErrorDismiss);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (zChanged || objRememberedValue == sentinel) {
                        objRememberedValue = new ErrorDismissCallback(1, onErrorDismiss, showErrorDialog);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    Object objRememberedValue2 = StringResolver.rememberValue(composerImpl, false, 2137381620);
                    if (objRememberedValue2 == sentinel) {
                        objRememberedValue2 = new BooleanStateCallback(showErrorDialog, 2);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) objRememberedValue2;
                    composerImpl.endGroup(false);
                    // This dialog passes no cancel label and a null second callback, so it offers
                    // only confirm and close.
                    FormComponents.AlertDialog(strResolveString, stringOrNd, false, dialogType, strResolveString2, null, strResolveString3, function1, null, actionCallback3, composerImpl, 3072, 3072, 4852);
                }
                // The generic-error dialog does not depend on `showErrorDialog`. It appears
                // whenever the collected state reports `isErroreGenerico`, so both error dialogs
                // can show at once if both conditions hold.
                if (((ProfileScreenState) ErrorMessageBuilder.collectState(composerImpl, false, 2137387009, errorState)).isErroreGenerico()) {
                    String strResolveString = ContextMessages.resolveString(R.string.attenzione, composerImpl);
                    String stringOrNd = SignatureUtilsKt.getStringOrNd(null, ((ProfileScreenState) errorState.getValue()).getError());
                    DialogType dialogType = DialogType.ALERT;
                    String strResolveString2 = ContextMessages.resolveString(R.string.ok_string, composerImpl);
                    String strResolveString3 = ContextMessages.resolveString(R.string.cd_chiudi_dialog, composerImpl);
                    composerImpl.startReplaceableGroup(2137397411);
                    // Non-short-circuit `|` makes both `changed` checks run on every pass. Each
                    // records its argument in the composer, and skipping one would shift the slots
                    // read afterwards.
                    boolean zChanged = composerImpl.changed(logoutViewModel) | composerImpl.changedInstance(onErrorDismiss);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (zChanged || objRememberedValue == sentinel) {
                        objRememberedValue = new MultiLambda(29, logoutViewModel, onErrorDismiss);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    composerImpl.endGroup(false);
                    composerImpl.startReplaceableGroup(2137401682);
                    boolean zChanged2 = composerImpl.changed(logoutViewModel);
                    Object objRememberedValue2 = composerImpl.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == sentinel) {
                        // The close callback for this dialog captures only the view model and is
                        // rebuilt when it changes.
                        objRememberedValue2 = new IndexedSupplier(24, logoutViewModel);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) objRememberedValue2;
                    composerImpl.endGroup(false);
                    FormComponents.AlertDialog(strResolveString, stringOrNd, false, dialogType, strResolveString2, null, strResolveString3, function1, null, actionCallback3, composerImpl, 3072, 0, 4852);
                }
                composerImpl.endGroup(false);
                composerImpl.startReplaceableGroup(2137407158);
                MutableState showPinDialog = this.showPinDialog;
                // The PIN dialog shows while the flag in `showPinDialog` is true.
                if ((Boolean) showPinDialog.getValue()) {
                    String strResolveString = ContextMessages.resolveString(R.string.pin_title_dialog, composerImpl);
                    String strResolveString2 = ContextMessages.resolveString(R.string.pin_dialog_text, composerImpl);
                    DialogType dialogType = DialogType.INFO;
                    String strResolveString3 = ContextMessages.resolveString(R.string.avanti, composerImpl);
                    String strResolveString4 = ContextMessages.resolveString(R.string.cd_chiudi_dialog, composerImpl);
                    composerImpl.startReplaceableGroup(2137427597);
                    // In this branch `onPinConfirm` holds a callback, which is wrapped as the
                    // dialog's confirm action and rewrapped when its instance changes.
                    ActionCallback3 onPinConfirm = (ActionCallback3) pinConfirmRef;
                    boolean zChanged = composerImpl.changedInstance(onPinConfirm);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (zChanged || objRememberedValue == sentinel) {
                        objRememberedValue = new ActionWrapper(onPinConfirm, 14);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    Object objRememberedValue2 = StringResolver.rememberValue(composerImpl, false, 2137429179);
                    if (objRememberedValue2 == sentinel) {
                        // Captures nothing from this instance, so it is built once.
                        objRememberedValue2 = new RouteLambda(1);
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 function12 = (Function1) objRememberedValue2;
                    Object objRememberedValue3 = StringResolver.rememberValue(composerImpl, false, 2137429715);
                    if (objRememberedValue3 == sentinel) {
                        objRememberedValue3 = new StateLambdas(showPinDialog, 29);
                        composerImpl.updateRememberedValue(objRememberedValue3);
                    }
                    ActionCallback3 actionCallback3 = (ActionCallback3) objRememberedValue3;
                    composerImpl.endGroup(false);
                    // Unlike the other dialogs, this one passes true as its third argument and
                    // uses the `INFO` type.
                    FormComponents.AlertDialog(strResolveString, strResolveString2, true, dialogType, strResolveString3, null, strResolveString4, function1, function12, actionCallback3, composerImpl, 819686784, 3456, 0);
                }
                composerImpl.endGroup(false);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // The outer column fills the whole screen and draws the background colour and
                // shape behind everything that follows.
                FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                Modifier2 modifierB = androidx.compose.foundation.a.b(fillMaxSize, BrushValue.background, BackgroundTokens.shape);
                VerticalSpacing top = ArrangementSpec.top;
                VerticalAlignment verticalAlignment = AlignmentCompanion.centerVertically;
                ColumnMeasurePolicy columnMeasurePolicyColumnPolicy = ColumnLayout.columnPolicy(top, verticalAlignment, composerImpl, 0);
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed = CoroutineLauncher.composed(composerImpl, modifierB);
                ComposeCompanion.INSTANCE.getClass();
                NodeConstructor constructor = ThemeTokens.constructor;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.set(columnMeasurePolicyColumnPolicy, composerImpl, setMeasurePolicy);
                ComposeSetter setDensity = ThemeTokens.setDensity;
                ViewFinder.set(currentCompositionLocalMap, composerImpl, setDensity);
                ComposeSetter composeSetter3 = ThemeTokens.setCompositeKeyHash;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash))) {
                    KeyHashUpdater.updateKeyHash(keyHash, composerImpl, keyHash, composeSetter3);
                }
                ComposeSetter composeSetter4 = ThemeTokens.setModifier;
                ViewFinder.set(modifierComposed, composerImpl, composeSetter4);
                float f1 = 16;
                // The inner content column also fills the size, with padding 16 and the current
                // padding insets applied.
                Modifier2 modifierApplyPadding = PaddingModifiers.applyPadding(androidx.compose.foundation.layout.a.k(fillMaxSize, f1), PaddingModifiers.currentPadding(composerImpl));
                float f2 = 8;
                // Children of the content column sit 8 apart.
                ColumnMeasurePolicy contentColumnPolicy = ColumnLayout.columnPolicy(ArrangementSpec.spacedBy(f2), verticalAlignment, composerImpl, 6);
                int keyHash2 = composerImpl.compoundKeyHash;
                // The same state is read again further down for the loading flag.
                ObservableState profileState = errorState;
                CombinedMarker currentCompositionLocalMap2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed2 = CoroutineLauncher.composed(composerImpl, modifierApplyPadding);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(contentColumnPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap2, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash2))) {
                    KeyHashUpdater.updateKeyHash(keyHash2, composerImpl, keyHash2, composeSetter3);
                }
                ViewFinder.set(modifierComposed2, composerImpl, composeSetter4);
                HorizontalAlignModifier horizontalAlignModifier = HorizontalAlignModifier.INSTANCE;
                Modifier2 modifierE = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // The header row uses space-between arrangement and holds only the `ActionBar`
                // button, which fires the callback stored in `onFormAction`.
                MeasurePolicy2 headerRowPolicy = RowLayoutPolicy.rowPolicy(ArrangementSpec.spaceBetween, AlignmentCompanion.top, composerImpl, 6);
                int keyHash3 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap3 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed3 = CoroutineLauncher.composed(composerImpl, modifierE);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(headerRowPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap3, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash3))) {
                    KeyHashUpdater.updateKeyHash(keyHash3, composerImpl, keyHash3, composeSetter3);
                }
                ViewFinder.set(modifierComposed3, composerImpl, composeSetter4);
                ComposableContent defaultContent = EmptyComposables.DefaultContent;
                ActionBar.button(24576, composerImpl, (ActionCallback3) formActionRef, null, false);
                // Closes the header row.
                composerImpl.endGroup(true);
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, f2));
                // The logo is sized with 180 and centred horizontally within the content column.
                Modifier2 modifierM = androidx.compose.foundation.layout.c.m(modifierCompanion, 180);
                VerticalAlignment center = AlignmentCompanion.center;
                Modifier2 logoModifier = horizontalAlignModifier.align(modifierM, center);
                BlendModeUtils.image(PainterLoader.load(R.drawable.inps_logo_rgb, composerImpl, 6), null, logoModifier, null, null, 0.0f, null, composerImpl, 48, 120);
                float f3 = 4;
                ColumnMeasurePolicy nameColumnPolicy = ColumnLayout.columnPolicy(ArrangementSpec.spacedBy(f3), verticalAlignment, composerImpl, 6);
                int keyHash4 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap4 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed4 = CoroutineLauncher.composed(composerImpl, modifierCompanion);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(nameColumnPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap4, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash4))) {
                    KeyHashUpdater.updateKeyHash(keyHash4, composerImpl, keyHash4, composeSetter3);
                }
                ViewFinder.set(modifierComposed4, composerImpl, composeSetter4);
                // Label `nome` over the view model's `userId`, each in its own typography colour.
                // The value goes through `getStringOrNd`.
                ProgressDialogFactory.Text(ContextMessages.resolveString(R.string.nome, composerImpl), null, 0L, null, null, 0, 0, TypographyProvider.current(composerImpl).labelColor, composerImpl, 0, 126);
                ProgressDialogFactory.Text(SignatureUtilsKt.getStringOrNd(null, logoutViewModel.userId), null, 0L, null, null, 0, 0, TypographyProvider.current(composerImpl).valueColor, composerImpl, 0, 126);
                // Closes the first label/value column.
                composerImpl.endGroup(true);
                Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, f2));
                ColumnMeasurePolicy surnameColumnPolicy = ColumnLayout.columnPolicy(ArrangementSpec.spacedBy(f3), verticalAlignment, composerImpl, 6);
                int keyHash5 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap5 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed5 = CoroutineLauncher.composed(composerImpl, modifierCompanion);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(surnameColumnPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap5, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash5))) {
                    KeyHashUpdater.updateKeyHash(keyHash5, composerImpl, keyHash5, composeSetter3);
                }
                ViewFinder.set(modifierComposed5, composerImpl, composeSetter4);
                // Label `cognome` over the view model's `userCode`, built the same way as the pair
                // above.
                ProgressDialogFactory.Text(ContextMessages.resolveString(R.string.cognome, composerImpl), null, 0L, null, null, 0, 0, TypographyProvider.current(composerImpl).labelColor, composerImpl, 0, 126);
                ProgressDialogFactory.Text(SignatureUtilsKt.getStringOrNd(null, logoutViewModel.userCode), null, 0L, null, null, 0, 0, TypographyProvider.current(composerImpl).valueColor, composerImpl, 0, 126);
                composerImpl.endGroup(true);
                Spacers.spacer(composerImpl, FragmentTransactions.applyLayoutMarker(modifierCompanion));
                // Bottom area. Of the four padding values, only the fourth, 32, is non-zero.
                Modifier2 modifierO = androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 0.0f, 0.0f, 32, 7);
                BoxMeasurePolicy bottomBoxPolicy = BoxLayouts.boxPolicy(AlignmentCompanion.topStart, false);
                int keyHash6 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap6 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed6 = CoroutineLauncher.composed(composerImpl, modifierO);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(bottomBoxPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap6, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash6))) {
                    KeyHashUpdater.updateKeyHash(keyHash6, composerImpl, keyHash6, composeSetter3);
                }
                ViewFinder.set(modifierComposed6, composerImpl, composeSetter4);
                Modifier2 modifierE2 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // The bottom row spaces its children 16 apart and centres them vertically.
                MeasurePolicy2 actionsRowPolicy = RowLayoutPolicy.rowPolicy(ArrangementSpec.spacedBy(f1), AlignmentCompanion.centerVerticallyInRow, composerImpl, 54);
                int keyHash7 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap7 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed7 = CoroutineLauncher.composed(composerImpl, modifierE2);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(actionsRowPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap7, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash7))) {
                    KeyHashUpdater.updateKeyHash(keyHash7, composerImpl, keyHash7, composeSetter3);
                }
                ViewFinder.set(modifierComposed7, composerImpl, composeSetter4);
                // The loading/actions column has padding 20 and centres its children, 8 apart.
                Modifier2 modifierK = androidx.compose.foundation.layout.a.k(modifierCompanion, 20);
                ColumnMeasurePolicy loadingColumnPolicy = ColumnLayout.columnPolicy(ArrangementSpec.spacedBy(f2), center, composerImpl, 54);
                int keyHash8 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap8 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed8 = CoroutineLauncher.composed(composerImpl, modifierK);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(loadingColumnPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap8, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash8))) {
                    KeyHashUpdater.updateKeyHash(keyHash8, composerImpl, keyHash8, composeSetter3);
                }
                ViewFinder.set(modifierComposed8, composerImpl, composeSetter4);
                // Animated content tied to `ProfileScreenState.isLoading`; it shows
                // `EmptyComposables.EmptyContent`.
                androidx.compose.animation.a.c(((ProfileScreenState) profileState.getValue()).isLoading(), null, null, null,
                        null, EmptyComposables.EmptyContent, composerImpl, 1572870, 30);
                // The action area is shown only while the `BooleanState` in `content` is false.
                // Its value true hides it.
                boolean showActions = !(Boolean) ((BooleanState) contentRef).getValue();
                ActionCallback3 onConfirm = (ActionCallback3) confirmRef;
                // The action content captures the `onConfirm` callback and the PIN flag, under a
                // fixed lambda key.
                androidx.compose.animation.a.c(showActions, null, null, null, null, ComposableLambdas.composableLambda(1280459938, new ScreenRenderer(9, onConfirm, showPinDialog), composerImpl),
                        composerImpl, 1572870, 30);
                Modifier2 modifierE3 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                // The button box is nested inside the loading/actions column, because that column
                // is still open here.
                BoxMeasurePolicy buttonBoxPolicy = BoxLayouts.boxPolicy(AlignmentCompanion.topCenter, false);
                int keyHash9 = composerImpl.compoundKeyHash;
                CombinedMarker currentCompositionLocalMap9 = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifierComposed9 = CoroutineLauncher.composed(composerImpl, modifierE3);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(buttonBoxPolicy, composerImpl, setMeasurePolicy);
                ViewFinder.set(currentCompositionLocalMap9, composerImpl, setDensity);
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(keyHash9))) {
                    KeyHashUpdater.updateKeyHash(keyHash9, composerImpl, keyHash9, composeSetter3);
                }
                ViewFinder.set(modifierComposed9, composerImpl, composeSetter4);
                String strResolveString14 = ContextMessages.resolveString(R.string.logout, composerImpl);
                ButtonSize buttonSize = ButtonSize.Medium;
                ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
                Modifier2 modifierE5 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                composerImpl.startReplaceableGroup(-965428878);
                Object objRememberedValue12 = composerImpl.rememberedValue();
                if (objRememberedValue12 == sentinel) {
                    // The logout button's callback wraps the same flag that the first dialog block
                    // reads. It is built once because that flag is fixed for this instance.
                    objRememberedValue12 = new BooleanStateCallback(showLogoutDialog, 0);
                    composerImpl.updateRememberedValue(objRememberedValue12);
                }
                ActionCallback3 onLogoutClick = (ActionCallback3) objRememberedValue12;
                composerImpl.endGroup(false);
                // Full-width medium primary button labelled with the `logout` resource.
                SirioButtonDefaults.StyledButton(buttonSize, buttonStyle2, modifierE5, strResolveString14, null, false, null, onLogoutClick, composerImpl, 100663734, 240);
                // Six nodes are still open: the button box, the loading column, the bottom row,
                // the bottom box, the content column and the background column. Together with the
                // two calls below, these calls close exactly six groups, innermost first.
                SetSystemBars.endGroups(composerImpl, true, true, true, true);
                composerImpl.endGroup(true);
                composerImpl.endGroup(true);
                return unit;
            }
        }
    }
}

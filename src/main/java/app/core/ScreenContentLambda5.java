/*
 * Implements a two-argument composable callback that receives a composer and a changed mask. The
 * final caseId picks one of eighteen screen pieces: cases 0–12 are drawn inline in invoke, cases
 * 13–16 go to the private render helpers, and any other value draws the PIN verification screen.
 * The owner and extra fields carry that branch's inputs, such as a fragment, activity, view-model
 * state, Context, callback or String, and each branch casts them to the types it expects. Every
 * branch first applies the same skip check and then emits its nodes through balanced start/end
 * calls on UiComposerImpl, so remembered slots line up from one composition to the next.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.home.activity.SplashScreenActivity;
import it.inps.mobile.app.home.activity.login.fragment.ChoosePinFragment;
import it.inps.mobile.app.home.activity.login.fragment.VerifyPinFragment;
import it.inps.mobile.app.notifiche.NotificheSettingsActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.DettaglioNotificaFragment;
import it.inps.mobile.app.servizi.infosportellisede.ParametriInfo;
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione;
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ConfermaPrenotSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeAttivaState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeState;
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity;
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState;
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.RicevuteDiProtocolloState;
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.ListaAllegatiComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;
import it.inps.sirio.theme.SirioBaseColors;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Composable content lambdas; caseId selects which screen part is rendered.
 */
public final class ScreenContentLambda5 implements Lambda2 {
    /**
     * Chooses the branch in invoke. Because the field is final, an instance renders the same
     * branch on every call. Values 0–12 are handled inline, 13–16 go to the render helpers, and
     * anything else, including negatives, falls to the default verification-PIN branch.
     */
    public final int caseId;
    /**
     * First captured input. Its type depends on caseId: for example ChoosePinFragment for 0,
     * ConfermaPrenotSlotState for 1, DettaglioNotificaFragment for 3, a ComposeView for 8,
     * IconData for 13 and SplashScreenActivity for 16. Each branch casts it on use, so a wrong
     * pairing fails with ClassCastException during composition, not at construction.
     */
    public final Object owner;
    /**
     * Second captured input, also cast per branch: a Context in cases 1, 4, 5 and 16, an
     * ObservableState in 0, 2 and the default branch, a ModalState in 3, a callback in 10, 11 and
     * 14, a String in 6, 9 and 15, and a nullable ColorValue in 13. Only case 13 checks it for
     * null.
     */
    public final Object extra;

    /**
     * Stores the three values without checking them, so the caller must pair caseId with owner and
     * extra objects of the types that branch casts to.
     */
    public ScreenContentLambda5(int caseId, Object owner, Object extra) {
        this.caseId = caseId;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Case 13 draws a single 16-sized icon from the IconData in owner. extra is an optional tint,
     * and a null tint falls back to ColorValue.DEFAULT. The method returns Unit whether it draws
     * or skips.
     */
    private final Object renderIcon(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        UiComposerImpl skipComposer;
        // Skip rule, repeated in every branch: drawing is skipped only when the low two bits of
        // the changed mask equal 2 and the composer reports it is skipping. For example, a mask of
        // 6 gives 6 & 3 = 2, so the branch may skip, while a mask of 1 gives 1 & 3 = 1 and always
        // draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (UiComposerImpl) composer).isSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // owner must be IconData. The 384 and 24 are the mask arguments that icon expects for
            // this call shape.
            IconSource icon = new IconSource((IconData) owner);
            ColorValue tint = (ColorValue) this.extra;
            ComposeFunctions.icon(icon, tint != null ? tint.value : ColorValue.DEFAULT, 16, null, null, composer, 384, 24);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Case 14 draws a top-start column holding a navigation bar. owner is a
     * SmartTvLoginScreenUiState and extra is a one-argument callback. The bar gets a cast item
     * only when the state's device list is non-empty.
     */
    private final Object renderSmartTvTopBar(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        UiComposerImpl skipComposer;
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (UiComposerImpl) composer).isSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            // Builds the column's modifier by chaining two layout helpers on the empty modifier,
            // the inner one with 1.0F, and pairs it with a top-arranged, start-aligned column
            // policy.
            UiModifier modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(EmptyModifier.INSTANCE, 1.0F));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, UiConstants.ALIGN_START, composer, 0);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            // The key hash and local map are read from the composer before the node is opened, and
            // are written into the node after it is created or reused.
            int keyHash = composerImpl.compoundKeyHash;
            LocalMap localMap = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeRuntime.materializeModifier(composer, modifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            // Node emission, used the same way in every layout in this class: open a reusable
            // node, create it when the composer is inserting or reuse the existing one otherwise,
            // then set the measure policy, the locals, the key hash and the modifier. The
            // end(true) that follows closes that node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(columnPolicy, composer, UiNodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(localMap, composer, UiNodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only for a new node or when the remembered hash differs. For
            // example, recomposing a reused node whose stored hash equals keyHash skips the write.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeNodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(materialized, composer, UiNodeSetters.SET_MODIFIER);
            // The optional cast item sits inside its own replace group, closed at the end(false)
            // after the if/else, so its slots are grouped the same way whether or not the item
            // appears.
            composerImpl.startReplaceGroup(-1700509404);
            SirioAppNavigationItemData data;
            // With an empty device list, data stays null and the bar receives null for its second
            // item, so no cast action is shown.
            if (!((SmartTvLoginScreenUiState) owner).getMDeviceList().isEmpty()) {
                IconVector castIcon = IconCatalog.castIcon;
                composerImpl.startReplaceGroup(-1700502869);
                Lambda1 onCast = (Lambda1) this.extra;
                // The click wrapper is rebuilt only when the onCast callback reports changed or
                // the slot is still empty, so stable recompositions reuse the stored Lambda0.
                boolean changed = composerImpl.changed(onCast);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == ComposerCompanion.EMPTY) {
                    remembered = new CallbackLambda(4, onCast);
                    composerImpl.updateRememberedValue(remembered);
                }
                Lambda0 onClick = (Lambda0) remembered;
                composerImpl.end(false);
                // Builds the item from the cast icon, the remembered click handler and the literal
                // "cast" string; 20 is the mask argument for the omitted parameters.
                data = new SirioAppNavigationItemData(castIcon, onClick, null, "cast", false, 20, null);
            } else {
                data = null;
            }
            composerImpl.end(false);
            // The item is the bar's second argument. Its stability flag is shifted left by 3 to
            // line up with that position, matching case 3, which passes stable | stable << 3 when
            // it supplies both the first and second items.
            AppNavigationBar.render(null, data, null, composer, SirioAppNavigationItemData.$stable << 3, 5);
            composerImpl.end(true);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Case 15 draws the login screen of the SmartTvActivity held in owner, inside a box whose
     * modifier comes from WindowModifiers.insetsPadding. extra is passed through as a String.
     */
    private final Object renderSmartTvScreen(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        UiComposerImpl skipComposer;
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (UiComposerImpl) composer).isSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            int i = SmartTvActivity.REQUEST_CODE;
            SmartTvActivity activity = (SmartTvActivity) this.owner;
            // The UI state is read from the activity's view model once per composition and handed
            // to renderLoginScreen below.
            SmartTvLoginScreenUiState state = activity.getViewModel().getUiState();
            UiModifier modifier = WindowModifiers.insetsPadding(EmptyModifier.INSTANCE);
            LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.ALIGN_TOP_START, false);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            int keyHash = composerImpl.compoundKeyHash;
            LocalMap localMap = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeRuntime.materializeModifier(composer, modifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(boxPolicy, composer, UiNodeSetters.SET_MEASURE_POLICY);
            NodeUpdater.set(localMap, composer, UiNodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeNodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeUpdater.set(materialized, composer, UiNodeSetters.SET_MODIFIER);
            // The view model is fetched again here, and the event callback is keyed on its
            // instance. A different view model instance therefore gets a fresh bound reference,
            // while the same instance reuses the stored one.
            SmartTvViewModel viewModel = activity.getViewModel();
            composerImpl.startReplaceGroup(-1622033051);
            boolean changed = composerImpl.changedInstance(viewModel);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerCompanion.EMPTY) {
                // Binds SmartTvViewModel.onEvent by name and descriptor. The receiver is the
                // instance captured at creation, which is why the reference is rebuilt when the
                // instance changes.
                remembered = new FunctionRefLambda(1, viewModel, SmartTvViewModel.class, "onEvent",
                        "onEvent(Lit/inps/mobile/app/servizi/smarttv/viewmodel/SmartTvLoginUIEvent;)V", 0, 27);
                composerImpl.updateRememberedValue(remembered);
            }
            MethodRef onEvent = (MethodRef) remembered;
            composerImpl.end(false);
            // The activity draws the screen from the state, the bound event callback and the extra
            // String. The end(true) after it closes the box node.
            activity.renderLoginScreen(state, (Lambda1) onEvent, (String) extra, composer, 0);
            composerImpl.end(true);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Case 16, the splash screen. An outer box with a background holds up to six alert dialogs,
     * one for each boolean flag on the activity, and an inner centred box holds the clickable
     * logo. owner is the SplashScreenActivity and extra is a Context.
     */
    private final Object renderSplashScreen(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        UiComposerImpl skipComposer;
        if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = (UiComposerImpl) composer).isSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            // The background modifier applies ColorValue.BACKGROUND with a rectangle shape on top
            // of the fillMaxSize layout value. That same value is reused as the inner box's
            // modifier further down.
            UiModifier modifier = androidx.compose.foundation.a.b(fillMaxSize, ColorValue.BACKGROUND, Shapes.RECTANGLE);
            LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.ALIGN_TOP_START, false);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            int keyHash = composerImpl.compoundKeyHash;
            LocalMap localMap = composerImpl.currentLocalMap();
            UiModifier materialized = ComposeRuntime.materializeModifier(composer, modifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The setters are kept in locals because the inner logo box below uses the same ones.
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(boxPolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(localMap, composer, setLocalMap);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ComposeNodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(materialized, composer, setModifier);
            // Each flag check has its own replace group that is opened and closed even when the
            // flag is false. The groups of later dialogs therefore keep their positions whichever
            // flags are set.
            composerImpl.startReplaceGroup(1991151850);
            SplashScreenActivity activity = (SplashScreenActivity) this.owner;
            // The flag is unboxed straight from its state, so a null value would throw
            // NullPointerException here. The same holds for the other five flags below.
            boolean booleanValue = (Boolean) activity.emulatorDetected.getValue();
            EmptySentinel empty = ComposerCompanion.EMPTY;
            if (booleanValue) {
                String title = StringLookup.get(R.string.attenzione, composer);
                String message = StringLookup.get(R.string.emulator_detected, composer);
                String confirmLabel = StringLookup.get(R.string.continua, composer);
                String closeDescription = StringLookup.get(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(1991159684);
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                // Each dialog callback is rebuilt only when the activity instance changes or its
                // slot is empty. The numeric argument of SplashCallback and SplashAction selects
                // which of that class's actions is wired in.
                if (changed || remembered == empty) {
                    remembered = new SplashCallback(activity, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                Lambda1 onConfirm = (Lambda1) remembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991165313);
                boolean closeChanged = composerImpl.changedInstance(activity);
                Object closeRemembered = composerImpl.rememberedValue();
                if (closeChanged || closeRemembered == empty) {
                    closeRemembered = new SplashAction(activity, 7);
                    composerImpl.updateRememberedValue(closeRemembered);
                }
                Lambda0 onClose = (Lambda0) closeRemembered;
                composerImpl.end(false);
                // Single-button dialog: the dismiss label and dismiss callback are null.
                // Single-button dialogs use the mask 4860 and two-button ones use 252.
                ComposeHelpers.alertDialog(title, message, false, null, confirmLabel, null, closeDescription, onConfirm, null, onClose, composer, 0, 0, 4860);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1991178631);
            // The root check shows a two-button dialog with confirm and cancel labels. It has
            // three remembered callbacks: confirm, dismiss and close.
            if ((Boolean) activity.rootDetected.getValue()) {
                String title = StringLookup.get(R.string.attenzione, composer);
                String message = StringLookup.get(R.string.root_detected, composer);
                String confirmLabel = StringLookup.get(R.string.continua, composer);
                String dismissLabel = StringLookup.get(R.string.annulla, composer);
                String closeDescription = StringLookup.get(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(1991186075);
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new SplashCallback(activity, 7);
                    composerImpl.updateRememberedValue(remembered);
                }
                Lambda1 onConfirm = (Lambda1) remembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991195014);
                boolean dismissChanged = composerImpl.changedInstance(activity);
                Object dismissRemembered = composerImpl.rememberedValue();
                if (dismissChanged || dismissRemembered == empty) {
                    dismissRemembered = new SplashCallback(activity, 8);
                    composerImpl.updateRememberedValue(dismissRemembered);
                }
                Lambda1 onDismiss = (Lambda1) dismissRemembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991191366);
                boolean closeChanged = composerImpl.changedInstance(activity);
                Object closeRemembered = composerImpl.rememberedValue();
                if (closeChanged || closeRemembered == empty) {
                    closeRemembered = new SplashAction(activity, 8);
                    composerImpl.updateRememberedValue(closeRemembered);
                }
                Lambda0 onClose = (Lambda0) closeRemembered;
                composerImpl.end(false);
                // Several flags can be true at the same time. Every true flag adds its dialog in
                // this fixed order: emulator, root, the two store-compatibility checks, tablet,
                // then no connection.
                ComposeHelpers.alertDialog(title, message, false, null, confirmLabel, dismissLabel, closeDescription, onConfirm, onDismiss, onClose, composer, 0, 0, 252);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1991210405);
            // In this store-compatibility dialog the store-opening label goes in the confirm slot
            // and the close label in the dismiss slot, so confirming runs SplashCallback 1 and
            // dismissing runs SplashCallback 2.
            if ((Boolean) activity.huaweiNotCompatible.getValue()) {
                String title = StringLookup.get(R.string.attenzione, composer);
                String message = StringLookup.get(R.string.huawei_not_compatible, composer);
                String closeLabel = StringLookup.get(R.string.chiudi, composer);
                String storeLabel = StringLookup.get(R.string.apri_google_play_store, composer);
                String closeDescription = StringLookup.get(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(1991218050);
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new SplashCallback(activity, 1);
                    composerImpl.updateRememberedValue(remembered);
                }
                Lambda1 onConfirm = (Lambda1) remembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991255171);
                boolean dismissChanged = composerImpl.changedInstance(activity);
                Object dismissRemembered = composerImpl.rememberedValue();
                if (dismissChanged || dismissRemembered == empty) {
                    dismissRemembered = new SplashCallback(activity, 2);
                    composerImpl.updateRememberedValue(dismissRemembered);
                }
                Lambda1 onDismiss = (Lambda1) dismissRemembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991249412);
                boolean closeChanged = composerImpl.changedInstance(activity);
                Object closeRemembered = composerImpl.rememberedValue();
                if (closeChanged || closeRemembered == empty) {
                    closeRemembered = new SplashAction(activity, 3);
                    composerImpl.updateRememberedValue(closeRemembered);
                }
                Lambda0 onClose = (Lambda0) closeRemembered;
                composerImpl.end(false);
                ComposeHelpers.alertDialog(title, message, false, null, storeLabel, closeLabel, closeDescription, onConfirm, onDismiss, onClose, composer, 0, 0, 252);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1991277697);
            // Mirrors the previous dialog with a different message and store label, wired to
            // SplashCallback 3 and 4 and SplashAction 4.
            if ((Boolean) activity.googleNotCompatible.getValue()) {
                String title = StringLookup.get(R.string.attenzione, composer);
                String message = StringLookup.get(R.string.google_not_compatible, composer);
                String closeLabel = StringLookup.get(R.string.chiudi, composer);
                String storeLabel = StringLookup.get(R.string.apri_appgallery, composer);
                String closeDescription = StringLookup.get(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(1991285529);
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new SplashCallback(activity, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                Lambda1 onConfirm = (Lambda1) remembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991349347);
                boolean dismissChanged = composerImpl.changedInstance(activity);
                Object dismissRemembered = composerImpl.rememberedValue();
                if (dismissChanged || dismissRemembered == empty) {
                    dismissRemembered = new SplashCallback(activity, 4);
                    composerImpl.updateRememberedValue(dismissRemembered);
                }
                Lambda1 onDismiss = (Lambda1) dismissRemembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991343402);
                boolean closeChanged = composerImpl.changedInstance(activity);
                Object closeRemembered = composerImpl.rememberedValue();
                if (closeChanged || closeRemembered == empty) {
                    closeRemembered = new SplashAction(activity, 4);
                    composerImpl.updateRememberedValue(closeRemembered);
                }
                Lambda0 onClose = (Lambda0) closeRemembered;
                composerImpl.end(false);
                ComposeHelpers.alertDialog(title, message, false, null, storeLabel, closeLabel, closeDescription, onConfirm, onDismiss, onClose, composer, 0, 0, 252);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1991370143);
            // The tablet notice is a single OK dialog wired to SplashCallback 5 and SplashAction
            // 5.
            if ((Boolean) activity.tabletNotSupported.getValue()) {
                String title = StringLookup.get(R.string.attenzione, composer);
                String message = StringLookup.get(R.string.msg_app_tablet, composer);
                String okLabel = StringLookup.get(R.string.ok, composer);
                String closeDescription = StringLookup.get(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(1991377680);
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new SplashCallback(activity, 5);
                    composerImpl.updateRememberedValue(remembered);
                }
                Lambda1 onConfirm = (Lambda1) remembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991392912);
                boolean closeChanged = composerImpl.changedInstance(activity);
                Object closeRemembered = composerImpl.rememberedValue();
                if (closeChanged || closeRemembered == empty) {
                    closeRemembered = new SplashAction(activity, 5);
                    composerImpl.updateRememberedValue(closeRemembered);
                }
                Lambda0 onClose = (Lambda0) closeRemembered;
                composerImpl.end(false);
                ComposeHelpers.alertDialog(title, message, false, null, okLabel, null, closeDescription, onConfirm, null, onClose, composer, 0, 0, 4860);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1991415297);
            // The no-connection notice is a single OK dialog wired to SplashCallback 6 and
            // SplashAction 6.
            if ((Boolean) activity.noConnection.getValue()) {
                String title = StringLookup.get(R.string.attenzione, composer);
                String message = StringLookup.get(R.string.msg_connessione_assente, composer);
                String okLabel = StringLookup.get(R.string.ok, composer);
                String closeDescription = StringLookup.get(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(1991423263);
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new SplashCallback(activity, 6);
                    composerImpl.updateRememberedValue(remembered);
                }
                Lambda1 onConfirm = (Lambda1) remembered;
                composerImpl.end(false);
                composerImpl.startReplaceGroup(1991428735);
                boolean closeChanged = composerImpl.changedInstance(activity);
                Object closeRemembered = composerImpl.rememberedValue();
                if (closeChanged || closeRemembered == empty) {
                    closeRemembered = new SplashAction(activity, 6);
                    composerImpl.updateRememberedValue(closeRemembered);
                }
                Lambda0 onClose = (Lambda0) closeRemembered;
                composerImpl.end(false);
                ComposeHelpers.alertDialog(title, message, false, null, okLabel, null, closeDescription, onConfirm, null, onClose, composer, 0, 0, 4860);
            }
            composerImpl.end(false);
            // Opens a second box, nested in the first, with centre alignment. It reuses the outer
            // box's factory and setters and takes the fillMaxSize value as its modifier.
            LayoutPolicy centerPolicy = BoxPolicies.boxMeasurePolicy(UiConstants.ALIGN_CENTER, false);
            int innerKeyHash = composerImpl.compoundKeyHash;
            LocalMap innerLocalMap = composerImpl.currentLocalMap();
            UiModifier innerMaterialized = ComposeRuntime.materializeModifier(composer, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(centerPolicy, composer, setMeasurePolicy);
            NodeUpdater.set(innerLocalMap, composer, setLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
                ComposeNodeHelpers.applyKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
            }
            NodeUpdater.set(innerMaterialized, composer, setModifier);
            // The logo's modifier is built from a layout helper with 250 on the empty modifier,
            // and the clickable modifier below is then added to it.
            UiModifier logoModifier = androidx.compose.foundation.layout.c.m(emptyModifier, 250);
            composerImpl.startReplaceGroup(-2039925372);
            Object sourceRemembered = composerImpl.rememberedValue();
            // The interaction source is taken from the slot when one is stored, and created from
            // the composer otherwise.
            InteractionState interactionSource = (InteractionState) (sourceRemembered == empty ? InteractionSources.create(composerImpl) : sourceRemembered);
            Object indicationRemembered = ComposerHelpers.nextRemembered(composerImpl, false, -2039922497);
            if (indicationRemembered == empty) {
                indicationRemembered = new EmptyAction(3);
                composerImpl.updateRememberedValue(indicationRemembered);
            }
            Lambda0 indication = (Lambda0) indicationRemembered;
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-2039919640);
            // The click handler is keyed on both the activity and the extra Context, so a change
            // to either rebuilds it. The | operator evaluates both changedInstance calls, and the
            // && in the other branches is not used here.
            boolean clickChanged = composerImpl.changedInstance(activity) | composerImpl.changedInstance((Context) extra);
            Object clickRemembered = composerImpl.rememberedValue();
            if (clickChanged || clickRemembered == empty) {
                clickRemembered = new EmptyAction(3);
                composerImpl.updateRememberedValue(clickRemembered);
            }
            Lambda0 onLogoClick = (Lambda0) clickRemembered;
            composerImpl.end(false);
            // Combines the size modifier with the interaction source, the indication and the click
            // handler; 188 is the mask for this call's omitted arguments.
            UiModifier clickableLogo = androidx.compose.foundation.a.f(logoModifier, interactionSource, indication, onLogoClick, 188);
            Images.image(Painters.painterResource(R.drawable.inps_logo_rgb, composer, 6), null, clickableLogo, null, null, 0.0F, null, composer, 48, 120);
            // The first end(true) closes the inner logo box and the second closes the outer box,
            // in the reverse of the order they were opened.
            composerImpl.end(true);
            composerImpl.end(true);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Dispatches on caseId. Every path returns Unit, including the early returns taken when a
     * branch skips.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        EmptySentinel empty = ComposerCompanion.EMPTY;
        // Stays true for the whole call and serves only as the true result of the preference check
        // in case 8.
        boolean present = true;
        Object extra = this.extra;
        UnitResult unit = UnitResult.INSTANCE;
        Object owner = this.owner;
        switch (this.caseId) {
            case 0:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    // Case 0, the PIN-choosing screen. owner is a ChoosePinFragment and extra is
                    // an ObservableState holding a Boolean.
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    LocalKey localContext = AndroidCompositionLocals_androidKt.b;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // The Context comes from a composition local and seeds the factory that builds
                    // the view model.
                    Context context = (Context) composerImpl.consume(localContext);
                    ContextLambda factory = new ContextLambda(context, 0);
                    // The view-model lookup sits in its own replaceable group. It throws
                    // IllegalStateException when no store owner is in scope, so this screen must
                    // be hosted where one is provided.
                    composerImpl.startReplaceableGroup(1729797275);
                    StoreOwner storeOwner = LocalStoreOwner.current(composerImpl);
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // When the store owner supplies default creation extras they are used;
                    // otherwise the empty extras singleton is passed.
                    ExtrasHolder extras = storeOwner instanceof DefaultFactoryProvider ? ((DefaultFactoryProvider) storeOwner).getDefaultExtras() : EmptyExtras.INSTANCE;
                    // Creates or retrieves a PinViewModel for the store owner. The factory built
                    // from the Context is used when a new one is needed.
                    BaseViewModel created = ComposeHelpers.createViewModel(ReflectionFactoryHolder.FACTORY.kotlinClass(PinViewModel.class), storeOwner, null, factory, extras, composerImpl);
                    composerImpl.end(false);
                    PinViewModel viewModel = (PinViewModel) created;
                    // Turns the view model's uiState flow into observable state. Every value read
                    // below goes through getValue, so the branch draws again on each new emission.
                    ObservableState uiState = FlowStates.collectAsState(viewModel.uiState, composerImpl);
                    composerImpl.startReplaceGroup(-1239375837);
                    // Exactly five focus handles are created the first time the slot is empty, and
                    // after that the same list instance is reused.
                    Object requestersRemembered = composerImpl.rememberedValue();
                    if (requestersRemembered == empty) {
                        ArrayList requesters = new ArrayList<>(5);
                        requestersRemembered = requesters;
                        for (int i = 0; i < 5; i++) {
                            requesters.add(new FocusHandle());
                        }
                        composerImpl.updateRememberedValue(requestersRemembered);
                    }
                    List focusRequesters = (List) requestersRemembered;
                    composerImpl.end(false);
                    FocusController focusManager = (FocusController) composerImpl.consume(UiLocals.FOCUS_MANAGER);
                    KeyboardController keyboard = (KeyboardController) composerImpl.consume(UiLocals.KEYBOARD_CONTROLLER);
                    composerImpl.startReplaceGroup(-1239364515);
                    // The start-up effect is rebuilt when the focus list or the view-model
                    // instance changes.
                    boolean initChanged = composerImpl.changedInstance(focusRequesters) | composerImpl.changedInstance(viewModel);
                    Object initRemembered = composerImpl.rememberedValue();
                    if (initChanged || initRemembered == empty) {
                        initRemembered = new ChoosePinInitEffect(focusRequesters, viewModel, null);
                        composerImpl.updateRememberedValue(initRemembered);
                    }
                    Lambda2 initEffect = (Lambda2) initRemembered;
                    composerImpl.end(false);
                    // Keyed on the constant Unit, so this effect's key never changes across
                    // recompositions of this call site.
                    ComposeRuntime.launchedEffect(unit, composerImpl, initEffect);
                    Integer pinLength = ((PinUiState) uiState.getValue()).pinLength;
                    ObservableState flagState = (ObservableState) extra;
                    Boolean value = (Boolean) flagState.getValue();
                    // Unboxing forces the flag to be non-null: a null value throws
                    // NullPointerException here, before any effect is keyed on it.
                    value.booleanValue();
                    composerImpl.startReplaceGroup(-1239350123);
                    // The length effect captures the flag state, the UI state and the focus list.
                    // It is rebuilt when the UI state or the focus list reports a change.
                    boolean lengthChanged = composerImpl.changed(uiState) | composerImpl.changedInstance(focusRequesters);
                    Object lengthRemembered = composerImpl.rememberedValue();
                    if (lengthChanged || lengthRemembered == empty) {
                        lengthRemembered = new ChoosePinLengthEffect(flagState, uiState, focusRequesters, null);
                        composerImpl.updateRememberedValue(lengthRemembered);
                    }
                    Lambda2 lengthEffect = (Lambda2) lengthRemembered;
                    composerImpl.end(false);
                    // Relaunched when either the PIN length or the flag value changes. For
                    // example, toggling the flag from false to true with an unchanged length still
                    // restarts the effect.
                    ComposeRuntime.launchedEffectWithKeys(pinLength, value, lengthEffect, composerImpl);
                    List pinDigits = ((PinUiState) uiState.getValue()).pinDigits;
                    composerImpl.startReplaceGroup(-1239330549);
                    // The focus effect depends on four inputs: the UI state, the focus list, the
                    // focus manager and the keyboard controller. A change to any of them rebuilds
                    // the effect.
                    boolean focusChanged = composerImpl.changed(uiState) | composerImpl.changedInstance(focusRequesters) | composerImpl.changedInstance(focusManager) | composerImpl.changed(keyboard);
                    Object focusRemembered = composerImpl.rememberedValue();
                    if (focusChanged || focusRemembered == empty) {
                        focusRemembered = new ChoosePinFocusEffect(focusRequesters, focusManager, keyboard, uiState, null);
                        composerImpl.updateRememberedValue(focusRemembered);
                    }
                    Lambda2 focusEffect = (Lambda2) focusRemembered;
                    composerImpl.end(false);
                    // Keyed on the current digit list and the keyboard controller, so a new digit
                    // list restarts the effect.
                    ComposeRuntime.launchedEffectWithKeys(pinDigits, keyboard, focusEffect, composerImpl);
                    Boolean showConfirmButton = ((PinUiState) uiState.getValue()).showConfirmButton;
                    composerImpl.startReplaceGroup(-1239314926);
                    boolean stateChanged = composerImpl.changed(uiState);
                    ChoosePinFragment fragment = (ChoosePinFragment) owner;
                    // The confirm effect is rebuilt when the UI state or the fragment instance
                    // changes, and relaunched when the showConfirmButton value changes, including
                    // a change to or from null.
                    boolean confirmChanged = stateChanged | composerImpl.changedInstance(fragment);
                    Object confirmRemembered = composerImpl.rememberedValue();
                    if (confirmChanged || confirmRemembered == empty) {
                        confirmRemembered = new ChoosePinConfirmEffect(fragment, uiState, null);
                        composerImpl.updateRememberedValue(confirmRemembered);
                    }
                    Lambda2 confirmEffect = (Lambda2) confirmRemembered;
                    composerImpl.end(false);
                    ComposeRuntime.launchedEffect(showConfirmButton, composerImpl, confirmEffect);
                    // Draws the scaffold with a top bar bound to the fragment and a content
                    // lambda. The content receives the Context, the fragment, the UI state, the
                    // five focus handles and the view model, each wrapped with a fixed key so the
                    // lambda object is kept.
                    ScreenScaffold.render(null, ComposableLambdas.remember(437008569, new ChoosePinTopBarLambda(fragment, 0), composerImpl), null, null, null, 0, 0L, 0L, null,
                            ComposableLambdas.remember(1611360964, new ChoosePinContentLambda(context, (ChoosePinFragment) owner, uiState, focusRequesters, viewModel, 0), composerImpl), composerImpl,
                            805306416, 509);
                    return unit;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 1, a booking summary column with padding 16. owner is a
                    // ConfermaPrenotSlotState and extra is a Context used for the formatted branch
                    // label.
                    UiModifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F), 16);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, UiConstants.ALIGN_START, composer, 0);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalMap localMap = composerImpl.currentLocalMap();
                    UiModifier materialized = ComposeRuntime.materializeModifier(composer, modifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(columnPolicy, composer, UiNodeSetters.SET_MEASURE_POLICY);
                    NodeUpdater.set(localMap, composer, UiNodeSetters.SET_LOCAL_MAP);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeNodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(materialized, composer, UiNodeSetters.SET_MODIFIER);
                    // Labels use the theme's label style and values the body style. The same
                    // pairing repeats for the branch, counter, tax code, date and time rows.
                    Texts.text(StringLookup.get(R.string.InfoSportelliSede_sede_sintesi_sportelli_sede, composer), null, 0L, null, null, 0, 0,
                            ThemeTypography.current(composer).label, composer, 0, 126);
                    ConfermaPrenotSlotState state = (ConfermaPrenotSlotState) owner;
                    SportelloSedeVO sportelloScelto = state.getSportelloScelto();
                    String idPuntoInps;
                    // A missing chosen counter counts the same as an empty id and leads to the
                    // plain-name path.
                    if (sportelloScelto != null) {
                        idPuntoInps = sportelloScelto.getIdPuntoInps();
                    } else {
                        idPuntoInps = null;
                    }
                    String string;
                    // A non-empty point id formats the office name into the point-label string.
                    // For example, id "X1" with name "Roma" gives that label filled with "Roma",
                    // while a null or empty id shows just "Roma". A null name becomes the orEmpty
                    // fallback in both paths.
                    if (idPuntoInps != null && idPuntoInps.length() != 0) {
                        SportelloSedeVO sportelloScelto1 = state.getSportelloScelto();
                        Object[] formatArgs = {CoreHelpers.orEmpty(null, sportelloScelto1 != null ? sportelloScelto1.getNomeSede() : null)};
                        string = ((Context) extra).getString(R.string.infosportellisede_punto_inps_label, formatArgs);
                    } else {
                        SportelloSedeVO sportelloScelto1 = state.getSportelloScelto();
                        string = CoreHelpers.orEmpty(null, sportelloScelto1 != null ? sportelloScelto1.getNomeSede() : null);
                    }
                    // Guards against a null result before the text is drawn, throwing
                    // NullPointerException if either path produced null.
                    Intrinsics.checkNotNull(string);
                    Texts.text(string, null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    Texts.text(StringLookup.get(R.string.InfoSportelliSede_sportello_sintesi_sportelli_sede, composer), null, 0L, null, null,
                            0, 0, ThemeTypography.current(composer).label, composer, 0, 126);
                    SportelloSedeVO sportelloScelto1 = state.getSportelloScelto();
                    // The counter name comes from the chosen counter; with no counter chosen,
                    // orEmpty supplies the fallback.
                    Texts.text(CoreHelpers.orEmpty(null, sportelloScelto1 != null ? sportelloScelto1.getDenominazione() : null), null, 0L,
                            null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    Texts.text(StringLookup.get(R.string.InfoSportelliSede_codice_fiscale_sintesi_sportelli_sede, composer), null, 0L, null,
                            null, 0, 0, ThemeTypography.current(composer).label, composer, 0, 126);
                    Texts.text(CoreHelpers.orEmpty(null, state.getCodiceFiscale()), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    Texts.text(StringLookup.get(R.string.InfoSportelliSede_data_prenotazione_sintesi_sportelli_sede, composer), null, 0L,
                            null, null, 0, 0, ThemeTypography.current(composer).label, composer, 0, 126);
                    Texts.text(CoreHelpers.orEmpty(null, state.getDataSelezionata()), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    Texts.text(StringLookup.get(R.string.InfoSportelliSede_orario_prenotazione_sintesi_sportelli_sede, composer), null, 0L,
                            null, null, 0, 0, ThemeTypography.current(composer).label, composer, 0, 126);
                    // The time row reads getOra from the chosen slot, and a null slot or null hour
                    // both fall back through orEmpty.
                    OrarioSlotVO orario = state.getOrario();
                    Texts.text(CoreHelpers.orEmpty(null, orario != null ? orario.getOra() : null), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body,
                            composer, 0, 126);
                    composerImpl.end(true);
                    return unit;
                }
            case 2:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 2, an attachments card. owner is a DettaglioComunicazioneEntrataState
                    // and extra is the ObservableState handed to the header's toggle.
                    UiModifier fullWidth = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
                    float spacing = 4;
                    // The card uses spacing 4 both as padding and as the column's gap, with a
                    // background, a rounded shape of radius 0 and the default decoration.
                    UiModifier cardModifier = UiHelpers.withDecoration(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.k(fullWidth, spacing), ColorValue.BACKGROUND,
                            CornerShapes.rounded(0)), UiHelpers.defaultDecoration(composer));
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), UiConstants.ALIGN_START, composer, 6);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalMap localMap = composerImpl.currentLocalMap();
                    UiModifier materialized = ComposeRuntime.materializeModifier(composer, cardModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy);
                    NodeSetter setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
                    NodeUpdater.set(localMap, composer, setLocalMap);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeNodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                    NodeUpdater.set(materialized, composer, setModifier);
                    // The header row puts a weighted title first so it takes the remaining width,
                    // with the toggle button after it.
                    UiModifier headerModifier = androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F);
                    HorizontalArrangement start = Arrangements.START;
                    VerticalAlignment top = UiConstants.ALIGN_TOP;
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(start, top, composer, 0);
                    int rowKeyHash = composerImpl.compoundKeyHash;
                    LocalMap rowLocalMap = composerImpl.currentLocalMap();
                    UiModifier rowMaterialized = ComposeRuntime.materializeModifier(composer, headerModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(rowPolicy, composer, setMeasurePolicy);
                    NodeUpdater.set(rowLocalMap, composer, setLocalMap);
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                        ComposeNodeHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(rowMaterialized, composer, setModifier);
                    RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
                    UiModifier titleModifier = rowScope.weight(emptyModifier, 1.0F);
                    MaterialTexts.text(StringLookup.get(R.string.webcrm_allegati, composer), titleModifier, 0L, 0L, FontWeights.TITLE_WEIGHT, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 196608, 0, 131036);
                    composerImpl.startReplaceGroup(-1809773144);
                    // Remembered with no key check, so the toggle keeps the state object from the
                    // first composition even if extra later refers to a different one.
                    Object toggleRemembered = composerImpl.rememberedValue();
                    if (toggleRemembered == empty) {
                        toggleRemembered = new StateToggleLambda((ObservableState) extra, 6);
                        composerImpl.updateRememberedValue(toggleRemembered);
                    }
                    Lambda0 onToggle = (Lambda0) toggleRemembered;
                    composerImpl.end(false);
                    // The button draws WebCrmSingletons.ICON_CONTENT and calls the remembered
                    // toggle. The end(true) after it closes the header row.
                    ComposeWidgets.iconButton(onToggle, null, false, null, WebCrmSingletons.ICON_CONTENT, composer, 196614, 30);
                    composerImpl.end(true);
                    DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta = ((DettaglioComunicazioneEntrataState) owner)
                            .getDettaglioRichiesta();
                    ListaAllegatiComunicazioneEntrata listaAllegati;
                    List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRisposta;
                    // Walks request, then attachment list, then reply list. A null at any step
                    // leaves the list null, and the loop below then draws no rows.
                    if (dettaglioRichiesta != null && (listaAllegati = dettaglioRichiesta.getListaAllegati()) != null) {
                        listaAllegatiRisposta = listaAllegati.getListaAllegatiRisposta();
                    } else {
                        listaAllegatiRisposta = null;
                    }
                    composerImpl.startReplaceGroup(-222856544);
                    // Each attachment becomes its own row node with an icon in the primary colour
                    // and its file name in 14 sp. A null file name falls back through orEmpty. An
                    // empty list draws no rows but still opens and closes the group.
                    if (listaAllegatiRisposta != null) {
                        for (AllegatoRichiestaComunicazioneEntrata allegato : listaAllegatiRisposta) {
                            RowMeasurePolicy itemPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(8), top, composer, 6);
                            int itemKeyHash = composerImpl.compoundKeyHash;
                            LocalMap itemLocalMap = composerImpl.currentLocalMap();
                            UiModifier itemMaterialized = ComposeRuntime.materializeModifier(composer, emptyModifier);
                            UiNode.COMPANION.getClass();
                            NodeFactory itemFactory = UiNodeSetters.CONSTRUCTOR;
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(itemFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            NodeUpdater.set(itemPolicy, composer, UiNodeSetters.SET_MEASURE_POLICY);
                            NodeUpdater.set(itemLocalMap, composer, UiNodeSetters.SET_LOCAL_MAP);
                            NodeSetter itemSetKeyHash = UiNodeSetters.SET_KEY_HASH;
                            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), itemKeyHash)) {
                                ComposeNodeHelpers.applyKeyHash(itemKeyHash, composerImpl, itemKeyHash, itemSetKeyHash);
                            }
                            NodeUpdater.set(itemMaterialized, composer, UiNodeSetters.SET_MODIFIER);
                            IconViews.icon(AppHelpers.attachmentIcon(), null, null, ColorLookup.color(R.color.colorPrimary, composer), composer, 48, 4);
                            UiModifier nameModifier = rowScope.weight(emptyModifier, 1.0F);
                            MaterialTexts.text(CoreHelpers.orEmpty(null, allegato.getFileName()), nameModifier, 0L, TextUnits.sp(14), FontWeights.BODY_WEIGHT, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, composer, 199680, 0, 131028);
                            composerImpl.end(true);
                        }
                    }
                    composerImpl.end(false);
                    // Adds a spacer after the rows, sized from the same spacing of 4, before
                    // closing the card column.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.g(emptyModifier, spacing));
                    composerImpl.end(true);
                    return unit;
                }
            case 3:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 3, a navigation bar with two items. owner is a
                    // DettaglioNotificaFragment and extra is a ModalState.
                    IconData navigationIcon = IconCatalog.navigationIcon;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1221999001);
                    DettaglioNotificaFragment fragment = (DettaglioNotificaFragment) owner;
                    boolean changed = composerImpl.changedInstance(fragment);
                    Object remembered = composerImpl.rememberedValue();
                    // The navigation callback is rebuilt when the fragment instance changes.
                    // Argument 12 selects which fragment action it runs.
                    if (changed || remembered == empty) {
                        remembered = new FragmentActionLambda(12, fragment);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Lambda0 onNavigation = (Lambda0) remembered;
                    composerImpl.end(false);
                    SirioAppNavigationItemData data = new SirioAppNavigationItemData(navigationIcon, onNavigation, null, null, false, 28, null);
                    IconData actionIcon = IconCatalog.actionIcon;
                    composerImpl.startReplaceGroup(-1221990759);
                    ModalState modalState = (ModalState) extra;
                    // The action toggle is keyed on the modal state, so a changed ModalState
                    // produces a new toggle bound to it.
                    boolean modalChanged = composerImpl.changed(modalState);
                    Object modalRemembered = composerImpl.rememberedValue();
                    if (modalChanged || modalRemembered == empty) {
                        modalRemembered = new ModalToggleLambda(modalState, 1);
                        composerImpl.updateRememberedValue(modalRemembered);
                    }
                    Lambda0 onAction = (Lambda0) modalRemembered;
                    composerImpl.end(false);
                    SirioAppNavigationItemData data1 = new SirioAppNavigationItemData(actionIcon, onAction, null, null, false, 28,
                            null);
                    int stable = SirioAppNavigationItemData.$stable;
                    // Both items are passed with their stability flags: the plain value for the
                    // first and the value shifted by 3 for the second. The final 4 is the mask for
                    // the omitted third argument.
                    AppNavigationBar.render(data, data1, null, composerImpl, stable | stable << 3, 4);
                    return unit;
                }
            case 4:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 4, a column for an active office. owner is a DettaglioSedeAttivaState
                    // and extra is a Context. It shows the name, address, phone label and number,
                    // an optional patron-saint line and a source note.
                    UiModifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(emptyModifier, 1.0F), 16);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, UiConstants.ALIGN_START, composer, 0);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalMap localMap = composerImpl.currentLocalMap();
                    UiModifier materialized = ComposeRuntime.materializeModifier(composer, modifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(columnPolicy, composer, UiNodeSetters.SET_MEASURE_POLICY);
                    NodeUpdater.set(localMap, composer, UiNodeSetters.SET_LOCAL_MAP);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeNodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(materialized, composer, UiNodeSetters.SET_MODIFIER);
                    DettaglioSedeAttivaState state = (DettaglioSedeAttivaState) owner;
                    Texts.text(CoreHelpers.orEmpty(null, state.getDenominazione()), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    Texts.text(CoreHelpers.orEmpty(null, state.getContattiIndirizzo()), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0,
                            126);
                    Texts.text(StringLookup.get(R.string.InfoSportelliSede_tel, composer), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).label, composer, 0,
                            126);
                    Texts.text(CoreHelpers.orEmpty(null, state.getContattiTelefono()), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    composerImpl.startReplaceGroup(396470079);
                    // The patron-saint line appears only for a non-empty value. A null or empty
                    // value skips it, but its replace group is still opened and closed.
                    String santoPatrono = state.getSantoPatrono();
                    if (santoPatrono != null && santoPatrono.length() != 0) {
                        Context context = (Context) extra;
                        String string = context.getString(R.string.InfoSportelliSede_santopatrono);
                        Intrinsics.checkNotNullValue(string, "getString(...)");
                        String santoPatrono1 = state.getSantoPatrono();
                        // Fills the format string's one placeholder with the saint text after
                        // LocalizedText.format has processed it. If the second read returned null,
                        // the argument passed is null.
                        Texts.text(String.format(string,
                                Arrays.copyOf(new Object[]{santoPatrono1 != null ? LocalizedText.format(context, santoPatrono1) : null},
                                1)), null, 0L, null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    }
                    composerImpl.end(false);
                    Texts.text(StringLookup.get(R.string.InfoSportelliSede_posizione_fornita_da_google_sede_sportelli, composer), null, 0L,
                            null, null, 0, 0, ThemeTypography.current(composer).body, composer, 0, 126);
                    composerImpl.end(true);
                    return unit;
                }
            case 5:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Activity activity;
                    // Case 5, a scaffold whose modifier is insetsPadding followed by the
                    // fillMaxSize layout value. The Activity in owner goes to both the top bar and
                    // the body, and the Context in extra goes to the body.
                    ScreenScaffold.render(WindowModifiers.insetsPadding(emptyModifier).then(androidx.compose.foundation.layout.c.c),
                            ComposableLambdas.remember(2077446493, new ActivityTopBarLambda(activity = (Activity) owner, 3), composer), null, null, null, 0, 0L, 0L,
                            null, ComposableLambdas.remember(407894706, new ScreenBodyLambda(5, (Context) extra, activity), composer), composer, 805306416, 508);
                    return unit;
                }
            case 6:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 6 provides the ParametriInfo in owner through
                    // NavigationLocals.INFO_PARAMS and draws a titled content lambda with the
                    // String in extra.
                    ComposeWidgets.provide(NavigationLocals.INFO_PARAMS.provides((ParametriInfo) owner), ComposableLambdas.remember(-1557596946, new TitledContentLambda((String) extra, 2), composer), composer, 56);
                    return unit;
                }
            case 7:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Lambda0 onBack;
                    // Case 7. The Lambda0 in owner serves both as the top-bar action and as an
                    // input to the body, which also receives the NewsSedeState in extra.
                    ScreenScaffold.render(null, ComposableLambdas.remember(1361458255, new TopBarActionLambda(onBack = (Lambda0) owner, 15), composer), null, null, null, 0, 0L, 0L, null,
                            ComposableLambdas.remember(791946404, new ScreenBodyLambda(8, (NewsSedeState) extra, onBack), composer), composer, 805306416, 509);
                    return unit;
                }
            case 8:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 8 sets up the notification settings. owner is the ComposeView whose
                    // Context reads preferences, and extra is the NotificheSettingsActivity.
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(574642266);
                    Object remembered = composerImpl.rememberedValue();
                    View view = (ComposeView) owner;
                    UiConstants policy = UiConstants.STRUCTURAL_POLICY;
                    if (remembered == empty) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullValue(context, "getContext(...)");
                        // The first composition reads the notificheCF key from the Impostazioni
                        // preferences. The state starts true when a value is stored and false when
                        // the key is absent. Later preference edits do not reach this remembered
                        // state.
                        remembered = CoreHelpers.mutableStateOf(AppHelpers.preferences(context, "Impostazioni").getString("notficheCF", null) == null ? false : present, policy);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ObservableState notificationsState = (ObservableState) remembered;
                    Object codeRemembered = ComposerHelpers.nextRemembered(composerImpl, false, 574645778);
                    if (codeRemembered == empty) {
                        Context context = view.getContext();
                        Intrinsics.checkNotNullValue(context, "getContext(...)");
                        // The fiscal-code state is seeded once from textCFperservizi, and "" is
                        // used when that key is absent.
                        codeRemembered = CoreHelpers.mutableStateOf(AppHelpers.preferences(context, "Impostazioni").getString("textCFperservizi", ""), policy);
                        composerImpl.updateRememberedValue(codeRemembered);
                    }
                    ObservableState fiscalCodeState = (ObservableState) codeRemembered;
                    composerImpl.end(false);
                    // The theme wraps the settings content, which receives the activity and both
                    // remembered states.
                    AppTheme.render(false, ComposableLambdas.remember(-1031978399, new SettingsContentLambda((NotificheSettingsActivity) extra, fiscalCodeState, notificationsState, 9), composerImpl), composerImpl, 54, 0);
                    return unit;
                }
            case 9:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 9 matches case 6 but provides the ParametriPrenotazione through
                    // NavigationLocals.BOOKING_PARAMS.
                    ComposeWidgets.provide(NavigationLocals.BOOKING_PARAMS.provides((ParametriPrenotazione) owner), ComposableLambdas.remember(1662264814, new TitledContentLambda((String) extra, 6), composer), composer, 56);
                    return unit;
                }
            case 10:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 10 uses the fixed ProtocolSingletons.TOP_BAR and a body built from the
                    // RicevuteDiProtocolloState and callback. The body's first argument, 11,
                    // matches the case number.
                    ScreenScaffold.render(null, ProtocolSingletons.TOP_BAR, null, null, null, 0, 0L, 0L, null,
                            ComposableLambdas.remember(-1431931996, new ScreenBodyLambda(11, (RicevuteDiProtocolloState) owner, (Lambda1) extra), composer), composer, 805306416,
                            509);
                    return unit;
                }
            case 11:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 11 draws the protocol header from the String in owner and the callback
                    // in extra.
                    ProtocolViews.header((String) owner, (Lambda1) extra, composer, 0);
                    return unit;
                }
            case 12:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Case 12, a vertically centred row with padding 16 from a layout helper. It
                    // holds one caption line showing the String in owner.
                    UiModifier modifier = androidx.compose.foundation.layout.a.m(emptyModifier, 16, 0.0F, 2);
                    VerticalAlignment centerVertically = UiConstants.ALIGN_CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48);
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    LocalMap localMap = composerImpl.currentLocalMap();
                    UiModifier materialized = ComposeRuntime.materializeModifier(composer, modifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(rowPolicy, composer, UiNodeSetters.SET_MEASURE_POLICY);
                    NodeUpdater.set(localMap, composer, UiNodeSetters.SET_LOCAL_MAP);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        ComposeNodeHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    NodeUpdater.set(materialized, composer, UiNodeSetters.SET_MODIFIER);
                    // The text colour is the content colour from the SirioBaseColors in extra.
                    long contentColor = ((SirioBaseColors) extra).getContent_0d7_KjU();
                    UiComposerImpl typographyComposer = (UiComposerImpl) composer;
                    // The typography lookup sits in its own replace group and is closed right
                    // away, before the caption style is used.
                    typographyComposer.startReplaceGroup(-471323331);
                    TypographyTokens typography = (TypographyTokens) typographyComposer.consume(TypographyLocals.LOCAL);
                    typographyComposer.end(false);
                    TextStyleSpec captionStyle = typography.caption;
                    UiHelpers.textLine((String) owner, null, contentColor, null, null, 2, 1, captionStyle, composer, 1769472, 26);
                    composerImpl.end(true);
                    return unit;
                }
            // Cases 13 to 16 move to the private helpers, each of which repeats the skip check
            // itself.
            case 13:
                return renderIcon(composerArg, changedArg);
            case 14:
                return renderSmartTvTopBar(composerArg, changedArg);
            case 15:
                return renderSmartTvScreen(composerArg, changedArg);
            case 16:
                return renderSplashScreen(composerArg, changedArg);
            // Any other caseId draws the PIN verification screen. owner is a VerifyPinFragment and
            // extra is an ObservableState holding a Boolean. It mirrors case 0 and adds one
            // saveable state.
            default:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        UiComposerImpl skipComposer = (UiComposerImpl) composer;
                        if (skipComposer.isSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // An empty input array keeps the saved state without any key, so it is reset
                    // only by the saving mechanism's own rules.
                    Object[] saveableInputs = new Object[0];
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(-857265275);
                    Object initRemembered = composerImpl.rememberedValue();
                    if (initRemembered == empty) {
                        initRemembered = new InitialStateLambda(20);
                        composerImpl.updateRememberedValue(initRemembered);
                    }
                    Lambda0 initialState = (Lambda0) initRemembered;
                    composerImpl.end(false);
                    // The saveable state starts from the value InitialStateLambda(20) produces.
                    // That lambda is remembered once, and the state is passed to both the confirm
                    // effect and the content.
                    ObservableState savedState = (ObservableState) ComposeFunctions.rememberSaveable(saveableInputs, null, initialState, composerImpl, 3072, 6);
                    Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
                    ContextLambda factory = new ContextLambda(context, 3);
                    composerImpl.startReplaceableGroup(1729797275);
                    // As in case 0, the lookup throws IllegalStateException when no store owner is
                    // in scope.
                    StoreOwner storeOwner = LocalStoreOwner.current(composerImpl);
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    ExtrasHolder extras = storeOwner instanceof DefaultFactoryProvider ? ((DefaultFactoryProvider) storeOwner).getDefaultExtras() : EmptyExtras.INSTANCE;
                    BaseViewModel created = ComposeHelpers.createViewModel(ReflectionFactoryHolder.FACTORY.kotlinClass(PinViewModel.class), storeOwner, null, factory, extras, composerImpl);
                    composerImpl.end(false);
                    PinViewModel viewModel = (PinViewModel) created;
                    ObservableState uiState = FlowStates.collectAsState(viewModel.uiState, composerImpl);
                    composerImpl.startReplaceGroup(-857242719);
                    Object requestersRemembered = composerImpl.rememberedValue();
                    if (requestersRemembered == empty) {
                        ArrayList requesters = new ArrayList<>(5);
                        requestersRemembered = requesters;
                        for (int i = 0; i < 5; i++) {
                            requesters.add(new FocusHandle());
                        }
                        composerImpl.updateRememberedValue(requestersRemembered);
                    }
                    List focusRequesters = (List) requestersRemembered;
                    composerImpl.end(false);
                    FocusController focusManager = (FocusController) composerImpl.consume(UiLocals.FOCUS_MANAGER);
                    KeyboardController keyboard = (KeyboardController) composerImpl.consume(UiLocals.KEYBOARD_CONTROLLER);
                    composerImpl.startReplaceGroup(-857231397);
                    boolean initChanged = composerImpl.changedInstance(focusRequesters) | composerImpl.changedInstance(viewModel);
                    Object initEffectRemembered = composerImpl.rememberedValue();
                    if (initChanged || initEffectRemembered == empty) {
                        initEffectRemembered = new VerifyPinInitEffect(focusRequesters, viewModel, null);
                        composerImpl.updateRememberedValue(initEffectRemembered);
                    }
                    Lambda2 initEffect = (Lambda2) initEffectRemembered;
                    composerImpl.end(false);
                    ComposeRuntime.launchedEffect(unit, composerImpl, initEffect);
                    Integer pinLength = ((PinUiState) uiState.getValue()).pinLength;
                    ObservableState flagState = (ObservableState) extra;
                    Boolean value = (Boolean) flagState.getValue();
                    // getClass on a null flag value throws NullPointerException, giving the same
                    // non-null requirement as case 0.
                    value.getClass();
                    composerImpl.startReplaceGroup(-857217005);
                    boolean lengthChanged = composerImpl.changed(uiState) | composerImpl.changedInstance(focusRequesters);
                    Object lengthRemembered = composerImpl.rememberedValue();
                    if (lengthChanged || lengthRemembered == empty) {
                        lengthRemembered = new VerifyPinLengthEffect(flagState, uiState, focusRequesters, null);
                        composerImpl.updateRememberedValue(lengthRemembered);
                    }
                    Lambda2 lengthEffect = (Lambda2) lengthRemembered;
                    composerImpl.end(false);
                    ComposeRuntime.launchedEffectWithKeys(pinLength, value, lengthEffect, composerImpl);
                    List pinDigits = ((PinUiState) uiState.getValue()).pinDigits;
                    composerImpl.startReplaceGroup(-857197431);
                    boolean focusChanged = composerImpl.changed(uiState) | composerImpl.changedInstance(focusRequesters) | composerImpl.changedInstance(focusManager) | composerImpl.changed(keyboard);
                    Object focusRemembered = composerImpl.rememberedValue();
                    if (focusChanged || focusRemembered == empty) {
                        focusRemembered = new VerifyPinFocusEffect(focusRequesters, focusManager, keyboard, uiState, null);
                        composerImpl.updateRememberedValue(focusRemembered);
                    }
                    Lambda2 focusEffect = (Lambda2) focusRemembered;
                    composerImpl.end(false);
                    ComposeRuntime.launchedEffectWithKeys(pinDigits, keyboard, focusEffect, composerImpl);
                    Boolean showConfirmButton = ((PinUiState) uiState.getValue()).showConfirmButton;
                    composerImpl.startReplaceGroup(-857179528);
                    boolean stateChanged = composerImpl.changed(uiState);
                    VerifyPinFragment fragment = (VerifyPinFragment) owner;
                    // Unlike case 0, this confirm effect is also rebuilt when the saveable state
                    // changes.
                    boolean confirmChanged = stateChanged | composerImpl.changedInstance(fragment) | composerImpl.changed(savedState);
                    Object confirmRemembered = composerImpl.rememberedValue();
                    if (confirmChanged || confirmRemembered == empty) {
                        confirmRemembered = new VerifyPinConfirmEffect(fragment, uiState, savedState, null);
                        composerImpl.updateRememberedValue(confirmRemembered);
                    }
                    Lambda2 confirmEffect = (Lambda2) confirmRemembered;
                    composerImpl.end(false);
                    ComposeRuntime.launchedEffect(showConfirmButton, composerImpl, confirmEffect);
                    // The content lambda gets the same inputs as case 0's plus the saveable state.
                    ScreenScaffold.render(null, ComposableLambdas.remember(1866434425, new VerifyPinTopBarLambda(fragment, 0), composerImpl), null, null, null, 0, 0L, 0L, null,
                            ComposableLambdas.remember(-1254180476, new VerifyPinContentLambda(context, (VerifyPinFragment) owner, uiState, focusRequesters, viewModel, savedState), composerImpl), composerImpl,
                            805306416, 509);
                    return unit;
                }
        }
    }

    /**
     * Convenience constructor for the splash screen. It fixes caseId at 16, so invoke always
     * routes to renderSplashScreen, and stores the activity as owner and the Context as extra.
     */
    public ScreenContentLambda5(SplashScreenActivity activity, Context context, StartupOptions options) {
        caseId = 16;
        this.owner = activity;
        this.extra = context;
    }
}

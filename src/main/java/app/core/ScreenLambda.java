/*
 * Implements one Function3 that draws one of four Compose screen bodies, chosen by caseIndex. Each
 * constructor fixes caseIndex and spreads its arguments over the same seven Object fields, so what
 * a field holds depends on the case. invoke casts the fields back for that case, which makes
 * constructor and branch a matched pair. Invoke is called with a receiver scope, the Composer and
 * the changed-flags Integer, and every branch returns Unit.INSTANCE. Every layout node is emitted
 * the same way: read the key hash and locals, start a reusable node, create or reuse it, set
 * policy, locals, key hash and modifier, then close it with endGroup(true).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.location.Address;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;

import it.inps.mobile.app.home.viewmodel.MappeState;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PrenotaSenzaAuthState;
import it.inps.mobile.app.servizi.webcrm.model.Motivazione;
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaMotivazioneState;
import it.inps.sirio.ui.stepprogressbar.SirioStepControlData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Composable content shared by several screens; {@code caseIndex} selects which body runs
 * and how the captured objects are interpreted.
 */
public final class ScreenLambda implements Function3 {
    /**
     * Chosen by the constructor: 0 for the DettaglioComunicazioneEntrataState body, 1 for
     * MappeState, 2 for NuovaRichiestaMotivazioneState and 3 for PrenotaSenzaAuthState. invoke has
     * no case 3, so any value other than 0, 1 or 2 runs the default branch.
     */
    public final int caseIndex;
    /**
     * Case 0 stores a Boolean MutableState here for the second animated block, case 1 the
     * MappeState, case 2 the NuovaRichiestaMotivazioneState, and case 3 a MutableState that is
     * handed to the box content lambdas.
     */
    public final Object state;
    /**
     * Case 0 stores the detail state, case 1 the coroutine scope, case 2 the back action for the
     * step bar, and case 3 the PrenotaSenzaAuthState that drives the loading overlay and the error
     * dialog.
     */
    public final Object viewState;
    public final Object handler;
    public final Object extra;
    /**
     * Case 3 reads this as the Function0 behind both buttons of the error dialog, and case 2
     * passes it to the step content.
     */
    public final Object action;
    public final Object onBack;
    /**
     * Case 0 reads a Boolean from it, case 3 reads a nullable SirioDialogModel, and cases 1 and 2
     * only pass it on to their click and content lambdas.
     */
    public final MutableState visibleState;

    /**
     * Builds the case 0 body. The parameter order differs from the field order: the last
     * MutableState goes into state and drives the second animated block.
     */
    public ScreenLambda(MutableState visibleState, DettaglioComunicazioneEntrataState viewState, ComposeCallback handler, Context extra, BooleanProvider action, Function1 onBack, MutableState state) {
        this.caseIndex = 0;
        this.visibleState = visibleState;
        this.viewState = viewState;
        this.handler = handler;
        this.extra = extra;
        this.action = action;
        this.onBack = onBack;
        this.state = state;
    }

    /**
     * Builds the case 2 step form. backAction is stored in viewState and extraHandler in extra,
     * and invoke reads them from those fields.
     */
    public ScreenLambda(NuovaRichiestaMotivazioneState nuovaRichiestaMotivazioneState, Function0 backAction, Function3 handler, Function3 extraHandler, Function1 onBack, Function0 action, MutableState visibleState) {
        this.caseIndex = 2;
        this.state = nuovaRichiestaMotivazioneState;
        this.viewState = backAction;
        this.handler = handler;
        this.extra = extraHandler;
        this.onBack = onBack;
        this.action = action;
        this.visibleState = visibleState;
    }

    /**
     * Builds the case 3 body that the default branch draws. The view state goes into viewState and
     * the Context goes into extra.
     */
    public ScreenLambda(PrenotaSenzaAuthState prenotaSenzaAuthState, MutableState visibleState, MutableState state, Function0 handler, Context context, Function1 onBack, Function0 action) {
        this.caseIndex = 3;
        this.viewState = prenotaSenzaAuthState;
        this.visibleState = visibleState;
        this.state = state;
        this.handler = handler;
        this.extra = context;
        this.onBack = onBack;
        this.action = action;
    }

    /**
     * Builds the case 1 bottom sheet. Every argument except mappeState and visibleState is only
     * used to build the click action for each address row.
     */
    public ScreenLambda(MappeState mappeState, CoroutineScope2 coroutineScope2, SheetHandler sheetHandler, ContextHandler contextHandler, RequestBuilder2 requestBuilder2, MappeViewModel mappeViewModel, MutableState visibleState) {
        this.caseIndex = 1;
        this.state = mappeState;
        this.viewState = coroutineScope2;
        this.handler = sheetHandler;
        this.extra = contextHandler;
        this.action = requestBuilder2;
        this.onBack = mappeViewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierCompanion modifierCompanion = ModifierCompanion.modifier;
        // A remembered slot that has never been written returns this object. Each remember step
        // below compares against it by identity and fills the slot on first composition.
        EmptyMarker sentinel = Sentinels.sentinel;
        switch (this.caseIndex) {
            case 0:
                AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Throws if the receiver is null, before anything is emitted.
                Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
                Modifier2 fillWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
                ColumnMeasurePolicy columnPolicy = BoxLayout.measure(Alignment.spacedBy(16), AlignmentCompanion.Center, composer, 6);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The key hash and the local map are read before startReusableNode, because they
                // belong to the composition position of the node about to be emitted.
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker localMap = composerImpl.currentLocalMap();
                Modifier2 materialized = CoroutineLauncher.materialize(composer, fillWidth);
                ComposeCompanion.Factory.getClass();
                ComposeApplier applier = ThemeTokens.applier;
                // On first composition of this position (inserting), a new node is created from
                // the applier factory. On recomposition the existing node is reused in place.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(applier);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.set(columnPolicy, composer, ThemeTokens.setMeasurePolicy);
                ViewFinder.set(localMap, composer, ThemeTokens.setLocalMap);
                ComposeSetter setIndex = ThemeTokens.setIndex;
                // The compound key hash is written only when the node is new or when the
                // remembered value differs, which avoids rewriting it on every pass.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.updateComposerNode(keyHash, composerImpl, keyHash, setIndex);
                }
                ViewFinder.set(materialized, composer, ThemeTokens.setModifier);
                // The first block is shown while visibleState holds true. Its content lambda
                // captures the detail state, callback, context, BooleanProvider, visibleState and
                // onBack.
                androidx.compose.animation.a.c(((Boolean) this.visibleState.getValue()).booleanValue(), null, null, null, null, ComposableLambdas.composableLambda(-167359201, new ComposeLambda((DettaglioComunicazioneEntrataState) this.viewState, (ComposeCallback) this.handler, (Context) this.extra, (BooleanProvider) this.action, this.visibleState, (Function1) this.onBack), composer), composer, 1572870, 30);
                // The second block follows the Boolean in state rather than visibleState, and its
                // content only receives visibleState. The two blocks toggle independently.
                androidx.compose.animation.a.c(((Boolean) ((MutableState) this.state).getValue()).booleanValue(), null, null, null, null, ComposableLambdas.composableLambda(744578326, new UnlistedLambda(this.visibleState, 1), composer), composer, 1572870, 30);
                // Closes the column node opened by startReusableNode. Every node start needs
                // exactly one endGroup(true).
                composerImpl.endGroup(true);
                return Unit.INSTANCE;
            case 1:
                HorizontalAlignModifier sheetScope = (HorizontalAlignModifier) obj;
                Composer composer2 = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheetLayout");
                // Skipping is only possible when bit 0 (forced recomposition) is clear and bit 4
                // is set. For example, flags 16 give 16 & 17 = 16, so the body may skip, while
                // flags 17 give 17 and it always recomposes.
                if ((changedFlags & 17) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        // When the composer allows skipping, the previous output of this group is
                        // kept and nothing below runs.
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion modifierCompanion2 = ModifierCompanion.modifier;
                // The sheet modifier is built from a.k applied over c.e and c.b (arguments 250,
                // 1.0f and 16). The column centres its children horizontally and places them with
                // Alignment.center.
                Modifier2 sheetSize = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.b(modifierCompanion2, 0.0f, 250, 1), 1.0f);
                Modifier2 sheetPadded = androidx.compose.foundation.layout.a.k(sheetSize, 16);
                HorizontalAlignment centerHorizontally = AlignmentCompanion.CenterHorizontally;
                ColumnMeasurePolicy sheetPolicy = BoxLayout.measure(Alignment.center, centerHorizontally, composer2, 54);
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                int sheetKeyHash = composerImpl3.compoundKeyHash;
                CombinedMarker sheetLocalMap = composerImpl3.currentLocalMap();
                Modifier2 sheetMaterialized = CoroutineLauncher.materialize(composer2, sheetPadded);
                ComposeCompanion.Factory.getClass();
                ComposeApplier sheetApplier = ThemeTokens.applier;
                composerImpl3.startReusableNode();
                if (composerImpl3.inserting) {
                    composerImpl3.createNode(sheetApplier);
                } else {
                    composerImpl3.useNode();
                }
                // The setters are kept in locals because the searching, empty and result rows
                // below reuse them for their own nodes.
                ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.set(sheetPolicy, composer2, setMeasurePolicy);
                ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                ViewFinder.set(sheetLocalMap, composer2, setLocalMap);
                ComposeSetter sheetSetIndex = ThemeTokens.setIndex;
                if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), sheetKeyHash)) {
                    StringUtils.updateComposerNode(sheetKeyHash, composerImpl3, sheetKeyHash, sheetSetIndex);
                }
                ComposeSetter setModifier = ThemeTokens.setModifier;
                ViewFinder.set(sheetMaterialized, composer2, setModifier);
                MappeState mappeState = (MappeState) this.state;
                // There are three mutually exclusive outcomes. searching wins even when the list
                // already holds addresses. Otherwise an empty list shows the no-results row, and
                // any other list shows one row per address.
                boolean searching = mappeState.getSearching();
                VerticalAlignment top = AlignmentCompanion.Top;
                if (searching) {
                    // Each branch has its own replace-group key, so switching between branches
                    // replaces the slot contents instead of reusing mismatched ones. Each start is
                    // matched by an endGroup(false).
                    composerImpl3.startReplaceGroup(-1861751383);
                    HorizontalAlignElement horizontalAlignElement = new HorizontalAlignElement(centerHorizontally);
                    MeasurePolicy rowPolicy = RowLayoutFactory.rowMeasurePolicy(Alignment.spacedBy(16), top, composer2, 54);
                    int rowKeyHash = composerImpl3.compoundKeyHash;
                    CombinedMarker rowLocalMap = composerImpl3.currentLocalMap();
                    Modifier2 rowMaterialized = CoroutineLauncher.materialize(composer2, horizontalAlignElement);
                    composerImpl3.startReusableNode();
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(sheetApplier);
                    } else {
                        composerImpl3.useNode();
                    }
                    ViewFinder.set(rowPolicy, composer2, setMeasurePolicy);
                    ViewFinder.set(rowLocalMap, composer2, setLocalMap);
                    if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), rowKeyHash)) {
                        StringUtils.updateComposerNode(rowKeyHash, composerImpl3, rowKeyHash, sheetSetIndex);
                    }
                    ViewFinder.set(rowMaterialized, composer2, setModifier);
                    ProgressIndicator.indicator(null, AlignmentValues.Default, 0.0f, 0L, 0, composer2, 0, 29);
                    String searchingText = AppUiUtils.getStringResource(R.string.maps_ricerca_in_corso, composer2);
                    composerImpl3.startReplaceGroup(-471323331);
                    // The text colour is read from ContentColorLocal inside a small group of its
                    // own, and its bodyText field colours the message.
                    TextColors searchingColors = (TextColors) composerImpl3.consume(ContentColorLocal.local);
                    composerImpl3.endGroup(false);
                    ProgressDialogFactory.show(searchingText, null, 0L, null, null, 0, 0, searchingColors.bodyText, composer2, 0, 126);
                    // The first endGroup closes the row node and the second closes the searching
                    // replace group, in that order.
                    composerImpl3.endGroup(true);
                    composerImpl3.endGroup(false);
                } else {
                    composerImpl3.startReplaceGroup(-1860968385);
                    // An empty address list shows the no-results message in the same centred row
                    // layout as the searching message, but without the progress indicator.
                    if (mappeState.getListaIndirizziCercati().isEmpty()) {
                        composerImpl3.startReplaceGroup(-1860986861);
                        HorizontalAlignElement horizontalAlignElement2 = new HorizontalAlignElement(centerHorizontally);
                        MeasurePolicy emptyRowPolicy = RowLayoutFactory.rowMeasurePolicy(Alignment.spacedBy(16), top, composer2, 54);
                        int emptyKeyHash = composerImpl3.compoundKeyHash;
                        CombinedMarker emptyLocalMap = composerImpl3.currentLocalMap();
                        Modifier2 emptyMaterialized = CoroutineLauncher.materialize(composer2, horizontalAlignElement2);
                        composerImpl3.startReusableNode();
                        if (composerImpl3.inserting) {
                            composerImpl3.createNode(sheetApplier);
                        } else {
                            composerImpl3.useNode();
                        }
                        ViewFinder.set(emptyRowPolicy, composer2, setMeasurePolicy);
                        ViewFinder.set(emptyLocalMap, composer2, setLocalMap);
                        if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), emptyKeyHash)) {
                            StringUtils.updateComposerNode(emptyKeyHash, composerImpl3, emptyKeyHash, sheetSetIndex);
                        }
                        ViewFinder.set(emptyMaterialized, composer2, setModifier);
                        String noResultsText = AppUiUtils.getStringResource(R.string.maps_ricerca_no_risultati, composer2);
                        composerImpl3.startReplaceGroup(-471323331);
                        TextColors noResultsColors = (TextColors) composerImpl3.consume(ContentColorLocal.local);
                        composerImpl3.endGroup(false);
                        ProgressDialogFactory.show(noResultsText, null, 0L, null, null, 0, 0, noResultsColors.bodyText, composer2, 0, 126);
                        composerImpl3.endGroup(true);
                        composerImpl3.endGroup(false);
                    } else {
                        composerImpl3.startReplaceGroup(-1860267413);
                        composerImpl3.startReplaceGroup(1325463747);
                        Object rememberedScope = composerImpl3.rememberedValue();
                        // Remembered once for the whole list. On first composition it comes from
                        // FragmentTransactions.createScopeHolder, and every row then receives this
                        // same holder in its a.d modifier.
                        ScopeHolder scopeHolder = (ScopeHolder) (rememberedScope == sentinel ? FragmentTransactions.createScopeHolder(composerImpl3) : rememberedScope);
                        composerImpl3.endGroup(false);
                        // Rows are emitted in list order without keys. Each row's
                        // AddressClickAction captures that row's Address together with the scope,
                        // sheet handler, context handler, request builder, view model and
                        // visibleState.
                        for (Address address : mappeState.getListaIndirizziCercati()) {
                            Modifier2 itemModifier = ItemModifiers.decorate(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.d(modifierCompanion2, scopeHolder, null, false, null, new AddressClickAction((CoroutineScope2) this.viewState, (SheetHandler) this.handler, (ContextHandler) this.extra, (RequestBuilder2) this.action, address, (MappeViewModel) this.onBack, this.visibleState), 28), 1.0f), ItemModifiers.defaults(composer2));
                            ColumnMeasurePolicy itemPolicy = BoxLayout.measure(Alignment.spacedBy(8), AlignmentCompanion.Center, composer2, 6);
                            int itemKeyHash = composerImpl3.compoundKeyHash;
                            CombinedMarker itemLocalMap = composerImpl3.currentLocalMap();
                            Modifier2 itemMaterialized = CoroutineLauncher.materialize(composer2, itemModifier);
                            ComposeCompanion.Factory.getClass();
                            ComposeApplier itemApplier = ThemeTokens.applier;
                            composerImpl3.startReusableNode();
                            if (composerImpl3.inserting) {
                                composerImpl3.createNode(itemApplier);
                            } else {
                                composerImpl3.useNode();
                            }
                            ViewFinder.set(itemPolicy, composer2, ThemeTokens.setMeasurePolicy);
                            ViewFinder.set(itemLocalMap, composer2, ThemeTokens.setLocalMap);
                            ComposeSetter itemSetIndex = ThemeTokens.setIndex;
                            if (composerImpl3.inserting || !Intrinsics.areEqual(composerImpl3.rememberedValue(), itemKeyHash)) {
                                StringUtils.updateComposerNode(itemKeyHash, composerImpl3, itemKeyHash, itemSetIndex);
                            }
                            ViewFinder.set(itemMaterialized, composer2, ThemeTokens.setModifier);
                            // A null part becomes an empty string, so the format call never
                            // receives null. For example, locality "Milano", subAdminArea null and
                            // country "Italia" are passed as {"Milano", "", "Italia"}.
                            String locality = address.getLocality();
                            if (locality == null) {
                                locality = "";
                            }
                            String subAdminArea = address.getSubAdminArea();
                            if (subAdminArea == null) {
                                subAdminArea = "";
                            }
                            String countryName = address.getCountryName();
                            if (countryName == null) {
                                countryName = "";
                            }
                            String resultText = AppUiUtils.getFormattedString(R.string.maps_ricerca_risultati, new Object[]{locality, subAdminArea, countryName}, composer2);
                            composerImpl3.startReplaceGroup(-471323331);
                            TextColors resultColors = (TextColors) composerImpl3.consume(ContentColorLocal.local);
                            composerImpl3.endGroup(false);
                            ProgressDialogFactory.show(resultText, null, 0L, null, null, 0, 0, resultColors.bodyText, composer2, 0, 126);
                            // Closes this row's node on each iteration, so nesting stays balanced
                            // however many addresses there are.
                            composerImpl3.endGroup(true);
                        }
                        // Closes the results replace group. The next call closes the non-searching
                        // group, and the last call closes the sheet column node.
                        composerImpl3.endGroup(false);
                    }
                    composerImpl3.endGroup(false);
                }
                composerImpl3.endGroup(true);
                return Unit.INSTANCE;
            case 2:
                ColumnScope it = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int changedFlags2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(it, "it");
                // If bits 1 and 2 of the flags are unset, the receiver's change state is worked
                // out here: 4 if it changed, 2 if it did not. With flags 16 and an unchanged
                // receiver, 16 | 2 = 18 and 18 & 19 = 18, so the body may skip. A changed receiver
                // gives 20 & 19 = 16, so it recomposes.
                if ((((changedFlags2 & 6) == 0 ? changedFlags2 | (((ComposerImpl) composer3).changed(it) ? 4 : 2) : changedFlags2) & 19) == 18) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer3;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Index 0 is always a placeholder Motivazione("Seleziona", "N"), and the state's
                // list is appended only when it is non-null. The list therefore always has at
                // least one element for get(0) below.
                ArrayList motivazioni = ListFactory.listOf(new Motivazione[]{new Motivazione("Seleziona", "N")});
                NuovaRichiestaMotivazioneState nuovaRichiestaMotivazioneState = (NuovaRichiestaMotivazioneState) this.state;
                List<Motivazione> listaMotivazioni = nuovaRichiestaMotivazioneState.getListaMotivazioni();
                if (listaMotivazioni != null) {
                    motivazioni.addAll((Collection) listaMotivazioni);
                }
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                composerImpl5.startReplaceGroup(-277054495);
                // The selected motivation is remembered once with the placeholder as its starting
                // value. Later changes to the state's list do not reset it.
                Object selectedMotivazioneValue = composerImpl5.rememberedValue();
                AlignmentCompanion policy = AlignmentCompanion.Policy;
                if (selectedMotivazioneValue == sentinel) {
                    selectedMotivazioneValue = SignatureUtilsKt.createMutableState(motivazioni.get(0), policy);
                    composerImpl5.updateRememberedValue(selectedMotivazioneValue);
                }
                MutableState selectedMotivazione = (MutableState) selectedMotivazioneValue;
                composerImpl5.endGroup(false);
                // Built the same way as the motivations: a placeholder RiferimentoPratica at index
                // 0, followed by the state's list if it is present.
                ArrayList riferimenti = ListFactory.listOf(new RiferimentoPratica[]{new RiferimentoPratica("Seleziona", null, null, null, null, 30, null)});
                List<RiferimentoPratica> listaRiferimentiPratica = nuovaRichiestaMotivazioneState.getListaRiferimentiPratica();
                if (listaRiferimentiPratica != null) {
                    riferimenti.addAll((Collection) listaRiferimentiPratica);
                }
                composerImpl5.startReplaceGroup(-277044792);
                Object selectedRiferimentoValue = composerImpl5.rememberedValue();
                if (selectedRiferimentoValue == sentinel) {
                    selectedRiferimentoValue = SignatureUtilsKt.createMutableState(riferimenti.get(0), policy);
                    composerImpl5.updateRememberedValue(selectedRiferimentoValue);
                }
                MutableState selectedRiferimento = (MutableState) selectedRiferimentoValue;
                composerImpl5.endGroup(false);
                Object[] firstInputs = new Object[0];
                composerImpl5.startReplaceGroup(-277040622);
                // The factory object is remembered so that rememberSaveable receives the same
                // instance each time. With an empty inputs array, the saved state is only
                // recreated when no saved value exists.
                Object firstFactoryValue = composerImpl5.rememberedValue();
                if (firstFactoryValue == sentinel) {
                    firstFactoryValue = new StateFactory(26);
                    composerImpl5.updateRememberedValue(firstFactoryValue);
                }
                Function0 firstFactory = (Function0) firstFactoryValue;
                composerImpl5.endGroup(false);
                MutableState firstSavedState = (MutableState) SaveableHelpers.rememberSaveable(firstInputs, null, firstFactory, composerImpl5, 3072, 6);
                Object[] secondInputs = new Object[0];
                composerImpl5.startReplaceGroup(-277037934);
                Object secondFactoryValue = composerImpl5.rememberedValue();
                if (secondFactoryValue == sentinel) {
                    secondFactoryValue = new StateFactory(27);
                    composerImpl5.updateRememberedValue(secondFactoryValue);
                }
                Function0 secondFactory = (Function0) secondFactoryValue;
                composerImpl5.endGroup(false);
                MutableState secondSavedState = (MutableState) SaveableHelpers.rememberSaveable(secondInputs, null, secondFactory, composerImpl5, 3072, 6);
                composerImpl5.startReplaceGroup(-277035764);
                // The note text starts as an empty string and is remembered once. It is later read
                // and written through the next-step action and the step content.
                Object noteValue = composerImpl5.rememberedValue();
                if (noteValue == sentinel) {
                    noteValue = SignatureUtilsKt.createMutableState("", policy);
                    composerImpl5.updateRememberedValue(noteValue);
                }
                MutableState noteState = (MutableState) noteValue;
                // Group balance in this stretch depends on ModifierHelper.rememberBoolean, which
                // is given the next group key. The endGroup after the flag state is the only close
                // that follows the group opened for the note.
                Object flagValue = ModifierHelper.rememberBoolean(composerImpl5, false, -277032689);
                if (flagValue == sentinel) {
                    flagValue = SignatureUtilsKt.createMutableState(Boolean.FALSE, policy);
                    composerImpl5.updateRememberedValue(flagValue);
                }
                MutableState flagState = (MutableState) flagValue;
                composerImpl5.endGroup(false);
                composerImpl5.startReplaceGroup(-277029314);
                // Only while isLoading is true, launchedEffect runs with a remembered
                // EmptyBlock(3) and a ReferenceEffect. The enclosing group keeps slot positions
                // stable whether or not this branch runs.
                if (nuovaRichiestaMotivazioneState.isLoading()) {
                    composerImpl5.startReplaceGroup(-277028196);
                    Object dismissValue = composerImpl5.rememberedValue();
                    if (dismissValue == sentinel) {
                        dismissValue = new EmptyBlock(3);
                        composerImpl5.updateRememberedValue(dismissValue);
                    }
                    Function0 onDismiss = (Function0) dismissValue;
                    composerImpl5.endGroup(false);
                    Coroutines2.launchedEffect(onDismiss, new ReferenceEffect(4, false), MotionTokens.fastSpatial, composerImpl5, 438, 0);
                }
                composerImpl5.endGroup(false);
                // The content modifier applies the receiver scope it twice: once through a.j and
                // once through ScopeModifiers.applyScope. It is then passed through
                // ShapeHelper.clipAndClick.
                Modifier2 contentModifier = ShapeHelper.clipAndClick(ScopeModifiers.applyScope(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c, BrushValue.gradient, BackgroundTokens.shape), it), it));
                HorizontalAlignment centerHorizontally2 = AlignmentCompanion.CenterHorizontally;
                ColumnMeasurePolicy contentPolicy = BoxLayout.measure(Alignment.top, centerHorizontally2, composerImpl5, 48);
                int contentKeyHash = composerImpl5.compoundKeyHash;
                CombinedMarker contentLocalMap = composerImpl5.currentLocalMap();
                Modifier2 contentMaterialized = CoroutineLauncher.materialize(composerImpl5, contentModifier);
                ComposeCompanion.Factory.getClass();
                ComposeApplier contentApplier = ThemeTokens.applier;
                composerImpl5.startReusableNode();
                if (composerImpl5.inserting) {
                    composerImpl5.createNode(contentApplier);
                } else {
                    composerImpl5.useNode();
                }
                ViewFinder.set(contentPolicy, composerImpl5, ThemeTokens.setMeasurePolicy);
                ViewFinder.set(contentLocalMap, composerImpl5, ThemeTokens.setLocalMap);
                ComposeSetter contentSetIndex = ThemeTokens.setIndex;
                if (composerImpl5.inserting || !Intrinsics.areEqual(composerImpl5.rememberedValue(), contentKeyHash)) {
                    StringUtils.updateComposerNode(contentKeyHash, composerImpl5, contentKeyHash, contentSetIndex);
                }
                ViewFinder.set(contentMaterialized, composerImpl5, ThemeTokens.setModifier);
                TopBarContent.show(true, MotionTokens.slowSpatial, composerImpl5, 54, 0);
                List<SirioStepData> steps = nuovaRichiestaMotivazioneState.getSteps();
                int currentStepIndex = nuovaRichiestaMotivazioneState.getCurrentStepIndex();
                String backText = AppUiUtils.getStringResource(R.string.indietro, composerImpl5);
                boolean backEnabled = nuovaRichiestaMotivazioneState.getBackEnabled();
                // The back button uses the constructor's backAction (stored in viewState) and is
                // enabled according to the state's backEnabled flag.
                Function0 backAction = (Function0) this.viewState;
                SirioStepControlData backControl = new SirioStepControlData(backText, backEnabled, backAction);
                String nextText = AppUiUtils.getStringResource(R.string.avanti, composerImpl5);
                composerImpl5.startReplaceGroup(-1980536220);
                // nextAction is rebuilt when the lists, either handler or either saved state
                // change. The four selection and note states are remembered once, so their
                // identities stay the same and they are not checked.
                boolean listsChanged = composerImpl5.changedInstance(motivazioni) | composerImpl5.changedInstance(riferimenti);
                Function3 handler = (Function3) this.handler;
                boolean handlerChanged = listsChanged | composerImpl5.changed(handler);
                Function3 extraHandler = (Function3) this.extra;
                boolean nextChanged = handlerChanged | composerImpl5.changed(extraHandler) | composerImpl5.changed(secondSavedState) | composerImpl5.changed(firstSavedState);
                Object nextValue = composerImpl5.rememberedValue();
                if (nextChanged || nextValue == sentinel) {
                    nextValue = new NextStepAction(motivazioni, riferimenti, handler, extraHandler, selectedMotivazione, flagState, selectedRiferimento, noteState, secondSavedState, firstSavedState);
                    composerImpl5.updateRememberedValue(nextValue);
                }
                Function0 nextAction = (Function0) nextValue;
                composerImpl5.endGroup(false);
                // The next button is always enabled. Whatever checks run on "next" happen inside
                // NextStepAction, which receives both lists, both handlers and all six states.
                SirioStepControlData nextControl = new SirioStepControlData(nextText, true, nextAction);
                Function0 contentAction = (Function0) this.action;
                // The step body receives the same selection states and lists as NextStepAction,
                // plus the content action and visibleState. Edits made there are therefore what
                // the next action reads.
                ComposableLambda stepContent = ComposableLambdas.composableLambda(-277610147, new ScreenContentLambda4(selectedMotivazione, flagState, motivazioni, contentAction, this.visibleState, selectedRiferimento, firstSavedState, riferimenti, noteState, secondSavedState), composerImpl5);
                int stable = SirioStepControlData.$stable;
                // onBack is passed as the step bar's Function1 argument, and the last argument is
                // a flags value built from SirioStepControlData.$stable.
                StepProgressBarKt.StepProgressBar(steps, currentStepIndex, backControl, nextControl, null, null, (Function1) this.onBack, stepContent, composerImpl5, stable << 6 | 0xc00000 | stable << 9);
                composerImpl5.endGroup(true);
                return Unit.INSTANCE;
            default:
                ColumnScope padding = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int changedFlags3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(padding, "it");
                // Uses the same receiver change test and skip rule as the step form above.
                if ((((changedFlags3 & 6) == 0 ? changedFlags3 | (((ComposerImpl) composer4).changed(padding) ? 4 : 2) : changedFlags3) & 19) == 18) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer4;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                // The outer box fills its space, applies the receiver scope, and gets a white
                // background from the colour resource.
                Modifier2 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMaxSize, padding), ColorResources.colorResource(R.color.white, composer4), BackgroundTokens.shape);
                BoxAlignment topStart = AlignmentCompanion.TopStart;
                LayoutPolicy outerPolicy = BoxPolicies.measurePolicy(topStart, false);
                ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                int outerKeyHash = composerImpl7.compoundKeyHash;
                CombinedMarker outerLocalMap = composerImpl7.currentLocalMap();
                Modifier2 outerMaterialized = CoroutineLauncher.materialize(composer4, background);
                ComposeCompanion.Factory.getClass();
                ComposeApplier boxApplier = ThemeTokens.applier;
                composerImpl7.startReusableNode();
                if (composerImpl7.inserting) {
                    composerImpl7.createNode(boxApplier);
                } else {
                    composerImpl7.useNode();
                }
                ComposeSetter boxSetMeasurePolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.set(outerPolicy, composer4, boxSetMeasurePolicy);
                ComposeSetter boxSetLocalMap = ThemeTokens.setLocalMap;
                ViewFinder.set(outerLocalMap, composer4, boxSetLocalMap);
                ComposeSetter boxSetIndex = ThemeTokens.setIndex;
                if (composerImpl7.inserting || !Intrinsics.areEqual(composerImpl7.rememberedValue(), outerKeyHash)) {
                    StringUtils.updateComposerNode(outerKeyHash, composerImpl7, outerKeyHash, boxSetIndex);
                }
                ComposeSetter boxSetModifier = ThemeTokens.setModifier;
                ViewFinder.set(outerMaterialized, composer4, boxSetModifier);
                // The inner box uses the same TopStart policy but only the plain Modifier
                // companion. It is nested inside the outer box node that is still open.
                LayoutPolicy innerPolicy = BoxPolicies.measurePolicy(topStart, false);
                int innerKeyHash = composerImpl7.compoundKeyHash;
                CombinedMarker innerLocalMap = composerImpl7.currentLocalMap();
                Modifier2 innerMaterialized = CoroutineLauncher.materialize(composer4, modifierCompanion);
                composerImpl7.startReusableNode();
                if (composerImpl7.inserting) {
                    composerImpl7.createNode(boxApplier);
                } else {
                    composerImpl7.useNode();
                }
                ViewFinder.set(innerPolicy, composer4, boxSetMeasurePolicy);
                ViewFinder.set(innerLocalMap, composer4, boxSetLocalMap);
                if (composerImpl7.inserting || !Intrinsics.areEqual(composerImpl7.rememberedValue(), innerKeyHash)) {
                    StringUtils.updateComposerNode(innerKeyHash, composerImpl7, innerKeyHash, boxSetIndex);
                }
                // ModifierHelper.setModifierAndRemember receives the inner modifier, the modifier
                // setter and a group key. It returns the slot value, which is the sentinel on
                // first composition, and the endGroup(false) that follows closes that group.
                Object callbackValue = ModifierHelper.setModifierAndRemember(composer4, innerMaterialized, boxSetModifier, composerImpl7, 1625407935);
                if (callbackValue == sentinel) {
                    callbackValue = new DefaultCallback(0);
                    composerImpl7.updateRememberedValue(callbackValue);
                }
                Function1 callback = (Function1) callbackValue;
                composerImpl7.endGroup(false);
                // The padding object wraps the remembered callback, so its identity only changes
                // if that callback is replaced.
                ContentPadding contentPadding = new ContentPadding(callback);
                composerImpl7.startReplaceGroup(-1998673515);
                Object longStateValue = composerImpl7.rememberedValue();
                if (longStateValue == sentinel) {
                    longStateValue = StateHelpers.longState(0L);
                    composerImpl7.updateRememberedValue(longStateValue);
                }
                LongState longState = (LongState) longStateValue;
                Object invalidationValue = composerImpl7.rememberedValue();
                if (invalidationValue == sentinel) {
                    // The neverEqual policy makes every write count as a change, even rewriting
                    // the same Unit. That lets the measure lambda trigger recomposition through
                    // this state.
                    invalidationValue = SignatureUtilsKt.createMutableState(Unit.INSTANCE, Policies.neverEqual);
                    composerImpl7.updateRememberedValue(invalidationValue);
                }
                MutableState invalidation = (MutableState) invalidationValue;
                ScreenDensity density = (ScreenDensity) composerImpl7.consume(CompositionLocals.localDensity);
                Object measurerValue = composerImpl7.rememberedValue();
                // The measurer is created from the current density only when its slot is empty. A
                // later density change does not replace it here.
                LayoutMeasurer measurer = (LayoutMeasurer) (measurerValue == sentinel ? ModifierHelper.rememberMeasurer(density, composerImpl7) : measurerValue);
                boolean policyChanged = composerImpl7.changedInstance(measurer) | composerImpl7.changed(contentPadding) | composerImpl7.changedInt(257);
                Object policyValue = composerImpl7.rememberedValue();
                if (policyChanged || policyValue == sentinel) {
                    // The layout policy is rebuilt whenever the measurer or the padding object
                    // changes. It captures the invalidation state so that measuring can request a
                    // new pass.
                    policyValue = new MeasureLambda(invalidation, measurer, contentPadding, 12);
                    composerImpl7.updateRememberedValue(policyValue);
                }
                LayoutPolicy layoutPolicy = (LayoutPolicy) policyValue;
                measurer.getClass();
                // A NaN ratio selects the fallback branch. For example, a ratio of 1.5 takes the
                // ratio branch and sizes the content with withRatio(fillMaxSize, 1.5), while NaN
                // fills the space directly.
                boolean noRatio = Float.isNaN(measurer.ratio);
                MutableState dialogState = this.visibleState;
                MutableState secondState = (MutableState) this.state;
                Function0 handlerAction = (Function0) this.handler;
                Context context = (Context) this.extra;
                Function1 onBackAction = (Function1) this.onBack;
                if (!noRatio) {
                    composerImpl7.startReplaceGroup(-1997256040);
                    Modifier2 ratioModifier = StateHelpers.withRatio(fillMaxSize, measurer.ratio);
                    LayoutPolicy ratioPolicy = BoxPolicies.measurePolicy(topStart, false);
                    int ratioKeyHash = composerImpl7.compoundKeyHash;
                    CombinedMarker ratioLocalMap = composerImpl7.currentLocalMap();
                    Modifier2 ratioMaterialized = CoroutineLauncher.materialize(composer4, modifierCompanion);
                    composerImpl7.startReusableNode();
                    if (composerImpl7.inserting) {
                        composerImpl7.createNode(boxApplier);
                    } else {
                        composerImpl7.useNode();
                    }
                    ViewFinder.set(ratioPolicy, composer4, boxSetMeasurePolicy);
                    ViewFinder.set(ratioLocalMap, composer4, boxSetLocalMap);
                    if (composerImpl7.inserting || !Intrinsics.areEqual(composerImpl7.rememberedValue(), ratioKeyHash)) {
                        StringUtils.updateComposerNode(ratioKeyHash, composerImpl7, ratioKeyHash, boxSetIndex);
                    }
                    ViewFinder.set(ratioMaterialized, composer4, boxSetModifier);
                    boolean measurerChanged = composerImpl7.changedInstance(measurer);
                    Object semanticsValue = composerImpl7.rememberedValue();
                    if (measurerChanged || semanticsValue == sentinel) {
                        semanticsValue = new SemanticsLambda(measurer, 24);
                        composerImpl7.updateRememberedValue(semanticsValue);
                    }
                    // The semantics lambda and the BoxContent body both read the measurer.
                    // BoxContent gets the second state, handler, context, onBack and the dialog
                    // state.
                    CustomLayout.layout(Semantics.semantics(ratioModifier, false, (Function1) semanticsValue), ComposableLambdas.composableLambda(1131308473, new BoxContent(secondState, handlerAction, context, onBackAction, dialogState), composer4), layoutPolicy, composer4, 48);
                    // Closes the ratio box node and then its replace group. Both must be closed
                    // before the shared group is closed below.
                    composerImpl7.endGroup(true);
                    composerImpl7.endGroup(false);
                } else {
                    composerImpl7.startReplaceGroup(-1996827620);
                    boolean measurerChanged2 = composerImpl7.changedInstance(measurer);
                    Object semanticsValue2 = composerImpl7.rememberedValue();
                    if (measurerChanged2 || semanticsValue2 == sentinel) {
                        semanticsValue2 = new SemanticsLambda(measurer, 25);
                        composerImpl7.updateRememberedValue(semanticsValue2);
                    }
                    // Unlike the ratio branch, the fallback content also receives the invalidation
                    // state, along with the same five captures.
                    CustomLayout.layout(Semantics.semantics(fillMaxSize, false, (Function1) semanticsValue2), ComposableLambdas.composableLambda(-207512644, new FallbackContent(invalidation, secondState, handlerAction, context, onBackAction, dialogState), composer4), layoutPolicy, composer4, 48);
                    composerImpl7.endGroup(false);
                }
                // Closes the group opened before the longState step. The next call closes the
                // inner box, so the overlay and dialogs below are emitted inside the outer box,
                // after its inner content.
                composerImpl7.endGroup(false);
                composerImpl7.endGroup(true);
                composerImpl7.startReplaceGroup(1453039954);
                PrenotaSenzaAuthState prenotaSenzaAuthState = (PrenotaSenzaAuthState) this.viewState;
                // The loading overlay is shown only while the view state reports loading, and it
                // uses the caricamento string resource.
                if (prenotaSenzaAuthState.getLoading()) {
                    LoadingOverlay.show(AppUiUtils.getStringResource(R.string.caricamento, composer4), composer4, 0);
                }
                composerImpl7.endGroup(false);
                // In this case visibleState holds a nullable SirioDialogModel rather than a
                // Boolean. Null means no dialog is shown.
                SirioDialogModel sirioDialogModel = (SirioDialogModel) dialogState.getValue();
                composerImpl7.startReplaceGroup(1453045329);
                if (sirioDialogModel != null) {
                    String title = sirioDialogModel.getTitle();
                    String text = sirioDialogModel.getText();
                    DialogSemantic semantic = sirioDialogModel.getSemantic();
                    String positiveButtonText = sirioDialogModel.getPositiveButtonText();
                    Function1 onPositive = sirioDialogModel.getOnPositive();
                    String closeText = AppUiUtils.getStringResource(R.string.accessibilita_chiudi, composer4);
                    composerImpl7.startReplaceGroup(1625579083);
                    Object dismissDialogValue = composerImpl7.rememberedValue();
                    if (dismissDialogValue == sentinel) {
                        // The dismiss action is remembered once for the dialog state, so it keeps
                        // referring to the same MutableState when the model inside it changes.
                        dismissDialogValue = new DismissAction(dialogState, 28);
                        composerImpl7.updateRememberedValue(dismissDialogValue);
                    }
                    Function0 onDismissDialog = (Function0) dismissDialogValue;
                    composerImpl7.endGroup(false);
                    DialogHost.show(title, text, true, semantic, positiveButtonText, null, closeText, onPositive, null, onDismissDialog, composer4, 384, 3072, 4848);
                }
                composerImpl7.endGroup(false);
                String error = prenotaSenzaAuthState.getError();
                composerImpl7.startReplaceGroup(1453065525);
                // A non-null error opens an alert dialog with a fixed title. The android OK string
                // is used for both the button text and its description, and the error text itself
                // is the message.
                if (error != null) {
                    String errorTitle = AppUiUtils.getStringResource(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer4);
                    DialogSemantic alert = DialogSemantic.ALERT;
                    String okText = AppUiUtils.getStringResource(android.R.string.ok, composer4);
                    String okDescription = AppUiUtils.getStringResource(android.R.string.ok, composer4);
                    composerImpl7.startReplaceGroup(1625597061);
                    Function0 errorAction = (Function0) this.action;
                    // Both the positive and the dismiss callbacks wrap this.action. Each is
                    // rebuilt only when that Function0 changes; restartGroupChanged is given the
                    // same action for the dismiss check.
                    boolean errorActionChanged = composerImpl7.changed(errorAction);
                    Object positiveValue = composerImpl7.rememberedValue();
                    if (errorActionChanged || positiveValue == sentinel) {
                        positiveValue = new PositiveAction(errorAction, 13);
                        composerImpl7.updateRememberedValue(positiveValue);
                    }
                    Function1 onErrorPositive = (Function1) positiveValue;
                    boolean dismissChanged = StringUtils.restartGroupChanged(composerImpl7, false, 1625603557, errorAction);
                    Object dismissErrorValue = composerImpl7.rememberedValue();
                    if (dismissChanged || dismissErrorValue == sentinel) {
                        dismissErrorValue = new DismissErrorAction(errorAction, 4);
                        composerImpl7.updateRememberedValue(dismissErrorValue);
                    }
                    Function0 onErrorDismiss = (Function0) dismissErrorValue;
                    composerImpl7.endGroup(false);
                    DialogHost.show(errorTitle, error, true, alert, okText, null, okDescription, onErrorPositive, null, onErrorDismiss, composer4, 3456, 0, 4848);
                }
                composerImpl7.endGroup(false);
                // Closes the outer box node opened at the start of this branch, so it also
                // encloses the loading overlay and both dialogs.
                composerImpl7.endGroup(true);
                return Unit.INSTANCE;
        }
    }
}

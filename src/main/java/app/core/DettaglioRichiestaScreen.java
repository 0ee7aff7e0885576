/*
 * Builds the request-detail screen as a three-argument composable lambda that receives a measure
 * value, the composer and change flags. Each call first emits any dialogs that state currently
 * calls for: a loading overlay, a session-ended alert, the details, answer and attachments dialogs
 * driven by three ObservableState flags, and report and generic-error alerts. It then emits nested
 * layout nodes: an outer box, a header row, a scrolling column holding a card of labelled rows, a
 * history link, animated history content, and the back and feedback buttons. The flags are read
 * here to decide which dialogs appear, and the same flags are handed to the click and dismiss
 * callbacks built here. Every startReplaceGroup and startReusableNode is closed by an end in
 * reverse order, so adding or removing a branch must keep those calls paired.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.webcrm.model.Allegato;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRicerca;
import it.inps.mobile.app.servizi.webcrm.model.ListaAllegati;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState;

import java.util.List;

public final class DettaglioRichiestaScreen implements ComposeFunction3 {
    /**
     * Passed with context into the ContextAction that handles dismissal of the session-ended
     * alert; a new instance rebuilds that callback.
     */
    public final CoroutineScope2 callbacks;
    public final Context context;
    public final DettaglioRichiestaState requestState;
    /**
     * Decides whether the answer dialog is shown; its dismiss callback is built over this same
     * state.
     */
    public final ObservableState showAnswerDialog;
    /**
     * Decides whether the attachments dialog is shown. It is also shared with the details and
     * answer dialog contents and with the click handler of the request-attachments row.
     */
    public final ObservableState showAttachmentsDialog;
    /**
     * Sets the visibility of the animated history content near the bottom of the scrolling column.
     */
    public final boolean showCronologia;
    /**
     * Decides whether the details dialog is shown; the first-level answer attachments row gets a
     * click handler built over it and requestState.
     */
    public final ObservableState showDetailsDialog;
    /**
     * Only forwarded to the history content lambda, together with context, viewState and
     * onShowHistory.
     */
    public final ComposeCallback navigator;
    /**
     * Wrapped in a NavigateBackLambda that handles dismissal of the generic-error alert. The
     * wrapper is rebuilt when this callback changes.
     */
    public final ActionCallback3 onBack;
    public final ActionCallback3 onFeedback;
    /**
     * Click handler of the full-width secondary back button.
     */
    public final ActionCallback3 onIndietro;
    /**
     * Combined with requestState into the click handler of the row showing the view-history label.
     */
    public final SuspendFunction2 onDownloadAttachment;
    public final ActionCallback3 onShowHistory;
    /**
     * Supplies the error text for the alerts, the tax code, surname, name and birth date rows, and
     * the target of both DettaglioRichiestaPdfExporter actions.
     */
    public final DettaglioRichiestaViewModel viewState;

    /**
     * Only stores its arguments. The three ObservableState parameters map out of order: the first
     * goes to showDetailsDialog, the second to showAttachmentsDialog and the third to
     * showAnswerDialog, so callers must pass them in that order.
     */
    public DettaglioRichiestaScreen(DettaglioRichiestaState dettaglioRichiestaState, DettaglioRichiestaViewModel dettaglioRichiestaViewModel, CoroutineScope2 longTaskHandler, Context ctx, ActionCallback3 onBack, ObservableState mutableState, ObservableState mutableState2, ObservableState mutableState3, SuspendFunction2 onDownloadAttachment, boolean showCronologia, ActionCallback3 onIndietro, ActionCallback3 onFeedback, ComposeCallback navigator, ActionCallback3 onShowHistory) {
        this.requestState = dettaglioRichiestaState;
        this.viewState = dettaglioRichiestaViewModel;
        this.callbacks = longTaskHandler;
        this.context = ctx;
        this.onBack = onBack;
        this.showDetailsDialog = mutableState;
        this.showAttachmentsDialog = mutableState2;
        this.showAnswerDialog = mutableState3;
        this.onDownloadAttachment = onDownloadAttachment;
        this.showCronologia = showCronologia;
        this.onIndietro = onIndietro;
        this.onFeedback = onFeedback;
        this.navigator = navigator;
        this.onShowHistory = onShowHistory;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        MeasureProvider it = (MeasureProvider) p1;
        ComposerApi composer = (ComposerApi) p2;
        int i = ((Number) p3).intValue();
        // Bits 2 and 4 (mask 6) record whether p1 changed. When the caller left them at zero, they
        // are filled in here: 4 if the composer reports p1 changed, 2 if not.
        if ((i & 6) == 0) {
            i |= ((ComposerEngine) composer).changed(it) ? 4 : 2;
        }
        // The body is skipped only when the flags under mask 19 equal 18 and the composer allows
        // skipping. For example, an incoming value of 16 with an unchanged p1 becomes 18, and 18 &
        // 19 is 18, so the body is skipped. An incoming value of 0 becomes 2, which does not
        // match, so the body runs.
        if ((i & 19) == 18 && ((ComposerEngine) composer).getSkipping()) {
            ((ComposerEngine) composer).skipToGroupEnd();
        } else {
            ComposerEngine composerImpl = (ComposerEngine) composer;
            // This group is opened whether or not loading is true, which is why the end after the
            // if runs unconditionally and keeps groups balanced.
            composerImpl.startReplaceGroup(1063533311);
            boolean loading = this.requestState.isLoading();
            RememberSentinel sentinel = Sentinels.sentinel;
            if (loading) {
                composerImpl.startReplaceGroup(1063534429);
                // The remembered slot holds the sentinel on first composition. The IndexedAction
                // is created once, stored and then reused on every recomposition because no key is
                // checked.
                Object objN = composerImpl.rememberedValue();
                if (objN == sentinel) {
                    objN = new IndexedAction(3);
                    composerImpl.updateRememberedValue(objN);
                }
                ActionCallback3 actionCallback3 = (ActionCallback3) objN;
                composerImpl.end(false);
                // Shows the loading overlay with shared static content. It is emitted before any
                // other dialog, so it stays in the tree for as long as isLoading is true.
                Coroutines2.dialog(actionCallback3, new DialogOptions(4, false), ScreenSingletons.loadingContent, composerImpl, 438, 0);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1063577002);
            // Shows a warning alert when the user session has ended. The message is viewState's
            // error text passed through formatValue with a null first argument.
            if (this.requestState.isSessioneUtenteTerminata()) {
                String string = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String str = StringFormatter.formatValue(null, this.viewState.getUiState().getError());
                DialogType warning = DialogType.WARNING;
                String string2 = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.startReplaceGroup(1063585227);
                // The bitwise or makes both changed checks run on every pass. A short-circuit
                // would skip one of them and shift the composer slots that later calls read.
                boolean zH = composerImpl.changedInstance(this.callbacks) | composerImpl.changedInstance(this.context);
                Object objN2 = composerImpl.rememberedValue();
                if (zH || objN2 == sentinel) {
                    // Rebuilt only when callbacks or context is a different instance, or nothing
                    // is stored yet. Otherwise the stored action is reused for the alert's
                    // dismissal.
                    objN2 = new ContextAction(this.callbacks, this.context, 4);
                    composerImpl.updateRememberedValue(objN2);
                }
                ActionCallback3 actionCallback31 = (ActionCallback3) objN2;
                composerImpl.end(false);
                AlertDialogs.alert(string, str, false, warning, null, null, string2, null, null, actionCallback31, composerImpl, 3072, 0, 7156);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1063597843);
            // The details dialog shows while the flag holds true. Its content receives
            // requestState and the attachments flag with variant 0.
            if (((Boolean) this.showDetailsDialog.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1063598792);
                Object objN3 = composerImpl.rememberedValue();
                if (objN3 == sentinel) {
                    // Keyed on nothing, so this dismiss action is built once while this group
                    // lives and stays bound to the showDetailsDialog instance seen then.
                    objN3 = new StateAction(this.showDetailsDialog, 11);
                    composerImpl.updateRememberedValue(objN3);
                }
                ActionCallback3 actionCallback32 = (ActionCallback3) objN3;
                composerImpl.end(false);
                Coroutines2.dialog(actionCallback32, null, ComposableLambdas.rememberLambda(2087508706, new DialogContent(this.requestState, this.showAttachmentsDialog, 0), composerImpl), composerImpl, 390, 2);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1063668563);
            // Same pattern as the details dialog, but for the answer flag: the dismiss action uses
            // variant 12 and the content uses DialogContent variant 1.
            if (((Boolean) this.showAnswerDialog.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(1063669512);
                Object objN4 = composerImpl.rememberedValue();
                if (objN4 == sentinel) {
                    objN4 = new StateAction(this.showAnswerDialog, 12);
                    composerImpl.updateRememberedValue(objN4);
                }
                ActionCallback3 actionCallback33 = (ActionCallback3) objN4;
                composerImpl.end(false);
                Coroutines2.dialog(actionCallback33, null, ComposableLambdas.rememberLambda(-861704383, new DialogContent(this.requestState, this.showAttachmentsDialog, 1), composerImpl), composerImpl, 390, 2);
            }
            // Closes the previous group, opens the next one and reads the state's value
            if (((Boolean) ErrorMessageBuilder.nextGroupValue(composerImpl, false, 1063739838, this.showAttachmentsDialog)).booleanValue()) {
                composerImpl.startReplaceGroup(1063740133);
                Object objN5 = composerImpl.rememberedValue();
                if (objN5 == sentinel) {
                    // Dismiss action for the attachments dialog, built once and never rekeyed,
                    // like the other two dialog dismissals.
                    objN5 = new StateAction(this.showAttachmentsDialog, 13);
                    composerImpl.updateRememberedValue(objN5);
                }
                ActionCallback3 actionCallback34 = (ActionCallback3) objN5;
                composerImpl.end(false);
                // Unlike the other two dialogs, the attachments content also receives viewState,
                // together with requestState and the attachments flag.
                Coroutines2.dialog(actionCallback34, null, ComposableLambdas.rememberLambda(484049824, new ScreenContentLambda3(this.requestState, this.showAttachmentsDialog, this.viewState, 4), composerImpl), composerImpl, 390, 2);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1063826016);
            // Shows a warning alert when the UI state flags a report. The alert takes the same
            // title, message source and close label as the session alert.
            if (this.viewState.getUiState().isSegnalazione()) {
                String string3 = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String str2 = StringFormatter.formatValue(null, this.viewState.getUiState().getError());
                DialogType warning2 = DialogType.WARNING;
                String string4 = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.startReplaceGroup(1063834210);
                boolean zH2 = composerImpl.changedInstance(this.viewState);
                Object objN6 = composerImpl.rememberedValue();
                if (zH2 || objN6 == sentinel) {
                    // Rebuilt when viewState is a different instance. Variant 0 handles dismissal
                    // of this alert, and the same class with variant 1 later serves as the
                    // download icon's action.
                    objN6 = new DettaglioRichiestaPdfExporter(this.viewState, 0);
                    composerImpl.updateRememberedValue(objN6);
                }
                ActionCallback3 actionCallback35 = (ActionCallback3) objN6;
                composerImpl.end(false);
                AlertDialogs.alert(string3, str2, false, warning2, null, null, string4, null, null, actionCallback35, composerImpl, 3072, 0, 7156);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(1063840828);
            // Shows the generic-error warning alert; dismissing it goes through the wrapped onBack
            // callback.
            if (this.viewState.getUiState().isErroreGenerico()) {
                String string5 = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String str3 = StringFormatter.formatValue(null, this.viewState.getUiState().getError());
                DialogType warning3 = DialogType.WARNING;
                String string6 = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.startReplaceGroup(1063849084);
                ActionCallback3 onBackCallback = this.onBack;
                // Uses changed rather than changedInstance on onBack, so a new NavigateBackLambda
                // is built when the callback differs from the one stored.
                boolean zF = composerImpl.changed(onBackCallback);
                Object objN7 = composerImpl.rememberedValue();
                if (zF || objN7 == sentinel) {
                    objN7 = new NavigateBackLambda(onBackCallback, 21);
                    composerImpl.updateRememberedValue(objN7);
                }
                ActionCallback3 actionCallback36 = (ActionCallback3) objN7;
                composerImpl.end(false);
                AlertDialogs.alert(string5, str3, false, warning3, null, null, string6, null, null, actionCallback36, composerImpl, 3072, 0, 7156);
            }
            composerImpl.end(false);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            long screenBackground = BrushValue.screenBackground;
            ShapeValue rectangle = BackgroundTokens.rectangleShape;
            // The outer box fills the maximum size and paints the screen background with a
            // rectangle shape before p1 is applied. The order of the modifier chain matters,
            // because the background is drawn under whatever p1 adds.
            UiModifier modifierD = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(fillMaxSize, screenBackground, rectangle), it);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentCompanion.topStart, false);
            // Key hash and composition locals are captured before the node starts. When inserting,
            // a new node is created through the shared factory; otherwise the existing node is
            // reused. The measure policy, locals, key hash and modifier are then set in that
            // order. The same sequence repeats for every node below.
            int iE = composerImpl.compoundKeyHash;
            CombinedMarker compositeContext = composerImpl.currentCompositionLocalMap();
            UiModifier modifierD2 = ModifierMaterializer.materialize(composerImpl, modifierD);
            ComposeApplier applier = UiNodeSetters.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            NodeSetter measureBlocks = UiNodeSetters.setMeasurePolicy;
            ComposableLaunchedEffect2.update(boxPolicy, composerImpl, measureBlocks);
            NodeSetter composeCallback = UiNodeSetters.setLocalMap;
            ComposableLaunchedEffect2.update(compositeContext, composerImpl, composeCallback);
            NodeSetter composeSetter = UiNodeSetters.setCompositeKeyHash;
            // The key hash is written only on insert, or when the remembered value differs from
            // the current hash, which avoids redundant setter calls on recomposition.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iE))) {
                KeyHashUpdater.update(iE, composerImpl, iE, composeSetter);
            }
            NodeSetter composeSetter2 = UiNodeSetters.setModifier;
            ComposableLaunchedEffect2.update(modifierD2, composerImpl, composeSetter2);
            // The inner column takes full width, spaces children 16 apart and centres them
            // horizontally. The value f = 16 is reused below for paddings and spacings.
            UiModifier modifierE = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
            float f = 16;
            SpacedArrangement verticalH = Arrangements.spacedBy(f);
            HorizontalAlign horizontal = AlignmentCompanion.centerHorizontally;
            ColumnPolicy columnPolicyA = ColumnLayouts.columnPolicy(verticalH, horizontal, composerImpl, 54);
            int iE2 = composerImpl.compoundKeyHash;
            CombinedMarker compositeContext2 = composerImpl.currentCompositionLocalMap();
            UiModifier modifierD3 = ModifierMaterializer.materialize(composerImpl, modifierE);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            ComposableLaunchedEffect2.update(columnPolicyA, composerImpl, measureBlocks);
            ComposableLaunchedEffect2.update(compositeContext2, composerImpl, composeCallback);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iE2))) {
                KeyHashUpdater.update(iE2, composerImpl, iE2, composeSetter);
            }
            ComposableLaunchedEffect2.update(modifierD3, composerImpl, composeSetter2);
            // The header row spans the full width and draws the header background as a rectangle.
            // Its children start at the top-left.
            UiModifier modifierD4 = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f), AppColors.headerBackground, rectangle);
            HorizontalArrangement arrangementStart = Arrangements.start;
            VerticalAlign alignmentVertical = AlignmentCompanion.top;
            RowPolicy rowPolicyB = BoxLayoutFactory.rowPolicy(arrangementStart, alignmentVertical, composerImpl, 6);
            int iE3 = composerImpl.compoundKeyHash;
            CombinedMarker compositeContext3 = composerImpl.currentCompositionLocalMap();
            UiModifier modifierD5 = ModifierMaterializer.materialize(composerImpl, modifierD4);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            ComposableLaunchedEffect2.update(rowPolicyB, composerImpl, measureBlocks);
            ComposableLaunchedEffect2.update(compositeContext3, composerImpl, composeCallback);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iE3))) {
                KeyHashUpdater.update(iE3, composerImpl, iE3, composeSetter);
            }
            ComposableLaunchedEffect2.update(modifierD5, composerImpl, composeSetter2);
            UiModifier modifierK = androidx.compose.foundation.layout.a.k(modifierCompanion, f);
            String contentDescriptionText = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta, composerImpl);
            // Typography is read inside its own replace group each time it is needed. The same
            // group key is used for all three reads, so their structure must stay identical.
            composerImpl.startReplaceGroup(-471323331);
            CompositionKey typographyKey = ContentColorLocal.local;
            FoundationTypography foundationTypography = (FoundationTypography) composerImpl.consume(typographyKey);
            composerImpl.end(false);
            ContentState contentState = foundationTypography.titleStyle;
            // Screen title text with 16 padding in the header colour and the title style.
            ProgressDialogFactory.text(contentDescriptionText, modifierK, AppColors.headerText, null, null, 0, 0, contentState, composerImpl, 48, 120);
            // end(true) closes the header row node that startReusableNode opened.
            composerImpl.end(true);
            // The scrolling column is full width, adjusted for system insets, padded by 16 and
            // scrolls vertically with a scroll state remembered in composition. Scroll position
            // therefore survives recomposition.
            UiModifier modifierM = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a.m(FragmentTransactions.withSystemInsets(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f)), f, 0.0f, 2), ScrollModifiers.rememberScroll(composerImpl));
            ColumnPolicy columnPolicyA2 = ColumnLayouts.columnPolicy(Arrangements.spacedBy(f), horizontal, composerImpl, 54);
            int iE4 = composerImpl.compoundKeyHash;
            CombinedMarker compositeContext4 = composerImpl.currentCompositionLocalMap();
            UiModifier modifierD6 = ModifierMaterializer.materialize(composerImpl, modifierM);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            ComposableLaunchedEffect2.update(columnPolicyA2, composerImpl, measureBlocks);
            ComposableLaunchedEffect2.update(compositeContext4, composerImpl, composeCallback);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iE4))) {
                KeyHashUpdater.update(iE4, composerImpl, iE4, composeSetter);
            }
            ComposableLaunchedEffect2.update(modifierD6, composerImpl, composeSetter2);
            // The card is clipped to rounded corners before the card background is painted, so the
            // background follows the rounded shape. It is padded 16 inside, and its children stack
            // with 4 spacing, aligned to the start.
            UiModifier modifierD7 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(IconCatalog.clip(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f), ColorTokens.roundedCorners(5)), AppColors.cardBackground, rectangle), f);
            ColumnPolicy columnPolicyA3 = ColumnLayouts.columnPolicy(Arrangements.spacedBy(4), AlignmentCompanion.start, composerImpl, 6);
            int iE5 = composerImpl.compoundKeyHash;
            CombinedMarker compositeContext5 = composerImpl.currentCompositionLocalMap();
            UiModifier modifierD8 = ModifierMaterializer.materialize(composerImpl, modifierD7);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            ComposableLaunchedEffect2.update(columnPolicyA3, composerImpl, measureBlocks);
            ComposableLaunchedEffect2.update(compositeContext5, composerImpl, composeCallback);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iE5))) {
                KeyHashUpdater.update(iE5, composerImpl, iE5, composeSetter);
            }
            ComposableLaunchedEffect2.update(modifierD8, composerImpl, composeSetter2);
            UiModifier modifierE2 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
            VerticalAlign alignmentVertical2 = AlignmentCompanion.centerVertically;
            float smallSpacing = 8;
            RowPolicy rowPolicyB2 = BoxLayoutFactory.rowPolicy(Arrangements.spacedBy(smallSpacing), alignmentVertical2, composerImpl, 54);
            int iE6 = composerImpl.compoundKeyHash;
            CombinedMarker compositeContext6 = composerImpl.currentCompositionLocalMap();
            UiModifier modifierD9 = ModifierMaterializer.materialize(composerImpl, modifierE2);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            ComposableLaunchedEffect2.update(rowPolicyB2, composerImpl, measureBlocks);
            ComposableLaunchedEffect2.update(compositeContext6, composerImpl, composeCallback);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iE6))) {
                KeyHashUpdater.update(iE6, composerImpl, iE6, composeSetter);
            }
            ComposableLaunchedEffect2.update(modifierD9, composerImpl, composeSetter2);
            // A spacer weighted 1 takes all free width, pushing the download label and icon to the
            // row's end.
            LayoutNodes.spacer(composerImpl, BoxModifiers.rowScope.weight(modifierCompanion, 1.0f));
            String contentDescriptionText2 = AppUiUtils.getStringResource(R.string.webcrm_scarica, composerImpl);
            long downloadColor = AppColors.downloadText;
            composerImpl.startReplaceGroup(-471323331);
            FoundationTypography foundationTypography2 = (FoundationTypography) composerImpl.consume(typographyKey);
            composerImpl.end(false);
            ProgressDialogFactory.text(contentDescriptionText2, null, downloadColor, null, null, 0, 0, foundationTypography2.labelStyle, composerImpl, 0, 122);
            composerImpl.startReplaceGroup(1111117492);
            boolean zH3 = composerImpl.changedInstance(this.viewState);
            Object objN8 = composerImpl.rememberedValue();
            if (zH3 || objN8 == sentinel) {
                // Download icon action, built from viewState with variant 1 and rebuilt when
                // viewState changes instance.
                objN8 = new DettaglioRichiestaPdfExporter(this.viewState, 1);
                composerImpl.updateRememberedValue(objN8);
            }
            ActionCallback3 actionCallback37 = (ActionCallback3) objN8;
            composerImpl.end(false);
            OffsetValue.iconButton(actionCallback37, null, false, null, ScreenSingletons.downloadIcon, composerImpl, 196608, 30);
            // Closes the download row, so the info rows that follow go directly into the card
            // column.
            composerImpl.end(true);
            // The personal rows come from viewState fields, each passed through formatValue with a
            // null first argument before display.
            StringFormatter.infoRow(null, null, null, AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_cf, composerImpl), StringFormatter.formatValue(null, this.viewState.codiceFiscale), false, 0.0f, 0L, false, composerImpl, 0, 487);
            StringFormatter.infoRow(null, null, null, AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_cognome, composerImpl), StringFormatter.formatValue(null, this.viewState.cognome), false, 0.0f, 0L, false, composerImpl, 0, 487);
            StringFormatter.infoRow(null, null, null, AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_nome, composerImpl), StringFormatter.formatValue(null, this.viewState.nome), false, 0.0f, 0L, false, composerImpl, 0, 487);
            StringFormatter.infoRow(null, null, null, AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_data_nascita, composerImpl), StringFormatter.formatValue(null, this.viewState.dataNascita), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText7 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_oggetto, composerImpl);
            // Request rows read getDettaglioRichiesta afresh for each field. When it returns null,
            // every row receives formatValue of null instead of failing.
            DettaglioRicerca dettaglioRichiesta = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText7, StringFormatter.formatValue(null, dettaglioRichiesta != null ? dettaglioRichiesta.getOggetto() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText8 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_data_richiesta, composerImpl);
            DettaglioRicerca dettaglioRichiesta2 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText8, StringFormatter.formatValue(null, dettaglioRichiesta2 != null ? dettaglioRichiesta2.getDataApertura() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText9 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_stato, composerImpl);
            DettaglioRicerca dettaglioRichiesta3 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText9, StringFormatter.formatValue(null, dettaglioRichiesta3 != null ? dettaglioRichiesta3.getStato() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText10 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_numero_protocollo, composerImpl);
            DettaglioRicerca dettaglioRichiesta4 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText10, StringFormatter.formatValue(null, dettaglioRichiesta4 != null ? dettaglioRichiesta4.getNumeroProtocollo() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText11 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_richiesta_linea_inps, composerImpl);
            DettaglioRicerca dettaglioRichiesta5 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText11, StringFormatter.formatValue(null, dettaglioRichiesta5 != null ? dettaglioRichiesta5.getNumeroRichiesta() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText12 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_sede_inoltro, composerImpl);
            DettaglioRicerca dettaglioRichiesta6 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText12, StringFormatter.formatValue(null, dettaglioRichiesta6 != null ? dettaglioRichiesta6.getSedeDiInoltro() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText13 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_testo_richiesta, composerImpl);
            DettaglioRicerca dettaglioRichiesta7 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText13, StringFormatter.formatValue(null, dettaglioRichiesta7 != null ? dettaglioRichiesta7.getTestoDellaRichiesta() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            // Click handler of the request-attachments row, remembered once and built over the
            // attachments flag.
            composerImpl.startReplaceGroup(-1685528996);
            Object objN9 = composerImpl.rememberedValue();
            if (objN9 == sentinel) {
                objN9 = new StateAction(this.showAttachmentsDialog, 14);
                composerImpl.updateRememberedValue(objN9);
            }
            ActionCallback3 actionCallback38 = (ActionCallback3) objN9;
            composerImpl.end(false);
            UiModifier modifierE3 = androidx.compose.foundation.a.e(modifierCompanion, false, null, null, actionCallback38, 7);
            String contentDescriptionText14 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_allegati_richiesta, composerImpl);
            // Walks detail, attachment lists and request list, and yields 0 if any step is null.
            // For example, a request with 3 attachments gives 3, and a missing list gives 0.
            DettaglioRicerca dettaglioRichiesta8 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati;
            List<Allegato> listaAllegatiRichiesta;
            int size;
            if (dettaglioRichiesta8 != null && (listaAllegati = dettaglioRichiesta8.getListaAllegati()) != null
                    && (listaAllegatiRichiesta = listaAllegati.getListaAllegatiRichiesta()) != null) {
                size = listaAllegatiRichiesta.size();
            } else {
                size = 0;
            }
            DettaglioRicerca dettaglioRichiesta9 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati2;
            List<Allegato> listaAllegatiRichiesta2;
            int sizeArg;
            // Same chain again. This result is the format argument, while the previous result
            // selects the plural form; with 3 attachments both are 3, and the text is the plural
            // form for 3 with 3 substituted.
            if (dettaglioRichiesta9 != null && (listaAllegati2 = dettaglioRichiesta9.getListaAllegati()) != null
                    && (listaAllegatiRichiesta2 = listaAllegati2.getListaAllegatiRichiesta()) != null) {
                sizeArg = listaAllegatiRichiesta2.size();
            } else {
                sizeArg = 0;
            }
            String composeActionPluralStringResource = AppUiUtils.getPluralString(R.plurals.webcrm_allegati, size, new Object[]{Integer.valueOf(sizeArg)}, composerImpl);
            DettaglioRicerca dettaglioRichiesta10 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati3;
            List<Allegato> listaAllegatiRichiesta3;
            boolean hasAllegatiRichiesta;
            // True only when the request list exists and holds at least one item. An empty or
            // missing list gives false, which is passed as the last boolean option of the info
            // row.
            if (dettaglioRichiesta10 != null && (listaAllegati3 = dettaglioRichiesta10.getListaAllegati()) != null
                    && (listaAllegatiRichiesta3 = listaAllegati3.getListaAllegatiRichiesta()) != null) {
                hasAllegatiRichiesta = !listaAllegatiRichiesta3.isEmpty();
            } else {
                hasAllegatiRichiesta = false;
            }
            // Only this row and the first-level answer row get a clickable modifier; the other
            // rows pass null in that position.
            StringFormatter.infoRow(null, null, modifierE3, contentDescriptionText14, composeActionPluralStringResource, false, 0.0f, 0L, hasAllegatiRichiesta, composerImpl, 0, 227);
            DettaglioRicerca dettaglioRichiesta11 = this.requestState.getDettaglioRichiesta();
            // The label is formatted with the second-level answer office, and the value is the
            // second-level answer text. Both go through formatValue, so a null detail still gives
            // a label.
            String composable = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_risposta_sede, new Object[]{StringFormatter.formatValue(null, dettaglioRichiesta11 != null ? dettaglioRichiesta11.getSedeRisposta2Livello() : null)}, composerImpl);
            DettaglioRicerca dettaglioRichiesta12 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, composable, StringFormatter.formatValue(null, dettaglioRichiesta12 != null ? dettaglioRichiesta12.getRisposta2Livello() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            String contentDescriptionText15 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_allegati_risposta, composerImpl);
            DettaglioRicerca dettaglioRichiesta13 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati4;
            List<Allegato> listaAllegatiRisposta2Liv;
            int size2;
            // Counts second-level answer attachments with the same null-to-zero rule, once for the
            // plural form and once for the format argument.
            if (dettaglioRichiesta13 != null && (listaAllegati4 = dettaglioRichiesta13.getListaAllegati()) != null
                    && (listaAllegatiRisposta2Liv = listaAllegati4.getListaAllegatiRisposta2Liv()) != null) {
                size2 = listaAllegatiRisposta2Liv.size();
            } else {
                size2 = 0;
            }
            DettaglioRicerca dettaglioRichiesta14 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati5;
            List<Allegato> listaAllegatiRisposta2Liv2;
            int sizeArg2;
            if (dettaglioRichiesta14 != null && (listaAllegati5 = dettaglioRichiesta14.getListaAllegati()) != null
                    && (listaAllegatiRisposta2Liv2 = listaAllegati5.getListaAllegatiRisposta2Liv()) != null) {
                sizeArg2 = listaAllegatiRisposta2Liv2.size();
            } else {
                sizeArg2 = 0;
            }
            String composeActionPluralStringResource2 = AppUiUtils.getPluralString(R.plurals.webcrm_allegati, size2, new Object[]{Integer.valueOf(sizeArg2)}, composerImpl);
            DettaglioRicerca dettaglioRichiesta15 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati6;
            List<Allegato> listaAllegatiRisposta2Liv3;
            boolean hasAllegatiRisposta2Liv;
            if (dettaglioRichiesta15 != null && (listaAllegati6 = dettaglioRichiesta15.getListaAllegati()) != null
                    && (listaAllegatiRisposta2Liv3 = listaAllegati6.getListaAllegatiRisposta2Liv()) != null) {
                hasAllegatiRisposta2Liv = !listaAllegatiRisposta2Liv3.isEmpty();
            } else {
                hasAllegatiRisposta2Liv = false;
            }
            // The second-level attachments row has no click modifier, unlike the request and
            // first-level rows.
            StringFormatter.infoRow(null, null, null, contentDescriptionText15, composeActionPluralStringResource2, false, 0.0f, 0L, hasAllegatiRisposta2Liv, composerImpl, 0, 231);
            String contentDescriptionText16 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_risposta_contact_center, composerImpl);
            DettaglioRicerca dettaglioRichiesta16 = this.requestState.getDettaglioRichiesta();
            StringFormatter.infoRow(null, null, null, contentDescriptionText16, StringFormatter.formatValue(null, dettaglioRichiesta16 != null ? dettaglioRichiesta16.getRisposta1Livello() : null), false, 0.0f, 0L, false, composerImpl, 0, 487);
            composerImpl.startReplaceGroup(-1685446559);
            // This handler is rebuilt whenever requestState is a different instance. It is built
            // over requestState and the details flag, so tapping the first-level attachments row
            // goes through that pair.
            boolean zH4 = composerImpl.changedInstance(this.requestState);
            Object objN10 = composerImpl.rememberedValue();
            if (zH4 || objN10 == sentinel) {
                objN10 = new LambdaTask(14, this.requestState, this.showDetailsDialog);
                composerImpl.updateRememberedValue(objN10);
            }
            ActionCallback3 actionCallback39 = (ActionCallback3) objN10;
            composerImpl.end(false);
            UiModifier modifierE4 = androidx.compose.foundation.a.e(modifierCompanion, false, null, null, actionCallback39, 7);
            String contentDescriptionText17 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_allegati_risposta, composerImpl);
            DettaglioRicerca dettaglioRichiesta17 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati7;
            List<Allegato> listaAllegatiRisposta1Liv;
            int size3;
            // Counts first-level answer attachments the same way. This row reuses the same label
            // resource as the second-level attachments row.
            if (dettaglioRichiesta17 != null && (listaAllegati7 = dettaglioRichiesta17.getListaAllegati()) != null
                    && (listaAllegatiRisposta1Liv = listaAllegati7.getListaAllegatiRisposta1Liv()) != null) {
                size3 = listaAllegatiRisposta1Liv.size();
            } else {
                size3 = 0;
            }
            DettaglioRicerca dettaglioRichiesta18 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati8;
            List<Allegato> listaAllegatiRisposta1Liv2;
            int sizeArg3;
            if (dettaglioRichiesta18 != null && (listaAllegati8 = dettaglioRichiesta18.getListaAllegati()) != null
                    && (listaAllegatiRisposta1Liv2 = listaAllegati8.getListaAllegatiRisposta1Liv()) != null) {
                sizeArg3 = listaAllegatiRisposta1Liv2.size();
            } else {
                sizeArg3 = 0;
            }
            String composeActionPluralStringResource3 = AppUiUtils.getPluralString(R.plurals.webcrm_allegati, size3, new Object[]{Integer.valueOf(sizeArg3)}, composerImpl);
            DettaglioRicerca dettaglioRichiesta19 = this.requestState.getDettaglioRichiesta();
            ListaAllegati listaAllegati9;
            List<Allegato> listaAllegatiRisposta1Liv3;
            boolean hasAllegatiRisposta1Liv;
            if (dettaglioRichiesta19 != null && (listaAllegati9 = dettaglioRichiesta19.getListaAllegati()) != null
                    && (listaAllegatiRisposta1Liv3 = listaAllegati9.getListaAllegatiRisposta1Liv()) != null) {
                hasAllegatiRisposta1Liv = !listaAllegatiRisposta1Liv3.isEmpty();
            } else {
                hasAllegatiRisposta1Liv = false;
            }
            StringFormatter.infoRow(null, null, modifierE4, contentDescriptionText17, composeActionPluralStringResource3, false, 0.0f, 0L, hasAllegatiRisposta1Liv, composerImpl, 196608, 195);
            // Closes the card column, then opens the group holding the remembered interaction source
            Object objN11 = GroupEnds.endThenRemembered(composerImpl, true, 1207259902);
            // The interaction source is created only on first composition and then reused, so the
            // history row keeps its press state across recompositions.
            ScopeHolder layoutScope = (ScopeHolder) (objN11 == sentinel ? FragmentTransactions.createInteractionSource(composerImpl) : objN11);
            composerImpl.end(false);
            // The history link row is full width with 16 padding. It is made clickable with the
            // remembered interaction source, and its click is handled by the task below.
            UiModifier modifierK2 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f), f);
            composerImpl.startReplaceGroup(1207272404);
            SuspendFunction2 onDownload = this.onDownloadAttachment;
            // Both checks run because of the bitwise or. The task is rebuilt if the download
            // callback changes or requestState becomes a different instance.
            boolean zF2 = composerImpl.changed(onDownload) | composerImpl.changedInstance(this.requestState);
            Object objN12 = composerImpl.rememberedValue();
            if (zF2 || objN12 == sentinel) {
                objN12 = new LambdaTask(13, onDownload, this.requestState);
                composerImpl.updateRememberedValue(objN12);
            }
            ActionCallback3 actionCallback310 = (ActionCallback3) objN12;
            composerImpl.end(false);
            UiModifier modifierD10 = androidx.compose.foundation.a.d(modifierK2, layoutScope, null, false, null, actionCallback310, 28);
            RowPolicy rowPolicyB3 = BoxLayoutFactory.rowPolicy(arrangementStart, alignmentVertical, composerImpl, 6);
            int iE7 = composerImpl.compoundKeyHash;
            CombinedMarker compositeContext7 = composerImpl.currentCompositionLocalMap();
            UiModifier modifierD11 = ModifierMaterializer.materialize(composerImpl, modifierD10);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            ComposableLaunchedEffect2.update(rowPolicyB3, composerImpl, measureBlocks);
            ComposableLaunchedEffect2.update(compositeContext7, composerImpl, composeCallback);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iE7))) {
                KeyHashUpdater.update(iE7, composerImpl, iE7, composeSetter);
            }
            ComposableLaunchedEffect2.update(modifierD11, composerImpl, composeSetter2);
            String contentDescriptionText18 = AppUiUtils.getStringResource(R.string.webcrm_visualizza_cronologia, composerImpl);
            composerImpl.startReplaceGroup(-471323331);
            FoundationTypography foundationTypography3 = (FoundationTypography) composerImpl.consume(typographyKey);
            composerImpl.end(false);
            ContentState contentState3 = foundationTypography3.labelStyle;
            // The history label is drawn in the link colour with the label style, giving the row's
            // only visible content.
            ProgressDialogFactory.text(contentDescriptionText18, null, AppColors.linkText, null, null, 0, 0, contentState3, composerImpl, 0, 122);
            composerImpl.end(true);
            // The history content lambda is remembered under a fixed key and captures
            // requestState, navigator, context, viewState and onShowHistory. Its visibility is
            // animated by showCronologia.
            ComposableLambdaN historyContent = ComposableLambdas.rememberLambda(1288782146, new ScreenContent7(this.requestState, this.navigator, this.context, this.viewState, this.onShowHistory, 5), composerImpl);
            androidx.compose.animation.a.c(this.showCronologia, null, null, null, null, historyContent, composerImpl, 1572870, 30);
            ButtonSize buttonSize = ButtonSize.Medium;
            // The back button is medium, secondary and full width, and its label comes from
            // resources.
            SirioButtonDefaults.button(buttonSize, ButtonStyle2.Secondary, androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f), AppUiUtils.getStringResource(R.string.indietro, composerImpl), null, false, null, this.onIndietro, composerImpl, 438, 240);
            ButtonStyle2 style2 = ButtonStyle2.Ghost;
            UiModifier modifierE5 = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
            String contentDescriptionText20 = AppUiUtils.getStringResource(R.string.inserimentofeedback_label, composerImpl);
            IconVector feedbackIcon = IconCatalog.feedbackIcon;
            // The feedback button is medium, ghost and full width, and shows the feedback icon
            // before the label.
            SirioButtonDefaults.button(buttonSize, style2, modifierE5, contentDescriptionText20, new IconPainter(feedbackIcon), false, null, this.onFeedback, composerImpl, 438, 224);
            // Final spacer sized by the 8 spacing, leaving a small gap after the buttons at the
            // end of the scroll.
            LayoutNodes.spacer(composerImpl, androidx.compose.foundation.layout.c.m(modifierCompanion, smallSpacing));
            // The three ends close the scrolling column, the inner column and the outer box, in
            // reverse order of opening.
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
        }
        // Unit is returned whether the body ran or was skipped.
        return UnitValue.INSTANCE;
    }
}

/*
 * Builds the detail screen for one incoming communication as a three-argument composable body.
 * invoke takes a MeasureProvider, a composer and a change bit mask, and either skips or emits the
 * whole tree. The state object drives four independent alert or loading dialogs, while the two
 * expanded StateValues drive two attachment dialogs. The request detail fills a card of
 * label/value rows, and the tail of the screen shows sections chosen from the request status and
 * getIdSUTD. Callbacks passed to child widgets are cached in composer slots by comparing
 * rememberedValue with a sentinel, and layout nodes are opened and closed in strict stack order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.model.ListaAllegatiComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All inputs are final fields set once by the constructor. invoke only reads them and never
 * reassigns them, so one instance always renders from the same references; only the content read
 * through the StateValue fields and the state object can differ between calls.
 */
public final class DettaglioComunicazioneEntrataContent implements ComposeFunction3 {

    /**
     * Source of isLoading, the session, signalled-error and generic-error flags, the error text,
     * and the request detail behind every row. getDettaglioRichiesta is null-checked at each read
     * below, so a missing detail yields fallback values rather than an exception.
     */
    public final DettaglioComunicazioneEntrataState state;

    /**
     * Together with context, this is the key for the cached session-end close action. A different
     * instance of either one rebuilds that action on the next pass.
     */
    public final AppNavigator navigator;

    public final Context context;

    /**
     * Not called directly: it is wrapped in a cached action for the signalled-error alert's close
     * button, and the wrapper is rebuilt whenever composer.changed reports this reference as
     * different.
     */
    public final ActionCallback onSegnalazioneErrorDismiss;

    /**
     * Same role as onSegnalazioneErrorDismiss, but for the generic-error alert.
     */
    public final ActionCallback onErroreGenericoDismiss;

    /**
     * Its content is read as a Boolean on each pass; true emits the reply-attachments dialog. Both
     * that dialog's dismiss action and the reply-attachments row's click action are
     * ToggleStateAction instances built on this value.
     */
    public final StateValue allegatiRispostaExpanded;

    /**
     * Same as allegatiRispostaExpanded, but for the request-attachments dialog and row.
     */
    public final StateValue allegatiRichiestaExpanded;

    /**
     * Read only when the request-attachments dialog is emitted, and handed to its content object.
     */
    public final ComposeFunction3 allegatiContent;

    /**
     * The flag passed to the animation helper that composes the ScreenLambda block near the end of
     * invoke.
     */
    public final boolean isContentVisible;

    /**
     * Passed as-is, with no caching wrapper, as the click handler of the full-width back button.
     */
    public final ActionCallback onIndietroClick;

    /**
     * Wrapped in a cached action for the download icon button in the card's top row; the button
     * receives the wrapper, not this reference.
     */
    public final ActionCallback onScaricaClick;

    /**
     * This field, downloader, onAllegatoClick, onAttachmentOpen and showRispostaPanel are not read
     * by invoke itself; they are only forwarded into ScreenLambda.
     */
    public final StateValue showAllegatiSection;

    public final ComposeCallback downloader;

    public final BooleanProvider onAllegatoClick;

    public final ValueCallback onAttachmentOpen;

    public final StateValue showRispostaPanel;

    /**
     * Stores every argument as given, with no null checks and no copies, so the StateValue and
     * callback references stay shared with whoever built this object.
     */
    public DettaglioComunicazioneEntrataContent(
            DettaglioComunicazioneEntrataState state,
            AppNavigator navigator,
            Context context,
            ActionCallback onSegnalazioneErrorDismiss,
            ActionCallback onErroreGenericoDismiss,
            StateValue allegatiRispostaExpanded,
            StateValue allegatiRichiestaExpanded,
            ComposeFunction3 allegatiContent,
            boolean isContentVisible,
            ActionCallback onIndietroClick,
            ActionCallback onScaricaClick,
            StateValue showAllegatiSection,
            ComposeCallback downloader,
            BooleanProvider onAllegatoClick,
            ValueCallback onAttachmentOpen,
            StateValue showRispostaPanel) {
        this.state = state;
        this.navigator = navigator;
        this.context = context;
        this.onSegnalazioneErrorDismiss = onSegnalazioneErrorDismiss;
        this.onErroreGenericoDismiss = onErroreGenericoDismiss;
        this.allegatiRispostaExpanded = allegatiRispostaExpanded;
        this.allegatiRichiestaExpanded = allegatiRichiestaExpanded;
        this.allegatiContent = allegatiContent;
        this.isContentVisible = isContentVisible;
        this.onIndietroClick = onIndietroClick;
        this.onScaricaClick = onScaricaClick;
        this.showAllegatiSection = showAllegatiSection;
        this.downloader = downloader;
        this.onAllegatoClick = onAllegatoClick;
        this.onAttachmentOpen = onAttachmentOpen;
        this.showRispostaPanel = showRispostaPanel;
    }

    /**
     * Composes the screen. p1 is cast to MeasureProvider and combined into the outer box modifier,
     * p2 is cast to UiComposerImpl for every composer call, and p3 must be a Number carrying the
     * change mask; any other type throws ClassCastException. After the skip test, it emits six
     * dialog groups and then a box holding a column, with a header row and a scrolling column
     * inside that column. Nodes are closed in reverse order at the end, and UnitResult.INSTANCE is
     * returned on both paths.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        MeasureProvider it = (MeasureProvider) p1;
        UiComposer composer = (UiComposer) p2;
        int flags = ((Number) p3).intValue();
        UiComposerImpl skippingComposer;
        // Skip test. If bits 2 and 4 of flags are both clear, the change state of p1 is added
        // first: 4 when composer.changed(it) is true, otherwise 2. The result masked with 0x13
        // must equal 18, which means bits 16 and 2 are set and bit 1 is clear. Example: flags 16
        // with p1 unchanged gives 18, and 18 & 0x13 = 18, so the body is skipped if the composer
        // is also skipping. With p1 changed, 16 | 4 = 20 and 20 & 0x13 = 16, so the tree is
        // recomposed.
        if ((((flags & 6) == 0 ? flags | (((UiComposerImpl) composer).changed(it) ? 4 : 2) : flags) & 0x13) == 18
                && (skippingComposer = (UiComposerImpl) composer).skipping()) {
            // Leaves all previously emitted nodes and remembered values untouched; nothing below
            // runs on this path.
            skippingComposer.skipToGroupEnd();
        } else {
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            // Each dialog check sits in its own replace group, and the group is started whether or
            // not its condition holds, so the slots that follow keep a stable position. Every
            // startReplaceGroup here is matched by end(false) before the next group starts.
            composerImpl.startReplaceGroup(-777346682);
            DettaglioComunicazioneEntrataState state = this.state;
            boolean loading = state.isLoading();
            // rememberedValue returns this sentinel when nothing has yet been stored in the
            // current slot. Comparing against it is how every cached callback below detects that
            // it must be created.
            CalendarItemStyle sentinel = Sentinels.sentinel;
            if (loading) {
                composerImpl.startReplaceGroup(-777345564);
                Object remembered = composerImpl.rememberedValue();
                // No inputs are compared, only the sentinel, so the DismissAction made on the
                // first pass through this slot is reused for as long as the slot lives.
                if (remembered == sentinel) {
                    remembered = new DismissAction(3);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback onDismiss = (ActionCallback) remembered;
                composerImpl.end(false);
                // The loading dialog is emitted on every pass where isLoading is true, using the
                // cached dismiss action, fixed LoadingDialogOptions and the shared loading
                // content.
                DialogHost.show(onDismiss, new LoadingDialogOptions(4, false), DettaglioLambdas.loadingContent,
                        composerImpl, 438, 0);
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(-777302997);
            // Session-ended alert. The title and close label come from string resources, the
            // message is state.getError() passed through getStringOrNd, and the severity is
            // WARNING.
            if (state.isSessioneUtenteTerminata()) {
                String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String message = SignatureUtilsKt.getStringOrNd(null, state.getError());
                DialogType severity = DialogType.WARNING;
                String closeLabel = AppUiUtils.getStringResource(R.string.accessibilita_chiudi, composerImpl);
                composerImpl.startReplaceGroup(-777295086);
                AppNavigator navigator = this.navigator;
                boolean navigatorChanged = composerImpl.changedInstance(navigator);
                Context context = this.context;
                // The non-short-circuit | makes both changedInstance calls run on every pass, even
                // when the navigator has already been found changed.
                boolean navigatorChangedOrContextChanged = navigatorChanged | composerImpl.changedInstance(context);
                Object remembered = composerImpl.rememberedValue();
                // A new SessionEndAction is built when the navigator or context instance differs,
                // or when the slot is new; otherwise the earlier action is reused as the alert's
                // close callback.
                if (navigatorChangedOrContextChanged || remembered == sentinel) {
                    remembered = new SessionEndAction(navigator, context, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback contextClick = (ActionCallback) remembered;
                composerImpl.end(false);
                AppAlertDialogKt.AppAlertDialog(title, message, false, severity, null, null, closeLabel, null, null,
                        contextClick, composerImpl, 3072, 0, 7156);
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(-777282355);
            StateValue allegatiRispostaExpanded = this.allegatiRispostaExpanded;
            // Unboxes the StateValue content; a null content would throw NullPointerException at
            // this cast.
            if ((Boolean) allegatiRispostaExpanded.getValue()) {
                composerImpl.startReplaceGroup(-777281525);
                Object remembered = composerImpl.rememberedValue();
                // Keyed only on the sentinel, so this ToggleStateAction keeps the StateValue
                // instance seen on first composition, even if a later construction passes a
                // different one.
                if (remembered == sentinel) {
                    remembered = new ToggleStateAction(allegatiRispostaExpanded, 2);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback onDismiss = (ActionCallback) remembered;
                composerImpl.end(false);
                // Dismissing runs the cached toggle. The body is a composable lambda created under
                // a fixed key around AllegatiRispostaDialogContent, which receives the same state
                // and StateValue.
                DialogHost.show(
                        onDismiss,
                        null,
                        ComposableLambdas.create(
                                -1589934159,
                                new AllegatiRispostaDialogContent(2, state, allegatiRispostaExpanded),
                                composerImpl),
                        composerImpl,
                        390,
                        2);
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(-777211493);
            StateValue allegatiRichiestaExpanded = this.allegatiRichiestaExpanded;
            if ((Boolean) allegatiRichiestaExpanded.getValue()) {
                composerImpl.startReplaceGroup(-777211188);
                Object remembered = composerImpl.rememberedValue();
                if (remembered == sentinel) {
                    remembered = new ToggleStateAction(allegatiRichiestaExpanded, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback onDismiss = (ActionCallback) remembered;
                composerImpl.end(false);
                // Only the request-attachments dialog receives allegatiContent; the reply dialog
                // above does not.
                ComposeFunction3 allegatiContent = this.allegatiContent;
                DialogHost.show(
                        onDismiss,
                        null,
                        ComposableLambdas.create(
                                -1539249166,
                                new AllegatiRichiestaDialogContent(
                                        state, allegatiRichiestaExpanded, allegatiContent, 3),
                                composerImpl),
                        composerImpl,
                        390,
                        2);
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(-777125651);
            // Signalled-error alert, built the same way as the session alert but closing through a
            // wrapper around onSegnalazioneErrorDismiss. The four conditions are checked
            // independently, so several dialogs can be emitted in the same pass.
            if (state.isSegnalazione()) {
                String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String message = SignatureUtilsKt.getStringOrNd(null, state.getError());
                DialogType severity = DialogType.WARNING;
                String closeLabel = AppUiUtils.getStringResource(R.string.accessibilita_chiudi, composerImpl);
                composerImpl.startReplaceGroup(-777118081);
                ActionCallback onSegnalazioneErrorDismiss = this.onSegnalazioneErrorDismiss;
                // Unlike the session alert, which keys on changedInstance, this wrapper's key
                // check uses composer.changed on the callback reference.
                boolean onSegnalazioneErrorDismissChanged = composerImpl.changed(onSegnalazioneErrorDismiss);
                Object remembered = composerImpl.rememberedValue();
                if (onSegnalazioneErrorDismissChanged || remembered == sentinel) {
                    remembered = new NavigateBackLambda(onSegnalazioneErrorDismiss, 15);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback onClose = (ActionCallback) remembered;
                composerImpl.end(false);
                AppAlertDialogKt.AppAlertDialog(title, message, false, severity, null, null, closeLabel, null, null,
                        onClose, composerImpl, 3072, 0, 7156);
            }
            composerImpl.end(false);

            composerImpl.startReplaceGroup(-777111661);
            // Generic-error alert. It uses the same title, message source, severity and close
            // label as the other alerts, and its close wrapper is keyed on
            // onErroreGenericoDismiss.
            if (state.isErroreGenerico()) {
                String title2 = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String message2 = SignatureUtilsKt.getStringOrNd(null, state.getError());
                DialogType severity2 = DialogType.WARNING;
                String closeLabel2 = AppUiUtils.getStringResource(R.string.accessibilita_chiudi, composerImpl);
                composerImpl.startReplaceGroup(-777104029);
                ActionCallback onErroreGenericoDismiss = this.onErroreGenericoDismiss;
                boolean onErroreGenericoDismissChanged = composerImpl.changed(onErroreGenericoDismiss);
                Object remembered = composerImpl.rememberedValue();
                if (onErroreGenericoDismissChanged || remembered == sentinel) {
                    remembered = new NavigateBackLambda(onErroreGenericoDismiss, 16);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback onClose2 = (ActionCallback) remembered;
                composerImpl.end(false);
                AppAlertDialogKt.AppAlertDialog(title2, message2, false, severity2, null, null, closeLabel2, null,
                        null, onClose2, composerImpl, 3072, 0, 7156);
            }
            composerImpl.end(false);

            // The visible layout starts here. Every node follows the same order of steps: compute
            // the measure policy, read compoundKeyHash and the current locals, materialize the
            // modifier, and start a reusable node. Then set the policy, the locals, the key hash
            // when needed, and the modifier through the four ThemeTokens setters.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            long backgroundColor = BrushValue.screenBackground;
            OutlineShape rectangle = BackgroundTokens.rectangle;
            // Outer box modifier: fill the maximum size with the screen background on a rectangle
            // shape, then combine it with the MeasureProvider p1 that invoke received.
            UiModifier bg = androidx.compose.foundation.layout.a.j(
                    androidx.compose.foundation.a.b(fillMaxSize, backgroundColor, rectangle), it);
            // Top-start aligned box; its node is the last one closed, at the very end of invoke.
            LayoutPolicy maybeCachedBoxMeasurePolicy = BoxPolicies.boxPolicy(AlignmentCompanion.topStart, false);
            int offset = composerImpl.compoundKeyHash;
            CombinedMarker currentCompositionLocalMap = composerImpl.currentLocals();
            UiModifier cacheAndLog = ModifierMaterializer.materialize(composerImpl, bg);
            ComposeApplier composeApplier = ThemeTokens.constructor;

            composerImpl.startReusableNode();
            // While inserting, a new node is created through the applier; on later passes the node
            // already at this position is reused, so the same step order must be kept.
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }

            ComposeSetter composeSetter = ThemeTokens.setMeasurePolicy;
            ViewFinder.set(maybeCachedBoxMeasurePolicy, composerImpl, composeSetter);
            ComposeSetter composeSetter2 = ThemeTokens.setLocals;
            ViewFinder.set(currentCompositionLocalMap, composerImpl, composeSetter2);
            ComposeSetter composeSetter3 = ThemeTokens.setCompositeKeyHash;
            // The key hash is written on insertion, or when the value in the current slot differs
            // from offset, so an unchanged node skips the write.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), offset)) {
                CompositeKeys.update(offset, composerImpl, offset, composeSetter3);
            }

            ComposeSetter composeSetter4 = ThemeTokens.setModifier;
            ViewFinder.set(cacheAndLog, composerImpl, composeSetter4);
            // Content column: full width, children 16 apart and centred horizontally. It holds the
            // header row and then the scrolling column.
            UiModifier fillMaxWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            float dp16 = 16;
            SpacedArrangement spacing16 = Arrangements.spacedBy(dp16);
            HorizontalAlign centerHorizontally = AlignmentCompanion.centerHorizontally;
            ColumnPolicy columnMeasurePolicy = ColumnPolicies.column(spacing16, centerHorizontally, composerImpl, 54);
            int offset2 = composerImpl.compoundKeyHash;
            CombinedMarker currentCompositionLocalMap2 = composerImpl.currentLocals();
            UiModifier cacheAndLog2 = ModifierMaterializer.materialize(composerImpl, fillMaxWidth);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }

            ViewFinder.set(columnMeasurePolicy, composerImpl, composeSetter);
            ViewFinder.set(currentCompositionLocalMap2, composerImpl, composeSetter2);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), offset2)) {
                CompositeKeys.update(offset2, composerImpl, offset2, composeSetter3);
            }

            ViewFinder.set(cacheAndLog2, composerImpl, composeSetter4);
            // Header row: full width on the header background, holding only the title text with
            // padding 16.
            UiModifier headerModifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.c.e(modifier, 1.0F), AlignmentValues.headerBackground,
                    rectangle);
            RowPolicy headerRowPolicy = RowPolicies.row(Arrangements.start, AlignmentCompanion.top, composerImpl, 6);
            int offset3 = composerImpl.compoundKeyHash;
            CombinedMarker currentCompositionLocalMap3 = composerImpl.currentLocals();
            UiModifier cacheAndLog3 = ModifierMaterializer.materialize(composerImpl, headerModifier);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }

            ViewFinder.set(headerRowPolicy, composerImpl, composeSetter);
            ViewFinder.set(currentCompositionLocalMap3, composerImpl, composeSetter2);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), offset3)) {
                CompositeKeys.update(offset3, composerImpl, offset3, composeSetter3);
            }

            ViewFinder.set(cacheAndLog3, composerImpl, composeSetter4);
            UiModifier padding = androidx.compose.foundation.layout.a.k(modifier, dp16);
            String title3 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_comunicazione, composerImpl);
            // Typography is read from the composition local inside its own replace group; the same
            // group key is reused later for the download label.
            composerImpl.startReplaceGroup(-471323331);
            TypographyLocal typographyLocal = AppTypography.local;
            FoundationTypography typography = (FoundationTypography) composerImpl.consume(typographyLocal);
            composerImpl.end(false);
            ContentState textStyle = typography.labelMdHeavy;
            ProgressDialogFactory.StyledText(title3, padding, AlignmentValues.headerText, null, null, 0, 0, textStyle,
                    composerImpl, 48, 120);

            // end(true) closes the header row, so the scrolling column built next is the header's
            // sibling inside the content column.
            composerImpl.end(true);
            // Scrolling modifier: full width, decorated, padded with the values 16, 0, 16, 0, and
            // scrolled vertically over the state returned by rememberScroll.
            UiModifier windowInsetsPadding = ScrollModifiers.verticalScroll(
                    androidx.compose.foundation.layout.a.o(
                            FragmentTransactions.decorate(androidx.compose.foundation.layout.c.e(modifier, 1.0F)),
                            dp16, 0.0F, dp16, 0.0F, 10),
                    ScrollModifiers.rememberScroll(composerImpl));
            ColumnPolicy columnMeasurePolicy3 = ColumnPolicies.column(Arrangements.spacedBy(dp16), centerHorizontally,
                    composerImpl, 54);
            int offset4 = composerImpl.compoundKeyHash;
            CombinedMarker currentCompositionLocalMap4 = composerImpl.currentLocals();
            UiModifier cacheAndLog4 = ModifierMaterializer.materialize(composerImpl, windowInsetsPadding);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }

            ViewFinder.set(columnMeasurePolicy3, composerImpl, composeSetter);
            ViewFinder.set(currentCompositionLocalMap4, composerImpl, composeSetter2);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), offset4)) {
                CompositeKeys.update(offset4, composerImpl, offset4, composeSetter3);
            }

            ViewFinder.set(cacheAndLog4, composerImpl, composeSetter4);
            // Card modifier: full width, clipped to rounded(5), filled with the card background,
            // then padded 16. Its children are start-aligned and spaced 4 apart.
            UiModifier cardModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.a.b(
                            IconCatalog.clip(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                                    ColorTokens.rounded(5)),
                            AlignmentValues.cardBackground, rectangle),
                    dp16);
            ColumnPolicy columnMeasurePolicyCard = ColumnPolicies.column(Arrangements.spacedBy(4),
                    AlignmentCompanion.start, composerImpl, 6);
            int offsetComponent = composerImpl.compoundKeyHash;
            CombinedMarker currentCompositionLocalMap5 = composerImpl.currentLocals();
            UiModifier cacheAndLog5 = ModifierMaterializer.materialize(composerImpl, cardModifier);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }

            ViewFinder.set(columnMeasurePolicyCard, composerImpl, composeSetter);
            ViewFinder.set(currentCompositionLocalMap5, composerImpl, composeSetter2);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), offsetComponent)) {
                CompositeKeys.update(offsetComponent, composerImpl, offsetComponent, composeSetter3);
            }

            ViewFinder.set(cacheAndLog5, composerImpl, composeSetter4);
            UiModifier modifier4 = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            VerticalAlign centerVertically = AlignmentCompanion.centerVertically;
            float dp8 = 8;
            // Card top row: full width, children 8 apart and vertically centred.
            RowPolicy scaricaRowPolicy = RowPolicies.row(Arrangements.spacedBy(dp8), centerVertically, composerImpl,
                    54);
            int offset5 = composerImpl.compoundKeyHash;
            CombinedMarker currentCompositionLocalMap6 = composerImpl.currentLocals();
            UiModifier cacheAndLog6 = ModifierMaterializer.materialize(composerImpl, modifier4);

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }

            ViewFinder.set(scaricaRowPolicy, composerImpl, composeSetter);
            ViewFinder.set(currentCompositionLocalMap6, composerImpl, composeSetter2);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), offset5)) {
                CompositeKeys.update(offset5, composerImpl, offset5, composeSetter3);
            }

            ViewFinder.set(cacheAndLog6, composerImpl, composeSetter4);
            // A node with weight 1.0 comes first in the row, so it takes the free width and leaves
            // the download label and icon button at the row's end.
            UiUtils.ComposeNodeUpdate(composerImpl, BoxModifiers.INSTANCE.weight(modifier, 1.0F));
            String scarica = AppUiUtils.getStringResource(R.string.webcrm_scarica, composerImpl);
            long scaricaColor = AlignmentValues.accentText;
            composerImpl.startReplaceGroup(-471323331);
            FoundationTypography typography2 = (FoundationTypography) composerImpl.consume(typographyLocal);
            composerImpl.end(false);
            ProgressDialogFactory.StyledText(scarica, null, scaricaColor, null, null, 0, 0, typography2.labelMdMiddle,
                    composerImpl, 0, 122);
            composerImpl.startReplaceGroup(2070748433);
            // The cached wrapper around onScaricaClick is rebuilt whenever changed reports a
            // different reference.
            ActionCallback onScaricaClick = this.onScaricaClick;
            boolean onScaricaClickChanged = composerImpl.changed(onScaricaClick);
            Object scaricaRemembered = composerImpl.rememberedValue();
            if (onScaricaClickChanged || scaricaRemembered == sentinel) {
                scaricaRemembered = new NavigateBackLambda(onScaricaClick, 17);
                composerImpl.updateRememberedValue(scaricaRemembered);
            }
            ActionCallback scaricaClick = (ActionCallback) scaricaRemembered;
            composerImpl.end(false);

            OffsetValue.iconButton(scaricaClick, null, false, null, DettaglioLambdas.downloadIcon, composerImpl,
                    196608, 30);

            // Closes the download row; the info rows below are direct children of the card column.
            composerImpl.end(true);

            String dataOraRichiesta = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_data_richiesta,
                    composerImpl);
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta = state.getDettaglioRichiesta();
            // Submission time, read null-safely; when the detail is missing, getStringOrNd
            // receives null.
            String stringOrNd = SignatureUtilsKt.getStringOrNd(null,
                    dettaglioRichiesta != null ? dettaglioRichiesta.getDataOraInvio() : null);
            // Reformatting is tried only when the text is non-empty and not the literal "n.d.";
            // otherwise the text is shown as it came.
            if (stringOrNd.length() != 0 && !stringOrNd.equals("n.d.")) {
                // Any exception thrown inside this block, such as a ParseException for text not in
                // month/day/year form, leaves stringOrNd as the unformatted text.
                try {
                    Locale locale = Locale.ITALY;
                    // Reads month/day/year and writes day/month/year with the Italian locale.
                    // SimpleDateFormat is lenient by default, so a month field of 13 rolls into
                    // the next year instead of failing. parse(String) also stops after the
                    // pattern, so trailing text such as a time is dropped from the shown value.
                    Date parse = new SimpleDateFormat("MM/dd/yyyy", locale).parse(stringOrNd);
                    DateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy", locale);
                    if (parse != null) {
                        String format = simpleDateFormat2.format(parse);
                        if (format != null) {
                            stringOrNd = format;
                        }
                    }
                } catch (Exception e) {}
            }

            // Plain info row: a label from string resources, a value, no click modifier, and the
            // last boolean set to false.
            SignatureUtilsKt.InfoRow(null, null, null, dataOraRichiesta, stringOrNd, false, 0.0F, 0L, false,
                    composerImpl, 0, 487);

            // Status, protocol number, subject, sede and request text follow the same pattern.
            // Each one reads getDettaglioRichiesta again and falls back to getStringOrNd(null,
            // null) when the detail is missing.
            String stato = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_stato, composerImpl);
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta2 = state.getDettaglioRichiesta();
            SignatureUtilsKt.InfoRow(null, null, null, stato,
                    SignatureUtilsKt.getStringOrNd(null,
                            dettaglioRichiesta2 != null ? dettaglioRichiesta2.getStato() : null),
                    false, 0.0F, 0L, false, composerImpl, 0, 487);

            String numeroProtocollo = AppUiUtils.getStringResource(
                    R.string.webcrm_dettaglio_richiesta_numero_protocollo, composerImpl);
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta3 = state.getDettaglioRichiesta();
            SignatureUtilsKt.InfoRow(null, null, null, numeroProtocollo,
                    SignatureUtilsKt.getStringOrNd(null,
                            dettaglioRichiesta3 != null ? dettaglioRichiesta3.getProtocollo() : null),
                    false, 0.0F, 0L, false, composerImpl, 0, 487);

            String oggetto = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_oggetto, composerImpl);
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta4 = state.getDettaglioRichiesta();
            SignatureUtilsKt.InfoRow(null, null, null, oggetto,
                    SignatureUtilsKt.getStringOrNd(null,
                            dettaglioRichiesta4 != null ? dettaglioRichiesta4.getOggetto() : null),
                    false, 0.0F, 0L, false, composerImpl, 0, 487);

            String stringResource = AppUiUtils.getStringResource(R.string.webcrm_comunicazione_entrata_sede,
                    composerImpl);
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta5 = state.getDettaglioRichiesta();
            SignatureUtilsKt.InfoRow(null, null, null, stringResource,
                    SignatureUtilsKt.getStringOrNd(null,
                            dettaglioRichiesta5 != null ? dettaglioRichiesta5.getSede() : null),
                    false, 0.0F, 0L, false, composerImpl, 0, 487);

            String stringResource2 = AppUiUtils.getStringResource(R.string.webcrm_dettaglio_richiesta_testo_richiesta,
                    composerImpl);
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta6 = state.getDettaglioRichiesta();
            SignatureUtilsKt.InfoRow(null, null, null, stringResource2,
                    SignatureUtilsKt.getStringOrNd(null,
                            dettaglioRichiesta6 != null ? dettaglioRichiesta6.getTesto_Comunicazione() : null),
                    false, 0.0F, 0L, false, composerImpl, 0, 487);

            // Keyed only on the sentinel and built on the same StateValue that gates the
            // request-attachments dialog. It becomes the click action of the request-attachments
            // row through modifier b.
            composerImpl.startReplaceGroup(1758415595);
            Object richiestaRemembered = composerImpl.rememberedValue();
            if (richiestaRemembered == sentinel) {
                richiestaRemembered = new ToggleStateAction(allegatiRichiestaExpanded, 4);
                composerImpl.updateRememberedValue(richiestaRemembered);
            }
            ActionCallback richiestaClick = (ActionCallback) richiestaRemembered;
            composerImpl.end(false);
            UiModifier b = androidx.compose.foundation.a.e(modifier, false, null, null, richiestaClick, 7);

            String stringResource3 = AppUiUtils.getStringResource(
                    R.string.webcrm_dettaglio_richiesta_allegati_richiesta, composerImpl);

            // The plural needs the count twice: size picks the plural form and size2 is the format
            // argument. Both read the same list in the same way, so a list of 3 gives 3 and 3, and
            // a missing detail, lista or list gives 0 and 0.
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta7 = state.getDettaglioRichiesta();
            ListaAllegatiComunicazioneEntrata listaAllegati;
            List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRichiesta;
            int size;
            if (dettaglioRichiesta7 != null && (listaAllegati = dettaglioRichiesta7.getListaAllegati()) != null
                    && (listaAllegatiRichiesta = listaAllegati.getListaAllegatiRichiesta()) != null) {
                size = listaAllegatiRichiesta.size();
            } else {
                size = 0;
            }

            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta8 = state.getDettaglioRichiesta();
            ListaAllegatiComunicazioneEntrata listaAllegati2;
            List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRichiesta2;
            int size2;
            if (dettaglioRichiesta8 != null && (listaAllegati2 = dettaglioRichiesta8.getListaAllegati()) != null
                    && (listaAllegatiRichiesta2 = listaAllegati2.getListaAllegatiRichiesta()) != null) {
                size2 = listaAllegatiRichiesta2.size();
            } else {
                size2 = 0;
            }

            String pluralString = AppUiUtils.getPluralString(R.plurals.webcrm_allegati, size, new Object[]{size2},
                    composerImpl);

            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta9 = state.getDettaglioRichiesta();
            ListaAllegatiComunicazioneEntrata listaAllegati3;
            List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRichiesta3;
            boolean hasAllegatiRichiesta;
            // False for a missing or empty list. It is passed as InfoRow's last boolean, which the
            // plain rows set to false.
            if (dettaglioRichiesta9 != null && (listaAllegati3 = dettaglioRichiesta9.getListaAllegati()) != null
                    && (listaAllegatiRichiesta3 = listaAllegati3.getListaAllegatiRichiesta()) != null) {
                hasAllegatiRichiesta = !listaAllegatiRichiesta3.isEmpty();
            } else {
                hasAllegatiRichiesta = false;
            }

            SignatureUtilsKt.InfoRow(null, null, b, stringResource3, pluralString, false, 0.0F, 0L,
                    hasAllegatiRichiesta, composerImpl, 0, 227);

            // The reply-attachments row mirrors the request row, using getListaAllegatiRisposta
            // and the reply StateValue.
            composerImpl.startReplaceGroup(1758447754);
            Object rispostaRemembered = composerImpl.rememberedValue();
            if (rispostaRemembered == sentinel) {
                rispostaRemembered = new ToggleStateAction(allegatiRispostaExpanded, 5);
                composerImpl.updateRememberedValue(rispostaRemembered);
            }
            ActionCallback rispostaClick = (ActionCallback) rispostaRemembered;
            composerImpl.end(false);
            UiModifier b2 = androidx.compose.foundation.a.e(modifier, false, null, null, rispostaClick, 7);

            String stringResource4 = AppUiUtils.getStringResource(
                    R.string.webcrm_dettaglio_richiesta_allegati_risposta, composerImpl);

            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta10 = state.getDettaglioRichiesta();
            ListaAllegatiComunicazioneEntrata listaAllegati4;
            List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRisposta;
            int size4;
            if (dettaglioRichiesta10 != null && (listaAllegati4 = dettaglioRichiesta10.getListaAllegati()) != null
                    && (listaAllegatiRisposta = listaAllegati4.getListaAllegatiRisposta()) != null) {
                size4 = listaAllegatiRisposta.size();
            } else {
                size4 = 0;
            }

            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta11 = state.getDettaglioRichiesta();
            ListaAllegatiComunicazioneEntrata listaAllegati5;
            List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRisposta2;
            int size5;
            if (dettaglioRichiesta11 != null && (listaAllegati5 = dettaglioRichiesta11.getListaAllegati()) != null
                    && (listaAllegatiRisposta2 = listaAllegati5.getListaAllegatiRisposta()) != null) {
                size5 = listaAllegatiRisposta2.size();
            } else {
                size5 = 0;
            }

            String pluralString2 = AppUiUtils.getPluralString(R.plurals.webcrm_allegati, size4, new Object[]{size5},
                    composerImpl);

            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta12 = state.getDettaglioRichiesta();
            ListaAllegatiComunicazioneEntrata listaAllegati6;
            List<AllegatoRichiestaComunicazioneEntrata> listaAllegatiRisposta3;
            boolean hasAllegatiRisposta;
            if (dettaglioRichiesta12 != null && (listaAllegati6 = dettaglioRichiesta12.getListaAllegati()) != null
                    && (listaAllegatiRisposta3 = listaAllegati6.getListaAllegatiRisposta()) != null) {
                hasAllegatiRisposta = !listaAllegatiRisposta3.isEmpty();
            } else {
                hasAllegatiRisposta = false;
            }

            SignatureUtilsKt.InfoRow(null, null, b2, stringResource4, pluralString2, false, 0.0F, 0L,
                    hasAllegatiRisposta, composerImpl, 0, 227);

            // The reply-text row sits in its own group and is shown only when getTesto_Risposta is
            // non-null and not blank; otherwise the group stays empty.
            composerImpl.startReplaceGroup(1758476218);
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta13 = state.getDettaglioRichiesta();
            String testoRisposta;
            if (dettaglioRichiesta13 != null) {
                testoRisposta = dettaglioRichiesta13.getTesto_Risposta();
            } else {
                testoRisposta = null;
            }
            if (testoRisposta != null && !TextChecks.isBlank(testoRisposta)) {
                String stringResource5 = AppUiUtils.getStringResource(
                        R.string.webcrm_comunicazione_entrata_testo_risposta, composerImpl);
                DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta14 = state.getDettaglioRichiesta();
                SignatureUtilsKt.InfoRow(null, null, null, stringResource5,
                        SignatureUtilsKt.getStringOrNd(null,
                                dettaglioRichiesta14 != null ? dettaglioRichiesta14.getTesto_Risposta() : null),
                        false, 0.0F, 0L, false, composerImpl, 0, 487);
            }

            // Closes the reply-text group, then end(true) closes the card column, so the following
            // sections are children of the scrolling column.
            composerImpl.end(false);
            composerImpl.end(true);
            Context context = this.context;
            BooleanProvider onAllegatoClick = this.onAllegatoClick;
            StateValue showAllegatiSection = this.showAllegatiSection;
            ComposeCallback downloader = this.downloader;
            ValueCallback onAttachmentOpen = this.onAttachmentOpen;
            StateValue showRispostaPanel = this.showRispostaPanel;
            // The lambda bundles the five forwarded fields with state and context. It is composed
            // through the animation helper, with isContentVisible as its flag, as a child of the
            // scrolling column.
            ComposableLambdaHolder contentLambda = ComposableLambdas.create(114009425,
                    new ScreenLambda(showAllegatiSection, state, downloader, context, onAllegatoClick,
                            onAttachmentOpen, showRispostaPanel),
                    composerImpl);
            androidx.compose.animation.a.c(this.isContentVisible, null, null, null, null, contentLambda,
                    composerImpl, 1572870, 30);

            // The two status sections below exclude each other. Both need a non-null, non-blank
            // getIdSUTD. The first is chosen when getStato equals exactly "In attesa di risposta",
            // and the second when it differs, including a null status. With a blank or missing
            // idSUTD both flags are false.
            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta15 = state.getDettaglioRichiesta();
            String sutdLink;
            if (dettaglioRichiesta15 != null) {
                sutdLink = dettaglioRichiesta15.getIdSUTD();
            } else {
                sutdLink = null;
            }
            boolean isInAttesaDiRisposta;
            if (sutdLink != null && !TextChecks.isBlank(sutdLink)) {
                DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta16 = state.getDettaglioRichiesta();
                // Exact, case-sensitive comparison through Intrinsics.areEqual; a null status
                // compares unequal instead of throwing.
                isInAttesaDiRisposta = Intrinsics.areEqual(
                        dettaglioRichiesta16 != null ? dettaglioRichiesta16.getStato() : null,
                        "In attesa di risposta");
            } else {
                isInAttesaDiRisposta = false;
            }

            androidx.compose.animation.a.c(isInAttesaDiRisposta, null, null, null, null,
                    DettaglioLambdas.attesaRispostaContent, composerImpl, 1572870, 30);

            DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta17 = state.getDettaglioRichiesta();
            String idSUTD;
            if (dettaglioRichiesta17 != null) {
                idSUTD = dettaglioRichiesta17.getIdSUTD();
            } else {
                idSUTD = null;
            }
            boolean isSutdLinkNotBlank;
            if (idSUTD != null && !TextChecks.isBlank(idSUTD)) {
                DettaglioRichiestaComunicazioneEntrata dettaglioRichiesta18 = state.getDettaglioRichiesta();
                // This is the negation of the same comparison, so for a non-blank idSUTD exactly
                // one of the two flags is true; for example, a status other than the literal gives
                // false above and true here.
                isSutdLinkNotBlank = !Intrinsics.areEqual(
                        dettaglioRichiesta18 != null ? dettaglioRichiesta18.getStato() : null,
                        "In attesa di risposta");
            } else {
                isSutdLinkNotBlank = false;
            }

            androidx.compose.animation.a.c(isSutdLinkNotBlank, null, null, null, null,
                    DettaglioLambdas.rispostaRicevutaContent, composerImpl, 1572870, 30);
            // Back button: medium size, tertiary-light variant, full width. The label is
            // uppercased with Locale.ROOT, so the result does not depend on the device locale, as
            // it would for Turkish dotted and dotless i.
            ButtonSize medium = ButtonSize.Medium;
            ButtonVariant tertiaryLight = ButtonVariant.TertiaryLight;
            UiModifier modifier6 = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            String upperCase = AppUiUtils.getStringResource(R.string.indietro, composerImpl).toUpperCase(Locale.ROOT);
            SirioButtonDefaults.StyledButton(medium, tertiaryLight, modifier6, upperCase, null, false, null,
                    onIndietroClick, composerImpl, 438, 240);
            // A node with fixed height 8 ends the scrolling content after the button.
            UiModifier spacerHeight = androidx.compose.foundation.layout.c.g(modifier, dp8);
            UiUtils.ComposeNodeUpdate(composerImpl, spacerHeight);
            // Closes the scrolling column, the content column and the outer box, in that order.
            // Each end(true) pairs with a startReusableNode above, so adding or removing a node
            // means adjusting these calls too.
            composerImpl.end(true);
            composerImpl.end(true);
            composerImpl.end(true);
        }
        // Returned on both the skipped and the composed paths.
        return UnitResult.INSTANCE;
    }
}

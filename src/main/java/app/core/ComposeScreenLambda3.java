/*
 * Renders one of three Jetpack Compose screen bodies, chosen by the kind each constructor fixes.
 * Kind 0 draws loading, PDF and error dialogs over a scrolling page with a greeting, a
 * personal-area link, a services grid, an office button and a banner. Kind 2 hosts a screen lambda
 * over a list of funds, with info, invalid-value and error dialogs. Kind 1 draws a loading dialog,
 * a message dialog and a column holding a step progress bar. All three constructors fill the same
 * twelve generic fields, so a field's meaning depends on kind; invoke passes the changed flags to
 * render, which branches on kind again.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.home.viewmodel.HomeState;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SceltaFondoState;
import it.inps.mobile.app.servizi.webcrm.model.Topic;
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaArgomentoState;
import it.inps.sirio.ui.stepprogressbar.SirioStepControlData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as a three-argument composable body: padding values, the composer and an int bit mask of
 * changed flags. It is immutable after construction, so a recomposition only sees new data when a
 * new instance is built.
 */
public final class ComposeScreenLambda3 implements ComposeFunction3 {
    /**
     * Set to 0, 1 or 2 by the constructors and never changed. render tests 0 first, then anything
     * other than 1 (in practice 2), and leaves kind 1 for its final block.
     */
    public final int kind;
    /**
     * Kind 0 stores a BooleanState whose value is cast to the List of services. Kind 2 stores the
     * ActionCallback2 value-change callback. Kind 1 stores the SelectionHandler.
     */
    public final Object services;
    /**
     * A Context for kinds 0 and 2. Kind 1 stores the Topic here, and render casts it back to
     * Topic.
     */
    public final Object context;
    /**
     * Kind 0 stores the MutableValueState that opens the error dialog. Kind 2 stores the
     * invalid-value flag. Kind 1 stores the ActionCallback1 given to the step progress bar.
     */
    public final Object errorFlag;
    public final ActionCallback3 onBack;
    /**
     * Kind 0 stores the coroutine scope. Kind 2 stores the SceltaFondoState whose error opens the
     * error dialog. Kind 1 stores the NuovaRichiestaArgomentoState that supplies loading, message,
     * steps and current step index.
     */
    public final Object state;
    /**
     * Kind 0 stores the HomeViewModel. Kind 2 stores the ArrayList of funds. Kind 1 stores the
     * message callback wrapped by the message dialog's close action.
     */
    public final Object payload;
    public final MutableValueState homeState;
    public final MutableValueState dialogFlag;
    /**
     * Kind 0 and kind 2 store a MutableValueState; kind 2 uses it as the info-dialog flag. Kind 1
     * stores the ComposableLambda2 captured by the Next action.
     */
    public final Object secondary;
    /**
     * Kind 0 stores the logged-in state holder read in several places. Kind 2 stores the select
     * callback. Kind 1 stores the content callback passed to the step body.
     */
    public final Object loadingFlag;
    /**
     * Kind 0 stores the user-name state used in the greeting. Kind 2 stores the HolderState. Kind
     * 1 stores the title String.
     */
    public final Object label;

    /**
     * Builds the kind 0 instance. The scope and view model go into state and payload, the
     * logged-in holder into loadingFlag, and the user name into label. render casts them back by
     * position, so moving any assignment breaks the casts.
     */
    public ComposeScreenLambda3(CoroutineScope2 scope, HomeViewModel homeViewModel, Context context,
            MutableValueState homeState, MutableValueState dialogFlag, MutableValueState secondary,
            MutableValueState errorFlag, MutableStateHolder2 loggedIn, MutableValueState userName,
            BooleanState services, ActionCallback3 onBack) {
        this.kind = 0;
        this.state = scope;
        this.payload = homeViewModel;
        this.context = context;
        this.homeState = homeState;
        this.dialogFlag = dialogFlag;
        this.secondary = secondary;
        this.errorFlag = errorFlag;
        this.loadingFlag = loggedIn;
        this.label = userName;
        this.services = services;
        this.onBack = onBack;
    }

    /**
     * Builds the kind 2 instance. Callbacks land in loadingFlag and services and the HolderState
     * in label; the kind 2 branch of render reads them back with matching casts.
     */
    public ComposeScreenLambda3(Context context, SceltaFondoState fondoState, ArrayList funds, ActionCallback3 onBack,
            ActionCallback1 onSelect, ActionCallback2 onValueChange, MutableValueState homeState,
            MutableValueState dialogFlag, MutableValueState infoFlag, MutableValueState invalidFlag,
            HolderState holder) {
        this.kind = 2;
        this.state = fondoState;
        this.payload = funds;
        this.homeState = homeState;
        this.label = holder;
        this.dialogFlag = dialogFlag;
        this.secondary = infoFlag;
        this.loadingFlag = onSelect;
        this.services = onValueChange;
        this.context = context;
        this.errorFlag = invalidFlag;
        this.onBack = onBack;
    }

    /**
     * Builds the kind 1 instance. Fields are reused for unrelated types: the Topic in context, a
     * callback in errorFlag and the title in label. These must stay in step with the casts in the
     * last block of render.
     */
    public ComposeScreenLambda3(NuovaRichiestaArgomentoState argomentoState, ActionCallback1 messageCallback,
            ActionCallback3 onBack, Topic topic, MutableValueState homeState, MutableValueState dialogFlag,
            ComposableLambda2 nextCallback, ActionCallback1 stepCallback, String title,
            ActionCallback1 contentCallback, SelectionHandler selectionHandler) {
        this.kind = 1;
        this.state = argomentoState;
        this.payload = messageCallback;
        this.onBack = onBack;
        this.context = topic;
        this.homeState = homeState;
        this.dialogFlag = dialogFlag;
        this.secondary = nextCallback;
        this.errorFlag = stepCallback;
        this.label = title;
        this.loadingFlag = contentCallback;
        this.services = selectionHandler;
    }

    @Override
    public final Object invoke(Object paddingValues, Object composer, Object changed) {
        // The three cases make identical calls, and render itself branches on kind. A new kind
        // therefore needs a branch in render, not only here.
        switch (this.kind) {
            case 0:
                render(((Number) changed).intValue(), (MeasureProvider) paddingValues, (UiComposer) composer);
                return UnitValue.INSTANCE;
            case 1:
                render(((Number) changed).intValue(), (MeasureProvider) paddingValues, (UiComposer) composer);
                return UnitValue.INSTANCE;
            default:
                render(((Number) changed).intValue(), (MeasureProvider) paddingValues, (UiComposer) composer);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Emits the UI for the current kind. Each branch first works out whether it can skip. It then
     * opens and closes composer groups in strict pairs, because an unbalanced start or end would
     * misalign the composer's stored slots on the next recomposition.
     */
    private final void render(int changedFlags, MeasureProvider paddingValues, UiComposer composer) {
        // The remembered-value checks below compare against this sentinel. A match means nothing
        // has been stored at that slot yet, so a callback must be built and saved.
        CalendarItemStyle sentinel = Sentinels.sentinel;
        if (this.kind == 0) {
            // When bits 1 and 2 (mask 6) of changedFlags are both clear, the caller gave no
            // information about paddingValues. The composer is then asked, and 4 (changed) or 2
            // (same) is ORed in. For example, changedFlags 16 with unchanged padding gives 18.
            int flags = (changedFlags & 6) == 0
                    ? changedFlags | (((UiComposerImpl) composer).changed(paddingValues) ? 4 : 2)
                    : changedFlags;
            // The value 18 under mask 0x13 means bit 1 and bit 16 are set and bit 0 is clear. With
            // flags 18, and the composer reporting skipping, the whole body is skipped. Flags 20
            // (padding changed) masks to 16, so it always recomposes.
            if ((flags & 0x13) == 18) {
                UiComposerImpl skipComposer = (UiComposerImpl) composer;
                if (skipComposer.isSkipping()) {
                    skipComposer.skipToGroupEnd();
                    return;
                }
            }
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            // A replace group wraps the optional loading dialog. The group exists whether or not
            // the dialog is shown, which keeps the later groups at stable positions.
            composerImpl.startReplaceGroup(1639310737);
            MutableValueState homeState = this.homeState;
            // The loading state is read from homeState on each recomposition. The dialog appears
            // only while isLoading is true and disappears on the next pass after it turns false.
            if (((HomeState) homeState.getValue()).isLoading()) {
                composerImpl.startReplaceGroup(1639311848);
                // The dismiss callback is created once, when the slot still holds the sentinel,
                // and reused afterwards. It captures nothing that can change, so it has no change
                // keys.
                Object loadingDismissValue = composerImpl.rememberedValue();
                if (loadingDismissValue == sentinel) {
                    loadingDismissValue = new NoOpAction(3);
                    composerImpl.updateRememberedValue(loadingDismissValue);
                }
                ActionCallback3 onLoadingDismiss = (ActionCallback3) loadingDismissValue;
                composerImpl.endGroup(false);
                Coroutines2.dialog(onLoadingDismiss, new LoadingIndicatorConfig(4, false), ColorContent.loadingContent,
                        composerImpl, 438, 0);
            }
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(1639355140);
            MutableValueState dialogFlag = this.dialogFlag;
            // The PDF dialog is driven only by this Boolean flag. Its dismiss and close callbacks
            // are built from the same flag.
            boolean showPdfDialog = (Boolean) dialogFlag.getValue();
            CoroutineScope2 scope = (CoroutineScope2) this.state;
            HomeViewModel viewModel = (HomeViewModel) this.payload;
            if (showPdfDialog) {
                String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String message = AppUiUtils.getStringResource(R.string.message_pdf_short, composerImpl);
                DialogType dialogType = DialogType.INFO;
                String confirmText = AppUiUtils.getStringResource(R.string.ok, composerImpl);
                String dismissText = AppUiUtils.getStringResource(R.string.annulla, composerImpl);
                composerImpl.startReplaceGroup(1639370362);
                // The three checks are combined with the non-short-circuit |, so all three run
                // every time. If any captured instance differs from the last pass, the confirm
                // callback is rebuilt; otherwise it keeps capturing stale scope, view model or
                // context.
                boolean pdfChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(viewModel)
                        | composerImpl.changedInstance((Context) this.context);
                Object confirmValue = composerImpl.rememberedValue();
                if (pdfChanged || confirmValue == sentinel) {
                    MutableValueState pdfFlag = this.dialogFlag;
                    Context pdfContext = (Context) this.context;
                    MutableValueState secondaryState = (MutableValueState) this.secondary;
                    // The confirm action captures the scope, dialog flag, view model, context and
                    // the secondary state together. Any one of them changing requires a new
                    // instance, which the key check above provides.
                    confirmValue = new DispatchLambda2(scope, pdfFlag, viewModel, pdfContext, secondaryState, 4);
                    composerImpl.updateRememberedValue(confirmValue);
                }
                ActionCallback1 onConfirm = (ActionCallback1) confirmValue;
                // The helper's Boolean is false and its int is a group key. The result is compared
                // with the sentinel just like rememberedValue, so the helper's value must be that
                // same remembered slot.
                Object dismissValue = RememberHelpers.nextRememberedValue(composerImpl, false, 1639385929);
                if (dismissValue == sentinel) {
                    // Dismiss and close capture only dialogFlag, a state object that keeps its
                    // identity. They are therefore created once and never re-keyed.
                    dismissValue = new ComposeStateCallbacks(dialogFlag, 4);
                    composerImpl.updateRememberedValue(dismissValue);
                }
                ActionCallback1 onDismiss = (ActionCallback1) dismissValue;
                Object closeValue = RememberHelpers.nextRememberedValue(composerImpl, false, 1639366793);
                if (closeValue == sentinel) {
                    closeValue = new ConfirmCallback(dialogFlag, 0);
                    composerImpl.updateRememberedValue(closeValue);
                }
                ActionCallback3 onClose = (ActionCallback3) closeValue;
                composerImpl.endGroup(false);
                // Both confirm and dismiss texts are passed, so this dialog offers two buttons.
                // The trailing ints are composer flag masks that travel with the arguments.
                AlertDialogKt.alertDialog(title, message, false, dialogType, confirmText, dismissText, null, onConfirm,
                        onDismiss, onClose, composerImpl, 3072, 3456, 1268);
            }
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(1639389726);
            MutableStateHolder2 errorFlag = (MutableValueState) this.errorFlag;
            // The error dialog opens whenever errorFlag holds true, independently of the PDF
            // dialog. Both can therefore be composed in the same pass.
            if ((Boolean) errorFlag.getValue()) {
                String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
                String error = ((HomeState) homeState.getValue()).getError();
                composerImpl.startReplaceGroup(1639393029);
                // A null error from HomeState falls back to the generic error string resource. A
                // non-null error, even an empty one, is shown as it stands.
                String message = error == null
                        ? AppUiUtils.getStringResource(R.string.msg_errore_generico, composerImpl)
                        : error;
                composerImpl.endGroup(false);
                DialogType dialogType = DialogType.ALERT;
                String confirmText = AppUiUtils.getStringResource(R.string.ok, composerImpl);
                composerImpl.startReplaceGroup(1639404303);
                // Confirm and close each capture the view model and errorFlag, but only the view
                // model is a change key. errorFlag keeps its identity across recompositions.
                boolean confirmChanged = composerImpl.changedInstance(viewModel);
                Object confirmValue = composerImpl.rememberedValue();
                if (confirmChanged || confirmValue == sentinel) {
                    confirmValue = new MultiLambda(13, viewModel, errorFlag);
                    composerImpl.updateRememberedValue(confirmValue);
                }
                ActionCallback1 onConfirm = (ActionCallback1) confirmValue;
                composerImpl.endGroup(false);
                composerImpl.startReplaceGroup(1639399919);
                boolean closeChanged = composerImpl.changedInstance(viewModel);
                Object closeValue = composerImpl.rememberedValue();
                if (closeChanged || closeValue == sentinel) {
                    closeValue = new LambdaTask(21, viewModel, errorFlag);
                    composerImpl.updateRememberedValue(closeValue);
                }
                ActionCallback3 onClose = (ActionCallback3) closeValue;
                composerImpl.endGroup(false);
                // Only the confirm text is given, with nulls for the dismiss text and dismiss
                // callback, so this is a single-button alert. The mask 5876 differs from the PDF
                // dialog's 1268 to match the different set of omitted arguments.
                AlertDialogKt.alertDialog(title, message, false, dialogType, confirmText, null, null, onConfirm, null,
                        onClose, composerImpl, 3072, 0, 5876);
            }
            composerImpl.endGroup(false);
            BaseModifier base = BaseModifier.INSTANCE;
            // The root modifier starts from the base modifier and passes paddingValues' offset()
            // and length() with zeros for the other two sides. Background and FillElement are
            // added after.
            Modifier2 paddedModifier = androidx.compose.foundation.layout.a.o(ModifierCompanion.modify(base), 0.0F,
                    paddingValues.offset(), 0.0F, paddingValues.length(), 5);
            long backgroundColor = AlignmentValues.backgroundColor;
            ShapeToken shape = BackgroundTokens.rectangle;
            Modifier2 backgroundModifier = androidx.compose.foundation.a.b(paddedModifier, backgroundColor, shape);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            // FillElement is appended after the background, so the whole padded area is filled and
            // coloured.
            Modifier2 rootModifier = backgroundModifier.then(fillMaxSize);
            MutableStateHolder2 userName = (MutableValueState) this.label;
            BoxPolicy boxPolicy = BoxPolicies.measurePolicy(AlignmentCompanion.boxAlignment, false);
            int boxKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 boxModifier = CoroutineLauncher.materialize(composerImpl, rootModifier);
            ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
            // Each layout node follows the same sequence: start a reusable node, then create it
            // while inserting or reuse the existing one. Its measure policy, composition locals,
            // compound key hash and modifier are then updated, in that order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
            ViewFinder.update(boxPolicy, composerImpl, setMeasurePolicy);
            ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
            ViewFinder.update(boxLocals, composerImpl, setLocalMap);
            ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
            // The key hash is written on first insertion, or when the remembered value no longer
            // equals the current compoundKeyHash. This avoids rewriting it on every pass.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                StringUtils.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            ComposeSetter setModifier = ThemeTokens.setModifier;
            ViewFinder.update(boxModifier, composerImpl, setModifier);
            // The scrolling column gets its own content background and fill, and a scroll state
            // remembered through the composer. Its scroll position therefore survives
            // recomposition.
            Modifier2 scrollModifier = ScrollModifiers.scroll(
                    androidx.compose.foundation.a.b(base, PaletteColors.contentBackground, shape).then(fillMaxSize),
                    ScrollModifiers.rememberScroll(composerImpl));
            ArrangementSpec topArrangement = Arrangements.top;
            AxisAlignment startAlignment = AlignmentCompanion.columnAlignment;
            // The column places children from the top with the column alignment. The trailing 0 is
            // the composer flag mask for this call.
            ColumnPolicy columnPolicy = BoxLayout.measurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int columnKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = CoroutineLauncher.materialize(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.update(columnPolicy, composerImpl, setMeasurePolicy);
            ViewFinder.update(columnLocals, composerImpl, setLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                StringUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            ViewFinder.update(columnModifier, composerImpl, setModifier);
            // The header column gets a second background over a base modifier filled to fraction
            // 1.0. It is then padded with 16 on two sides, and its children are spaced 8 apart.
            Modifier2 headerBackground = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.c.e(base, 1.0F), AlignmentValues.headerColor, shape);
            float horizontalPadding = 16;
            Modifier2 headerPadded = androidx.compose.foundation.layout.a.o(headerBackground, horizontalPadding, 0.0F,
                    horizontalPadding, 0.0F, 10);
            float spacing = 8;
            // Arrangements.spacedBy(spacing) puts 8 units between children. The same value later
            // spaces the area column and the link row.
            ColumnPolicy headerPolicy = BoxLayout.measurePolicy(Arrangements.spacedBy(spacing), startAlignment,
                    composerImpl, 6);
            int headerKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap headerLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 headerModifier = CoroutineLauncher.materialize(composerImpl, headerPadded);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.update(headerPolicy, composerImpl, setMeasurePolicy);
            ViewFinder.update(headerLocals, composerImpl, setLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                StringUtils.updateCompositeKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
            }
            ViewFinder.update(headerModifier, composerImpl, setModifier);
            // horizontalPadding (16) is reused as the spacer height here and later as the icon
            // size. Changing it moves all three.
            UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(base, horizontalPadding));
            Modifier2 greetingRowFill = androidx.compose.foundation.layout.c.e(base, 1.0F);
            RowMeasurePolicy2 greetingRowPolicy = BoxLayoutFactory.rowPolicy(Arrangements.start,
                    AlignmentCompanion.rowAlignment, composerImpl, 0);
            int greetingRowKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap greetingRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 greetingRowModifier = CoroutineLauncher.materialize(composerImpl, greetingRowFill);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.update(greetingRowPolicy, composerImpl, setMeasurePolicy);
            ViewFinder.update(greetingRowLocals, composerImpl, setLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), greetingRowKeyHash)) {
                StringUtils.updateCompositeKeyHash(greetingRowKeyHash, composerImpl, greetingRowKeyHash, setKeyHash);
            }
            ViewFinder.update(greetingRowModifier, composerImpl, setModifier);
            // The greeting text takes weight 1.0 in the row, so it fills whatever width the
            // optional icon button leaves.
            Modifier2 greetingModifier = RowScopeHolder.INSTANCE.weight(
                    androidx.compose.foundation.layout.c.e(base, 1.0F), 1.0F);
            MutableStateHolder2 loggedIn = (MutableStateHolder2) this.loadingFlag;
            AnnotatedText greeting;
            // Logged-in users get the greeting string followed by a bold name on a new line.
            // Otherwise only the greeting string is shown, in a separate replace group with its
            // own key.
            if ((Boolean) loggedIn.getValue()) {
                composerImpl.startReplaceGroup(-1315398801);
                TextBuilder builder = new TextBuilder();
                builder.append(AppUiUtils.getStringResource(R.string.home_ciao, composerImpl));
                FontWeight2 weight = FontWeight2.strong;
                // The SpanStyleData sets only the font weight, and pushStyle returns an index.
                // That index must be passed to pop so the bold span ends after the name.
                int styleIndex = builder.pushStyle(new SpanStyleData(0L, 0L, weight, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65531));
                try {
                    // Shows the user's name with only its first letter in upper case
                    String name = ((String) userName.getValue()).toLowerCase(Locale.ROOT);
                    // An empty name skips capitalisation, and only "\n" is appended. Only the
                    // first character of the whole string is raised, so "AB CD" becomes "Ab cd".
                    if (name.length() > 0) {
                        char firstLetter = Character.toUpperCase(name.charAt(0));
                        String rest = name.substring(1);
                        name = firstLetter + rest;
                    }
                    // The newline puts the name on a second line under the greeting, inside the
                    // bold span pushed above.
                    builder.append("\n" + name);
                } finally {
                    // pop runs in finally, so the style stack is closed even if reading or casting
                    // the name throws, for example on a null value.
                    builder.pop(styleIndex);
                }
                greeting = builder.build();
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1314723435);
                TextBuilder builder = new TextBuilder();
                builder.append(AppUiUtils.getStringResource(R.string.home_ciao, composerImpl));
                greeting = builder.build();
                composerImpl.endGroup(false);
            }
            // The greeting is drawn at 32 sp in the title colour. The masks 3072 and 262128 match
            // the arguments that are left at their defaults.
            BadgeControl.text(greeting, greetingModifier, AlignmentValues.titleColor, TextUnits.sp(32), 0L, 0L, 0, false,
                    0, 0, null, null, null, composerImpl, 3072, 0, 262128);
            composerImpl.startReplaceGroup(-1704964213);
            boolean isLoggedIn = (Boolean) loggedIn.getValue();
            Context context = (Context) this.context;
            // The icon button needs both conditions: the user is logged in, and the view model's
            // lazyParser state holds true. The surrounding group is always opened so its position
            // stays fixed.
            if (isLoggedIn && (Boolean) viewModel.lazyParser.getValue()) {
                composerImpl.startReplaceGroup(-1704960414);
                boolean iconChanged = composerImpl.changedInstance(context);
                Object iconValue = composerImpl.rememberedValue();
                // The icon action captures only the context and is rebuilt when the context
                // instance changes. NavigationAction is built with 8 here and 9 for the office
                // button, which keeps the two actions apart.
                if (iconChanged || iconValue == sentinel) {
                    iconValue = new NavigationAction(context, 8);
                    composerImpl.updateRememberedValue(iconValue);
                }
                ActionCallback3 onIconClick = (ActionCallback3) iconValue;
                composerImpl.endGroup(false);
                OffsetValue.iconButton(onIconClick, null, false, null, ColorContent.iconContent, composerImpl, 196608,
                        30);
            }
            composerImpl.endGroup(false);
            // endGroup(true) is paired with the greeting row's startReusableNode. The group passes
            // 339 to 347 and 351 are plain replace groups.
            composerImpl.endGroup(true);
            // The spacer is 40 units tall when logged out and 0 when logged in, filling the gap
            // left by the missing name line.
            UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(base,
                    !((Boolean) loggedIn.getValue()).booleanValue() ? 40 : 0));
            Modifier2 areaFill = androidx.compose.foundation.layout.c.e(base, 1.0F);
            ColumnPolicy areaPolicy = BoxLayout.measurePolicy(Arrangements.spacedBy(spacing), startAlignment,
                    composerImpl, 6);
            int areaKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap areaLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 areaModifier = CoroutineLauncher.materialize(composerImpl, areaFill);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.update(areaPolicy, composerImpl, setMeasurePolicy);
            ViewFinder.update(areaLocals, composerImpl, setLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), areaKeyHash)) {
                StringUtils.updateCompositeKeyHash(areaKeyHash, composerImpl, areaKeyHash, setKeyHash);
            }
            ViewFinder.update(areaModifier, composerImpl, setModifier);
            // The area column starts with a label styled as body text in the label colour,
            // followed by a clickable link row.
            String areaLabel = AppUiUtils.getStringResource(R.string.home_area_personale_label, composerImpl);
            SpannedTextStyle labelStyle = AppTextStyles.body;
            SirioAlertDialogHolder.styledText(areaLabel, null, AlignmentValues.labelColor, null, null, 0, 0, labelStyle,
                    composerImpl, 0, 122);
            composerImpl.startReplaceGroup(-1704884125);
            boolean areaChanged = composerImpl.changedInstance(context);
            Object areaValue = composerImpl.rememberedValue();
            // The area click action captures the context and the logged-in holder but is keyed
            // only on the context. The holder keeps its identity, and its value is read when the
            // click runs.
            if (areaChanged || areaValue == sentinel) {
                areaValue = new LambdaTask(22, context, loggedIn);
                composerImpl.updateRememberedValue(areaValue);
            }
            ActionCallback3 onAreaClick = (ActionCallback3) areaValue;
            composerImpl.endGroup(false);
            // The click handler is attached to the base modifier, and the result becomes the link
            // row's modifier. The whole row, text and arrow, is therefore the touch target.
            Modifier2 clickableModifier = androidx.compose.foundation.a.e(base, false, null, null, onAreaClick, 7);
            // The link row centres its children vertically and spaces them 8 apart; 54 is the
            // composer flag mask for the call.
            RowMeasurePolicy2 linkRowPolicy = BoxLayoutFactory.rowPolicy(Arrangements.spacedBy(spacing),
                    AlignmentCompanion.rowCenterAlignment, composerImpl, 54);
            int linkRowKeyHash = composerImpl.compoundKeyHash;
            LocalValuesMap linkRowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 linkRowModifier = CoroutineLauncher.materialize(composerImpl, clickableModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.update(linkRowPolicy, composerImpl, setMeasurePolicy);
            ViewFinder.update(linkRowLocals, composerImpl, setLocalMap);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), linkRowKeyHash)) {
                StringUtils.updateCompositeKeyHash(linkRowKeyHash, composerImpl, linkRowKeyHash, setKeyHash);
            }
            ViewFinder.update(linkRowModifier, composerImpl, setModifier);
            String areaText = AppUiUtils.getStringResource(R.string.area_personale, composerImpl);
            composerImpl.startReplaceGroup(-356004982);
            SirioTypographyBundle typography = (SirioTypographyBundle) composerImpl.consume(ThemeLocals.typography);
            composerImpl.endGroup(false);
            SpannedTextStyle linkStyle = typography.linkStyle;
            long linkColor = AlignmentValues.linkColor;
            SirioAlertDialogHolder.styledText(areaText, null, linkColor, null, null, 0, 0, linkStyle, composerImpl, 0,
                    122);
            IconData arrowIcon = IconCatalog.arrowIcon;
            // The arrow icon shares linkColor with the text and takes horizontalPadding (16) as
            // its size argument.
            ComposeWidgetsB.icon(new IconPainter(arrowIcon), linkColor, horizontalPadding, null, null, composerImpl,
                    384, 24);
            // Three node ends in sequence: the link row here, then the area column, then the
            // header column. They must match the three startReusableNode calls, or the later
            // siblings would be composed inside the wrong parent.
            composerImpl.endGroup(true);
            UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(base, spacing));
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            // Logged-out users see a grid built from the view model's full list after filtering.
            // Logged-in users see the list from the services state.
            if (!(Boolean) loggedIn.getValue()) {
                composerImpl.startReplaceGroup(952667071);
                // The view model's services() result is read as an Iterable, and a new ArrayList
                // collects the matches. The source list is not changed.
                Iterable allServices = (Iterable) viewModel.services();
                ArrayList publicServices = new ArrayList<>();
                // Without login only these services are offered
                for (Object item : allServices) {
                    Servizio servizio = (Servizio) item;
                    // An item is kept when its code equals "Pensami" or "AssegnoUnico". List order
                    // is preserved and duplicates are kept; for example the codes [ISEE, Pensami,
                    // AssegnoUnico] give [Pensami, AssegnoUnico].
                    if (!Intrinsics.areEqual(servizio.getCodice(), "Pensami")
                            && !Intrinsics.areEqual(servizio.getCodice(), "AssegnoUnico")) {
                        continue;
                    }
                    publicServices.add(item);
                }
                ThemeMode themeMode = ThemeMode.LIGHT;
                // Each grid cell is drawn by a composable lambda that captures only the context.
                // 24960 is the composer flag mask.
                ViewFinder.servicesGrid(publicServices,
                        ComposableLambdas.composableLambda(1053426462, new ComposableBlock(2, context), composerImpl),
                        composerImpl, 24960);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(953923222);
                composerImpl.startReplaceGroup(-800515259);
                // The expanded flag is a mutable state holding false, created once with the
                // equality policy. It survives recomposition and is handed to every logged-in grid
                // cell.
                Object expandedValue = composerImpl.rememberedValue();
                if (expandedValue == sentinel) {
                    expandedValue = StringFormatter.createMutableState(Boolean.FALSE,
                            AlignmentCompanion.equalityPolicy);
                    composerImpl.updateRememberedValue(expandedValue);
                }
                MutableValueState expanded = (MutableValueState) expandedValue;
                composerImpl.endGroup(false);
                // A fresh list of four service codes is built on each recomposition and passed to
                // the grid cells' lambda along with the other captured state.
                ArrayList disabledServices = ListFactory.arrayListOf(
                        new String[]{"CertificazioneUnica", "EstrattoConto", "ISEE", "ObisM"});
                // The services list is read from the BooleanState's value and cast to List, so
                // recomposition follows that state's changes.
                List serviceList = (List) ((BooleanState) this.services).getValue();
                ThemeMode themeMode = ThemeMode.LIGHT;
                ActionCallback3 backAction = this.onBack;
                MutableValueState pdfFlag = this.dialogFlag;
                MutableValueState secondaryState = (MutableValueState) this.secondary;
                // The cell lambda captures the code list, context, view model, onBack, homeState,
                // the expanded flag, the PDF dialog flag and the secondary state. This is how a
                // cell can open the PDF dialog composed earlier in this method.
                ViewFinder.servicesGrid(serviceList,
                        ComposableLambdas.composableLambda(-295952779, new ServiceScreenLambdas(disabledServices, context,
                                viewModel, backAction, homeState, expanded, pdfFlag, secondaryState), composerImpl),
                        composerImpl, 24960);
                composerImpl.endGroup(false);
            }
            // After the grid, a 16-unit spacer separates the services from the office button, and
            // the same spacing follows each promo element.
            UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(base, horizontalPadding));
            Modifier2 officeModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.c.e(base, 1.0F), horizontalPadding, 0.0F, horizontalPadding, 0.0F,
                    10);
            // The office button's title and text are two separate string resources. Its action
            // captures only the context.
            String officeTitle = AppUiUtils.getStringResource(R.string.sportellisede_button_text_1, composerImpl);
            String officeText = AppUiUtils.getStringResource(R.string.sportellisede_button_text_2, composerImpl);
            composerImpl.startReplaceGroup(-800353030);
            boolean officeChanged = composerImpl.changedInstance(context);
            Object officeValue = composerImpl.rememberedValue();
            if (officeChanged || officeValue == sentinel) {
                officeValue = new NavigationAction(context, 9);
                composerImpl.updateRememberedValue(officeValue);
            }
            ActionCallback3 onOfficeClick = (ActionCallback3) officeValue;
            composerImpl.endGroup(false);
            // The office promo button gets its modifier, title, text and action; the final 6 is
            // the composer flag mask.
            SerializationFactory.promoButton(officeModifier, officeTitle, officeText, onOfficeClick, composerImpl, 6);
            UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(base, horizontalPadding));
            Modifier2 bannerModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.c.e(base, 1.0F), horizontalPadding, 0.0F, horizontalPadding, 0.0F,
                    10);
            String bannerTitle = AppUiUtils.getStringResource(R.string.nome_lavoro_domestico, composerImpl);
            // The banner title and the formatted banner text both read nome_lavoro_domestico, so
            // the name appears in the title and is inserted into the text.
            String bannerText = AppUiUtils.getFormattedString(R.string.home_banner_nuovo_servizio,
                    new Object[]{AppUiUtils.getStringResource(R.string.nome_lavoro_domestico, composerImpl)},
                    composerImpl);
            composerImpl.startReplaceGroup(-800323058);
            // The banner action captures the scope, context and logged-in holder. Only the scope
            // and context are change keys, because the holder keeps its identity.
            boolean bannerChanged = composerImpl.changedInstance(scope) | composerImpl.changedInstance(context);
            Object bannerValue = composerImpl.rememberedValue();
            if (bannerChanged || bannerValue == sentinel) {
                bannerValue = new DeferredAction(scope, context, loggedIn, 5);
                composerImpl.updateRememberedValue(bannerValue);
            }
            ActionCallback3 onBannerClick = (ActionCallback3) bannerValue;
            composerImpl.endGroup(false);
            SerializationFactory.promoBanner(bannerModifier, bannerTitle, bannerText, onBannerClick, composerImpl, 6);
            UiUtils.spacer(composerImpl, androidx.compose.foundation.layout.c.g(base, horizontalPadding));
            // These two node ends close the scrolling column and then the outer box, in reverse
            // order of their starts.
            composerImpl.endGroup(true);
            composerImpl.endGroup(true);
            return;
        }
        // Any kind other than 0 and 1 takes this branch; the constructors only ever produce 2
        // here. Kind 1 falls through to the final block.
        if (this.kind != 1) {
            // Same change-flag and skip arithmetic as for kind 0: flags 18 under mask 0x13 allow a
            // skip while the composer is skipping.
            int flags = (changedFlags & 6) == 0
                    ? changedFlags | (((UiComposerImpl) composer).changed(paddingValues) ? 4 : 2)
                    : changedFlags;
            if ((flags & 0x13) == 18) {
                UiComposerImpl skipComposer = (UiComposerImpl) composer;
                if (skipComposer.isSkipping()) {
                    skipComposer.skipToGroupEnd();
                    return;
                }
            }
            // The root box fills the space, applies paddingValues, and is painted with the white
            // colour resource on a rectangle shape.
            Modifier2 rootModifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c, paddingValues),
                    ColorResources.colorResource(R.color.white, composer), BackgroundTokens.rectangle);
            BoxPolicy boxPolicy = BoxPolicies.measurePolicy(AlignmentCompanion.boxAlignment, false);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            int keyHash = composerImpl.compoundKeyHash;
            LocalValuesMap locals = composerImpl.currentCompositionLocalMap();
            Modifier2 boxModifier = CoroutineLauncher.materialize(composer, rootModifier);
            ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.update(boxPolicy, composer, ThemeTokens.setMeasurePolicy);
            ViewFinder.update(locals, composer, ThemeTokens.setLocalMap);
            ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                StringUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ViewFinder.update(boxModifier, composer, ThemeTokens.setModifier);
            // The fields are cast back in the order the kind 2 constructor stored them. The screen
            // content lambda captures all ten values.
            ArrayList funds = (ArrayList) this.payload;
            HolderState holder = (HolderState) this.label;
            MutableValueState homeState = this.homeState;
            SceltaFondoState fondoState = (SceltaFondoState) this.state;
            MutableValueState dialogFlag = this.dialogFlag;
            MutableValueState infoFlag = (MutableValueState) this.secondary;
            ActionCallback1 onSelect = (ActionCallback1) this.loadingFlag;
            ActionCallback2 onValueChange = (ActionCallback2) this.services;
            Context context = (Context) this.context;
            MutableValueState invalidFlag = (MutableValueState) this.errorFlag;
            // The screen content is a composable lambda created with a fixed key. Its arguments
            // come from this instance, so updates arrive only through the captured state objects
            // or a new instance.
            CharsetNameFormatter.screen(null, null, ComposableLambdas.composableLambda(-1642994785,
                    new LoginContentLambda(funds, homeState, holder, fondoState, dialogFlag, infoFlag, onSelect,
                            onValueChange, context, invalidFlag), composer), composer, 3072, 7);
            composerImpl.startReplaceGroup(2105009237);
            // The info dialog shows while infoFlag is true. It passes true as the third argument
            // and offers only the close text, unlike the kind 0 dialogs.
            if ((Boolean) infoFlag.getValue()) {
                String title = AppUiUtils.getStringResource(R.string.attenzione, composer);
                String message = AppUiUtils.getStringResource(R.string.lamiapensione_informativa_importo, composer);
                DialogType dialogType = DialogType.INFO;
                String closeText = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(2105021568);
                // The confirm action is a RouteLambda created once per slot, with 19 here and 20
                // for the invalid dialog, so the two dialogs keep separate instances.
                Object confirmValue = composerImpl.rememberedValue();
                if (confirmValue == sentinel) {
                    confirmValue = new RouteLambda(19);
                    composerImpl.updateRememberedValue(confirmValue);
                }
                ActionCallback1 onConfirm = (ActionCallback1) confirmValue;
                Object closeValue = RememberHelpers.nextRememberedValue(composerImpl, false, 2105026060);
                if (closeValue == sentinel) {
                    // Close captures only infoFlag and is created once. StateResetLambda is built
                    // with 8 here and 9 for the invalid-value flag.
                    closeValue = new StateResetLambda(infoFlag, 8);
                    composerImpl.updateRememberedValue(closeValue);
                }
                ActionCallback3 onClose = (ActionCallback3) closeValue;
                composerImpl.endGroup(false);
                // The mask 100666752 matches the close-text argument being set while the confirm
                // and dismiss texts are null.
                AlertDialogKt.alertDialog(title, message, true, dialogType, null, null, closeText, onConfirm, null,
                        onClose, composer, 100666752, 3120, 4848);
            }
            // The helper's Boolean result, read after it handles the group with key 2105031057 and
            // invalidFlag, decides whether the invalid-value dialog shows. It and the info dialog
            // can both show in one pass.
            if ((Boolean) ErrorMessageBuilder.readAfterGroup(composerImpl, false, 2105031057, invalidFlag)) {
                String title = AppUiUtils.getStringResource(R.string.attenzione, composer);
                String message = AppUiUtils.getStringResource(R.string.lamiapensione_msg_parametri_importo_no_valido,
                        composer);
                DialogType dialogType = DialogType.INFO;
                String closeText = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(2105044000);
                Object confirmValue = composerImpl.rememberedValue();
                if (confirmValue == sentinel) {
                    confirmValue = new RouteLambda(20);
                    composerImpl.updateRememberedValue(confirmValue);
                }
                ActionCallback1 onConfirm = (ActionCallback1) confirmValue;
                Object closeValue = RememberHelpers.nextRememberedValue(composerImpl, false, 2105048500);
                if (closeValue == sentinel) {
                    closeValue = new StateResetLambda(invalidFlag, 9);
                    composerImpl.updateRememberedValue(closeValue);
                }
                ActionCallback3 onClose = (ActionCallback3) closeValue;
                composerImpl.endGroup(false);
                AlertDialogKt.alertDialog(title, message, true, dialogType, null, null, closeText, onConfirm, null,
                        onClose, composer, 100666752, 3120, 4848);
            }
            composerImpl.endGroup(false);
            // The error is read once from the fondoState captured at construction. A non-null
            // value opens the alert, and the error text itself is the message.
            String error = fondoState.getError();
            composerImpl.startReplaceGroup(2105054165);
            if (error != null) {
                String title = AppUiUtils.getStringResource(R.string.attenzione, composer);
                DialogType dialogType = DialogType.ALERT;
                String closeLabel = AppUiUtils.getStringResource(R.string.chiudi, composer);
                String closeText = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(1963500837);
                ActionCallback3 backAction = this.onBack;
                // Both error actions wrap onBack, and composer.changed(backAction) keys the
                // confirm action. ErrorCallback and OnBackClickLambda get 21 and 22, so the two
                // instances differ.
                boolean confirmChanged = composerImpl.changed(backAction);
                Object confirmValue = composerImpl.rememberedValue();
                if (confirmChanged || confirmValue == sentinel) {
                    confirmValue = new ErrorCallback(backAction, 21);
                    composerImpl.updateRememberedValue(confirmValue);
                }
                ActionCallback1 onConfirm = (ActionCallback1) confirmValue;
                // The helper returns the change status of backAction for the close slot under key
                // 1963507493. The result is used exactly like composer.changed above.
                boolean closeChanged = StringUtils.changedAfterGroup(composerImpl, false, 1963507493, backAction);
                Object closeValue = composerImpl.rememberedValue();
                if (closeChanged || closeValue == sentinel) {
                    closeValue = new OnBackClickLambda(backAction, 22);
                    composerImpl.updateRememberedValue(closeValue);
                }
                ActionCallback3 onClose = (ActionCallback3) closeValue;
                composerImpl.endGroup(false);
                // Here the third argument is true and both a close label and a close text are
                // passed, with 3456 as the flag mask for these arguments.
                AlertDialogKt.alertDialog(title, error, true, dialogType, closeLabel, null, closeText, onConfirm, null,
                        onClose, composer, 3456, 0, 4848);
            }
            // The plain group from the error section is ended first, and then the root box node,
            // keeping the group pairing balanced.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            return;
        }
        // The kind 1 block repeats the same skip arithmetic: flags 18 under mask 0x13 with a
        // skipping composer return early.
        int flags = (changedFlags & 6) == 0
                ? changedFlags | (((UiComposerImpl) composer).changed(paddingValues) ? 4 : 2)
                : changedFlags;
        if ((0x13 & flags) == 18) {
            UiComposerImpl skipComposer = (UiComposerImpl) composer;
            if (skipComposer.isSkipping()) {
                skipComposer.skipToGroupEnd();
                return;
            }
        }
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The loading dialog group mirrors kind 0 but reads isLoading from the argomento state and
        // uses a different loading content.
        composerImpl.startReplaceGroup(-205603999);
        NuovaRichiestaArgomentoState argomentoState = (NuovaRichiestaArgomentoState) this.state;
        if (argomentoState.isLoading()) {
            composerImpl.startReplaceGroup(-205602881);
            Object loadingDismissValue = composerImpl.rememberedValue();
            if (loadingDismissValue == sentinel) {
                loadingDismissValue = new NoOpAction(3);
                composerImpl.updateRememberedValue(loadingDismissValue);
            }
            ActionCallback3 onLoadingDismiss = (ActionCallback3) loadingDismissValue;
            composerImpl.endGroup(false);
            Coroutines2.dialog(onLoadingDismiss, new LoadingIndicatorConfig(4, false), ThemeTokensB.loadingContent,
                    composerImpl, 438, 0);
        }
        composerImpl.endGroup(false);
        composerImpl.startReplaceGroup(-205560468);
        // The warning dialog shows whenever the state's message is non-null. It has only a close
        // action and no confirm button.
        if (argomentoState.getMessage() != null) {
            String title = AppUiUtils.getStringResource(R.string.attenzione, composerImpl);
            // The message is passed through StringFormatter.formatMessage with a null first
            // argument before display. What is shown is the formatted result, not the raw message.
            String message = StringFormatter.formatMessage(null, argomentoState.getMessage());
            DialogType dialogType = DialogType.WARNING;
            String closeText = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composerImpl);
            composerImpl.startReplaceGroup(-205552801);
            ActionCallback1 messageCallback = (ActionCallback1) this.payload;
            // The close action wraps messageCallback and is rebuilt when that callback changes.
            // DismissMessageAction is built with 0.
            boolean messageChanged = composerImpl.changed(messageCallback);
            Object closeValue = composerImpl.rememberedValue();
            if (messageChanged || closeValue == sentinel) {
                closeValue = new DismissMessageAction(0, messageCallback);
                composerImpl.updateRememberedValue(closeValue);
            }
            ActionCallback3 onClose = (ActionCallback3) closeValue;
            composerImpl.endGroup(false);
            // Confirm, dismiss and their texts are null, so 7156 is the flag mask for those
            // omitted arguments.
            AlertDialogKt.alertDialog(title, message, false, dialogType, null, null, closeText, null, null, onClose,
                    composerImpl, 3072, 0, 7156);
        }
        composerImpl.endGroup(false);
        // The column fills its width, gets the screen background, and applies paddingValues, then
        // a consumePadding step over the same values. Content inside therefore does not apply that
        // padding a second time.
        Modifier2 rootModifier = ModifierCompanion.modifyContent(PaddingModifiers.consumePadding(
                androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.c.e(BaseModifier.INSTANCE, 1.0F),
                        PaletteColors.screenBackground, BackgroundTokens.rectangle), paddingValues),
                paddingValues));
        AxisAlignment centerAlignment = AlignmentCompanion.columnCenterAlignment;
        // The column centres its children horizontally from the top, with 48 as the flag mask.
        ColumnPolicy columnPolicy = BoxLayout.measurePolicy(Arrangements.top, centerAlignment, composerImpl, 48);
        int keyHash = composerImpl.compoundKeyHash;
        LocalValuesMap locals = composerImpl.currentCompositionLocalMap();
        Modifier2 columnModifier = CoroutineLauncher.materialize(composerImpl, rootModifier);
        ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        ViewFinder.update(columnPolicy, composerImpl, ThemeTokens.setMeasurePolicy);
        ViewFinder.update(locals, composerImpl, ThemeTokens.setLocalMap);
        ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            StringUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
        }
        ViewFinder.update(columnModifier, composerImpl, ThemeTokens.setModifier);
        // The top bar is always visible here because true is passed. Steps and the current index
        // come from the state on every recomposition.
        ThemeLocals.visibleContent(true, ThemeTokensB.topBar, composerImpl, 54, 0);
        List<SirioStepData> steps = argomentoState.getSteps();
        int currentStepIndex = argomentoState.getCurrentStepIndex();
        String backText = AppUiUtils.getStringResource(R.string.indietro, composerImpl);
        ActionCallback3 backAction = this.onBack;
        // Back is enabled and calls onBack directly, so it needs no remembered wrapper.
        SirioStepControlData backControl = new SirioStepControlData(backText, true, backAction);
        String nextText = AppUiUtils.getStringResource(R.string.avanti, composerImpl);
        composerImpl.startReplaceGroup(-158830975);
        Topic topic = (Topic) this.context;
        // Topic, homeState, dialogFlag, the next callback and argomentoState are all combined with
        // the non-short-circuit |. Any one changing rebuilds the Next action, which captures all
        // five.
        boolean topicChanged = composerImpl.changedInstance(topic);
        MutableValueState homeState = this.homeState;
        boolean homeChanged = topicChanged | composerImpl.changed(homeState);
        MutableValueState dialogFlag = this.dialogFlag;
        boolean dialogChanged = homeChanged | composerImpl.changed(dialogFlag);
        ComposableLambda2 nextCallback = (ComposableLambda2) this.secondary;
        boolean nextChanged = dialogChanged | composerImpl.changed(nextCallback)
                | composerImpl.changedInstance(argomentoState);
        Object nextValue = composerImpl.rememberedValue();
        if (nextChanged || nextValue == sentinel) {
            // The Next action is a ForceApi35InputLambda built with 3. It and the step body both
            // capture homeState and dialogFlag, so they share that state.
            nextValue = new ForceApi35InputLambda(topic, nextCallback, argomentoState, homeState, dialogFlag, 3);
            composerImpl.updateRememberedValue(nextValue);
        }
        ActionCallback3 onNext = (ActionCallback3) nextValue;
        composerImpl.endGroup(false);
        SirioStepControlData nextControl = new SirioStepControlData(nextText, true, onNext);
        String title = (String) this.label;
        ActionCallback1 contentCallback = (ActionCallback1) this.loadingFlag;
        SelectionHandler selectionHandler = (SelectionHandler) this.services;
        ActionCallback1 messageCallback = (ActionCallback1) this.payload;
        // The step body is a composable lambda capturing the title, content callback, state,
        // flags, selection handler and message callback, all stored by the kind 1 constructor.
        ComposableSlot slot = ComposableLambdas.composableLambda(938893919, new ScreenLambda2(title, contentCallback,
                argomentoState, dialogFlag, homeState, selectionHandler, messageCallback), composerImpl);
        int stable = SirioStepControlData.$stable;
        // errorFlag, which holds a callback for kind 1, is passed as the step bar's
        // ActionCallback1. The flag mask combines the control data's $stable value shifted by 6
        // and 9 with 0xc00000.
        StepProgressBarKt.stepProgressBar(steps, currentStepIndex, backControl, nextControl, null, null,
                (ActionCallback1) this.errorFlag, slot, composerImpl, stable << 6 | 0xc00000 | stable << 9);
        // Ends the column node opened for the step layout; it is the last group end of the kind 1
        // block.
        composerImpl.endGroup(true);
    }
}

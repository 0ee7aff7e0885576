/*
 * Compose content lambda for an OrarioSlotState screen that renders one of two views, picked by
 * classId. Mode 0 turns the state's header list into accordion entries, each titled with ":00"
 * appended, expanded when it equals the selected hour, and passes them to AccordionListView. Mode
 * 1 builds a box holding a column with a visibility block, optional intro text, a lazy list, and
 * loading, message and error views shown only when the state calls for them. Both modes read the
 * composer from the second argument and the change flags from the third.
 */
package app.core;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.OrarioSlotState;
import it.inps.sirio.ui.accordion.AccordionData;

import java.util.ArrayList;

/**
 * Invoked as a three-argument composable; the first argument is the padding in mode 1 and is
 * ignored in mode 0.
 */
public final class OrarioSlotLambda implements ComposeFunction3 {
    // 0: accordion item of the hour slots, 1: whole screen content
    public final int classId;
    public final OrarioSlotState state;
    public final MutableValue selectedHour;
    public final Callback2 onAction;
    public final Context context;

    /**
     * Builds mode 1, the whole-screen content; the two constructors differ only in parameter
     * order.
     */
    public OrarioSlotLambda(OrarioSlotState orarioSlotState, Callback2 callback2, Context context, MutableValue mutableValue) {
        this.classId = 1;
        this.state = orarioSlotState;
        this.onAction = callback2;
        this.context = context;
        this.selectedHour = mutableValue;
    }

    /**
     * Builds mode 0, the accordion of header entries.
     */
    public OrarioSlotLambda(OrarioSlotState orarioSlotState, MutableValue mutableValue, Callback2 callback2, Context context) {
        this.classId = 0;
        this.state = orarioSlotState;
        this.selectedHour = mutableValue;
        this.onAction = callback2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (this.classId) {
            case 0:
                {
                    UiComposer composer = (UiComposer) o2;
                    int flags = ((Number) o3).intValue();
                    UiComposerImpl skipCheck;
                    // Skips only when the flags masked with 0x11 equal 16 and the composer allows
                    // skipping. Example: flags 16 skip if allowed, while flags 17 or 0 always
                    // rebuild.
                    if ((flags & 0x11) == 16 && (skipCheck = (UiComposerImpl) composer).isSkipping()) {
                        skipCheck.skipGroup();
                    } else {
                        // Entries accumulate here; a null header list leaves it empty, and the
                        // empty accordion is still rendered.
                        ArrayList list = new ArrayList<>();
                        OrarioSlotState state = this.state;
                        Iterable headers = state.getListHeaderOrari();
                        UiComposerImpl impl = (UiComposerImpl) composer;
                        // The group opened here is closed after the loop, so group starts and ends
                        // stay balanced whether or not headers exist.
                        impl.startGroup(196816555);
                        if (headers != null) {
                            for (String header : (Iterable<String>) headers) {
                                String title = ComposeHelpers.concat(header, ":00");
                                ReadableValue selected = this.selectedHour;
                                // Example: a selected value "9" and header "9" give the title
                                // "9:00" in the expanded state, while header "10" stays collapsed.
                                boolean expanded = LangChecks.areEqual((String) selected.getValue(), header);
                                impl.startGroup(821914277);
                                boolean headerChanged = impl.changed(header);
                                Object remembered = impl.rememberedValue();
                                // The click callback is rebuilt only when this header differs from
                                // the one seen on the previous pass or nothing is cached yet;
                                // otherwise the cached one is reused.
                                if (headerChanged || remembered == ComposerSentinels.EMPTY) {
                                    remembered = new StringStateLambda(27, header, selected);
                                    impl.updateRememberedValue(remembered);
                                }
                                Callback1 onClick = (Callback1) remembered;
                                impl.endGroup(false);
                                // The per-entry content block is kept under a fixed key and wraps
                                // the state, the header, the action callback and the context.
                                ComposableBlock content = ComposableLambdas.remember(1531237269,
                                        new SlotItemLambda(state, header, this.onAction, this.context, 8), impl);
                                list.add(new AccordionData(title, expanded, true, onClick, content));
                            }
                        }
                        impl.endGroup(false);
                        // Renders the finished list after the header group is closed.
                        AccordionListView.render(list, impl, 0);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    ContentPadding padding = (ContentPadding) o1;
                    UiComposer composer = (UiComposer) o2;
                    int flags = ((Number) o3).intValue();
                    UiComposerImpl skipCheck;
                    // When the bits under mask 6 are clear, the padding's change is folded in as 4
                    // if it changed or 2 if not; skipping then needs the result masked with 0x13
                    // to equal 18. Example: flags 16 with unchanged padding become 18 and may
                    // skip; with changed padding they become 20, mask to 16 and rebuild; flags 0
                    // become 2 or 4 and always rebuild.
                    if ((((flags & 6) == 0 ? flags | (((UiComposerImpl) composer).changed(padding) ? 4 : 2) : flags) & 0x13) == 18
                            && (skipCheck = (UiComposerImpl) composer).isSkipping()) {
                        skipCheck.skipGroup();
                    } else {
                        ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
                        FillElement fillElement = androidx.compose.foundation.layout.c.c;
                        // Box modifier: the fill element combined with the padding from the first
                        // argument, then the background color on a rectangle shape.
                        UiModifier boxModifier = androidx.compose.foundation.a.b(
                                androidx.compose.foundation.layout.a.j(fillElement, padding), AppColors.background,
                                Shapes.rectangle);
                        LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                        UiComposerImpl impl = (UiComposerImpl) composer;
                        int boxHash = impl.compositeKeyHash;
                        LocalsMap boxLocals = impl.localsMap();
                        UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                        NodeFactory factory = NodeOps.constructor;
                        // Opens the box node: a new node is created while inserting, otherwise the
                        // existing one is reused.
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeSetter setPolicy = NodeOps.setMeasurePolicy;
                        NodeUpdater.set(boxPolicy, composer, setPolicy);
                        NodeSetter setLocals = NodeOps.setLocals;
                        NodeUpdater.set(boxLocals, composer, setLocals);
                        NodeSetter setHash = NodeOps.setCompositeKeyHash;
                        // The composite key hash is written only on insert or when it differs from
                        // the remembered one, so an unchanged hash is not set again on each pass.
                        if (impl.inserting || !LangChecks.areEqual(impl.rememberedValue(), boxHash)) {
                            ComposeHelpers.setCompositeHash(boxHash, impl, boxHash, setHash);
                        }
                        NodeSetter setModifier = NodeOps.setModifier;
                        NodeUpdater.set(boxMaterialized, composer, setModifier);
                        // The column inside the box follows the same create-or-reuse and
                        // property-setting sequence as the box.
                        UiModifier columnModifier = androidx.compose.foundation.layout.c.e(modifierRoot, 1.0F);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int columnHash = impl.compositeKeyHash;
                        LocalsMap columnLocals = impl.localsMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        impl.startNode();
                        if (impl.inserting) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(columnPolicy, composer, setPolicy);
                        NodeUpdater.set(columnLocals, composer, setLocals);
                        if (impl.inserting || !LangChecks.areEqual(impl.rememberedValue(), columnHash)) {
                            ComposeHelpers.setCompositeHash(columnHash, impl, columnHash, setHash);
                        }
                        NodeUpdater.set(columnMaterialized, composer, setModifier);
                        OrarioSlotState state = this.state;
                        // Visibility block with visible fixed to true; its content comes from the
                        // state under a fixed key.
                        VisibleContent.show(true, ComposableLambdas.remember(-31979491, new StateLambda(11, state), composer),
                                composer, 54, 0);
                        impl.startGroup(-990018936);
                        String testoIntestazione = state.getTestoIntestazione();
                        // Intro text appears only when the header text is non-null and non-empty;
                        // an empty string renders nothing.
                        if (testoIntestazione != null && testoIntestazione.length() != 0) {
                            IntroText.render(TextContent.of(null, state.getTestoIntestazione()), composer, 0);
                        }
                        impl.endGroup(false);
                        impl.startGroup(-990007541);
                        boolean stateChanged = impl.changedInstance(state);
                        Callback2 onAction = this.onAction;
                        // The non-short-circuit | runs every change check on each pass, so the
                        // composer sees the same sequence of checks even after an earlier check
                        // reports a change.
                        boolean actionChanged = stateChanged | impl.changed(onAction);
                        Context context = this.context;
                        boolean contextChanged = actionChanged | impl.changedInstance(context);
                        Object remembered = impl.rememberedValue();
                        EmptySentinel empty = ComposerSentinels.EMPTY;
                        // The list content lambda is rebuilt when the state, the action callback
                        // or the context changed, or when nothing is cached yet; it also captures
                        // the selected hour.
                        if (contextChanged || remembered == empty) {
                            remembered = new SlotListLambda(state, this.selectedHour, onAction, context, 7);
                            impl.updateRememberedValue(remembered);
                        }
                        Callback1 listContent = (Callback1) remembered;
                        impl.endGroup(false);
                        // The lazy list takes the same fill element as the box and draws its items
                        // through the cached content lambda.
                        LazyLists.column(fillElement, null, null, null, null, null, false, listContent, composer, 6, 254);
                        impl.startGroup(-989904009);
                        // The loading indicator, labelled with the loading string resource, is
                        // shown only while the state reports loading.
                        if (state.getLoading()) {
                            LoadingIndicator.show(StringResources.get(R.string.caricamento, composer), composer, 0);
                        }
                        impl.endGroup(false);
                        SirioDialogModel messaggio = state.getMessaggio();
                        impl.startGroup(-989898318);
                        // A non-null message shows a dialog built from its title, text, semantic,
                        // positive button label, and positive and dismiss callbacks.
                        if (messaggio != null) {
                            DialogView.show(messaggio.getTitle(), messaggio.getText(), true, messaggio.getSemantic(),
                                    messaggio.getPositiveButtonText(), null, "", messaggio.getOnPositive(), null,
                                    messaggio.getOnDismiss(), composer, 384, 6, 4848);
                        }
                        impl.endGroup(false);
                        String error = state.getError();
                        impl.startGroup(-989878762);
                        // A non-null error shows an alert dialog with a fixed title and the system
                        // OK label; the dialog's text is the error string itself.
                        if (error != null) {
                            String title = StringResources.get(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                            DialogSemantic semantic = DialogSemantic.ALERT;
                            String okText = StringResources.get(android.R.string.ok, composer);
                            impl.startGroup(-570211023);
                            boolean positiveChanged = impl.changedInstance(context);
                            Object positiveRemembered = impl.rememberedValue();
                            // The positive and dismiss callbacks are each cached in their own
                            // group and rebuilt only when the context instance changes.
                            if (positiveChanged || positiveRemembered == empty) {
                                positiveRemembered = new ContextLambda(context, 9);
                                impl.updateRememberedValue(positiveRemembered);
                            }
                            Callback1 onPositive = (Callback1) positiveRemembered;
                            impl.endGroup(false);
                            impl.startGroup(-570203983);
                            boolean dismissChanged = impl.changedInstance(context);
                            Object dismissRemembered = impl.rememberedValue();
                            if (dismissChanged || dismissRemembered == empty) {
                                dismissRemembered = new ContextDismissLambda(context, 16);
                                impl.updateRememberedValue(dismissRemembered);
                            }
                            Callback0 onDismiss = (Callback0) dismissRemembered;
                            impl.endGroup(false);
                            DialogView.show(title, error, true, semantic, okText, null, "", onPositive, null, onDismiss,
                                    composer, 3456, 6, 4848);
                        }
                        // Nothing else in this branch ends the error group or the column and box
                        // nodes, so any edit here must keep them balanced with this call.
                        ComposeHelpers.endGroups(impl, false, true, true);
                    }
                    // Both modes return Unit, whether the content was skipped or emitted.
                    return UnitValue.INSTANCE;
                }
        }
    }
}

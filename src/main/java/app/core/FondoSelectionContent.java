/*
 * Renders a screen through ChipBase.screen, wiring a top bar built from the shared scope object
 * and a content slot that receives every captured state and callback. The caller creates it once
 * with those states and callbacks. The runtime then calls invoke with a Composer and a flags
 * integer each time the group recomposes, and invoke always returns Unit.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SceltaFondoState;

import java.util.ArrayList;

public final class FondoSelectionContent implements SuspendFunction2 {
    public final MutableState $dialogState$delegate;
    public final MutableState $errorState$delegate;
    public final ArrayList $fondoItems;
    public final SceltaFondoState $fondoState;
    public final RequestBuilder2 $listState;
    public final MutableState $loadingState$delegate;
    public final SuspendFunction2 $onConfirm;
    public final Function1 $onItemSelected;
    public final MutableState $selectedState$delegate;
    public final ActionCallback3 $this_ContactInfoSection;
    public final Context $appContext;

    /**
     * Parameter order differs from field order: the four MutableState arguments become, in turn,
     * the loading, error, dialog and selected states, and the trailing RequestBuilder2 becomes the
     * list state.
     */
    public FondoSelectionContent(Context context, SceltaFondoState sceltaFondoState, ArrayList arrayList, ActionCallback3 actionCallback3, Function1 function1, SuspendFunction2 suspendFunction2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, RequestBuilder2 requestBuilder) {
        this.$this_ContactInfoSection = actionCallback3;
        this.$fondoState = sceltaFondoState;
        this.$fondoItems = arrayList;
        this.$loadingState$delegate = mutableState;
        this.$listState = requestBuilder;
        this.$errorState$delegate = mutableState2;
        this.$dialogState$delegate = mutableState3;
        this.$onItemSelected = function1;
        this.$onConfirm = suspendFunction2;
        this.$appContext = context;
        this.$selectedState$delegate = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two flag bits equal 2 and the composer reports it may skip, the whole body
        // is skipped and neither slot is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Each slot uses a fixed key so the runtime can match the same lambda across
            // recompositions. The top bar captures only the scope object, while the content lambda
            // carries all eleven captured values.
            ComposableSlot topBar = ComposableLambdas.composableLambda(-6017360, new SirioScreenContent(this.$this_ContactInfoSection, 29), $composer);
            ComposableSlot content = ComposableLambdas.composableLambda(1705267963, new ComposeScreenLambda3(this.$appContext, this.$fondoState, this.$fondoItems, this.$this_ContactInfoSection, this.$onItemSelected, this.$onConfirm, this.$loadingState$delegate, this.$errorState$delegate, this.$dialogState$delegate, this.$selectedState$delegate, this.$listState), $composer);
            ChipBase.screen(null, topBar, null, null, null, 0, 0L, 0L, null, content, $composer, 805306416, 509);
        }
        return Unit.INSTANCE;
    }
}

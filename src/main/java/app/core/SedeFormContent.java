/*
 * Renders one of three composable bodies, chosen by screenIndex and all driven by the same
 * searchQuery state. Index 0 shows an icon button, index 1 a search top bar bound to the query,
 * and any other index a scrollable column with a required-fields notice and a text field bound to
 * the same state. Each branch applies the same skip check and caches its callback in the composer
 * only on the first pass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;

public final class SedeFormContent implements Function2 {
    /**
     * Set once at construction and never changed, so a given instance always renders the same
     * branch. Only 0 and 1 are matched explicitly; every other value, for example 2 or -1, falls
     * through to the form branch.
     */
    public final int screenIndex;
    /**
     * Shared by all three branches. It is read as a String for the bar and the field, and handed
     * to the cached callbacks that act on it.
     */
    public final MutableState searchQuery$delegate;

    /**
     * Arguments arrive as (state, index), the reverse of the field order.
     */
    public SedeFormContent(MutableState mutableState, int i) {
        this.screenIndex = i;
        this.searchQuery$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.screenIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl skipping;
                    // Emission is skipped when the low two bits of the flags equal 2 and the
                    // composer is skipping. Because && short-circuits, the cast to ComposerImpl
                    // happens only after the bit check succeeds.
                    if ((((Number) obj2).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceableGroup(1184041576);
                        Object objN = composerImpl.rememberedValue();
                        // Only the sentinel triggers creation, so the StateAction built on the
                        // first pass is reused on every later pass without any input comparison.
                        // It keeps the state object captured at that time.
                        if (objN == Sentinels.sentinel) {
                            objN = new StateAction(this.searchQuery$delegate, 1);
                            composerImpl.updateRememberedValue(objN);
                        }
                        Function0 onClick = (Function0) objN;
                        composerImpl.end(false);
                        // The icon content comes from a shared singleton; only the click handler
                        // depends on this instance.
                        ClickableComposables.iconButton(onClick, null, false, null, null, null, ComposableSingletons.iconContent, composerImpl, 805306374, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    ComposerImpl skipping;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer2).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        String title = AppUiUtils.getStringResource(R.string.news_e_comunicati, composer2);
                        MutableState mutableState = this.searchQuery$delegate;
                        // The bar's text is the query's current value, read on every pass that is
                        // not skipped.
                        String str = (String) mutableState.getValue();
                        String strStringResource = AppUiUtils.getStringResource(R.string.news_cerca_una_news_placeholder, composer2);
                        ComposerImpl composerImpl = (ComposerImpl) composer2;
                        composerImpl.startReplaceableGroup(1432545038);
                        Object objN2 = composerImpl.rememberedValue();
                        // Like the case 0 handler, this setter is stored once and never rebuilt.
                        // The form branch builds the same class with 19 instead of 17.
                        if (objN2 == Sentinels.sentinel) {
                            objN2 = new StateSetter(mutableState, 17);
                            composerImpl.updateRememberedValue(objN2);
                        }
                        Function1 onValueChange = (Function1) objN2;
                        composerImpl.end(false);
                        // The bar receives the title, the current query, the placeholder and the
                        // cached setter as its change callback.
                        SearchBars.searchTopBar(title, null, null, null, str, strStringResource, onValueChange, false, null, composerImpl, 1572864, 910);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer3 = (Composer) obj;
                    ComposerImpl skipping;
                    if ((((Number) obj2).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer3).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        // The scroll state is remembered through the composer, so the scroll
                        // position survives recompositions triggered by typing into the field.
                        Modifier modifierScroll = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.c.e(modifier, 1.0F), ScrollModifiers.rememberScrollState(composer3));
                        // The same 16 is used as the padding argument and as the spacedBy gap
                        // between the column's children.
                        float spacing = 16;
                        Modifier modifierK = androidx.compose.foundation.layout.a.k(modifierScroll, spacing);
                        MeasurePolicy measurePolicyA = BoxLayout.columnMeasurePolicy(ColumnMeasurePolicy.spacedBy(spacing), AlignmentCompanion.columnAlignment, composer3, 54);
                        ComposerImpl composerImpl = (ComposerImpl) composer3;
                        int currentCompositeKeyHash = composerImpl.compoundKeyHash;
                        ProtoUtils localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifierS = ModifierMaterializer.materialize(composer3, modifierK);
                        ComposeApplier composeApplier = ComposeCompanion.nodeFactory;
                        // As elsewhere, the node is created on the first composition and reused
                        // afterwards, with the setters below updating it in place.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewFinder.set(measurePolicyA, composer3, ComposeCompanion.setMeasurePolicy);
                        ViewFinder.set(localMap, composer3, ComposeCompanion.setLocalMap);
                        ComposeSetter composeSetter3 = ComposeCompanion.setCompositeKeyHash;
                        // The key hash is written only for a new node or when the remembered hash
                        // differs from the current one.
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), currentCompositeKeyHash)) {
                            ComposeNodeUpdater.updateKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, composeSetter3);
                        }
                        ViewFinder.set(modifierS, composer3, ComposeCompanion.setModifier);
                        Modifier modifierFill = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                        // The notice is emitted first, so the column lays it above the field.
                        Texts.bodyText(AppUiUtils.getStringResource(R.string.webcrm_campi_obbligatori_notice, composer3), modifierFill, 0L, null, null, 0, 0, null, composer3,
                                48, 252);
                        String label = AppUiUtils.getStringResource(R.string.webcrm_codice_fiscale_, composer3);
                        MutableState mutableState = this.searchQuery$delegate;
                        String value = (String) mutableState.getValue();
                        composerImpl.startReplaceableGroup(-889161073);
                        Object objN3 = composerImpl.rememberedValue();
                        // This setter is created only on the first pass, with the same no-rebuild
                        // rule as the other two branches.
                        if (objN3 == Sentinels.sentinel) {
                            objN3 = new StateSetter(mutableState, 19);
                            composerImpl.updateRememberedValue(objN3);
                        }
                        Function1 onValueChange = (Function1) objN3;
                        composerImpl.end(false);
                        // The field shows the query's current value and the localized label, and
                        // routes edits through the cached setter.
                        TextFields.textField(value, null, false, onValueChange, null, null, null, label, null, null, null, null, false, null, null,
                                null, null, composer3, 3072, 0, 130934);
                        // This closes the column node opened above, after both of its children
                        // have been emitted.
                        composerImpl.end(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

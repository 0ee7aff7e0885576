/*
 * Draws a calculated-pension result inside a white box, measuring its body either at a fixed
 * height or flexibly, and shows an alert dialog over it while a shared flag is true. The
 * composable is invoked with a measure provider, a composer and change flags. It emits nested
 * layout nodes by hand and remembers callbacks, a unit state and a measure policy across
 * recompositions. Every group it opens is closed in reverse order. The state, spacing and flag
 * given to the constructor are handed on to the content lambdas and the dialog.
 */
package app.core;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.model.DescrizioneServizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensioneCalcolataState;

public final class PensionResultContent implements ComposeFunction3 {
    public final PensioneCalcolataState state;
    /**
     * Passed unchanged, together with the result state, to whichever content lambda is chosen.
     */
    public final float spacing;
    /**
     * Read to decide whether the dialog is shown. The dialog's dismiss callback and both content
     * lambdas also capture it.
     */
    public final ObservableState dialogVisible;

    public PensionResultContent(PensioneCalcolataState pensioneCalcolataState, float f, ObservableState mutableState) {
        this.state = pensioneCalcolataState;
        this.spacing = f;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        MeasureProvider measureProvider = (MeasureProvider) obj;
        UiComposer composer = (UiComposer) obj2;
        int nearMouseY = ((Number) obj3).intValue();
        RuntimeChecks.checkNotNullParameter(measureProvider, "it");
        // When the caller gave no change information for the provider, the composer is asked: 4 if
        // it changed, 2 if not. So a call with flags 0 and an unchanged provider continues with 2.
        if ((nearMouseY & 6) == 0) {
            intValue = nearMouseY | (((UiComposerImpl) composer).changed(measureProvider) ? 4 : 2);
        } else {
            intValue = nearMouseY;
        }
        // Work is skipped only when the masked flags equal 18 and the composer is skipping; in
        // that case the composer jumps past this group and keeps the previous output. For example,
        // flags 16 with an unchanged provider become 18, while flags 0 become 2 and always
        // recompose.
        if ((intValue & 19) != 18 || !((UiComposerImpl) composer).isSkipping()) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The outer modifier comes from the layout helper with fraction 1.0, is then combined
            // with the measure provider, and is then given a white background with the default
            // shape.
            Modifier2 padded = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.e(companion, 1.0f), measureProvider);
            Modifier2 background = androidx.compose.foundation.a.b(padded, ColorResources.colorResource(R.color.white, composer), BackgroundTokens.defaultShape);
            HorizontalAlignment horizontalAlignment = AlignmentCompanion.topStart;
            MeasurePolicy2 boxPolicy = BoxPolicies.measurePolicy(horizontalAlignment, false);
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            int i = composerImpl.compoundKeyHash;
            CombinedMarker localMap = composerImpl.currentLocalMap();
            Modifier2 materialized = CoroutineLauncher.materialize(composer, background);
            ComposeCompanion.INSTANCE.getClass();
            ComposeApplier composeApplier = ThemeTokens.nodeFactory;
            // A fresh node is created only while new content is being inserted. On recomposition
            // the existing node is reused, and only its properties are updated below.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            ViewFinder.setNodeValue(boxPolicy, composer, ThemeTokens.setMeasurePolicy);
            ViewFinder.setNodeValue(localMap, composer, ThemeTokens.setLocalMap);
            ComposeSetter setCompositeKeyHash = ThemeTokens.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids a redundant set on unchanged recompositions.
            if (composerImpl.inserting || !RuntimeChecks.areEqual(composerImpl.rememberedValue(), i)) {
                StringUtils.applyCompositeKeyHash(i, composerImpl, i, setCompositeKeyHash);
            }
            ComposeSetter setModifier = ThemeTokens.setModifier;
            PensioneCalcolataState map = this.state;
            float f = this.spacing;
            ObservableState mutableState = this.dialogVisible;
            Object cachedCallback = StringResolver.modifierThenRemembered(composer, materialized, setModifier, composerImpl, -984950802);
            Object obj4 = Sentinels.sentinel;
            // Created only on first composition, when the slot still holds the sentinel, and
            // reused afterwards.
            if (cachedCallback == obj4) {
                cachedCallback = new CaseLambda(23);
                composerImpl.updateRememberedValue(cachedCallback);
            }
            SingleArgFunction function1 = (SingleArgFunction) cachedCallback;
            composerImpl.endGroup(false);

            ContentPadding paddingValues = new ContentPadding(function1);
            FillElement fillWidth = androidx.compose.foundation.layout.c.c;
            composerImpl.startReplaceGroup(-1998673515);
            Object longStateSlot = composerImpl.rememberedValue();
            if (longStateSlot == obj4) {
                longStateSlot = ComposeHelpers.longStateOf(0L);
                composerImpl.updateRememberedValue(longStateSlot);
            }
            MutableLongStateHolder longState = (MutableLongStateHolder) longStateSlot;
            Object stateSlot = composerImpl.rememberedValue();
            Object obj7 = stateSlot;
            if (stateSlot == obj4) {
                // This unit state is shared by the measure policy and the flexible content lambda,
                // so both work against one remembered holder.
                obj7 = SignatureUtilsKt.stateOf(UnitResult.INSTANCE, ActivityFinder.DEFAULT_POLICY);
                composerImpl.updateRememberedValue(obj7);
            }
            ObservableState mutableState2 = (ObservableState) obj7;
            DensityProvider density = (DensityProvider) composerImpl.consume(CompositionLocalError.localDensity);
            Object specSlot = composerImpl.rememberedValue();
            Object obj8 = specSlot;
            if (specSlot == obj4) {
                obj8 = StringResolver.newLayoutSpec(density, composerImpl);
            }
            LayoutSpec lazyLayoutBeyondBoundsInfo = (LayoutSpec) obj8;
            // The measure policy is rebuilt when the layout spec instance or the padding object
            // changed, when the composer reports a change for the constant 257, or on first
            // composition. Otherwise the remembered policy is reused.
            boolean h = composerImpl.changedInstance(lazyLayoutBeyondBoundsInfo) | composerImpl.changed(paddingValues);
            boolean shouldRecreate = (composerImpl.changedValue(257) | h);
            Object policySlot = composerImpl.rememberedValue();
            Object graphicsContext = policySlot;
            if (shouldRecreate || policySlot == obj4) {
                graphicsContext = new VariantMeasurePolicy(mutableState2, lazyLayoutBeyondBoundsInfo, paddingValues, 11);
                composerImpl.updateRememberedValue(graphicsContext);
            }
            MeasurePolicy2 e2 = (MeasurePolicy2) graphicsContext;
            lazyLayoutBeyondBoundsInfo.getClass();
            // A known measured height gives a box of exactly that height; for example, 320f yields
            // withHeight(fillWidth, 320f) and the fixed-height content. A NaN height takes the
            // flexible branch with the full-width modifier only.
            if (!Float.isNaN(lazyLayoutBeyondBoundsInfo.measuredHeight)) {
                composerImpl.startReplaceGroup(-1997256040);
                Modifier2 pinterestPageUrl = ComposeHelpers.withHeight(fillWidth, lazyLayoutBeyondBoundsInfo.measuredHeight);
                MeasurePolicy2 surface = BoxPolicies.measurePolicy(horizontalAlignment, false);
                int i2 = composerImpl.compoundKeyHash;
                CombinedMarker massaggiatoreId = composerImpl.currentLocalMap();
                Modifier2 packageName = CoroutineLauncher.materialize(composer, companion);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeApplier);
                } else {
                    composerImpl.useNode();
                }
                ViewFinder.setNodeValue(surface, composer, ThemeTokens.setMeasurePolicy);
                ViewFinder.setNodeValue(massaggiatoreId, composer, ThemeTokens.setLocalMap);
                if (composerImpl.inserting || !RuntimeChecks.areEqual(composerImpl.rememberedValue(), i2)) {
                    StringUtils.applyCompositeKeyHash(i2, composerImpl, i2, setCompositeKeyHash);
                }
                ViewFinder.setNodeValue(packageName, composer, setModifier);
                boolean specChanged = composerImpl.changedInstance(lazyLayoutBeyondBoundsInfo);
                Object onElementClick = composerImpl.rememberedValue();
                // The semantics callback is rebuilt whenever the spec instance changes, so it
                // never captures a stale spec.
                if (specChanged || onElementClick == obj4) {
                    onElementClick = new SpecLambda(lazyLayoutBeyondBoundsInfo, 22);
                    composerImpl.updateRememberedValue(onElementClick);
                }
                Modifier2 fontFace = SemanticsModifiers.withSemantics(pinterestPageUrl, false, (SingleArgFunction) onElementClick);
                AnimationFactory.layoutContent(fontFace, ComposableLambdas.rememberLambda(1131308473, new PensionContentFixedHeight(map, f, mutableState), composer), e2, composer, 48);
                // The first endGroup closes the inner node, and the second closes the replace
                // group started for this branch. The flexible branch opens no node, so it closes
                // only its group.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-1996827620);
                boolean ariaLive = composerImpl.changedInstance(lazyLayoutBeyondBoundsInfo);
                Object ariaLabel = composerImpl.rememberedValue();
                if (ariaLive || ariaLabel == obj4) {
                    ariaLabel = new SpecLambda(lazyLayoutBeyondBoundsInfo, 23);
                    composerImpl.updateRememberedValue(ariaLabel);
                }
                Modifier2 maxLengthText = SemanticsModifiers.withSemantics(fillWidth, false, (SingleArgFunction) ariaLabel);
                AnimationFactory.layoutContent(maxLengthText, ComposableLambdas.rememberLambda(-207512644, new PensionContentFlexible(mutableState2, map, f, mutableState), composer), e2, composer, 48);
                composerImpl.endGroup(false);
            }
            // The dialog is shown only when the shared flag reads true.
            if ((Boolean) ErrorMessageBuilder.endThenRead(composerImpl, false, -984768129, mutableState)) {
                DescrizioneServizio avvertenza = map.getAvvertenza();
                String fake = avvertenza != null ? avvertenza.getTitolo() : null;
                composerImpl.startReplaceGroup(-984765755);
                // The title falls back to the string resource when there is no notice or the
                // notice has no title. The description simply stays null in that case.
                if (fake == null) {
                    fake = AppUiUtils.getStringResource(R.string.lamiapensione_avvertenza, composer);
                }
                composerImpl.endGroup(false);
                DescrizioneServizio avvertenza2 = map.getAvvertenza();
                String debugPrefix = avvertenza2 != null ? avvertenza2.getDescrizione() : null;
                DialogType tipo = DialogType.ALERT;
                String eliminaTitle = AppUiUtils.getStringResource(R.string.cd_chiudi_dialog, composer);
                composerImpl.startReplaceGroup(-984754471);
                Object onClose = composerImpl.rememberedValue();
                if (onClose == obj4) {
                    onClose = new CaseLambda(24);
                    composerImpl.updateRememberedValue(onClose);
                }
                SingleArgFunction function12 = (SingleArgFunction) onClose;
                // The dismiss action is remembered once and captures the shared flag.
                Object onDismiss = StringResolver.endThenRemembered(composerImpl, false, -984749973);
                if (onDismiss == obj4) {
                    onDismiss = new StateLambda(mutableState, 24);
                    composerImpl.updateRememberedValue(onDismiss);
                }
                ActionCallback3 onDismissAction = (ActionCallback3) onDismiss;
                composerImpl.endGroup(false);
                AppAlertDialog.render(fake, debugPrefix, true, tipo, null, null, eliminaTitle, function12, null, onDismissAction, composer, 100666752, 3120, 4848);
            }
            // The last call, with true, closes the outer box node started before its modifier was
            // set.
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            ((UiComposerImpl) composer).skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}

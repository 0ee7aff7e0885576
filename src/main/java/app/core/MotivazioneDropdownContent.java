/*
 * Composable body with two modes over the same captured states. Mode 1, built by the constructor
 * that takes the states first, draws the anchor field for the selected Motivazione with an arrow
 * icon and optional error. It then draws the dropdown menu, whose content is a mode-0 instance.
 * Mode 0, built by the constructor that takes the list first, draws one clickable surface row per
 * Motivazione, each wired to a SelectMotivazioneAction over the same states. expanded decides both
 * the arrow and whether the menu shows, and hasError decides the error text and alert level.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.webcrm.model.Motivazione;

import java.util.ArrayList;

public final class MotivazioneDropdownContent implements ComposeFunction3 {
    /**
     * Fixed by which constructor ran: 0 draws the rows, 1 draws the anchor and menu.
     */
    public final int mode;
    public final ArrayList motivazioni;
    public final ActionCallback3 onSelect;
    public final MutableState selected;
    public final MutableState expanded;
    public final MutableState hasError;
    public final MutableState selectionState;

    /**
     * Row-list mode; the two constructors differ only in argument order, which is what keeps their
     * signatures apart.
     */
    public MotivazioneDropdownContent(ArrayList motivazioni, ActionCallback3 onSelect, MutableState selected, MutableState expanded, MutableState hasError, MutableState selectionState) {
        this.mode = 0;
        this.motivazioni = motivazioni;
        this.onSelect = onSelect;
        this.selected = selected;
        this.expanded = expanded;
        this.hasError = hasError;
        this.selectionState = selectionState;
    }

    @Override // app.core.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                HorizontalAlignModifier ExposedDropdownMenu = (HorizontalAlignModifier) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ExposedDropdownMenu, "$this$ExposedDropdownMenu");
                // Bit 4 set with bit 0 clear means nothing changed; for example, 16 & 17 = 16 lets
                // a skipping composer jump to the group end, while 17 gives 17 and forces a
                // redraw.
                if ((intValue & 17) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // One row per Motivazione in list order; an empty list draws no rows.
                for (Motivazione motivazione : (ArrayList<Motivazione>) this.motivazioni) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(modifierCompanion, BrushValue.BRUSH, BackgroundTokens.COLOR), 1.0f);
                    ComposableLambdaImpl ComposableLambda = ComposableLambdas.composableLambda(-1053820574, new ScreenContent(7, motivazione), composer);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // The group wraps the remembered action so that its slot position stays stable
                    // across recompositions.
                    composerImpl2.startReplaceableGroup(-347665663);
                    boolean changed = composerImpl2.changed(motivazione);
                    ActionCallback3 actionCallback3 = this.onSelect;
                    // The action is rebuilt only when the item or onSelect changed, or on first
                    // composition when the slot holds the sentinel; otherwise the stored instance
                    // is reused.
                    boolean changedValue = changed | composerImpl2.changedValue(actionCallback3);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changedValue || rememberedValue == Sentinels.sentinel) {
                        rememberedValue = new SelectMotivazioneAction(motivazione, actionCallback3, this.selected, this.expanded, this.hasError, this.selectionState);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    composerImpl2.endReplaceableGroup(false);
                    SurfaceHelper.SurfaceContent(ComposableLambda, (ActionCallback3) rememberedValue, modifier, null, false, null, null, null, composerImpl2, 390, 504);
                }
                return Unit.INSTANCE;
            default:
                ExposedDropdownScope ExposedDropdownMenuBox = (ExposedDropdownScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(ExposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
                // When bits 1 and 2 are both clear, the caller gave no change information for the
                // scope, so it is checked here. Bit 3 chooses changed over changedValue, and the
                // result ORs in 4 if the scope changed or 2 if it did not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? ((ComposerImpl) composer2).changedValue(ExposedDropdownMenuBox) : ((ComposerImpl) composer2).changed(ExposedDropdownMenuBox)) ? 4 : 2;
                }
                // Skipping needs bits 1 and 4 set and bits 0 and 2 clear. For example, 16 becomes
                // 18 when unchanged and 18 & 19 = 18 permits the skip, while a changed scope gives
                // 20, and 20 & 19 = 16 recomposes.
                if ((intValue2 & 19) == 18) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                Modifier2 modifier2 = ExposedDropdownMenuBox.anchor(androidx.compose.foundation.layout.c.e(modifierCompanion2, 1.0f));
                // selected must hold a non-null Motivazione, or the getTestoMotivazione call on
                // the cast value throws.
                String stringOrNd = SignatureUtilsKt.getStringOrNd(null, ((Motivazione) this.selected.getValue()).getTestoMotivazione());
                String stringResource = AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta_motivazione_della_richiesta, composer2);
                MutableState expandedState = this.expanded;
                // The arrow points up while expanded and down otherwise.
                IconAsset icon = ((Boolean) expandedState.getValue()).booleanValue() ? IconCatalog.ARROW_UP : IconCatalog.ARROW_DOWN;
                ReadableState mutableState = this.hasError;
                // hasError drives both this alert level and the error text below; without an error
                // both are null.
                AlertLevel alertLevel = ((Boolean) mutableState.getValue()).booleanValue() ? AlertLevel.Alert : null;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.startReplaceableGroup(-257193951);
                String errorText = ((Boolean) mutableState.getValue()).booleanValue() ? AppUiUtils.getStringResource(R.string.webcrm_campo_obbligatorio, composerImpl4) : null;
                // Created only when the slot holds the sentinel, so the same callback instance
                // persists across recompositions.
                Object rememberedValueChange = StringResolver.rememberCached(composerImpl4, false, -257216938);
                EmptyMarker sentinel = Sentinels.sentinel;
                if (rememberedValueChange == sentinel) {
                    rememberedValueChange = new ValueChangeLambda(13);
                    composerImpl4.updateRememberedValue(rememberedValueChange);
                }
                ValueChangeCallback onValueChange = (ValueChangeCallback) rememberedValueChange;
                Object rememberedClick = StringResolver.rememberCached(composerImpl4, false, -257215178);
                if (rememberedClick == sentinel) {
                    rememberedClick = new ClickLambda(3);
                    composerImpl4.updateRememberedValue(rememberedClick);
                }
                ActionCallback3 onClick = (ActionCallback3) rememberedClick;
                composerImpl4.endReplaceableGroup(false);
                AlertDialogKt.AlertDialog(stringOrNd, modifier2, false, onValueChange, null, icon, null, stringResource, null, null, errorText, alertLevel, false, null, null, null, onClick, composerImpl4, 3072, 1572864, 62292);
                Modifier2 modifier3 = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(modifierCompanion2, BrushValue.BRUSH, BackgroundTokens.COLOR), 1.0f);
                // Unboxing throws if expanded holds null.
                boolean booleanValue2 = (Boolean) expandedState.getValue();
                composerImpl4.startReplaceableGroup(-257175384);
                Object rememberedValue2 = composerImpl4.rememberedValue();
                // The dismiss action is created once and kept, capturing expandedState as it was
                // at first composition.
                if (rememberedValue2 == sentinel) {
                    rememberedValue2 = new ExpandedChangeAction(expandedState, 17);
                    composerImpl4.updateRememberedValue(rememberedValue2);
                }
                ActionCallback3 onDismiss = (ActionCallback3) rememberedValue2;
                composerImpl4.endReplaceableGroup(false);
                // The menu call below passes 6 | ((intValue2 << 3) & 0x70) as its last argument,
                // moving this scope's bits 1 to 3 up to bits 4 to 6; for example, 18 gives 144 &
                // 112 = 16, then 22.
                ArrayList arrayList = this.motivazioni;
                MutableState mutableState2 = this.selectionState;
                ActionCallback3 actionCallback32 = this.onSelect;
                MutableState mutableState3 = this.hasError;
                MutableState mutableState4 = this.selected;
                // The menu content receives the states in the order (selected, expanded, hasError)
                ExposedDropdownMenuBox.exposedDropdownMenu(booleanValue2, onDismiss, modifier3, null, false, null, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(-133132204, new MotivazioneDropdownContent(arrayList, actionCallback32, mutableState4, expandedState, mutableState3, mutableState2), composerImpl4), composerImpl4, 432, 6 | intValue2 << 3 & 0x70);
                return Unit.INSTANCE;
        }
    }

    /**
     * Anchor-and-menu mode; selectionState is only handed on to the row-list instance it creates.
     */
    public MotivazioneDropdownContent(MutableState selected, MutableState expanded, MutableState hasError, ArrayList motivazioni, ActionCallback3 onSelect, MutableState selectionState) {
        this.mode = 1;
        this.selected = selected;
        this.expanded = expanded;
        this.hasError = hasError;
        this.motivazioni = motivazioni;
        this.onSelect = onSelect;
        this.selectionState = selectionState;
    }
}

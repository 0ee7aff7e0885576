/*
 * Builds three exposed-dropdown pickers, one for regione, one for provincia and one for Sede. Each
 * picker uses a list of items and two shared MutableState holders: one for the selected value and
 * one for the expanded flag. The kind chosen at construction decides what invoke renders. An
 * anchor kind draws the text field with an arrow icon, then opens a menu whose content is a new
 * instance of this class with the paired entry kind and the same items and states. An entry kind
 * draws one clickable surface per item, and each surface's click handler receives that item and
 * both states.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.webcrm.model.Sede;

import java.util.ArrayList;

public final class DropdownMenuContent implements ComposeFunction3 {
    /**
     * Selects the branch in invoke: 0 is regione entries, 1 the regione anchor, 2 provincia
     * entries, 3 the provincia anchor and 4 Sede entries. Any other value, such as 5, takes the
     * Sede anchor branch.
     */
    public final int kind;
    /**
     * Holds Strings for the regione and provincia kinds and Sede objects for kind 4 and the
     * default branch. Element types are checked only by the casts in the loops, so an element of
     * the wrong type throws ClassCastException while iterating.
     */
    public final ArrayList items;
    /**
     * Holds a String for the regione and provincia kinds and a Sede otherwise. Anchor kinds read
     * it for the displayed text, and entry click handlers receive it.
     */
    public final MutableState selectedValue;
    /**
     * Boolean open flag. Anchors read it to pick the arrow icon and the menu's expanded argument,
     * and the toggle and click handlers receive it.
     */
    public final MutableState expanded;

    /**
     * Stores the four values as given. The receiver type that invoke casts to is decided by kind,
     * not by these arguments.
     */
    public DropdownMenuContent(ArrayList items, MutableState selectedValue, MutableState expanded, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedValue = selectedValue;
        this.expanded = expanded;
    }

    // Even kinds render the menu entries, odd kinds the anchor field together with its menu
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Entry kinds cast the receiver to HorizontalAlignModifier and anchor kinds cast it to
        // ExposedDropdownMenuBoxScope. A kind paired with the wrong receiver fails at that cast.
        switch (this.kind) {
            case 0:
                HorizontalAlignModifier exposedDropdownMenu = (HorizontalAlignModifier) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(exposedDropdownMenu, "$this$ExposedDropdownMenu");
                // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping. For
                // example, mask 16 gives 16 & 17 = 16, so the previous output is kept and nothing
                // below runs.
                if ((intValue & 17) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ArrayList<String> regioni = this.items;
                // Builds one surface per entry in list order. An empty list renders no entries.
                for (String regione : regioni) {
                    Modifier m = androidx.compose.foundation.a.b(ModifierCompanion.Companion, BrushValue.border, BackgroundTokens.background);
                    ComposableLambdaImpl composableLambda = ComposableLambdas.composableLambda(449706478, new ItemContentLambda(regione, 3), composer);
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceableGroup(1736938675);
                    // The click handler is rebuilt only when this entry's string changed since the
                    // last composition or when nothing was remembered yet. Otherwise an unchanged
                    // item keeps the same handler instance across recompositions.
                    boolean changed = composerImpl2.changed(regione);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == Sentinels.sentinel) {
                        rememberedValue = new DropdownItemClick(regione, this.selectedValue, this.expanded, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    // Closes the replaceable group opened for this entry's handler before the
                    // surface is emitted. Each startReplaceableGroup here needs exactly one
                    // matching end(false).
                    composerImpl2.end(false);
                    SurfaceHelper.SurfaceContent(composableLambda, (ActionCallback3) rememberedValue, m, null, false, null, null, null, composer, 390, 504);
                }
                return Unit.INSTANCE;
            case 1:
                ExposedDropdownMenuBoxScope exposedDropdownMenuBox = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(exposedDropdownMenuBox, "$this$ExposedDropdownMenuBox");
                // When bits 6 are still empty, the scope is compared. Bit 8 selects instance
                // comparison instead of equality, and the outcome adds 4 if the scope changed or 2
                // if it did not. For example, mask 16 with an unchanged scope becomes 18.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? ((ComposerImpl) composer2).changed(exposedDropdownMenuBox) : ((ComposerImpl) composer2).changedInstance(exposedDropdownMenuBox)) ? 4 : 2;
                }
                // Skips only when the scope is unchanged (bit 2), bit 16 is set and bit 1 is
                // clear. With mask 18, 18 & 19 = 18, so the branch returns early if the composer
                // is skipping.
                if ((intValue2 & 19) == 18) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion regioneCompanion = ModifierCompanion.Companion;
                Modifier modifier = exposedDropdownMenuBox.menuAnchor(androidx.compose.foundation.layout.c.e(regioneCompanion, 1.0f));
                MutableState regioneState = this.selectedValue;
                String regioneValue = (String) regioneState.getValue();
                String regioneLabel = AppUiUtils.getStringResource(R.string.webcrm_regione, composer2);
                MutableState regioneExpanded = this.expanded;
                // Shows the up arrow while the flag is true and the down arrow while it is false,
                // re-read on every composition.
                ComposeAction composeAction = ((Boolean) regioneExpanded.getValue()).booleanValue() ? IconCatalog.arrowUp : IconCatalog.arrowDown;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.startReplaceableGroup(587246810);
                Object rememberedValue2 = composerImpl4.rememberedValue();
                CalendarItemStyle sentinel = Sentinels.sentinel;
                // CaseLambda(15) takes only an int and captures neither the items nor the states.
                // That is why it is stored once with no key and never rebuilt.
                if (rememberedValue2 == sentinel) {
                    rememberedValue2 = new CaseLambda(15);
                    composerImpl4.updateRememberedValue(rememberedValue2);
                }
                Function1 onValueChange = (Function1) rememberedValue2;
                String regioneName = regioneValue;
                // Follows the same store-once pattern as the lambda above. The lookup goes through
                // StringResolver.resolve, and an EmptyCallback(3) is stored only when the sentinel
                // comes back.
                Object resolve = StringResolver.resolve(composerImpl4, false, 587248954);
                if (resolve == sentinel) {
                    resolve = new EmptyCallback(3);
                    composerImpl4.updateRememberedValue(resolve);
                }
                // Closes the group opened before the onValueChange lookup. It must run before the
                // next startReplaceableGroup, or the composer's groups fall out of step.
                composerImpl4.end(false);
                // Displays the current selection, labelled with the webcrm_regione string resource
                // and decorated with the arrow icon chosen above.
                AlertDialogKt.AlertDialog(regioneName, modifier, false, onValueChange, null, composeAction, null, regioneLabel, null, null, null, null, false, null, null, null, (ActionCallback3) resolve, composerImpl4, 3072, 1572864, 65364);
                Modifier m2 = androidx.compose.foundation.a.b(regioneCompanion, BrushValue.border, BackgroundTokens.background);
                // Unboxing throws NullPointerException if the flag state ever holds null.
                boolean expanded2 = (Boolean) regioneExpanded.getValue();
                composerImpl4.startReplaceableGroup(587271948);
                Object rememberedValue3 = composerImpl4.rememberedValue();
                if (rememberedValue3 == sentinel) {
                    // The toggle captures the state object rather than its value, so a single
                    // remembered instance keeps working as the flag flips.
                    rememberedValue3 = new ExpandedToggleLambda(regioneExpanded, 19);
                    composerImpl4.updateRememberedValue(rememberedValue3);
                }
                composerImpl4.end(false);
                // The nested kind-0 content shares these items and states, so clicking an entry
                // changes what this anchor shows. The last mask is 6 | ((mask << 3) & 112). For
                // example, mask 18 gives 144 & 112 = 16, and then 16 | 6 = 22.
                exposedDropdownMenuBox.ExposedDropdownMenu(expanded2, (ActionCallback3) rememberedValue3, m2, null, false, null, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(-244707218, new DropdownMenuContent(this.items, regioneState, regioneExpanded, 0), composer2), composer2, 432, 6 | (intValue2 << 3) & 112);
                return Unit.INSTANCE;
            case 2:
                HorizontalAlignModifier exposedDropdownMenu2 = (HorizontalAlignModifier) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(exposedDropdownMenu2, "$this$ExposedDropdownMenu");
                if ((intValue3 & 17) == 16) {
                    ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ArrayList<String> items = this.items;
                // Runs the same entry loop as kind 0, with its own group key and DropdownItemClick
                // variant 1.
                for (String provincia : items) {
                    Modifier m3 = androidx.compose.foundation.a.b(ModifierCompanion.Companion, BrushValue.border, BackgroundTokens.background);
                    ComposableLambdaImpl composableLambda2 = ComposableLambdas.composableLambda(-47851305, new ItemContentLambda(provincia, 4), composer3);
                    ComposerImpl composerImpl6 = (ComposerImpl) composer3;
                    composerImpl6.startReplaceableGroup(1737031733);
                    boolean changed2 = composerImpl6.changed(provincia);
                    Object rememberedValue4 = composerImpl6.rememberedValue();
                    if (changed2 || rememberedValue4 == Sentinels.sentinel) {
                        // Rebuilt only when the provincia string changes or nothing was remembered
                        // yet.
                        rememberedValue4 = new DropdownItemClick(provincia, this.selectedValue, this.expanded, 1);
                        composerImpl6.updateRememberedValue(rememberedValue4);
                    }
                    composerImpl6.end(false);
                    SurfaceHelper.SurfaceContent(composableLambda2, (ActionCallback3) rememberedValue4, m3, null, false, null, null, null, composer3, 390, 504);
                }
                return Unit.INSTANCE;
            case 3:
                ExposedDropdownMenuBoxScope exposedDropdownMenuBox2 = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(exposedDropdownMenuBox2, "$this$ExposedDropdownMenuBox");
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((intValue4 & 8) == 0 ? ((ComposerImpl) composer4).changed(exposedDropdownMenuBox2) : ((ComposerImpl) composer4).changedInstance(exposedDropdownMenuBox2)) ? 4 : 2;
                }
                if ((intValue4 & 19) == 18) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer4;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion provinciaCompanion = ModifierCompanion.Companion;
                Modifier modifier2 = exposedDropdownMenuBox2.menuAnchor(androidx.compose.foundation.layout.c.e(provinciaCompanion, 1.0f));
                MutableState provinciaState = this.selectedValue;
                String provinciaValue = (String) provinciaState.getValue();
                String provinciaLabel = AppUiUtils.getStringResource(R.string.webcrm_provincia, composer4);
                MutableState provinciaExpanded = this.expanded;
                // Shows the up arrow while the provincia menu is open and the down arrow while it
                // is closed.
                ComposeAction composeAction2 = ((Boolean) provinciaExpanded.getValue()).booleanValue() ? IconCatalog.arrowUp : IconCatalog.arrowDown;
                ComposerImpl composerImpl8 = (ComposerImpl) composer4;
                composerImpl8.startReplaceableGroup(587339738);
                Object rememberedValue5 = composerImpl8.rememberedValue();
                CalendarItemStyle sentinel2 = Sentinels.sentinel;
                if (rememberedValue5 == sentinel2) {
                    rememberedValue5 = new CaseLambda(16);
                    composerImpl8.updateRememberedValue(rememberedValue5);
                }
                Function1 onValueChange2 = (Function1) rememberedValue5;
                String provinciaName = provinciaValue;
                Object resolve2 = StringResolver.resolve(composerImpl8, false, 587341883);
                if (resolve2 == sentinel2) {
                    resolve2 = new EmptyCallback(3);
                    composerImpl8.updateRememberedValue(resolve2);
                }
                composerImpl8.end(false);
                // Differs from the regione and Sede anchors only in the thirteenth argument, which
                // is true here, and in the last two masks. The label comes from webcrm_provincia.
                AlertDialogKt.AlertDialog(provinciaName, modifier2, false, onValueChange2, null, composeAction2, null, provinciaLabel, null, null, null, null, true, null, null, null, (ActionCallback3) resolve2, composerImpl8, 3072, 1573248, 61268);
                Modifier m4 = androidx.compose.foundation.a.b(provinciaCompanion, BrushValue.border, BackgroundTokens.background);
                boolean expanded3 = (Boolean) provinciaExpanded.getValue();
                composerImpl8.startReplaceableGroup(587364972);
                Object rememberedValue6 = composerImpl8.rememberedValue();
                if (rememberedValue6 == sentinel2) {
                    // Like the other toggles, it is remembered once per slot and captures the
                    // provincia expanded state.
                    rememberedValue6 = new ExpandedToggleLambda(provinciaExpanded, 20);
                    composerImpl8.updateRememberedValue(rememberedValue6);
                }
                composerImpl8.end(false);
                // Nested content uses kind 2, so provincia entries write into provinciaState and
                // provinciaExpanded.
                exposedDropdownMenuBox2.ExposedDropdownMenu(expanded3, (ActionCallback3) rememberedValue6, m4, null, false, null, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(-1659482281, new DropdownMenuContent(this.items, provinciaState, provinciaExpanded, 2), composer4), composer4, 432, 6 | (intValue4 << 3) & 112);
                return Unit.INSTANCE;
            case 4:
                HorizontalAlignModifier exposedDropdownMenu3 = (HorizontalAlignModifier) receiver;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(exposedDropdownMenu3, "$this$ExposedDropdownMenu");
                if ((intValue5 & 17) == 16) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer5;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ArrayList<Sede> sedi = this.items;
                // Sede entries use changedInstance, so the handler is rebuilt whenever a different
                // Sede object appears at this slot, even if it compares equal.
                for (Sede sede : sedi) {
                    Modifier m5 = androidx.compose.foundation.a.b(ModifierCompanion.Companion, BrushValue.border, BackgroundTokens.background);
                    ComposableLambdaImpl composableLambda3 = ComposableLambdas.composableLambda(-1744765388, new ScreenContent(10, sede), composer5);
                    ComposerImpl composerImpl10 = (ComposerImpl) composer5;
                    composerImpl10.startReplaceableGroup(1737123024);
                    boolean changedInstance = composerImpl10.changedInstance(sede);
                    Object rememberedValue7 = composerImpl10.rememberedValue();
                    if (changedInstance || rememberedValue7 == Sentinels.sentinel) {
                        rememberedValue7 = new DeferredAction(sede, this.selectedValue, this.expanded, 16);
                        composerImpl10.updateRememberedValue(rememberedValue7);
                    }
                    composerImpl10.end(false);
                    // Each Sede surface shows content from ScreenContent(10, sede) and uses the
                    // remembered DeferredAction as its click.
                    SurfaceHelper.SurfaceContent(composableLambda3, (ActionCallback3) rememberedValue7, m5, null, false, null, null, null, composer5, 390, 504);
                }
                return Unit.INSTANCE;
            // Reached for kind 5 and for any other kind not matched above.
            default:
                ExposedDropdownMenuBoxScope exposedDropdownMenuBox3 = (ExposedDropdownMenuBoxScope) receiver;
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(exposedDropdownMenuBox3, "$this$ExposedDropdownMenuBox");
                if ((intValue6 & 6) == 0) {
                    intValue6 |= ((intValue6 & 8) == 0 ? ((ComposerImpl) composer6).changed(exposedDropdownMenuBox3) : ((ComposerImpl) composer6).changedInstance(exposedDropdownMenuBox3)) ? 4 : 2;
                }
                if ((intValue6 & 19) == 18) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer6;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ModifierCompanion sedeCompanion = ModifierCompanion.Companion;
                Modifier modifier3 = exposedDropdownMenuBox3.menuAnchor(androidx.compose.foundation.layout.c.e(sedeCompanion, 1.0f));
                MutableState sedeState = this.selectedValue;
                // The selection must be a non-null Sede here. A null state value throws
                // NullPointerException at getNomeSede, and a String value throws
                // ClassCastException.
                String rawNomeSede = ((Sede) sedeState.getValue()).getNomeSede();
                // The text shown is whatever getStringOrNd returns for the raw name, with null
                // passed as its first argument.
                String nomeSede = SignatureUtilsKt.getStringOrNd(null, rawNomeSede);
                String sedeLabel = AppUiUtils.getStringResource(R.string.webcrm_sede, composer6);
                MutableState sedeExpanded = this.expanded;
                ComposeAction composeAction4 = ((Boolean) sedeExpanded.getValue()).booleanValue() ? IconCatalog.arrowUp : IconCatalog.arrowDown;
                ComposerImpl composerImpl12 = (ComposerImpl) composer6;
                composerImpl12.startReplaceableGroup(587431354);
                Object rememberedValue8 = composerImpl12.rememberedValue();
                CalendarItemStyle sentinel3 = Sentinels.sentinel;
                if (rememberedValue8 == sentinel3) {
                    rememberedValue8 = new CaseLambda(17);
                    composerImpl12.updateRememberedValue(rememberedValue8);
                }
                Function1 onValueChange3 = (Function1) rememberedValue8;
                String sedeName = nomeSede;
                Object resolve3 = StringResolver.resolve(composerImpl12, false, 587433498);
                if (resolve3 == sentinel3) {
                    resolve3 = new EmptyCallback(3);
                    composerImpl12.updateRememberedValue(resolve3);
                }
                composerImpl12.end(false);
                // Displays the processed Sede name, labelled with webcrm_sede, using the same
                // argument layout as the regione anchor.
                AlertDialogKt.AlertDialog(sedeName, modifier3, false, onValueChange3, null, composeAction4, null, sedeLabel, null, null, null, null, false, null, null, null, (ActionCallback3) resolve3, composerImpl12, 3072, 1572864, 65364);
                Modifier m6 = androidx.compose.foundation.a.b(sedeCompanion, BrushValue.border, BackgroundTokens.background);
                boolean expanded4 = (Boolean) sedeExpanded.getValue();
                composerImpl12.startReplaceableGroup(587456396);
                Object rememberedValue9 = composerImpl12.rememberedValue();
                if (rememberedValue9 == sentinel3) {
                    rememberedValue9 = new ExpandedToggleLambda(sedeExpanded, 21);
                    composerImpl12.updateRememberedValue(rememberedValue9);
                }
                composerImpl12.end(false);
                // Nested content uses kind 4 with the same Sede list and states, so a clicked Sede
                // becomes the value read at the top of this branch.
                exposedDropdownMenuBox3.ExposedDropdownMenu(expanded4, (ActionCallback3) rememberedValue9, m6, null, false, null, 0L, 0.0f, 0.0f, ComposableLambdas.composableLambda(1219224182, new DropdownMenuContent(this.items, sedeState, sedeExpanded, 4), composer6), composer6, 432, 6 | (intValue6 << 3) & 112);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the states first and the list last, and sets the same four fields as the other
     * constructor, so both orders build identical objects.
     */
    public DropdownMenuContent(MutableState selectedValue, MutableState expanded, ArrayList items, int kind) {
        this.kind = kind;
        this.selectedValue = selectedValue;
        this.expanded = expanded;
        this.items = items;
    }
}

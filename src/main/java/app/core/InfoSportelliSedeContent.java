/*
 * Builds the sede search screen as a two-argument composable: a title box, then a scrollable
 * column holding up to four chained dropdowns (regione, provincia, comune, sede) and up to three
 * action buttons. The regione, provincia and comune dropdowns appear only when their option lists
 * are non-empty, and the sede menu only while its open flag is set. Each dropdown and button gets
 * a handler that is cached in the composer and rebuilt only when one of its captured inputs
 * changes. The handlers and the button conditions share the same selection states. Buttons are
 * shown depending on the selected sede and searchState, and are disabled while searchState reports
 * loading.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.RicercaSedeState;

import java.util.ArrayList;

/**
 * Contenuto della schermata di ricerca sede: titolo, menu a tendina e pulsanti di azione.
 */
public final class InfoSportelliSedeContent extends Lambda implements Function2 {
    /**
     * Written with Unit at the start of every invocation that gets past the skip check.
     */
    public final MutableState $resetTrigger;
    /**
     * The MutableState fields ending in $delegate hold the current comune, provincia, regione and
     * sede choices and the sede menu's open flag. The same holders are passed to every handler
     * built in invoke, so a handler and the dropdown or button that uses it see one shared value.
     */
    public final MutableState $selectedComune$delegate;
    public final MutableState $selectedProvincia$delegate;
    /**
     * Option lists for the first three dropdowns; an empty list hides its dropdown entirely.
     */
    public final ArrayList $regioni;
    public final Function1 $onRegioneSelected;
    public final MutableState $selectedRegione$delegate;
    public final Function2 $onRegioneCallback;
    public final RicercaSedeState $searchState;
    public final MutableState $selectedSede$delegate;
    public final Function1 $onProvinciaSelected;
    public final ArrayList $province;
    public final MutableState $isSedeDropdownOpen$delegate;
    public final ArrayList $comuni;
    public final Function2 $onComuneSelected;
    public final Context $appContext;
    /**
     * Options for the sede menu, which is shown from the open flag rather than from this list's
     * size.
     */
    public final ArrayList $sedi;
    public final Function2 $onSedeSelected;
    public final Function2 $onSalvaSede;
    public final Function2 $onMappaClick;
    public final Function2 $onAccediClick;

    /**
     * Parameter order differs from field order, so keep the mapping when adding arguments: the
     * first MutableState becomes the reset trigger, mutableState2 the provincia, mutableState3 the
     * comune, mutableState4 the sede, mutableState5 the sede menu's open flag and mutableState6
     * the regione.
     */
    public InfoSportelliSedeContent(
        MutableState mutableState,
        ArrayList arrayList,
        Function1 onRegioneSelected,
        MutableState mutableState2,
        MutableState mutableState3,
        MutableState mutableState4,
        MutableState mutableState5,
        MutableState mutableState6,
        RicercaSedeState ricercaSedeState,
        Function2 onRegioneCallback,
        Context context,
        ArrayList arrayList2,
        Function1 onProvinciaSelected,
        ArrayList arrayList3,
        Function2 onComuneSelected,
        ArrayList arrayList4,
        Function2 onSedeSelected,
        Function2 onSalvaSede,
        Function2 onMappaClick,
        Function2 onAccediClick) {
        // Arity 2 matches invoke, which receives the composer and an int of flags.
        super(2);
        this.$resetTrigger = mutableState;
        this.$regioni = arrayList;
        this.$onRegioneSelected = onRegioneSelected;
        this.$selectedProvincia$delegate = mutableState2;
        this.$selectedComune$delegate = mutableState3;
        this.$selectedSede$delegate = mutableState4;
        this.$isSedeDropdownOpen$delegate = mutableState5;
        this.$selectedRegione$delegate = mutableState6;
        this.$searchState = ricercaSedeState;
        this.$onRegioneCallback = onRegioneCallback;
        this.$appContext = context;
        this.$province = arrayList2;
        this.$onProvinciaSelected = onProvinciaSelected;
        this.$comuni = arrayList3;
        this.$onComuneSelected = onComuneSelected;
        this.$sedi = arrayList4;
        this.$onSedeSelected = onSedeSelected;
        this.$onSalvaSede = onSalvaSede;
        this.$onMappaClick = onMappaClick;
        this.$onAccediClick = onAccediClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the second argument are kept. When they equal 2 and the
        // composer reports skipping, nothing is emitted and the previous output stays. For example
        // flags 6 gives 6 & 3 = 2 and may skip, while 3 gives 3 and always runs the body.
        int flags = ((Number) obj2).intValue() & 3;
        Unit unit = Unit.INSTANCE;
        if (flags == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return unit;
            }
        }
        // This write comes before any layout is emitted, so it happens on every recomposition that
        // runs the body, even when no selection changed.
        this.$resetTrigger.setValue(unit);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1904311043);
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Modifier boxModifier = androidx.compose.foundation.layout.c.e(androidx.compose.ui.layout.a.c(modifier, "boxTitolo"), 1.0F);
        BoxMeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(AlignmentCompanion.contentAlignment, false);
        int boxKeyHash = composerImpl.compoundKeyHash;
        ProtoUtils boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ModifierMaterializer.materialize(composerImpl, boxModifier);
        ComposeApplier composeApplier = ComposeCompanion.nodeFactory;
        // On the first composition the layout node is created; on later passes the existing node
        // is reused, and the setters below update it in place.
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(composeApplier);
        } else {
            composerImpl.useNode();
        }
        ComposeSetter setMeasurePolicy = ComposeCompanion.setMeasurePolicy;
        ViewFinder.set(boxPolicy, composerImpl, setMeasurePolicy);
        ComposeSetter setLocalMap = ComposeCompanion.setLocalMap;
        ViewFinder.set(boxLocalMap, composerImpl, setLocalMap);
        ComposeSetter setKeyHash = ComposeCompanion.setCompositeKeyHash;
        // The key hash is written only when the node is new or the remembered hash differs, so an
        // unchanged recomposition skips that setter.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            ComposeNodeUpdater.updateKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        ComposeSetter setModifier = ComposeCompanion.setModifier;
        ViewFinder.set(boxMaterialized, composerImpl, setModifier);
        TitleComposables.title(true, InfoSportelliSedeComposableSingletons.titleContent, composerImpl, 54, 0);
        // Closing the box node here, before the column's startNode, makes the column a sibling of
        // the title box rather than its child.
        composerImpl.end(true);

        Modifier contentModifier = androidx.compose.ui.layout.a.c(modifier, "content");
        // The same 16 is passed as the column's padding argument and later for the spacer above
        // the save button.
        float padding = 16;
        // The scroll state is remembered through the composer, so the scroll position survives
        // recompositions caused by selection changes.
        Modifier scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a.m(contentModifier, padding, 0.0F, 2), ScrollModifiers.rememberScrollState(composerImpl));
        VerticalAlignment columnAlignment = AlignmentCompanion.columnAlignment;
        MeasurePolicy columnPolicy = BoxLayout.columnMeasurePolicy(ColumnMeasurePolicy.defaultArrangement, columnAlignment, composerImpl, 48);
        int columnKeyHash = composerImpl.compoundKeyHash;
        ProtoUtils columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ModifierMaterializer.materialize(composerImpl, scrollModifier);
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(composeApplier);
        } else {
            composerImpl.useNode();
        }
        // Same node update sequence as for the box. The column stays open until the end of invoke,
        // so every dropdown, spacer and button below becomes its child in call order.
        ViewFinder.set(columnPolicy, composerImpl, setMeasurePolicy);
        ViewFinder.set(columnLocalMap, composerImpl, setLocalMap);
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            ComposeNodeUpdater.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        ViewFinder.set(columnMaterialized, composerImpl, setModifier);

        // Each list block opens its own replaceable group and closes it after the if. The group
        // sequence is therefore the same whether or not the list is empty.
        composerImpl.startReplaceableGroup(-720703199);
        ArrayList regioni = this.$regioni;
        boolean regioniEmpty = regioni.isEmpty();
        Sentinel sentinel = Sentinels.sentinel;
        Context appContext = this.$appContext;
        Function1 onRegioneSelected = this.$onRegioneSelected;
        MutableState isSedeDropdownOpen = this.$isSedeDropdownOpen$delegate;
        // These locals are the state holders themselves. The changed checks below receive the
        // holders, not their current values.
        State selectedRegione = this.$selectedRegione$delegate;
        State selectedProvincia = this.$selectedProvincia$delegate;
        State selectedComune = this.$selectedComune$delegate;
        RicercaSedeState searchState = this.$searchState;
        MutableState selectedSede = this.$selectedSede$delegate;
        if (!regioniEmpty) {
            String stringResource = (String) selectedRegione.getValue();
            String stringResource2 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_regione_sportelli_sede, composerImpl);
            composerImpl.startReplaceableGroup(-720691312);
            // The checks are joined with the non-short-circuit |, so every changed call runs on
            // each pass even after an earlier one returns true. The regione handler is rebuilt
            // when any of these nine inputs differs from the last pass.
            boolean changed = composerImpl.changed(onRegioneSelected) | composerImpl.changed(selectedProvincia) | composerImpl.changed(selectedComune) | composerImpl.changed(selectedSede) | composerImpl.changed(isSedeDropdownOpen) | composerImpl.changed(selectedRegione) | composerImpl.changedInstance(searchState) | composerImpl.changed(this.$onRegioneCallback) | composerImpl.changedInstance(appContext);
            Object objN = composerImpl.rememberedValue();
            // The sentinel marks a slot with no stored value yet, so the first composition always
            // builds the handler regardless of the changed result.
            if (changed || objN == sentinel) {
                Function2 function2 = this.$onRegioneCallback;
                Function1 function1 = this.$onRegioneSelected;
                RicercaSedeState ricercaSedeState = this.$searchState;
                MutableState mutableState = this.$selectedProvincia$delegate;
                MutableState mutableState2 = this.$selectedComune$delegate;
                MutableState mutableState3 = this.$selectedSede$delegate;
                MutableState mutableState4 = this.$isSedeDropdownOpen$delegate;
                MutableState mutableState5 = this.$selectedRegione$delegate;
                // The regione handler receives its own state and every state below it: provincia,
                // comune, sede and the menu's open flag. It also gets the outer regione callback
                // and the context.
                objN = new RegioneSelectionHandler(function1, ricercaSedeState, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, function2, appContext);
                composerImpl.updateRememberedValue(objN);
            }
            Function1 onSelected = (Function1) objN;
            composerImpl.end(false);
            // The dropdown is given the current regione as its value, the localized label, the
            // list and the cached handler. The same handler instance is passed while its inputs
            // are unchanged.
            AppUiUtils.ListDropdown(null, stringResource, regioni, stringResource2, onSelected, !regioni.isEmpty(), composerImpl, 0, 49);
        }
        composerImpl.end(false);

        composerImpl.startReplaceableGroup(-720661561);
        ArrayList province = this.$province;
        if (!province.isEmpty()) {
            String stringResource3 = (String) selectedProvincia.getValue();
            String stringResource4 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_provincia_sportelli_sede, composerImpl);
            composerImpl.startReplaceableGroup(-720649489);
            // Compared with the regione check, appContext and the outer regione callback are left
            // out here because this handler does not capture them.
            boolean changed = composerImpl.changed(onRegioneSelected) | composerImpl.changed(selectedComune) | composerImpl.changed(selectedSede) | composerImpl.changed(isSedeDropdownOpen) | composerImpl.changed(selectedProvincia) | composerImpl.changedInstance(searchState) | composerImpl.changed(this.$onProvinciaSelected);
            Object objN2 = composerImpl.rememberedValue();
            if (changed || objN2 == sentinel) {
                MutableState mutableState6 = this.$selectedProvincia$delegate;
                Function1 function12 = this.$onProvinciaSelected;
                Function1 function13 = this.$onRegioneSelected;
                RicercaSedeState ricercaSedeState2 = this.$searchState;
                MutableState mutableState7 = this.$selectedComune$delegate;
                MutableState mutableState8 = this.$selectedSede$delegate;
                MutableState mutableState9 = this.$isSedeDropdownOpen$delegate;
                // The provincia handler gets the comune, sede and open-flag states plus its own
                // provincia state, but not the regione state.
                objN2 = new DropdownSelectionHandler(function13, ricercaSedeState2, mutableState7, mutableState8, mutableState9, mutableState6, function12);
                composerImpl.updateRememberedValue(objN2);
            }
            Function1 onSelected = (Function1) objN2;
            composerImpl.end(false);
            AppUiUtils.ListDropdown(null, stringResource3, province, stringResource4, onSelected, !province.isEmpty(), composerImpl, 0, 49);
        }
        composerImpl.end(false);

        composerImpl.startReplaceableGroup(-720621663);
        ArrayList comuni = this.$comuni;
        if (!comuni.isEmpty()) {
            String stringResource5 = (String) selectedComune.getValue();
            String stringResource6 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_comune_sportelli_sede, composerImpl);
            composerImpl.startReplaceableGroup(-720609899);
            // This check includes appContext because, unlike the provincia handler, the comune
            // handler captures the context.
            boolean changed = composerImpl.changed(onRegioneSelected) | composerImpl.changed(selectedSede) | composerImpl.changed(selectedComune) | composerImpl.changedInstance(searchState) | composerImpl.changed(this.$onComuneSelected) | composerImpl.changedInstance(appContext) | composerImpl.changed(isSedeDropdownOpen);
            Object objN3 = composerImpl.rememberedValue();
            if (changed || objN3 == sentinel) {
                MutableState mutableState10 = this.$isSedeDropdownOpen$delegate;
                Function1 function14 = this.$onRegioneSelected;
                RicercaSedeState ricercaSedeState3 = this.$searchState;
                MutableState mutableState11 = this.$selectedSede$delegate;
                MutableState mutableState12 = this.$selectedComune$delegate;
                Function2 function22 = this.$onComuneSelected;
                // This call passes a Function2 and the context, so it uses a different
                // DropdownSelectionHandler constructor than the provincia one. It receives the
                // sede, comune and open-flag states.
                objN3 = new DropdownSelectionHandler(function14, ricercaSedeState3, mutableState11, mutableState12, function22, appContext, mutableState10);
                composerImpl.updateRememberedValue(objN3);
            }
            Function1 onSelected = (Function1) objN3;
            composerImpl.end(false);
            AppUiUtils.ListDropdown(null, stringResource5, comuni, stringResource6, onSelected, !comuni.isEmpty(), composerImpl, 0, 49);
        }

        // Il menu delle sedi compare solo quando è aperto
        if ((Boolean) ComposerGroups.nextGroupValue(composerImpl, false, -720580135, isSedeDropdownOpen)) {
            String stringResource7 = (String) selectedSede.getValue();
            String stringResource8 = AppUiUtils.getStringResource(R.string.InfoSportelliSede_sede_sportelli_sede, composerImpl);
            composerImpl.startReplaceableGroup(-720569007);
            // The open flag is not among these inputs, so opening or closing the menu alone leaves
            // the cached sede handler in place.
            boolean changed = composerImpl.changed(selectedSede) | composerImpl.changedInstance(searchState) | composerImpl.changedInstance(appContext);
            Function2 onSedeSelected = this.$onSedeSelected;
            boolean changed2 = changed | composerImpl.changed(onSedeSelected);
            Object objN4 = composerImpl.rememberedValue();
            if (changed2 || objN4 == sentinel) {
                // The sede handler captures only searchState, the sede state, the context and the
                // outer sede callback. It has no access to the regione, provincia or comune
                // states.
                objN4 = new SedeSelectionHandler(searchState, selectedSede, appContext, onSedeSelected);
                composerImpl.updateRememberedValue(objN4);
            }
            Function1 onSelected = (Function1) objN4;
            composerImpl.end(false);
            boolean dropdownOpen = (Boolean) isSedeDropdownOpen.getValue();
            // Options come from $sedi, which, unlike the other lists, is not checked for emptiness
            // before the menu is shown.
            AppUiUtils.ListDropdown(null, stringResource7, this.$sedi, stringResource8, onSelected, dropdownOpen, composerImpl, 0, 49);
        }
        composerImpl.end(false);

        composerImpl.startReplaceableGroup(-720543900);
        // The save and map buttons need a non-empty sede that is not flagged as an INPS point.
        // With an empty sede neither is shown. With a sede set and getSedeSelezionataIsPuntoInps
        // true, only the access button below remains.
        if (!searchState.getSedeSelezionataIsPuntoInps() && ((String) selectedSede.getValue()).length() > 0) {
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifier, padding));
            String strC = ActivityFinder.buttonLabel(AppUiUtils.getStringResource(R.string.InfoSportelliSede_salvaSedePreferita, composerImpl));
            ButtonSize size = ButtonSize.Medium;
            ButtonStyle style = ButtonStyle.Primary;
            // The button is disabled whenever getLoading returns true.
            boolean z = !searchState.getLoading();
            Modifier fillWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            composerImpl.startReplaceableGroup(-720524338);
            // All three buttons compare the four selection states, their own callback and the
            // context. searchState is not compared because these handlers do not capture it.
            boolean changed = composerImpl.changed(selectedComune) | composerImpl.changed(selectedProvincia) | composerImpl.changed(selectedSede) | composerImpl.changed(selectedRegione) | composerImpl.changed(this.$onSalvaSede) | composerImpl.changedInstance(appContext);
            Object objN5 = composerImpl.rememberedValue();
            if (changed || objN5 == sentinel) {
                // All three buttons build SedeActionHandler with the same context and selection
                // states. They differ only in the callback and the trailing int 0, 1 or 2.
                objN5 = new SedeActionHandler(this.$onSalvaSede, appContext, this.$selectedComune$delegate, this.$selectedProvincia$delegate, this.$selectedSede$delegate, this.$selectedRegione$delegate, 0);
                composerImpl.updateRememberedValue(objN5);
            }
            Function0 onClick = (Function0) objN5;
            composerImpl.end(false);
            // The button gets the medium size, primary style, the enabled flag computed from
            // loading and the cached click handler.
            Buttons.button(size, style, fillWidth, strC, null, z, null, onClick, composerImpl, 438, 208);
        }
        composerImpl.end(false);

        composerImpl.startReplaceableGroup(-720510298);
        // The condition is the same as for the save block, evaluated again inside this button's
        // own group.
        if (!searchState.getSedeSelezionataIsPuntoInps() && ((String) selectedSede.getValue()).length() > 0) {
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifier, 8));
            String strC2 = ActivityFinder.buttonLabel(AppUiUtils.getStringResource(R.string.InfoSportelliSede_cerca_su_mappa_sportelli_sede, composerImpl));
            ButtonSize size2 = ButtonSize.Medium;
            ButtonStyle style2 = ButtonStyle.Primary;
            // Like the save button, the map button is disabled while searchState reports loading.
            boolean z2 = !searchState.getLoading();
            Modifier fillWidth2 = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            composerImpl.startReplaceableGroup(-720490426);
            boolean changed = composerImpl.changed(selectedComune) | composerImpl.changed(selectedProvincia) | composerImpl.changed(selectedSede) | composerImpl.changed(selectedRegione) | composerImpl.changed(this.$onMappaClick) | composerImpl.changedInstance(appContext);
            Object objN6 = composerImpl.rememberedValue();
            if (changed || objN6 == sentinel) {
                objN6 = new SedeActionHandler(this.$onMappaClick, appContext, this.$selectedComune$delegate, this.$selectedProvincia$delegate, this.$selectedSede$delegate, this.$selectedRegione$delegate, 1);
                composerImpl.updateRememberedValue(objN6);
            }
            Function0 onClick = (Function0) objN6;
            composerImpl.end(false);
            Buttons.button(size2, style2, fillWidth2, strC2, null, z2, null, onClick, composerImpl, 438, 208);
        }

        // The access button depends only on the sede value obtained here being non-empty, so it
        // also appears for an INPS point. For example, a selected sede whose INPS-point flag is
        // true shows this button alone.
        if (((String) ComposerGroups.nextGroupValue(composerImpl, false, -720476669, selectedSede)).length() > 0) {
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c.g(modifier, 8));
            String strC3 = ActivityFinder.buttonLabel(AppUiUtils.getStringResource(R.string.InfoSportelliSede_accedi_alla_sede_sportelli_sede, composerImpl));
            ButtonSize size3 = ButtonSize.Medium;
            ButtonStyle style3 = ButtonStyle.Primary;
            // The access button is disabled while loading, like the other two.
            boolean z3 = !searchState.getLoading();
            Modifier fillWidth3 = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            composerImpl.startReplaceableGroup(-720457882);
            boolean changed = composerImpl.changed(selectedComune) | composerImpl.changed(selectedProvincia) | composerImpl.changed(selectedSede) | composerImpl.changed(selectedRegione) | composerImpl.changed(this.$onAccediClick) | composerImpl.changedInstance(appContext);
            Object objN7 = composerImpl.rememberedValue();
            if (changed || objN7 == sentinel) {
                objN7 = new SedeActionHandler(this.$onAccediClick, appContext, this.$selectedComune$delegate, this.$selectedProvincia$delegate, this.$selectedSede$delegate, this.$selectedRegione$delegate, 2);
                composerImpl.updateRememberedValue(objN7);
            }
            Function0 onClick = (Function0) objN7;
            composerImpl.end(false);
            Buttons.button(size3, style3, fillWidth3, strC3, null, z3, null, onClick, composerImpl, 438, 208);
        }
        ComposeNodeUpdater.endGroups(composerImpl, false, true, false);
        return unit;
    }
}

/*
 * Builds one scrolling step of a new-request form out of four stacked cards: an info header, an
 * office (sede) card, a personal-contacts card and a footer note. The sede card reads
 * isSedeSelected to pick its content. When it is true, the card shows the chosen office with an
 * edit button. When it is false, it shows three cascading dropdowns (region, province, office)
 * built from viewModel.sediList, plus a confirm button and an optional cancel button. The contacts
 * card and footer read isAuthenticated to choose between read-only stored contacts and editable
 * fields backed by three MutableStates. Every layout node is opened and closed by hand on the
 * composer, so starts and ends must stay balanced and in reverse order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.webcrm.model.Sede;
import it.inps.mobile.app.servizi.webcrm.model.SedeCompetenza;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Holds everything the screen needs as final fields, so one instance is the whole body and is
 * invoked with a composer and a change-flags integer.
 */
public final class SedeSelectionScreen implements SuspendFunction2 {

    /**
     * Supplies the office list used to fill the dropdowns and the form state whose sede competenza
     * decides the header text, the summary content and whether cancel is offered.
     */
    public final NuovaRichiestaViewModel viewModel;

    /**
     * Read to choose the header message; it is also handed to the edit and cancel click callbacks,
     * which receive it together with isSedeSelected.
     */
    public final MutableState isEditingSede;

    /**
     * Selects between the collapsed summary (true) and the selection form (false), and also picks
     * the arrow icon in the card title row.
     */
    public final MutableState isSedeSelected;

    /**
     * Used only as an argument to the confirm callback; nothing in this method reads it directly.
     */
    public final RequestBuilder2 requestBuilder;

    /**
     * Chooses read-only stored contacts versus editable fields, and chooses the footer text; when
     * false, an extra explanatory header is shown.
     */
    public final boolean isAuthenticated;

    /**
     * Used only to reach the preferences that hold stored email and phone numbers in the
     * authenticated branch.
     */
    public final Context context;

    /**
     * Editable email value, read and written only when the user is not authenticated.
     */
    public final MutableState emailState;

    /**
     * Editable mobile number, shown only in the unauthenticated branch and updated through a
     * remembered callback.
     */
    public final MutableState cellulareState;

    /**
     * Editable landline number; same role and lifetime as the email and mobile states.
     */
    public final MutableState telefonoState;

    /**
     * Stores the references as given; the MutableStates stay owned by the caller, so writes made
     * here through callbacks are visible to it.
     */
    public SedeSelectionScreen(NuovaRichiestaViewModel viewModel, MutableState isEditingSede, MutableState isSedeSelected, RequestBuilder2 requestBuilder, boolean isAuthenticated, Context context, MutableState emailState, MutableState cellulareState, MutableState telefonoState) {
        this.viewModel = viewModel;
        this.isEditingSede = isEditingSede;
        this.isSedeSelected = isSedeSelected;
        this.requestBuilder = requestBuilder;
        this.isAuthenticated = isAuthenticated;
        this.context = context;
        this.emailState = emailState;
        this.cellulareState = cellulareState;
        this.telefonoState = telefonoState;
    }

    /**
     * Emits the full UI tree for one composition pass and returns Unit; the first argument is the
     * composer and the second is the change-flags integer.
     */
    @Override
    public final Object composeContent(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the low two bits of the flags equal 2 and the composer reports it can skip, nothing
        // this content reads has changed, so the whole group is skipped and the previous output
        // kept.
        if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // The outer column fills the width, applies insets and scrolls vertically with a scroll
        // state obtained through the composer, so the long form can be scrolled on small screens.
        Modifier screenModifier = ScrollModifiers.verticalScroll(InsetsModifiers.applyInsets(androidx.compose.foundation.layout.c.e(companion, 1.0F)), ScrollModifiers.rememberScrollState(composer));
        // Sixteen is reused as card padding, column spacing and inner padding throughout, so
        // changing it shifts the spacing of every card at once.
        float top = 16;
        Modifier horizontal = androidx.compose.foundation.layout.a.m(screenModifier, 0.0F, top, 1);
        // Children of the root column are spaced 16 apart and centred horizontally; the cards
        // below set their own widths.
        ColumnMeasurePolicy layoutContent = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(top), AlignmentCompanion.CENTER_HORIZONTALLY, composer, 54);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The key hash and composition locals must be read before startReusableNode, because they
        // describe the position of the node being opened.
        int compoundKeyHash = composerImpl.compoundKey;
        CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
        Modifier materialized = ComposedModifiers.materialize(composerImpl, horizontal);
        NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
        composerImpl.startReusableNode();
        // On the first composition a fresh layout node is created; on later passes the existing
        // node at this slot is reused, and only its properties are updated below.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
        NodeUpdater.setNodeValue(layoutContent, composerImpl, setMeasurePolicy);
        NodeSetter setCompositionLocals = UiNodeCompanion.SET_COMPOSITION_LOCALS;
        NodeUpdater.setNodeValue(currentCompositionLocalMap, composerImpl, setCompositionLocals);
        NodeSetter setCompositeKeyHash = UiNodeCompanion.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only on insertion or when the stored value differs, which avoids
        // a redundant write on each recomposition; every node below repeats this same sequence.
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
            KeyHashApplier.apply(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash);
        }
        NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
        NodeUpdater.setNodeValue(materialized, composerImpl, setModifier);

        // Header card with info icon and explanatory text
        Modifier headerPadding = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(companion, 1.0F), top, 0.0F, 2);
        // A corner radius of 5 is shared by every card clip, so all cards keep the same rounding.
        float cornerRadius = 5;
        Modifier headerClipped = ModifierShapes.clip(headerPadding, CornerShapes.rounded(cornerRadius));
        // The same background colour is used for the header card, the sede card and the footer,
        // which keeps those three visually grouped.
        long cardColor = AppColors.CARD_BACKGROUND;
        BackgroundShape rectangle = ShapeDefaults.RECTANGLE;
        Modifier headerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(headerClipped, cardColor, rectangle), top);
        VerticalAlignment centerVertically = AlignmentCompanion.CENTER_VERTICALLY;
        // Eight is the horizontal gap in the icon rows and the vertical gap inside the sede
        // column.
        float spacing = 8;
        RowMeasurePolicy headerRowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composerImpl, 54);
        int headerKeyHash = composerImpl.compoundKey;
        CompositionLocalMap headerLocals = composerImpl.currentCompositionLocalMap();
        Modifier headerMaterialized = ComposedModifiers.materialize(composerImpl, headerModifier);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.setNodeValue(headerRowPolicy, composerImpl, setMeasurePolicy);
        NodeUpdater.setNodeValue(headerLocals, composerImpl, setCompositionLocals);
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
            KeyHashApplier.apply(headerKeyHash, composerImpl, headerKeyHash, setCompositeKeyHash);
        }
        NodeUpdater.setNodeValue(headerMaterialized, composerImpl, setModifier);
        float iconTopPadding = 2;
        // A top offset of 2 nudges the info icon down to line up with the first text line; the
        // same value is later passed to the divider in the selection form.
        Modifier iconModifier = androidx.compose.foundation.layout.a.o(companion, 0.0F, iconTopPadding, 0.0F, 0.0F, 13);
        IconAsset infoIcon = ModifierShapes.INFO_ICON;
        long iconTint = AppColors.ICON_TINT;
        IconView.icon(infoIcon, iconModifier, 0.0F, iconTint, composerImpl, 48, 4);
        VerticalArrangement arrangementTop = Arrangements.TOP;
        HorizontalAlignment alignStart = AlignmentCompanion.START;
        // A plain column stacks the fixed title text and the variable info text beside the icon.
        ColumnMeasurePolicy headerTextPolicy = ColumnLayout.columnMeasurePolicy(arrangementTop, alignStart, composerImpl, 0);
        int headerTextKeyHash = composerImpl.compoundKey;
        CompositionLocalMap headerTextLocals = composerImpl.currentCompositionLocalMap();
        Modifier headerTextMaterialized = ComposedModifiers.materialize(composerImpl, companion);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.setNodeValue(headerTextPolicy, composerImpl, setMeasurePolicy);
        NodeUpdater.setNodeValue(headerTextLocals, composerImpl, setCompositionLocals);
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerTextKeyHash)) {
            KeyHashApplier.apply(headerTextKeyHash, composerImpl, headerTextKeyHash, setCompositeKeyHash);
        }
        NodeUpdater.setNodeValue(headerTextMaterialized, composerImpl, setModifier);
        // The small body style is taken from the current typography at this point, so it follows
        // the theme in effect during composition.
        TextStyleSpec bodyStyle = AppTypography.current(composerImpl).bodySmall;
        Texts.text(StringResources.getString(R.string.webcrm_nuova_richiesta_sede_inoltro, composerImpl), null, 0L, null, null, 0, 0, bodyStyle, composerImpl, 0, 126);
        MutableState editingState = this.isEditingSede;
        // The header message has three cases. While editing, the edit-info text is shown.
        // Otherwise, if a sede competenza is set, the automatic-assignment text is shown; if none
        // is set, the choose-sede text is shown. For example, editing false with a sede present
        // gives the automatic message.
        boolean isEditing = (Boolean) editingState.getValue();
        NuovaRichiestaViewModel viewModel = this.viewModel;
        String headerInfo;
        if (isEditing) {
            // Each string load has its own group key, so switching between the three messages
            // replaces the group instead of confusing slot contents.
            headerInfo = GroupedStrings.load(composerImpl, 995966441, R.string.webcrm_modifica_sede_info, composerImpl, false);
        } else {
            headerInfo = viewModel.getFormState().getSedeCompetenza() != null
                    ? GroupedStrings.load(composerImpl, 996142273, R.string.webcrm_sede_competenza_automatica, composerImpl, false)
                    : GroupedStrings.load(composerImpl, 996281680, R.string.webcrm_scegli_sede, composerImpl, false);
        }
        Texts.text(headerInfo, null, 0L, null, null, 0, 0, null, composerImpl, 0, 254);
        // The first end closes the text column and the second closes the header row; their order
        // must mirror the two opens above.
        composerImpl.end(true);
        composerImpl.end(true);

        // Sede card: collapsed summary or selection form
        Modifier sedeBoxModifier = androidx.compose.foundation.a.b(ModifierShapes.clip(androidx.compose.foundation.layout.a.m(companion, top, 0.0F, 2),
                CornerShapes.rounded(cornerRadius)), cardColor, rectangle);
        BoxMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentCompanion.TOP_START, false);
        int boxKeyHash = composerImpl.compoundKey;
        CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifiers.materialize(composerImpl, sedeBoxModifier);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.setNodeValue(boxPolicy, composerImpl, setMeasurePolicy);
        NodeUpdater.setNodeValue(boxLocals, composerImpl, setCompositionLocals);
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            KeyHashApplier.apply(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash);
        }
        NodeUpdater.setNodeValue(boxMaterialized, composerImpl, setModifier);
        // The inner column repeats the fill, clip and background on top of the box and adds 16 of
        // inner padding around the card content.
        Modifier sedeColumnModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(ModifierShapes.clip(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(companion,
                1.0F), top, 0.0F, 2), CornerShapes.rounded(cornerRadius)), cardColor, rectangle), top);
        ColumnMeasurePolicy sedeColumnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(spacing), alignStart, composerImpl, 6);
        int sedeColumnKeyHash = composerImpl.compoundKey;
        CompositionLocalMap sedeColumnLocals = composerImpl.currentCompositionLocalMap();
        Modifier sedeColumnMaterialized = ComposedModifiers.materialize(composerImpl, sedeColumnModifier);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.setNodeValue(sedeColumnPolicy, composerImpl, setMeasurePolicy);
        NodeUpdater.setNodeValue(sedeColumnLocals, composerImpl, setCompositionLocals);
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), sedeColumnKeyHash)) {
            KeyHashApplier.apply(sedeColumnKeyHash, composerImpl, sedeColumnKeyHash, setCompositeKeyHash);
        }
        NodeUpdater.setNodeValue(sedeColumnMaterialized, composerImpl, setModifier);
        Modifier sedeRowModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
        // The title row places the label at the start and the arrow at the end, centred
        // vertically.
        RowMeasurePolicy sedeRowPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, centerVertically, composerImpl, 0);
        int sedeRowKeyHash = composerImpl.compoundKey;
        CompositionLocalMap sedeRowLocals = composerImpl.currentCompositionLocalMap();
        Modifier sedeRowMaterialized = ComposedModifiers.materialize(composerImpl, sedeRowModifier);
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.setNodeValue(sedeRowPolicy, composerImpl, setMeasurePolicy);
        NodeUpdater.setNodeValue(sedeRowLocals, composerImpl, setCompositionLocals);
        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), sedeRowKeyHash)) {
            KeyHashApplier.apply(sedeRowKeyHash, composerImpl, sedeRowKeyHash, setCompositeKeyHash);
        }
        NodeUpdater.setNodeValue(sedeRowMaterialized, composerImpl, setModifier);
        RowScope rowScope = RowScope.INSTANCE;
        // Giving the label a weight of 1 makes it take the remaining width, which pushes the arrow
        // icon to the far edge.
        Modifier labelModifier = rowScope.weight(companion, 1.0F);
        Texts.text(StringResources.getString(R.string.sede_inps, composerImpl), labelModifier, AppColors.LABEL_TEXT, null, null, 0, 0, AppTypography.current(composerImpl).labelMedium, composerImpl, 0, 120);
        MutableState selectedState = this.isSedeSelected;
        // The arrow reflects isSedeSelected: the "less" icon when the summary is shown, the "more"
        // icon when the form is open.
        IconImage.show(((Boolean) selectedState.getValue()).booleanValue() ? AppResources.expandLessIcon() : ComposableLambdas.expandMoreIcon(), null, null, AppColors.ARROW_TINT, composerImpl, 48, 4);
        composerImpl.end(true);
        // The selection flag is read again here, so the summary-or-form choice and the arrow come
        // from the same state value within this pass.
        boolean isSelected = (Boolean) selectedState.getValue();
        EmptyMarker empty = ComposerCompanion.EMPTY;
        // Summary branch: shows the current sede competenza and an edit button.
        if (isSelected) {
            // The two branches use different replace-group keys, so switching between summary and
            // form swaps their slot contents cleanly.
            composerImpl.startReplaceGroup(998409613);
            ColumnMeasurePolicy sedeInfoPolicy = ColumnLayout.columnMeasurePolicy(arrangementTop, alignStart, composerImpl, 0);
            int sedeInfoKeyHash = composerImpl.compoundKey;
            CompositionLocalMap sedeInfoLocals = composerImpl.currentCompositionLocalMap();
            Modifier sedeInfoMaterialized = ComposedModifiers.materialize(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.setNodeValue(sedeInfoPolicy, composerImpl, setMeasurePolicy);
            NodeUpdater.setNodeValue(sedeInfoLocals, composerImpl, setCompositionLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), sedeInfoKeyHash)) {
                KeyHashApplier.apply(sedeInfoKeyHash, composerImpl, sedeInfoKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.setNodeValue(sedeInfoMaterialized, composerImpl, setModifier);
            SedeCompetenza sedeCompetenza = viewModel.getFormState().getSedeCompetenza();
            // When no sede competenza is set, null is passed to textOrDefault, which decides what
            // text appears; the same applies to the address below.
            String nomeSede = ComposeHelpers.textOrDefault(null, sedeCompetenza != null ? sedeCompetenza.getNomeSede() : null);
            long sedeTextColor = AppColors.SEDE_TEXT;
            Texts.text(nomeSede, null, sedeTextColor, null, null, 0, 0, null, composerImpl, 0, 250);
            SedeCompetenza sedeCompetenzaIndirizzo = viewModel.getFormState().getSedeCompetenza();
            Texts.text(ComposeHelpers.textOrDefault(null, sedeCompetenzaIndirizzo != null ? sedeCompetenzaIndirizzo.getIndirizzoSede() : null), null, sedeTextColor, null,
                    null, 0, 0, AppTypography.current(composerImpl).bodySmall, composerImpl, 0, 122);
            // A 16-high spacer separates the address from the edit button.
            SpacerView.spacer(composerImpl, androidx.compose.foundation.layout.c.g(companion, top));
            ButtonSize buttonSize = ButtonSize.Medium;
            ButtonStyle tertiaryStyle = ButtonStyle.TertiaryLight;
            Modifier buttonModifier = androidx.compose.foundation.layout.c.e(companion, 1.0F);
            // Upper-casing with Locale.ROOT keeps the label independent of the device locale's
            // casing rules.
            String modificaLabel = StringResources.getString(R.string.webcrm_modifica_sede, composerImpl).toUpperCase(Locale.ROOT);
            composerImpl.startReplaceGroup(1124216501);
            // The click handler is remembered in its own group, so it is created once and reused
            // on recomposition; it captures both MutableStates, not their values, so later reads
            // see current state.
            Object editClick = composerImpl.rememberedValue();
            if (editClick == empty) {
                editClick = new EditSedeClick(editingState, selectedState, 0);
                composerImpl.updateRememberedValue(editClick);
            }
            OnClickCallback onEditClick = (OnClickCallback) editClick;
            composerImpl.end(false);
            // The edit button spans the full width and is drawn with the tertiary light style at
            // medium size.
            AppButton.button(buttonSize, tertiaryStyle, buttonModifier, modificaLabel, null, false, null, onEditClick, composerImpl, 100663734, 240);
            // Closes the sede info column node; the following end(false) closes the replace group,
            // in reverse order of opening.
            composerImpl.end(true);
            composerImpl.end(false);
        } else {
            // Form branch: three cascading dropdowns, each derived from viewModel.sediList on
            // every pass.
            composerImpl.startReplaceGroup(1000239171);
            // Regions available among the offices, with a placeholder first entry
            ArrayList regioni = Lists.arrayListOf(new String[]{"Seleziona"});
            Iterable sedi = (Iterable) viewModel.sediList;
            ArrayList regioniSedi = new ArrayList<>();
            for (Sede sede : (Iterable<Sede>) sedi) {
                String regione = sede.getRegione();
                if (regione != null) {
                    regioniSedi.add(regione);
                }
            }
            // Distinct is applied before sort, so duplicates collapse first; the placeholder stays
            // first because it is added before the sorted values.
            regioni.addAll((Collection) CollectionUtils.sorted((Iterable) CollectionUtils.distinct(regioniSedi)));
            composerImpl.startReplaceGroup(-660475826);
            Object regioneValue = composerImpl.rememberedValue();
            if (regioneValue == empty) {
                // The selected region is remembered with a structural-equality policy and starts
                // at the placeholder, so the choice survives recomposition while the list itself
                // is rebuilt.
                regioneValue = ComposeHelpers.mutableStateWithPolicy(regioni.get(0), AlignmentCompanion.STRUCTURAL_POLICY);
                composerImpl.updateRememberedValue(regioneValue);
            }
            MutableState regioneState = (MutableState) regioneValue;
            composerImpl.endReplaceGroup();
            // Provinces of the selected region
            ArrayList province = Lists.arrayListOf(new String[]{"Seleziona"});
            String regioneSelezionata = (String) regioneState.getValue();
            Iterable sediPerRegione = (Iterable) viewModel.sediList;
            ArrayList sediInRegione = new ArrayList<>();
            for (Object item : sediPerRegione) {
                if (Intrinsics.areEqual(((Sede) item).getRegione(), regioneSelezionata)) {
                    sediInRegione.add(item);
                }
            }
            ArrayList provinceSedi = new ArrayList<>();
            for (Sede sede : (ArrayList<Sede>) sediInRegione) {
                String provincia = sede.getProvincia();
                if (provincia != null) {
                    provinceSedi.add(provincia);
                }
            }
            province.addAll((Collection) CollectionUtils.sorted((Iterable) CollectionUtils.distinct(provinceSedi)));
            composerImpl.startReplaceGroup(-660459313);
            Object provinciaValue = composerImpl.rememberedValue();
            if (provinciaValue == empty) {
                // The province selection is remembered and starts at the placeholder; unlike the
                // region state, no equality policy is passed here.
                provinciaValue = ComposeHelpers.mutableState(province.get(0));
                composerImpl.updateRememberedValue(provinciaValue);
            }
            MutableState provinciaState = (MutableState) provinciaValue;
            composerImpl.endReplaceGroup();
            // If the region changes, the old province may not be in the new list; it is then reset
            // to the placeholder. Without this, a province from a previous region would stay
            // selected and count as a choice.
            if (!province.contains(provinciaState.getValue())) {
                provinciaState.setValue(province.get(0));
            }
            // Offices in the selected region and province
            ArrayList sediSelezionabili = Lists.arrayListOf(new Sede[]{new Sede(null, "Seleziona", null, null, null, null, null, 125, null)});
            String regioneFiltro = (String) regioneState.getValue();
            String provinciaFiltro = (String) provinciaState.getValue();
            Iterable sediPerProvincia = (Iterable) viewModel.sediList;
            ArrayList sediFiltrate = new ArrayList<>();
            for (Object item : sediPerProvincia) {
                Sede sede = (Sede) item;
                // An office is offered only when both its region and its province equal the
                // current selections, so with either placeholder selected the list usually holds
                // only the placeholder.
                if (Intrinsics.areEqual(sede.getRegione(), regioneFiltro) && Intrinsics.areEqual(sede.getProvincia(), provinciaFiltro)) {
                    sediFiltrate.add(item);
                }
            }
            sediSelezionabili.addAll(sediFiltrate);
            composerImpl.startReplaceGroup(-660440757);
            Object sedeValue = composerImpl.rememberedValue();
            if (sedeValue == empty) {
                // The office selection is remembered and initialised to the placeholder Sede
                // created on the first pass.
                sedeValue = ComposeHelpers.mutableState(sediSelezionabili.get(0));
                composerImpl.updateRememberedValue(sedeValue);
            }
            MutableState sedeState = (MutableState) sedeValue;
            composerImpl.endReplaceGroup();
            // This reset works like the province reset: contains compares using Sede equality, so
            // a stale office from a previous province returns to the placeholder.
            if (!sediSelezionabili.contains(sedeState.getValue())) {
                sedeState.setValue(sediSelezionabili.get(0));
            }
            // The required-fields notice and a divider sit above the three dropdowns.
            Texts.text(StringResources.getString(R.string.webcrm_campi_obbligatori_notice, composerImpl), null, 0L, null, null, 0, 0, null, composerImpl, 0,
                    254);
            int dividerDefault = DividerColors.DEFAULT;
            MaterialViews.divider(null, iconTopPadding, DividerColors.COLOR, composerImpl, 432, 1);
            // Each dropdown lives in its own full-width column spaced by 4, opened with the same
            // node sequence as the cards.
            Modifier regioneModifier = androidx.compose.foundation.layout.c.f(companion);
            float fieldSpacing = 4;
            ColumnMeasurePolicy regionePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(fieldSpacing), alignStart, composerImpl, 6);
            int regioneKeyHash = ComposerKeys.currentHash(composerImpl);
            CompositionLocalMap regioneLocals = composerImpl.compositionLocalMap();
            Modifier regioneMaterialized = ComposedModifiers.materialize(composerImpl, regioneModifier);
            NodeConstructor regioneConstructor = UiNodeCompanion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(regioneConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.setNodeValue(regionePolicy, composerImpl, UiNodeCompanion.getSetMeasurePolicy());
            NodeUpdater.setNodeValue(regioneLocals, composerImpl, UiNodeCompanion.getSetCompositionLocals());
            NodeSetter regioneKeySetter = UiNodeCompanion.getSetCompositeKeyHash();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), regioneKeyHash)) {
                KeyHashApplier.apply(regioneKeyHash, composerImpl, regioneKeyHash, regioneKeySetter);
            }
            NodeUpdater.setNodeValue(regioneMaterialized, composerImpl, UiNodeCompanion.getSetModifier());
            composerImpl.startReplaceGroup(1124291175);
            // The open/closed flag for the region menu is remembered and starts closed.
            Object regioneExpandedValue = composerImpl.rememberedValue();
            if (regioneExpandedValue == empty) {
                regioneExpandedValue = ComposeHelpers.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(regioneExpandedValue);
            }
            MutableState regioneExpanded = (MutableState) regioneExpandedValue;
            composerImpl.endReplaceGroup();
            boolean isRegioneExpanded = (Boolean) regioneExpanded.getValue();
            composerImpl.startReplaceGroup(1124300485);
            // The toggle callback wraps the expanded state and is remembered so its identity stays
            // stable across passes.
            Object regioneToggleValue = composerImpl.rememberedValue();
            if (regioneToggleValue == empty) {
                regioneToggleValue = new StateCallback(regioneExpanded, 22);
                composerImpl.updateRememberedValue(regioneToggleValue);
            }
            OnValueChange onRegioneToggle = (OnValueChange) regioneToggleValue;
            composerImpl.endReplaceGroup();
            // The menu content receives the selection state, the expanded state and the region
            // list, so picking an item can update the region and close the menu.
            DropdownBox.show(isRegioneExpanded, onRegioneToggle, null, ComposableLambdas.rememberLambda(-637204244, new DropdownMenuContent(regioneState, regioneExpanded, regioni, 1), composerImpl), composerImpl, 3120);
            // Closes the region column before the province column opens.
            composerImpl.endNode();
            Modifier provinciaModifier = androidx.compose.foundation.layout.c.f(companion);
            ColumnMeasurePolicy provinciaPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(fieldSpacing), alignStart, composerImpl, 6);
            int provinciaKeyHash = ComposerKeys.currentHash(composerImpl);
            CompositionLocalMap provinciaLocals = composerImpl.compositionLocalMap();
            Modifier provinciaMaterialized = ComposedModifiers.materialize(composerImpl, provinciaModifier);
            NodeConstructor provinciaConstructor = UiNodeCompanion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(provinciaConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.setNodeValue(provinciaPolicy, composerImpl, UiNodeCompanion.getSetMeasurePolicy());
            NodeUpdater.setNodeValue(provinciaLocals, composerImpl, UiNodeCompanion.getSetCompositionLocals());
            NodeSetter provinciaKeySetter = UiNodeCompanion.getSetCompositeKeyHash();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), provinciaKeyHash)) {
                KeyHashApplier.apply(provinciaKeyHash, composerImpl, provinciaKeyHash, provinciaKeySetter);
            }
            NodeUpdater.setNodeValue(provinciaMaterialized, composerImpl, UiNodeCompanion.getSetModifier());
            // The province menu has its own remembered expanded flag, so opening one menu does not
            // affect the others.
            composerImpl.startReplaceGroup(1124382119);
            Object provinciaExpandedValue = composerImpl.rememberedValue();
            if (provinciaExpandedValue == empty) {
                provinciaExpandedValue = ComposeHelpers.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(provinciaExpandedValue);
            }
            MutableState provinciaExpanded = (MutableState) provinciaExpandedValue;
            composerImpl.endReplaceGroup();
            boolean isProvinciaExpanded = (Boolean) provinciaExpanded.getValue();
            composerImpl.startReplaceGroup(1124391429);
            Object provinciaToggleValue = composerImpl.rememberedValue();
            if (provinciaToggleValue == empty) {
                provinciaToggleValue = new StateCallback(provinciaExpanded, 23);
                composerImpl.updateRememberedValue(provinciaToggleValue);
            }
            OnValueChange onProvinciaToggle = (OnValueChange) provinciaToggleValue;
            composerImpl.endReplaceGroup();
            // The province list passed here is the one just filtered for the current region.
            DropdownBox.show(isProvinciaExpanded, onProvinciaToggle, null, ComposableLambdas.rememberLambda(-892002219, new DropdownMenuContent(provinciaState, provinciaExpanded, province, 3), composerImpl), composerImpl, 3120);
            // Closes the province column.
            composerImpl.endNode();
            Modifier sedeModifier = androidx.compose.foundation.layout.c.f(companion);
            ColumnMeasurePolicy sedePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(fieldSpacing), alignStart, composerImpl, 6);
            int sedeKeyHash = ComposerKeys.currentHash(composerImpl);
            CompositionLocalMap sedeLocals = composerImpl.compositionLocalMap();
            Modifier sedeMaterialized = ComposedModifiers.materialize(composerImpl, sedeModifier);
            NodeConstructor sedeConstructor = UiNodeCompanion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(sedeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.setNodeValue(sedePolicy, composerImpl, UiNodeCompanion.getSetMeasurePolicy());
            NodeUpdater.setNodeValue(sedeLocals, composerImpl, UiNodeCompanion.getSetCompositionLocals());
            NodeSetter sedeKeySetter = UiNodeCompanion.getSetCompositeKeyHash();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), sedeKeyHash)) {
                KeyHashApplier.apply(sedeKeyHash, composerImpl, sedeKeyHash, sedeKeySetter);
            }
            NodeUpdater.setNodeValue(sedeMaterialized, composerImpl, UiNodeCompanion.getSetModifier());
            // The office menu's expanded flag, kept separate like the other two.
            composerImpl.startReplaceGroup(1124475079);
            Object sedeExpandedValue = composerImpl.rememberedValue();
            if (sedeExpandedValue == empty) {
                sedeExpandedValue = ComposeHelpers.mutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(sedeExpandedValue);
            }
            MutableState sedeExpanded = (MutableState) sedeExpandedValue;
            composerImpl.endReplaceGroup();
            boolean isSedeExpanded = (Boolean) sedeExpanded.getValue();
            composerImpl.startReplaceGroup(1124484389);
            Object sedeToggleValue = composerImpl.rememberedValue();
            if (sedeToggleValue == empty) {
                sedeToggleValue = new StateCallback(sedeExpanded, 24);
                composerImpl.updateRememberedValue(sedeToggleValue);
            }
            OnValueChange onSedeToggle = (OnValueChange) sedeToggleValue;
            composerImpl.endReplaceGroup();
            // The office menu lists the placeholder plus the offices filtered by region and
            // province.
            DropdownBox.show(isSedeExpanded, onSedeToggle, null, ComposableLambdas.rememberLambda(1986704244, new DropdownMenuContent(sedeState, sedeExpanded, sediSelezionabili, 5), composerImpl), composerImpl, 3120);
            // Closes the office column.
            composerImpl.endNode();
            ButtonSize buttonSize = ButtonSize.Medium;
            ButtonStyle primaryStyle = ButtonStyle.Primary;
            Modifier confermaModifier = androidx.compose.foundation.layout.c.f(companion);
            String confermaText = StringResources.getString(R.string.webcrm_conferma_sede, composerImpl);
            Locale locale = Locale.ROOT;
            String confermaLabel = confermaText.toUpperCase(locale);
            // Enabled only when region, province and office are all chosen
            AppButton.button(buttonSize, primaryStyle, confermaModifier, confermaLabel, null,
                    !Intrinsics.areEqual((String) regioneState.getValue(), regioni.get(0)) && !Intrinsics.areEqual((String) provinciaState.getValue(), province.get(0))
                    && !Intrinsics.areEqual((Sede) sedeState.getValue(), sediSelezionabili.get(0)), null, new ConfirmSedeClick(requestBuilder, selectedState, sedeState, viewModel, 6), composerImpl, 438, 208);
            // Cancel appears only when a sede competenza already exists, so there is a prior
            // selection to return to.
            if (viewModel.getFormState().getSedeCompetenza() != null) {
                Modifier annullaModifier = androidx.compose.foundation.layout.c.f(companion);
                String annullaLabel = StringResources.getString(R.string.webcrm_annulla, composerImpl).toUpperCase(locale);
                composerImpl.startReplaceGroup(-660095722);
                Object cancelClick = composerImpl.rememberedValue();
                if (cancelClick == empty) {
                    // Built like the edit callback but with a different final argument, and
                    // remembered under its own group key.
                    cancelClick = new EditSedeClick(editingState, selectedState, 1);
                    composerImpl.updateRememberedValue(cancelClick);
                }
                OnClickCallback onCancelClick = (OnClickCallback) cancelClick;
                composerImpl.endReplaceGroup();
                AppButton.button(buttonSize, primaryStyle, annullaModifier, annullaLabel, null, false, null, onCancelClick, composerImpl, 100663734, 240);
            }
            // Closes the form branch's replace group; the two endNode calls after the if/else then
            // close the sede column and the sede box.
            composerImpl.endReplaceGroup();
        }
        composerImpl.endNode();
        composerImpl.endNode();

        // Personal contact details card
        Modifier contattiModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.c(ModifierShapes.clip(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.a.l(companion,
                top, 0)), CornerShapes.rounded(cornerRadius)), AppColors.contactsCardColor()), top);
        float fieldSpacing = 4;
        ColumnMeasurePolicy contattiPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(fieldSpacing), alignStart, composerImpl, 6);
        int contattiKeyHash = ComposerKeys.currentHash(composerImpl);
        CompositionLocalMap contattiLocals = composerImpl.compositionLocalMap();
        Modifier contattiMaterialized = ComposedModifiers.materialize(composerImpl, contattiModifier);
        NodeConstructor contattiConstructor = UiNodeCompanion.getConstructor();
        composerImpl.startReusableNode();
        if (composerImpl.isInserting()) {
            composerImpl.createNode(contattiConstructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.setNodeValue(contattiPolicy, composerImpl, UiNodeCompanion.getSetMeasurePolicy());
        NodeUpdater.setNodeValue(contattiLocals, composerImpl, UiNodeCompanion.getSetCompositionLocals());
        NodeSetter contattiKeySetter = UiNodeCompanion.getSetCompositeKeyHash();
        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), contattiKeyHash)) {
            KeyHashApplier.apply(contattiKeyHash, composerImpl, contattiKeyHash, contattiKeySetter);
        }
        NodeUpdater.setNodeValue(contattiMaterialized, composerImpl, UiNodeCompanion.getSetModifier());
        String contattiTitle = StringResources.getString(R.string.webcrm_dati_utente_contatti_personali, composerImpl);
        TextStyleSpec titleStyle = AppTypography.current(composerImpl).titleStyle();
        Texts.text(contattiTitle, null, AppColors.titleTextColor(), null, null, 0, 0, titleStyle, composerImpl, 0, 122);
        // The unauthenticated header is wrapped in a replace group, so its presence can toggle
        // without disturbing later slots.
        composerImpl.startReplaceGroup(-609316474);
        boolean authenticated = this.isAuthenticated;
        if (!authenticated) {
            Modifier noAuthHeaderModifier = androidx.compose.foundation.layout.a.k(companion, 12);
            Texts.text(StringResources.getString(R.string.webcrm_dati_personali_header_noauth, composerImpl), noAuthHeaderModifier, 0L, null, null, 0, 0, null, composerImpl,
                    48, 252);
        }
        composerImpl.endReplaceGroup();
        // Authenticated branch: shows read-only fields filled from preferences under the keys
        // EMAIL, CELLULARE and TELEFONO. Each has an empty-string default, so a missing entry is
        // shown as empty text. The three MutableStates are not touched here.
        if (authenticated) {
            // Authenticated users see their stored contacts read-only
            composerImpl.startReplaceGroup(-1708561758);
            Modifier emailModifier = androidx.compose.foundation.layout.c.f(companion);
            String emailLabel = StringResources.getString(R.string.webcrm_dati_utente_email, composerImpl);
            Context ctx = this.context;
            ComposeHelpers.readOnlyField(emailModifier, null, null, emailLabel, ComposeHelpers.textValue(AppResources.preferences(ctx).getString("EMAIL", "")), false, 0.0F, 0L, false, composerImpl, 6,
                    486);
            ComposeHelpers.readOnlyField(androidx.compose.foundation.layout.c.f(companion), null, null,
                    StringResources.getString(R.string.webcrm_dati_utente_cellulare, composerImpl), ComposeHelpers.textValue(AppResources.preferences(ctx).getString("CELLULARE", "")),
                    false, 0.0F, 0L, false, composerImpl, 6, 486);
            ComposeHelpers.readOnlyField(androidx.compose.foundation.layout.c.f(companion), null, null,
                    StringResources.getString(R.string.webcrm_dati_utente_telefono, composerImpl), ComposeHelpers.textValue(AppResources.preferences(ctx).getString("TELEFONO", "")),
                    false, 0.0F, 0L, false, composerImpl, 196614, 454);
            composerImpl.endReplaceGroup();
        } else {
            // Unauthenticated branch: three editable text fields in a padded column, each bound to
            // one caller-owned MutableState.
            composerImpl.startReplaceGroup(-1707302910);
            Modifier inputColumnModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.f(companion), 12);
            ColumnMeasurePolicy inputColumnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.spacedBy(fieldSpacing), alignStart, composerImpl, 6);
            int inputKeyHash = ComposerKeys.currentHash(composerImpl);
            CompositionLocalMap inputLocals = composerImpl.compositionLocalMap();
            Modifier inputMaterialized = ComposedModifiers.materialize(composerImpl, inputColumnModifier);
            NodeConstructor inputConstructor = UiNodeCompanion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.isInserting()) {
                composerImpl.createNode(inputConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.setNodeValue(inputColumnPolicy, composerImpl, UiNodeCompanion.getSetMeasurePolicy());
            NodeUpdater.setNodeValue(inputLocals, composerImpl, UiNodeCompanion.getSetCompositionLocals());
            NodeSetter inputKeySetter = UiNodeCompanion.getSetCompositeKeyHash();
            if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), inputKeyHash)) {
                KeyHashApplier.apply(inputKeyHash, composerImpl, inputKeyHash, inputKeySetter);
            }
            NodeUpdater.setNodeValue(inputMaterialized, composerImpl, UiNodeCompanion.getSetModifier());
            Modifier emailModifier = androidx.compose.foundation.layout.c.f(companion);
            MutableState email = this.emailState;
            // The email text is read through a helper, while the two phone fields below read their
            // state value directly as a String.
            String emailValue = MaterialViews.stateText(email);
            String emailLabel = StringResources.getString(R.string.webcrm_dati_personali_email, composerImpl);
            composerImpl.startReplaceGroup(-659989056);
            // The change callback is remembered and writes into emailState, so typing updates the
            // caller's state and triggers recomposition.
            Object emailChange = composerImpl.rememberedValue();
            if (emailChange == empty) {
                emailChange = new StateCallback(email, 25);
                composerImpl.updateRememberedValue(emailChange);
            }
            OnValueChange onEmailChange = (OnValueChange) emailChange;
            composerImpl.endReplaceGroup();
            InputFields.textField(emailValue, emailModifier, false, onEmailChange, null, null, null, emailLabel, null, null, null, null, false, null, null, null, null,
                    composerImpl, 3120, 0, 130932);
            Modifier cellulareModifier = androidx.compose.foundation.layout.c.f(companion);
            MutableState cellulare = this.cellulareState;
            String cellulareValue = (String) cellulare.getValue();
            String cellulareLabel = StringResources.getString(R.string.webcrm_dati_personali_telefono_cellulare, composerImpl);
            composerImpl.startReplaceGroup(-659976156);
            // Same pattern for the mobile number, bound to cellulareState.
            Object cellulareChange = composerImpl.rememberedValue();
            if (cellulareChange == empty) {
                cellulareChange = new StateCallback(cellulare, 26);
                composerImpl.updateRememberedValue(cellulareChange);
            }
            OnValueChange onCellulareChange = (OnValueChange) cellulareChange;
            composerImpl.endReplaceGroup();
            InputFields.textField(cellulareValue, cellulareModifier, false, onCellulareChange, null, null, null, cellulareLabel, null, null, null, null, false, null, null, null,
                    null, composerImpl, 3120, 0, 130932);
            Modifier telefonoModifier = androidx.compose.foundation.layout.c.f(companion);
            MutableState telefono = this.telefonoState;
            String telefonoValue = (String) telefono.getValue();
            String telefonoLabel = StringResources.getString(R.string.webcrm_dati_personali_telefono_fisso, composerImpl);
            composerImpl.startReplaceGroup(-659962865);
            // Same pattern for the landline, bound to telefonoState.
            Object telefonoChange = composerImpl.rememberedValue();
            if (telefonoChange == empty) {
                telefonoChange = new StateCallback(telefono, 27);
                composerImpl.updateRememberedValue(telefonoChange);
            }
            OnValueChange onTelefonoChange = (OnValueChange) telefonoChange;
            composerImpl.endReplaceGroup();
            InputFields.textField(telefonoValue, telefonoModifier, false, onTelefonoChange, null, null, null, telefonoLabel, null, null, null, null, false, null, null, null,
                    null, composerImpl, 3120, 0, 130932);
            // Closes the input column and then its replace group, in reverse order of opening.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
        }
        // Closes the contacts card node, which was opened before the branch.
        composerImpl.endNode();

        // Footer note row
        Modifier footerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.c(ModifierShapes.clip(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.f(companion),
                top), CornerShapes.rounded(cornerRadius)), AppColors.CARD_BACKGROUND), top);
        RowMeasurePolicy footerPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, composerImpl, 54);
        int footerKeyHash = ComposerKeys.currentHash(composerImpl);
        CompositionLocalMap footerLocals = composerImpl.compositionLocalMap();
        Modifier footerMaterialized = ComposedModifiers.materialize(composerImpl, footerModifier);
        NodeConstructor footerConstructor = UiNodeCompanion.getConstructor();
        composerImpl.startReusableNode();
        if (composerImpl.isInserting()) {
            composerImpl.createNode(footerConstructor);
        } else {
            composerImpl.useNode();
        }
        NodeUpdater.setNodeValue(footerPolicy, composerImpl, UiNodeCompanion.getSetMeasurePolicy());
        NodeUpdater.setNodeValue(footerLocals, composerImpl, UiNodeCompanion.getSetCompositionLocals());
        NodeSetter footerKeySetter = UiNodeCompanion.getSetCompositeKeyHash();
        if (composerImpl.isInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), footerKeyHash)) {
            KeyHashApplier.apply(footerKeyHash, composerImpl, footerKeyHash, footerKeySetter);
        }
        NodeUpdater.setNodeValue(footerMaterialized, composerImpl, UiNodeCompanion.getSetModifier());
        IconView.icon(infoIcon, androidx.compose.foundation.layout.a.o(companion, 0.0F, iconTopPadding, 0.0F, 0.0F, 13), 0.0F, iconTint, composerImpl, 48, 4);
        // A weight of 1 lets the footer text wrap in the width left beside the icon.
        Modifier footerTextModifier = RowScopeWeights.weight(rowScope, companion, 1.0F);
        TextStyleSpec footerStyle = AppTypography.current(composerImpl).caption;
        String footerText;
        // The footer text follows isAuthenticated, each case in its own replace group so switching
        // swaps cleanly.
        if (authenticated) {
            composerImpl.startReplaceGroup(-1704739923);
            footerText = StringResources.getString(R.string.webcrm_dati_personali_footer, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1704612730);
            footerText = StringResources.getString(R.string.webcrm_dati_personali_footer_noauth, composerImpl);
            composerImpl.endReplaceGroup();
        }
        Texts.text(footerText, footerTextModifier, 0L, null, null, 0, 0, footerStyle, composerImpl, 0, 124);
        // The first endNode closes the footer row and the second closes the root scrolling column
        // opened at the start.
        composerImpl.endNode();
        composerImpl.endNode();
        return Unit.INSTANCE;
    }
}

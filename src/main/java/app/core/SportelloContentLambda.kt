/*
 * Renders one of four Compose screens through the composer passed to invoke. The constructor used
 * fixes switchId, and switchId picks the branch. Branches 0 and 2 each draw one page of a two-page
 * document view, for CaricaDocumentiWebMeetingState and ScambioDocumentiState. Branch 1 gets a
 * ListaSportelliViewModel and passes it to ListaSportelliScreen. The last branch gets a
 * NuovaRichiestaViewModel, writes its step list and calls NuovaRichiestaScreen. The fields are
 * untyped and each branch casts them to the types it needs, so the constructor must match the
 * branch. Each callback built here is stored in a remembered slot and rebuilt only when the inputs
 * it is keyed on change.
 */
package app.core

import android.app.Activity
import android.content.Context
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaSportelliPrenotabiliState
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaSedeContattiState

/**
 * Composable content shared by the document exchange pagers and two navigation destinations;
 * [switchId] selects which content is emitted.
 */
class SportelloContentLambda : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Set once by the constructor. The first constructor sets 1 and the second sets 3. Only the
     * third constructor can produce 0 or 2. Any value other than 0, 1 or 2 falls into the else
     * branch, which reads the fields as the second constructor stores them.
     */
    @JvmField val switchId: Int
    /**
     * Cast to Activity in branch 1 and in the else branch, so it must be an Activity there. In
     * branches 0 and 2 it is captured by the list content lambdas and also keys their remembered
     * slots.
     */
    @JvmField val context: Context
    /**
     * Branch 0 reads it as CaricaDocumentiWebMeetingState, branch 1 as a route String, branch 2 as
     * ScambioDocumentiState, and the else branch as a ViewModelOwner.
     */
    @JvmField val state: Any?
    @JvmField val data: Any?
    @JvmField val onDownload: Any?
    @JvmField val onSelect: Any?
    @JvmField val onUpload: Any?
    @JvmField val flow: Any?

    constructor(context: Context, state: String, onDownload: () -> Unit, onSelect: () -> Unit, data: ProfileArgs, flow: FormViewModel, onUpload: NavCallbacks) {
        this.switchId = 1
        this.context = context
        this.state = state
        this.data = data
        this.onDownload = onDownload
        this.onSelect = onSelect
        this.onUpload = onUpload
        this.flow = flow
    }

    /**
     * receiver and changed are never read. argument is the page index in branches 0 and 2, and
     * composerArg must be a ComposeContextImpl. Each branch returns Unit. If a field does not have
     * the type its branch expects, the cast fails with ClassCastException.
     */
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changed: Any?): Any? {
        when (switchId) {
            0 -> {
                // Goes through Number, so an Int, a Long or another numeric type all work. Page 0
                // shows the citizen layout and any other value shows the official layout.
                val page = (argument as Number).toInt()
                val emptyIcon = AppIcons.emptyListIcon
                val columnScope = ColumnScopeImpl.instance
                val alignStart = Alignments.start
                val baseModifier = UiModifierCompanion.instance
                val alignCenter = Alignments.centerHorizontally
                val empty = ComposeCompanion.empty
                val documentiState = state as CaricaDocumentiWebMeetingState
                val composer = composerArg as ComposeContextImpl
                // Page 0 lists the citizen's documents with the upload/download buttons, the other page the official's documents
                if (page == 0) {
                    // Each page opens a replace group with its own key. When the page index
                    // changes, the whole subtree is replaced instead of reusing the other page's
                    // slots.
                    composer.startReplaceGroup(-1662635172)
                    val fullWidth = androidx.compose.foundation.layout.c.e(baseModifier, 1.0f)
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a.m(fullWidth, spacing, 0.0f, 2)
                    // The outer column puts 8 between children and aligns them to the start edge.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8f), alignStart, composer, 6)
                    // Node emission follows a fixed order: read the key hash and local map,
                    // materialize the modifier, start a reusable node, create it on first
                    // insertion or reuse it, then apply the setters. The setters need the node to
                    // exist, so this order must hold.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(measurePolicy, composer, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(localMap, composer, setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, so recompositions with the same hash skip the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(materialized, composer, setModifier)
                    // A non-empty citizen list shows a lazy column. An empty list shows a centered
                    // icon with the no-documents message.
                    if (!documentiState.elencoAllegatiCittadino.isEmpty()) {
                        composer.startReplaceGroup(-1828742338)
                        val listModifier = ModifierExtensions.contentArea(baseModifier)
                        composer.startReplaceGroup(356656629)
                        // The change flags are joined with the non-short-circuit or. Every changed
                        // or changedInstance call therefore runs on every pass and records its
                        // input in the slot table. With || a true flag would skip the later
                        // checks, and the slots they use would shift.
                        val stateChanged = composer.changedInstance(documentiState)
                        val onUploadDoc = data as Function3<*, *, *, *>
                        val uploadChanged = stateChanged or composer.changed(onUploadDoc)
                        val contextChanged = uploadChanged or composer.changedInstance(context)
                        val onSelectDoc = onSelect as Function2<*, *, *>
                        val selectChanged = contextChanged or composer.changed(onSelectDoc)
                        val onRemoveDoc = onUpload as Function2<*, *, *>
                        val anyChanged = selectChanged or composer.changed(onRemoveDoc)
                        var listContent = composer.rememberedValue()
                        // The list content lambda is rebuilt when any of the five inputs changed,
                        // or when the slot still holds the empty marker on first composition.
                        // Otherwise the stored instance is reused.
                        if (anyChanged || listContent === empty) {
                            // Uses ListContentLambda variant 0. Branch 2 passes the same five
                            // inputs with variant 11.
                            listContent = ListContentLambda(documentiState, onUploadDoc, context, onSelectDoc, onRemoveDoc, 0)
                            composer.updateRememberedValue(listContent)
                        }
                        val listContentAction = listContent as Function1<*, *>
                        composer.endGroup(false)
                        // Only the modifier and content are passed. The other lazy column
                        // parameters stay at their defaults.
                        LazyLists.column(listModifier, null, null, null, null, null, false, listContentAction, composer, 0, 254)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1818982329)
                        val emptyModifier = ModifierExtensions.contentArea(androidx.compose.foundation.layout.c.c)
                        val emptyPolicy = ColumnLayout.measurePolicy(Arrangements.center, alignCenter, composer, 54)
                        val emptyKeyHash = composer.compoundKeyHash
                        val emptyLocalMap = composer.currentLocalMap()
                        val emptyMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(emptyPolicy, composer, setMeasurePolicy)
                        NodeUpdater.set(emptyLocalMap, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                            ComposeHelpers.updateKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(emptyMaterialized, composer, setModifier)
                        // The empty-list icon is drawn at size 55, with no content description.
                        IconComposables.icon(emptyIcon, null, 55f, 0L, composer, 384, 10)
                        val message = StringResources.stringResource(R.string.sportellotelematico_sessione_online_nessun_doc, composer)
                        composer.startReplaceGroup(-471323331)
                        // Typography is read from the composition local inside its own replace
                        // group, and the body style is used for the message.
                        val typography = composer.consume(TypographyLocals.localTypography) as AppTypography
                        composer.endGroup(false)
                        TextComposables.text(message, null, 0L, null, null, 0, 0, typography.body, composer, 0, 126)
                        // The two endGroup calls close, in reverse order, the node started for the
                        // empty layout and the replace group opened for this case.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // The button column is centered in the parent column through
                    // columnScope.align, and the 16 spacing value goes into the a.o call.
                    val buttonsModifier = androidx.compose.foundation.layout.a.o(columnScope.align(androidx.compose.foundation.layout.a.q(baseModifier),
                            alignCenter), 0.0f, 0.0f, 0.0f, spacing, 7)
                    // Buttons are stacked 16 apart and centered horizontally.
                    val buttonsPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), alignCenter, composer, 54)
                    val buttonsKeyHash = composer.compoundKeyHash
                    val buttonsLocalMap = composer.currentLocalMap()
                    val buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(buttonsPolicy, composer, setMeasurePolicy)
                    NodeUpdater.set(buttonsLocalMap, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                        ComposeHelpers.updateKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(buttonsMaterialized, composer, setModifier)
                    val uploadModifier = androidx.compose.foundation.layout.c.e(baseModifier, 1.0f)
                    val uploadLabel = StringResources.stringResource(R.string.sportellotelematico_sessione_online_carica_doc, composer)
                    val size = ButtonSize.Large
                    val primary = ButtonStyle.Primary
                    val operazioniPossibili: OperazioniPossibili? = documentiState.operazioniPossibili
                    // True only when operazioniPossibili is non-null and flagInvio is exactly "1".
                    // A null state, "0", an empty string or "true" all give false. The result goes
                    // to the upload button next to its click handler.
                    val canUpload = operazioniPossibili?.flagInvio == "1"
                    composer.startReplaceGroup(1161101368)
                    val pagerState = flow as ComposeFunction
                    // The upload click is keyed only on the pager state instance. A new pager
                    // state rebuilds PagerActionLambda variant 0, and branch 2 uses variant 5
                    // instead.
                    val pagerChanged = composer.changedInstance(pagerState)
                    var uploadClick = composer.rememberedValue()
                    if (pagerChanged || uploadClick === empty) {
                        uploadClick = PagerActionLambda(pagerState, 0)
                        composer.updateRememberedValue(uploadClick)
                    }
                    val onUploadClick = uploadClick as () -> Unit
                    composer.endGroup(false)
                    AppButtons.button(size, primary, uploadModifier, uploadLabel, null, canUpload, null, onUploadClick, composer, 438, 208)
                    val downloadModifier = androidx.compose.foundation.layout.c.e(baseModifier, 1.0f)
                    val downloadLabel = StringResources.stringResource(R.string.sportellotelematico_sessione_online_scarica_doc, composer)
                    // onDownload is passed as the caller's instance and is not put in a remembered
                    // slot.
                    AppButtons.button(size, ButtonStyle.TertiaryLight, downloadModifier, downloadLabel, null, false, null, onDownload as () -> Unit, composer, 438, 240)
                    // Closes the button column node, the outer column node and the page 0 replace
                    // group, so the group stack matches what was opened above.
                    ComposeHelpers.endGroups(composer, true, true, false)
                } else {
                    // This page shows the official's documents. It has no action buttons, only the
                    // list or the empty message.
                    composer.startReplaceGroup(-1649537827)
                    val columnModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(baseModifier, 1.0f),
                            16f)
                    // The single spacing of 8 is used both between column children and between
                    // lazy list items.
                    val spacing = 8f
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), alignStart, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(measurePolicy, composer, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(localMap, composer, setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(materialized, composer, setModifier)
                    // A non-empty official list shows a lazy column. An empty one shows the same
                    // icon and message as the citizen page.
                    if (documentiState.elencoAllegatiFunzionario.isNotEmpty()) {
                        composer.startReplaceGroup(-1815600849)
                        val listModifier = ModifierExtensions.contentArea(baseModifier)
                        val arrangement = Arrangements.spacedBy(spacing)
                        composer.startReplaceGroup(357081912)
                        // Only the state, onSelect and context are tracked here. The upload and
                        // remove handlers are not captured for this list.
                        val stateChanged = composer.changedInstance(documentiState)
                        val onSelectDoc = onSelect as Function2<*, *, *>
                        val selectChanged = stateChanged or composer.changed(onSelectDoc)
                        val contextChanged = selectChanged or composer.changedInstance(context)
                        var listContent = composer.rememberedValue()
                        if (contextChanged || listContent === empty) {
                            // Uses ItemsContentLambda variant 3. Branch 2 uses variant 19 with the
                            // same inputs.
                            listContent = ItemsContentLambda(documentiState, onSelectDoc, context, 3)
                            composer.updateRememberedValue(listContent)
                        }
                        val listContentAction = listContent as Function1<*, *>
                        composer.endGroup(false)
                        // Unlike the citizen list, this lazy column gets an explicit arrangement
                        // with 8 between items.
                        LazyLists.column(listModifier, null, null, arrangement, null, null, false, listContentAction, composer, 24576, 238)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1810808249)
                        val emptyModifier = ModifierExtensions.contentArea(androidx.compose.foundation.layout.c.c)
                        val emptyPolicy = ColumnLayout.measurePolicy(Arrangements.center, alignCenter, composer, 54)
                        val emptyKeyHash = composer.compoundKeyHash
                        val emptyLocalMap = composer.currentLocalMap()
                        val emptyMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(emptyPolicy, composer, setMeasurePolicy)
                        NodeUpdater.set(emptyLocalMap, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                            ComposeHelpers.updateKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(emptyMaterialized, composer, setModifier)
                        IconComposables.icon(emptyIcon, null, 55f, 0L, composer, 384, 10)
                        val message = StringResources.stringResource(R.string.sportellotelematico_sessione_online_nessun_doc, composer)
                        composer.startReplaceGroup(-471323331)
                        val typography = composer.consume(TypographyLocals.localTypography) as AppTypography
                        composer.endGroup(false)
                        TextComposables.text(message, null, 0L, null, null, 0, 0, typography.body, composer, 0, 126)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // Closes the outer column node and this page's replace group.
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                return Unit
            }
            1 -> {
                // context must be an Activity in this branch, or the cast throws.
                val activity = context as Activity
                ActivityWrapper(activity)
                // The comparison is exact and case-sensitive. Any other route uses the ProfileArgs
                // values.
                val isListaSportelli = (state as String) == "ListaSportelliPrenotabili"
                val profileArgs = data as ProfileArgs
                val formState = flow as FormViewModel
                val composer = composerArg as ComposeContextImpl
                val viewModel: ListaSportelliViewModel
                // The booking parameters come from the composition when opened from the sportelli list
                if (isListaSportelli) {
                    composer.startReplaceGroup(-189965821)
                    // The composition local is cast to a non-null ParametriPrenotazione, so a
                    // provider must exist above this content whenever this path runs.
                    val parametriPrenotazione = composer.consume(PrenotazioneLocals.parametriPrenotazione) as ParametriPrenotazione
                    // Passes the office code, the point id, the list of points and the current
                    // form state value. The ProfileArgs path passes null for the list.
                    viewModel = ListaSportelliViewModels.obtain(parametriPrenotazione.codiceSede, parametriPrenotazione.idPuntoINPS,
                            parametriPrenotazione.listaSportelliPuntiInps, StateReaders.read(formState), composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-189582227)
                    viewModel = ListaSportelliViewModels.obtain(profileArgs.codiceSede, profileArgs.idPuntoInps, null, StateReaders.read(formState), composer)
                    composer.endGroup(false)
                }
                // Reads the screen state once per invocation. A new state value reaches the screen
                // only when this content recomposes.
                val listState: ListaSportelliPrenotabiliState = viewModel.currentState()
                composer.startReplaceGroup(825185917)
                // The getOrarioApertura reference is stored per viewModel instance. The screen
                // then gets the same function object until the view model changes.
                val viewModelChanged = composer.changedInstance(viewModel)
                var orarioReference = composer.rememberedValue()
                val empty = ComposeCompanion.empty
                if (viewModelChanged || orarioReference === empty) {
                    val reference = viewModel::getOrarioApertura
                    composer.updateRememberedValue(reference)
                    orarioReference = reference
                }
                composer.endGroup(false)
                val orarioApertura = orarioReference as Function2<*, *, *>
                composer.startReplaceGroup(825189080)
                // Uses the non-short-circuit or again, so all three instance checks run on every
                // pass.
                val sportelloChanged = composer.changedInstance(profileArgs) or composer.changedInstance(viewModel) or composer.changedInstance(context)
                var sportelloAction = composer.rememberedValue()
                if (sportelloChanged || sportelloAction === empty) {
                    // Uses StateActionLambda variant 0, capturing the profile, the view model and
                    // the context. The else branch uses variant 1 with other captures.
                    sportelloAction = StateActionLambda(profileArgs, viewModel, context, 0)
                    composer.updateRememberedValue(sportelloAction)
                }
                val onSportello = sportelloAction as Function4<*, *, *, *, *>
                composer.endGroup(false)
                composer.startReplaceGroup(825223808)
                val navCallbacks = onUpload as NavCallbacks
                // The back and forward actions are both keyed only on the NavCallbacks instance.
                // They are NavActionLambda variants 6 and 7, and the forward check goes through
                // ComposeGroups.nextGroupChanged with its own key.
                val backChanged = composer.changedInstance(navCallbacks)
                var backAction = composer.rememberedValue()
                if (backChanged || backAction === empty) {
                    backAction = NavActionLambda(navCallbacks, 6)
                    composer.updateRememberedValue(backAction)
                }
                val onBack = backAction as () -> Unit
                val forwardChanged = ComposeGroups.nextGroupChanged(composer, false, 825228030, navCallbacks)
                var forwardAction = composer.rememberedValue()
                if (forwardChanged || forwardAction === empty) {
                    forwardAction = NavActionLambda(navCallbacks, 7)
                    composer.updateRememberedValue(forwardAction)
                }
                val onForward = forwardAction as () -> Unit
                composer.endGroup(false)
                composer.startReplaceGroup(825232352)
                val selectionChanged = composer.changedInstance(viewModel)
                var selectionAction = composer.rememberedValue()
                if (selectionChanged || selectionAction === empty) {
                    // Uses SelectionLambda variant 6, rebuilt only when the view model instance
                    // changes.
                    selectionAction = SelectionLambda(6, viewModel)
                    composer.updateRememberedValue(selectionAction)
                }
                val onSelection = selectionAction as Function2<*, *, *>
                composer.endGroup(false)
                val onSelectAction = onSelect as () -> Unit
                // onDownload and onSelect reach the screen as given. The other five callbacks are
                // the remembered instances built above.
                ListaSportelliScreen.content(listState, onDownload as () -> Unit, onSelectAction, orarioApertura, onSportello, onBack, onForward, onSelection, composer, 0)
                return Unit
            }
            2 -> {
                // Mirrors branch 0 for ScambioDocumentiState. Only the group keys and the lambda
                // variant numbers differ.
                val page = (argument as Number).toInt()
                val emptyIcon = AppIcons.emptyListIcon
                val columnScope = ColumnScopeImpl.instance
                val alignStart = Alignments.start
                val baseModifier = UiModifierCompanion.instance
                val alignCenter = Alignments.centerHorizontally
                val empty = ComposeCompanion.empty
                // Must be a ScambioDocumentiState, whose citizen and official lists decide which
                // layout each page shows.
                val documentiState = state as ScambioDocumentiState
                val composer = composerArg as ComposeContextImpl
                if (page == 0) {
                    composer.startReplaceGroup(713115829)
                    val fullWidth = androidx.compose.foundation.layout.c.e(baseModifier, 1.0f)
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a.m(fullWidth, spacing, 0.0f, 2)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(8f), alignStart, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(measurePolicy, composer, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(localMap, composer, setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(materialized, composer, setModifier)
                    // With no citizen documents the icon and message are shown. The upload and
                    // download buttons below appear either way.
                    if (!documentiState.elencoAllegatiCittadino.isEmpty()) {
                        composer.startReplaceGroup(-1084261129)
                        val listModifier = ModifierExtensions.contentArea(baseModifier)
                        composer.startReplaceGroup(519219484)
                        val stateChanged = composer.changedInstance(documentiState)
                        val onUploadDoc = data as Function3<*, *, *, *>
                        val uploadChanged = stateChanged or composer.changed(onUploadDoc)
                        val contextChanged = uploadChanged or composer.changedInstance(context)
                        val onSelectDoc = onSelect as Function2<*, *, *>
                        val selectChanged = contextChanged or composer.changed(onSelectDoc)
                        val onRemoveDoc = onUpload as Function2<*, *, *>
                        val anyChanged = selectChanged or composer.changed(onRemoveDoc)
                        var listContent = composer.rememberedValue()
                        // Rebuilt when the state, upload handler, context, select handler or
                        // remove handler changed, or on first composition.
                        if (anyChanged || listContent === empty) {
                            listContent = ListContentLambda(documentiState, onUploadDoc, context, onSelectDoc, onRemoveDoc, 11)
                            composer.updateRememberedValue(listContent)
                        }
                        val listContentAction = listContent as Function1<*, *>
                        composer.endGroup(false)
                        LazyLists.column(listModifier, null, null, null, null, null, false, listContentAction, composer, 0, 254)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1074504995)
                        val emptyModifier = ModifierExtensions.contentArea(androidx.compose.foundation.layout.c.c)
                        val emptyPolicy = ColumnLayout.measurePolicy(Arrangements.center, alignCenter, composer, 54)
                        val emptyKeyHash = composer.compoundKeyHash
                        val emptyLocalMap = composer.currentLocalMap()
                        val emptyMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(emptyPolicy, composer, setMeasurePolicy)
                        NodeUpdater.set(emptyLocalMap, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                            ComposeHelpers.updateKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(emptyMaterialized, composer, setModifier)
                        IconComposables.icon(emptyIcon, null, 55f, 0L, composer, 384, 10)
                        val message = StringResources.stringResource(R.string.sportellotelematico_sessione_online_nessun_doc, composer)
                        composer.startReplaceGroup(-471323331)
                        val typography = composer.consume(TypographyLocals.localTypography) as AppTypography
                        composer.endGroup(false)
                        TextComposables.text(message, null, 0L, null, null, 0, 0, typography.body, composer, 0, 126)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // Same centered button column as page 0, with the 16 spacing value.
                    val buttonsModifier = androidx.compose.foundation.layout.a.o(columnScope.align(androidx.compose.foundation.layout.a.q(baseModifier),
                            alignCenter), 0.0f, 0.0f, 0.0f, spacing, 7)
                    val buttonsPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), alignCenter, composer, 54)
                    val buttonsKeyHash = composer.compoundKeyHash
                    val buttonsLocalMap = composer.currentLocalMap()
                    val buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(buttonsPolicy, composer, setMeasurePolicy)
                    NodeUpdater.set(buttonsLocalMap, composer, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                        ComposeHelpers.updateKeyHash(buttonsKeyHash, composer, buttonsKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(buttonsMaterialized, composer, setModifier)
                    val size = ButtonSize.Large
                    val primary = ButtonStyle.Primary
                    val uploadModifier = androidx.compose.foundation.layout.c.e(baseModifier, 1.0f)
                    val uploadLabel = StringResources.stringResource(R.string.sportellotelematico_sessione_online_carica_doc, composer)
                    val operazioniPossibili: OperazioniPossibili? = documentiState.operazioniPossibili
                    // Same rule as page 0: only a non-null operazioniPossibili with flagInvio
                    // exactly "1" gives true.
                    val canUpload = operazioniPossibili?.flagInvio == "1"
                    composer.startReplaceGroup(799435331)
                    val pagerState = flow as ComposeFunction
                    val pagerChanged = composer.changedInstance(pagerState)
                    var uploadClick = composer.rememberedValue()
                    if (pagerChanged || uploadClick === empty) {
                        // PagerActionLambda variant 5 is keyed only on the pager state instance.
                        uploadClick = PagerActionLambda(pagerState, 5)
                        composer.updateRememberedValue(uploadClick)
                    }
                    val onUploadClick = uploadClick as () -> Unit
                    composer.endGroup(false)
                    AppButtons.button(size, primary, uploadModifier, uploadLabel, null, canUpload, null, onUploadClick, composer, 438, 208)
                    AppButtons.button(size, ButtonStyle.TertiaryLight, androidx.compose.foundation.layout.c.e(baseModifier, 1.0f),
                            StringResources.stringResource(R.string.sportellotelematico_sessione_online_scarica_doc, composer), null, false, null,
                            onDownload as () -> Unit, composer, 438, 240)
                    // Closes the button column node, the outer column node and the page 0 replace
                    // group.
                    ComposeHelpers.endGroups(composer, true, true, false)
                } else {
                    // The official's page for this state. It mirrors page 1 of branch 0.
                    composer.startReplaceGroup(726209206)
                    val columnModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(baseModifier, 1.0f),
                            16f)
                    val spacing = 8f
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), alignStart, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    NodeUpdater.set(measurePolicy, composer, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(localMap, composer, setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(materialized, composer, setModifier)
                    // A non-empty official list shows the lazy column. An empty one shows the
                    // centered icon and message.
                    if (documentiState.elencoAllegatiFunzionario.isNotEmpty()) {
                        composer.startReplaceGroup(-1071124569)
                        val listModifier = ModifierExtensions.contentArea(baseModifier)
                        val arrangement = Arrangements.spacedBy(spacing)
                        composer.startReplaceGroup(519644608)
                        val stateChanged = composer.changedInstance(documentiState)
                        val onSelectDoc = onSelect as Function2<*, *, *>
                        val selectChanged = stateChanged or composer.changed(onSelectDoc)
                        val contextChanged = selectChanged or composer.changedInstance(context)
                        var listContent = composer.rememberedValue()
                        if (contextChanged || listContent === empty) {
                            // Uses ItemsContentLambda variant 19, keyed on the state, onSelect and
                            // context.
                            listContent = ItemsContentLambda(documentiState, onSelectDoc, context, 19)
                            composer.updateRememberedValue(listContent)
                        }
                        val listContentAction = listContent as Function1<*, *>
                        composer.endGroup(false)
                        LazyLists.column(listModifier, null, null, arrangement, null, null, false, listContentAction, composer, 24576, 238)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1066334883)
                        val emptyModifier = ModifierExtensions.contentArea(androidx.compose.foundation.layout.c.c)
                        val emptyPolicy = ColumnLayout.measurePolicy(Arrangements.center, alignCenter, composer, 54)
                        val emptyKeyHash = composer.compoundKeyHash
                        val emptyLocalMap = composer.currentLocalMap()
                        val emptyMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(emptyPolicy, composer, setMeasurePolicy)
                        NodeUpdater.set(emptyLocalMap, composer, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != emptyKeyHash) {
                            ComposeHelpers.updateKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash)
                        }
                        NodeUpdater.set(emptyMaterialized, composer, setModifier)
                        IconComposables.icon(emptyIcon, null, 55f, 0L, composer, 384, 10)
                        val message = StringResources.stringResource(R.string.sportellotelematico_sessione_online_nessun_doc, composer)
                        composer.startReplaceGroup(-471323331)
                        val typography = composer.consume(TypographyLocals.localTypography) as AppTypography
                        composer.endGroup(false)
                        TextComposables.text(message, null, 0L, null, null, 0, 0, typography.body, composer, 0, 126)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // Closes the outer column node and this page's replace group.
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                return Unit
            }
            else -> {
                // Reached for switchId 3 and for any value other than 0, 1 or 2. context must be
                // an Activity here.
                val activity = context as Activity
                ActivityWrapper(activity)
                val composer = composerArg as ComposeContextImpl
                composer.startReplaceableGroup(1890788296)
                val owner = state as ViewModelOwner
                // The factory comes from the owner and is built inside a replaceable group that
                // closes after the view model is fetched.
                val factory = ViewModelFactories.create(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Uses the owner's default extras only when it is a DefaultFactoryOwner. Otherwise
                // it uses the empty extras instance.
                val extras = if (owner is DefaultFactoryOwner) owner.defaultExtras() else EmptyViewModelExtras.instance
                // Fetches NuovaRichiestaViewModel from the owner with a null key, using the
                // factory and extras built above.
                val created = ViewModelProviders.get(NuovaRichiestaViewModel::class.java, owner, null, factory, extras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                val viewModel = created as NuovaRichiestaViewModel
                val formState = flow as FormViewModel
                // reduced is read from the form state on every invocation.
                val reduced = StateFlags.isEnabled(formState)
                // reduced is stored on the view model before stepLabels is read.
                viewModel.reducedSteps = reduced
                val labels = viewModel.stepLabels
                // In reduced mode the labels go through CollectionHelpers.transformed. Otherwise
                // they are used as is.
                val steps = (if (reduced) CollectionHelpers.transformed(labels) else labels) as Iterable<*>
                // The steps before the current one are shown as completed
                val stepItems = steps.mapIndexed { index, label ->
                    val status = if (index < (if (reduced) 2 else 3)) StepStatus.DONE else StepStatus.TODO
                    StepItem(status, label as String)
                }
                val currentStep = if (viewModel.reducedSteps) 2 else 3
                val contattiState: NuovaRichiestaSedeContattiState = viewModel.currentState()
                // Runs on every invocation and is not remembered, so each recomposition writes a
                // fresh copy of the state with these steps.
                viewModel.updateState(contattiState.copy(steps = stepItems, currentStep = currentStep))
                val datiUtenteHolder = data as ValueHolder
                // A null holder value or a null field stores an empty string in codiceIstat and
                // cap.
                viewModel.codiceIstat = (datiUtenteHolder.value as DatiUtente?)?.codiceIstat ?: ""
                viewModel.cap = (datiUtenteHolder.value as DatiUtente?)?.cap ?: ""
                (datiUtenteHolder.value as DatiUtente?)?.email
                (datiUtenteHolder.value as DatiUtente?)?.cellulare
                (datiUtenteHolder.value as DatiUtente?)?.telefono
                // The form state value must be a non-null Boolean, or the cast throws.
                val showForm = formState.value as Boolean
                composer.startReplaceGroup(-416913344)
                // onSelect holds the NavCallbacks here, and all three actions below are keyed only
                // on that instance.
                val navCallbacks = onSelect as NavCallbacks
                val backChanged = composer.changedInstance(navCallbacks)
                var backAction = composer.rememberedValue()
                val empty = ComposeCompanion.empty
                if (backChanged || backAction === empty) {
                    // NavigationLambda variant 14 is the back action. Variant 15 below is the next
                    // action.
                    backAction = NavigationLambda(navCallbacks, 14)
                    composer.updateRememberedValue(backAction)
                }
                val onBack = backAction as () -> Unit
                val confirmChanged = ComposeGroups.nextGroupChanged(composer, false, -416909824, navCallbacks)
                var confirmAction = composer.rememberedValue()
                if (confirmChanged || confirmAction === empty) {
                    // Captures onDownload as the second FormViewModel, plus the form state and
                    // callbacks. Only navCallbacks is checked, so these captured instances stay
                    // until navCallbacks changes.
                    val otherState = onDownload as FormViewModel
                    confirmAction = StateActionLambda(navCallbacks, otherState, formState, 1)
                    composer.updateRememberedValue(confirmAction)
                }
                val onConfirm = confirmAction as Function4<*, *, *, *, *>
                val nextChanged = ComposeGroups.nextGroupChanged(composer, false, -416893824, navCallbacks)
                var nextAction = composer.rememberedValue()
                if (nextChanged || nextAction === empty) {
                    nextAction = NavigationLambda(navCallbacks, 15)
                    composer.updateRememberedValue(nextAction)
                }
                val onNext = nextAction as () -> Unit
                composer.endGroup(false)
                // onUpload must be a Function1 here. It goes to the screen as given, without a
                // remembered slot.
                NuovaRichiestaScreen.content(viewModel, showForm, onBack, onConfirm, onNext, onUpload as Function1<*, *>, composer, 0)
                return Unit
            }
        }
    }

    /**
     * Builds the else-branch variant, with switchId 3. onDownload must be a FormViewModel and
     * onSelect the NavCallbacks.
     */
    constructor(context: Context, state: ViewModelOwner, data: ValueHolder, onSelect: NavCallbacks, onUpload: Function1<*, *>, flow: FormViewModel, onDownload: FormViewModel) {
        this.switchId = 3
        this.context = context
        this.state = state
        this.data = data
        this.onSelect = onSelect
        this.onUpload = onUpload
        this.flow = flow
        this.onDownload = onDownload
    }

    /**
     * Takes switchId from the caller. It is used for branches 0 and 2, where the arguments match
     * the casts in those branches: a document state, upload and select handlers, a pager state and
     * a download click.
     */
    constructor(state: Any?, data: Function3<*, *, *, *>, context: Context, onSelect: Function2<*, *, *>, onUpload: Function2<*, *, *>, flow: ComposeFunction, onDownload: () -> Unit, switchId: Int) {
        this.switchId = switchId
        this.state = state
        this.data = data
        this.context = context
        this.onSelect = onSelect
        this.onUpload = onUpload
        this.flow = flow
        this.onDownload = onDownload
    }
}

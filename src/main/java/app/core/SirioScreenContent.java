/*
 * Draws the header of one of many screens, chosen by the integer kind fixed at construction, with
 * onBack wired to that header's back or close control. invoke casts its two arguments to a
 * composer and change flags, then either skips the group or emits content, and returns
 * Unit.INSTANCE either way. Most branches read a title and the back-button accessibility text from
 * string resources and pass them, with an icon and a callback, to ComposeWidgets4.appNavigation.
 * Some first open a layout node around the bar, and branch 25 builds a close-button row above a
 * title and description. Every group or node a branch opens is closed again within that same
 * branch.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

/**
 * invoke receives untyped arguments and casts them to Composer and Number on entry. Any other
 * argument type fails with ClassCastException, and a null flags argument fails on intValue, before
 * anything is drawn. The instance holds no mutable state of its own, so everything that must
 * survive between compositions lives in the composer's slots.
 */
public final class SirioScreenContent implements SuspendFunction2 {
    /**
     * Selects the branch of invoke. Values 0 through 28 have their own case, and every other
     * value, negative ones included, lands in default, which draws the lamiapensione_titolo_full
     * header with the angle icon. Because the field is final, one instance always draws the same
     * header.
     */
    public final int kind;
    /**
     * Action behind the header's back or close control. Branches without a replace group pass it
     * straight into SirioAppNavigationItemData. The others wrap it in a remembered
     * NavigateBackLambda, NavPopCallbackFactory or OnBackClickLambda and hand that wrapper to the
     * bar or button instead.
     */
    public final ActionCallback3 onBack;

    /**
     * Stores both values without validation. An out-of-range kind is not rejected here but is
     * routed to default, and onBack is passed along exactly as given.
     */
    public SirioScreenContent(ActionCallback3 onBack, int kind) {
        this.kind = kind;
        this.onBack = onBack;
    }

    /**
     * Each case re-casts obj and obj2 and declares its own locals, so branches share nothing but
     * the two fields. Editing one branch cannot change what another one draws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each kind draws the top content of one screen; when (changed & 3) == 2 and the
        // composer allows skipping, the group is skipped instead of being recomposed.
        switch (this.kind) {
            // Branch 0 shows the inps_mobile title with the arrow icon and a NavigateBackLambda
            // wrapper. The wrapper is built inside a replace group with a fixed key, which gives
            // its remembered slot a stable place in the composition. The group is closed with
            // end(false) before appNavigation, so the bar is emitted after that group, not inside
            // it.
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Worked values for the skip test. changed = 2 gives 2 & 3 = 2, so drawing is
                // skipped only while the composer reports skipping. changed = 0, 1 or 3 gives a
                // masked value other than 2, so the content is always drawn. changed = 6 gives 6 &
                // 3 = 2 and acts like 2. The ternary yields true when drawing must happen.
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.inps_mobile, composer);
                    ComposeAction icon = IconCatalog.backArrow;
                    ComposerImpl implementation = (ComposerImpl) composer;
                    implementation.startReplaceGroup(-205028919);
                    ActionCallback3 action = this.onBack;
                    // changed(action) compares onBack with the value the composer recorded on the
                    // previous pass and records the current one. It therefore reports true on the
                    // first pass that brings a different callback instance.
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    // The wrapper is rebuilt when onBack changed or when the slot still holds
                    // Sentinels.sentinel, the marker for a slot with nothing stored yet, as on
                    // first composition. Otherwise the stored wrapper is reused, so the bar
                    // receives the same callback instance across recompositions for as long as
                    // onBack stays the same.
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavigateBackLambda(action, 1);
                        implementation.updateRememberedValue(remembered);
                    }
                    // end(false) closes the replace group opened by startReplaceGroup above.
                    // Leaving it out would keep the group open and shift every later slot this
                    // composer reads.
                    implementation.end(false);
                    // The remembered object is cast back to ActionCallback3 because
                    // rememberedValue returns Object. The accessibility text is read through
                    // implementation, which is the same object as composer. The trailing $stable
                    // << 3 and 12 are passed unchanged by every appNavigation call in this file.
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(icon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, implementation), false, 20, null), null, null, implementation, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Both the draw path and the skip path reach this return. On the skip path,
                // skipToGroupEnd moves the composer past the group's stored content instead of
                // emitting it again.
                return Unit.INSTANCE;
            }
            // Branch 1 takes the same steps as branch 0 but with the sportellotelematico title,
            // the angle icon, its own group key, and a NavigateBackLambda built with argument 5.
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.sportellotelematico, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    ComposerImpl implementation = (ComposerImpl) composer;
                    implementation.startReplaceGroup(102916723);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavigateBackLambda(action, 5);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, implementation), false, 20, null), null, null, implementation, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 2 puts the sportellotelematico bar of branch 1 inside a layout node. The node
            // setup below is repeated verbatim by branches 6, 9, 15, 22, 23, 24, 26, 28 and
            // default.
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    // The modifier chain and a vertical measure policy, with top arrangement and
                    // start alignment, are built before the node is started. They are consumed
                    // only by the node setters that follow.
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    // The key hash, the current composition locals and the materialized modifier
                    // are all read before startReusableNode, while the composer is still in the
                    // enclosing group. The key hash is then compared with the stored value further
                    // down.
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    // On the first composition at this position inserting is true, and a new node
                    // is created from nodeFactory. On later passes the existing node is reused
                    // through useNode, so the setters below update it in place rather than
                    // building a new one.
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    // Each property is paired with its ThemeTokens setter and handed to
                    // ViewFinder.set for the current node. Measure policy and locals are supplied
                    // on every pass, not only on insert.
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    // The key hash is written only when the node is new or the stored value
                    // differs. A freshly inserted node always gets it, while a recomposition that
                    // finds the same hash already stored skips the write.
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    // The modifier is set after the other properties. The title, icon and bar that
                    // follow are emitted while this node is open, so they become its content.
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.sportellotelematico, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    // Uses the same remembered-wrapper pattern as branch 0, here with its own
                    // group key and NavigateBackLambda argument 10.
                    implementation.startReplaceGroup(-1780848175);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavigateBackLambda(action, 10);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    // end(true) closes the layout node opened by startReusableNode, after the bar
                    // has been emitted inside it. The replace group was already closed with
                    // end(false), so the two ends pair up innermost first.
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 3 draws the webcrm_toolbar_scrivi_alla_sede bar with the arrow icon and
            // passes onBack directly, with no group and no remembered wrapper. Branches 5, 7, 8,
            // 12, 13, 16 through 21 and 27 repeat this body exactly, so they draw the same bar.
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    // The label is read up front into cd and passed as the fourth item-data
                    // argument, the position that branch 10 leaves null.
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    // With no wrapper, the item data holds onBack itself. If a caller creates a
                    // new onBack on every pass, the bar receives a new instance each time.
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 4 draws the same direct-callback bar as branch 3, titled
            // webcrm_cronologia_comunicazione.
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_cronologia_comunicazione, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 5 has the same body as branch 3, so it draws the same bar.
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 6 sets up a layout node as in branch 2 and draws the
            // infosportellisede_nome_servizio title with the angle icon, passing onBack directly.
            // No replace group is opened, so the single end(true) at the end only closes the node.
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.infosportellisede_nome_servizio, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 7 has the same body as branch 3.
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 9 is identical to branch 2 except for its group key and the
            // NavigateBackLambda argument 26.
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.sportellotelematico, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(-2137100615);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavigateBackLambda(action, 26);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 10 draws the inserimentofeedback title with the arrow icon and passes onBack
            // directly. It is the only appNavigation call whose item data gets null for the
            // accessibility text and 28 instead of 20 as its last integer, so no back-button label
            // string is read.
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String stringResource = AppUiUtils.getStringResource(R.string.inserimentofeedback, composer);
                    ComposeAction icon = IconCatalog.backArrow;
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(stringResource, new SirioAppNavigationItemData(icon, action, null, null, false, 28, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 11 repeats the inps_mobile bar of branch 0, with its own group key and
            // NavigateBackLambda argument 29.
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.inps_mobile, composer);
                    ComposeAction icon = IconCatalog.backArrow;
                    ComposerImpl implementation = (ComposerImpl) composer;
                    implementation.startReplaceGroup(724699431);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavigateBackLambda(action, 29);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(icon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, implementation), false, 20, null), null, null, implementation, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 14 draws the direct-callback bar of branch 3, titled webcrm_nuova_richiesta.
            case 14: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 15 sets up a layout node as in branch 2 and draws the
            // infosportellisede_nome_servizio title with the angle icon. onBack is wrapped in a
            // remembered NavPopCallbackFactory built with argument 17.
            case 15: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.infosportellisede_nome_servizio, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(513089239);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    // The wrapper type differs from branch 2, but the caching rule is the same: a
                    // new wrapper on a changed onBack or an empty slot, the stored one otherwise.
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavPopCallbackFactory(action, 17);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 22 sets up a layout node as in branch 2 and draws the
            // lamiapensione_titolo_full title with the angle icon. onBack is wrapped in a
            // remembered NavPopCallbackFactory with argument 26.
            case 22: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.lamiapensione_titolo_full, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(1709152091);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavPopCallbackFactory(action, 26);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 23 is the same as branch 22 except for its group key and wrapper argument 28.
            case 23: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.lamiapensione_titolo_full, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(617386762);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new NavPopCallbackFactory(action, 28);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 24 has the same layout and title as branch 22, but the remembered wrapper is
            // an OnBackClickLambda built with argument 0.
            case 24: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.lamiapensione_titolo_full, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(-984968057);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new OnBackClickLambda(action, 0);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                // Home customisation header: a row with the close button, then title and description.
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Unlike every other branch, this one emits three layout nodes: an outer column, a
                // row inside it, and, after the row is closed, a text column. Each is opened with
                // startReusableNode and closed by its own end(true).
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The outer chain starts from ModifierCompanion with
                    // AlignmentValues.backgroundColor and BackgroundTokens.shape, then takes 1.0f,
                    // and is extended with spacing on the next line.
                    Modifier5 modifierBackground = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(companion, AlignmentValues.backgroundColor, BackgroundTokens.shape), 1.0f);
                    // spacing = 8 is used in three places: the outer chain, the gap passed to
                    // spacedBy between the column's children, and three of the four values of the
                    // text column's modifier. Changing it moves all of these together.
                    float spacing = 8;
                    Modifier5 modifierPadded = androidx.compose.foundation.layout.a.k(modifierBackground, spacing);
                    Vertical verticalArrangement = Arrangements.spacedBy(spacing);
                    HorizontalAlignment horizontalAlignment = AlignmentCompanion.start;
                    // The outer column's policy uses spacedBy(8) rather than top arrangement, so
                    // the row and the text column are separated by that gap. The flag passed here
                    // is 6, where the plain columns pass 0.
                    MeasurePolicy columnPolicy = BoxLayout.measurePolicy(verticalArrangement, horizontalAlignment, composer, 6);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifierPadded);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(columnPolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    // The row is a second node opened inside the outer column. It reuses
                    // nodeFactory and the four setters read for the column, but captures its own
                    // key hash, locals and materialized modifier at this point.
                    Modifier5 rowModifier = androidx.compose.foundation.layout.c.e(companion, 1.0f);
                    RowMeasurePolicy rowPolicy = RowLayoutPolicy.measurePolicy(Arrangements.start, AlignmentCompanion.top, composer, 0);
                    int rowKeyHash = implementation.compoundKeyHash;
                    CombinedMarker rowLocalMap = implementation.currentCompositionLocalMap();
                    Modifier5 rowMaterializedModifier = CoroutineLauncher.materializeModifier(composer, rowModifier);
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ViewFinder.set(rowPolicy, composer, setMeasurePolicy);
                    ViewFinder.set(rowLocalMap, composer, setLocalMap);
                    // Follows the same key-hash rule as the column: the hash is written on insert,
                    // and otherwise only when the stored value differs from rowKeyHash.
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), rowKeyHash)) {
                        StringUtils.updateKeyHash(rowKeyHash, implementation, rowKeyHash, setKeyHash);
                    }
                    ViewFinder.set(rowMaterializedModifier, composer, setModifier);
                    // A weight of 1.0f is handed to UiUtils.ComposeNodeUpdate before the close
                    // button is emitted, so whatever that call places in the row comes ahead of
                    // the button.
                    UiUtils.ComposeNodeUpdate(composer, BoxModifiers.INSTANCE.weight(companion, 1.0f));
                    ButtonSize buttonSize = ButtonSize.Medium;
                    ButtonStyle2 buttonStyle = ButtonStyle2.Ghost;
                    // The close button is a medium ghost StyledButton with the close icon and the
                    // chiudi label. Its action is the remembered OnBackClickLambda below, not
                    // onBack itself.
                    IconPainter closeIcon = new IconPainter(IconCatalog.close);
                    String closeLabel = AppUiUtils.getStringResource(R.string.chiudi, composer);
                    implementation.startReplaceGroup(-69691278);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    // Uses the same caching rule as the navigation bars: a new OnBackClickLambda
                    // with argument 1 is built only on a changed onBack or an empty slot. The
                    // button therefore keeps one callback instance while onBack is unchanged.
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new OnBackClickLambda(action, 1);
                        implementation.updateRememberedValue(remembered);
                    }
                    ActionCallback3 onClose = (ActionCallback3) remembered;
                    implementation.end(false);
                    // onClose was taken from the slot before end(false) closed the replace group.
                    // The integers 54 and 228 are passed through unchanged.
                    ComposeButton5.StyledButton(buttonSize, buttonStyle, null, closeLabel, closeIcon, false, null, onClose, composer, 54, 228);
                    // This end(true) closes the row. The text column opened next therefore becomes
                    // the row's sibling inside the outer column, not a child of the row.
                    implementation.end(true);
                    // The text column's modifier passes spacing in three positions and 0.0f in the
                    // second, followed by the integer 2. It is materialized against the composer
                    // like the other two nodes.
                    Modifier5 textModifier = androidx.compose.foundation.layout.a.o(companion, spacing, 0.0f, spacing, spacing, 2);
                    // This is a plain top-arranged column that shares horizontalAlignment with the
                    // outer column and passes 0 as its flag.
                    MeasurePolicy textColumnPolicy = BoxLayout.measurePolicy(Arrangements.top, horizontalAlignment, composer, 0);
                    int textKeyHash = implementation.compoundKeyHash;
                    CombinedMarker textLocalMap = implementation.currentCompositionLocalMap();
                    Modifier5 textMaterializedModifier = CoroutineLauncher.materializeModifier(composer, textModifier);
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ViewFinder.set(textColumnPolicy, composer, setMeasurePolicy);
                    ViewFinder.set(textLocalMap, composer, setLocalMap);
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), textKeyHash)) {
                        StringUtils.updateKeyHash(textKeyHash, implementation, textKeyHash, setKeyHash);
                    }
                    ViewFinder.set(textMaterializedModifier, composer, setModifier);
                    String stringResource = AppUiUtils.getStringResource(R.string.personalizza_home, composer);
                    TextColors textColors = AppTypography.textStyles;
                    long textColor = AlignmentValues.textColor;
                    // The title and the description share textColor and differ only in style:
                    // titleStyle for personalizza_home and bodyStyle for personalizza_home_desc.
                    // Both pass 0 and 122 as the trailing integers.
                    ProgressDialogFactory.text(stringResource, null, textColor, null, null, 0, 0, textColors.titleStyle, composer, 0, 122);
                    ProgressDialogFactory.text(AppUiUtils.getStringResource(R.string.personalizza_home_desc, composer), null, textColor, null, null, 0, 0, textColors.bodyStyle, composer, 0, 122);
                    // These two ends close the text column and then the outer column, innermost
                    // first. Together with the earlier end for the row, they close all three nodes
                    // opened in this branch.
                    implementation.end(true);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 26 sets up a layout node as in branch 2 and draws the
            // lamiapensione_titolo_full title with the angle icon and a remembered
            // OnBackClickLambda with argument 9.
            case 26: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.lamiapensione_titolo_full, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(280361611);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new OnBackClickLambda(action, 9);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 27 is the direct-callback bar, identical to branch 3.
            case 27: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    String title = AppUiUtils.getStringResource(R.string.webcrm_toolbar_scrivi_alla_sede, composer);
                    ComposeAction navIcon = IconCatalog.backArrow;
                    String cd = AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer);
                    ActionCallback3 action = this.onBack;
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, action, null, cd, false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Branch 28 sets up a layout node as in branch 2, with the sportellotelematico title,
            // the angle icon and a remembered OnBackClickLambda with argument 19.
            case 28: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.sportellotelematico, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(1724692124);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new OnBackClickLambda(action, 19);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Runs for any kind not matched above, which includes 29 and up and every negative
            // value. It draws the lamiapensione_titolo_full bar inside a layout node with a
            // remembered OnBackClickLambda built with argument 21, the same shape as branch 26.
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if (((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) ? false : true) {
                    Modifier5 modifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Arrangements.top, AlignmentCompanion.start, composer, 0);
                    ComposerImpl implementation = (ComposerImpl) composer;
                    int keyHash = implementation.compoundKeyHash;
                    CombinedMarker localMap = implementation.currentCompositionLocalMap();
                    Modifier5 materializedModifier = CoroutineLauncher.materializeModifier(composer, modifier);
                    ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
                    implementation.startReusableNode();
                    if (implementation.inserting) {
                        implementation.createNode(nodeFactory);
                    } else {
                        implementation.useNode();
                    }
                    ComposeSetter setMeasurePolicy = ThemeTokens.setMeasurePolicy;
                    ViewFinder.set(measurePolicy, composer, setMeasurePolicy);
                    ComposeSetter setLocalMap = ThemeTokens.setLocalMap;
                    ViewFinder.set(localMap, composer, setLocalMap);
                    ComposeSetter setKeyHash = ThemeTokens.setKeyHash;
                    if (implementation.inserting || !Intrinsics.areEqual(implementation.rememberedValue(), keyHash)) {
                        StringUtils.updateKeyHash(keyHash, implementation, keyHash, setKeyHash);
                    }
                    ComposeSetter setModifier = ThemeTokens.setModifier;
                    ViewFinder.set(materializedModifier, composer, setModifier);
                    String title = AppUiUtils.getStringResource(R.string.lamiapensione_titolo_full, composer);
                    ComposeAction navIcon = IconCatalog.backAngle;
                    implementation.startReplaceGroup(2104800270);
                    ActionCallback3 action = this.onBack;
                    boolean actionChanged = implementation.changed(action);
                    Object remembered = implementation.rememberedValue();
                    if (actionChanged || remembered == Sentinels.sentinel) {
                        remembered = new OnBackClickLambda(action, 21);
                        implementation.updateRememberedValue(remembered);
                    }
                    implementation.end(false);
                    // As in the other node branches, appNavigation is emitted while the node is
                    // still open, and end(true) afterwards closes it. Moving that end before this
                    // call would place the bar outside the node.
                    ComposeWidgets4.appNavigation(title, new SirioAppNavigationItemData(navIcon, (ActionCallback3) remembered, null, AppUiUtils.getStringResource(R.string.accessibilita_indietro, composer), false, 20, null), null, null, composer, SirioAppNavigationItemData.$stable << 3, 12);
                    implementation.end(true);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

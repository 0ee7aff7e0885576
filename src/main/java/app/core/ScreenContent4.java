/*
 * Provides the Compose content lambdas for several screens as preallocated instances of one class,
 * with $id choosing what invoke emits. The runtime calls invoke with a Composer and a changed
 * bitmask; each branch first checks whether it may skip, then emits its UI through that composer:
 * a top bar title, a tinted icon, an image, a themed surface, or a layout built node by node.
 * Layout branches open a reusable node, apply its setters, emit children and end the node, so each
 * start needs its matching end on the same composer. Every branch returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

/**
 * Composable content slots; the slot drawn is selected by {@link #$id}.
 */
public final class ScreenContent4 implements SuspendFunction2 {

    /**
     * Branch selector read on each invoke; ids 0 to 24 match the static instances, and any other
     * value reaches the default branch, which draws a small search icon.
     */
    public final int $id;

    /**
     * Preallocated instances, one per id from 0 to 24; $id is final, so each instance emits the
     * same branch every time.
     */
    public static final ScreenContent4 content0 = new ScreenContent4(0);
    public static final ScreenContent4 content1 = new ScreenContent4(1);
    public static final ScreenContent4 content2 = new ScreenContent4(2);
    public static final ScreenContent4 content3 = new ScreenContent4(3);
    public static final ScreenContent4 content4 = new ScreenContent4(4);
    public static final ScreenContent4 content5 = new ScreenContent4(5);
    public static final ScreenContent4 content6 = new ScreenContent4(6);
    public static final ScreenContent4 content7 = new ScreenContent4(7);
    public static final ScreenContent4 content8 = new ScreenContent4(8);
    public static final ScreenContent4 content9 = new ScreenContent4(9);
    public static final ScreenContent4 content10 = new ScreenContent4(10);
    public static final ScreenContent4 content11 = new ScreenContent4(11);
    public static final ScreenContent4 content12 = new ScreenContent4(12);
    public static final ScreenContent4 content13 = new ScreenContent4(13);
    public static final ScreenContent4 content14 = new ScreenContent4(14);
    public static final ScreenContent4 content15 = new ScreenContent4(15);
    public static final ScreenContent4 content16 = new ScreenContent4(16);
    public static final ScreenContent4 content17 = new ScreenContent4(17);
    public static final ScreenContent4 content18 = new ScreenContent4(18);
    public static final ScreenContent4 content19 = new ScreenContent4(19);
    public static final ScreenContent4 content20 = new ScreenContent4(20);
    public static final ScreenContent4 content21 = new ScreenContent4(21);
    public static final ScreenContent4 content22 = new ScreenContent4(22);
    public static final ScreenContent4 content23 = new ScreenContent4(23);
    public static final ScreenContent4 content24 = new ScreenContent4(24);

    public ScreenContent4(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch($id) {
            case 0: {
                Composer perfCheckpoint = (Composer) composerObj;
                // Skip check repeated in every branch: when the low two bits of changed equal 2
                // and the composer reports it is skipping, the group jumps to its end and nothing
                // new is emitted. For example changed = 6 gives 6 & 3 = 2, so skipping is
                // possible; changed = 1 gives 1 & 3 = 1, so the content is always emitted.
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        // skipToGroupEnd leaves the content emitted earlier in place; the break
                        // then goes straight to returning Unit.
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Header icon with the header tint; this branch touches no other composer state.
                IconComposables.tintedIcon(IconCatalog.headerIcon, null, 0.0f, AlignmentValues.headerIconTint, perfCheckpoint, 0, 6);
                break;
            }
            case 1: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Same as case 0 but with the section icon and section tint.
                IconComposables.tintedIcon(IconCatalog.sectionIcon, null, 0.0f, AlignmentValues.sectionIconTint, perfCheckpoint, 0, 6);
                break;
            }
            case 2: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Search icon whose tint is read from R.color.colorPrimary through the composer
                // rather than from a fixed value.
                IconComposables.tintedIcon(IconCatalog.search, null, 0.0f, ColorResources.colorResource(R.color.colorPrimary, perfCheckpoint), perfCheckpoint, 0, 6);
                break;
            }
            case 3: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Plain title bar showing the InfoSportelliSede_dettaglio string, resolved in the
                // current composition.
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.InfoSportelliSede_dettaglio, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 4: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Cases 4, 9, 10 and 11 each emit this same title bar with the
                // lamiapensione_pensione_simulazione string; changing the text in one branch does
                // not change the other three.
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.lamiapensione_pensione_simulazione, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 5: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Loading layout: a box node holding a row with a progress indicator and a loading
                // text. The box measure policy uses boxAlignment, and case 18 repeats this whole
                // block.
                HorizontalAlignment horizontalAlignment = AlignmentCompanion.boxAlignment;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

                MeasurePolicy2 boxPolicy = BoxKt.boxMeasurePolicy(horizontalAlignment, false);
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                // The key hash and composition locals are read before the node starts, so they
                // belong to this position in the composition; the setters below write them into
                // the node.
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker localMap = composerImpl.currentCompositionLocalMap();
                // The box modifier chains layout helpers on the companion, including the value 4,
                // then applies loadingBackground with roundedCornerShape(0); it goes through
                // materializeModifier with this composer and is set on the node last in the setter
                // sequence.
                Modifier2 boxModifier = CoroutineLauncher.materializeModifier(perfCheckpoint,
                        androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f)), 4),
                                BrushValue.loadingBackground, ColorTokens.roundedCornerShape(0)));
                ComposeCompanion.Companion.getClass();
                ComposeApplier composeApplier = ThemeTokens.nodeFactory;
                // Opens a reusable node: while inserting, a new node comes from nodeFactory,
                // otherwise the node already in the composition is reused. The setters must run
                // after this and before any child node is opened.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeApplier);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
                // Setters are applied in the order measure policy, composition locals, key hash,
                // modifier; the setter objects are held in locals and reused for the nested row.
                ViewFinder.update(boxPolicy, perfCheckpoint, setPolicy);
                ComposeSetter setLocals = ThemeTokens.setCompositionLocals;
                ViewFinder.update(localMap, perfCheckpoint, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                // The key hash is written only while inserting or when the remembered value no
                // longer equals keyHash; for example, on recomposition at the same position with
                // 123 remembered and keyHash 123, the write is skipped.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ComposeSetter setModifier = ThemeTokens.setModifier;
                ViewFinder.update(boxModifier, perfCheckpoint, setModifier);
                VerticalAlignment2 verticalAlignment = AlignmentCompanion.rowAlignment;
                // Row children are spaced by 16 and aligned with rowAlignment. rowComposer is the
                // same object as composerImpl, so the row opens inside the still-open box and
                // becomes its child.
                RowMeasurePolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(Alignment.spacedBy(16), verticalAlignment, perfCheckpoint, 54);
                ComposerImpl rowComposer = (ComposerImpl) perfCheckpoint;
                int rowKeyHash = rowComposer.compoundKeyHash;

                CombinedMarker rowLocalMap = rowComposer.currentCompositionLocalMap();
                // Row modifier chains two helper calls on the companion with the values 0 and 16.
                Modifier2 rowModifier = CoroutineLauncher.materializeModifier(perfCheckpoint, androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.k(modifierCompanion, 0), 16));
                rowComposer.startReusableNode();
                // Same create-or-reuse step as for the box, using the shared nodeFactory.
                if (rowComposer.inserting) {
                    rowComposer.createNode(composeApplier);
                } else {
                    rowComposer.useNode();
                }
                ViewFinder.update(rowPolicy, perfCheckpoint, setPolicy);
                ViewFinder.update(rowLocalMap, perfCheckpoint, setLocals);
                if (rowComposer.inserting || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                    StringUtils.applyCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
                }
                ViewFinder.update(rowModifier, perfCheckpoint, setModifier);
                BoxModifiers boxModifiers = BoxModifiers.INSTANCE;
                // First row child: a circular progress indicator tinted with R.color.colorAccent.
                ProgressIndicator.circularProgress(null, ColorResources.colorResource(R.color.colorAccent, perfCheckpoint), 0.0f, 0L, 0, perfCheckpoint, 0, 29);
                // Second row child: the caricamento text at 14 sp with loadingWeight and row
                // weight 1.0f, so it takes the width left after the indicator; the trailing
                // integers are passed to text unchanged.
                BadgeControl.text(StringResources.stringResource(R.string.caricamento, perfCheckpoint), boxModifiers.weight(modifierCompanion, 1.0f), 0L, TextUnits.sp(14), FontWeight2.loadingWeight, 0L, null, null, 0L, 0, false, 0, 0, null, perfCheckpoint, 199680, 0, 131028);
                // The first end(true) closes the row node and the second closes the box node. Both
                // run on the one composer, so removing either leaves a node open and throws off
                // every group after it.
                rowComposer.end(true);
                rowComposer.end(true);
                break;
            }
            case 6: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Title bar with the InfoSportelliSede_ricerca_sede_sportelli_sede string.
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.InfoSportelliSede_ricerca_sede_sportelli_sede, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 7: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Navigation top bar built from a title, a back arrow icon, a remembered back
                // callback and an accessibility label for the back item.
                String title = StringResources.stringResource(R.string.sportellotelematico, perfCheckpoint);
                ComposeAction backIcon = IconCatalog.arrowBack;
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                // A replace group with a fixed key wraps the remembered callback so its slot keeps
                // the same place across recompositions; end(false) closes it before the top bar is
                // emitted.
                composerImpl.startReplaceGroup(-1360748330);
                Object remembered = composerImpl.rememberedValue();
                // The sentinel means the slot is still empty, as on first composition, so
                // ActionCallbacks(3) is created and stored once; later recompositions read back
                // the same instance, so onBack keeps its identity.
                if (remembered == Sentinels.sentinel) {
                    remembered = new ActionCallbacks(3);
                    composerImpl.updateRememberedValue(remembered);
                }
                ActionCallback3 onBack = (ActionCallback3) remembered;
                composerImpl.end(false);

                String backLabel = StringResources.stringResource(R.string.accessibilita_indietro, perfCheckpoint);
                // The back item combines backIcon, onBack and the accessibilita_indietro label;
                // the other literal arguments go to SirioAppNavigationItemData unchanged.
                ComposeWidgetsA.navigationTopBar(title, new SirioAppNavigationItemData(backIcon, onBack, null, backLabel, false, 20, null), null, null, perfCheckpoint, SirioAppNavigationItemData.$stable << 3, 12);
                break;
            }
            case 8: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Title bar with the sportellotelematico_sessione_online_title string.
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.sportellotelematico_sessione_online_title, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 9: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Same title bar as case 4.
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.lamiapensione_pensione_simulazione, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 10: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.lamiapensione_pensione_simulazione, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 11: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.lamiapensione_pensione_simulazione, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 12: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // The theme is read from LocalTheme inside its own replace group with a fixed key,
                // and that group ends before the image is drawn.
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                composerImpl.startReplaceGroup(984771691);
                SirioTheme sirioTheme = (SirioTheme) composerImpl.consume(SpacerKt.LocalTheme);
                composerImpl.end(false);
                // darkMode picks the logo drawable: the negative logo when true, the positive one
                // when false, so a theme change swaps the image on recomposition. The image also
                // gets the value 110 through a layout helper and the logoTint brush.
                Spacer.image(DateFormatter.painterResource(sirioTheme.darkMode ? R.drawable.inps_logotipo_negativo_colore_rgb : R.drawable.inps_logotipo_positivo_colore_rgb, perfCheckpoint, 0), null, androidx.compose.foundation.layout.c.j(ModifierCompanion.INSTANCE, 110), BrushValue.logoTint, perfCheckpoint, 3504);
                break;
            }
            case 13: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Cases 13 and 14 emit nothing after the skip check, so these slots render empty.
                break;
            }
            case 14: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                break;
            }
            case 15: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Column aligned to the top with columnAlignment. It holds a title box, a helper
                // call with the value 20, and two description texts.
                ColumnMeasurePolicy columnPolicy = BoxLayout.columnMeasurePolicy(Alignment.top, AlignmentCompanion.columnAlignment, perfCheckpoint, 0);
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker localMap = composerImpl.currentCompositionLocalMap();
                Modifier2 columnModifier = CoroutineLauncher.materializeModifier(perfCheckpoint, androidx.compose.foundation.layout.c.c);
                ComposeCompanion.Companion.getClass();
                ComposeApplier composeApplier = ThemeTokens.nodeFactory;
                // Same node sequence as the loading box: the key hash and locals are read first,
                // then the node is opened or reused and receives policy, locals, key hash and
                // modifier.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeApplier);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.update(columnPolicy, perfCheckpoint, setPolicy);
                ComposeSetter setLocals = ThemeTokens.setCompositionLocals;
                ViewFinder.update(localMap, perfCheckpoint, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ComposeSetter setModifier = ThemeTokens.setModifier;
                ViewFinder.update(columnModifier, perfCheckpoint, setModifier);
                // Title box nested in the column, with titleBackground and titleShape applied
                // through its modifier. It opens on the same composer, so it becomes a child of
                // the column.
                MeasurePolicy2 boxPolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.boxAlignment, false);
                ComposerImpl boxComposer = (ComposerImpl) perfCheckpoint;
                int boxKeyHash = boxComposer.compoundKeyHash;
                CombinedMarker boxLocalMap = boxComposer.currentCompositionLocalMap();
                Modifier2 boxModifier = CoroutineLauncher.materializeModifier(perfCheckpoint, androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f), AlignmentValues.titleBackground, BackgroundTokens.titleShape));
                boxComposer.startReusableNode();
                if (boxComposer.inserting) {
                    boxComposer.createNode(composeApplier);
                } else {
                    boxComposer.useNode();
                }
                ViewFinder.update(boxPolicy, perfCheckpoint, setPolicy);
                ViewFinder.update(boxLocalMap, perfCheckpoint, setLocals);
                if (boxComposer.inserting || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                    StringUtils.applyCompositeKeyHash(boxKeyHash, boxComposer, boxKeyHash, setKeyHash);
                }
                ViewFinder.update(boxModifier, perfCheckpoint, setModifier);

                // Title text from smarttv_servizio_title, colored with titleText and styled with
                // the bodyText style of the current typography.
                String title = StringResources.stringResource(R.string.smarttv_servizio_title, perfCheckpoint);
                ComposerImpl textComposer = (ComposerImpl) perfCheckpoint;
                // Typography is consumed from LocalTypography inside a replace group with key
                // -471323331. Each later text read uses the same key, each time in a group opened
                // and closed around the consume call.
                textComposer.startReplaceGroup(-471323331);
                ColorSpace2 appTypographyKey = AppTypography.LocalTypography;
                FoundationTypography titleTypography = (FoundationTypography) textComposer.consume(appTypographyKey);
                textComposer.end(false);
                ProgressDialogFactory.styledText(title, androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 16), AlignmentValues.titleText, null, null, 0, 0, titleTypography.bodyText, perfCheckpoint, 48, 120);
                // Closes the title box; the column stays open for the following children.
                composerImpl.end(true);
                // Helper call on the column with a modifier built from the value 20, emitted
                // between the title box and the descriptions.
                UiUtils.ComposeNodeUpdate(perfCheckpoint, androidx.compose.foundation.layout.c.g(ModifierCompanion.INSTANCE, 20));
                String firstDescription = StringResources.stringResource(R.string.smarttv_descrizionedelservizio_1, perfCheckpoint);
                ComposerImpl descriptionComposer = (ComposerImpl) perfCheckpoint;
                descriptionComposer.startReplaceGroup(-471323331);
                FoundationTypography firstTypography = (FoundationTypography) descriptionComposer.consume(appTypographyKey);
                descriptionComposer.end(false);
                // First description paragraph, with the value 20 passed through a layout helper
                // and the body style; 0L is passed for color where the title used titleText.
                ProgressDialogFactory.styledText(firstDescription, androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 20), 0L, null, null, 0, 0, firstTypography.bodyText, perfCheckpoint, 48, 124);
                String secondDescription = StringResources.stringResource(R.string.smarttv_descrizionedelservizio_2, perfCheckpoint);
                descriptionComposer.startReplaceGroup(-471323331);
                FoundationTypography secondTypography = (FoundationTypography) descriptionComposer.consume(appTypographyKey);
                descriptionComposer.end(false);
                // Second description with the same layout and style as the first.
                ProgressDialogFactory.styledText(secondDescription, androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 20), 0L, null, null, 0, 0, secondTypography.bodyText, perfCheckpoint, 48, 124);
                // Closes the column, which balances the groups opened in this branch.
                composerImpl.end(true);
                break;
            }
            case 16: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Column that fills with 1.0f through a helper and gets its children from
                // ProgressDialogFactory.columnContent; case 21 builds the same column but fills it
                // with ComposeWidgetsB.columnContent.
                ColumnMeasurePolicy columnPolicy = BoxLayout.columnMeasurePolicy(Alignment.top, AlignmentCompanion.columnAlignment, perfCheckpoint, 0);
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker localMap = composerImpl.currentCompositionLocalMap();
                Modifier2 columnModifier = CoroutineLauncher.materializeModifier(perfCheckpoint, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                ComposeCompanion.Companion.getClass();
                ComposeApplier composeApplier = ThemeTokens.nodeFactory;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeApplier);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.update(columnPolicy, perfCheckpoint, setPolicy);
                ComposeSetter setLocals = ThemeTokens.setCompositionLocals;
                ViewFinder.update(localMap, perfCheckpoint, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ViewFinder.update(columnModifier, perfCheckpoint, ThemeTokens.setModifier);
                // Children are emitted after the setters and before end(true), while the column
                // node is still open.
                ProgressDialogFactory.columnContent(0, perfCheckpoint);
                composerImpl.end(true);
                break;
            }
            case 17: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Delegates to themedSurface with false and the ThemedContent.content slot; case
                // 22 does the same with ThemeTokensC.tokenA.
                SpacerKt.themedSurface(false, ThemedContent.content, perfCheckpoint, 54, 0);
                break;
            }
            case 18: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                HorizontalAlignment horizontalAlignment = AlignmentCompanion.boxAlignment;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;

                // Identical to case 5: a box with the loading background wrapping a row with a
                // progress indicator and the caricamento text.
                MeasurePolicy2 boxPolicy = BoxKt.boxMeasurePolicy(horizontalAlignment, false);
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker localMap = composerImpl.currentCompositionLocalMap();
                Modifier2 boxModifier = CoroutineLauncher.materializeModifier(perfCheckpoint,
                        androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f)), 4),
                                BrushValue.loadingBackground, ColorTokens.roundedCornerShape(0)));
                ComposeCompanion.Companion.getClass();
                ComposeApplier composeApplier = ThemeTokens.nodeFactory;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeApplier);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.update(boxPolicy, perfCheckpoint, setPolicy);
                ComposeSetter setLocals = ThemeTokens.setCompositionLocals;
                ViewFinder.update(localMap, perfCheckpoint, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ComposeSetter setModifier = ThemeTokens.setModifier;
                ViewFinder.update(boxModifier, perfCheckpoint, setModifier);
                VerticalAlignment2 verticalAlignment = AlignmentCompanion.rowAlignment;
                RowMeasurePolicy rowPolicy = BoxLayoutFactory.rowMeasurePolicy(Alignment.spacedBy(16), verticalAlignment, perfCheckpoint, 54);
                ComposerImpl rowComposer = (ComposerImpl) perfCheckpoint;
                int rowKeyHash = rowComposer.compoundKeyHash;
                CombinedMarker rowLocalMap = rowComposer.currentCompositionLocalMap();
                Modifier2 rowModifier = CoroutineLauncher.materializeModifier(perfCheckpoint, androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.k(modifierCompanion, 0), 16));
                rowComposer.startReusableNode();
                if (rowComposer.inserting) {
                    rowComposer.createNode(composeApplier);
                } else {
                    rowComposer.useNode();
                }
                ViewFinder.update(rowPolicy, perfCheckpoint, setPolicy);
                ViewFinder.update(rowLocalMap, perfCheckpoint, setLocals);
                if (rowComposer.inserting || !Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                    StringUtils.applyCompositeKeyHash(rowKeyHash, rowComposer, rowKeyHash, setKeyHash);
                }
                ViewFinder.update(rowModifier, perfCheckpoint, setModifier);
                BoxModifiers boxModifiers = BoxModifiers.INSTANCE;
                ProgressIndicator.circularProgress(null, ColorResources.colorResource(R.color.colorAccent, perfCheckpoint), 0.0f, 0L, 0, perfCheckpoint, 0, 29);
                BadgeControl.text(StringResources.stringResource(R.string.caricamento, perfCheckpoint), boxModifiers.weight(modifierCompanion, 1.0f), 0L, TextUnits.sp(14), FontWeight2.loadingWeight, 0L, null, null, 0L, 0, false, 0, 0, null, perfCheckpoint, 199680, 0, 131028);
                // Closes the row, then the box, as in case 5.
                rowComposer.end(true);
                rowComposer.end(true);
                break;
            }
            case 19: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Item icon with the item tint.
                IconComposables.tintedIcon(IconCatalog.itemIcon, null, 0.0f, AlignmentValues.itemIconTint, perfCheckpoint, 0, 6);
                break;
            }
            case 20: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Image from a drawable given by a literal resource id instead of an R constant;
                // the other arguments are left null or zero.
                BlendModeUtils.image(DateFormatter.painterResource(2131230973, perfCheckpoint, 6), null, null, null, null, 0.0f, null, perfCheckpoint, 48, 124);
                break;
            }
            case 21: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                ColumnMeasurePolicy columnPolicy = BoxLayout.columnMeasurePolicy(Alignment.top, AlignmentCompanion.columnAlignment, perfCheckpoint, 0);
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                int keyHash = composerImpl.compoundKeyHash;
                CombinedMarker localMap = composerImpl.currentCompositionLocalMap();
                Modifier2 columnModifier = CoroutineLauncher.materializeModifier(perfCheckpoint, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f));
                ComposeCompanion.Companion.getClass();
                ComposeApplier composeApplier = ThemeTokens.nodeFactory;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composeApplier);
                } else {
                    composerImpl.useNode();
                }
                ComposeSetter setPolicy = ThemeTokens.setMeasurePolicy;
                ViewFinder.update(columnPolicy, perfCheckpoint, setPolicy);
                ComposeSetter setLocals = ThemeTokens.setCompositionLocals;
                ViewFinder.update(localMap, perfCheckpoint, setLocals);
                ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                    StringUtils.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                ViewFinder.update(columnModifier, perfCheckpoint, ThemeTokens.setModifier);
                // Children for the case 21 column, emitted while its node is open.
                ComposeWidgetsB.columnContent(0, perfCheckpoint);
                composerImpl.end(true);
                break;
            }
            case 22: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Themed surface with ThemeTokensC.tokenA as its content.
                SpacerKt.themedSurface(false, ThemeTokensC.tokenA, perfCheckpoint, 54, 0);
                break;
            }
            case 23: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Cases 23 and 24 show the same title bar with the
                // infosportellisede_web_meeting_attivato string.
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.infosportellisede_web_meeting_attivato, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            case 24: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                ComposeWidgetsA.titleTopBar(StringResources.stringResource(R.string.infosportellisede_web_meeting_attivato, perfCheckpoint), perfCheckpoint, 0);
                break;
            }
            // Reached only by an id outside 0 to 24, which only a direct call to the public
            // constructor can produce.
            default: {
                Composer perfCheckpoint = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Search icon at size 16, tinted with the search content color of the current
                // SirioTheme, which is read in a replace group as in case 12.
                IconPainter iconPainter = new IconPainter(IconCatalog.search);
                ComposerImpl composerImpl = (ComposerImpl) perfCheckpoint;
                composerImpl.startReplaceGroup(984771691);
                SirioTheme sirioTheme = (SirioTheme) composerImpl.consume(SpacerKt.LocalTheme);
                composerImpl.end(false);
                ComposeWidgetsB.tintedIcon(iconPainter, sirioTheme.colors.getSearchContent_0d7_KjU(), 16, null, null, perfCheckpoint, 384, 16);
                break;
            }
        }
        // Every branch, skipped or not, breaks to here and returns Unit.
        return Unit.INSTANCE;
    }
}

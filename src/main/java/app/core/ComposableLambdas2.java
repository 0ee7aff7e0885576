/*
 * Holds thirty shared instances of one vB0 implementation whose h(obj, obj2) method is a single
 * switch on the int variant fixed in the constructor. Each call casts obj to OP and VP and obj2 to
 * Number. It then either emits that variant's content or, when (changed & 3) is 2 and C() returns
 * true, calls only R(). Variants emit one of a few shapes: a title string through
 * TitleWidgets.text, a two-level box and row holding a progress indicator and a caricamento label,
 * an info icon, a card, a column with one child, or a call into OA2.a or OW2.f. Four variants
 * delegate to private helper methods, the rest are written inline, and every path returns
 * Unit.INSTANCE.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;
import app.core.GI;
import app.core.Gr;
import app.core.OA2;
import app.core.OP;
import app.core.OW2;
import app.core.R72;
import app.core.VP;
import app.core.dP1;
import app.core.kj;
import app.core.vB0;
import app.core.vp1;

/* Composable lambda bodies; the variant chosen at construction selects which content is emitted. */
public final class ComposableLambdas2 implements vB0 {
    /**
     * Variant 0 reaches case 0, which emits one TitleWidgets.text built from
     * R.string.InfoSportelliSede_dettaglio.
     */
    public static final ComposableLambdas2 infoSportelliDettaglioContent = new ComposableLambdas2(0);
    /**
     * Variant 1 reaches case 1, which emits a title from
     * R.string.sportellotelematico_elenco_webmeeting_label.
     */
    public static final ComposableLambdas2 webmeetingLabelContent = new ComposableLambdas2(1);
    /**
     * Variant 2 emits the box-and-row loading layout, but colours the progress indicator with
     * AlignmentValues.PRIMARY instead of resolving R.color.colorAccent.
     */
    public static final ComposableLambdas2 loadingContentPrimary = new ComposableLambdas2(2);
    /**
     * Variant 3 emits the same loading layout as loadingContent, with the colorAccent indicator
     * and a 14 sp MEDIUM label; only its gating test is written in inverted form.
     */
    public static final ComposableLambdas2 loadingContentAccent = new ComposableLambdas2(3);
    /**
     * Variant 4 is the only loading layout whose caricamento label goes through CaptionText.text,
     * so it passes no explicit text size or font weight.
     */
    public static final ComposableLambdas2 loadingIndicatorBrand = new ComposableLambdas2(4);
    /**
     * Variant 5 emits the loading layout with the indicator coloured by AlignmentValues.SECONDARY.
     */
    public static final ComposableLambdas2 loadingIndicatorSecondary = new ComposableLambdas2(5);
    /**
     * Variant 6 emits a single CardControl.card call rather than a loading layout, whatever its
     * name suggests.
     */
    public static final ComposableLambdas2 loadingContentTertiary = new ComposableLambdas2(6);
    /**
     * Variant 7 emits a full-width column whose only child comes from
     * CoroutineLauncher.launchEffect(0, ...).
     */
    public static final ComposableLambdas2 bottomBarContent = new ComposableLambdas2(7);
    /**
     * Variant 8 calls OA2.a with false and EmptyContent.INSTANCE.
     */
    public static final ComposableLambdas2 iconPlaceholderContent = new ComposableLambdas2(8);
    /**
     * Variant 9 emits the same column as variant 7, but its only child comes from
     * ContentTypeHelper.render(0, ...).
     */
    public static final ComposableLambdas2 iconPlaceholderAccentContent = new ComposableLambdas2(9);
    /**
     * Variant 10 calls OA2.a like variant 8, but passes StyleContent.DEFAULT_STYLE as the content
     * argument.
     */
    public static final ComposableLambdas2 emptyStateContent = new ComposableLambdas2(10);
    /**
     * Variant 11 emits a title from R.string.InfoSportelliSede_titolo_vista_sportelli_prenotabili.
     */
    public static final ComposableLambdas2 sportelliPrenotabiliTitleContent = new ComposableLambdas2(11);
    /**
     * Variants 12 and 13 run identical bodies: an IconCatalog.INFO icon described by
     * R.string.cd_info_spid, so either instance can stand in for the other.
     */
    public static final ComposableLambdas2 spidInfoContent = new ComposableLambdas2(12);
    public static final ComposableLambdas2 spidInfoAltContent = new ComposableLambdas2(13);
    /**
     * Variant 14 emits the colorAccent loading layout, identical to loadingContent.
     */
    public static final ComposableLambdas2 loadingContentSpid = new ComposableLambdas2(14);
    /**
     * Variants 15, 17, 19, 21 and 23 all emit the same R.string.webcrm_nuova_richiesta title,
     * despite their distinct field names.
     */
    public static final ComposableLambdas2 webcrmNuovaRichiestaContent = new ComposableLambdas2(15);
    /**
     * Variants 16, 18 and 20 repeat the colorAccent loading layout inline; variant 22 reaches the
     * same output through loadingContent.
     */
    public static final ComposableLambdas2 loadingContentWebcrm = new ComposableLambdas2(16);
    public static final ComposableLambdas2 webcrmNuovaRichiestaAltContent = new ComposableLambdas2(17);
    public static final ComposableLambdas2 loadingContentWebcrmAlt = new ComposableLambdas2(18);
    public static final ComposableLambdas2 webcrmNuovaRichiestaThirdContent = new ComposableLambdas2(19);
    public static final ComposableLambdas2 loadingContentThirdAlt = new ComposableLambdas2(20);
    public static final ComposableLambdas2 webcrmNuovaRichiestaFourthContent = new ComposableLambdas2(21);
    /**
     * Variant 22 is the only case that delegates to loadingContent instead of repeating that body
     * inline.
     */
    public static final ComposableLambdas2 loadingContentFourth = new ComposableLambdas2(22);
    public static final ComposableLambdas2 webcrmNuovaRichiestaFifthContent = new ComposableLambdas2(23);
    /**
     * Variant 24 emits a title from R.string.lamiapensione_pensione_simulazione.
     */
    public static final ComposableLambdas2 pensioneSimulazioneContent = new ComposableLambdas2(24);
    /**
     * Variant 25 emits a title from R.string.lamiapensione_pensione_anticipata.
     */
    public static final ComposableLambdas2 pensioneAnticipataContent = new ComposableLambdas2(25);
    /**
     * Variant 26 delegates to pensioneVecchiaiaContent, so it shows the
     * lamiapensione_pensione_vecchiaia title, not a loading layout.
     */
    public static final ComposableLambdas2 loadingContentFifth = new ComposableLambdas2(26);
    /**
     * Variant 27 delegates to noteContent and shows the lamiapensione_note title.
     */
    public static final ComposableLambdas2 pensioneFallbackContent = new ComposableLambdas2(27);
    /**
     * Variant 28 delegates to infoContent and shows the lamiapensione_info title.
     */
    public static final ComposableLambdas2 defaultFallbackContent = new ComposableLambdas2(28);
    /**
     * Variant 29 has no case label of its own; it lands in the switch's default branch, which
     * calls OW2.f with IconCatalog.DEFAULT and AlignmentValues.TERTIARY.
     */
    public static final ComposableLambdas2 defaultSecondaryContent = new ComposableLambdas2(29);
    /**
     * The only input to the switch in h; set once in the constructor and never reassigned. Any
     * value outside 0 to 28 takes the default branch, so new ComposableLambdas2(29), new
     * ComposableLambdas2(-1) and new ComposableLambdas2(99) all emit the same OW2.f content.
     */
    public final int variant;

    /**
     * The constructor is public and does no range check, so callers may build extra instances
     * besides the static ones. Two instances with equal variant behave identically, because h
     * reads no other state.
     */
    public ComposableLambdas2(int i) {
        this.variant = i;
    }

    /**
     * Body for variant 22. It opens an outer box and, inside it, a row holding a progress
     * indicator and a caricamento label. Cases 3, 14, 16, 18 and 20 repeat this body inline, so
     * changing the loading look means editing all six copies, or cases 2, 4 and 5 where those
     * variants should change too.
     */
    private final Object loadingContent(Object p0, Object p1) {
        // The casts throw ClassCastException if p0 is not an OP or p1 is not a Number; a null p1
        // throws NullPointerException at intValue().
        OP composer = (OP) p0;
        int changed = ((Number) p1).intValue();
        // Only the low two bits of changed matter. For example, changed = 6 gives 6 & 3 = 2, so
        // C() is asked and a true result skips to R(); changed = 1 or 3 gives 1 or 3, so content
        // is always emitted without calling C().
        if ((changed & 3) != 2 || !((VP) composer).C()) {
            HorizontalAlignment contentAlignment = AlignmentCompanion.START;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The outer chain is applied inside out: c.e(modifier, 1.0f) first, then c.s, then
            // a.k(..., 4). Reordering these calls changes the resulting Modifier2.
            Modifier2 outer = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier, 1.0f)), 4);
            long clipShape = BrushValue.COLOR;
            float cornerSize = 0;
            // cornerSize is 0, so ColorTokens.cornerShape receives 0 and a.b combines it with
            // BrushValue.COLOR on top of the outer chain.
            Modifier2 top = androidx.compose.foundation.a.b(outer, clipShape, ColorTokens.cornerShape(cornerSize));
            // This vp1 is the value later stored under SET_MEASURE_POLICY for the outer node;
            // false is passed as the second argument to Gr.e.
            vp1 box = Gr.e(contentAlignment, false);
            VP composerImpl = (VP) composer;
            int compoundKeyHash = composerImpl.P;
            dP1 currentCompositionLocalMap = composerImpl.m();
            // The composed modifier is built before the node opens, but is stored only after the
            // hash step, under SET_MODIFIER.
            Modifier2 modifier2 = CoroutineLauncher.composed(composer, top);
            ComposeApplier emit = ThemeTokens.CONSTRUCTOR;
            // Every b0() in this body is paired with a later q(true); this one matches the
            // second-to-last q(true) at the end of the method.
            composerImpl.b0();
            // O picks between two paths: l(emit) with ThemeTokens.CONSTRUCTOR when true, otherwise
            // k0(). Exactly one of them runs per node.
            if (composerImpl.O) {
                composerImpl.l(emit);
            } else {
                composerImpl.k0();
            }
            // The four stores follow a fixed order: measure policy, composition locals, the
            // conditional key hash, then modifier. Every node opened in this file uses the same
            // order.
            ViewFinder.set(box, composer, ThemeTokens.SET_MEASURE_POLICY);
            ViewFinder.set(currentCompositionLocalMap, composer, ThemeTokens.SET_COMPOSITION_LOCALS);
            // The hash is written when O is true, or when Intrinsics.areEqual() returns false for N() against
            // the captured value. In all other cases the write is skipped.
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                // The same captured int fills both hash arguments of KeyHashUpdater.update.
                KeyHashUpdater.update(compoundKeyHash, composerImpl, compoundKeyHash, ThemeTokens.SET_COMPOSITE_KEY_HASH);
            }
            ViewFinder.set(modifier2, composer, ThemeTokens.SET_MODIFIER);
            // The inner chain starts again from ModifierCompanion.INSTANCE, not from top, so the
            // outer 1.0f, c.s and 4 settings are not repeated on the row. a.k gets 0 first and 16
            // second.
            Modifier2 modifier3 = androidx.compose.foundation.layout.a.k(modifier, cornerSize);
            Modifier2 modifierPadded = androidx.compose.foundation.layout.a.k(modifier3, 16);
            VerticalAlignment2 verticalAlignment = AlignmentCompanion.CENTER_VERTICALLY;
            // The row layout receives kj.h(16) and CENTER_VERTICALLY; the 54 is passed through
            // unchanged to BoxLayoutFactory.rowLayout.
            R72 policy = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment, composer, 54);
            // Re-read after the outer node has opened, so compoundKeyHash2 may differ from
            // compoundKeyHash, and each node is compared against its own value.
            int compoundKeyHash2 = composerImpl.P;
            dP1 compositionLocalMap = composerImpl.m();
            Modifier2 modifier4 = CoroutineLauncher.composed(composer, modifierPadded);
            // The second b0() opens the row inside the box. It is matched by the first of the two
            // closing q(true) calls.
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(emit);
            } else {
                composerImpl.k0();
            }
            ViewFinder.set(policy, composer, ThemeTokens.SET_MEASURE_POLICY);
            ViewFinder.set(compositionLocalMap, composer, ThemeTokens.SET_COMPOSITION_LOCALS);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
                KeyHashUpdater.update(compoundKeyHash2, composerImpl, compoundKeyHash2, ThemeTokens.SET_COMPOSITE_KEY_HASH);
            }
            // Once the row's modifier is stored, the children below become children of the row,
            // not of the outer box.
            ViewFinder.set(modifier4, composer, ThemeTokens.SET_MODIFIER);
            BoxModifiers boxModifiers = BoxModifiers.INSTANCE;
            // The indicator colour is resolved from R.color.colorAccent through the composer on
            // every emitting call. The trailing 29 is passed unchanged.
            ProgressIndicator.progressIndicator(null, ColorResources.colorResource(R.color.colorAccent, composer), 0.0f, 0L, 0, composer, 0, 29);
            // fill is applied to the bare ModifierCompanion, so the label's modifier does not
            // inherit the padded row chain.
            Modifier2 modifierMatchParent = boxModifiers.fill(modifier, 1.0f);
            String stringResource = AppUiUtils.getStringResource(R.string.caricamento, composer);
            long textUnit = TextUnits.sp(14);
            FontWeight2 fontWeight = FontWeight2.MEDIUM;
            // The label uses R.string.caricamento at 14 sp with MEDIUM weight. The three trailing
            // ints 199680, 0 and 131028 go to BadgeControl.loadingIndicator as they are.
            BadgeControl.loadingIndicator(stringResource, modifierMatchParent, 0L, textUnit, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131028);
            // The two q(true) calls close the row first and then the outer box, in reverse order
            // of the two b0() calls. Removing one, or adding a child node without its own closing
            // call, leaves the counts unequal.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            ((VP) composer).R();
        }
        // Every path, the skipped one included, returns the same Unit.INSTANCE value.
        return Unit.INSTANCE;
    }

    /**
     * Reached only from case 26. It applies the same two-bit gate as every case and emits one
     * TitleWidgets.text with flag 0.
     */
    private final Object pensioneVecchiaiaContent(Object p0, Object p1) {
        OP composer = (OP) p0;
        int changed = ((Number) p1).intValue();
        if ((changed & 3) != 2 || !((VP) composer).C()) {
            // The string is looked up through the composer each time this branch runs, so it
            // follows the resources in effect for that composition.
            TitleWidgets.text(AppUiUtils.getStringResource(R.string.lamiapensione_pensione_vecchiaia, composer), composer, 0);
        } else {
            ((VP) composer).R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached only from case 27. The body matches pensioneVecchiaiaContent except for the
     * R.string.lamiapensione_note resource.
     */
    private final Object noteContent(Object p0, Object p1) {
        OP composer = (OP) p0;
        int changed = ((Number) p1).intValue();
        if ((changed & 3) != 2 || !((VP) composer).C()) {
            // The title text comes from R.string.lamiapensione_note; nothing else is emitted.
            TitleWidgets.text(AppUiUtils.getStringResource(R.string.lamiapensione_note, composer), composer, 0);
        } else {
            ((VP) composer).R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached only from case 28. It emits the R.string.lamiapensione_info title under the same
     * gate.
     */
    private final Object infoContent(Object p0, Object p1) {
        OP composer = (OP) p0;
        int changed = ((Number) p1).intValue();
        if ((changed & 3) != 2 || !((VP) composer).C()) {
            // Like the other two title helpers, it passes 0 as the last argument to
            // TitleWidgets.text.
            TitleWidgets.text(AppUiUtils.getStringResource(R.string.lamiapensione_info, composer), composer, 0);
        } else {
            ((VP) composer).R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for vB0. obj must be an OP that is also a VP, and obj2 a Number. The switch
     * never falls through: every case ends in its own return of Unit.INSTANCE or of a helper's
     * result, which is also Unit.INSTANCE.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        // Cases 22, 26, 27 and 28 delegate to private helpers; every other case has its body
        // inline, and the default branch covers variant 29 and any other out-of-range value.
        switch (this.variant) {
            // Case 0 emits a title from R.string.InfoSportelliSede_dettaglio, under the same
            // two-bit gate used throughout.
            case 0:
                OP composer = (OP) obj;
                int changed = ((Number) obj2).intValue();
                // When the gate fails, only R() runs in the else branch and no text is emitted.
                if ((changed & 3) != 2 || !((VP) composer).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.InfoSportelliSede_dettaglio, composer), composer, 0);
                } else {
                    ((VP) composer).R();
                }
                return Unit.INSTANCE;
            // Case 1 differs from case 0 only in using
            // R.string.sportellotelematico_elenco_webmeeting_label.
            case 1:
                OP composer2 = (OP) obj;
                int changed2 = ((Number) obj2).intValue();
                if ((changed2 & 3) != 2 || !((VP) composer2).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.sportellotelematico_elenco_webmeeting_label, composer2), composer2, 0);
                } else {
                    ((VP) composer2).R();
                }
                return Unit.INSTANCE;
            // Case 2 builds the full box-and-row loading layout. It differs from loadingContent
            // only in the indicator colour passed below.
            case 2:
                OP composer3 = (OP) obj;
                int changed3 = ((Number) obj2).intValue();
                if ((changed3 & 3) != 2 || !((VP) composer3).C()) {
                    HorizontalAlignment contentAlignment = AlignmentCompanion.START;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier2 outer = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier, 1.0f)), 4);
                    long clipShape = BrushValue.COLOR;
                    float cornerSize = 0;
                    Modifier2 top = androidx.compose.foundation.a.b(outer, clipShape, ColorTokens.cornerShape(cornerSize));
                    vp1 box = Gr.e(contentAlignment, false);
                    VP composerImpl3 = (VP) composer3;
                    // Captured before the outer b0(), as in loadingContent; the comparison a few
                    // lines down uses this value, not a fresh read.
                    int compoundKeyHash = composerImpl3.P;
                    dP1 localMap = composerImpl3.m();
                    Modifier2 modifier2 = CoroutineLauncher.composed(composer3, top);
                    ComposeApplier emit = ThemeTokens.CONSTRUCTOR;
                    composerImpl3.b0();
                    if (composerImpl3.O) {
                        composerImpl3.l(emit);
                    } else {
                        composerImpl3.k0();
                    }
                    ViewFinder.set(box, composer3, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap, composer3, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl3.O || !Intrinsics.areEqual(composerImpl3.N(), compoundKeyHash)) {
                        KeyHashUpdater.update(compoundKeyHash, composerImpl3, compoundKeyHash, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier2, composer3, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier3 = androidx.compose.foundation.layout.a.k(modifier, cornerSize);
                    Modifier2 modifierPadded = androidx.compose.foundation.layout.a.k(modifier3, 16);
                    VerticalAlignment2 verticalAlignment = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy3 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment, composer3, 54);
                    // The second hash is read after the outer node is set up, so it belongs to the
                    // row.
                    int compoundKeyHash2 = composerImpl3.P;
                    dP1 compositionLocalMap = composerImpl3.m();
                    Modifier2 modifier4 = CoroutineLauncher.composed(composer3, modifierPadded);
                    composerImpl3.b0();
                    if (composerImpl3.O) {
                        composerImpl3.l(emit);
                    } else {
                        composerImpl3.k0();
                    }
                    ViewFinder.set(policy3, composer3, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(compositionLocalMap, composer3, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl3.O || !Intrinsics.areEqual(composerImpl3.N(), compoundKeyHash2)) {
                        KeyHashUpdater.update(compoundKeyHash2, composerImpl3, compoundKeyHash2, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier4, composer3, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers = BoxModifiers.INSTANCE;
                    // AlignmentValues.PRIMARY is passed directly, so unlike the colorAccent
                    // variants no colour resource is resolved through composer3.
                    ProgressIndicator.progressIndicator(null, AlignmentValues.PRIMARY, 0.0f, 0L, 0, composer3, 0, 29);
                    Modifier2 modifierMatchParent = boxModifiers.fill(modifier, 1.0f);
                    String stringResource3 = AppUiUtils.getStringResource(R.string.caricamento, composer3);
                    long textUnit = TextUnits.sp(14);
                    FontWeight2 fontWeight = FontWeight2.MEDIUM;
                    BadgeControl.loadingIndicator(stringResource3, modifierMatchParent, 0L, textUnit, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 199680, 0, 131028);
                    // These two closing calls balance the two b0() calls above.
                    composerImpl3.q(true);
                    composerImpl3.q(true);
                } else {
                    ((VP) composer3).R();
                }
                return Unit.INSTANCE;
            // Case 3 produces the same layout as loadingContent. Only the gate is written the
            // other way round.
            case 3:
                OP composer4 = (OP) obj;
                int changed4 = ((Number) obj2).intValue();
                // This is the negation of the usual (changed & 3) != 2 || !C() test, so the
                // branches are swapped but behave the same. With changed4 = 2 and C() true, R()
                // runs; with changed4 = 0, the layout is emitted.
                if ((changed4 & 3) == 2 && ((VP) composer4).C()) {
                    ((VP) composer4).R();
                } else {
                    HorizontalAlignment contentAlignment2 = AlignmentCompanion.START;
                    ModifierCompanion modifier5 = ModifierCompanion.INSTANCE;
                    Modifier2 outer2 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier5, 1.0f)), 4);
                    long clipShape2 = BrushValue.COLOR;
                    float cornerSize2 = 0;
                    Modifier2 top2 = androidx.compose.foundation.a.b(outer2, clipShape2, ColorTokens.cornerShape(cornerSize2));
                    vp1 box2 = Gr.e(contentAlignment2, false);
                    VP composerImpl4 = (VP) composer4;
                    // As in every loading case, the hash is captured before b0() and compared
                    // against N() after the node's first two stores.
                    int compoundKeyHash3 = composerImpl4.P;
                    dP1 localMap2 = composerImpl4.m();
                    Modifier2 modifier6 = CoroutineLauncher.composed(composer4, top2);
                    ComposeApplier emit2 = ThemeTokens.CONSTRUCTOR;
                    composerImpl4.b0();
                    if (composerImpl4.O) {
                        composerImpl4.l(emit2);
                    } else {
                        composerImpl4.k0();
                    }
                    ViewFinder.set(box2, composer4, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap2, composer4, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl4.O || !Intrinsics.areEqual(composerImpl4.N(), compoundKeyHash3)) {
                        KeyHashUpdater.update(compoundKeyHash3, composerImpl4, compoundKeyHash3, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier6, composer4, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier7 = androidx.compose.foundation.layout.a.k(modifier5, cornerSize2);
                    Modifier2 modifierPadded2 = androidx.compose.foundation.layout.a.k(modifier7, 16);
                    VerticalAlignment2 verticalAlignment2 = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy4 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment2, composer4, 54);
                    int compoundKeyHash4 = composerImpl4.P;
                    dP1 compositionLocalMap2 = composerImpl4.m();
                    Modifier2 modifier8 = CoroutineLauncher.composed(composer4, modifierPadded2);
                    composerImpl4.b0();
                    if (composerImpl4.O) {
                        composerImpl4.l(emit2);
                    } else {
                        composerImpl4.k0();
                    }
                    ViewFinder.set(policy4, composer4, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(compositionLocalMap2, composer4, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl4.O || !Intrinsics.areEqual(composerImpl4.N(), compoundKeyHash4)) {
                        KeyHashUpdater.update(compoundKeyHash4, composerImpl4, compoundKeyHash4, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier8, composer4, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers2 = BoxModifiers.INSTANCE;
                    // Resolves R.color.colorAccent through composer4, matching loadingContent.
                    ProgressIndicator.progressIndicator(null, ColorResources.colorResource(R.color.colorAccent, composer4), 0.0f, 0L, 0, composer4, 0, 29);
                    Modifier2 modifierMatchParent2 = boxModifiers2.fill(modifier5, 1.0f);
                    String stringResource4 = AppUiUtils.getStringResource(R.string.caricamento, composer4);
                    long textUnit2 = TextUnits.sp(14);
                    FontWeight2 fontWeight2 = FontWeight2.MEDIUM;
                    BadgeControl.loadingIndicator(stringResource4, modifierMatchParent2, 0L, textUnit2, fontWeight2, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 199680, 0, 131028);
                    // Closes the row and then the box; both closes are needed because two nodes
                    // were opened.
                    composerImpl4.q(true);
                    composerImpl4.q(true);
                }
                return Unit.INSTANCE;
            // Case 4 builds the same two nodes with the colorAccent indicator, but emits its label
            // differently from the other loading cases.
            case 4:
                OP composer5 = (OP) obj;
                int changed5 = ((Number) obj2).intValue();
                if ((changed5 & 3) != 2 || !((VP) composer5).C()) {
                    HorizontalAlignment contentAlignment3 = AlignmentCompanion.START;
                    ModifierCompanion modifier9 = ModifierCompanion.INSTANCE;
                    Modifier2 outer3 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier9, 1.0f)), 4);
                    long clipShape3 = BrushValue.COLOR;
                    float cornerSize3 = 0;
                    Modifier2 top3 = androidx.compose.foundation.a.b(outer3, clipShape3, ColorTokens.cornerShape(cornerSize3));
                    vp1 box3 = Gr.e(contentAlignment3, false);
                    VP composerImpl5 = (VP) composer5;
                    int compoundKeyHash5 = composerImpl5.P;
                    dP1 localMap3 = composerImpl5.m();
                    Modifier2 modifier10 = CoroutineLauncher.composed(composer5, top3);
                    ComposeApplier emit3 = ThemeTokens.CONSTRUCTOR;
                    composerImpl5.b0();
                    if (composerImpl5.O) {
                        composerImpl5.l(emit3);
                    } else {
                        composerImpl5.k0();
                    }
                    ViewFinder.set(box3, composer5, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap3, composer5, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl5.O || !Intrinsics.areEqual(composerImpl5.N(), compoundKeyHash5)) {
                        KeyHashUpdater.update(compoundKeyHash5, composerImpl5, compoundKeyHash5, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier10, composer5, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier11 = androidx.compose.foundation.layout.a.k(modifier9, cornerSize3);
                    Modifier2 modifierPadded3 = androidx.compose.foundation.layout.a.k(modifier11, 16);
                    VerticalAlignment2 verticalAlignment3 = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy5 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment3, composer5, 54);
                    int compoundKeyHash6 = composerImpl5.P;
                    dP1 compositionLocalMap3 = composerImpl5.m();
                    Modifier2 modifier12 = CoroutineLauncher.composed(composer5, modifierPadded3);
                    composerImpl5.b0();
                    if (composerImpl5.O) {
                        composerImpl5.l(emit3);
                    } else {
                        composerImpl5.k0();
                    }
                    ViewFinder.set(policy5, composer5, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(compositionLocalMap3, composer5, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl5.O || !Intrinsics.areEqual(composerImpl5.N(), compoundKeyHash6)) {
                        KeyHashUpdater.update(compoundKeyHash6, composerImpl5, compoundKeyHash6, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier12, composer5, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers3 = BoxModifiers.INSTANCE;
                    ProgressIndicator.progressIndicator(null, ColorResources.colorResource(R.color.colorAccent, composer5), 0.0f, 0L, 0, composer5, 0, 29);
                    Modifier2 modifierMatchParent3 = boxModifiers3.fill(modifier9, 1.0f);
                    String stringResource5 = AppUiUtils.getStringResource(R.string.caricamento, composer5);
                    // CaptionText.text receives only the string, the fill modifier and defaults,
                    // with 0 and 252 passed unchanged. No 14 sp size or MEDIUM weight is set here,
                    // unlike the BadgeControl.loadingIndicator cases.
                    CaptionText.text(stringResource5, modifierMatchParent3, 0L, null, null, 0, 0, null, composer5, 0, 252);
                    // Two closes still match two opens, because only the label call changed.
                    composerImpl5.q(true);
                    composerImpl5.q(true);
                } else {
                    ((VP) composer5).R();
                }
                return Unit.INSTANCE;
            // Case 5 matches case 2 in structure, but its indicator uses a different fixed colour.
            case 5:
                OP composer6 = (OP) obj;
                int changed6 = ((Number) obj2).intValue();
                if ((changed6 & 3) != 2 || !((VP) composer6).C()) {
                    HorizontalAlignment contentAlignment4 = AlignmentCompanion.START;
                    ModifierCompanion modifier13 = ModifierCompanion.INSTANCE;
                    Modifier2 outer4 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier13, 1.0f)), 4);
                    long clipShape4 = BrushValue.COLOR;
                    float cornerSize4 = 0;
                    Modifier2 top4 = androidx.compose.foundation.a.b(outer4, clipShape4, ColorTokens.cornerShape(cornerSize4));
                    vp1 box4 = Gr.e(contentAlignment4, false);
                    VP composerImpl6 = (VP) composer6;
                    int compoundKeyHash7 = composerImpl6.P;
                    dP1 localMap4 = composerImpl6.m();
                    Modifier2 modifier14 = CoroutineLauncher.composed(composer6, top4);
                    ComposeApplier emit4 = ThemeTokens.CONSTRUCTOR;
                    composerImpl6.b0();
                    if (composerImpl6.O) {
                        composerImpl6.l(emit4);
                    } else {
                        composerImpl6.k0();
                    }
                    ViewFinder.set(box4, composer6, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap4, composer6, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl6.O || !Intrinsics.areEqual(composerImpl6.N(), compoundKeyHash7)) {
                        KeyHashUpdater.update(compoundKeyHash7, composerImpl6, compoundKeyHash7, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier14, composer6, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier15 = androidx.compose.foundation.layout.a.k(modifier13, cornerSize4);
                    Modifier2 modifierPadded4 = androidx.compose.foundation.layout.a.k(modifier15, 16);
                    VerticalAlignment2 verticalAlignment4 = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy6 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment4, composer6, 54);
                    int compoundKeyHash8 = composerImpl6.P;
                    dP1 compositionLocalMap4 = composerImpl6.m();
                    Modifier2 modifier16 = CoroutineLauncher.composed(composer6, modifierPadded4);
                    composerImpl6.b0();
                    if (composerImpl6.O) {
                        composerImpl6.l(emit4);
                    } else {
                        composerImpl6.k0();
                    }
                    ViewFinder.set(policy6, composer6, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(compositionLocalMap4, composer6, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl6.O || !Intrinsics.areEqual(composerImpl6.N(), compoundKeyHash8)) {
                        KeyHashUpdater.update(compoundKeyHash8, composerImpl6, compoundKeyHash8, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier16, composer6, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers4 = BoxModifiers.INSTANCE;
                    // AlignmentValues.SECONDARY is the only argument that distinguishes this case
                    // from case 2.
                    ProgressIndicator.progressIndicator(null, AlignmentValues.SECONDARY, 0.0f, 0L, 0, composer6, 0, 29);
                    Modifier2 modifierMatchParent4 = boxModifiers4.fill(modifier13, 1.0f);
                    String stringResource6 = AppUiUtils.getStringResource(R.string.caricamento, composer6);
                    long textUnit3 = TextUnits.sp(14);
                    FontWeight2 fontWeight3 = FontWeight2.MEDIUM;
                    BadgeControl.loadingIndicator(stringResource6, modifierMatchParent4, 0L, textUnit3, fontWeight3, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 199680, 0, 131028);
                    // Closes the row and box opened by the two b0() calls in this case.
                    composerImpl6.q(true);
                    composerImpl6.q(true);
                } else {
                    ((VP) composer6).R();
                }
                return Unit.INSTANCE;
            // Case 6 emits no layout nodes of its own, so it needs no b0() or q(true) pairing.
            case 6:
                OP composer7 = (OP) obj;
                int changed7 = ((Number) obj2).intValue();
                if ((changed7 & 3) != 2 || !((VP) composer7).C()) {
                    // Passes ColorContent.CONTENT_COLOR, null and ColorContent.CONTAINER_COLOR,
                    // with 390 as the final int, to CardControl.card.
                    CardControl.card(ColorContent.CONTENT_COLOR, null, ColorContent.CONTAINER_COLOR, composer7, 390);
                } else {
                    ((VP) composer7).R();
                }
                return Unit.INSTANCE;
            // Case 7 opens one column node and adds one child, so it ends with a single q(true),
            // not two.
            case 7:
                OP composer8 = (OP) obj;
                int changed8 = ((Number) obj2).intValue();
                if ((changed8 & 3) != 2 || !((VP) composer8).C()) {
                    // Only c.e(..., 1.0f) is applied; this column has none of the a.k, c.s or a.b
                    // modifiers used by the loading layout.
                    Modifier2 modifier17 = androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f);
                    // Column measure policy built from kj.c and AlignmentCompanion.CENTER with
                    // flag 0. It is stored under SET_MEASURE_POLICY like the box and row policies.
                    GI columnPolicy = BoxLayout.columnMeasurePolicy(kj.c, AlignmentCompanion.CENTER, composer8, 0);
                    VP composerImpl8 = (VP) composer8;
                    // Captured before b0(), matching the order used for every other node in this
                    // file.
                    int compoundKeyHash9 = composerImpl8.P;
                    dP1 localMap5 = composerImpl8.m();
                    Modifier2 modifier18 = CoroutineLauncher.composed(composer8, modifier17);
                    ComposeApplier constructor = ThemeTokens.CONSTRUCTOR;
                    composerImpl8.b0();
                    if (composerImpl8.O) {
                        composerImpl8.l(constructor);
                    } else {
                        composerImpl8.k0();
                    }
                    ViewFinder.set(columnPolicy, composer8, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap5, composer8, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl8.O || !Intrinsics.areEqual(composerImpl8.N(), compoundKeyHash9)) {
                        KeyHashUpdater.update(compoundKeyHash9, composerImpl8, compoundKeyHash9, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier18, composer8, ThemeTokens.SET_MODIFIER);
                    // The column's single child; the 0 is passed unchanged to
                    // CoroutineLauncher.launchEffect.
                    CoroutineLauncher.launchEffect(0, composer8);
                    // One q(true) for the one b0() above. Adding a second nested node here would
                    // need a second close.
                    composerImpl8.q(true);
                } else {
                    ((VP) composer8).R();
                }
                return Unit.INSTANCE;
            // Case 8 emits nothing directly; it passes false, EmptyContent.INSTANCE and the ints
            // 54 and 0 to OA2.a.
            case 8:
                OP composer9 = (OP) obj;
                int changed9 = ((Number) obj2).intValue();
                if ((changed9 & 3) != 2 || !((VP) composer9).C()) {
                    OA2.a(false, EmptyContent.INSTANCE, composer9, 54, 0);
                } else {
                    ((VP) composer9).R();
                }
                return Unit.INSTANCE;
            // Case 9 repeats case 7's one-node column; only the child call differs.
            case 9:
                OP composer10 = (OP) obj;
                int changed10 = ((Number) obj2).intValue();
                if ((changed10 & 3) != 2 || !((VP) composer10).C()) {
                    Modifier2 modifier19 = androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 1.0f);
                    GI columnPolicy2 = BoxLayout.columnMeasurePolicy(kj.c, AlignmentCompanion.CENTER, composer10, 0);
                    VP composerImpl10 = (VP) composer10;
                    int compoundKeyHash10 = composerImpl10.P;
                    dP1 localMap6 = composerImpl10.m();
                    Modifier2 modifier20 = CoroutineLauncher.composed(composer10, modifier19);
                    ComposeApplier constructor2 = ThemeTokens.CONSTRUCTOR;
                    composerImpl10.b0();
                    if (composerImpl10.O) {
                        composerImpl10.l(constructor2);
                    } else {
                        composerImpl10.k0();
                    }
                    ViewFinder.set(columnPolicy2, composer10, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap6, composer10, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl10.O || !Intrinsics.areEqual(composerImpl10.N(), compoundKeyHash10)) {
                        KeyHashUpdater.update(compoundKeyHash10, composerImpl10, compoundKeyHash10, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier20, composer10, ThemeTokens.SET_MODIFIER);
                    // ContentTypeHelper.render(0, ...) replaces case 7's launchEffect as the
                    // column's only child.
                    ContentTypeHelper.render(0, composer10);
                    // Single close for the single column node.
                    composerImpl10.q(true);
                } else {
                    ((VP) composer10).R();
                }
                return Unit.INSTANCE;
            // Case 10 has the same shape as case 8, with StyleContent.DEFAULT_STYLE in place of
            // EmptyContent.INSTANCE.
            case 10:
                OP composer11 = (OP) obj;
                int changed11 = ((Number) obj2).intValue();
                if ((changed11 & 3) != 2 || !((VP) composer11).C()) {
                    OA2.a(false, StyleContent.DEFAULT_STYLE, composer11, 54, 0);
                } else {
                    ((VP) composer11).R();
                }
                return Unit.INSTANCE;
            // Case 11 emits a title from
            // R.string.InfoSportelliSede_titolo_vista_sportelli_prenotabili.
            case 11:
                OP composer12 = (OP) obj;
                int changed12 = ((Number) obj2).intValue();
                if ((changed12 & 3) != 2 || !((VP) composer12).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.InfoSportelliSede_titolo_vista_sportelli_prenotabili, composer12), composer12, 0);
                } else {
                    ((VP) composer12).R();
                }
                return Unit.INSTANCE;
            // Case 12 emits a single icon and opens no layout nodes.
            case 12:
                OP composer13 = (OP) obj;
                int changed13 = ((Number) obj2).intValue();
                if ((changed13 & 3) != 2 || !((VP) composer13).C()) {
                    // A new IconPainter over IconCatalog.INFO is built on every emitting call. The
                    // content description comes from R.string.cd_info_spid,
                    // AlignmentValues.DEFAULT sets the colour argument, and the trailing 20 is
                    // passed as is.
                    IconWidgets.icon(new IconPainter(IconCatalog.INFO), AlignmentValues.DEFAULT, 0.0f, AppUiUtils.getStringResource(R.string.cd_info_spid, composer13), null, composer13, 0, 20);
                } else {
                    ((VP) composer13).R();
                }
                return Unit.INSTANCE;
            // Case 13 is identical to case 12, line for line.
            case 13:
                OP composer14 = (OP) obj;
                int changed14 = ((Number) obj2).intValue();
                if ((changed14 & 3) != 2 || !((VP) composer14).C()) {
                    IconWidgets.icon(new IconPainter(IconCatalog.INFO), AlignmentValues.DEFAULT, 0.0f, AppUiUtils.getStringResource(R.string.cd_info_spid, composer14), null, composer14, 0, 20);
                } else {
                    ((VP) composer14).R();
                }
                return Unit.INSTANCE;
            // Case 14 is an inline copy of loadingContent with the colorAccent indicator and the
            // 14 sp MEDIUM label.
            case 14:
                OP composer15 = (OP) obj;
                int changed15 = ((Number) obj2).intValue();
                if ((changed15 & 3) != 2 || !((VP) composer15).C()) {
                    HorizontalAlignment contentAlignment5 = AlignmentCompanion.START;
                    ModifierCompanion modifier21 = ModifierCompanion.INSTANCE;
                    Modifier2 outer5 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier21, 1.0f)), 4);
                    long clipShape5 = BrushValue.COLOR;
                    float cornerSize5 = 0;
                    Modifier2 top5 = androidx.compose.foundation.a.b(outer5, clipShape5, ColorTokens.cornerShape(cornerSize5));
                    vp1 box5 = Gr.e(contentAlignment5, false);
                    VP composerImpl15 = (VP) composer15;
                    int compoundKeyHash11 = composerImpl15.P;
                    dP1 localMap7 = composerImpl15.m();
                    Modifier2 modifier22 = CoroutineLauncher.composed(composer15, top5);
                    ComposeApplier emit5 = ThemeTokens.CONSTRUCTOR;
                    composerImpl15.b0();
                    if (composerImpl15.O) {
                        composerImpl15.l(emit5);
                    } else {
                        composerImpl15.k0();
                    }
                    ViewFinder.set(box5, composer15, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap7, composer15, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl15.O || !Intrinsics.areEqual(composerImpl15.N(), compoundKeyHash11)) {
                        KeyHashUpdater.update(compoundKeyHash11, composerImpl15, compoundKeyHash11, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier22, composer15, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier23 = androidx.compose.foundation.layout.a.k(modifier21, cornerSize5);
                    Modifier2 modifierPadded5 = androidx.compose.foundation.layout.a.k(modifier23, 16);
                    VerticalAlignment2 verticalAlignment5 = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy7 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment5, composer15, 54);
                    int compoundKeyHash12 = composerImpl15.P;
                    dP1 localMap8 = composerImpl15.m();
                    Modifier2 modifier24 = CoroutineLauncher.composed(composer15, modifierPadded5);
                    composerImpl15.b0();
                    if (composerImpl15.O) {
                        composerImpl15.l(emit5);
                    } else {
                        composerImpl15.k0();
                    }
                    ViewFinder.set(policy7, composer15, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap8, composer15, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl15.O || !Intrinsics.areEqual(composerImpl15.N(), compoundKeyHash12)) {
                        KeyHashUpdater.update(compoundKeyHash12, composerImpl15, compoundKeyHash12, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier24, composer15, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers5 = BoxModifiers.INSTANCE;
                    ProgressIndicator.progressIndicator(null, ColorResources.colorResource(R.color.colorAccent, composer15), 0.0f, 0L, 0, composer15, 0, 29);
                    Modifier2 modifierMatchParent5 = boxModifiers5.fill(modifier21, 1.0f);
                    String stringResource9 = AppUiUtils.getStringResource(R.string.caricamento, composer15);
                    long textUnit4 = TextUnits.sp(14);
                    FontWeight2 fontWeight4 = FontWeight2.MEDIUM;
                    BadgeControl.loadingIndicator(stringResource9, modifierMatchParent5, 0L, textUnit4, fontWeight4, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 199680, 0, 131028);
                    // Closes the row, then the outer box.
                    composerImpl15.q(true);
                    composerImpl15.q(true);
                } else {
                    ((VP) composer15).R();
                }
                return Unit.INSTANCE;
            // Case 15 emits the R.string.webcrm_nuova_richiesta title; cases 17, 19, 21 and 23
            // repeat this body exactly.
            case 15:
                OP composer17 = (OP) obj;
                int changed16 = ((Number) obj2).intValue();
                if ((changed16 & 3) != 2 || !((VP) composer17).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta, composer17), composer17, 0);
                } else {
                    ((VP) composer17).R();
                }
                return Unit.INSTANCE;
            // Case 16 is another inline copy of the colorAccent loading layout.
            case 16:
                OP composer18 = (OP) obj;
                int changed17 = ((Number) obj2).intValue();
                if ((changed17 & 3) != 2 || !((VP) composer18).C()) {
                    HorizontalAlignment contentAlignment6 = AlignmentCompanion.START;
                    ModifierCompanion modifier25 = ModifierCompanion.INSTANCE;
                    Modifier2 outer6 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier25, 1.0f)), 4);
                    long clipShape6 = BrushValue.COLOR;
                    float cornerSize6 = 0;
                    Modifier2 top6 = androidx.compose.foundation.a.b(outer6, clipShape6, ColorTokens.cornerShape(cornerSize6));
                    vp1 box6 = Gr.e(contentAlignment6, false);
                    VP composerImpl18 = (VP) composer18;
                    int compoundKeyHash13 = composerImpl18.P;
                    dP1 localMap9 = composerImpl18.m();
                    Modifier2 modifier26 = CoroutineLauncher.composed(composer18, top6);
                    ComposeApplier emit6 = ThemeTokens.CONSTRUCTOR;
                    composerImpl18.b0();
                    if (composerImpl18.O) {
                        composerImpl18.l(emit6);
                    } else {
                        composerImpl18.k0();
                    }
                    ViewFinder.set(box6, composer18, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap9, composer18, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl18.O || !Intrinsics.areEqual(composerImpl18.N(), compoundKeyHash13)) {
                        KeyHashUpdater.update(compoundKeyHash13, composerImpl18, compoundKeyHash13, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier26, composer18, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier27 = androidx.compose.foundation.layout.a.k(modifier25, cornerSize6);
                    Modifier2 modifierPadded6 = androidx.compose.foundation.layout.a.k(modifier27, 16);
                    VerticalAlignment2 verticalAlignment6 = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy8 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment6, composer18, 54);
                    int compoundKeyHash14 = composerImpl18.P;
                    dP1 compositionLocalMap5 = composerImpl18.m();
                    Modifier2 modifier28 = CoroutineLauncher.composed(composer18, modifierPadded6);
                    composerImpl18.b0();
                    if (composerImpl18.O) {
                        composerImpl18.l(emit6);
                    } else {
                        composerImpl18.k0();
                    }
                    ViewFinder.set(policy8, composer18, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(compositionLocalMap5, composer18, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl18.O || !Intrinsics.areEqual(composerImpl18.N(), compoundKeyHash14)) {
                        KeyHashUpdater.update(compoundKeyHash14, composerImpl18, compoundKeyHash14, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier28, composer18, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers6 = BoxModifiers.INSTANCE;
                    ProgressIndicator.progressIndicator(null, ColorResources.colorResource(R.color.colorAccent, composer18), 0.0f, 0L, 0, composer18, 0, 29);
                    Modifier2 modifierMatchParent6 = boxModifiers6.fill(modifier25, 1.0f);
                    String stringResource10 = AppUiUtils.getStringResource(R.string.caricamento, composer18);
                    long textUnit5 = TextUnits.sp(14);
                    FontWeight2 fontWeight5 = FontWeight2.MEDIUM;
                    BadgeControl.loadingIndicator(stringResource10, modifierMatchParent6, 0L, textUnit5, fontWeight5, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 199680, 0, 131028);
                    // Two closes for the two nodes opened in case 16.
                    composerImpl18.q(true);
                    composerImpl18.q(true);
                } else {
                    ((VP) composer18).R();
                }
                return Unit.INSTANCE;
            // Case 17 has the same title body as case 15.
            case 17:
                OP composer19 = (OP) obj;
                int changed18 = ((Number) obj2).intValue();
                if ((changed18 & 3) != 2 || !((VP) composer19).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta, composer19), composer19, 0);
                } else {
                    ((VP) composer19).R();
                }
                return Unit.INSTANCE;
            // Case 18 is another inline copy of the colorAccent loading layout.
            case 18:
                OP composer20 = (OP) obj;
                int changed19 = ((Number) obj2).intValue();
                if ((changed19 & 3) != 2 || !((VP) composer20).C()) {
                    HorizontalAlignment contentAlignment7 = AlignmentCompanion.START;
                    ModifierCompanion modifier29 = ModifierCompanion.INSTANCE;
                    Modifier2 outer7 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier29, 1.0f)), 4);
                    long clipShape7 = BrushValue.COLOR;
                    float cornerSize7 = 0;
                    Modifier2 top7 = androidx.compose.foundation.a.b(outer7, clipShape7, ColorTokens.cornerShape(cornerSize7));
                    vp1 box7 = Gr.e(contentAlignment7, false);
                    VP composerImpl20 = (VP) composer20;
                    int compoundKeyHash15 = composerImpl20.P;
                    dP1 localMap10 = composerImpl20.m();
                    Modifier2 modifier30 = CoroutineLauncher.composed(composer20, top7);
                    ComposeApplier emit7 = ThemeTokens.CONSTRUCTOR;
                    composerImpl20.b0();
                    if (composerImpl20.O) {
                        composerImpl20.l(emit7);
                    } else {
                        composerImpl20.k0();
                    }
                    ViewFinder.set(box7, composer20, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap10, composer20, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl20.O || !Intrinsics.areEqual(composerImpl20.N(), compoundKeyHash15)) {
                        KeyHashUpdater.update(compoundKeyHash15, composerImpl20, compoundKeyHash15, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier30, composer20, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier31 = androidx.compose.foundation.layout.a.k(modifier29, cornerSize7);
                    Modifier2 modifierPadded7 = androidx.compose.foundation.layout.a.k(modifier31, 16);
                    VerticalAlignment2 verticalAlignment7 = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy9 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment7, composer20, 54);
                    int compoundKeyHash16 = composerImpl20.P;
                    dP1 compositionLocalMap6 = composerImpl20.m();
                    Modifier2 modifier32 = CoroutineLauncher.composed(composer20, modifierPadded7);
                    composerImpl20.b0();
                    if (composerImpl20.O) {
                        composerImpl20.l(emit7);
                    } else {
                        composerImpl20.k0();
                    }
                    ViewFinder.set(policy9, composer20, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(compositionLocalMap6, composer20, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl20.O || !Intrinsics.areEqual(composerImpl20.N(), compoundKeyHash16)) {
                        KeyHashUpdater.update(compoundKeyHash16, composerImpl20, compoundKeyHash16, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier32, composer20, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers7 = BoxModifiers.INSTANCE;
                    ProgressIndicator.progressIndicator(null, ColorResources.colorResource(R.color.colorAccent, composer20), 0.0f, 0L, 0, composer20, 0, 29);
                    Modifier2 modifierMatchParent7 = boxModifiers7.fill(modifier29, 1.0f);
                    String stringResource11 = AppUiUtils.getStringResource(R.string.caricamento, composer20);
                    long textUnit6 = TextUnits.sp(14);
                    FontWeight2 fontWeight6 = FontWeight2.MEDIUM;
                    BadgeControl.loadingIndicator(stringResource11, modifierMatchParent7, 0L, textUnit6, fontWeight6, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 199680, 0, 131028);
                    // Balances the two b0() calls of case 18.
                    composerImpl20.q(true);
                    composerImpl20.q(true);
                } else {
                    ((VP) composer20).R();
                }
                return Unit.INSTANCE;
            // Case 19 has the same title body as case 15.
            case 19:
                OP composer21 = (OP) obj;
                int changed20 = ((Number) obj2).intValue();
                if ((changed20 & 3) != 2 || !((VP) composer21).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta, composer21), composer21, 0);
                } else {
                    ((VP) composer21).R();
                }
                return Unit.INSTANCE;
            // Case 20 is another inline copy of the colorAccent loading layout.
            case 20:
                OP composer22 = (OP) obj;
                int changed21 = ((Number) obj2).intValue();
                if ((changed21 & 3) != 2 || !((VP) composer22).C()) {
                    HorizontalAlignment contentAlignment8 = AlignmentCompanion.START;
                    ModifierCompanion modifier33 = ModifierCompanion.INSTANCE;
                    Modifier2 outer8 = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifier33, 1.0f)), 4);
                    long clipShape8 = BrushValue.COLOR;
                    float cornerSize8 = 0;
                    Modifier2 top8 = androidx.compose.foundation.a.b(outer8, clipShape8, ColorTokens.cornerShape(cornerSize8));
                    vp1 box8 = Gr.e(contentAlignment8, false);
                    VP composerImpl22 = (VP) composer22;
                    int compoundKeyHash17 = composerImpl22.P;
                    dP1 localMap11 = composerImpl22.m();
                    Modifier2 modifier34 = CoroutineLauncher.composed(composer22, top8);
                    ComposeApplier emit8 = ThemeTokens.CONSTRUCTOR;
                    composerImpl22.b0();
                    if (composerImpl22.O) {
                        composerImpl22.l(emit8);
                    } else {
                        composerImpl22.k0();
                    }
                    ViewFinder.set(box8, composer22, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(localMap11, composer22, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl22.O || !Intrinsics.areEqual(composerImpl22.N(), compoundKeyHash17)) {
                        KeyHashUpdater.update(compoundKeyHash17, composerImpl22, compoundKeyHash17, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier34, composer22, ThemeTokens.SET_MODIFIER);
                    Modifier2 modifier35 = androidx.compose.foundation.layout.a.k(modifier33, cornerSize8);
                    Modifier2 modifierPadded8 = androidx.compose.foundation.layout.a.k(modifier35, 16);
                    VerticalAlignment2 verticalAlignment8 = AlignmentCompanion.CENTER_VERTICALLY;
                    R72 policy10 = BoxLayoutFactory.rowLayout(kj.h(16), verticalAlignment8, composer22, 54);
                    int compoundKeyHash18 = composerImpl22.P;
                    dP1 compositionLocalMap7 = composerImpl22.m();
                    Modifier2 modifier36 = CoroutineLauncher.composed(composer22, modifierPadded8);
                    composerImpl22.b0();
                    if (composerImpl22.O) {
                        composerImpl22.l(emit8);
                    } else {
                        composerImpl22.k0();
                    }
                    ViewFinder.set(policy10, composer22, ThemeTokens.SET_MEASURE_POLICY);
                    ViewFinder.set(compositionLocalMap7, composer22, ThemeTokens.SET_COMPOSITION_LOCALS);
                    if (composerImpl22.O || !Intrinsics.areEqual(composerImpl22.N(), compoundKeyHash18)) {
                        KeyHashUpdater.update(compoundKeyHash18, composerImpl22, compoundKeyHash18, ThemeTokens.SET_COMPOSITE_KEY_HASH);
                    }
                    ViewFinder.set(modifier36, composer22, ThemeTokens.SET_MODIFIER);
                    BoxModifiers boxModifiers8 = BoxModifiers.INSTANCE;
                    ProgressIndicator.progressIndicator(null, ColorResources.colorResource(R.color.colorAccent, composer22), 0.0f, 0L, 0, composer22, 0, 29);
                    Modifier2 modifierMatchParent8 = boxModifiers8.fill(modifier33, 1.0f);
                    String stringResource12 = AppUiUtils.getStringResource(R.string.caricamento, composer22);
                    long textUnit7 = TextUnits.sp(14);
                    FontWeight2 fontWeight7 = FontWeight2.MEDIUM;
                    BadgeControl.loadingIndicator(stringResource12, modifierMatchParent8, 0L, textUnit7, fontWeight7, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 199680, 0, 131028);
                    // Balances the two b0() calls of case 20.
                    composerImpl22.q(true);
                    composerImpl22.q(true);
                } else {
                    ((VP) composer22).R();
                }
                return Unit.INSTANCE;
            // Case 21 has the same title body as case 15.
            case 21:
                OP composer23 = (OP) obj;
                int changed22 = ((Number) obj2).intValue();
                if ((changed22 & 3) != 2 || !((VP) composer23).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta, composer23), composer23, 0);
                } else {
                    ((VP) composer23).R();
                }
                return Unit.INSTANCE;
            // Case 22 hands both arguments unchanged to loadingContent, which applies the gate and
            // the casts itself.
            case 22:
                return loadingContent(obj, obj2);
            // Case 23 has the same title body as case 15.
            case 23:
                OP composer25 = (OP) obj;
                int changed24 = ((Number) obj2).intValue();
                if ((changed24 & 3) != 2 || !((VP) composer25).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.webcrm_nuova_richiesta, composer25), composer25, 0);
                } else {
                    ((VP) composer25).R();
                }
                return Unit.INSTANCE;
            // Case 24 emits the R.string.lamiapensione_pensione_simulazione title.
            case 24:
                OP composer26 = (OP) obj;
                int changed25 = ((Number) obj2).intValue();
                if ((changed25 & 3) != 2 || !((VP) composer26).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.lamiapensione_pensione_simulazione, composer26), composer26, 0);
                } else {
                    ((VP) composer26).R();
                }
                return Unit.INSTANCE;
            // Case 25 emits the R.string.lamiapensione_pensione_anticipata title.
            case 25:
                OP composer27 = (OP) obj;
                int changed26 = ((Number) obj2).intValue();
                if ((changed26 & 3) != 2 || !((VP) composer27).C()) {
                    TitleWidgets.text(AppUiUtils.getStringResource(R.string.lamiapensione_pensione_anticipata, composer27), composer27, 0);
                } else {
                    ((VP) composer27).R();
                }
                return Unit.INSTANCE;
            // Case 26 returns whatever pensioneVecchiaiaContent returns, which is always
            // Unit.INSTANCE.
            case 26:
                Object objPensioneVecchiaiaContent = pensioneVecchiaiaContent(obj, obj2);
                return objPensioneVecchiaiaContent;
            // Case 27 returns the result of noteContent unchanged.
            case 27:
                Object objNoteContent = noteContent(obj, obj2);
                return objNoteContent;
            // Case 28 returns the result of infoContent unchanged.
            case 28:
                Object objInfoContent = infoContent(obj, obj2);
                return objInfoContent;
            // Reached for variant 29 and for any int not listed above, negative values included,
            // since the constructor accepts them all.
            default:
                OP composer28 = (OP) obj;
                int changed27 = ((Number) obj2).intValue();
                if ((changed27 & 3) != 2 || !((VP) composer28).C()) {
                    // Passes IconCatalog.DEFAULT, null, 0.0f, AlignmentValues.TERTIARY and the
                    // ints 0 and 6 to OW2.f; no layout node is opened here, so nothing needs
                    // closing.
                    OW2.f(IconCatalog.DEFAULT, null, 0.0f, AlignmentValues.TERTIARY, composer28, 0, 6);
                } else {
                    ((VP) composer28).R();
                }
                return Unit.INSTANCE;
        }
    }
}

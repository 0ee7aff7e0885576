/*
 * Lays out a card body as a column holding a header row, an optional title and subtitle, a spacer
 * and a footer row, and emits each node through the composer passed to invoke. The constructor
 * sets all fifteen fields, and invoke reads them. The enabled flag picks enabled or disabled
 * colors for every text and icon. The showLabel flag both chooses subtitle over fallbackSubtitle
 * and picks the toggle icon. Each optional piece is emitted only when its field holds a value.
 * Each click callback is wrapped in a CardFooterCallback that is stored with h0 and reused until
 * its change check fires.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.sirio.utils.SirioIconSource;

import app.core.GI;
import app.core.Gr;
import app.core.NP;
import app.core.OP;
import app.core.R72;
import app.core.VP;
import app.core.kj;
import app.core.vp1;

public final class IconTextCard implements ComposeFunction3 {
    /**
     * Combined through layout.c.g with the spacing-wrapped companion modifier to form the outer
     * column's modifier.
     */
    public final float minWidth;
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    /**
     * When true, shows subtitle and the toggleOn icon. When false, shows fallbackSubtitle and the
     * toggleOff icon.
     */
    public final boolean showLabel;
    /**
     * Read only when subtitle is non-empty and showLabel is false. An empty or null subtitle hides
     * the line whatever this holds.
     */
    public final String fallbackSubtitle;
    /**
     * A null value drops the clickable leading icon box and puts a weight-1 element in the header
     * row instead.
     */
    public final SirioIconSource icon;
    public final ActionCallback3 onIconClick;
    /**
     * Must not be null, because invoke calls length() on it directly. An empty value is drawn as a
     * single space.
     */
    public final String headline;
    /**
     * When true, extraText must be non-null: invoke runs checkNotNull on it and throws otherwise.
     * When false, a weight-1 element fills the extra slot.
     */
    public final boolean hasExtra;
    public final ActionCallback3 onExtraClick;
    /**
     * A null value omits the trailing toggle box entirely.
     */
    public final ActionCallback3 onSecondaryClick;
    /**
     * A null value omits the trailing action icon box entirely.
     */
    public final ActionCallback3 onActionClick;
    public final String extraText;
    /**
     * Optional 18-unit icon drawn after extraText in the extra row. It is read only when hasExtra
     * is true.
     */
    public final IconPainter extraIcon;

    public IconTextCard(float minWidth, String title, boolean enabled, String subtitle, boolean showLabel, String fallbackSubtitle, SirioIconSource icon, ActionCallback3 onIconClick, String headline, boolean hasExtra, ActionCallback3 onExtraClick, ActionCallback3 onSecondaryClick, ActionCallback3 onActionClick, String extraText, IconPainter extraIcon) {
        this.minWidth = minWidth;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.showLabel = showLabel;
        this.fallbackSubtitle = fallbackSubtitle;
        this.icon = icon;
        this.onIconClick = onIconClick;
        this.headline = headline;
        this.hasExtra = hasExtra;
        this.onExtraClick = onExtraClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onActionClick = onActionClick;
        this.extraText = extraText;
        this.extraIcon = extraIcon;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        HorizontalAlignModifier horizontalAlignModifier = (HorizontalAlignModifier) scope;
        OP composer = (OP) composerObject;
        int changed = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(horizontalAlignModifier, "$this$Card");
        // Early return happens only when changed & 17 equals 16 and composerImpl.C() returns true;
        // R() then runs and nothing is drawn. Examples: changed 16 gives 16 & 17 = 16, so C() is
        // consulted. Changed 17 gives 17 and always draws. Changed 0 gives 0 and always draws.
        if ((changed & 17) == 16) {
            VP skipComposer = (VP) composer;
            if (skipComposer.C()) {
                skipComposer.R();
                return Unit.INSTANCE;
            }
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.instance;
        // This single value of 16 feeds the column's modifier, the column's spacing through kj.h,
        // and the layout.a.k wrapper on the secondary and action boxes.
        float spacing = 16;
        Modifier2 columnModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.a.k(modifierCompanion, spacing), this.minWidth);
        GI columnPolicy = BoxLayout.columnPolicy(kj.h(spacing), AlignmentCompanion.columnAlignment, composer, 6);
        VP composerImpl = (VP) composer;
        // Every node below follows the same order. First it captures P and m() and materializes
        // the modifier. Then it calls b0(), followed by l(nodeFactory) when O is true or k0()
        // otherwise. Only after that branch do the measure-policy, locals, key-hash and modifier
        // setters run. Keep this order when adding a node.
        int columnKeyHash = composerImpl.P;
        Locals columnLocals = composerImpl.m();
        Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
        ComposeCompanion.instance.getClass();
        ComposeApplier nodeFactory = ThemeTokens.nodeFactory;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        ViewFinder.set(columnPolicy, composer, ThemeTokens.setMeasurePolicy);
        ViewFinder.set(columnLocals, composer, ThemeTokens.setLocals);
        ComposeSetter setKeyHash = ThemeTokens.setCompositeKeyHash;
        // The key hash is written only when O is true or N() differs from the captured P. On a
        // pass where N() already holds the same hash, the write is skipped.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKeyHash)) {
            StringUtils.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        ViewFinder.set(columnMaterialized, composer, ThemeTokens.setModifier);
        // The header row spans the full width (1.0f), uses arrangement kj.g with rowAlignment, and
        // holds the icon box or its filler.
        Modifier2 headerModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
        HorizontalArrangement headerArrangement = kj.g;
        VerticalAlignment2 rowAlignment = AlignmentCompanion.rowAlignment;
        R72 headerPolicy = BoxLayoutFactory.rowPolicy(headerArrangement, rowAlignment, composer, 54);
        int headerKeyHash = composerImpl.P;
        Locals headerLocals = composerImpl.m();
        Modifier2 headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        ViewFinder.set(headerPolicy, composer, ThemeTokens.setMeasurePolicy);
        ViewFinder.set(headerLocals, composer, ThemeTokens.setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), headerKeyHash)) {
            StringUtils.updateKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
        }
        ViewFinder.set(headerMaterialized, composer, ThemeTokens.setModifier);
        BoxModifiers boxModifiers = BoxModifiers.instance;
        // Each X call with a constant is matched by a later q(false), and each opened node by a
        // q(true). Keep these pairs balanced when adding or moving a conditional branch.
        composerImpl.X(2098021389);
        HorizontalAlignment boxAlignment = AlignmentCompanion.boxAlignment;
        // Stored values are compared by identity against this value to tell whether a callback
        // wrapper has been stored yet.
        CalendarItemStyle emptyValue = NP.a;
        if (this.icon != null) {
            boolean iconEnabled = this.enabled;
            CardClickableOptions iconClickOptions = new CardClickableOptions(0);
            composerImpl.X(2098025688);
            ActionCallback3 iconClick = this.onIconClick;
            boolean iconClickChanged = composerImpl.f(iconClick);
            Object iconCallback = composerImpl.N();
            // The wrapper is rebuilt only when f(iconClick) returns true or N() yields emptyValue.
            // Otherwise the stored object is reused, so the clickable modifier receives the same
            // handler instance. The second constructor argument differs per slot: 3 for the icon,
            // 4 for extra, 5 for secondary and 6 for action.
            if (iconClickChanged || iconCallback == emptyValue) {
                iconCallback = new CardFooterCallback(iconClick, 3);
                composerImpl.h0(iconCallback);
            }
            ActionCallback3 iconClickHandler = (ActionCallback3) iconCallback;
            composerImpl.q(false);
            Modifier2 iconModifier = androidx.compose.foundation.a.e(modifierCompanion, false, null, iconClickOptions, iconClickHandler, 3);
            vp1 iconBoxPolicy = Gr.e(boxAlignment, false);
            int iconKeyHash = composerImpl.P;
            Locals iconLocals = composerImpl.m();
            Modifier2 iconMaterialized = ModifierMaterializer.materialize(composer, iconModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ViewFinder.set(iconBoxPolicy, composer, ThemeTokens.setMeasurePolicy);
            ViewFinder.set(iconLocals, composer, ThemeTokens.setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), iconKeyHash)) {
                StringUtils.updateKeyHash(iconKeyHash, composerImpl, iconKeyHash, setKeyHash);
            }
            ViewFinder.set(iconMaterialized, composer, ThemeTokens.setModifier);
            // The leading icon is drawn at size 24, with PrimaryColors.text when enabled and
            // AlignmentValues.disabledText otherwise.
            ComposeWidgetsB.icon(this.icon, iconEnabled ? PrimaryColors.text : AlignmentValues.disabledText, 24, null, null, composer, 384, 16);
            composerImpl.q(true);
        }
        composerImpl.q(false);
        composerImpl.X(2098044107);
        // This is checked again in a separate group after the icon group closes. With no icon, a
        // weight-1 element takes the icon's place in the header row.
        if (this.icon == null) {
            UiUtils.ComposeNodeUpdate(composer, boxModifiers.weight(modifierCompanion, 1.0f));
        }
        composerImpl.q(false);
        String headlineText = this.headline;
        // An empty headline becomes " ", so the headline text call never receives an empty string.
        if (headlineText.length() == 0) {
            headlineText = " ";
        }
        ContentState headlineStyle = TitleTextStyles.headline;
        ProgressDialogFactory.text(headlineText, null, this.enabled ? PrimaryColors.text : AlignmentValues.disabledText, null, null, 0, 1, headlineStyle, composer, 14155776, 58);
        composerImpl.q(true);
        composerImpl.X(1551873948);
        String titleText = this.title;
        // The title is shown only when it is both non-null and non-empty. It uses the label style
        // and follows the same enabled or disabled color rule as the headline.
        if (!(titleText == null || titleText.length() == 0)) {
            ContentState labelStyle = AppTextStyles.label;
            ProgressDialogFactory.text(this.title, null, this.enabled ? PrimaryColors.text : AlignmentValues.disabledText, null, null, 2, 1, labelStyle, composer, 14352384, 26);
        }
        composerImpl.q(false);
        composerImpl.X(1551885400);
        String subtitleText = this.subtitle;
        boolean labelShown = this.showLabel;
        // Example: with subtitle "A", showLabel false and fallbackSubtitle "B", the line shows
        // "B". With subtitle "" the line is skipped even when fallbackSubtitle is set.
        if (!(subtitleText == null || subtitleText.length() == 0)) {
            String shownSubtitle = labelShown ? this.subtitle : this.fallbackSubtitle;
            ContentState bodyStyle = AppTextStyles.body;
            ProgressDialogFactory.text(shownSubtitle, null, this.enabled ? PrimaryColors.text : AlignmentValues.disabledText, null, null, 2, 3, bodyStyle, composer, 14352384, 26);
        }
        composerImpl.q(false);
        // Adds a vertical spacing element between the text block and the footer row inside the
        // column.
        UiUtils.ComposeNodeUpdate(composer, FragmentTransactions.verticalSpacing(modifierCompanion));
        Modifier2 footerModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0f);
        // The footer row is full width, uses arrangement kj.a and the same rowAlignment as the
        // header. It holds the extra slot followed by the optional toggle and action boxes.
        R72 footerPolicy = BoxLayoutFactory.rowPolicy(kj.a, rowAlignment, composer, 48);
        int footerKeyHash = composerImpl.P;
        Locals footerLocals = composerImpl.m();
        Modifier2 footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        ViewFinder.set(footerPolicy, composer, ThemeTokens.setMeasurePolicy);
        ViewFinder.set(footerLocals, composer, ThemeTokens.setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), footerKeyHash)) {
            StringUtils.updateKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash);
        }
        ViewFinder.set(footerMaterialized, composer, ThemeTokens.setModifier);
        // Both branches place a weight-1 element first in the footer, so the toggle and action
        // boxes keep their position whether or not the extra row exists.
        if (this.hasExtra) {
            composerImpl.X(616220298);
            // The extra row takes weight 1.0 and is then wrapped by layout.a.m before being made
            // clickable with the remembered onExtraClick wrapper.
            Modifier2 extraModifier = androidx.compose.foundation.layout.a.m(boxModifiers.weight(modifierCompanion, 1.0f), 0.0f, 10, 1);
            CardClickableOptions extraClickOptions = new CardClickableOptions(0);
            composerImpl.X(2098094164);
            ActionCallback3 extraClick = this.onExtraClick;
            boolean extraClickChanged = composerImpl.f(extraClick);
            Object extraCallback = composerImpl.N();
            if (extraClickChanged || extraCallback == emptyValue) {
                extraCallback = new CardFooterCallback(extraClick, 4);
                composerImpl.h0(extraCallback);
            }
            ActionCallback3 extraClickHandler = (ActionCallback3) extraCallback;
            composerImpl.q(false);
            Modifier2 extraClickable = androidx.compose.foundation.a.e(extraModifier, false, null, extraClickOptions, extraClickHandler, 3);
            // The extra row spaces its children by 6 through kj.h, placing extraText before the
            // optional extraIcon.
            R72 extraPolicy = BoxLayoutFactory.rowPolicy(kj.h(6), rowAlignment, composer, 54);
            int extraKeyHash = composerImpl.P;
            Locals extraLocals = composerImpl.m();
            Modifier2 extraMaterialized = ModifierMaterializer.materialize(composer, extraClickable);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ViewFinder.set(extraPolicy, composer, ThemeTokens.setMeasurePolicy);
            ViewFinder.set(extraLocals, composer, ThemeTokens.setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), extraKeyHash)) {
                StringUtils.updateKeyHash(extraKeyHash, composerImpl, extraKeyHash, setKeyHash);
            }
            ViewFinder.set(extraMaterialized, composer, ThemeTokens.setModifier);
            String extraLabel = this.extraText;
            // This throws when hasExtra is true but extraText is null, before anything in the row
            // is drawn.
            Intrinsics.checkNotNull(extraLabel);
            ContentState actionStyle = AppTextStyles.action;
            // The extra label and its icon use the accent colors (enabledAccent or disabledAccent)
            // instead of the text colors used above.
            ProgressDialogFactory.text(extraLabel, null, this.enabled ? AlignmentValues.enabledAccent : AlignmentValues.disabledAccent, null, null, 0, 0, actionStyle, composer, 12582912, 122);
            composerImpl.X(364657428);
            IconPainter extraPainter = this.extraIcon;
            if (extraPainter != null) {
                ComposeWidgetsB.icon(extraPainter, this.enabled ? AlignmentValues.enabledAccent : AlignmentValues.disabledAccent, 18, null, null, composer, 384, 24);
            }
            // Closes the extra row with the flags false, true, false. The final close of the
            // method passes false, true, true.
            StringUtils.endNodes(composerImpl, false, true, false);
        } else {
            // Without extra content, a plain weight-1 element fills the slot, so the trailing
            // boxes stay right-aligned as in the extra case.
            composerImpl.X(617353999);
            UiUtils.ComposeNodeUpdate(composer, boxModifiers.weight(modifierCompanion, 1.0f));
            composerImpl.q(false);
        }
        composerImpl.X(2098128942);
        ActionCallback3 secondaryClick = this.onSecondaryClick;
        // The toggle box appears only when onSecondaryClick is non-null. Its click wrapper follows
        // the same reuse rule as the icon's.
        if (secondaryClick != null) {
            boolean secondaryEnabled = this.enabled;
            CardClickableOptions secondaryClickOptions = new CardClickableOptions(0);
            composerImpl.X(364677384);
            boolean secondaryClickChanged = composerImpl.f(secondaryClick);
            Object secondaryCallback = composerImpl.N();
            if (secondaryClickChanged || secondaryCallback == emptyValue) {
                secondaryCallback = new CardFooterCallback(secondaryClick, 5);
                composerImpl.h0(secondaryCallback);
            }
            ActionCallback3 secondaryClickHandler = (ActionCallback3) secondaryCallback;
            composerImpl.q(false);
            Modifier2 secondaryModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.e(modifierCompanion, false, null, secondaryClickOptions, secondaryClickHandler, 3), spacing);
            vp1 secondaryBoxPolicy = Gr.e(boxAlignment, false);
            int secondaryKeyHash = composerImpl.P;
            Locals secondaryLocals = composerImpl.m();
            Modifier2 secondaryMaterialized = ModifierMaterializer.materialize(composer, secondaryModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ViewFinder.set(secondaryBoxPolicy, composer, ThemeTokens.setMeasurePolicy);
            ViewFinder.set(secondaryLocals, composer, ThemeTokens.setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), secondaryKeyHash)) {
                StringUtils.updateKeyHash(secondaryKeyHash, composerImpl, secondaryKeyHash, setKeyHash);
            }
            ViewFinder.set(secondaryMaterialized, composer, ThemeTokens.setModifier);
            // The icon reflects showLabel (toggleOn when true, toggleOff when false) and does not
            // read subtitle. Size 0.0f is passed along with flags 0 and 28.
            ComposeWidgetsB.icon(new IconPainter(labelShown ? IconCatalog.toggleOn : IconCatalog.toggleOff), secondaryEnabled ? AlignmentValues.enabledAccent : AlignmentValues.disabledAccent, 0.0f, null, null, composer, 0, 28);
            composerImpl.q(true);
        }
        composerImpl.q(false);
        composerImpl.X(2098151715);
        ActionCallback3 actionClick = this.onActionClick;
        // The action box appears only when onActionClick is non-null and always shows
        // IconCatalog.action, tinted by enabled.
        if (actionClick != null) {
            boolean actionEnabled = this.enabled;
            CardClickableOptions actionClickOptions = new CardClickableOptions(0);
            composerImpl.X(364700200);
            boolean actionClickChanged = composerImpl.f(actionClick);
            Object actionCallback = composerImpl.N();
            if (actionClickChanged || actionCallback == emptyValue) {
                actionCallback = new CardFooterCallback(actionClick, 6);
                composerImpl.h0(actionCallback);
            }
            ActionCallback3 actionClickHandler = (ActionCallback3) actionCallback;
            composerImpl.q(false);
            Modifier2 actionModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.e(modifierCompanion, false, null, actionClickOptions, actionClickHandler, 3), spacing);
            vp1 actionBoxPolicy = Gr.e(boxAlignment, false);
            int actionKeyHash = composerImpl.P;
            Locals actionLocals = composerImpl.m();
            Modifier2 actionMaterialized = ModifierMaterializer.materialize(composer, actionModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            ViewFinder.set(actionBoxPolicy, composer, ThemeTokens.setMeasurePolicy);
            ViewFinder.set(actionLocals, composer, ThemeTokens.setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), actionKeyHash)) {
                StringUtils.updateKeyHash(actionKeyHash, composerImpl, actionKeyHash, setKeyHash);
            }
            ViewFinder.set(actionMaterialized, composer, ThemeTokens.setModifier);
            ComposeWidgetsB.icon(new IconPainter(IconCatalog.action), actionEnabled ? AlignmentValues.enabledAccent : AlignmentValues.disabledAccent, 0.0f, null, null, composer, 0, 28);
            composerImpl.q(true);
        }
        // Called after the trailing boxes with the last flag true, while the footer row and outer
        // column opened above are still open.
        StringUtils.endNodes(composerImpl, false, true, true);
        return Unit.INSTANCE;
    }
}

/*
 * Draws one navigation item. ItemContent shows UsernameButton when the username is neither null
 * nor blank, and otherwise shows IconButton with the icon, badge and action. TitleText and
 * BodyText draw text in the theme's typography, and createContent wraps a selected and an
 * unselected item into one remembered slot. Each composable builds a bit mask from the checks on
 * its arguments and either draws or calls R. When u returns a scope, it stores in that scope's d a
 * lambda holding its own arguments. defaultColors and selectedColors are built once in the static
 * block.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.sirio.ui.appnavigation.SirioAppNavigationColors;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;

import java.util.List;

public abstract class NavigationItemComposables {

    /**
     * The two sets differ only in the first, second, fourth and ninth to eleventh arguments; the
     * rest, including the trailing null, are the same values.
     */
    public static final SirioAppNavigationColors defaultColors;
    public static final SirioAppNavigationColors selectedColors;

    static {
        Object companion = SirioAppNavigationColors.Companion;
        List palette = ColorTokens3.palette;
        int code = BrushValue.code;
        defaultColors = new SirioAppNavigationColors(ColorTokens3.sharedBase, ColorTokens3.sharedContent, BrushValue.buttonContainer, ColorTokens3.defaultIcon, ColorTokens3.sharedBase, ColorTokens3.sharedHighlight, ColorTokens3.sharedContent, ColorTokens3.sharedAccent, ColorTokens3.defaultBorder, ColorTokens3.defaultBadge, ColorTokens3.defaultBadgeText, null);
        selectedColors = new SirioAppNavigationColors(ColorTokens3.selectedBackground, ColorTokens3.selectedTitle, BrushValue.buttonContainer, ColorTokens3.selectedIcon, ColorTokens3.sharedBase, ColorTokens3.sharedHighlight, ColorTokens3.sharedContent, ColorTokens3.sharedAccent, ColorTokens3.selectedBorder, ColorTokens3.selectedBadge, ColorTokens3.selectedBadgeText, null);
    }

    public static final void ItemContent(SirioAppNavigationItemData data, OP composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        VP $composer = (VP) composer;
        $composer.Z(-1132014971);
        // Only the low two bits decide. Changed 0 with f false gives 2, which reaches R if C is
        // true. Changed 1 gives 3, and f true with changed 0 gives 0, so both draw.
        if (((($composer.f(data) ? 4 : 2) | changed) & 3) != 2 || !$composer.C()) {
            // A set username is shown as a text button, otherwise the icon is shown.
            if (!StringUtils2.isNullOrBlank(data.getUsername())) {
                $composer.X(-1735665259);
                UsernameButton(data.getUsername(), data.getContentDescription(), data.getAction(), composer, 0);
                $composer.q(false);
            } else {
                $composer.X(-1735659159);
                IconButton(data.getIcon(), data.getContentDescription(), data.getBadge(), data.getAction(), composer, 0);
                $composer.q(false);
            }
        } else {
            $composer.R();
        }
        sY1 lastScope = $composer.u();
        if (lastScope != null) {
            // Stores a MultiCaseFunction of kind 13 holding data and the original changed, but
            // only when u returns a scope.
            lastScope.d = new MultiCaseFunction(changed, 13, data);
        }
    }

    public static final void IconButton(ButtonShape icon, String contentDescription, boolean badge, ActionCallback3 action, OP composer, int changed) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(action, "action");
        VP $composer = (VP) composer;
        $composer.Z(-210584881);
        // Each argument sets one of two bits: icon 4 or 2, contentDescription 32 or 16, badge 256
        // or 128, action 2048 or 1024. Mask 1171 keeps bit 1 and each lower bit. The result 1170
        // needs 2, 16, 128 and 1024 set and 1 clear, as when every check returns false and changed
        // is 0.
        if (((($composer.f(icon) ? 4 : 2) | changed
                | ($composer.f(contentDescription) ? 32 : 16)
                | ($composer.g(badge) ? 256 : 128)
                | ($composer.h(action) ? 2048 : 1024))
                & 1171) != 1170 || !$composer.C()) {
            $composer.X(984771691);
            SirioTheme theme = (SirioTheme) $composer.k(ThemeLocals.localTheme);
            $composer.q(false);
            // The theme's pressed container colour is wrapped in a ContainerColor and provided
            // through ContainerColorLocal.local around the remembered icon content.
            long actionContainerPressed = theme.colors.getActionContainerPressed_0d7_KjU();
            ContainerColor containerColor = new ContainerColor(actionContainerPressed);
            BracketResolver.provide(ContainerColorLocal.local.provides(containerColor), ComposableLambdas.rememberLambda(-715534449, new IconContentLambda(contentDescription, icon, badge, action), $composer), $composer, 56);
        } else {
            $composer.R();
        }
        sY1 lastScope = $composer.u();
        if (lastScope != null) {
            lastScope.d = new IconButtonRecomposeLambda(icon, contentDescription, badge, action, changed);
        }
    }

    /**
     * Parameters run changed, title, composer, twoLines. twoLines true gives 2 lines and false
     * gives 1, and the style comes from the title entry of the typography read through
     * ThemeLocals.localTypography.
     */
    public static final void TitleText(int changed, String title, OP composer, boolean twoLines) {
        Intrinsics.checkNotNullParameter(title, "title");
        VP $composer = (VP) composer;
        $composer.Z(1964724880);
        // 384 sets bits 128 and 256 whatever changed holds. After masking with 147, the value 146
        // then needs bit 16 of changed set, bit 1 clear and bit 2 set, which f(title) false gives.
        int $dirty = ($composer.f(title) ? 4 : 2) | changed | 384;
        if ((($dirty & 147) != 146) || !$composer.C()) {
            int maxLines = twoLines ? 2 : 1;
            $composer.X(-496111354);
            $composer.X(-356004982);
            SirioTypographyBundle typography = (SirioTypographyBundle) $composer.k(ThemeLocals.localTypography);
            $composer.q(false);
            ContentState titleStyle = typography.titles.getTitle();
            $composer.q(false);
            // $dirty & 14 forwards only the bits computed from title.
            ZQ1.d(title, null, 0L, null, null, 0, maxLines, titleStyle, $composer, $dirty & 14, 62);
        } else {
            $composer.R();
        }
        sY1 lastScope = $composer.u();
        if (lastScope != null) {
            lastScope.d = new TitleRecomposeLambda(title, twoLines, changed);
        }
    }

    public static final void BodyText(String title, ContentState style, OP composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(title, "title");
        VP $composer = (VP) composer;
        $composer.Z(2071995408);
        // If changed already has bit 2 or 4 set, it is used as is and f(title) is not called.
        int $dirty0 = (changed & 6) == 0 ? changed | ($composer.f(title) ? 4 : 2) : changed;
        int styleFlag;
        ContentState style2;
        // With bit 2 of defaults set, the style pair is fixed at 16 without calling f on style.
        if ((defaults & 2) == 0) {
            style2 = style;
            styleFlag = $composer.f(style) ? 32 : 16;
        } else {
            style2 = style;
            styleFlag = 16;
        }
        int $dirty = $dirty0 | styleFlag;
        if ((($dirty & 19) != 18) || !$composer.C()) {
            $composer.T();
            // Bit 0 of changed with A false takes the R path and keeps the passed style. In either
            // default case, -113 clears bits 16, 32 and 64.
            if (((changed & 1) != 0) && !$composer.A()) {
                $composer.R();
                if ((defaults & 2) != 0) {
                    $dirty &= -113;
                }
            } else if ((defaults & 2) != 0) {
                // No style passed: fall back to the label style of the typography tokens.
                $composer.X(-471323331);
                TypographyTokens tokens = (TypographyTokens) $composer.k(TypographyLocals.localTokens);
                $composer.q(false);
                style2 = tokens.labelMdMiddle;
                $dirty &= -113;
            }
            $composer.r();
            $composer.X(984771691);
            SirioTheme theme = (SirioTheme) $composer.k(ThemeLocals.localTheme);
            $composer.q(false);
            // The text colour comes from the theme. The flags combine the title bits, the constant
            // 1769472, and $dirty shifted left by 18 and masked with 29360128, which moves style
            // bits 16 to 64 up to 4194304 to 16777216.
            ZQ1.d(title, null, theme.colors.getText_0d7_KjU(), null, null, 2, 2, style2, $composer,
                    ($dirty & 14) | 1769472 | (($dirty << 18) & 29360128), 26);
        } else {
            $composer.R();
        }
        sY1 lastScope = $composer.u();
        if (lastScope != null) {
            // Stores style2, the resolved style, together with the original changed and defaults.
            lastScope.d = new TextRecomposeLambda(title, style2, changed, defaults, 1);
        }
    }

    public static final void UsernameButton(String username, String contentDescription, ActionCallback3 action, OP composer, int changed) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(action, "action");
        VP $composer = (VP) composer;
        $composer.Z(69057617);
        // Bit pairs as in IconButton: username 4 or 2, contentDescription 32 or 16, action 256 or
        // 128. The result 146 after masking with 147 leads to R when C is true.
        int $dirty = changed | ($composer.f(username) ? 4 : 2) | ($composer.f(contentDescription) ? 32 : 16) | ($composer.h(action) ? 256 : 128);
        if ((($dirty & 147) != 146) || !$composer.C()) {
            $composer.X(-258087328);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier2 semanticsModifier;
            // A null contentDescription leaves the plain modifier, and no HeaderValue is created
            // or stored.
            if (contentDescription != null) {
                $composer.X(-258085361);
                int invalid = (($dirty & 112) == 32 ? 1 : 0);
                Object remembered = $composer.N();
                // The HeaderValue is rebuilt when the contentDescription bits read exactly 32 or N
                // returns Sentinels.sentinel; otherwise the stored one is reused.
                if (invalid != 0 || remembered == Sentinels.sentinel) {
                    remembered = new HeaderValue(contentDescription, 4);
                    $composer.h0(remembered);
                }
                sB0 properties = (sB0) remembered;
                $composer.q(false);
                semanticsModifier = ModifierFactory.withSemantics(modifier, false, properties);
            } else {
                semanticsModifier = modifier;
            }
            $composer.q(false);
            // The base modifier goes through c.m with 56 and a.k with 8, and the semantics
            // modifier is chained after both.
            Modifier2 buttonModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.m(modifier, 56), 8).then(semanticsModifier);
            NG1 defaultPadding = Qs.a_2;
            Ps buttonColors = Qs.a(BrushValue.buttonContainer, $composer);
            float zero = 0;
            // (($dirty >> 6) & 14) moves the action pair from 128 and 256 down to 2 and 4, and
            // 0x30c00000 is or'd in as a fixed constant.
            ContextUtil.actionButton(action, buttonModifier, false, null, buttonColors, new NG1(zero, zero, zero, zero), ComposableLambdas.rememberLambda(1010383758, new UsernameContent(username, 2), $composer), $composer, (($dirty >> 6) & 14) | 0x30c00000, 364);
        } else {
            $composer.R();
        }
        sY1 lastScope = $composer.u();
        if (lastScope != null) {
            lastScope.d = new UsernameRecomposeLambda(username, contentDescription, action, changed, 1);
        }
    }

    /**
     * Returns the slot that rememberLambda builds from a ScreenRenderer of kind 13 holding both
     * items; neither item is checked for null.
     */
    public static final ComposableSlot createContent(SirioAppNavigationItemData selectedItem, SirioAppNavigationItemData unselectedItem, OP composer) {
        VP $composer = (VP) composer;
        $composer.X(-2110739940);
        ComposableSlot content = ComposableLambdas.rememberLambda(1420401297, new ScreenRenderer(13, selectedItem, unselectedItem), $composer);
        $composer.q(false);
        return content;
    }
}

/*
 * Builds every shared text style once, in the static initializer. Each style takes its weight and
 * style from a typography token, plus a font family and, in two cases, a colour token. A few
 * styles are exposed as public fields and getters. All of the named styles are then wired into the
 * Sirio component typographies and gathered into one bundle. Because the same style object is
 * passed to many components, changing one, such as bodyStyle, changes app navigation, menus,
 * tables, notifications and the title bar together.
 */
package app.core;

import it.inps.sirio.theme.TypographyStyle;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationTypography;
import it.inps.sirio.ui.card.SirioCardTypography;
import it.inps.sirio.ui.card.SirioCardsTypography;
import it.inps.sirio.ui.dropdownmenu.SirioDropdownMenuOptionTypography;
import it.inps.sirio.ui.dropdownmenu.SirioDropdownMenuTypography;
import it.inps.sirio.ui.filter.SirioFilterTypography;
import it.inps.sirio.ui.hero.SirioHeroTypography;
import it.inps.sirio.ui.menuspalla.SirioMenuSpallaDrawerItemInfoTypography;
import it.inps.sirio.ui.menuspalla.SirioMenuSpallaDrawerItemTypography;
import it.inps.sirio.ui.menuspalla.SirioMenuSpallaItemTitleSectionTypography;
import it.inps.sirio.ui.menuspalla.SirioMenuSpallaItemTypography;
import it.inps.sirio.ui.menuspalla.SirioMenuSpallaTypography;
import it.inps.sirio.ui.notification.SirioNotificationTypography;
import it.inps.sirio.ui.table.SirioTableHeaderTypography;
import it.inps.sirio.ui.table.SirioTableTypography;
import it.inps.sirio.ui.table.cell.SirioTableCellTypography;
import it.inps.sirio.ui.table.drawer.SirioTableDrawerTypography;
import it.inps.sirio.ui.table.vertical.SirioTableVerticalTypography;
import it.inps.sirio.ui.titlebar.SirioTitleBarTypography;

import app.core.EA2;
import app.core.Ke1;
import app.core.LQ1;
import app.core.Le1;
import app.core.rR1;
import app.core.sz0;

/**
 * The class is abstract and has only static members, so it is never instantiated and acts as a
 * holder for constants.
 */
public abstract class AppTextStyles {
    /**
     * Java runs static field initializers and the static block in textual order, so these three
     * families are set before the block below runs.
     */
    public static final sz0 fontFamilyPrimary = FontFamilies.primary;
    public static final sz0 fontFamilySecondary = FontFamilies.secondary;
    public static final sz0 fontFamilyTertiary = FontFamilies.tertiary;
    /**
     * Each final style is assigned exactly once in the static block, and the compiler rejects any
     * path that leaves one unset.
     */
    public static final EA2 appBarTitleStyle;
    public static final EA2 captionStyle;
    public static final EA2 bodyStyle;
    public static final EA2 buttonStyle;
    public static final EA2 dialogStyle;
    public static final EA2 labelStyle;
    public static final EA2 overlineStyle;
    public static final EA2 headlineStyle;
    public static final EA2 subtitleStyle;
    public static final EA2 menuStyle;
    /**
     * The bundle is built last, because it refers to nearly every style created above.
     */
    public static final SirioTypographyBundle sirioTypography;

    static {
        // Every named style uses this family except buttonStyle, which uses alternateFontFamily,
        // and cardFooterStyle, which uses extraFontFamily.
        sz0 mainFontFamily = TypographyTokens.mainFontFamily;
        TypographyStyle appBarTextStyle = TypographyTokens.appBarTextStyle;
        // The second and eighth arguments come in pairs: here 18 with 24. In many of the later
        // styles the eighth value is 1.5 times the second, for example 20 with 30 and 40 with 60.
        appBarTitleStyle = new EA2(0L, rR1.n(18), appBarTextStyle.getFontWeight(), appBarTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(24), null, null, 16646097);
        // This style stays local and is used only by the app navigation typography, as its fourth
        // argument.
        EA2 appBarLargeTitleStyle = new EA2(0L, rR1.n(24), appBarTextStyle.getFontWeight(),
                appBarTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(36), null, null, 16646097);
        TypographyStyle strongTextStyle = TypographyTokens.strongTextStyle;
        EA2 sectionTitleStyle = new EA2(0L, rR1.n(20), strongTextStyle.getFontWeight(),
                strongTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(30), null, null, 16646097);
        TypographyStyle regularTextStyle = TypographyTokens.regularTextStyle;
        new EA2(0L, rR1.n(20), regularTextStyle.getFontWeight(), regularTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(30), null, null, 16646097);
        EA2 drawerItemStyle = new EA2(0L, rR1.n(18), strongTextStyle.getFontWeight(),
                strongTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(27), null, null, 16646097);
        captionStyle = new EA2(0L, rR1.n(16), strongTextStyle.getFontWeight(), strongTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(24), null, null, 16646097);
        TypographyStyle mediumTextStyle = TypographyTokens.mediumTextStyle;
        bodyStyle = new EA2(0L, rR1.n(16), mediumTextStyle.getFontWeight(), mediumTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(24), null, null, 16646097);
        new EA2(0L, rR1.n(12), regularTextStyle.getFontWeight(), regularTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 3, rR1.n(16), null, null, 16613329);
        // The same Ke1.a value feeds the Le1 objects of both cellSmallStyle and
        // dropdownOptionStyle, so those two styles stay in step.
        float centerAlignment = Ke1.a;
        // This style and dropdownOptionStyle are the only ones given non-null ninth and tenth
        // arguments, and both pass 15073233 as the last argument.
        EA2 cellSmallStyle = new EA2(0L, rR1.n(12), regularTextStyle.getFontWeight(),
                regularTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(12), new LQ1(),
                new Le1(17, centerAlignment), 15073233);
        sz0 alternateFontFamily = TypographyTokens.alternateFontFamily;
        buttonStyle = new EA2(0L, rR1.n(16), regularTextStyle.getFontWeight(), regularTextStyle.getFontStyle_4Lr2A7w(),
                alternateFontFamily, 0L, 3, rR1.n(24), null, null, 16613329);
        new EA2(0L, rR1.n(12), regularTextStyle.getFontWeight(), regularTextStyle.getFontStyle_4Lr2A7w(),
                alternateFontFamily, 0L, 0, rR1.n(12), null, null, 16646097);
        TypographyStyle alternateTextStyle = TypographyTokens.alternateTextStyle;
        new EA2(0L, rR1.n(18), alternateTextStyle.getFontWeight(), alternateTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(27), null, null, 16646097);
        dialogStyle = new EA2(0L, rR1.n(16), regularTextStyle.getFontWeight(), regularTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(24), null, null, 16646097);
        TypographyStyle secondaryTextStyle = TypographyTokens.secondaryTextStyle;
        new EA2(0L, rR1.n(18), secondaryTextStyle.getFontWeight(), secondaryTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(27), null, null, 16642001);
        // labelStyle and cardTitleStyle are the only styles whose first argument is a colour token
        // rather than 0L, and both pass 16642000 as the last argument.
        labelStyle = new EA2(ColorTokens.accentColor, rR1.n(16), strongTextStyle.getFontWeight(),
                strongTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(24), null, null, 16642000);
        // Apart from the colour, this has the same arguments as headlineStyle: size 24 paired with
        // 36 and the strong weight.
        EA2 cardTitleStyle = new EA2(ColorTokens.emphasisColor, rR1.n(24), strongTextStyle.getFontWeight(),
                strongTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(36), null, null, 16642000);
        overlineStyle = new EA2(0L, rR1.n(16), regularTextStyle.getFontWeight(), regularTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(24), null, null, 16646097);
        // This is the only style whose eighth argument comes from rR1.q instead of rR1.n.
        EA2 dropdownOptionStyle = new EA2(0L, rR1.n(16), regularTextStyle.getFontWeight(),
                regularTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.q(1, 8589934592L), new LQ1(),
                new Le1(17, centerAlignment), 15073233);
        TypographyStyle displayTextStyle = TypographyTokens.displayTextStyle;
        EA2 heroTitleStyle = new EA2(0L, rR1.n(40), displayTextStyle.getFontWeight(),
                displayTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(60), null, null, 16646097);
        TypographyStyle largeTitleTextStyle = TypographyTokens.largeTitleTextStyle;
        EA2 filterTitleStyle = new EA2(0L, rR1.n(28), largeTitleTextStyle.getFontWeight(),
                largeTitleTextStyle.getFontStyle_4Lr2A7w(), mainFontFamily, 0L, 0, rR1.n(42), null, null, 16646097);
        headlineStyle = new EA2(0L, rR1.n(24), strongTextStyle.getFontWeight(), strongTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(36), null, null, 16646097);
        TypographyStyle titleTextStyle = TypographyTokens.titleTextStyle;
        subtitleStyle = new EA2(0L, rR1.n(20), titleTextStyle.getFontWeight(), titleTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(30), null, null, 16646097);
        menuStyle = new EA2(0L, rR1.n(18), mediumTextStyle.getFontWeight(), mediumTextStyle.getFontStyle_4Lr2A7w(),
                mainFontFamily, 0L, 0, rR1.n(27), null, null, 16646097);
        sz0 extraFontFamily = TypographyTokens.extraFontFamily;
        TypographyStyle extraTextStyle = TypographyTokens.extraTextStyle;
        EA2 cardFooterStyle = new EA2(0L, rR1.n(16), extraTextStyle.getFontWeight(),
                extraTextStyle.getFontStyle_4Lr2A7w(), extraFontFamily, 0L, 0, rR1.n(24), null, null, 16646097);

        // bodyStyle fills the first two slots, so both of those roles always share one style.
        SirioAppNavigationTypography appNavigationTypography = new SirioAppNavigationTypography(bodyStyle, bodyStyle,
                appBarTitleStyle, appBarLargeTitleStyle, captionStyle);
        // The two card typographies differ only in their second argument, cardTitleStyle versus
        // headlineStyle.
        SirioCardsTypography cardsTypography = new SirioCardsTypography(
                new SirioCardTypography(buttonStyle, cardTitleStyle, menuStyle, dialogStyle, cardFooterStyle),
                new SirioCardTypography(buttonStyle, headlineStyle, menuStyle, dialogStyle, cardFooterStyle));
        SirioDropdownMenuTypography dropdownMenuTypography = new SirioDropdownMenuTypography(
                new SirioDropdownMenuOptionTypography(dropdownOptionStyle));
        SirioFilterTypography filterTypography = new SirioFilterTypography(filterTitleStyle, drawerItemStyle);
        SirioHeroTypography heroTypography = new SirioHeroTypography(heroTitleStyle, headlineStyle, dialogStyle);
        // The drawer item and the drawer item info receive the same pair of styles, so they render
        // identically.
        SirioMenuSpallaTypography menuSpallaTypography = new SirioMenuSpallaTypography(
                new SirioMenuSpallaDrawerItemTypography(drawerItemStyle, overlineStyle),
                new SirioMenuSpallaDrawerItemInfoTypography(drawerItemStyle, overlineStyle),
                new SirioMenuSpallaItemTitleSectionTypography(sectionTitleStyle),
                new SirioMenuSpallaItemTypography(bodyStyle));
        SirioNotificationTypography notificationTypography = new SirioNotificationTypography(captionStyle, dialogStyle,
                labelStyle);
        // The cell typography is the only consumer of cellSmallStyle, and it also takes
        // dropdownOptionStyle.
        SirioTableTypography tableTypography = new SirioTableTypography(
                new SirioTableCellTypography(overlineStyle, buttonStyle, labelStyle, dropdownOptionStyle, cellSmallStyle),
                new SirioTableDrawerTypography(captionStyle, subtitleStyle, bodyStyle, dialogStyle, buttonStyle, labelStyle),
                new SirioTableHeaderTypography(bodyStyle),
                new SirioTableVerticalTypography(captionStyle, dialogStyle, buttonStyle, labelStyle));
        SirioTitleBarTypography titleBarTypography = new SirioTitleBarTypography(subtitleStyle, bodyStyle);

        // The arguments are positional and all of the same style type, so swapping two of them
        // still compiles. captionStyle fills three slots (third, fifteenth and sixteenth), and
        // bodyStyle fills the first.
        sirioTypography = new SirioTypographyBundle(bodyStyle, appNavigationTypography, captionStyle, cardsTypography,
                dialogStyle, headlineStyle, dropdownMenuTypography, filterTypography, heroTypography,
                menuSpallaTypography, notificationTypography, buttonStyle, tableTypography, overlineStyle,
                captionStyle, captionStyle, titleBarTypography);
    }

    /**
     * The getters return the same objects as the public fields; only these four styles have
     * getters.
     */
    public static final EA2 getHeadlineStyle() {
        return headlineStyle;
    }

    public static final EA2 getOverlineStyle() {
        return overlineStyle;
    }

    public static final EA2 getBodyStyle() {
        return bodyStyle;
    }

    public static final EA2 getCaptionStyle() {
        return captionStyle;
    }
}

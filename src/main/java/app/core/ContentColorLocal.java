/*
 * Builds a fixed table of 43 TextStyleSpec objects and one ColorSpace2 once, at class
 * initialisation, and exposes them as static finals. The static block reads three font families
 * and three weight/style presets from TypographyDefaults. It combines them with fixed sizes and
 * second values into one spec per local variable, then passes every spec positionally to the
 * TextColors constructor. Because all of this runs in the static initialiser, the first access to
 * any member triggers TypographyDefaults' own initialisation and all 43 allocations. The fields
 * are never reassigned afterwards.
 */
package app.core;

import it.inps.sirio.theme.TypographyStyle;

/**
 * The class is abstract and has only static members, so it works purely as a static holder;
 * nothing here creates an instance.
 */
public abstract class ContentColorLocal {

    /**
     * Assigned exactly once, at the end of the static block, after all 43 specs exist; it holds
     * them in the constructor's positional order.
     */
    public static final TextColors textColors;

    /**
     * Built after textColors but independent of it; its only input is a ColorSpaceParams holding
     * 10.
     */
    public static final ColorSpace2 colorSpace;

    static {

        // The display family is used by every spec except the u-prefixed and m-prefixed groups.
        FontFamily dispFont = TypographyDefaults.displayFontFamily;

        // Only the four u-prefixed specs use this family.
        FontFamily bodyFont = TypographyDefaults.bodyFontFamily;
        // Only the four m-prefixed specs use this family.
        FontFamily monoCompactFont = TypographyDefaults.monoFontFamily;

        // Each preset contributes two arguments to a spec: its getFontWeight value and its
        // getFontStyle_4Lr2A7w value. The preset object itself is never passed on.
        TypographyStyle regular = TypographyDefaults.regularStyle;
        // middle feeds only the specs whose names end in m, which are in the d, h, a and i groups;
        // the b, l, u, m and s groups have no middle variant.
        TypographyStyle middle =  TypographyDefaults.middleStyle;
        // heavy feeds every spec ending in h; s0r is the only spec with no heavy counterpart.
        TypographyStyle heavy =  TypographyDefaults.heavyStyle;

        // All 43 specs share this argument layout. Only the second and eighth arguments (both
        // TextUnits.sp values), the third and fourth (from a preset) and the fifth (a family)
        // vary. The first, sixth and seventh are always 0, the ninth and tenth are null, and the
        // last is 16646097. The eighth value always equals the second times 1.4, rounded to the
        // nearest whole number: here 40 × 1.4 = 56.
        TextStyleSpec d0r =  new TextStyleSpec(0,
                TextUnits.sp(40),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(56),
                null,
                null,
                16646097);
        // Identical to d0r except that the weight and style come from middle; the three d0 specs
        // differ only in preset.
        TextStyleSpec d0m = new TextStyleSpec(
                0,
                TextUnits.sp(40),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(56),
                null,
                null,
                16646097);
        TextStyleSpec d0h = new TextStyleSpec(
                0,
                TextUnits.sp(40),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(56),
                null,
                null,
                16646097);

        // d1 steps down to 32 with 45 in eighth place: 32 × 1.4 = 44.8, which rounds to 45.
        TextStyleSpec d1r =  new TextStyleSpec(0,
                TextUnits.sp(32),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(45),
                null,
                null,
                16646097);
        // Same 32/45 pair as d1r, with middle's weight and style.
        TextStyleSpec d1m =  new TextStyleSpec(
                0,
                TextUnits.sp(32),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(45),
                null,
                null,
                16646097);
        TextStyleSpec d1h =  new TextStyleSpec(
                0,
                TextUnits.sp(32),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(45),
                null,
                null,
                16646097);

        // d2 uses 28 and 39: 28 × 1.4 = 39.2 rounds down to 39, so the rule is nearest-whole
        // rounding, not rounding up.
        TextStyleSpec d2r =  new TextStyleSpec(0,
                TextUnits.sp(28),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(39),
                null,
                null,
                16646097);
        TextStyleSpec d2m =  new TextStyleSpec(
                0,
                TextUnits.sp(28),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(39),
                null,
                null,
                16646097);
        TextStyleSpec d2h =  new TextStyleSpec(
                0,
                TextUnits.sp(28),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(39),
                null,
                null,
                16646097);

        // The h groups keep dispFont and all three presets. h0 uses 24 with 34, since 24 × 1.4 =
        // 33.6.
        TextStyleSpec h0r =  new TextStyleSpec(0,
                TextUnits.sp(24),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(34),
                null,
                null,
                16646097);
        TextStyleSpec h0m =  new TextStyleSpec(
                0,
                TextUnits.sp(24),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(34),
                null,
                null,
                16646097);
        TextStyleSpec h0h =  new TextStyleSpec(0,
                TextUnits.sp(24),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(34),
                null,
                null,
                16646097);

        // h1 uses 20 and 28; this is the only h size where the product 20 × 1.4 is exact.
        TextStyleSpec h1r =  new TextStyleSpec(0,
                TextUnits.sp(20),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(28),
                null,
                null,
                16646097);
        TextStyleSpec h1m =  new TextStyleSpec(
                0,
                TextUnits.sp(20),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(28),
                null,
                null,
                16646097);
        TextStyleSpec h1h = new TextStyleSpec(
                0,
                TextUnits.sp(20),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(28),
                null,
                null,
                16646097);

        // h2 at 18/25 carries exactly the values later given to l0r and l0h. They are still
        // separate objects, so editing one here does not change the other.
        TextStyleSpec h2r = new TextStyleSpec(0,
                TextUnits.sp(18),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(25),
                null,
                null,
                16646097);
        TextStyleSpec h2m = new TextStyleSpec(
                0,
                TextUnits.sp(18),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(25),
                null,
                null,
                16646097);
        TextStyleSpec h2h = new TextStyleSpec(
                0,
                TextUnits.sp(18),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(25),
                null,
                null,
                16646097);

        // The b group has only regular and heavy variants, at 16/22 and 14/20. b0r holds the same
        // values as l1r and a0r.
        TextStyleSpec b0r = new TextStyleSpec(0,
                TextUnits.sp(16),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec b0h = new TextStyleSpec(
                0,
                TextUnits.sp(16),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        // b1r matches l2r and i0r: 14 and 20, regular preset, dispFont.
        TextStyleSpec b1r = new TextStyleSpec(0,
                TextUnits.sp(14),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        TextStyleSpec b1h = new TextStyleSpec(
                0,
                TextUnits.sp(14),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        // The l group steps through 18, 16 and 14 with regular and heavy only. l0 repeats the h2
        // numbers and l1 repeats the b0 numbers.
        TextStyleSpec l0r = new TextStyleSpec(0,
                TextUnits.sp(18),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(25),
                null,
                null,
                16646097);

        TextStyleSpec l0h = new TextStyleSpec(
                0,
                TextUnits.sp(18),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(25),
                null,
                null,
                16646097);

        TextStyleSpec l1r = new TextStyleSpec(0,
                TextUnits.sp(16),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec l1h = new TextStyleSpec(
                0,
                TextUnits.sp(16),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        // l2 uses 14 and 20, since 14 × 1.4 = 19.6 rounds to 20.
        TextStyleSpec l2r =  new TextStyleSpec(0,
                TextUnits.sp(14),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        TextStyleSpec l2h =  new TextStyleSpec(
                0,
                TextUnits.sp(14),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        // a0 is the only 16-sized group with a middle variant; apart from that it matches the b0
        // and l1 values.
        TextStyleSpec a0r =  new TextStyleSpec(0,
                TextUnits.sp(16),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec a0m =  new TextStyleSpec(
                0,
                TextUnits.sp(16),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec a0h =  new TextStyleSpec(
                0,
                TextUnits.sp(16),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        // i0 mirrors a0 one step down, at 14/20 with all three presets.
        TextStyleSpec i0r = new TextStyleSpec(0,
                TextUnits.sp(14),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        TextStyleSpec i0m = new TextStyleSpec(
                0,
                TextUnits.sp(14),
                middle.getFontWeight(),
                middle.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        TextStyleSpec i0h = new TextStyleSpec(
                0,
                TextUnits.sp(14),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        // The u specs switch the fifth argument to bodyFont. Their sizes and second values repeat
        // b0 and b1 (16/22 and 14/20), so they differ from those specs only in family.
        TextStyleSpec u0r = new TextStyleSpec(0,
                TextUnits.sp(16),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                bodyFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec u0h = new TextStyleSpec(
                0,
                TextUnits.sp(16),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                bodyFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec u1r = new TextStyleSpec(0,
                TextUnits.sp(14),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                bodyFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        TextStyleSpec u1h = new TextStyleSpec(
                0,
                TextUnits.sp(14),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                bodyFont,
                0,
                0,
                TextUnits.sp(20),
                null,
                null,
                16646097);

        // The m specs use monoCompactFont with the same 16/22 and 14/20 pairs as the u group.
        TextStyleSpec m0r = new TextStyleSpec(0,
                TextUnits.sp(16),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                monoCompactFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec m0h = new TextStyleSpec(
                0,
                TextUnits.sp(16),
                heavy.getFontWeight(),
                heavy.getFontStyle_4Lr2A7w(),
                monoCompactFont,
                0,
                0,
                TextUnits.sp(22),
                null,
                null,
                16646097);

        TextStyleSpec m1r =
                new TextStyleSpec(
                        0,
                        TextUnits.sp(14),
                        regular.getFontWeight(),
                        regular.getFontStyle_4Lr2A7w(),
                        monoCompactFont,
                        0,
                        0,
                        TextUnits.sp(20),
                        null,
                        null,
                        16646097);

        TextStyleSpec m1h =
                new TextStyleSpec(
                        0,
                        TextUnits.sp(14),
                        heavy.getFontWeight(),
                        heavy.getFontStyle_4Lr2A7w(),
                        monoCompactFont,
                        0,
                        0,
                        TextUnits.sp(20),
                        null,
                        null,
                        16646097);

        // s0r is the smallest spec, at 12 with 17 (12 × 1.4 = 16.8 rounds to 17), and the only one
        // built from the regular preset alone.
        TextStyleSpec s0r = new TextStyleSpec(
                        0,
                        TextUnits.sp(12),
                regular.getFontWeight(),
                regular.getFontStyle_4Lr2A7w(),
                dispFont,
                0,
                0,
                TextUnits.sp(17),
                null,
                null,
                16646097);
        // TextColors takes all 43 specs positionally, grouped as d, h, b, l, a, i, u, m, s. Every
        // parameter already accepts a TextStyleSpec, so swapping two arguments still compiles but
        // would hand out the wrong style under that slot.
        textColors = new TextColors(d0r,
                d0m, d0h, d1r,d1m,d1h,d2r,d2m,
                d2h,h0r,h0m,h0h, h1r, h1m, h1h,
                h2r, h2m, h2h, b0r,b0h,b1r,b1h,
                l0r, l0h, l1r,l1h, l2r, l2h,
                a0r,a0m,a0h,i0r,i0m,i0h,
                u0r,u0h,u1r,u1h,m0r,m0h,m1r,m1h,
                s0r);

        // This is created last in the block. If any construction above throws, neither field is
        // set and class initialisation fails: the first access throws ExceptionInInitializerError,
        // and later accesses throw NoClassDefFoundError.
        colorSpace = new ColorSpace2(new ColorSpaceParams(10));

    }

    /**
     * Returns the same shared instance on every call.
     */
    public static final TextColors getTextColors() {
        return textColors;
    }

}

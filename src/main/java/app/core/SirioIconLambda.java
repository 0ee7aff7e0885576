/*
 * Composable content function that draws a label with an icon through
 * SirioButtonDefaults.LabelWithIcon, using the text, icon, color and paddings captured at
 * construction.
 */
package app.core;

import kotlin.Unit;

import it.inps.sirio.utils.SirioIconData;

public final class SirioIconLambda implements Function2 {
    public final String $text;
    public final SirioIconData $icon;
    public final long $textColor;
    public final float $horizontalPadding;
    public final float $verticalPadding;

    public SirioIconLambda(String str, SirioIconData sirioIconData, long j, float f, float f2, int i) {
        IconAlignment iconAlignment = IconAlignment.Right;
        this.$text = str;
        this.$icon = sirioIconData;
        this.$textColor = j;
        this.$horizontalPadding = f;
        this.$verticalPadding = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked; the changed flags passed on are computed from
        // the constant 1 instead.
        int changed = AppSupportUtils.interleaveBits(1);
        IconAlignment iconAlignment = IconAlignment.Right;
        SirioButtonDefaults.LabelWithIcon(this.$text, this.$icon, this.$textColor, this.$horizontalPadding, this.$verticalPadding, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Immutable value holding five packed colors for a context menu: background, text, icon, disabled
 * text and disabled icon. Equality, hashing and text form each go color by color through the color
 * helpers, so two instances compare by their colors rather than by identity.
 */
package app.core;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * The arguments come in the order background, text, icon, disabled text, disabled icon. This
     * differs from the field declaration order, so callers must follow the parameter order.
     */
    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        // Compares all five colors pairwise through BrushValue.isSameColor and stops at the first
        // mismatch; null or any other type is never equal.
        return BrushValue.isSameColor(this.backgroundColor, contextMenuColors.backgroundColor) && BrushValue.isSameColor(this.textColor, contextMenuColors.textColor) && BrushValue.isSameColor(this.iconColor, contextMenuColors.iconColor) && BrushValue.isSameColor(this.disabledTextColor, contextMenuColors.disabledTextColor) && BrushValue.isSameColor(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public final int hashCode() {
        int i = BrushValue.hashSeed;
        // Folds background, text, icon and disabled text through combineHash with factor 31,
        // starting from the background hash times 31. The disabled-icon hash is then added last,
        // with no further multiply.
        return ColorValueKt.hashColor(this.disabledIconColor) + FragmentTransactions.combineHash(FragmentTransactions.combineHash(FragmentTransactions.combineHash(ColorValueKt.hashColor(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        // Produces ContextMenuColors(backgroundColor=..., textColor=..., ...). Each appendColor
        // call writes a color and then the label of the next field, and the last field is closed
        // with ')'.
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        ColorStateHelpersKt.appendColor(this.backgroundColor, ", textColor=", sb);
        ColorStateHelpersKt.appendColor(this.textColor, ", iconColor=", sb);
        ColorStateHelpersKt.appendColor(this.iconColor, ", disabledTextColor=", sb);
        ColorStateHelpersKt.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        return FragmentTransactions.appendFinalField(this.disabledIconColor, sb, ')');
    }
}

/*
 * Value object holding a list of items, an icon list that the constructor always sets to po0.k,
 * and a theme, with value-based equals, hashCode and toString.
 */
package app.core;

import java.util.List;

import app.core.po0;
import app.core.yR0;

public final class SirioTableVerticalCellData {
    public final List items;
    public final List icons;
    public final SirioTheme2 theme;

    public SirioTableVerticalCellData(int mask, List items) {
        SirioTheme2 darkTheme = SirioTheme2.Dark;
        po0 emptyList = po0.k;
        // Bit 4 of mask picks Light, and Dark otherwise: mask 5 gives Light and mask 3 gives Dark.
        // No other bits are read.
        SirioTheme2 selectedTheme = (mask & 4) != 0 ? SirioTheme2.Light : darkTheme;
        this.items = items;
        this.icons = emptyList;
        this.theme = selectedTheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SirioTableVerticalCellData)) {
            return false;
        }
        SirioTableVerticalCellData other = (SirioTableVerticalCellData) obj;
        // Both lists are compared through yR0.n, and the theme by identity below.
        if (!yR0.n(this.items, other.items) || !yR0.n(this.icons, other.icons)) {
            return false;
        }
        return this.theme == other.theme;
    }

    @Override
    public final int hashCode() {
        return this.theme.hashCode() + ColorStateHelpersKt.hashWith(this.items.hashCode() * 31, 31, this.icons);
    }

    @Override
    public final String toString() {
        return "SirioTableVerticalCellData(items=" + this.items + ", icons=" + this.icons + ", theme=" + this.theme + ")";
    }
}

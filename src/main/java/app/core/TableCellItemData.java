/*
 * Value type for a table cell that holds a title and a text. Equality covers both strings, while
 * the hash and text also fold in the fixed CellType.TEXT.
 */
package app.core;

import app.core.yR0;

public final class TableCellItemData {
    public final String text;
    public final String title;

    public TableCellItemData(String str, String str2) {
        this.title = str;
        this.text = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableCellItemData)) {
            return false;
        }
        TableCellItemData tableCellItemData = (TableCellItemData) obj;
        return yR0.n(this.title, tableCellItemData.title) && yR0.n(this.text, tableCellItemData.text);
    }

    public final int hashCode() {
        // The title is dereferenced directly, so a null title makes hashCode throw
        // NullPointerException. The text goes through HashCodes.mix instead.
        return CellType.TEXT.hashCode() + HashCodes.mix(this.title.hashCode() * 31, 31, this.text);
    }

    public final String toString() {
        return "SirioTableVerticalCellItemData(title=" + this.title + ", text=" + this.text + ", type=" + CellType.TEXT + ")";
    }
}

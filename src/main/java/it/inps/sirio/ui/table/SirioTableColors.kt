package it.inps.sirio.ui.table

import androidx.annotation.Keep
import it.inps.sirio.ui.table.cell.SirioTableCellColors
import it.inps.sirio.ui.table.cell.SirioTableComponentColors
import it.inps.sirio.ui.table.drawer.SirioTableDrawerColors
import it.inps.sirio.ui.table.vertical.SirioTableVerticalColors

/**
 * Colori per i componenti Table
 * @param cell Cell data
 * @param component Component data
 * @param drawer Drawer data
 * @param header Header data
 * @param vertical Vertical data
 */
@Keep
public data class SirioTableColors(
    val cell: SirioTableCellColors,
    val component: SirioTableComponentColors,
    val drawer: SirioTableDrawerColors,
    val header: SirioTableHeaderColors,
    val vertical: SirioTableVerticalColors
) {
    public companion object {
        /**
         * Placeholder built from each nested group's own Unspecified; a field added to the
         * constructor needs its matching entry here. It is internal while the constructor is
         * public, so outside code supplies every group itself.
         */
        internal val Unspecified = SirioTableColors(
            cell = SirioTableCellColors.Unspecified,
            component = SirioTableComponentColors.Unspecified,
            drawer = SirioTableDrawerColors.Unspecified,
            header = SirioTableHeaderColors.Unspecified,
            vertical = SirioTableVerticalColors.Unspecified
        )
    }
}

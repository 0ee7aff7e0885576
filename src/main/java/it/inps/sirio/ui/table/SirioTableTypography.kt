package it.inps.sirio.ui.table

import androidx.annotation.Keep
import it.inps.sirio.ui.table.cell.SirioTableCellTypography
import it.inps.sirio.ui.table.drawer.SirioTableDrawerTypography
import it.inps.sirio.ui.table.vertical.SirioTableVerticalTypography

/**
 * Tipografie per i componenti Table
 * @param cell Cell data
 * @param drawer Drawer data
 * @param header Header data
 * @param vertical Vertical data
 */
@Keep
public data class SirioTableTypography(
    val cell: SirioTableCellTypography,
    val drawer: SirioTableDrawerTypography,
    val header: SirioTableHeaderTypography,
    val vertical: SirioTableVerticalTypography
) {
    public companion object {
        /**
         * Internal default built from each part's own Default. The constructor has no default
         * values, so a new field must get its Default added here too.
         */
        internal val Default = SirioTableTypography(
            cell = SirioTableCellTypography.Default,
            drawer = SirioTableDrawerTypography.Default,
            header = SirioTableHeaderTypography.Default,
            vertical = SirioTableVerticalTypography.Default
        )
    }
}

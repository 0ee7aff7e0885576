package it.inps.sirio.ui.tabbar

import androidx.annotation.Keep
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Dati per un item della TabBar
 * @property label Etichetta
 * @property icon Icona dell'item
 * @property badge Se true, verrà visualizzato un badge (default = false)
 * @property action Azione da eseguire quando viene cliccato l'item
 */
@Keep
public data class SirioTabBarItemData(
    val label: String,
    val icon: ImageVector,
    val badge: Boolean = false,
    val action: () -> Unit,
)

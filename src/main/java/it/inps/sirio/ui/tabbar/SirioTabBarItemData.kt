package it.inps.sirio.ui.tabbar

import androidx.annotation.Keep
import app.core.ActionCallback3
import app.core.ButtonShape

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
    val icon: ButtonShape,
    val badge: Boolean = false,
    val action: ActionCallback3,
)

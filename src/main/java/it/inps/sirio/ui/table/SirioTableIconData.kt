package it.inps.sirio.ui.table

import androidx.annotation.Keep
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Dati per una icona della Table
 * @property icon [ImageVector]
 * @property text Testo opzionale
 * @property action Azione da eseguire quando viene cliccata l'icona
 * @property contentDescription Descrizione opzionale per l'icona
 */
@Keep
public data class SirioTableIconData(
    val icon: ImageVector,
    val text: String? = null,
    val action: () -> Unit,
    val contentDescription: String? = null,
)

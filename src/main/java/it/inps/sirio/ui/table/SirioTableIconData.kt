package it.inps.sirio.ui.table

import androidx.annotation.Keep
import app.core.ActionCallback3
import app.core.ButtonShape

/**
 * Dati per una icona della Table
 * @property icon [ButtonShape]
 * @property text Testo opzionale
 * @property action Azione da eseguire quando viene cliccata l'icona
 * @property contentDescription Descrizione opzionale per l'icona
 */
@Keep
public data class SirioTableIconData(
    val icon: ButtonShape,
    val text: String? = null,
    val action: ActionCallback3,
    val contentDescription: String? = null,
)

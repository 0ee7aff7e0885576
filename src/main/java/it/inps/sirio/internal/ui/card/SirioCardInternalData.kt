package it.inps.sirio.internal.ui.card

import androidx.annotation.Keep

/**
 * Holds data to be displayed inside a card.
 *
 * This class contains a ```title``` and a ```value``` to be displayed inside the card.
 */
@Keep
data class SirioCardInternalData(
    val title: String,
    val value: String
)

package it.inps.sirio.ui.accordion

import androidx.annotation.Keep
import androidx.compose.runtime.Composable

/**
 * One section of [SirioAccordion]: the title, whether it is open, whether it can be toggled, the
 * action run when its header is tapped, and the content shown while open.
 */
@Keep
data class AccordionData(
    val title: String,
    val open: Boolean = false,
    val enabled: Boolean = true,
    val onTapAccordion: (Boolean) -> Unit = {},
    val content: @Composable () -> Unit,
)

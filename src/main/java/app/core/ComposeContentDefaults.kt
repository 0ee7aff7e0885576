package app.core

import androidx.compose.runtime.Composable
import it.inps.mobile.app.servizi.sportellotelematico.activity.SportelloTelematicoScreen

/** The root content of the online counter (SportelloTelematicoActivity). */
object ComposeContentDefaults {
    @JvmField
    val CONTENT: @Composable () -> Unit = { SportelloTelematicoScreen() }
}

package common

import androidx.compose.runtime.Composable
import it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaScreen

/** The root content of the application-status service (StatoDomandaActivity). */
object ScreenSetupValues {
    @JvmField
    val DEFAULT: @Composable () -> Unit = { StatoDomandaScreen() }
}

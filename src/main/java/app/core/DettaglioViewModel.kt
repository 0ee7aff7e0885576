package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the notification detail (gestionenotificheinps navigation graph): the notification
 * as JSON, read by navArgs through fromBundle.
 */
data class DettaglioViewModel(val notificaJson: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DettaglioViewModel {
            bundle.classLoader = DettaglioViewModel::class.java.classLoader
            return DettaglioViewModel(bundle.getString("notificaJson"))
        }
    }
}

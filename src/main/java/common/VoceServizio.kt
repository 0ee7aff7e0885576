package common

import androidx.annotation.Keep
import java.io.Serializable

/** One entry of a notification-settings menu: the service it stands for. */
@Keep
class VoceServizio : Serializable {
    var id: String = ""
    var descrizione: String = ""
}

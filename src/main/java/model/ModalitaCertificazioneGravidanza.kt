package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: a way to certify the pregnancy. */
@Keep
data class ModalitaCertificazioneGravidanza(
    val codice: String = "",
    val descrizione: String = ""
) : Serializable

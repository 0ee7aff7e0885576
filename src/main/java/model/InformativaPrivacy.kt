package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: the privacy notice shown before an application. */
@Keep
data class InformativaPrivacy(
    val titolo: String = "",
    val testo: String = ""
) : Serializable

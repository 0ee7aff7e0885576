package model

import androidx.annotation.Keep
import java.io.Serializable

/** Birth bonus: one row (label and value) of a section of an application's detail. */
@Keep
data class ChildItem(
    val etichetta: String = "",
    val valore: String = ""
) : Serializable

package common

import androidx.annotation.Keep

/** One month of a citizenship-income application, as listed: its name and the progressive number the outcomes are asked by. */
@Keep
data class MeseItem(
    val nomeMese: String = "",
    val progressivoMese: String = ""
)

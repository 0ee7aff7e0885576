package it.inps.mobile.app.servizi.redditocittadinanza.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Oggetto contenente il nome mese e progressivo mese
 *
 */
@Keep
data class RCMeseVO(
    var nomeMese: String = "",
    var progressivoMese: String = "",
) : Serializable

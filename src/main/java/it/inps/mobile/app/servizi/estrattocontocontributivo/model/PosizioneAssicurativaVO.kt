package it.inps.mobile.app.servizi.estrattocontocontributivo.model

import androidx.annotation.Keep
import java.io.Serializable

/** One insurance position of the citizen's contribution statement. */
@Keep
data class PosizioneAssicurativaVO(
    var keyPosizioneAssicurativa: String? = null,
    var descrizione: String? = null,
    var gestione: String? = null,
    var dataAggiornamento: String? = null
) : Serializable

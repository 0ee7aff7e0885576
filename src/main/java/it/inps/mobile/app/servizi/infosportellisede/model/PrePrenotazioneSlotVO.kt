/*
 * Serializable holder for an outcome code and description, category and service-type lists, and
 * two message texts.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

@Keep
data class PrePrenotazioneSlotVO(
    var descrizioneEsito: String = "",
    var esito: String = "",
    var categorie: ArrayList<CategoriaSportelloVO>? = null,
    var tipologie: ArrayList<TipologiaServizioErogato>? = ArrayList(),
    var messaggioElaborazionePreConferma: String? = "",
    var messaggioElaborazionePreConfermaTedesco: String? = ""
) : Serializable

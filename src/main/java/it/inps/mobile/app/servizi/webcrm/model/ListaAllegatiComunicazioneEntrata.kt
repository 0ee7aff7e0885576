/*
 * Holds two attachment lists, one for the request and one for the reply; both start empty rather
 * than null.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ListaAllegatiComunicazioneEntrata(
    var listaAllegatiRichiesta: List<AllegatoRichiestaComunicazioneEntrata> = emptyList(),
    var listaAllegatiRisposta: List<AllegatoRichiestaComunicazioneEntrata> = emptyList()
) : Serializable

/*
 * Serializable state pairing a Servizio list with a loading flag, optional error text, optional
 * position list and dialog model; defaults describe an idle, empty state.
 */
package it.inps.mobile.app.home.presentation.categorie.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.estrattocontocontributivo.model.PosizioneAssicurativaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import java.io.Serializable

@Keep
data class AreaPensionePrevidenzaState(
    val listaServizi: List<Servizio> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
    val listaPosEcc: List<PosizioneAssicurativaVO>? = null,
    var sirioDialog: SirioDialogModel? = null,
) : Serializable

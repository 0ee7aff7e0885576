/*
 * Holds the immutable screen state for changing the workplace address of a domestic-work
 * relationship: the relationship and request detail, the address form fields, the loading and
 * error flags, and the lists for postal code, municipality and province. Each list starts with one
 * placeholder entry, coded with the text "null" and labelled "Seleziona", so a picker always has a
 * first option before any data arrives.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia
import it.inps.mobile.app.servizi.lavoratoridomestici.model.TipologiaCapEComune

@Keep
data class LDVarDatiRapportoIndirizzoLuogoLavoroState(
    val rdl: RapportoLavoro? = null,
    val error: String? = null,
    val loading: Boolean = false,
    val esito: Boolean = false,
    val presso: String = "",
    val indirizzo: String = "",
    val numeroCivico: String = "",
    val cap: String = "",
    val comune: String = "",
    val provincia: String = "",
    val isSessioneUtenteTerminata: Boolean = false,
    val dettaglioDomanda: DettaglioDomanda? = null,
    val backOnError: Boolean = false,
    val listaCap: List<TipologiaCapEComune> = listOf(
        TipologiaCapEComune("null", "Seleziona")
    ),
    val listaComuni: List<TipologiaCapEComune> = listOf(
        TipologiaCapEComune("null", "Seleziona")
    ),
    val listaProvince: List<Tipologia> = listOf(
        Tipologia("null", "Seleziona")
    )
)

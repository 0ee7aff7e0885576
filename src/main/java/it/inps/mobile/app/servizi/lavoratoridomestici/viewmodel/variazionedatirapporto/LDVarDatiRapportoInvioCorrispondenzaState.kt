/*
 * Holds the immutable screen state for a form that edits a correspondence address, with the parsed
 * RapportoLavoro and DettaglioDomanda, the address and email fields, dropdown lists, and loading,
 * error and dialog flags.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda
import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia
import it.inps.mobile.app.servizi.lavoratoridomestici.model.TipologiaCapEComune

/**
 * Every field has a default, so the no-argument constructor gives the starting state. Each
 * dropdown list starts with one placeholder entry whose code is the text "null", not a Kotlin
 * null.
 */
@Keep
data class LDVarDatiRapportoInvioCorrispondenzaState(
    val rdl: RapportoLavoro? = null,
    val error: String? = null,
    val loading: Boolean = false,
    val esito: Boolean = false,
    val data: String? = null,
    val recapitoPresso: String = "",
    val indirizzo: String = "",
    val numeroCivico: String = "",
    val cap: String = "",
    val comune: String = "",
    val provincia: String = "",
    val email: String = "",
    val avvisiModalitaCartacea: Boolean = false,
    val showInfoDialog: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val dettaglioDomanda: DettaglioDomanda? = null,
    val backOnError: Boolean = false,
    val listaCap: List<TipologiaCapEComune> = listOf(TipologiaCapEComune("null", "Seleziona")),
    val listaComuni: List<TipologiaCapEComune> = listOf(TipologiaCapEComune("null", "Seleziona")),
    val listaProvince: List<Tipologia> = listOf(Tipologia("null", "Seleziona"))
)

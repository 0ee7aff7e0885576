package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro
import it.inps.mobile.app.servizi.lavoratoridomestici.model.Tipologia

import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda

/**
 * DIP - VARIAZIONE DATI RAPPORTO - MANSIONE/ORARIO/RETRIB.
 *
 * STATE del ViewModel
 */
@Keep
data class LDVarDatiRapportoOreLavoroMansioneRestribuzioneState (

    // Lavoratore-Datore di lavoro pre-selezionato dall' utente in fase di scelta
    val rdl: RapportoLavoro? = null,

    // Nel caso di errore, conterrà il messggio di errore
    val error: String? = null,

    // Mostra / nasconde la rotella di caricamento
    val loading: Boolean = false,

    // Mostra / nasconde l'esito positivo
    val esito: Boolean = false,

    val data: String? = null,

    val mansione: String = "",

    val oreSettimanali: String = "",

    val retribuzioneLorda: String = "",

    // Retribuzione mensile o oraria
    val mensileOOraria: Boolean? = null,

    // Sessione utente scaduta o terminata
    val isSessioneUtenteTerminata: Boolean = false,

    // Dettaglio domanda
    val dettaglioDomanda: DettaglioDomanda? = null,

    // segnalazione errore con gestione by back
    val backOnError: Boolean = false,

    // lista mansioni
    val listaMansioni: List<Tipologia> = listOf(Tipologia("null","Seleziona"))



)

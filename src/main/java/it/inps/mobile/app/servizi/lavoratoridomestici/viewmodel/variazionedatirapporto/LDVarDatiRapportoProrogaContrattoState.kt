package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro

import it.inps.mobile.app.servizi.lavoratoridomestici.model.DettaglioDomanda

/**
 * PROROGA CONTRATTO A TERMINE - STATE del ViewModel
 */
@Keep
data class LDVarDatiRapportoProrogaContrattoState(

    // Lavoratore-Datore di lavoro pre-selezionato dall' utente in fase di scelta
    val rdl: RapportoLavoro? = null,

    // Nel caso di errore, conterrà il messggio di errore
    val error: String? = null,

    // Mostra / nasconde la rotella di caricamento
    val loading: Boolean = false,

    // Mostra / nasconde l'esito positivo
    val esito: Boolean = false,

    // Data fine prorogata
    val data: String? = null,

    // Sessione utente scaduta o terminata
    val isSessioneUtenteTerminata: Boolean = false,

    // Info sull'ultima domanda DIP se esistente
    val dettaglioDomanda : DettaglioDomanda? = null,

    val backOnError:Boolean = false

) {
    /**
     * Written by hand in place of the generated toString, listing the eight fields in declaration
     * order. A new field must be added here by hand, or it will not appear in the string.
     */
    override fun toString(): String {
        return "LDVarDatiRapportoProrogaContrattoState(rdl=$rdl, error=$error, loading=$loading, esito=$esito, data=$data, isSessioneUtenteTerminata=$isSessioneUtenteTerminata, dettaglioDomanda=$dettaglioDomanda, backOnError=$backOnError)"
    }
}

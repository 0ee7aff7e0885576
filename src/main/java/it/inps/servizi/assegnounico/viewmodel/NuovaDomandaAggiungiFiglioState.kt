package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.DettaglioDomanda
import it.inps.servizi.assegnounico.model.Figlio
import it.inps.mobile.app.servizi.assegnounico.model.Lista
import it.inps.servizi.assegnounico.model.Richiedente
import it.inps.servizi.assegnounico.model.TipoGenitore

// Stato della UI della schermata NuovaDomandaAggiungiFiglio
@Keep
data class NuovaDomandaAggiungiFiglioState(

    // Messaggio di errore da mostrare
    val error: String? = null,

    // Gestisce se deve comparire una snackbar nella schermata
    val segnalazione: String? = null,

    // Se a true, viene mostrato loader
    val loading: Boolean = false,

    // Dati del richiedente
    val richiedente: Richiedente? = null,

    // Dettaglio della domanda
    val dettaglioDomanda: DettaglioDomanda? = null,

    // Lista grado disabilità
    val listaGradiDisabilita: List<Lista>? = null,

    // Lista stato nucleo
    val listaStatiNucleo: List<Lista>? = null,

    // Lista motivi genitore unico
    val listaMotiviGenitoreUnico: List<Lista>? = null,

    // Tipi di genitore per le select, con la voce iniziale "Seleziona"
    val arrayTipiGenitori: List<TipoGenitore> = listOf(TipoGenitore(Descrizione = "Seleziona")),

    // Figli della domanda
    val figli: ArrayList<Figlio>? = null,

    // Dati relativi al figlio da qualsiasi fonte
    val figlio: Figlio? = null,

    // Id master della domanda
    val idMaster: String = "0",

    // Se a true, viene mostrato il popup del richiedente
    val richiedentePopup: Boolean = false,

    val isMinorenne: Boolean = false,

    // Il figlio è maggiorenne oltre i 21 anni
    val isMaggiorenneOver21: Boolean = false,

    // Il figlio è maggiorenne fino a 21 anni
    val isMaggiorenneFino21: Boolean = false,

    // Data di nascita del figlio calcolata partendo dal CF
    val dataNascitaFromCF: String? = null,

    val isInRangeMinorenne: Boolean = false,
)

package it.inps.servizi.assegnounico.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.assegnounico.model.Figlio
import it.inps.mobile.app.servizi.assegnounico.model.Lista

// Stato della UI della schermata NuovaDomandaFiglioMaggiorenne
@Keep
data class NuovaDomandaFiglioMaggiorenneState(

    // Messaggio di errore da mostrare
    val error: String? = null,

    // Gestisce se deve comparire una snackbar nella schermata
    val segnalazione: String? = null,

    // Se a true, viene mostrato loader
    val loading: Boolean = false,

    // Lista grado disabilità
    val listaGradiDisabilita: List<Lista>? = null,

    // Lista stato nucleo
    val listaStatiNucleo: List<Lista>? = null,

    // Figli della domanda
    val figli: ArrayList<Figlio>? = null,

    // Id master della domanda
    val idMaster: String = "0",
)

/*
 * Immutable screen state for one relationship's detail: the loaded detail, the name and code
 * shown, a text and a checked flag for each email, PEC email and mobile contact, and flags that
 * show dialogs.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import common.DettaglioRapporto
import java.io.Serializable

/**
 * Java serialization of this state works only if the non-null Servizio and DettaglioRapporto
 * values are Serializable too.
 */
@Keep
data class DettaglioRapportoGSState(
    val isSessioneUtenteTerminata: Boolean = false,
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val dettaglioRapporto: DettaglioRapporto? = null,
    val nomeECognome: String = "",
    val codiceRapporto: String = "",
    val nomeServizio: String = "",
    val emailTesto: String = "",
    val emailPecTesto: String = "",
    val cellulareTesto: String = "",
    val emailChecked: Boolean = false,
    val emailPecChecked: Boolean = false,
    val cellulareChecked: Boolean = false,
    val showCampiVuotiDialog: Boolean = false,
    val showSuccessDialog: Boolean = false,
    val errorInfoOAlert: Boolean = false
) : Serializable

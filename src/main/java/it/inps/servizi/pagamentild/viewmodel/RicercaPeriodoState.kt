/*
 * Immutable search-form state holding loading, error, dialog text, the session-ended flag, a
 * nullable relationship, and the selectable quarters and years with their default picks.
 */
package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import java.io.Serializable

/**
 * Because data-class copy() is shallow, every copy shares these mutable ArrayList instances, so
 * changing a list in place also changes earlier states.
 */
@Keep
data class RicercaPeriodoState(
    val isLoading: Boolean = false,
    val errore: String? = null,
    val showDialog: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val rapporto: RapportoLavoroDomestico? = null,

    val listaTrimestre: ArrayList<String> = ArrayList(),
    val anni: ArrayList<String> = ArrayList(),
    val trimestreDefault: String = "",
    val annoDefault: String = ""

): Serializable

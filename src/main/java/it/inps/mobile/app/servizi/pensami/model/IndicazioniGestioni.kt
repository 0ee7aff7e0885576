/*
 * Groups a start date, end date, Gestioni list and display flag into one Serializable value.
 */
package it.inps.mobile.app.servizi.pensami.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IndicazioniGestioni(
    var dataInizio: String? = null,
    var dataFine: String? = null,
    var gestioni: ArrayList<Gestioni> = arrayListOf(),
    var visualizzaGestioni: Boolean = false
) : Serializable

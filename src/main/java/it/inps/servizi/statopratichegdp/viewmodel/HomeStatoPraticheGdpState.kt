/*
 * Holds the home screen's date-range filter and two dialog flags. Null dates mean no filter, and
 * false flags mean no dialog is shown.
 */
package it.inps.servizi.statopratichegdp.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.io.Serializable

@Keep
data class HomeStatoPraticheGdpState(
    val servizio: Servizio? = null,
    val dataDal: String? = null,
    val dataAl: String? = null,
    val showNessunFiltroInseritoDialog: Boolean = false,
    val showDateNonCronologicamenteCorretteDialog: Boolean = false,
) : Serializable

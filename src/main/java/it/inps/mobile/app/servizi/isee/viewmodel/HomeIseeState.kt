/*
 * State for the ISEE home screen, holding only the optional selected Servizio.
 */
package it.inps.mobile.app.servizi.isee.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio

@Keep
data class HomeIseeState(
    val servizio: Servizio? = null
)

/*
 * Serializable state holding only a Servizio list, empty by default, and kept through shrinking by
 * @Keep.
 */
package it.inps.mobile.app.home.presentation.categorie.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import java.io.Serializable

@Keep
data class AreaImpreseLiberiProfessionistiState(
    val listaServizi: List<Servizio> = emptyList()
) : Serializable

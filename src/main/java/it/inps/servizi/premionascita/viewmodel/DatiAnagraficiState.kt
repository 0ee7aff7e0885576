/*
 * Holds the state for a screen that loads a RichiedenteVO, with flags to finish or go back.
 */
package it.inps.servizi.premionascita.viewmodel

import androidx.annotation.Keep
import java.io.Serializable
import model.RichiedenteVO

/**
 * richiedenteVO defaults to null, so readers must handle the case where nothing has been set.
 */
@Keep
data class DatiAnagraficiState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isFinish: Boolean = false,
    val isGoBack: Boolean = false,
    val richiedenteVO: RichiedenteVO? = null
) : Serializable

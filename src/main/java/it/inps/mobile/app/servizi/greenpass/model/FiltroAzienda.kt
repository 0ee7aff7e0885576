/*
 * Company filter of four strings that default to empty, never null, unlike the nullable Azienda
 * fields.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FiltroAzienda(var cf: String = "",
                         var denominazione: String = "",
                         var idAzienda: String = "",
                         var tipo: String = "",): Serializable {}

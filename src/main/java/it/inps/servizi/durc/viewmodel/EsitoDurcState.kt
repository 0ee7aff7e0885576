/*
 * Immutable state that begins with loading true and datiDurc null; errore and error default to
 * null, and the dialog, back and session flags to false.
 */
package it.inps.servizi.durc.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.durc.model.DatiDurc
import java.io.Serializable

@Keep
data class EsitoDurcState (
  val errore: String? = null,
  val backOnError: Boolean = false,
  val servizio: Servizio? = null,
  val loading: Boolean = true,
  val error: String? = null,
  val datiDurc: DatiDurc? = null,
  val showDialogPreDownload: Boolean = false,
  val isSessioneUtenteTerminata: Boolean = false
) : Serializable

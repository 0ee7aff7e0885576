/*
 * Mutable state holder that defaults to an idle, error-free state; alongside the GestioneMobileVO
 * it carries default amount and date strings plus java.util.Date fields dataMinima and
 * dataMassima.
 */
package it.inps.mobile.app.servizi.lamiapensione.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import java.util.Date

@Keep
data class PenSimulNoLavPeriodoState(
    var error: String? = null,
    var loading: Boolean = false,
    var gestioneMobileVO: GestioneMobileVO? = null,
    var datoImportoDefault: String? = null,
    var datoDataDefault: String? = null,
    var dataMinima: Date? = null,
    var dataMassima: Date? = null
)

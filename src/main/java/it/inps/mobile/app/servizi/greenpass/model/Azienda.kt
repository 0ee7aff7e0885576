/*
 * Company record of five nullable strings, each null by default, and Serializable so instances can
 * be stored or passed whole.
 */
package it.inps.mobile.app.servizi.greenpass.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Azienda(
    var CodiceFiscale: String? = null,
    var IDAzienda: String? = null,
    var Codice: String? = null,
    var Denominazione: String? = null,
    var Tipo: String? = null,
): Serializable {

}

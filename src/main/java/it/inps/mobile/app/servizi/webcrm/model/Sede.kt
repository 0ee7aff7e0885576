/*
 * Holds one office record whose fields are all nullable strings.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class and its properties.
 */
@Keep
data class Sede(
    var CodiceSede: String? = null,
    var NomeSede: String? = null,
    var Regione: String? = null,
    var Provincia: String? = null,
    var Sede: String? = null,
    var Indirizzo: String? = null,
    var RowIdSede: String? = null
) : Serializable

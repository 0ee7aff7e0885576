/*
 * Serializable holder of eight String properties for a domanda; each defaults to an empty string,
 * so a no-argument constructor exists.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DomandaVO (
    var annoCompetenza: String = "",

    var codicePratica: String = "",

    var istanza: String = "",

    var numeroLiquidazione: String = "",

    var statoDomanda: String = "",

    var tipoLiquidazione: String = "",

    var allegatoPresente: String = "",

    var documentoPresente: String = "",
): Serializable

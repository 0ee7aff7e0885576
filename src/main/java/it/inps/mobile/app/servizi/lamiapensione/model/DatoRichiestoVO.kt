package it.inps.mobile.app.servizi.lamiapensione.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * VO with structure data
 *
 * @property nome name
 * @property descrizione description
 */
@Keep
data class DatoRichiestoVO(
    var nome: String? = null,
    var descrizione: String? = null,
    var obbligatorio: String? = null,
    var tipoinput: String? = null,
    var tipovalore: String? = null,
    var valore: String? = null,
    var valoreminimo: String? = null,
    var valoremassimo: String? = null,
    var listaIntervalli: ArrayList<IntervalloFondoVO>? = null)
    : Serializable

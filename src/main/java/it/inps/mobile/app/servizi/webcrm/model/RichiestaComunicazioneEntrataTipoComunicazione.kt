/*
 * Pairs each constant with the string code held in valore.
 */
package it.inps.mobile.app.servizi.webcrm.model

import java.io.Serializable

enum class RichiestaComunicazioneEntrataTipoComunicazione (val valore: String) : Serializable {

    PREVEDE_UNA_RISPOSTA("1"),
    SEMPLICE("2")

}

/*
 * Carries two nullable strings, idMaster and isBozza, where isBozza is held as text rather than a
 * Boolean.
 */
package it.inps.mobile.app.servizi.assegnounico.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Richiedente(

    var idMaster: String? = null,
    var isBozza: String? = null,

    ) : Serializable

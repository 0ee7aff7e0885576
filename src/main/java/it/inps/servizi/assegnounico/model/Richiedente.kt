/*
 * Holds two nullable strings, idMaster and isBozza; @Keep stops R8 from renaming or removing them.
 */
package it.inps.servizi.assegnounico.model

import androidx.annotation.Keep

@Keep
data class Richiedente(
    var idMaster : String? = null,
    var isBozza : String? = null
)  : java.io.Serializable

/*
 * Pairs a date string with an optional list of OrarioSlotVO entries and a message; the strings
 * default to empty, the list to null.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GiornoSlotVO (
    var data: String = "",
    var listaOrariSlot: ArrayList<OrarioSlotVO>? = null,
    var messaggioDisservizio:String = ""
)

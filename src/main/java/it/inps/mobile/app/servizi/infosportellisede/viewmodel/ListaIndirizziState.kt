/*
 * Screen state for an Address list, with optional error text, a loading flag, and a mutable list
 * that starts empty.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import android.location.Address
import androidx.annotation.Keep

@Keep
data class ListaIndirizziState(
    var error: String? = null,
    var loading: Boolean = false,
    var listaIndirizzi: ArrayList<Address> = ArrayList()
)

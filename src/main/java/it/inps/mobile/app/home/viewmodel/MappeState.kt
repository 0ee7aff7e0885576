/*
 * Immutable state of the map screen, holding the Sede list, loading and searching flags and the
 * addresses found by a search.
 */
package it.inps.mobile.app.home.viewmodel

import android.location.Address
import androidx.annotation.Keep
import java.io.Serializable
import unnamed.Sede

/**
 * Starts in loading with empty lists, so progress shows before any data arrives.
 */
@Keep
data class MappeState(
    val listaSedi : List<Sede> = emptyList(),
    val loading:Boolean = true,
    val searching:Boolean = false,
    val listaIndirizziCercati:List<Address> = emptyList()
) : Serializable

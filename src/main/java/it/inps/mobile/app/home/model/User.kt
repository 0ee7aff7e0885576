/*
 * Holds a user's personal and contact details as a serializable value object.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
@Keep
data class User(
    var nome: String = "",
    var cognome: String = "",
    var cf: String = "",
    var codiceInserimentoCF: String = "",
    var cellulare: String = "",
    var telefonoCasa: String = "",
    var email: String = "",
    var tipiUtente: ArrayList<Int> = ArrayList(),
    var provinciaDiResidenza: String ="")
    :Serializable

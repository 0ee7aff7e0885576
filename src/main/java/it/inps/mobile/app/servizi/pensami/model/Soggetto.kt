/*
 * Parcelable code-and-description pair with an optional Informative; @Keep stops shrinkers from
 * renaming or removing it.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Soggetto(
    var codice: String = "",
    var descrizione: String = "",
    var informative: Informative? = null
) : Parcelable

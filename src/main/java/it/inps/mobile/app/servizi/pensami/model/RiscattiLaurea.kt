package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A degree redemption entered in the simulation; an id of 0 is the empty choice.
 */
@Keep
@Parcelize
data class RiscattiLaurea(
    var id: Int = 0,
    var dataInizio: String? = null,
    var dataFine: String? = null
) : Parcelable

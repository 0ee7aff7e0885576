/*
 * Parcelable holder for a VAT number and a name. The parcel constructor reads the two strings in
 * the same order that writeToParcel writes them, and CREATOR exposes the creator instance that
 * Android looks up.
 */
package it.inps.mobile.app.servizi.quotacedibile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import rk.ConvenzionatoCreator

@Keep
data class Convenzionato(
    var partitaIva: String? = null,
    var denominazione: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order must match the reads in the Parcel constructor, or the two values come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partitaIva)
        parcel.writeString(denominazione)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = ConvenzionatoCreator()
    }

}

/*
 * Parcelable holder of two nullable strings. The Parcel constructor reads them in the order
 * writeToParcel writes them, and CREATOR rebuilds instances and arrays from a parcel.
 */
package it.inps.servizi.quotacedibile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Convenzionato (
    var partitaIva: String?=null,
    var denominazione: String?=null
): Parcelable {
    /**
     * Reads partitaIva and then denominazione; changing this order would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(partitaIva)
        parcel.writeString(denominazione)
    }
    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<Convenzionato> {
        override fun createFromParcel(parcel: Parcel): Convenzionato {
            return Convenzionato(parcel)
        }
        override fun newArray(size: Int): Array<Convenzionato?> {
            return arrayOfNulls(size)
        }
    }

}

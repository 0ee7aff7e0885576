/*
 * Represents an institute with a code, description and type, optionally linked to a reference
 * Istituto, and parcels the whole linked chain recursively.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Istituto(
    var codice: String = "",
    var descrizione: String = "",
    var tipo: String = "",
    var istitutoRiferimento: Istituto? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codice)
        parcel.writeString(descrizione)
        parcel.writeString(tipo)
        val istitutoRiferimento = this.istitutoRiferimento
        // Writes the 0/1 flag that the Parcel constructor checks before it recurses.
        if (istitutoRiferimento == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            istitutoRiferimento.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Istituto> {
        override fun createFromParcel(parcel: Parcel): Istituto {
            return Istituto(parcel)
        }

        override fun newArray(size: Int): Array<Istituto?> {
            return arrayOfNulls(size)
        }
    }
}

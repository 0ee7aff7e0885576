/*
 * Stores a requirement as years and months, both as nullable strings, and parcels them as two
 * strings, anni then mesi. The parcel constructor reads them back in that same order.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Requisito(
    var anni: String? = null,
    var mesi: String? = null
) :
    Parcelable {
    /**
     * readString gives back null for a written null, so missing years or months stay null after
     * the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(anni)
        parcel.writeString(mesi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Requisito> {
            override fun createFromParcel(parcel: Parcel): Requisito {
                return Requisito(parcel)
            }

            override fun newArray(size: Int): Array<Requisito?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds a code and description pair that Android can pass between components as a Parcel, written
 * as two strings and rebuilt by CREATOR through the Parcel constructor.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaeseEstero(
    var codice : String? = null,
    var descrizione : String? = null
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order, codice then descrizione, or the two values come
     * back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codice)
        parcel.writeString(descrizione)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaeseEstero> {
            override fun createFromParcel(parcel: Parcel): PaeseEstero {
                return PaeseEstero(parcel)
            }

            override fun newArray(size: Int): Array<PaeseEstero?> {
                return arrayOfNulls(size)
            }
        }
    }
}

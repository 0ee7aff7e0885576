/*
 * Wraps a single optional message string and carries it across an Android Parcel as one string;
 * Gestioni embeds these inline by calling writeToParcel and CREATOR directly.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Informative(
    var messaggio: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messaggio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Informative> {
        override fun createFromParcel(parcel: Parcel): Informative {
            return Informative(parcel)
        }

        override fun newArray(size: Int): Array<Informative?> {
            return arrayOfNulls(size)
        }
    }
}

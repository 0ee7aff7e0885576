/*
 * Holds a management entry with a code, a description and optional Informative notes, and moves it
 * through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR routes reads to that constructor.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Gestioni(
    var codice: String? = null,
    var descrizione: String? = null,
    var informative: List<Informative>? = null
) : Parcelable {

    /**
     * Joins the messages with ", " except after the last: messages A and B give "A, B"; a null or
     * empty list gives an empty string.
     */
    fun getInformativa(): String {
        var messaggio = ""
        informative?.forEachIndexed { index, item ->
            messaggio += if(index == this.informative!!.size-1)
                item.messaggio
            else
                "${item.messaggio}, "
        }
        return messaggio
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else (0 until parcel.readInt()).mapTo(ArrayList<Informative>()) { Informative.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codice)
        parcel.writeString(descrizione)
        val informative = this.informative
        if (informative == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(informative.size)
            for (item in informative) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gestioni> {
        override fun createFromParcel(parcel: Parcel): Gestioni {
            return Gestioni(parcel)
        }

        override fun newArray(size: Int): Array<Gestioni?> {
            return arrayOfNulls(size)
        }
    }
}

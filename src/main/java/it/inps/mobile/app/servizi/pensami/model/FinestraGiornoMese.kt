/*
 * Parcelable holder of giorno and mese as nullable strings, with hand-written parceling.
 * writeToParcel writes giorno and then mese, and CREATOR reads them back in that same order. The
 * two must therefore stay in step, or the values swap when read.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FinestraGiornoMese (
    var giorno: String? = null,
    var mese: String? = null,
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giorno)
        dest.writeString(mese)
    }

    companion object CREATOR : Parcelable.Creator<FinestraGiornoMese> {
        override fun createFromParcel(parcel: Parcel): FinestraGiornoMese {
            return FinestraGiornoMese(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FinestraGiornoMese?> {
            return arrayOfNulls(size)
        }
    }
}

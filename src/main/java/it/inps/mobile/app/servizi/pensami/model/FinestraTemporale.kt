/*
 * Parcelable holder of a month delta, a dataDecorrenza string and an optional FinestraGiornoMese,
 * with hand-written parceling. A presence flag is written before each nullable non-string field.
 * writeToParcel and createFromParcel must keep the same sequence: flag, deltaMesi, dataDecorrenza,
 * flag, nested fields.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FinestraTemporale(
    var deltaMesi: Int? = null,
    var dataDecorrenza: String? = null,
    var finestraGiornoMese: FinestraGiornoMese? = null
): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, deltaMesi 3 writes 1 and then 3, while null writes only 0.
        if (deltaMesi == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(deltaMesi as Int)
        }
        dest.writeString(dataDecorrenza)
        if (finestraGiornoMese == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            // The nested fields are written inline, so the reader passes the same parcel on to
            // FinestraGiornoMese.createFromParcel.
            finestraGiornoMese?.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FinestraTemporale> {
        override fun createFromParcel(parcel: Parcel): FinestraTemporale {
            // Un intero 0 segnala un valore null
            val deltaMesi = if (parcel.readInt() == 0) null else parcel.readInt()
            val dataDecorrenza = parcel.readString()
            val finestraGiornoMese = if (parcel.readInt() == 0) null else FinestraGiornoMese.createFromParcel(parcel)
            return FinestraTemporale(deltaMesi, dataDecorrenza, finestraGiornoMese)
        }

        override fun newArray(size: Int): Array<FinestraTemporale?> {
            return arrayOfNulls(size)
        }
    }
}

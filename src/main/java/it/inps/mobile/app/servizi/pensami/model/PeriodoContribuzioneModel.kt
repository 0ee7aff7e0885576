/*
 * Describes one contribution period as an id, six nullable strings and an optional PaeseEstero,
 * and flattens it to a Parcel. writeToParcel and the parcel constructor must keep the same order:
 * id, the six strings, then a presence int and, when that int is nonzero, the PaeseEstero's own
 * fields. A field added or moved on one side only would shift every later read.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PeriodoContribuzioneModel(
    var id: String,
    /*
     * dataInizio - String
     */
    var dataInizio: String? = null,

    var dataFine: String? = null,

    var gestione: String? = null,

    var gestioneDescrizione: String? = null,

    var istituto: String? = null,

    var istitutoDescrizione: String? = null,

    var paeseEstero: PaeseEstero? = null

) :
    Parcelable {
    /**
     * A null id read back becomes an empty string, because id is declared non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading int marks whether a PaeseEstero follows
        if (parcel.readInt() != 0) PaeseEstero.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dataInizio)
        parcel.writeString(dataFine)
        parcel.writeString(gestione)
        parcel.writeString(gestioneDescrizione)
        parcel.writeString(istituto)
        parcel.writeString(istitutoDescrizione)
        // The 1 or 0 written before the nested object lets the reader tell null from present, and
        // a null paeseEstero writes only the 0 with nothing after it.
        if (paeseEstero != null) {
            parcel.writeInt(1)
            paeseEstero?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeriodoContribuzioneModel> {
            override fun createFromParcel(parcel: Parcel): PeriodoContribuzioneModel {
                return PeriodoContribuzioneModel(parcel)
            }

            override fun newArray(size: Int): Array<PeriodoContribuzioneModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

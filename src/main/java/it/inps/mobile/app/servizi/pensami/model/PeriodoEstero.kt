/*
 * Holds an optional selected PaeseEstero, a list of PaeseEstero choices and the selected entries
 * as strings, and parcels them in three parts. The parts are written in a fixed order: a presence
 * int with the optional selection, then a count followed by each list element, then the string
 * list. The parcel constructor reads the same three parts in that order. toString returns the Gson
 * JSON of the whole object, percent-encoded by Uri.encode.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class PeriodoEstero(
    var paeseSelezionato: PaeseEstero? = null,
    var listaPaesiEsteri: ArrayList<PaeseEstero> = arrayListOf(),
    var listaPaesiEsteriSelezionati: ArrayList<String> = arrayListOf()
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading int marks whether a PaeseEstero follows
        if (parcel.readInt() != 0) PaeseEstero.CREATOR.createFromParcel(parcel) else null,
        arrayListOf<PaeseEstero>().apply {
            repeat(parcel.readInt()) {
                add(PaeseEstero.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<String>().apply { parcel.createStringArrayList()?.let { addAll(it) } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it, so the nested write
        // needs no safe call.
        val paeseSelezionato = paeseSelezionato
        if (paeseSelezionato == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paeseSelezionato.writeToParcel(parcel, flags)
        }
        // This size is the repeat count the parcel constructor reads before rebuilding each
        // PaeseEstero.
        parcel.writeInt(listaPaesiEsteri.size)
        listaPaesiEsteri.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(listaPaesiEsteriSelezionati)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val gson = Gson()
        val json = gson.toJson(this)
        return Uri.encode(json)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeriodoEstero> {
            override fun createFromParcel(parcel: Parcel): PeriodoEstero {
                return PeriodoEstero(parcel)
            }

            override fun newArray(size: Int): Array<PeriodoEstero?> {
                return arrayOfNulls(size)
            }
        }
    }
}

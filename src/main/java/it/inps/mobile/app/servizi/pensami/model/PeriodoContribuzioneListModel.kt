/*
 * Holds a list of contribution-period records and moves it through Android Parcels. writeToParcel
 * writes the element count and then each element's own fields, and the parcel constructor reads
 * them back in the same order. toString does not list fields: it returns the Gson JSON of the
 * whole object, percent-encoded with Uri.encode.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class PeriodoContribuzioneListModel(
    var list: ArrayList<PeriodoContribuzioneModel> = arrayListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        arrayListOf<PeriodoContribuzioneModel>().apply {
            // The count written first sets how many elements to rebuild, so a zero count gives an
            // empty list.
            repeat(parcel.readInt()) {
                add(PeriodoContribuzioneModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val gson = Gson()
        val json = gson.toJson(this)
        // Uri.encode percent-escapes reserved characters such as braces, quotes and colons in the
        // JSON text.
        return Uri.encode(json)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PeriodoContribuzioneListModel> {
            override fun createFromParcel(parcel: Parcel): PeriodoContribuzioneListModel {
                return PeriodoContribuzioneListModel(parcel)
            }

            override fun newArray(size: Int): Array<PeriodoContribuzioneListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

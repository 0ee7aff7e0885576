/*
 * Holds one entry of three nullable strings that can pass between Android components as a
 * Parcelable or by Java serialization, and renders itself as URL-encoded JSON through toString.
 */
package it.inps.mobile.app.servizi.segnalaunproblema.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import common.ParcelCreator
import com.google.gson.Gson

@Keep
data class AltreProblematicheVO(
    var idProblematica: String? = null,
    var descrizione: String? = null,
    var ticonsigliamo: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    // URL-encoded JSON form of this object
    override fun toString(): String {
        return Uri.encode(Gson().toJson(this))
    }

    /**
     * Writes the three strings in declaration order, so whatever reads this parcel must read them
     * back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idProblematica)
        dest.writeString(descrizione)
        dest.writeString(ticonsigliamo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AltreProblematicheVO> = ParcelCreator(1)
    }
}

/*
 * Holds six optional text fields and moves them between components either as a Parcel, written by
 * writeToParcel and rebuilt in the same order by CREATOR, or as a URI-encoded JSON string from
 * toString.
 */
package it.inps.mobile.app.servizi.lamiapensione.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

@Keep
data class DescrizioniFormVO(
    var nonLavA: String? = null,
    var nonLavB: String? = null,
    var disoccA: String? = null,
    var disoccB: String? = null,
    var sceltaFondoA: String? = null,
    var informativaImporto: String? = null
) : Serializable, Parcelable {

    // JSON form of this object, URI-encoded
    override fun toString(): String {
        // A new Gson is built on each call, and encoding the JSON lets the result be placed in a
        // URI component without further escaping.
        return Uri.encode(Gson().toJson(this))
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Write order must match the read order in createFromParcel, or values land in the
            // wrong fields.
            writeString(nonLavA)
            writeString(nonLavB)
            writeString(disoccA)
            writeString(disoccB)
            writeString(sceltaFondoA)
            writeString(informativaImporto)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DescrizioniFormVO> = object : Parcelable.Creator<DescrizioniFormVO> {
            // Reads six strings by position into the constructor parameters in declaration order.
            override fun createFromParcel(source: Parcel) = DescrizioniFormVO(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<DescrizioniFormVO?> = arrayOfNulls(size)
        }
    }
}

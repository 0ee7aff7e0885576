/*
 * Stores a note as a description/value pair of strings, passed between Android components by
 * parcel or Java serialization.
 */
package it.inps.mobile.app.servizi.lamiapensione.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

@Keep
data class PostillaVO(
    var descrizione: String = "",
    var valore: String = ""
) : Serializable, Parcelable {

    /**
     * Strings are written in declaration order and createFromParcel reads them back by position,
     * so reordering either side swaps the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descrizione)
        parcel.writeString(valore)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = Uri.encode(Gson().toJson(this))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostillaVO) return false

        if (descrizione != other.descrizione) return false
        if (valore != other.valore) return false
        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier; for example, a descrizione hash of 1 and
     * a valore hash of 2 give 1*31+2 = 33.
     */
    override fun hashCode(): Int = descrizione.hashCode() * 31 + valore.hashCode()

    companion object CREATOR : Parcelable.Creator<PostillaVO> {
        override fun createFromParcel(parcel: Parcel): PostillaVO =
            PostillaVO(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PostillaVO?> = arrayOfNulls(size)
    }
}

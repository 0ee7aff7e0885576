/*
 * Holds one line of a simulation as a description/value pair of strings. SimulazioneVO writes and
 * reads each row through this class's writeToParcel and CREATOR, so this two-string layout is part
 * of the parent's parcel.
 */
package it.inps.mobile.app.servizi.lamiapensione.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

@Keep
data class VoceVO(
    var descrizione: String = "",
    var valore: String = ""
) : Serializable, Parcelable {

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
        if (other !is VoceVO) return false

        if (descrizione != other.descrizione) return false
        if (valore != other.valore) return false
        return true
    }

    override fun hashCode(): Int = descrizione.hashCode() * 31 + valore.hashCode()

    companion object CREATOR : Parcelable.Creator<VoceVO> {
        // Reads descrizione then valore; the !! holds because writeToParcel only writes these two
        // non-null strings, in this same order.
        override fun createFromParcel(parcel: Parcel): VoceVO =
            VoceVO(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<VoceVO?> = arrayOfNulls(size)
    }
}

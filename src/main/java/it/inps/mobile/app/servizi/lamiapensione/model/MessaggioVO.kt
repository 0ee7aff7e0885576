/*
 * Models a message as three strings (type, title and description) that travel between Android
 * components by parcel or Java serialization. The parcel holds tipologia, titolo and descrizione
 * in that order, and createFromParcel reads them back in that same order. @Keep stops the shrinker
 * from renaming fields, so the Gson JSON printed by toString keeps these property names.
 */
package it.inps.mobile.app.servizi.lamiapensione.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

@Keep
data class MessaggioVO(
    var tipologia: String = "",
    var titolo: String = "",
    var descrizione: String = ""
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tipologia)
        parcel.writeString(titolo)
        parcel.writeString(descrizione)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = Uri.encode(Gson().toJson(this))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessaggioVO) return false

        if (tipologia != other.tipologia) return false
        if (titolo != other.titolo) return false
        if (descrizione != other.descrizione) return false
        return true
    }

    /**
     * Folds the same three fields that equals compares with the 31 multiplier, so equal messages
     * give equal hashes.
     */
    override fun hashCode(): Int =
        (tipologia.hashCode() * 31 + titolo.hashCode()) * 31 + descrizione.hashCode()

    companion object CREATOR : Parcelable.Creator<MessaggioVO> {
        override fun createFromParcel(parcel: Parcel): MessaggioVO =
            MessaggioVO(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<MessaggioVO?> = arrayOfNulls(size)
    }
}

/*
 * Describes one simulation as a type code, its description and a list of VoceVO rows, passed
 * between Android components by parcel or Java serialization. The parcel stores the two strings,
 * then the row count, then each row's fields inline through VoceVO.writeToParcel. createFromParcel
 * walks the same layout and rebuilds each row with VoceVO.CREATOR.
 */
package it.inps.mobile.app.servizi.lamiapensione.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

@Keep
data class SimulazioneVO(
    var tipoSimulazione: String = "",
    var descrizioneTipoSimul: String = "",
    var listaVoci: List<VoceVO> = ArrayList()
) : Serializable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tipoSimulazione)
        parcel.writeString(descrizioneTipoSimul)
        parcel.writeInt(listaVoci.size)
        listaVoci.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = Uri.encode(Gson().toJson(this))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimulazioneVO) return false

        if (tipoSimulazione != other.tipoSimulazione) return false
        if (descrizioneTipoSimul != other.descrizioneTipoSimul) return false
        // List equality compares rows pairwise in order with VoceVO.equals, so the same rows in a
        // different order make two simulations unequal.
        if (listaVoci != other.listaVoci) return false
        return true
    }

    override fun hashCode(): Int =
        (tipoSimulazione.hashCode() * 31 + descrizioneTipoSimul.hashCode()) * 31 + listaVoci.hashCode()

    companion object CREATOR : Parcelable.Creator<SimulazioneVO> {
        override fun createFromParcel(parcel: Parcel): SimulazioneVO {
            val tipoSimulazione = parcel.readString()!!
            val descrizioneTipoSimul = parcel.readString()!!
            // Items are written as a count followed by each item, without per-item markers
            val size = parcel.readInt()
            // The rebuilt list is always an ArrayList sized to the count, whatever List type the
            // sender held. An empty list round-trips as a count of 0 followed by no rows.
            val listaVoci = ArrayList<VoceVO>(size)
            for (i in 0 until size) {
                listaVoci.add(VoceVO.CREATOR.createFromParcel(parcel))
            }
            return SimulazioneVO(tipoSimulazione, descrizioneTipoSimul, listaVoci)
        }

        override fun newArray(size: Int): Array<SimulazioneVO?> = arrayOfNulls(size)
    }
}

/*
 * Data class with five nullable string fields that can travel as a Parcelable in Android bundles
 * or as URI-encoded JSON text from toString. writeToParcel and createFromParcel must handle the
 * fields in the same order, since a Parcel stores values without their names.
 */
package it.inps.mobile.app.home.model.customhome.cip

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.Gson

@Keep
data class InfoPrevidenziale(
    var competenza: String? = null,
    var inquadramento: String? = null,
    var imponibileComplessivo: String? = null,
    var eventiConguagli: String? = null,
    var denominazioneAzienda: String? = null
) : Serializable, Parcelable {

    // URI-encoded JSON form, so the object can be passed as a navigation argument
    override fun toString(): String {
        // Gson serializes the current field values and by default leaves out null ones; Uri.encode
        // then escapes the JSON's quotes and braces.
        return Uri.encode(Gson().toJson(this))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(competenza)
        parcel.writeString(inquadramento)
        parcel.writeString(imponibileComplessivo)
        parcel.writeString(eventiConguagli)
        parcel.writeString(denominazioneAzienda)
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoPrevidenziale> {
        /**
         * Reads back in constructor order; writeString/readString carry null through, so null
         * fields survive the round trip.
         */
        override fun createFromParcel(parcel: Parcel): InfoPrevidenziale {
            return InfoPrevidenziale(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InfoPrevidenziale?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Data class with four nullable string fields, serializable with kotlinx.serialization and also
 * Parcelable for Android bundles. The hand-written parcel methods write and read the fields in
 * constructor order, so a new field has to be added to both in the same position.
 */
package it.inps.mobile.app.home.model.customhome.esitidomandenaspi

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UltimaDomanda(
    var dataVariazioneStato: String? = null,
    var protocollo: String? = null,
    var statoDomanda: String? = null,
    var ultimoImportoNettoPagato: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataVariazioneStato)
        parcel.writeString(protocollo)
        parcel.writeString(statoDomanda)
        parcel.writeString(ultimoImportoNettoPagato)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UltimaDomanda> {
        /**
         * Must read in the order writeToParcel wrote; a mismatch would silently shift values into
         * the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): UltimaDomanda {
            return UltimaDomanda(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UltimaDomanda?> {
            return arrayOfNulls(size)
        }
    }
}

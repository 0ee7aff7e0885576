/*
 * Models an attachment that can be held as a path, File, Base64 text or URI, with upload and error
 * flags, and writes it to and rebuilds it from an Android Parcel field by field.
 */
package it.inps.servizi.premionascita.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File
import java.io.Serializable

@Keep
data class Allegato(
    var path: String? = null,
    var nome: String? = null,
    var file: File? = null,
    var base64: String? = null,
    var contentType: String? = null,
    var isTrasmesso: Boolean = false,
    var isErrore: Boolean = false,
    var uri: String? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(nome)
        // The File is written as a Serializable and read back with a cast to File?, so a null file
        // survives the round trip.
        dest.writeSerializable(file)
        dest.writeString(base64)
        dest.writeString(contentType)
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (isTrasmesso) 1 else 0)
        dest.writeInt(if (isErrore) 1 else 0)
        dest.writeString(uri)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Allegato> {
            // Fields are read in the same order writeToParcel wrote them; reordering either side
            // would shift every later value.
            override fun createFromParcel(parcel: Parcel) = Allegato(
                path = parcel.readString(),
                nome = parcel.readString(),
                file = parcel.readSerializable() as File?,
                base64 = parcel.readString(),
                contentType = parcel.readString(),
                isTrasmesso = parcel.readInt() == 1,
                isErrore = parcel.readInt() == 1,
                uri = parcel.readString()
            )


            override fun newArray(size: Int): Array<Allegato?> {
                return arrayOfNulls(size)
            }
        }
    }
}

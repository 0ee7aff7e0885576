/*
 * Holds one attachment (path, name, file, Base64 content, sent and error flags, uri, descriptor)
 * and flattens it to a Parcel. writeToParcel and createFromParcel must use the same field order:
 * two strings, the file, the Base64 string, two booleans as ints, the uri, then a presence int
 * followed by the descriptor when present.
 */
package it.inps.mobile.app.servizi.bonusnido.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.File
import java.io.FileDescriptor

@Keep
data class AllegatoVO(
    var path : String? = null,
    var nome: String? = null,
    var file : File? = null,
    var base64 : String? = null,
    var isTrasmesso : Boolean = false,
    var isErrore : Boolean = false,
    var uri : Uri? = null,
    var fileDescriptor: FileDescriptor? = null
) :
    Parcelable {
    /**
     * 1 equals CONTENTS_FILE_DESCRIPTOR, flagging that the parcel may carry a file descriptor.
     */
    override fun describeContents(): Int {
        return 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.path)
        parcel.writeString(this.nome)
        // File travels as a Serializable and is cast back on read.
        parcel.writeSerializable(this.file)
        parcel.writeString(this.base64)
        // Booleans go out as 1 or 0; on read, any non-zero value counts as true.
        parcel.writeInt(if (this.isTrasmesso) 1 else 0)
        parcel.writeInt(if (this.isErrore) 1 else 0)
        parcel.writeParcelable(this.uri, flags)
        // The 0 or 1 marker lets the reader know whether a descriptor follows.
        if (this.fileDescriptor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fileDescriptor?.let { parcel.writeFileDescriptor(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllegatoVO> = object : Parcelable.Creator<AllegatoVO> {
            override fun createFromParcel(parcel: Parcel): AllegatoVO {
                // Arguments are read in exactly the order writeToParcel wrote them.
                return AllegatoVO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as File?,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable<Uri>(AllegatoVO::class.java.classLoader),
                    // a leading 0 marks a missing file descriptor
                    if (parcel.readInt() == 0) null else parcel.readFileDescriptor()?.fileDescriptor
                )
            }

            override fun newArray(size: Int): Array<AllegatoVO?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/*
 * Carries one attachment's path, name, file, Base64 content, sent and error flags, URI and
 * optional file descriptor, and writes them into a Parcel in one fixed order.
 */
package it.inps.servizi.bonusnido.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.File
import java.io.FileDescriptor

import o.N6

@Keep
data class AllegatoVO(var path: String? = null, var nome: String? = null, var file: File? = null, var base64: String? = null, var isTrasmesso: Boolean = false, var isErrore: Boolean = false, var uri: Uri? = null, var fileDescriptor: FileDescriptor? = null) : Parcelable {
    /**
     * Returns 1, the platform's flag for contents that hold a file descriptor, even when none is
     * set.
     */
    override fun describeContents(): Int { return 1 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(nome)
        dest.writeSerializable(file)
        dest.writeString(base64)
        // Both booleans are written as 1 or 0 ints.
        dest.writeInt(if (isTrasmesso) 1 else 0)
        dest.writeInt(if (isErrore) 1 else 0)
        dest.writeParcelable(uri,flags)
        // Un intero segnala la presenza del FileDescriptor che segue
        fileDescriptor?.let {
            dest.writeInt(1)
            dest.writeFileDescriptor(it)
        }?: dest.writeInt(0)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllegatoVO> = N6(0)
    }
}

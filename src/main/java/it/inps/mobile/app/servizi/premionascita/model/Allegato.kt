/*
 * Holds one attachment's location, name, file, Base64 content, content type, transmitted and error
 * flags, and URI, and lets it travel between Android components as a Parcelable.
 */
package it.inps.mobile.app.servizi.premionascita.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.File

import nk.AllegatoCreator

@Keep
data class Allegato (
    var path: String? = null,
    var nome: String? = null,
    var file: File? = null,
    var base64: String? = null,
    var contentType: String? = null,
    var isTrasmesso: Boolean = false,
    var isErrore: Boolean = false,
    var uri: String? = null
): Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(nome)
        dest.writeSerializable(file)
        dest.writeString(base64)
        dest.writeString(contentType)
        // Parcel has no boolean writer here, so each flag is stored as an int, 1 for true and 0
        // for false, in the same position as the other fields.
        dest.writeInt(if(isTrasmesso) 1 else 0)
        dest.writeInt(if(isErrore) 1 else 0)
        dest.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Unparcelling goes through this creator, which has to read the fields back in exactly the
         * order writeToParcel writes them.
         */
        @JvmField val CREATOR: Parcelable.Creator<Allegato> = AllegatoCreator(0)
    }
}

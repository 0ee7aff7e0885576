/*
 * Wraps a nullable list of strings that can travel as a Parcelable or a Serializable, or as text.
 * The Parcel write and the CREATOR read must stay in step, since each reads back exactly the one
 * string list the other writes.
 */
package it.inps.mobile.app.servizi.webcrm.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

@Keep
class ListaItems(
    var lista: List<String>? = null
) : Serializable, Parcelable {
    // URL-encoded JSON representation
    override fun toString(): String {
        // Gson skips null fields by default, so a null lista encodes as just the escaped form of
        // {}.
        return Uri.encode(Gson().toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null survives the round trip.
        dest.writeStringList(lista)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListaItems> {
            override fun createFromParcel(parcel: Parcel): ListaItems {
                return ListaItems(parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<ListaItems?> {
                return arrayOfNulls(size)
            }
        }
    }
}

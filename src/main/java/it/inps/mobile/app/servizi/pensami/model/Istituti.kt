/*
 * Describes an institute entry with its evaluability, a display flag and lists of Gestioni and
 * Soggetto values, and serializes it either as a Parcel or, through toString, as URI-encoded JSON.
 * The Parcel constructor must consume values in the same order writeToParcel produces them: a
 * presence flag and the nested Istituto, the evaluability string, a boolean stored as an int, then
 * three count-prefixed lists.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import com.google.gson.Gson

@Keep
data class Istituti(
    var istituto: Istituto? = null,
    var valutabilita: String = "",
    var visualizzaGestioni: Boolean = false,
    var gestioni: ArrayList<Gestioni> = arrayListOf(),
    var categorieSoggetto: ArrayList<Soggetto> = arrayListOf(),
    var tipologieSoggetto: ArrayList<Soggetto> = arrayListOf()
) : Parcelable {

    /**
     * Any valutabilita other than the literal "ND", including the empty default, counts as
     * enabled.
     */
    fun isEnabled() = valutabilita != "ND"

    /**
     * Gestioni are offered only when the flag is set and at least one entry exists.
     */
    fun isGestioniAvaiable() = this.visualizzaGestioni && this.gestioni.isNotEmpty()

    /**
     * True when there is no istituto at all, or when it has no istitutoRiferimento.
     */
    fun isVisible() = this.istituto?.istitutoRiferimento == null

    override fun toString(): String {
        // Gson turns the whole object into JSON, then Uri.encode percent-encodes it so the result
        // can sit in a URI component.
        return Uri.encode(Gson().toJson(this))
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Istituto.CREATOR.createFromParcel(parcel),
        parcel.readString().toString(),
        parcel.readInt() != 0,
        (0 until parcel.readInt()).mapTo(ArrayList<Gestioni>()) { Gestioni.CREATOR.createFromParcel(parcel) },
        (0 until parcel.readInt()).mapTo(ArrayList<Soggetto>()) { parcelableCreator<Soggetto>().createFromParcel(parcel) },
        (0 until parcel.readInt()).mapTo(ArrayList<Soggetto>()) { parcelableCreator<Soggetto>().createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val istituto = this.istituto
        if (istituto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            istituto.writeToParcel(parcel, flags)
        }
        parcel.writeString(valutabilita)
        parcel.writeInt(if (visualizzaGestioni) 1 else 0)
        parcel.writeInt(gestioni.size)
        for (item in gestioni) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(categorieSoggetto.size)
        for (soggetto in categorieSoggetto) {
            soggetto.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tipologieSoggetto.size)
        for (soggetto in tipologieSoggetto) {
            soggetto.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Istituti> {
        override fun createFromParcel(parcel: Parcel): Istituti {
            return Istituti(parcel)
        }

        override fun newArray(size: Int): Array<Istituti?> {
            return arrayOfNulls(size)
        }
    }
}

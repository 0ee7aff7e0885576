package it.inps.mobile.app.home.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.fromHtmlCompat
import app.core.getStringOrNd
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.serialization.Serializable

@Keep
@Serializable
/**
 * Classe News. Rappresenta una singola news.
 */
data class News(
    /**
     * Tipologia news: con valore 1 la news non ha descrizione
     */
    var tipologia: Int,
    /**
     * Il titolo della news
     */
    var titolo: String,
    /**
     * La data della news
     */
    var data: String,
    /**
     * L'URL della news
     */
    var link: String?,
    /**
     * Il GUID della news
     */
    var guid: String,
    /**
     * Il corpo della news
     */
    var body: String?,
) : Parcelable, Comparable<Any?> {

    /**
     * L'indirizzo della pagina della news
     */
    val referenceUrl: String?
        get() = link

    /**
     * Restituisce la descrizione del body, null se la tipologia è 1
     */
    fun getDescrizione(): String? {
        return if (tipologia == 1) {
            null
        } else {
            // Decoding twice turns escaped markup such as "&lt;b&gt;" into tags first, then strips
            // those tags to plain text.
            getStringOrNd(body).fromHtmlCompat().toString().fromHtmlCompat().toString()
        }
    }

    /**
     * Confronto tra news in base alla data in ordine decrescente
     */
    override operator fun compareTo(other: Any?): Int {
        val otherNews = other as News?
        var currentDate = Date()
        var pastDate = Date()
        val pastCal = Calendar.getInstance()
        val currentCal = Calendar.getInstance()

        val locale = Locale.ITALY
        try {
            currentDate = SimpleDateFormat("dd/MM/yyyy", locale).parse(data)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            pastDate = SimpleDateFormat("dd/MM/yyyy", locale).parse(otherNews?.data)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        currentCal.time = currentDate
        pastCal.time = pastDate
        // Arguments are reversed so newer dates sort first. A date that fails to parse keeps the
        // time of this call, so it sorts as today.
        return pastCal.compareTo(currentCal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tipologia)
        dest.writeString(titolo)
        dest.writeString(data)
        dest.writeString(link)
        dest.writeString(guid)
        dest.writeString(body)
    }

    /**
     * Factory che costruisce la [News] a partire da un [Parcel]
     */
    class Creator : Parcelable.Creator<News> {
        /**
         * Crea un [News] a partire dal [Parcel]
         */
        override fun createFromParcel(parcel: Parcel): News {
            // The non-null reads hold because titolo, data and guid are non-nullable, so they are
            // never written as null.
            return News(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Crea un [Array] di [News]
         */
        override fun newArray(size: Int) = arrayOfNulls<News>(size)
    }

    companion object {
        /**
         * Il creator della [News]
         */
        @JvmField
        val CREATOR: Parcelable.Creator<News> = News.Creator()
    }
}

/*
 * Holds one child of a new application. It can be passed two ways: Serializable, which covers
 * every field, and a hand-written Parcelable. The Parcelable writes the fields in a fixed order
 * and reads them back in that same order: tipoGenitore, the two tax codes, eight flags, three
 * strings, seven strings, four flags. The eight-flag array follows the constructor's own order of
 * booleans. Adding or moving a field therefore means changing writeToParcel and createFromParcel
 * together.
 */
package it.inps.servizi.assegnounico.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

/**
 * One child entered in a new application: parent type, tax codes, the declarations and the
 * conditions the child's card asks for. It travels in fragment results (Parcelable) and inside
 * the Serializable screen arguments.
 */
@Keep
data class Figlio(
    var tipoGenitore: TipoGenitore? = null,
    var codiceFiscale: String? = null,
    var dichiarazioneCaricoFiscale: Boolean = false,
    var codiceFiscaleAltroGenitore: String? = null,
    var dichiarazioneArt4: Boolean = false,
    var dichiarazioneArt5: Boolean = false,
    var isDisabile: Boolean = false,
    var isFrequentoCorso: Boolean = false,
    var isRegistratoDisoccupato: Boolean = false,
    var isSvolgoTirocinio: Boolean = false,
    var isServizioCivile: Boolean = false,
    var gradoDisabilita: String? = null,
    var genitoreUnico: String? = null,
    var motivoUnico: String? = null,
    // The rest of the child's card as the summary sends it.
    var dichiarazioneStatoNucleo: String? = "",
    var genitore1: String? = "",
    var genitore2: String? = "",
    var isImpegnoModificaDati: Boolean = false,
    var modalitaRiparatizione: String? = "",
    var isSoloPeriodoMinorenne: Boolean = false,
    var isGenitoreEsclusivo: Boolean = false,
    var dettaglioIBAN: String? = "",
    var ibanEsteroFigli: String? = "",
    var pagamentoFigli: String? = "",
    var isNewFiglio: Boolean = false
) : Parcelable, Serializable {

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(tipoGenitore)
        parcel.writeString(codiceFiscale)
        parcel.writeString(codiceFiscaleAltroGenitore)
        // Order of the eight flags: dichiarazioneCaricoFiscale, Art4, Art5, isDisabile,
        // isFrequentoCorso, isRegistratoDisoccupato, isSvolgoTirocinio, isServizioCivile.
        // createFromParcel maps indexes 0 to 7 back to the constructor in that order.
        parcel.writeBooleanArray(booleanArrayOf(dichiarazioneCaricoFiscale, dichiarazioneArt4, dichiarazioneArt5, isDisabile,
            isFrequentoCorso, isRegistratoDisoccupato, isSvolgoTirocinio, isServizioCivile))
        parcel.writeString(gradoDisabilita)
        parcel.writeString(genitoreUnico)
        parcel.writeString(motivoUnico)
        // Seven strings written in list order. createFromParcel assigns them back in the same
        // sequence, from dichiarazioneStatoNucleo to pagamentoFigli.
        for (v in listOf(dichiarazioneStatoNucleo, genitore1, genitore2, modalitaRiparatizione, dettaglioIBAN, ibanEsteroFigli, pagamentoFigli)) parcel.writeString(v)
        parcel.writeBooleanArray(booleanArrayOf(isImpegnoModificaDati, isSoloPeriodoMinorenne, isGenitoreEsclusivo, isNewFiglio))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Figlio> = object : Parcelable.Creator<Figlio> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): Figlio {
                // A null parent type was written as a null serializable, so the nullable cast
                // gives null back.
                val tipo = parcel.readSerializable() as TipoGenitore?
                val cf = parcel.readString()
                val cfAltro = parcel.readString()
                // readBooleanArray throws unless the array has the written length, so it must stay
                // 8 here and 4 below.
                val flags = BooleanArray(8).also { parcel.readBooleanArray(it) }
                // Kotlin evaluates arguments left to right. The three readString calls therefore
                // fill gradoDisabilita, genitoreUnico and motivoUnico in the order they were
                // written.
                val figlio = Figlio(tipo, cf, flags[0], cfAltro, flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7],
                    parcel.readString(), parcel.readString(), parcel.readString())
                // A null written for any of these strings comes back as null, not as the
                // empty-string default.
                figlio.dichiarazioneStatoNucleo = parcel.readString()
                figlio.genitore1 = parcel.readString()
                figlio.genitore2 = parcel.readString()
                figlio.modalitaRiparatizione = parcel.readString()
                figlio.dettaglioIBAN = parcel.readString()
                figlio.ibanEsteroFigli = parcel.readString()
                figlio.pagamentoFigli = parcel.readString()
                val more = BooleanArray(4).also { parcel.readBooleanArray(it) }
                figlio.isImpegnoModificaDati = more[0]
                figlio.isSoloPeriodoMinorenne = more[1]
                figlio.isGenitoreEsclusivo = more[2]
                figlio.isNewFiglio = more[3]
                return figlio
            }

            // Needed by the Parcelable contract for arrays; its slots start as null.
            override fun newArray(size: Int): Array<Figlio?> = arrayOfNulls(size)
        }
    }
}

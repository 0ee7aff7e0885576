/*
 * Gathers a set of selected values and carries them between Android components as a Parcel:
 * strings, three PeriodoContribuzioneModel lists, one optional period, RiscattiLaurea entries and
 * two Soggetto values. writeToParcel and the Parcel constructor walk the fields in one fixed
 * order, prefixing each list with its size and each nullable object with a 1 or 0 flag.
 * datiPrimoStepInseriti tests the string fields and listaPeriodiGestione. resetStepDue clears
 * every field declared after listaPeriodiGestione and leaves the fields before it intact.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator
import com.google.gson.Gson

@Keep
data class PensamiDatiSelezionatiModel(
    var sesso: String? = null,
    var dataDiNascita: String? = null,
    var dataPrimoContributo: String? = null,
    var anniContribuzione: String? = null,
    var mesiContribuzione: String? = null,
    var tipoLavoroSvolto: String? = null,
    var tipoLavoroSvoltoDescrizione: String? = null,
    var listaPeriodiGestione: ArrayList<PeriodoContribuzioneModel> = ArrayList(),
    var listaPeriodiIstituto: ArrayList<PeriodoContribuzioneModel> = ArrayList(),
    var periodoServizioMilitareCivile: PeriodoContribuzioneModel? = null,
    var listaPeriodiEsteri: ArrayList<PeriodoContribuzioneModel> = ArrayList(),
    var listaRiscattiLaurea: ArrayList<RiscattiLaurea> = ArrayList(),
    var tipologiaSoggetto: Soggetto? = null,
    var categoriaSoggetto: Soggetto? = null
) : Parcelable {
    /**
     * Reads every field in exactly the order writeToParcel writes it; adding or reordering a field
     * on one side only shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<PeriodoContribuzioneModel>().apply {
            // The size written ahead of the list sets how many elements follow; for an empty list
            // it is 0 and the loop reads nothing.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PeriodoContribuzioneModel.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<PeriodoContribuzioneModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PeriodoContribuzioneModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let {
            if (it == 1) PeriodoContribuzioneModel.CREATOR.createFromParcel(parcel) else null
        },
        ArrayList<PeriodoContribuzioneModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PeriodoContribuzioneModel.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<RiscattiLaurea>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // parcelableCreator from kotlinx.parcelize looks up the CREATOR of RiscattiLaurea,
                // so that type's own read order applies here.
                add(parcelableCreator<RiscattiLaurea>().createFromParcel(parcel))
            }
        },
        parcel.readInt().let {
            if (it == 1) parcelableCreator<Soggetto>().createFromParcel(parcel) else null
        },
        parcel.readInt().let {
            if (it == 1) parcelableCreator<Soggetto>().createFromParcel(parcel) else null
        }
    )

    /**
     * Only null is checked, so an empty string counts as entered; tipoLavoroSvoltoDescrizione is
     * not required, but at least one listaPeriodiGestione entry is.
     */
    fun datiPrimoStepInseriti(): Boolean {
        return sesso != null && dataDiNascita != null &&
                dataPrimoContributo != null && anniContribuzione != null &&
                mesiContribuzione != null && tipoLavoroSvolto != null &&
                listaPeriodiGestione.isNotEmpty()
    }

    /**
     * Lists are cleared in place rather than replaced, so any other holder of these list instances
     * sees them emptied too.
     */
    fun resetStepDue() {
        listaPeriodiIstituto.clear()
        periodoServizioMilitareCivile = null
        listaPeriodiEsteri.clear()
        listaRiscattiLaurea.clear()
        tipologiaSoggetto = null
        categoriaSoggetto = null
    }

    override fun toString(): String {
        // Gson serializes the fields to JSON and Uri.encode percent-encodes it, so a quote becomes
        // %22 and the text fits inside a URI.
        return Uri.encode(Gson().toJson(this))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sesso)
        parcel.writeString(dataDiNascita)
        parcel.writeString(dataPrimoContributo)
        parcel.writeString(anniContribuzione)
        parcel.writeString(mesiContribuzione)
        parcel.writeString(tipoLavoroSvolto)
        parcel.writeString(tipoLavoroSvoltoDescrizione)

        // Each list is written as its size followed by its elements, matching the counted loops in
        // the Parcel constructor.
        parcel.writeInt(listaPeriodiGestione.size)
        listaPeriodiGestione.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(listaPeriodiIstituto.size)
        listaPeriodiIstituto.forEach { it.writeToParcel(parcel, flags) }

        // The flag tells the constructor whether to read a period next; a null value writes only
        // 0.
        if (periodoServizioMilitareCivile != null) {
            parcel.writeInt(1)
            periodoServizioMilitareCivile?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(listaPeriodiEsteri.size)
        listaPeriodiEsteri.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(listaRiscattiLaurea.size)
        listaRiscattiLaurea.forEach { it.writeToParcel(parcel, flags) }

        // The two Soggetto values must stay in this order to match the last two reads in the
        // constructor.
        if (tipologiaSoggetto != null) {
            parcel.writeInt(1)
            tipologiaSoggetto?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (categoriaSoggetto != null) {
            parcel.writeInt(1)
            categoriaSoggetto?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PensamiDatiSelezionatiModel> {
            override fun createFromParcel(parcel: Parcel): PensamiDatiSelezionatiModel {
                return PensamiDatiSelezionatiModel(parcel)
            }

            override fun newArray(size: Int): Array<PensamiDatiSelezionatiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

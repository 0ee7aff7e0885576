/*
 * Holds one pension scenario and works out from its maturation date and valutabilita code whether
 * access is already reached, possibly reached or still ahead, along with the matching lock colour
 * and icon. Each derived check parses dataMaturazioneDiritto as yyyy-MM-dd and compares it with
 * the current instant on every call, so results for the same object can change over time. The type
 * also travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order and presence flags, and nested objects use their own
 * parcel code in between.
 */
package it.inps.mobile.app.servizi.pensami.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import shared.LockColors
import shared.LockIcons
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
data class Scenario(
    var requisitiPensione: String? = null,
    var descrizionePensione: String? = null,
    var dataDecorrenza: String? = null,
    var dataMaturazioneDiritto: String? = null,
    var codiceTipoPensione: String? = null,
    var informative: ArrayList<Informative> = arrayListOf(),
    var valutabilita: String? = null, // "V", "VG" or "ND"; scenarios with "ND" are not shown
    var rispettaRequisiti: Boolean? = null,
    var requisitoAnagrafico: Requisito? = null,
    var requisitoContributivo: Requisito? = null,
    var tipologiaCalcolo: String? = null,
    var studioContribuzione: String? = null,
    var gestioni: Gestioni? = null,
    var finestraTemporale: FinestraTemporale? = null

) : Parcelable {
    // Reads the fields in the same order as writeToParcel writes them
    constructor(p
    :android.os.Parcel ):this(requisitiPensione= p.readString(), descrizionePensione= p.readString(), dataDecorrenza= p.readString(), dataMaturazioneDiritto= p.readString(), codiceTipoPensione= p.readString(), informative= kotlin.run {
          // The count written by writeToParcel comes first, followed by that many Informative
          // records with no per-element null flag; a count of zero yields an empty list.
          val readInt = p.readInt()
          val arrayListSize: Int = readInt
          val arrayList: java.util.ArrayList<Informative> = java.util.ArrayList<Informative>(arrayListSize)
          for(i in 0..arrayListSize-1){
            arrayList.add(kotlin.run{ Informative(p) })
          }
          // After the list, each nullable object is preceded by an int flag where non-zero means
          // present. rispettaRequisiti reads a second int for its value, so 1,0 reads as false and
          // a lone 0 as null.
          arrayList
      }, valutabilita= p.readString(), rispettaRequisiti= kotlin.run { if (p.readInt() != 0) p.readInt() != 0 else null }, requisitoAnagrafico= kotlin.run  { if (p.readInt() != 0) Requisito(p) else null }, requisitoContributivo= kotlin.run  { if (p.readInt() != 0) Requisito(p) else null }, tipologiaCalcolo= p.readString(), studioContribuzione= p.readString(), gestioni= kotlin.run  { if (p.readInt() != 0) Gestioni(p) else null }, finestraTemporale= kotlin.run  { if (p.readInt() != 0) FinestraTemporale.createFromParcel(p) else null } )

    /**
     * True only when valutabilita is exactly "V" and the maturation date is strictly before now. A
     * date of today parses to midnight and so already counts as passed. A null date or code gives
     * false, and a string not matching yyyy-MM-dd makes parse throw ParseException out of this
     * method.
     */
    fun isPensioneConAccesso(): Boolean{
        val dataSdf = Calendar.getInstance().time
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
        this.dataMaturazioneDiritto?.let { dataMaturazioneDiritto ->
            val dateMaturazioneDiritto = dateFormatter.parse(dataMaturazioneDiritto)
            if (this.valutabilita.equals("V") && dateMaturazioneDiritto != null && dateMaturazioneDiritto.before(dataSdf)){
                return true
            }
        }
        return false
    }

    /**
     * Covers the not-yet-reached side: "V" or "VG" with a maturation date at or after the current
     * instant, which in practice means a future day. Together with the other two checks, each
     * parseable date with one of those codes matches exactly one of the three.
     */
    fun isPensionePotraiAccedere(): Boolean{
        val dataSdf = Calendar.getInstance().time
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
        this.dataMaturazioneDiritto?.let { dataMaturazioneDiritto ->
            val dateMaturazioneDiritto = dateFormatter.parse(dataMaturazioneDiritto)
            if (this.valutabilita.equals("V") && dateMaturazioneDiritto != null && !dateMaturazioneDiritto.before(dataSdf)){
                return true
            }

            if (this.valutabilita.equals("VG") && dateMaturazioneDiritto != null && !dateMaturazioneDiritto.before(dataSdf)){
                return true
            }
        }
        return false
    }

    /**
     * Mirrors isPensioneConAccesso for "VG": true when the maturation date is already before now.
     */
    fun isPensionePotrestiAccedere(): Boolean{
        val dataSdf = Calendar.getInstance().time
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
        this.dataMaturazioneDiritto?.let { dataMaturazioneDiritto ->
            val dateMaturazioneDiritto = dateFormatter.parse(dataMaturazioneDiritto)
            if (this.valutabilita.equals("VG") && dateMaturazioneDiritto != null && dateMaturazioneDiritto.before(dataSdf)){
                return true
            }
        }
        return false
    }

    /**
     * Uses the same date rule as the checks above. "V" in the past gives accessibleColor and "VG"
     * in the past gives possiblyAccessibleColor. Every other case, including a null date, another
     * code or a future date, falls back to defaultColor.
     */
    val colorLucchettoPensione: Color
        get() {
            val dataSdf = Calendar.getInstance().time
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
            this.dataMaturazioneDiritto?.let { dataMaturazioneDiritto ->
                val dateMaturazioneDiritto = dateFormatter.parse(dataMaturazioneDiritto)
                dateMaturazioneDiritto?.let { dateMaturazioneDiritto ->
                    return if (this.valutabilita.equals("V") && dateMaturazioneDiritto.before(
                            dataSdf
                        )
                    ) {
                        LockColors.accessibleColor
                    } else if (this.valutabilita.equals("V")) {
                        LockColors.defaultColor
                    } else if (this.valutabilita.equals("VG") && dateMaturazioneDiritto.before(
                            dataSdf
                        )
                    ) {
                        LockColors.possiblyAccessibleColor
                    } else if (this.valutabilita.equals("VG") && !dateMaturazioneDiritto.before(
                            dataSdf
                        )
                    ) {
                        LockColors.defaultColor
                    } else {
                        LockColors.defaultColor
                    }
                }
            }
            return LockColors.defaultColor
        }

    /**
     * Unlocked exactly when isPensioneConAccesso would be true; in every other case, a null date
     * included, the icon is locked.
     */
    val iconLucchettoPensione: ImageVector
        get() {
            val dataSdf = Calendar.getInstance().time
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ITALY);
            this.dataMaturazioneDiritto?.let { dataMaturazioneDiritto ->
                val dateMaturazioneDiritto = dateFormatter.parse(dataMaturazioneDiritto)
                dateMaturazioneDiritto?.let { dateMaturazioneDiritto ->
                    return if (this.valutabilita.equals("V") && dateMaturazioneDiritto.before(dataSdf)) {
                        LockIcons.unlocked
                    } else {
                        LockIcons.locked
                    }
                }
            }
            return LockIcons.locked
        }

    val isPensioneVisibile: Boolean
        get() {
            // A null valutabilita compares unequal to "ND" through Kotlin's nullable equals, so
            // such scenarios count as visible.
            return !this.valutabilita.equals("ND")
        }

    /**
     * Zero means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change here must be mirrored in the Parcel constructor, since reading relies purely on
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(requisitiPensione)
      dest.writeString(descrizionePensione)
      dest.writeString(dataDecorrenza)
      dest.writeString(dataMaturazioneDiritto)
      dest.writeString(codiceTipoPensione)
      val arrayList: java.util.ArrayList<Informative> = informative
      dest.writeInt(arrayList.size)
      arrayList.forEach {
        it.writeToParcel(dest, flags)
      }
      dest.writeString(valutabilita)
      // The presence flag comes first, then the boolean as 1 or 0 only when present, which gives
      // three encodable states.
      dest.writeInt(rispettaRequisiti?.run	 { 1 } ?: 0)
      rispettaRequisiti?.let{
        dest.writeInt(if(it) 1 else 0)
      }
      dest.writeInt(requisitoAnagrafico?.run	 { 1 } ?: 0)
      requisitoAnagrafico?.let{
        it.writeToParcel(dest, flags)
      }
      dest.writeInt(requisitoContributivo?.run	 { 1 } ?: 0)
      requisitoContributivo?.let{
        it.writeToParcel(dest, flags)
      }
      dest.writeString(tipologiaCalcolo)
      dest.writeString(studioContribuzione)
      dest.writeInt(gestioni?.run	 { 1 } ?: 0)
      gestioni?.let{
        it.writeToParcel(dest, flags)
      }
      dest.writeInt(finestraTemporale?.run	 { 1 } ?: 0)
      finestraTemporale?.let{
        it.writeToParcel(dest, flags)
      }
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static creator field when
     * unparcelling a Scenario.
     */
    companion object CREATOR : Parcelable.Creator<Scenario> {
        override fun createFromParcel(p0: Parcel): Scenario = Scenario(p0)
        override fun newArray(size: Int): Array<Scenario?> = arrayOfNulls(size)
    }
}

/*
 * Carries a pension simulation result (messages, requested inputs, simulations, legends, notes and
 * special-case name) in a form that can travel as JSON, Java serialization or an Android Parcel.
 * writeToParcel and Creator.createFromParcel form one matched pair: every value is written and
 * read in the same fixed order, with no field names in the stream. The companion CREATOR is the
 * entry point Android uses to rebuild the object from a Parcel.
 */
package it.inps.mobile.app.servizi.lamiapensione.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

/**
 * VO with structure data
 */
@Keep
data class GestioneMobileVO(
    var messaggi: List<MessaggioVO>? = null,
    var datiRichiesti: ArrayList<DatoRichiestoVO>? = null,
    var listaSimulazioni: List<SimulazioneVO> = ArrayList(),
    var flagPensioneNoSimulabile: String = "",
    var flagPensioneNoSimulabileMsg: String = "",
    var listaLegende: List<LegendaVO>? = null,
    var listaInformazioni: ArrayList<String>? = null,
    var nomeCasoSpeciale: String = "",
    var listaPostille: List<PostillaVO>? = null)
    : Serializable, Parcelable {
    /**
     * Gson turns the whole object into JSON, and Uri.encode percent-encodes it, so braces, quotes
     * and spaces come out as escapes; decoding and then parsing the JSON gives the data back.
     */
    override fun toString(): String {
        val gson = Gson()
        return Uri.encode(gson.toJson(this))
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable object list is written as a presence flag (0 or 1), then a count, then its
     * items; for example, null messaggi writes a single 0, while two messages write 1, 2 and then
     * two MessaggioVO records. Creator reads in exactly this sequence, so adding or reordering a
     * field needs the same change in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (messaggi == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(messaggi!!.size)
            for (messaggio in messaggi!!) {
                messaggio.writeToParcel(dest, flags)
            }
        }

        if (datiRichiesti == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(datiRichiesti!!.size)
            for (dato in datiRichiesti!!) {
                // These items go through Java serialization instead of parcel writes, so all of
                // their fields travel that way.
                dest.writeSerializable(dato)
            }
        }

        // This list is non-nullable, so it gets a count with no presence flag; an empty list
        // writes just 0.
        dest.writeInt(listaSimulazioni.size)
        for (simulazione in listaSimulazioni) {
            simulazione.writeToParcel(dest, flags)
        }

        dest.writeString(flagPensioneNoSimulabile)
        dest.writeString(flagPensioneNoSimulabileMsg)

        if (listaLegende == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listaLegende!!.size)
            for (legenda in listaLegende!!) {
                legenda.writeToParcel(dest, flags)
            }
        }

        // writeStringList encodes null itself, as a count of -1, and createStringArrayList turns
        // that back into null, so this list needs no separate flag.
        dest.writeStringList(listaInformazioni)
        dest.writeString(nomeCasoSpeciale)

        if (listaPostille == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(listaPostille!!.size)
            for (postilla in listaPostille!!) {
                postilla.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GestioneMobileVO> {
        override fun createFromParcel(parcel: Parcel): GestioneMobileVO {
            // A 0 flag consumes one int and yields null without reading a count; any other value
            // means a count and that many items follow.
            val messaggi = if (parcel.readInt() == 0) null else {
                ArrayList<MessaggioVO>().apply {
                    repeat(parcel.readInt()) {
                        add(MessaggioVO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val datiRichiesti = if (parcel.readInt() == 0) null else {
                ArrayList<DatoRichiestoVO>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readSerializable() as DatoRichiestoVO)
                    }
                }
            }

            val listaSimulazioni = ArrayList<SimulazioneVO>().apply {
                repeat(parcel.readInt()) {
                    add(SimulazioneVO.CREATOR.createFromParcel(parcel))
                }
            }

            // Both strings were written from non-null properties, so the reads return non-null
            // values in matching order.
            val flagPensioneNoSimulabile = parcel.readString()!!
            val flagPensioneNoSimulabileMsg = parcel.readString()!!
            val listaLegende = if (parcel.readInt() == 0) null else {
                ArrayList<LegendaVO>().apply {
                    repeat(parcel.readInt()) {
                        add(LegendaVO.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val listaInformazioni = parcel.createStringArrayList()
            val nomeCasoSpeciale = parcel.readString()!!

            val listaPostille = if (parcel.readInt() == 0) null else {
                ArrayList<PostillaVO>().apply {
                    repeat(parcel.readInt()) {
                        add(PostillaVO.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            return GestioneMobileVO(
                messaggi = messaggi,
                datiRichiesti = datiRichiesti,
                listaSimulazioni = listaSimulazioni,
                flagPensioneNoSimulabile = flagPensioneNoSimulabile,
                flagPensioneNoSimulabileMsg = flagPensioneNoSimulabileMsg,
                listaLegende = listaLegende,
                listaInformazioni = listaInformazioni,
                nomeCasoSpeciale = nomeCasoSpeciale,
                listaPostille = listaPostille
            )
        }

        override fun newArray(size: Int): Array<GestioneMobileVO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The field has to be named CREATOR and exposed as a static Java field through JvmField,
     * because that is where Android looks for a Parcelable's creator.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GestioneMobileVO> = Creator()
    }
}

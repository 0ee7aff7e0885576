/*
 * Collects the values entered for a disability check, plus the chosen category and medical
 * judgment, and serializes them into one map entry. Articles are kept in a list without
 * duplicates. toMap reads nearly every field with `!!`, so those fields, categoria.codice and
 * giudizioMedico.idGiudizio must all be set before calling it.
 */
package it.inps.mobile.app.servizi.verificainvalidita.model

import android.text.TextUtils
import androidx.annotation.Keep
import it.inps.servizi.verificainvalidita.model.GiudizioVO
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

@Keep
data class CompilazioneVerificaVO(
    var cf: String? = null,
    var numeroDomanda: String? = null,
    var numeroPensione: String? = null,
    var numeroProtocollo: String? = null,
    var dataVisita: String? = null,
    var dataVerbale: String? = null,
    var articoliSelezionati : ArrayList<ArticoloVO> = ArrayList(),
    var percentualeInvalidita: String? = null,
    var esonero: String? = null,
    var revisione: String? = null,
    var annoRevisione: String? = null,
    var meseRevisione: String? = null,
    var categoriaSelected: Int? = null,
    var giudizioSelected: Int? = null,
    var esoneroSelected: Int? = null,
    var revisioneSelected: Int? = null,
    var meseSelected: Int? = null,
): Serializable {
    /**
     * Declared in the class body, so this field and the next are left out of the data class's
     * equals, hashCode, toString and copy.
     */
    var categoria: CategoriaInvaliditaVO? = null
    var giudizioMedico : GiudizioVO? = null

    fun addArticolo(vo: ArticoloVO){
        // Relies on ArticoloVO equality, so an equal article is never added twice.
        if (!articoliSelezionati.contains(vo)) {
            articoliSelezionati.add(vo)
        }
    }

    fun removeArticolo(vo : ArticoloVO){
        articoliSelezionati.remove(vo)
    }

    // Builds the "Parametri" value as "key;value" pairs separated by '|'
    fun toMap(): HashMap<String, String> {
        var body = ""
        val params = HashMap<String, String>()

        // Only this first pair has no leading '|'. If numeroProtocollo is empty, the body starts
        // with '|', e.g. "|numeroPensione;123".
        if (numeroProtocollo!!.isNotEmpty()) {
            body += "numeroProtocollo;$numeroProtocollo"
        }
        if (numeroPensione!!.isNotEmpty()) {
            body += "|numeroPensione;$numeroPensione"
        }
        if (numeroDomanda!!.isNotEmpty()) {
            // The key written here is numeroDomus, not the property name.
            body += "|numeroDomus;$numeroDomanda"
        }

        val codice = categoria!!.codice!!
        if (codice.isNotEmpty()) {
            body += "|codiceCategoria;$codice"
        }
        if (dataVisita!!.isNotEmpty()) {
            body += "|dataVisita;$dataVisita"
        }
        if (dataVerbale!!.isNotEmpty()) {
            body += "|dataVerbale;$dataVerbale"
        }
        if (annoRevisione!!.isNotEmpty()) {
            body += "|annoRevisione;$annoRevisione"
        }
        if (meseRevisione!!.isNotEmpty()) {
            body += "|meseRevisione;$meseRevisione"
        }

        // A null or any value other than "SI" in any letter case gives "false". The same rule
        // applies on the next line.
        body += "|DM;" + if (esonero.equals("SI", ignoreCase = true)) "true" else "false"
        body += "|revSanitaria;" + if (revisione.equals("SI", ignoreCase = true)) "true" else "false"
        // Takes the second component of each article, which must not be null. Values a and b are
        // written as "|Art4;a$b".
        val list = articoliSelezionati.map { it.component2()!! }
        if (list.isNotEmpty()) {
            body += "|Art4;" + TextUtils.join("$", list)
        }
        if (percentualeInvalidita!!.isNotEmpty()) {
            body += "|percGiudizio;$percentualeInvalidita"
        }
        val idGiudizio = giudizioMedico!!.idGiudizio!!
        if (idGiudizio.isNotEmpty()) {
            body += "|idFasciaGiudizio;$idGiudizio"
        }
        if (cf!!.isNotEmpty()) {
            body += "|CF;$cf"
        }
        params["Parametri"] = body
        return params
    }
}

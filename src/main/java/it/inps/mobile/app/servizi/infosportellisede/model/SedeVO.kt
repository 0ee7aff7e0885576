/*
 * Models one office location, built either empty and filled through its properties or from the
 * current row of a cursor over the "sedi" table, whose name, column names and creation SQL sit in
 * the companion object. The cursor constructor looks up each column by name, copies the text
 * values and turns the stored opening-days JSON into a typed list with Gson, keeping the raw JSON
 * as well. The opening-days list is private, and its setter rewrites giorniAperturaJson, so a
 * write through the setter keeps list and JSON in step.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import android.database.Cursor
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import it.inps.mobile.app.model.mappepoi.VOMaps
import kotlinx.serialization.Serializable

@Serializable
@Keep
class SedeVO : VOMaps {

    var denominazione: String? = null

    var contatti: ContattoVO? = null

    /**
     * Private so that writes go through setGiorniApertura, which also refreshes
     * giorniAperturaJson.
     */
    private var giorniApertura: ArrayList<GiornoAperturaVO>? = null

    var codiceSede: String? = null

    var gestioneSportelli: String? = null

    /**
     * Non-null, so the cursor constructor needs a non-null value in this column; a SQL NULL
     * returned by getString fails the assignment to a non-null property. The same holds for
     * santoPatrono and type.
     */
    var sportelliPrenotabili: String = ""

    var numeroSedi: String? = null

    var latitudine: String? = null

    var longitudine: String? = null

    var raggio: String? = null

    var ufficioDistaccato: String? = null

    var provincia: String? = null

    var denominazioneProvincia: String? = null

    var comune: String? = null

    var indirizzo: String? = null

    var fax: String? = null

    var telefono: String? = null

    var santoPatrono = ""
    var type = ""

    var giorniAperturaJson: String? = null

    var idPuntoINPS: String? = null

    constructor() : super()

    /**
     * The cursor must already be on a row. Columns are found by name, so their order in
     * CREATE_TABLE does not matter. A missing column gives index -1, and getString then fails. The
     * id and timestamp columns are not read.
     */
    constructor(cursor: Cursor) {
        this.codiceSede = cursor.getString(cursor.getColumnIndex(COLUMN_CODICE_SEDE))
        this.denominazione = cursor.getString(cursor.getColumnIndex(COLUMN_DENOMINAZIONE))
        this.gestioneSportelli = cursor.getString(cursor.getColumnIndex(COLUMN_GESTIONE_SPORTELLI))
        this.sportelliPrenotabili =
            cursor.getString(cursor.getColumnIndex(COLUMN_SPORTELLI_PRENOTABILI))
        this.latitudine = cursor.getString(cursor.getColumnIndex(COLUMN_LATITUDINE))
        this.longitudine = cursor.getString(cursor.getColumnIndex(COLUMN_LONGITUDINE))
        this.raggio = cursor.getString(cursor.getColumnIndex(COLUMN_RAGGIO))
        this.ufficioDistaccato = cursor.getString(cursor.getColumnIndex(COLUMN_UFFICIO_DISTACCATO))
        this.provincia = cursor.getString(cursor.getColumnIndex(COLUMN_PROVINCIA))
        this.denominazioneProvincia =
            cursor.getString(cursor.getColumnIndex(COLUMN_DENOMINAZIONE_PROVINCIA))
        this.santoPatrono = cursor.getString(cursor.getColumnIndex(COLUMN_SANTO_PATRONO))
        this.type = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE))

        // The TypeToken keeps the generic element type, so Gson builds GiornoAperturaVO objects
        // instead of generic maps. A NULL column yields a null string, and Gson returns null for
        // it, leaving the list null.
        giorniAperturaJson = cursor.getString(cursor.getColumnIndex(COLUMN_GIORNI_APERTURA))
        // assigned directly so the stored JSON is kept as read from the database
        giorniApertura = Gson().fromJson(
            giorniAperturaJson,
            object : TypeToken<ArrayList<GiornoAperturaVO>>() {}.type
        ) as ArrayList<GiornoAperturaVO>?

        this.indirizzo = cursor.getString(cursor.getColumnIndex(COLUMN_INDIRIZZO))
        this.fax = cursor.getString(cursor.getColumnIndex(COLUMN_FAX))
        this.telefono = cursor.getString(cursor.getColumnIndex(COLUMN_TELEFONO))

        this.idPuntoINPS = cursor.getString(cursor.getColumnIndex(COLUMN_IDPUNTOINPS))
    }

    /**
     * Returns the same backing list under the read-only List type, not a copy.
     */
    fun getGiorniApertura(): List<GiornoAperturaVO>? = giorniApertura

    fun setGiorniApertura(giorniApertura: ArrayList<GiornoAperturaVO>?) {
        this.giorniApertura = giorniApertura
        // A null list serialises to the text "null", which fromJson later reads back as null, so
        // the pair survives a round trip through the table.
        giorniAperturaJson = Gson().toJson(giorniApertura)
    }

    companion object {
        const val TABLE_NAME = "sedi"
        const val COLUMN_ID = "id"
        const val COLUMN_TIMESTAMP = "timestamp"
        const val COLUMN_CODICE_SEDE = "codiceSede"
        const val COLUMN_DENOMINAZIONE = "denominazione"

        const val COLUMN_GESTIONE_SPORTELLI = "gestioneSportelli"
        const val COLUMN_SPORTELLI_PRENOTABILI = "sportelliPrenotabili"
        const val COLUMN_LATITUDINE = "latitudine"
        const val COLUMN_LONGITUDINE = "longitudine"
        const val COLUMN_RAGGIO = "raggio"
        const val COLUMN_UFFICIO_DISTACCATO = "ufficioDistaccato"
        const val COLUMN_PROVINCIA = "provincia"
        const val COLUMN_DENOMINAZIONE_PROVINCIA = "denominazioneProvincia"
        const val COLUMN_SANTO_PATRONO = "santoPatrono"

        const val COLUMN_TYPE = "type"


        const val COLUMN_NUMERO_SEDI = "numeroSedi"

        const val COLUMN_INDIRIZZO = "indirizzo"
        const val COLUMN_FAX = "fax"
        const val COLUMN_TELEFONO = "telefono"
        const val COLUMN_GIORNI_APERTURA = "giorniApertura"
        const val COLUMN_IDPUNTOINPS = "idPuntoINPS"

        /**
         * IF NOT EXISTS lets this run on every open without error. id numbers rows automatically,
         * and timestamp defaults to the insertion time. Every other column, coordinates included,
         * is TEXT, matching the String properties that the cursor constructor fills.
         */
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    COLUMN_DENOMINAZIONE + " TEXT," + COLUMN_CODICE_SEDE + " TEXT," +
                    COLUMN_GESTIONE_SPORTELLI + " TEXT," +
                    COLUMN_SPORTELLI_PRENOTABILI + " TEXT," +
                    COLUMN_LATITUDINE + " TEXT," +
                    COLUMN_LONGITUDINE + " TEXT," +
                    COLUMN_RAGGIO + " TEXT," +
                    COLUMN_UFFICIO_DISTACCATO + " TEXT," +
                    COLUMN_PROVINCIA + " TEXT," +
                    COLUMN_DENOMINAZIONE_PROVINCIA + " TEXT," +

                    COLUMN_SANTO_PATRONO + " TEXT," +
                    COLUMN_TELEFONO + " TEXT," +
                    COLUMN_FAX + " TEXT," +

                    COLUMN_INDIRIZZO + " TEXT," +
                    COLUMN_TYPE + " TEXT," +
                    COLUMN_GIORNI_APERTURA + " TEXT," +

                    COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP," +
                    COLUMN_IDPUNTOINPS + " TEXT" +
                    ")"
    }
}

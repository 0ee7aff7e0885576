/*
 * Describes one application entry as it arrives in JSON, including its nested current status, and
 * is converted into a StatoDomandaElenco by toEntity.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor and keys absent
 * from the JSON keep these values. numeroProtocollo alone may stay null, and toEntity turns that
 * null into an empty string.
 */
@Keep
data class StatoDomandaDomandaVO(
    @SerializedName("numeroDomus")
    val numeroDomus: String = "",
    @SerializedName("progressivoIstanza")
    val progressivoIstanza: String = "",
    @SerializedName("nomePrestazione")
    val nomePrestazione: String = "",
    @SerializedName("dataPresentazione")
    val dataPresentazione: String = "",
    @SerializedName("numeroProtocollo")
    val numeroProtocollo: String? = null,
    @SerializedName("statoDomanda")
    val statoDomanda: StatoDomandaStatoDomandaVO = StatoDomandaStatoDomandaVO(),
    @SerializedName("sede")
    val sede: String = "",
    @SerializedName("modalitaVisualizzazione")
    val modalitaVisualizzazione: String = "",
    @SerializedName("codiceProdottoDomus")
    val codiceProdottoDomus: String = "",
    @SerializedName("codiceProceduraDomus")
    val codiceProceduraDomus: String = "",
    @SerializedName("codiceStatoDomandaDomus")
    val codiceStatoDomandaDomus: String = "",
)

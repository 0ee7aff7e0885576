package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import app.core.mf2

/**
 * Every field defaults to an empty string except numeroProtocollo, which is null when absent. A
 * missing statoDomanda becomes an all-empty status object rather than null.
 */
@Keep
data class StatoDomandaDomandaVO(
    @mf2("numeroDomus")
    val numeroDomus: String = "",
    @mf2("progressivoIstanza")
    val progressivoIstanza: String = "",
    @mf2("nomePrestazione")
    val nomePrestazione: String = "",
    @mf2("dataPresentazione")
    val dataPresentazione: String = "",
    @mf2("numeroProtocollo")
    val numeroProtocollo: String? = null,
    @mf2("statoDomanda")
    val statoDomanda: StatoDomandaStatoDomandaVO = StatoDomandaStatoDomandaVO(),
    @mf2("sede")
    val sede: String = "",
    @mf2("modalitaVisualizzazione")
    val modalitaVisualizzazione: String = "",
    @mf2("codiceProdottoDomus")
    val codiceProdottoDomus: String = "",
    @mf2("codiceProceduraDomus")
    val codiceProceduraDomus: String = "",
    @mf2("codiceStatoDomandaDomus")
    val codiceStatoDomandaDomus: String = "",
)

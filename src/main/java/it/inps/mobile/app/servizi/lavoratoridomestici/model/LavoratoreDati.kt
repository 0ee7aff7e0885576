package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import common.JsonName

/**
 * Every field is nullable and defaults to null, so a no-argument constructor exists; readers must
 * null-check each value, including the nested documento and permessoSoggiorno.
 */
@Keep
data class LavoratoreDati(

    @field:JsonName("codiceFiscale")
    var codiceFiscale: String? = null,

    @field:JsonName("cognome")
    var cognome: String? = null,

    @field:JsonName("nome")
    var nome: String? = null,

    @field:JsonName("dataNascita")
    var dataNascita: String? = null,

    @field:JsonName("luogoNascita")
    var luogoNascita: String? = null,

    @field:JsonName("provinciaNascita")
    var provinciaNascita: String? = null,

    @field:JsonName("codiceCittadinanza")
    var codiceCittadinanza: String? = null,

    @field:JsonName("genere")
    var genere: String? = null,

    @field:JsonName("documento")
    var documento: Documento? = null,

    @field:JsonName("permessoSoggiorno")
    var permessoSoggiorno: PermessoSoggiorno? = null
)

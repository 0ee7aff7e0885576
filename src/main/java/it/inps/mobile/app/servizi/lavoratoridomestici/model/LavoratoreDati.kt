/*
 * Personal record of a worker, mapped by Gson, with a nested Documento and PermessoSoggiorno under
 * the documento and permessoSoggiorno keys.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin generates a no-argument constructor,
 * and any key missing from the JSON leaves its property null.
 */
@Keep
data class LavoratoreDati(

    @field:SerializedName("codiceFiscale")
    var codiceFiscale: String? = null,

    @field:SerializedName("cognome")
    var cognome: String? = null,

    @field:SerializedName("nome")
    var nome: String? = null,

    @field:SerializedName("dataNascita")
    var dataNascita: String? = null,

    @field:SerializedName("luogoNascita")
    var luogoNascita: String? = null,

    @field:SerializedName("provinciaNascita")
    var provinciaNascita: String? = null,

    @field:SerializedName("codiceCittadinanza")
    var codiceCittadinanza: String? = null,

    @field:SerializedName("genere")
    var genere: String? = null,

    @field:SerializedName("documento")
    var documento: Documento? = null,

    @field:SerializedName("permessoSoggiorno")
    var permessoSoggiorno: PermessoSoggiorno? = null
)

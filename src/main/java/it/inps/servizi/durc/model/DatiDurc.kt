/*
 * Groups eight mutable nullable properties, each defaulting to null, so a no-argument instance is
 * valid; only richiedenti is a list.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DatiDurc (

    var protocollo: String ?= null,
    var codiceFiscale: String ?= null,
    var del: String ?= null,
    var esitoInps: String ?= null,
    var esitoInail: String ?= null,
    var esitoCe: String ?= null,
    var richiedenti: ArrayList<String> ?= null,
    var denominazione: String ?= null

)  : Serializable

/*
 * Serializable record of four nullable strings, with isPubblico and isPrivato kept as text rather
 * than booleans.
 */
package it.inps.servizi.bonusnido.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class AsiloNidoVO(var denominazione: String?=null,var partitaIva: String?=null,var isPubblico: String?=null,var isPrivato: String?=null):Serializable

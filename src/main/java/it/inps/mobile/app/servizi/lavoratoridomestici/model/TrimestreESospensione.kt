/*
 * Pairs a year-quarter list with a suspension-reason list, and Gson maps them by property name.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep

@Keep
data class TrimestreESospensione(
    val listaAnnoTrimestre: List<ListaAnnoTrimestre>,
    val listaMotiviSospensione: List<ListaMotiviSospensione>
)

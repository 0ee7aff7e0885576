/*
 * Gson type token for PeriodoLavoroDomestico, the same type as the token ending in $3.
 */
package it.inps.servizi.estrattocontold.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.estrattocontold.model.PeriodoLavoroDomestico;

public final class EstrattoCoLDDettaglioPerioViewModel$4 extends TypeToken<PeriodoLavoroDomestico> {
}

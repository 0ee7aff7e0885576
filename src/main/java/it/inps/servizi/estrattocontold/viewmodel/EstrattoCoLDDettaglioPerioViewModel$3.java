/*
 * Gson type token for PeriodoLavoroDomestico, capturing that type for Gson to read at runtime.
 */
package it.inps.servizi.estrattocontold.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.estrattocontold.model.PeriodoLavoroDomestico;

public final class EstrattoCoLDDettaglioPerioViewModel$3 extends TypeToken<PeriodoLavoroDomestico> {
}

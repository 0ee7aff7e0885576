/*
 * Gson type token for RapportoLavoroDomestico, a Type value Gson can use for conversion.
 */
package it.inps.servizi.estrattocontold.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.estrattocontold.model.RapportoLavoroDomestico;

public final class EstrattoCoLDDettaglioPerioViewModel$2 extends TypeToken<RapportoLavoroDomestico> {
}

/*
 * Gson type token for RapportoLavoroDomestico, capturing that type through the generic superclass.
 */
package it.inps.servizi.estrattocontold.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.estrattocontold.model.RapportoLavoroDomestico;

public final class EstrattoCoLDDettaglioPerioViewModel$1 extends TypeToken<RapportoLavoroDomestico> {
}

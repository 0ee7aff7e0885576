/*
 * Gson TypeToken that captures PeriodoLavoroDomestico as a full runtime type, so a JSON string can
 * be parsed into that model.
 */
package it.inps.mobile.app.servizi.estrattocontold.fragment;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.estrattocontold.model.PeriodoLavoroDomestico;

public final class EstrattoCoLDDettaglioPerioFragment$onCreate$1$1$type$1 extends TypeToken<PeriodoLavoroDomestico> {
    public EstrattoCoLDDettaglioPerioFragment$onCreate$1$1$type$1() {
    }
}

/*
 * Gson TypeToken that captures RapportoLavoroDomestico as a full runtime type, so a JSON string
 * can be parsed into that model.
 */
package it.inps.mobile.app.servizi.estrattocontold.fragment;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico;

public final class EstrattoContoLDPeriodiFragment$onCreate$1$1$type$1 extends TypeToken<RapportoLavoroDomestico> {
    public EstrattoContoLDPeriodiFragment$onCreate$1$1$type$1() {
    }
}

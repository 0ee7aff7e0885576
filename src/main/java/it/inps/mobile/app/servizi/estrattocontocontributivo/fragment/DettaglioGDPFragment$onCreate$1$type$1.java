/*
 * Gson TypeToken that captures PeriodoContributo as a full runtime type, so JSON can be parsed
 * into that model.
 */
package it.inps.mobile.app.servizi.estrattocontocontributivo.fragment;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.estrattocontocontributivo.model.PeriodoContributo;

public final class DettaglioGDPFragment$onCreate$1$type$1 extends TypeToken<PeriodoContributo> {
    public DettaglioGDPFragment$onCreate$1$type$1() {
    }
}

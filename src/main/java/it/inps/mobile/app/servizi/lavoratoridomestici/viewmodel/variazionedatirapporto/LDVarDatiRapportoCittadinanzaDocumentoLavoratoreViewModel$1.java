/*
 * Captures RapportoLavoro as a full generic type token so Gson can deserialize JSON into it.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.viewmodel.variazionedatirapporto;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.lavoratoridomestici.model.RapportoLavoro;

public final class LDVarDatiRapportoCittadinanzaDocumentoLavoratoreViewModel$1 extends TypeToken<RapportoLavoro> {
}

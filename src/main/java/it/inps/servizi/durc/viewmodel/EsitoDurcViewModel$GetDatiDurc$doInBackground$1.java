/*
 * Gson type token for DatiDurc, usable as a Type in Gson parsing.
 */
package it.inps.servizi.durc.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.durc.model.DatiDurc;

public final class EsitoDurcViewModel$GetDatiDurc$doInBackground$1 extends TypeToken<DatiDurc> {
}

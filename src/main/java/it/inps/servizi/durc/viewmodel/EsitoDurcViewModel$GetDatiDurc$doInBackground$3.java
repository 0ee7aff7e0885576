/*
 * Gson type token for the SegnalazioneResponse class of the durc model package.
 */
package it.inps.servizi.durc.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.durc.model.SegnalazioneResponse;

public final class EsitoDurcViewModel$GetDatiDurc$doInBackground$3 extends TypeToken<SegnalazioneResponse> {
}

/*
 * Gson type token for DurcStazioniAppaltanti, recording the target type for Gson deserialization.
 */
package it.inps.servizi.durc.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.durc.model.DurcStazioniAppaltanti;

public final class StazioneAppaltanteCfAziendaDurcViewModel$GetStazioniAppaltanti$doInBackground$2 extends TypeToken<DurcStazioniAppaltanti> {
}

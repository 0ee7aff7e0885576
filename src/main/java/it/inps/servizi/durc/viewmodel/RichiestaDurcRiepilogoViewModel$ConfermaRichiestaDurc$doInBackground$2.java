/*
 * Gson type token for PostStazioniAppaltantiDurcOutput, holding that type so Gson can build it
 * from JSON.
 */
package it.inps.servizi.durc.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.durc.model.PostStazioniAppaltantiDurcOutput;

public final class RichiestaDurcRiepilogoViewModel$ConfermaRichiestaDurc$doInBackground$2 extends TypeToken<PostStazioniAppaltantiDurcOutput> {
}

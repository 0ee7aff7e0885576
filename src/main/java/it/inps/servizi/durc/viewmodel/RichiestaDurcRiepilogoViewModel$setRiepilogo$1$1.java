/*
 * Gson type token for PostStazioniAppaltantiDurcInput, giving Gson its full runtime type.
 */
package it.inps.servizi.durc.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.durc.model.PostStazioniAppaltantiDurcInput;

public final class RichiestaDurcRiepilogoViewModel$setRiepilogo$1$1 extends TypeToken<PostStazioniAppaltantiDurcInput> {
}

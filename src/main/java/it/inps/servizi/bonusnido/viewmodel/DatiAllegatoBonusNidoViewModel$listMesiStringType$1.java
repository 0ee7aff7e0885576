/*
 * Gson type token for a list of strings, kept past type erasure.
 */
package it.inps.servizi.bonusnido.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DatiAllegatoBonusNidoViewModel$listMesiStringType$1 extends TypeToken<List<? extends String>> {
}

/*
 * Gson type token capturing List of MeseRichiestoVO, so JSON arrays map to that element type.
 */
package it.inps.servizi.bonusnido.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.bonusnido.model.MeseRichiestoVO;

import java.util.List;

public final class DatiAllegatoBonusNidoViewModel$listType$1 extends TypeToken<List<? extends MeseRichiestoVO>> {
}

/*
 * Gson type token for GetAnniDisponibili, giving Gson the target type for JSON parsing.
 */
package it.inps.servizi.certificazioneunica.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.certificazioneunica.model.GetAnniDisponibili;

public final class MenuHomeCertificazioneUnicaViewModel$InitTask$doInBackground$2 extends TypeToken<GetAnniDisponibili> {
}

/*
 * Gson type token for SegnalazioneResponse, a Type object that can be handed to Gson when parsing.
 */
package it.inps.servizi.certificazioneunica.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.certificazioneunica.model.SegnalazioneResponse;

public final class MenuHomeCertificazioneUnicaViewModel$InitTask$doInBackground$3 extends TypeToken<SegnalazioneResponse> {
}

/*
 * Gson type token for SegnalazioneResponse, for places that need a Type object rather than a
 * class.
 */
package it.inps.servizi.certificazioneunica.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.certificazioneunica.model.SegnalazioneResponse;

public final class ListaAnniCertificatiCertificazioneUnicaViewModel$InitTask$doInBackground$2 extends TypeToken<SegnalazioneResponse> {
}

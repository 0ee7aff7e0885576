/*
 * Gson type token for SegnalazioneResponse; Gson reads the type from this subclass's generic
 * superclass.
 */
package it.inps.servizi.certificazioneunica.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.certificazioneunica.model.SegnalazioneResponse;

public final class MenuHomeCertificazioneUnicaViewModel$DownloadUltimoCUD$doInBackground$2 extends TypeToken<SegnalazioneResponse> {
}

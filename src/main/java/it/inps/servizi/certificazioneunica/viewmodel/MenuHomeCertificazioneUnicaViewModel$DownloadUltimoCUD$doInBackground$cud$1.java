/*
 * Gson type token for GetCud, carrying the target type for turning JSON into that model.
 */
package it.inps.servizi.certificazioneunica.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.home.model.customhome.certificazioneunica.GetCud;

public final class MenuHomeCertificazioneUnicaViewModel$DownloadUltimoCUD$doInBackground$cud$1 extends TypeToken<GetCud> {
}

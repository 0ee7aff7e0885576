/*
 * Gson type token for ResponseDownloadDurc, keeping that type available for JSON parsing.
 */
package it.inps.servizi.durc.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.durc.model.ResponseDownloadDurc;

public final class EsitoDurcViewModel$DownloadDurc$doInBackground$1 extends TypeToken<ResponseDownloadDurc> {
}

/*
 * Gson type token for ResponseErrorDatiDurc, giving Gson that class as the parse target.
 */
package it.inps.servizi.durc.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.durc.model.ResponseErrorDatiDurc;

public final class EsitoDurcViewModel$DownloadDurc$doInBackground$2 extends TypeToken<ResponseErrorDatiDurc> {
}

/*
 * Gson TypeToken subclass whose generic superclass records PagamentiDettaglioJson, so Gson can
 * read JSON into that type.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.fragment;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson;

public final class WebViewPagamentoFragment$onCreate$1$1 extends TypeToken<PagamentiDettaglioJson> {
}

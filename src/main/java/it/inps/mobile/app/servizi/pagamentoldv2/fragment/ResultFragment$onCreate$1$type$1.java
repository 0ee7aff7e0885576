/*
 * Gson TypeToken subclass whose generic superclass captures PagamentiResult as the deserialization
 * target.
 */
package it.inps.mobile.app.servizi.pagamentoldv2.fragment;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.pagamentold.model.PagamentiResult;

public final class ResultFragment$onCreate$1$type$1 extends TypeToken<PagamentiResult> {
}

/*
 * Gson type token for List of String, keeping the element type at runtime.
 */
package it.inps.servizi.certificazioneunica.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MenuHomeCertificazioneUnicaViewModel$typeCert$1 extends TypeToken<List<? extends String>> {
}

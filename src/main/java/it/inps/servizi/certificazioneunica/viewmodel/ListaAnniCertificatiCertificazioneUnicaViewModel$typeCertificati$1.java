/*
 * Gson type token for a list of strings, keeping the element type that erasure drops.
 */
package it.inps.servizi.certificazioneunica.viewmodel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ListaAnniCertificatiCertificazioneUnicaViewModel$typeCertificati$1 extends TypeToken<List<? extends String>> {
}

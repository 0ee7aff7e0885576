/*
 * Subclassing TypeToken keeps the generic type ArrayList<Certificato>, which Gson needs to build
 * that list from JSON.
 */
package it.inps.servizi.obism.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.servizi.obism.model.Certificato;

import java.util.ArrayList;

public final class ListaAnniCertificatiObismViewModel$typeCertificati$1 extends TypeToken<ArrayList<Certificato>> {}

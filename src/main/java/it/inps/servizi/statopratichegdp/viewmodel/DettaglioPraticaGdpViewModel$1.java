/*
 * TypeToken for Pratica, whose getType() the view model's constructor hands to Gson.
 */
package it.inps.servizi.statopratichegdp.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.statopratichegdp.model.Pratica;

public final class DettaglioPraticaGdpViewModel$1 extends TypeToken<Pratica> {}

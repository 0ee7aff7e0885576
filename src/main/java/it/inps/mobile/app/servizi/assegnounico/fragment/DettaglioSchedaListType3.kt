/*
 * Captures the generic type List of DettaglioDomanda.DettaglioScheda as a Gson TypeToken for
 * deserializing that list.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import com.google.gson.reflect.TypeToken

import it.inps.servizi.assegnounico.model.DettaglioDomanda

class DettaglioSchedaListType3 : TypeToken<List<DettaglioDomanda.DettaglioScheda>>()

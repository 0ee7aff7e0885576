/*
 * Subclassing TypeToken keeps List<Servizio> available at runtime despite erasure, so Gson can
 * deserialize such a list.
 */
package it.inps.mobile.app.home.presentation

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Servizio

class ServiziHomeListTypeToken : TypeToken<List<Servizio>>()

/*
 * Subclassing Gson's TypeToken keeps the List<Servizio> element type, which erasure would
 * otherwise lose, for deserialization.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Servizio

class ServiziHomeListType : TypeToken<List<Servizio>>()

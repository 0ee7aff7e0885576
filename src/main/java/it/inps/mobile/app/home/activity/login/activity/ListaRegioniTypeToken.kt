package it.inps.mobile.app.home.activity.login.activity

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Regione

/**
 * A subclass is used so Gson keeps the full List<Regione> type despite erasure.
 */
class ListaRegioniTypeToken : TypeToken<List<Regione>>()

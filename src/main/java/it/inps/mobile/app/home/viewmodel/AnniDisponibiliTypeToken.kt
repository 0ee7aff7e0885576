/*
 * Captures the GetAnniDisponibili type so Gson can deserialize into it.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.GetAnniDisponibili

class AnniDisponibiliTypeToken : TypeToken<GetAnniDisponibili>()

package it.inps.mobile.app.servizi.pagamentold.fragment

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

/**
 * The subclass captures RapportoLavoroDomestico as a Gson type for deserialization.
 */
class RapportoTypeToken : TypeToken<RapportoLavoroDomestico>()

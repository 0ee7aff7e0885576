package it.inps.mobile.app.servizi.pagamentold.fragment

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.DatiDatoreLavoroDomestico

/**
 * The subclass captures DatiDatoreLavoroDomestico as a Gson type for deserialization.
 */
class DatoreTypeToken : TypeToken<DatiDatoreLavoroDomestico>()

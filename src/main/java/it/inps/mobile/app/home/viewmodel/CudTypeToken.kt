package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.GetCud

/**
 * Subclassing TypeToken lets Gson recover GetCud as the deserialization target.
 */
class CudTypeToken : TypeToken<GetCud>()

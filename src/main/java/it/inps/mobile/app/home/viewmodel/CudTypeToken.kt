/*
 * Captures the GetCud type so Gson can deserialize into it.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.home.model.customhome.certificazioneunica.GetCud

class CudTypeToken : TypeToken<GetCud>()

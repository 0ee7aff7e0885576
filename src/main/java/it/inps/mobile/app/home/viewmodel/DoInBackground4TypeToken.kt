/*
 * Captures SegnalazioneResponse, the same type as DoInBackground2TypeToken, for Gson
 * deserialization.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.SegnalazioneResponse

class DoInBackground4TypeToken : TypeToken<SegnalazioneResponse>()

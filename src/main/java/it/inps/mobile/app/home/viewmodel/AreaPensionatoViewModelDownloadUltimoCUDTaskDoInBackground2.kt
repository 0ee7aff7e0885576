/*
 * Gson type token that captures SegnalazioneResponse for reading that type from JSON.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.SegnalazioneResponse

class AreaPensionatoViewModelDownloadUltimoCUDTaskDoInBackground2 : TypeToken<SegnalazioneResponse>()

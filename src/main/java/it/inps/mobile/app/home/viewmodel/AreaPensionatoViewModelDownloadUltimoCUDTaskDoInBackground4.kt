/*
 * A second Gson type token capturing SegnalazioneResponse, the same as DoInBackground2.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.SegnalazioneResponse

class AreaPensionatoViewModelDownloadUltimoCUDTaskDoInBackground4 : TypeToken<SegnalazioneResponse>()

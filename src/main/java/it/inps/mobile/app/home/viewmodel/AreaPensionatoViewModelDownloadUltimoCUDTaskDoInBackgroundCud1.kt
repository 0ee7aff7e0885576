package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.GetCud

/**
 * Gson token for GetCud. The Kotlin nullable marker is invisible to Gson.
 */
class AreaPensionatoViewModelDownloadUltimoCUDTaskDoInBackgroundCud1 : TypeToken<GetCud?>()

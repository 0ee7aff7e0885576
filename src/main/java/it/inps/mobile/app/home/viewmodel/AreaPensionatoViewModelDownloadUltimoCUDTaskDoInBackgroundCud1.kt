/*
 * Gson type token capturing GetCud, so that parsed JSON can be typed as GetCud.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.home.model.customhome.certificazioneunica.GetCud

class AreaPensionatoViewModelDownloadUltimoCUDTaskDoInBackgroundCud1 : TypeToken<GetCud?>()

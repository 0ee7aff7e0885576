/*
 * Gson type token capturing GetAnniDisponibili, which lets a Gson parse produce that type
 * directly.
 */
package it.inps.mobile.app.home.viewmodel

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.certificazioneunica.model.GetAnniDisponibili

class AreaPensionatoViewModelDownloadUltimoCUDTaskDoInBackgroundListaAnniDisponibili1 :
    TypeToken<GetAnniDisponibili?>()

/*
 * Mutable state for an office search: error text, a loading flag, an optional alert dialog, lists
 * of regions, provinces, municipalities and regional offices, a flag about the selected office,
 * and nullable provincial text.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.infosportellisede.model.ComuneVO
import it.inps.mobile.app.servizi.infosportellisede.model.ProvinciaVO
import it.inps.mobile.app.servizi.infosportellisede.model.Regione
import it.inps.mobile.app.servizi.infosportellisede.model.SedeRegioneVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelliSedeAlertDialog
import java.util.ArrayList

/**
 * Each list starts as a new empty ArrayList, so no two instances share a list by default.
 */
@Keep
data class RicercaSedeState (

    var error: String? = null,
    var loading: Boolean = false,

    var alertDialog: SportelliSedeAlertDialog? = null,

    var listaRegioni: ArrayList<Regione> = ArrayList(),
    var listaProvince: ArrayList<ProvinciaVO> = ArrayList(),
    var listaComuni: ArrayList<ComuneVO> = ArrayList(),
    var listaSediRegione: ArrayList<SedeRegioneVO> = ArrayList(),

    var sedeSelezionataIsPuntoInps: Boolean = false,

    var textdirezioneProvinciale: String? = null

)

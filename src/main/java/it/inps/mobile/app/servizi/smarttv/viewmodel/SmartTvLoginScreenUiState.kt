package it.inps.mobile.app.servizi.smarttv.viewmodel

import androidx.annotation.Keep
import app.core.CastDevice2

/**
 * UI state of the Smart TV login screen.
 */
@Keep
data class SmartTvLoginScreenUiState(
    val associationCode: String="",
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: String = "",
    val errorRes: Int? = null,
    val mDeviceList: ArrayList<CastDevice2> = ArrayList(),
    val samsungCastListIsOpen: Boolean = false,
    val samsungDeviceConnected: Boolean = false,
)

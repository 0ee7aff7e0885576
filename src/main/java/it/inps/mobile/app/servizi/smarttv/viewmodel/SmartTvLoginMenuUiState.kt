package it.inps.mobile.app.servizi.smarttv.viewmodel

import androidx.annotation.Keep

/**
 * UI state of the Smart TV login menu.
 */
@Keep
data class SmartTvLoginMenuUiState(
    val showIntroductoryOverlay: Boolean = false,
    val invalidateOptionsMenu: Boolean = false
)

/*
 * Immutable, serializable state for a protocol receipts screen, holding the tab list, selected tab
 * index, an optional PDF, a loading flag and an error message.
 */
package it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel

import androidx.annotation.Keep
import core.PdfDocument
import it.inps.sirio.ui.tabs.TabItemData
import java.io.Serializable

@Keep
data class RicevuteDiProtocolloState(
    val tabs: List<TabItemData> = listOf(TabItemData("", null, false)),
    val pdf: PdfDocument? = null,
    val selectedTab: Int = 0,
    val loading: Boolean = false,
    val error: String? = null,
) : Serializable

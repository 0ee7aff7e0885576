/*
 * Mutable UI state for a slot calendar screen, holding error and loading status, the chosen
 * SportelloSedeVO with its point id, and three groups of marked days.
 */
package it.inps.mobile.app.servizi.infosportellisede.viewmodel

import androidx.annotation.Keep

import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO

import java.util.HashSet

import com.prolificinteractive.materialcalendarview.CalendarDay

@Keep
data class CalendarioSlotState(
    var error: String? = null,
    var loading: Boolean = false,
    var sportello: SportelloSedeVO? = null,
    var idPuntoInps: String? = null,
    var setDaysVerdi: HashSet<CalendarDay> = HashSet(),
    var setDaysBlu: HashSet<CalendarDay> = HashSet(),
    var setDaysRossi: HashSet<CalendarDay> = HashSet(),
)

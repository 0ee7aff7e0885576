package app.core

import it.inps.mobile.app.servizi.infosportellisede.fragment.ConfermaPrenotSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO

/**
 * The slot booking form as its checks (SportelloBookingValidator) see it: the counter booked, and
 * the state holding the alert of the rule that failed, which updateState shows.
 */
interface Controller {
    val sportelloSede: SportelloSedeVO?

    fun currentState(): State

    fun updateState(state: State)

    data class State(val dialogData: SirioDialogModel? = null)

    companion object {
        fun isValidEmail(target: String) = ConfermaPrenotSlotFragment.isValidEmail(target)

        fun isValidPhone(target: String) = ConfermaPrenotSlotFragment.isValidPhoneNumber(target)
    }
}

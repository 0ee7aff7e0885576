/*
 * Builds the state for an OTP verification screen in a branch booking flow. The constructor copies
 * its arguments into read-only properties, loads two service URLs from the app-private
 * endpoint.properties file and opens the "Impostazioni" preferences. It then records in a Compose
 * MutableState whether the current hour falls in office hours. Only after every field is set does
 * it start a BackgroundTask bound to this view model and the context. Callers read and replace the
 * state through getState and setState, which wrap state.value.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import o.BaseViewModel
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState
import java.util.Calendar
import java.util.Properties

class OtpVerificationViewModel(
    context: Context,
    branchId: String?,
    branch: SportelloSedeVO?,
    ticketNumber: String?,
    timeSlot: OrarioSlotVO?,
    daytime: Boolean,
    date: String?,
    time: String?,
    name: String?,
    fiscalCode: String?,
    phone: String?,
    email: String?,
    appVersion: String,
) : BaseViewModel() {

    val branchId: String?
    val branch: SportelloSedeVO?
    val ticketNumber: String?

    val timeSlot: OrarioSlotVO?
    val daytime: Boolean
    val date: String?

    val time: String?
    val name: String?
    val fiscalCode: String?
    val phone: String?

    val email: String?
    val appVersion: String

    val logTag =
        OtpVerificationViewModel::class.java.simpleName

    @JvmField
    val state: MutableState<VerificaOTPState>

    val confirmSlotUrl: String

    /**
     * Starts null, and no code in this class assigns it.
     */
    var ticket: TicketVO? = null
    val verifyOtpUrl: String
    val preferences: SharedPreferences
    var confirmed: Boolean = false

    fun getState(): VerificaOTPState = state.value

    fun setState(value: VerificaOTPState) {
        state.value = value
    }

    init {
        this.branchId = branchId
        this.branch = branch
        this.ticketNumber = ticketNumber
        this.timeSlot = timeSlot
        this.daytime = daytime
        this.date = date
        this.time = time
        this.name = name
        this.fiscalCode = fiscalCode
        this.phone = phone
        this.email = email
        this.appVersion = appVersion

        // Structural equality means that setting a copy equal to the current value does not count
        // as a change, so only real field changes notify Compose readers.
        state =
            mutableStateOf(VerificaOTPState(), structuralEqualityPolicy())

        try {
            val fileInputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            fileInputStream.use { properties.load(it) }
            properties.getProperty("endpoint_infosportellisede_descrizione_servizio_prenotazione")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The same var carries both lookups. A missing key gives an empty string through the elvis
        // operator, and any failure opening or parsing the file also yields an empty string, so
        // both URL properties are always non-null.
        var url: String
        try {
            val fileInputStream2 = context.openFileInput("endpoint.properties")
            val properties2 = Properties()
            fileInputStream2.use { properties2.load(it) }
            url = properties2.getProperty("endpoint_infosportellisede_confermaprenotazioneslotam") ?:
                    ""
        } catch (e2: Exception) {
            e2.printStackTrace()
            url = ""
        }
        confirmSlotUrl = url

        try {
            val fileInputStream3 = context.openFileInput("endpoint.properties")
            val properties3 = Properties()
            fileInputStream3.use { properties3.load(it) }
            url = properties3.getProperty("endpoint_infosportellisede_verificaotp") ?: ""
        } catch (e3: Exception) {
            e3.printStackTrace()
            url = ""
        }
        verifyOtpUrl = url

        checkNotNull(context)
        preferences =
            PreferencesHelper.getPreferences(context, "Impostazioni")
        preferences.getString("lingua", "")
        val currentState = getState()
        // 11 is Calendar.HOUR_OF_DAY
        val i = Calendar.getInstance()[11]
        // Hours 8 through 19 count as office hours: at 19:59 the hour is 19 and the flag is true,
        // while at 20:00 or 7:59 it is false.
        val updatedState = if (8 <= i && i < 20) {
            currentState.copy(isOrarioLavorativo = true)
        } else {
            currentState.copy(isOrarioLavorativo = false)
        }
        setState(updatedState)
        // Started last, so the task receives a view model whose URLs, preferences and initial
        // state are already assigned.
        BackgroundTask(this, context).execute()
    }
}

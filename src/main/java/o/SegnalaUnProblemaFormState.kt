package o

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.segnalaunproblema.model.AltreProblematicheVO

/** The report form: message typed, sending, the problem it is about, and whether remote logging is on. */
@Keep
data class SegnalaUnProblemaFormState(
    @JvmField val message: String?,
    @JvmField val loading: Boolean,
    @JvmField val altreProblematiche: AltreProblematicheVO?,
    @JvmField val remoteLoggingEnabled: Boolean
)

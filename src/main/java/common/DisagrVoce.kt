package common

import androidx.annotation.Keep

/** One label/value row of an application's detail group. */
@Keep
data class DisagrVoce(val etichetta: String, val valore: String)

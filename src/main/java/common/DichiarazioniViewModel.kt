package common

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel

/**
 * Shared by the single allowance's home, description and declarations fragments of one activity:
 * the service's labels by name, filled by the home's load; the screens redraw when they arrive.
 */
class DichiarazioniViewModel : ViewModel() {
    val mappaCodiciEtichette = mutableStateMapOf<String?, String?>()
}

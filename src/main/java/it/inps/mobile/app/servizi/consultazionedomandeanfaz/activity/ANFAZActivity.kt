package it.inps.mobile.app.servizi.consultazionedomandeanfaz.activity

import android.os.Bundle

import it.inps.mobile.app.model.Servizio

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

/**
 * Classe View che consente di consultare le domande ANF.
 * Utilizza il comportamento di base definito nella classe [ComponentActivity].
 */
class ANFAZActivity : ComponentActivity(0) {

    /** Valore di SRC_PORTAL passato via extras; vuoto se vale "1" */
    var srcPortal = ""

    /**
     * onCreate metodo di inizializzazione
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so configuration is in place before base initialisation.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        if (null != extras) {
            // Falls back to empty when the extra is absent.
            srcPortal = extras.getString("SRC_PORTAL", "")
            if (srcPortal == "1") {
                srcPortal = ""
            }
            // The cast throws if this extra is missing or not a Servizio.
            extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            extras.getInt("KEY_EXTRA_VAL", 0)
        }

        // Shown after the extras are read, so srcPortal already holds its final value.
        setContent(content = ScreenContent.root)
    }

    interface Marker
}

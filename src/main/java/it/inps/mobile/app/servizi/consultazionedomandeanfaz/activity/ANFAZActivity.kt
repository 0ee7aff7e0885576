package it.inps.mobile.app.servizi.consultazionedomandeanfaz.activity

import android.os.Bundle

import it.inps.mobile.app.model.Servizio

import common.ActivityConfig
import common.ActivityContent
import common.CPortalActivity
import common.ScreenContent
import common.TraceableActivity

/**
 * Classe View che consente di consultare le domande ANF.
 * Utilizza il comportamento di base definito nella classe [CPortalActivity].
 */
class ANFAZActivity : CPortalActivity(0) {

    /** Valore di SRC_PORTAL passato via extras; vuoto se vale "1" */
    var srcPortal = ""

    /**
     * onCreate metodo di inizializzazione
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so configuration is in place before base initialisation.
        TraceableActivity.configure(this, ActivityConfig(), ActivityConfig())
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
        ActivityContent.show(this, ScreenContent.root)
    }

    interface Marker
}

/*
 * Hosts the ANFGS Compose screen: onCreate copies the source portal and the selected Servizio out
 * of the launching intent's extras into fields, then sets ANFGSView as content, handing it this
 * activity.
 */
package it.inps.mobile.app.servizi.consultazionedomandeanfgs.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.model.Servizio
import androidx.activity.enableEdgeToEdge

@AndroidEntryPoint
class ANFGSActivity : ComponentActivity() {

    private var sourcePortal = ""
    private var selectedService: Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val extras = this.intent.extras
        if (extras != null) {
            this.sourcePortal = extras.getString("SRC_PORTAL", "")

            // A portal value of "1" is stored as empty, the same as when the extra is absent.
            if (this.sourcePortal == "1")
                this.sourcePortal = ""

            this.selectedService = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        val activity = this

        setContent {
            ANFGSView(activity)
        }
    }
}

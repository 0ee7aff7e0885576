/*
 * Hosts a Compose screen: onCreate copies the launching intent's extras into srcPortal and
 * servizioSelezionato, then bindViews runs ActivityInitializer on this activity and sets
 * SimulazioneCalcoloContent as its content.
 */
package it.inps.mobile.app.servizi.simulazionecalcolocontr.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.model.Servizio
import androidx.activity.ComponentActivity
import bn.ActivityInitializer
import o.SimulazioneCalcoloContent

@AndroidEntryPoint
class SimulazioneCalcoloContrActivity : ComponentActivity() {

    var srcPortal: String = ""
    private var servizioSelezionato: Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")
            // A SRC_PORTAL value of "1" is stored as an empty string, the same as an absent extra.
            if(srcPortal == "1"){
                srcPortal = ""
            }
            servizioSelezionato  = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio

        }
        // Extras are read first, so srcPortal is already set when this activity is handed to the
        // content.
        bindViews()
    }

    private fun bindViews() {
        ActivityInitializer(this)

        setContent {
            SimulazioneCalcoloContent(this)
        }
    }
}

package it.inps.servizi.bonusnido.activity

import android.content.Context
import android.os.Bundle

import it.inps.mobile.app.model.Servizio

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.google.android.play.core.splitcompat.SplitCompat
import it.inps.servizi.bonusnido.ui.BonusNidoContent
import o.BaseActivity

/**
 * Activity per il servizio relativo al Bonus Nido.
 * Le chiavi di comunicazione dei dati (SRC_PORTAL, KEY_SERVIZIO_SELEZIONATO)
 * vengono lette dal Bundle dell'intent per l'inizializzazione.
 */
class BonusNidoActivity: BaseActivity() {

    // Identificativo del portale di provenienza
    @JvmField
    var srcPortal: String = ""

    // Servizio selezionato passato tramite intent
    @JvmField
    var servizioSelezionato: Servizio? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // Recupero dei dati dall'intent
        intent.extras?.let { bundle ->
            srcPortal = bundle.getString("SRC_PORTAL", "")
            // A source portal value of "1" is treated like a missing one and stored as empty.
            if (srcPortal == "1") {
                srcPortal = ""
            }
            // Casting to nullable Servizio leaves the field null when the key is absent; with
            // no extras at all the field stays null.
            servizioSelezionato = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio?
        }
        enableEdgeToEdge()
        val content = BonusNidoContent.content
        setContent(null, content)
    }
}

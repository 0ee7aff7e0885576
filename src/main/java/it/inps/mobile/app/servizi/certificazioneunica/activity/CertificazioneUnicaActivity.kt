/*
 * Hosts the certificazione unica screens. It inflates the frame layout, hides the action bar and
 * reads the portal source and the selected Servizio from the launching intent's extras. It then
 * hands the window to the Compose content.
 */
package it.inps.mobile.app.servizi.certificazioneunica.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import bn.ActivityInitializer
import it.inps.mobile.app.servizi.activity.databinding.ActivityFrameBinding
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.certificazioneunica.activity.CertificazioneUnicaContent
import o.BaseActivity

class CertificazioneUnicaActivity : BaseActivity() {

    var servizio : Servizio? = null
    private var srcPortal: String = ""

    /**
     * Lazy, so the binding is inflated on first access, which happens inside onCreate.
     */
    private val binding by lazy { ActivityFrameBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        val bar = supportActionBar
        // the Compose screens draw their own title
        bar?.hide()
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // A missing key yields an empty string, and the value "1" is then cleared too, so
            // srcPortal ends up either empty or some other source code.
            srcPortal = bundle.getString("SRC_PORTAL", "")
            // se srcPortal == 1 allora reset val
            if (srcPortal == "1")
                srcPortal = ""

            this.servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        ActivityInitializer(this)
        // With a null parent composition, setContent installs a ComposeView as the activity's
        // content, so the screen is drawn by CertificazioneUnicaContent.
        setContent(
            null,
            { CertificazioneUnicaContent() }
        )
    }
}

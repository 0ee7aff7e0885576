package it.inps.mobile.app.servizi.certificazioneunica.activity

import android.os.Bundle
import b.ActivityContentSetter
import bn.ActivityInitializer
import ie.ActivityBinding
import it.inps.mobile.app.model.Servizio
import k6.ComposableLambdaFactory
import of.ContentLambda
import td.BaseActivity

class CertificazioneUnicaActivity : BaseActivity(4) {

    var servizio : Servizio? = null
    private var srcPortal: String = ""

    private val binding by lazy { ActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        val bar = actionBarHandle()
        bar?.configure()
        val bundle: Bundle? = intent.extras
        // Without extras, srcPortal stays empty and servizio stays null.
        if (bundle != null) {
            srcPortal = bundle.getString("SRC_PORTAL", "")
            // se srcPortal == 1 allora reset val
            if (srcPortal == "1")
                srcPortal = ""

            // Any extras must carry a Servizio under this key, or the non-null cast throws.
            this.servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        ActivityInitializer(this)
        // Fields are filled before the content is set, so content built from this activity sees
        // them.
        ActivityContentSetter.setContent(
            this,
            ComposableLambdaFactory.lambdaInstance(1699071534, ContentLambda(this, 1), true)
        )
    }
}

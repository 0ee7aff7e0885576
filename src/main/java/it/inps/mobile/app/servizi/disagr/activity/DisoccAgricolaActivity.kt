/*
 * Launches the DisoccAgricola service: onCreate reads the source portal and selected Servizio from
 * the intent extras into fields, then sets a Compose NavigationStack as the content.
 */
package it.inps.mobile.app.servizi.disagr.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import app.core.ActivityHolder
import it.inps.mobile.app.servizi.activity.databinding.ActivityDisoccAgricolaBinding
import o.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.model.Servizio
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class DisoccAgricolaActivity : BaseActivity() {
    private val binding: ActivityDisoccAgricolaBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDisoccAgricolaBinding.inflate(layoutInflater)
    }
    /**
     * Stays "" when the intent has no extras or the portal entry is absent.
     */
    private var sourcePortal: String? = ""
    private var selectedService: Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent.extras?.let {
            sourcePortal = it.getString("SRC_PORTAL", "")
            if (sourcePortal == "1") {
                // portal "1" is kept as no source portal
                sourcePortal = ""
            }
            // Any extras bundle must include a Servizio under this key; casting a missing value to
            // non-null Servizio throws.
            selectedService = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        ActivityHolder(this@DisoccAgricolaActivity)
        setContent {
            NavigationStack()
        }
    }
}

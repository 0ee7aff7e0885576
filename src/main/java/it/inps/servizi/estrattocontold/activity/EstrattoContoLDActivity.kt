package it.inps.servizi.estrattocontold.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import it.inps.mobile.app.model.Servizio
import o.BaseActivity

/**
 * The domestic employer's statement of account, as the router starts it (code EstrattoContoDL):
 * the employer and the employment relationships, a relationship, its quarters, a quarter's detail
 * and data. The screens run the service's view models (it.inps.mobile.app.servizi.estrattocontold).
 */
class EstrattoContoLDActivity : BaseActivity() {
    var servizio: Servizio? = null
    var srcPortal: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")
            // portal "1" means no source portal
            if (srcPortal == "1") srcPortal = ""
            servizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as? Servizio
        }
        setContent { EstrattoContoLDContent(this) }
    }
}

/*
 * Activity that attaches the locale helper to its context and copies optional launch extras into
 * its fields and one local value. It then renders GestioneNotificheContent with that value.
 */
package it.inps.servizi.gestionenotifichelavoratoridomestici.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import o.BaseActivity
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.util.LocaleHelper

class GestioneNotificheLDActivity : BaseActivity() {

    var srcPortal: String = ""
    var servizioSelezionato: Servizio? = null


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        LocaleHelper.attach(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays 0 when the intent has no extras or lacks KEY_EXTRA_VAL.
        var extraVal = 0

        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")
            // A "1" is cleared, so srcPortal is empty both when the key is missing and when it
            // holds "1".
            if(srcPortal=="1")
                srcPortal=""

            // When extras are present without a Servizio under this key, the field stays null.
            servizioSelezionato = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio?
            extraVal = it.getInt("KEY_EXTRA_VAL", 0)
        }

        setContent {

            GestioneNotificheContent(this, extraVal)
        }
    }
}

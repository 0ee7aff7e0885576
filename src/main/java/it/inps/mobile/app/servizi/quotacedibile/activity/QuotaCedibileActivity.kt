/*
 * Starts a Compose screen for a selected service after reading the launch extras into srcPortal
 * and servizioSelezionato.
 */
package it.inps.mobile.app.servizi.quotacedibile.activity

import android.os.Bundle

import androidx.activity.compose.setContent

import bn.ActivityInitializer

import it.inps.mobile.app.model.Servizio

import o.BaseActivity

import common.ScreenContent

class QuotaCedibileActivity : BaseActivity() {
    init {
        // the decompiled lazy value is never read
        lazy(LazyThreadSafetyMode.NONE) { this }
    }

    var srcPortal = ""

    var servizioSelezionato: Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.run {
            srcPortal = getString("SRC_PORTAL", "")
            // A portal marker of "1" is cleared to "", so srcPortal keeps only other values.
            if(srcPortal == "1") srcPortal = ""
            servizioSelezionato = getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        ActivityInitializer(this@QuotaCedibileActivity)
        // The whole UI is ScreenContent, given this activity and the selector value 1.
        setContent {
            ScreenContent(activity = this, which = 1)
        }
    }
}

package it.inps.mobile.app.servizi.quotacedibile.activity

import android.os.Bundle

import androidx.activity.compose.setContent

import bn.ActivityInitializer

import it.inps.mobile.app.model.Servizio

import kd.ServizioActivity

import p9.LazyFactory

import qk.QuotaContent

import th.LazyAction

class QuotaCedibileActivity : ServizioActivity(12) {
    init {
        LazyFactory.create(LazyAction(this, 9))
    }

    var srcPortal = ""

    var servizioSelezionato: Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.run {
            srcPortal = getString("SRC_PORTAL", "")
            // "1" is mapped to empty, so portal launches and launches without the key both end
            // with an empty srcPortal.
            if(srcPortal == "1") srcPortal = ""
            // The cast throws when KEY_SERVIZIO_SELEZIONATO is absent.
            servizioSelezionato = getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        // Initialization runs before the Compose content is set.
        ActivityInitializer(this@QuotaCedibileActivity)
        setContent {
            QuotaContent(activity = this)
        }
    }
}

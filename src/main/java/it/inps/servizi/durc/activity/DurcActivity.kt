package it.inps.servizi.durc.activity

import android.content.Context
import android.os.Bundle

import it.inps.mobile.app.model.Servizio

import androidx.activity.compose.setContent
import com.google.android.play.core.splitcompat.SplitCompat
import it.inps.servizi.durc.ui.DurcContent
import o.BaseActivity

class DurcActivity : BaseActivity() {
    var srcPortal: String = ""
    var servizio: Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras: Bundle? = intent.extras
        // Without extras, srcPortal stays empty and servizio stays null.
        if (extras != null) {
            srcPortal = extras.getString("SRC_PORTAL", "")
            // A SRC_PORTAL of "1" is treated like a missing value, so both leave srcPortal empty.
            if (srcPortal == "1")
                srcPortal = ""

            // This safe cast leaves servizio null if the extra is missing or not a Servizio.
            servizio = extras.getSerializable("KEY_SERVIZIO_SELEZIONATO") as? Servizio
        }

        // Sets the Compose content of the screen
        setContent(null, DurcContent.content)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(this)
    }
}

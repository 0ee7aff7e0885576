/*
 * Hosts the quota cedibile services in an activity loaded from a dynamic feature split. It sets
 * transparent system bars, reads the source portal and the selected service from the launching
 * intent, then passes rendering to the Compose ScreenContent.
 */
package it.inps.servizi.quotacedibile.activity

import android.content.Context
import android.os.Bundle
import it.inps.mobile.app.model.Servizio
import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.google.android.play.core.splitcompat.SplitCompat
import common.ScreenContent
import o.BaseActivity

/**
 * Attivita ospitante i servizi di quota cedibile
 */
class QuotaCedibileActivity : BaseActivity() {
    /**
     * Empty by default, and also when the intent sends "1".
     */
    var sourcePortal: String = ""

    /**
     * Assigned only in onCreate when the intent has extras; reading it before then, or without
     * extras, throws.
     */
    lateinit var servizioSelezionato: Servizio

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super so that the split's code and resources can be used by this activity.
        SplitCompat.installActivity(this)
    }

    //==========Ciclo di vita attivita' ============================================================ //

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)
        intent.extras?.apply {
            sourcePortal = getString("SRC_PORTAL", "")
            if (sourcePortal == "1") sourcePortal = ""
            // If the key is missing, null is cast to a non-null type and this throws.
            servizioSelezionato =
                getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }
        // Sets the Compose content of the activity
        setContent { ScreenContent(this, 1) }

    }

}

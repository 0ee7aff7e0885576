package it.inps.mobile.app.servizi.lamiapensione.activity

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import o.BaseActivity

class LaMiaPensioneActivity : BaseActivity() {
    public override fun onCreate(bundle: Bundle?) {
        val systemBarStyle = SystemBarStyle.light(-1, -1)
        // Status and navigation bars get the same style, both built from one dark-mode reading
        // taken before super.onCreate.
        enableEdgeToEdge(systemBarStyle, SystemBarStyle.light(-1, -1))
        super.onCreate(bundle)
        setContent { LaMiaPensioneContent(this) }
    }

    interface Marker
}

package it.inps.mobile.app.servizi.lamiapensione.activity

import android.os.Bundle
import app.core.BaseActivity
import app.core.ThemeTokens
import app.core.Ww2
import app.core.kK
import app.core.mh2
import app.core.vm0

class LaMiaPensioneActivity : BaseActivity() {
    public override fun onCreate(bundle: Bundle?) {
        val detectDarkMode = mh2.x
        val systemBarStyle = Ww2(-1, -1, 1, detectDarkMode)
        // Status and navigation bars get the same style, both built from one dark-mode reading
        // taken before super.onCreate.
        vm0.a(this, systemBarStyle, Ww2(-1, -1, 1, detectDarkMode))
        super.onCreate(bundle)
        kK.a(this, ThemeTokens.SecondaryStyle)
    }

    interface Marker
}

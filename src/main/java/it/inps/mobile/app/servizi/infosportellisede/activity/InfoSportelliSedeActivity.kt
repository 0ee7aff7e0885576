/*
 * Opens the offices' info screens in Compose. onCreate reads the portal, a mode number and the
 * chosen service from the launching Intent, then builds a ParametriInfo and a route name for
 * ScreenContent to start from. Modes 1 and 2 carry the current position and the office chosen on
 * the map as JSON, and differ only in their route. Any other mode opens the service description
 * with empty parameters. Back closes the activity while a fragment sits in R.id.frame, and a
 * successful result of request 39 returns to the language fragment.
 */
package it.inps.mobile.app.servizi.infosportellisede.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.ParametriInfo
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import app.core.HiltActivityBase

class InfoSportelliSedeActivity : HiltActivityBase(0) {

    private lateinit var servizio: Servizio
    /**
     * Mode read from KEY_EXTRA_VAL: 1 is the active office's detail, 2 the non-active office's
     * detail, and anything else the service description; it stays 0 when the extra is absent.
     */
    private var extraVal: Int = 0

    /**
     * Extra keys for the position and the chosen office, read only in modes 1 and 2.
     */
    val keyPosizioneAttualeLat = "KEY_POSIZIONE_ATTUALE_LAT"
    val keyPosizioneAttualeLong = "KEY_POSIZIONE_ATTUALE_LONG"
    val keySedeScelta = "KEY_SEDE_SCELTA"

    val keyCodiceSede = "KEY_CODICE_SEDE"
    val keyNomeSede = "KEY_NOME_SEDE"
    val keyIdPuntoInps = "KEY_IDPUNTOINPS"
    val keyListaSportelliPuntiInps = "LISTA_SPORTELLI_PUNTI_INPS"

    private var srcPortal = ""

    /** The portal the service was opened from (SRC_PORTAL), as the search and bookings view models read it. */
    val activitySede: String get() = srcPortal

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set before super.onCreate, with white status and navigation bars and
        // dark icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")
            // A portal of "1" is treated as no portal, so activitySede reads "" in both cases.
            if (srcPortal.equals("1")) srcPortal = ""
            extraVal = it.getInt("KEY_EXTRA_VAL", 0)
            servizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        supportActionBar?.hide()

        val inputParams: ParametriInfo
        val keyMap: String

        if (extraVal == 1) {
            val latStr = intent.extras?.getString(keyPosizioneAttualeLat)
            val longStr = intent.extras?.getString(keyPosizioneAttualeLong)
            val sedeVOSeleziontaStr = intent.extras?.getString(keySedeScelta)

            // Gson returns null for a null string, which leaves sedeSceltaSullaMappa null when
            // KEY_SEDE_SCELTA is missing.
            val sedeSceltaSullaMappa: SedeVO? =
                Gson().fromJson(sedeVOSeleziontaStr, object : TypeToken<SedeVO>() {}.type)
            inputParams =
                ParametriInfo(latCorrente = latStr, longCorrente = longStr, sedeSceltaSullaMappa = sedeSceltaSullaMappa)
            keyMap = "DettaglioSedeAttiva"
        } else if (extraVal == 2) {
            val latStr = intent.extras?.getString(keyPosizioneAttualeLat)
            val longStr = intent.extras?.getString(keyPosizioneAttualeLong)
            val sedeVOSeleziontaStr = intent.extras?.getString(keySedeScelta)

            val sedeSceltaSullaMappa: SedeVO? =
                Gson().fromJson(sedeVOSeleziontaStr, object : TypeToken<SedeVO>() {}.type)
            inputParams =
                ParametriInfo(latCorrente = latStr, longCorrente = longStr, sedeSceltaSullaMappa = sedeSceltaSullaMappa)
            keyMap = "DettaglioSedeNonAttiva"
        } else {
            inputParams = ParametriInfo()
            keyMap = "DescrizioneServizio"
        }

        setContent {
            ScreenContent(inputParams, keyMap)
        }
    }

    /**
     * With a fragment in R.id.frame, back finishes the activity rather than going to the default
     * handling.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame)
        if (fragment != null) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // torna al fragment della lingua nel back stack
        if (requestCode == 39 && resultCode == Activity.RESULT_OK) {
            // Flag 0 pops only the entries above KEY_FRAGMENT_LINGUA and keeps that entry itself.
            supportFragmentManager.popBackStack("KEY_FRAGMENT_LINGUA", 0)
        }
    }

    interface Marker
}

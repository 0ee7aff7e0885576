package it.inps.mobile.app.servizi.infosportellisede.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.infosportellisede.ParametriPrenotazione
import it.inps.mobile.app.servizi.infosportellisede.fragment.CalendarioSlotFragment
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import app.core.ActivityHolder
import o.BaseActivity

@AndroidEntryPoint
class PrenotazioneSportelliSedeActivity : BaseActivity(), CalendarioSlotFragment.OnDescrizionePrenotazioneListener {

    val keyCodiceSede = "KEY_CODICE_SEDE"
    val keyNomeSede = "KEY_NOME_SEDE"
    val keyIdPuntoInps = "KEY_IDPUNTOINPS"
    val keyListaSportelliPuntiInps = "LISTA_SPORTELLI_PUNTI_INPS"
    private var nomeSede: String = ""
    private var srcPortal = ""
    private var idPuntoInps: String? = null
    private var extraVal: Int = 0
    private lateinit var servizio: Servizio

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            srcPortal = it.getString("SRC_PORTAL", "")
            if (srcPortal.equals("1")) srcPortal = ""
            servizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            extraVal = it.getInt("KEY_EXTRA_VAL", 0)
        }
        supportActionBar?.hide()
        val inputParams: ParametriPrenotazione
        val keyMap: String

        // 0 shows the booking description for one office, 1 the user's bookings, 2 the bookable
        // counters, and anything else the description without ids.
        when (extraVal) {
            0 -> {
                // Modes 0 and 2 require extras and a non-null office name; the !! throws
                // otherwise.
                val codiceSede = intent.extras!!.getString(keyCodiceSede)
                nomeSede = intent.extras!!.getString(keyNomeSede)!!
                idPuntoInps = intent.extras!!.getString(keyIdPuntoInps)
                inputParams = ParametriPrenotazione(
                    codiceSede = codiceSede,
                    idPuntoINPS = idPuntoInps
                )
                keyMap = "DescrizionePrenotazione"
            }
            1 -> {
                inputParams = ParametriPrenotazione()
                keyMap = "LeMiePrenotazioni"
            }
            2 -> {
                // Only mode 2 creates an ActivityHolder for this activity.
                ActivityHolder(this)
                val codiceSede = intent.extras!!.getString(keyCodiceSede)
                nomeSede = intent.extras!!.getString(keyNomeSede)!!
                idPuntoInps = intent.extras!!.getString(keyIdPuntoInps)

                val listaSportInps = intent.extras!!.getString(keyListaSportelliPuntiInps)
                // A missing list string yields a null list rather than an empty one.
                val listaSportelli: ArrayList<SportelloSedeVO>? = Gson().fromJson(
                    listaSportInps,
                    object : TypeToken<ArrayList<SportelloSedeVO>>() {}.type)
                inputParams = ParametriPrenotazione(
                    codiceSede = codiceSede,
                    idPuntoINPS = idPuntoInps,
                    listaSportelliPuntiInps = listaSportelli
                )
                keyMap = "ListaSportelliPrenotabili"
            }
            else -> {
                // Same screen as mode 0, but codiceSede and idPuntoINPS stay null.
                inputParams = ParametriPrenotazione()
                keyMap = "DescrizionePrenotazione"
            }
        }
        setContent {
            ScreenContent(inputParams, keyMap)
        }
    }

    /**
     * The slot calendar of a counter that takes bookings only on slots, over the counters' list
     * (back returns to it). The counter carries the office's name, as the calendar shows it.
     */
    fun mostraCalendarioSlot(sportello: SportelloSedeVO) {
        sportello.nomeSede = nomeSede
        val fragment = CalendarioSlotFragment()
        fragment.arguments = Bundle().apply {
            putString("key_sportello", Gson().toJson(sportello))
            putString("idPuntoInps", idPuntoInps ?: "")
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
    }

    /** The calendar's description of the booking, shown as a message. */
    override fun onDescrizionePrenotazioneSelected(descrizione: String?) {
        android.app.AlertDialog.Builder(this).setMessage(descrizione ?: "").setPositiveButton(android.R.string.ok, null).show()
    }
}

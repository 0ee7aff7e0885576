package it.inps.mobile.app.servizi.lamiapensione.activity

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.core.PreferencesHelper
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.fragment.PenSimulNoLavPeriodoFragment
import it.inps.mobile.app.servizi.lamiapensione.fragment.PensSimulNonLavFragment
import it.inps.mobile.app.servizi.lamiapensione.fragment.RetribuzioneInizialeFragment
import it.inps.mobile.app.servizi.lamiapensione.fragment.SceltaFondoFragment
import it.inps.mobile.app.servizi.lamiapensione.fragment.SimulazioneDisocPeriodoFragment
import it.inps.mobile.app.servizi.lamiapensione.fragment.SimulazioneDisoccupatoFragment
import it.inps.mobile.app.servizi.lamiapensione.fragment.SimulazioneDisoccupatoSecondaFragment
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioViewModel
import java.util.Properties
import o.BaseActivity

class LaMiaPensioneActivity : BaseActivity(),
    PensSimulNonLavFragment.OnAvantiListener,
    PenSimulNoLavPeriodoFragment.OnAvantiListener,
    RetribuzioneInizialeFragment.OnAvantiListener,
    SceltaFondoFragment.OnAvantiListener,
    SimulazioneDisoccupatoFragment.OnAvantiListener,
    SimulazioneDisoccupatoSecondaFragment.OnAvantiListener,
    SimulazioneDisocPeriodoFragment.OnAvantiListener {

    /** The content's graph and the description's view model (which keeps the fund data); set by the content. */
    var navController: NavController? = null
    var descrizione: DescrizioneServizioViewModel? = null
    /** The route of the special case whose form is shown. */
    private var formRoute: String? = null

    public override fun onCreate(bundle: Bundle?) {
        val systemBarStyle = SystemBarStyle.light(-1, -1)
        // Status and navigation bars get the same style, both built from one dark-mode reading
        // taken before super.onCreate.
        enableEdgeToEdge(systemBarStyle, SystemBarStyle.light(-1, -1))
        super.onCreate(bundle)
        setContent { LaMiaPensioneContent(this) }
    }

    /**
     * Shows the first form of a special case (the route GestioneMobileTask opens) in the
     * container the route's content holds.
     */
    fun openForm(route: String) {
        formRoute = route
        if (supportFragmentManager.findFragmentById(R.id.lamiapensione_form) != null) return
        val fragment = when (route) {
            "pensSimulNonLav" -> PensSimulNonLavFragment()
            "sceltaFondo" -> SceltaFondoFragment()
            "retribuzioneIniziale" -> RetribuzioneInizialeFragment()
            else -> SimulazioneDisoccupatoFragment()
        }
        // the texts' endpoint comes first, but the non-working form reads its texts from the second
        // and runs the simulation at the first
        val simulazioneFirst = fragment is PensSimulNonLavFragment
        show(fragment, formArguments(simulazioneFirst))
    }

    /** Takes the form off when its route leaves the screen. */
    fun closeForm() {
        val fragment = supportFragmentManager.findFragmentById(R.id.lamiapensione_form) ?: return
        if (!supportFragmentManager.isStateSaved) supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    private fun show(fragment: Fragment, arguments: Bundle) {
        fragment.arguments = arguments
        supportFragmentManager.beginTransaction().replace(R.id.lamiapensione_form, fragment).commit()
    }

    /** What every form reads: endpoints, session cookie, portal, app version and the fund data. */
    private fun formArguments(simulazioneFirst: Boolean): Bundle {
        val simulazione = descrizione?.gestioneMobileUrl
        val descrizioni = endpoint("endpoint_lamiapensione_get_descrizioni")
        return Bundle().apply {
            putString("KEY_ENDPOINT", if (simulazioneFirst) simulazione else descrizioni)
            putString("KEY_ENDPOINT_1", if (simulazioneFirst) descrizioni else simulazione)
            putString("KEY_Cookie", PreferencesHelper.getPreferences(this@LaMiaPensioneActivity, "Impostazioni").getString("KEY_COOKIE", ""))
            putString("KEY_SRC_PORTAL", intent.getStringExtra("SRC_PORTAL") ?: "")
            putString("KEY_VERSIONE_APP", getVersionApp())
            putString("KEY_GM", Gson().toJson(descrizione?.gestioneMobile))
        }
    }

    private fun endpoint(key: String): String = try {
        Properties().apply { openFileInput("endpoint.properties").use { load(it) } }.getProperty(key) ?: ""
    } catch (e: Exception) {
        ""
    }

    /** A later form of the same case: its texts come along, its calls go to the simulation. */
    private fun next(fragment: Fragment, extra: Bundle.() -> Unit) {
        val arguments = formArguments(true)
        arguments.extra()
        show(fragment, arguments)
    }

    /** Non-working: the first form's Avanti opens the projection period (start date and salary). */
    override fun onNextForm(vo: DescrizioniFormVO) {
        val avvertenza = descrizione?.getUiState()?.avvertenza
        next(PenSimulNoLavPeriodoFragment()) {
            putString("DESCRDOMANDE", Gson().toJson(vo))
            putString("title_avvertenze", avvertenza?.titolo ?: "")
            putString("message_avvertenze", avvertenza?.descrizione ?: "")
        }
    }

    /** Non-working: the answer to the first form opens its second form. */
    override fun onAnswerSelected(answer: String?, vo: DescrizioniFormVO) {
        next(PensSimulNonLavFragment()) {
            putString("RISPOSTAPRIMAFORM", answer)
            putBoolean("SECONDAFORM", true)
            putString("DESCRDOMANDE", Gson().toJson(vo))
        }
    }

    /** Unemployed: the end date opens the second form; from there, the period with a salary. */
    override fun onAvanti(descrizioniForm: DescrizioniFormVO?, valore: String?) {
        val current = supportFragmentManager.findFragmentById(R.id.lamiapensione_form)
        val fragment = if (current is SimulazioneDisoccupatoFragment) SimulazioneDisoccupatoSecondaFragment() else SimulazioneDisocPeriodoFragment()
        next(fragment) {
            putString("KEY_DATA", valore)
            putString("KEY_DESCRIZIONI", Gson().toJson(descrizioniForm))
        }
    }

    override fun onSimulationReady(gestioneMobile: GestioneMobileVO?) = showResult(gestioneMobile)

    override fun onAvanti(gestioneMobile: GestioneMobileVO) = showResult(gestioneMobile)

    override fun onSimulazioneLoaded(gestioneMobile: GestioneMobileVO) = showResult(gestioneMobile)

    /** A form's simulation: the calculated pension, in place of the form. */
    private fun showResult(gestioneMobile: GestioneMobileVO?) {
        descrizione?.gestioneMobile = gestioneMobile
        val route = formRoute ?: return
        navController?.navigate("pensioneCalcolata") { popUpTo(route) { inclusive = true } }
    }

    interface Marker
}

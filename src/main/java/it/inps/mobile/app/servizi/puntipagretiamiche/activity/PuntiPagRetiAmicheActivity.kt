/*
 * Hosts the payment-points screens in a single frame, swapping fragments as the user moves between
 * them. onCreate reads the selected Servizio, sets the action-bar title and puts the list fragment
 * in place as the root. showPuntiFragment and showPuntoDetail are callbacks the fragments invoke,
 * and each one pushes a new fragment onto the back stack. A location-permission result re-enters
 * showPuntiFragment, which sends the endpoints read from endpoint.properties plus the three
 * category flags.
 */
package it.inps.mobile.app.servizi.puntipagretiamiche.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import bn.ActivityInitializer

import ge.BaseServizioActivity

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

import pk.PuntiPagRetiCallbacks
import pk.PuntiPagRetiFragment
import pk.PuntiPagRetiListener
import pk.PuntiListFragment
import pk.PuntoDetailFragment

import java.io.InputStream
import java.util.Properties

class PuntiPagRetiAmicheActivity  : BaseServizioActivity(), PuntiPagRetiListener, PuntiPagRetiCallbacks {
    /**
     * Request code 111. onRequestPermissionsResult acts only on a result carrying this same value.
     */
    val locationRequestCode: Int = 111

    var servizioSelezionato: Servizio? = null

    /**
     * The poste, tabacchi and banche flags reach PuntiPagRetiFragment as the POSTE, TABACCHI and
     * BANCHE booleans, with whatever values they hold at that moment.
     */
    var poste = false

    var tabacchi = false

    var banche = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.extras?.run {
            val bundle = this
            val SRC_PORTAL = bundle.getString("SRC_PORTAL", "")
            val isFromPortal = SRC_PORTAL == "1"
            // When extras are present, they must carry a Servizio under this key, or the non-null
            // cast throws.
            val servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            servizioSelezionato = servizio
        }

        setContentView(R.layout.activity_servizio_generico)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setCustomView(R.layout.inpsmobile_title_actionbar)

            // The title is set only when a Servizio was received. Otherwise the custom view keeps
            // its layout text.
            servizioSelezionato?.let {
                getCustomView().findViewById<AppCompatTextView>(R.id.textView1)!!.text =
                    it.nome
            }
        }

        ActivityInitializer(this@PuntiPagRetiAmicheActivity)

        // The list goes in with replace and without addToBackStack, so it is the bottom screen,
        // and Back from any later fragment eventually returns here.
        val puntiFragment = PuntiListFragment()
        val bundle = Bundle()
        puntiFragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame, puntiFragment)
            commit()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            locationRequestCode -> {
                // An empty grantResults, which is what a cancelled request gives, or a denial
                // leaves the current screen unchanged.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The fine-location permission is checked again before continuing. If it is
                    // not held, the method returns without showing the points.
                    if (ContextCompat.checkSelfPermission(
                            this@PuntiPagRetiAmicheActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    showPuntiFragment()
                }
            }
        }
    }

    /**
     * Every argument is forced non-null with !!, so a single null value throws before the detail
     * fragment is built.
     */
    override fun showPuntoDetail(
        denominazione: String?,
        comune: String?,
        indirizzo: String?,
        cap: String?,
        prov: String?,
        latitud: String?,
        longitud: String?,
        startLatitud: String?,
        startLongitud: String?
    ) {
        val puntoDetailFragment = PuntoDetailFragment()
        val bundle = Bundle().apply {
            putString("DENOMINAZIONE", denominazione!!)
            putString("COMUNE", comune!!)
            putString("INDIRIZZO", indirizzo!!)
            putString("CAP", cap!!)
            putString("PROV", prov!!)
            putString("LATITUD", latitud!!)
            putString("LONGITUD", longitud!!)
            putString("START_LATITUD", startLatitud!!)
            putString("START_LONGITUD", startLongitud!!)
        }

        puntoDetailFragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            // Because the transaction is added to the back stack, Back pops the detail and brings
            // back the previous fragment.
            replace(R.id.frame, puntoDetailFragment, null)
            addToBackStack(null)
            commit()
        }
    }

    override fun showPuntiFragment() {
        var endpointPunti = ""
        // The file is opened from the app's private storage. A missing file, a read error or an
        // absent key all leave the endpoint as "".
        try {
            val fis: InputStream = openFileInput("endpoint.properties")
            val props = Properties()
            // use closes the stream whether or not load throws.
            fis.use { props.load(it) }
            endpointPunti = props.getProperty("endpoint_punti_mav") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            endpointPunti = ""
        }
        var sportelliPosteQta = ""
        // The file is opened and parsed a second time for the quota key. Any failure keeps
        // sportelliPosteQta as "".
        try {
            val fis: InputStream = openFileInput("endpoint.properties")
            val props = Properties()
            fis.use { props.load(it) }
            sportelliPosteQta =
                props.getProperty("info_sportelli_sede_qta_POI") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val activity = this@PuntiPagRetiAmicheActivity
        val versione: String = activity.getVersionApp()
        val transitionFragment = PuntiPagRetiFragment()
        val bundle = Bundle()
        bundle.putString("KEY_ENDPOINT_2", endpointPunti)
        bundle.putString("KEY_VERSIONE_APP", versione)
        // The key for this value comes from the fragment instance itself rather than from a string
        // literal.
        bundle.putString(transitionFragment.sportelliQtaKey, sportelliPosteQta)
        bundle.putBoolean("BANCHE", banche)
        bundle.putBoolean("POSTE", poste)
        bundle.putBoolean("TABACCHI", tabacchi)
        transitionFragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.frame, transitionFragment, null)
            addToBackStack(null)
            commit()
        }
    }
}

/*
 * Opens notification management in one of two modes, chosen by the integer extra KEY_EXTRA_VAL. It
 * first reads the source-portal flag, the mode and the selected Servizio, and shows the Servizio
 * name as a custom action-bar title. With mode 1 it builds a fragment through FragmentFactory.init
 * from two endpoints, the cookie, the app version and the portal flag. Any other value, including
 * a missing extra (0), gives a ServiziFragment whose Bundle carries one endpoint and the same
 * values. Each endpoint is read from endpoint.properties and becomes an empty string on any
 * failure or a missing key. Either fragment is added to R.id.frame only on first creation.
 */
package it.inps.mobile.app.servizi.gestionenotifiche.activity

import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.AppCompatTextView

import bn.ActivityInitializer
import bn.FragmentFactory

import o.BaseActivity

import it.inps.mobile.app.servizi.activity.databinding.GestionenotificheActivityBinding

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R

import mh.ActionBarCallbacks
import mh.NotificheActions
import mh.RapportiFragment
import mh.ServiziFragment
import mh.TitleCallbacks

import java.util.Properties

class GestioneNotificheActivity : BaseActivity(), NotificheActions,ActionBarCallbacks,TitleCallbacks {
    val viewBinding = lazy { GestionenotificheActivityBinding.inflate(layoutInflater) }
    var srcPortal: String = ""
    var servizio : Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.value.root)

        var i = 0
        intent.extras?.let { bundle ->
            srcPortal = bundle.getString("SRC_PORTAL", "")
            // The value "1" is cleared and others pass through: "1" becomes "" and "2" stays "2"
            // for the fragments.
            if (srcPortal == "1") srcPortal = ""
            // With no extra, i is 0 and the ServiziFragment branch runs.
            i = bundle.getInt("KEY_EXTRA_VAL", 0)

            // Without a Servizio under this key, servizio stays null.
            servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as? Servizio

        }

        with(supportActionBar) {
            this?.setDisplayShowCustomEnabled(true)
            this?.setCustomView(R.layout.inpsmobile_title_actionbar)
            servizio?.let {
                this?.customView?.findViewById<AppCompatTextView>(R.id.textView1)
                    ?.setText(it.nome)
            }
        }

        ActivityInitializer(this)
        Log.i("Gest notifiche", "extra -> $i")
        // Mode 1 needs both the rapporti and the servizi endpoints; the other branch reads only
        // the servizi one.
        if (i == 1) {
            // Each lookup opens and loads the file again; use closes the stream even when load
            // throws.
            val endpoint1 = try {
                openFileInput("endpoint.properties").use {
                    Properties().apply { load(it) }
                }.getProperty("endpoint_gestionenotifiche_lista_rapporti") ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }

            val endpoint2 = try {
                openFileInput("endpoint.properties").use {
                    Properties().apply { load(it) }
                }.getProperty("endpoint_gestionenotifiche_lista_servizi") ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }

            val cookie: String = getCookie()
            val versionApp: String = getVersionApp()

            val rapportiFragment = FragmentFactory.init(
                "",
                endpoint1,
                endpoint2,
                cookie,
                versionApp,
                srcPortal
            )
            supportFragmentManager.beginTransaction().let {
                // On recreation the fragment manager restores the fragment it already had, so it
                // is added only when there is no saved state; commit still runs on the empty
                // transaction.
                if (savedInstanceState == null) it.add(R.id.frame, rapportiFragment, null)
                it.commit()
            }
        } else {
            // The same lookup as in the other branch, so a missing file or key gives an empty
            // endpoint here too.
            val endpoint: String = try {
                openFileInput("endpoint.properties").use {
                    Properties().apply { load(it) }
                }.getProperty("endpoint_gestionenotifiche_lista_servizi") ?: ""
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }


            val cookie: String = getCookie()
            val versionApp: String = getVersionApp()
            val src_portal: String = srcPortal
            val servizi_fragment = ServiziFragment()
            // The fragment receives these four values only through this arguments Bundle, under
            // the keys written below.
            val bundle = Bundle()
            bundle.putString("KEY_ENDPOINT", endpoint)
            bundle.putString("KEY_Cookie", cookie)
            bundle.putString("KEY_SRC_PORTAL", src_portal)
            bundle.putString("KEY_VERSIONE_APP", versionApp)
            servizi_fragment.arguments = bundle
            supportFragmentManager.let {
                it.beginTransaction().apply {
                    // The same first-creation check as in the other branch keeps the fragment from
                    // being added twice after recreation.
                    if (savedInstanceState == null) add(R.id.frame, servizi_fragment, null)
                    commit()
                }
            }
        }
    }


}

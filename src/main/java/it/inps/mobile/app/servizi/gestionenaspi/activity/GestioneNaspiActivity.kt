/*
 * Hosts the NASpI navigation graph and hands it the description and link taken from the launching
 * intent. It reads the selected Servizio and shows its name in a custom action-bar title. It then
 * inflates navigation_gestione_naspi and sets it on the NavHostFragment's controller, with
 * descrizione and link as the start destination's arguments. Up navigation goes through that
 * controller first.
 */
package it.inps.mobile.app.servizi.gestionenaspi.activity

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI


import it.inps.mobile.app.servizi.activity.databinding.GestionenaspiActivityBinding

import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R



import o.BaseActivity

class GestioneNaspiActivity : BaseActivity() {
    val viewBinding = lazy { GestionenaspiActivityBinding.inflate(layoutInflater) }
    lateinit var navController: NavController
    var descrizione: String? = null
    var link: String? = null
    var servizio : Servizio? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.value.root)

        intent.extras?.let { bundle ->
            val srcPortal = bundle.getString("SRC_PORTAL", "")
            val isSrcPortal: Boolean = srcPortal == "1"
            // The defaults apply only when the key is absent: the R.string.nd text for the
            // description and a fixed portal URL for the link.
            descrizione = bundle.getString("descrizione", getString(R.string.nd))
            link = bundle.getString("link", "https://www.portale.example")
            // A non-nullable cast, so when extras are present they must hold a Servizio under this
            // key.
            servizio = bundle.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio

        }
        with(supportActionBar) {
            this?.setDisplayShowCustomEnabled(true)
            this?.setCustomView(R.layout.inpsmobile_title_actionbar)
            servizio?.let {
                this?.customView?.findViewById<AppCompatTextView>(R.id.textView1)?.text = it.nome
            }
        }
        // The container must hold a NavHostFragment, or the cast throws.
        navController =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container).let {
                (it as NavHostFragment).navController
            }
        val startDestination = navController.navInflater.inflate(R.navigation.navigation_gestione_naspi)
        val args = bundleOf("descrizione" to descrizione, "link" to link)

        // Setting the graph with args hands descrizione and link to the start destination; without
        // extras both are null.
        navController.setGraph(startDestination, args)
        NavigationUI.setupActionBarWithNavController(this, navController)
        // Keeps the soft keyboard closed when the activity opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Returns true if the controller popped a destination, and otherwise the result of the default
     * up handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_host_fragment_container).navigateUp().let {
            if (!it) { // if the nav controller can't navigate up, fall back to the default handling
                super.onSupportNavigateUp()
            } else it
        }
    }

}

/*
 * Shows the ISEE consultation flow in a navigation host: onCreate reads the selected Servizio from
 * the intent, puts its name under "titolo" and installs the navigation graph with that bundle as
 * start arguments, while up navigation goes to the same controller.
 */
package it.inps.mobile.app.servizi.consultazioneisee.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.core.ActivityHolder
import it.inps.mobile.app.servizi.activity.databinding.ActivityConsultazioneIseeBinding
import o.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ConsultazioneIseeActivity : BaseActivity() {
    /**
     * Inflated on first use in onCreate; NONE skips locking since only the main thread touches it.
     */
    private val binding: ActivityConsultazioneIseeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConsultazioneIseeBinding.inflate(layoutInflater)
    }
    private var selectedService: Servizio? = null
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_container_isee)

        // navigateUp returns false at the graph's start destination, so the default up handling
        // then runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent.extras?.let {
            val sourcePortal = it.getString("SRC_PORTAL", "")
            if (sourcePortal == "1") {
            }
            // Extras that are present must carry a Servizio here, as the cast to a non-null type
            // throws on null.
            selectedService = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        val bundle = Bundle()
        selectedService?.let { bundle.putString("titolo", it.nome) }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container_isee) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(
            navController.navInflater
                .inflate(R.navigation.navigation_consultazione_isee), bundle
        )
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        supportActionBar?.let { it.hide() }
        ActivityHolder(this@ConsultazioneIseeActivity)
    }

}

/*
 * Shows a screen built around a navigation graph, with the chosen service's name as the custom
 * action bar title. The binding is lazy, so the layout is first inflated when setContentView reads
 * it. That comes before the NavHostFragment lookup, which needs the container from that layout.
 * The service comes from the launch intent's extras and drives the title. The action bar is tied
 * to the graph's NavController, so Up walks back through the graph before falling back to the
 * activity's default.
 */
package it.inps.mobile.app.servizi.assegnounico.activity

import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import o.BaseActivity
import androidx.viewbinding.ViewBindings
import androidx.navigation.ui.NavigationUI
import it.inps.mobile.app.servizi.activity.databinding.ActivityAssegnounicoNavigationBinding
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.activity.R
import bn.ActivityInitializer

class AssegnoTemporaneoActivity : BaseActivity() {

    /**
     * Built on first read rather than at construction, so inflation happens inside onCreate, and a
     * missing host container fails there with a named resource.
     */
    val binding: ActivityAssegnounicoNavigationBinding by lazy {
        ActivityLayoutLoader(this).invoke()
    }

    // Inflates the layout and makes sure the navigation host container is present.
    private class ActivityLayoutLoader(
        private val activity: ComponentActivity
    ) : () -> ActivityAssegnounicoNavigationBinding {
        /**
         * Inflates with no parent and checks for the host container before binding, so a layout
         * without it throws NullPointerException naming the missing id.
         */
        override fun invoke(): ActivityAssegnounicoNavigationBinding {
            val root = activity.layoutInflater
                .inflate(R.layout.activity_assegnounico_navigation, null, false)

            val hostContainer: FragmentContainerView? =
                ViewBindings.findChildViewById(root, R.id.nav_host_fragment_container)

            if (hostContainer == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(
                        R.id.nav_host_fragment_container
                    )
                )
            }

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            return ActivityAssegnounicoNavigationBinding.bind(root as LinearLayout)
        }
    }

    /**
     * Stays null when the intent has no extras, and the title text is then left untouched.
     */
    var selectedService: Servizio? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent.extras?.let {
            val srcPortal = it.getString("SRC_PORTAL", "")
            // The portal check is evaluated but its result is not used.
            val fromPortal = srcPortal == "1"
            // A non-null cast, so extras that lack this key or hold something other than a
            // Servizio throw here.
            val lServizio = it.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
            selectedService = lServizio
        }

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setCustomView(R.layout.inpsmobile_title_actionbar)
            selectedService?.let {
                // The title view lookup may yield null, and the safe call then skips setting the
                // name.
                actionBar.customView.findViewById<AppCompatTextView>(R.id.textView1)?.text = it.nome
            }
        }

        // The cast throws if the fragment in the container is not a NavHostFragment.
        with(supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment) {
            NavigationUI.setupActionBarWithNavController(this@AssegnoTemporaneoActivity, navController)
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        ActivityInitializer(this)
    }

    /**
     * When the controller has nothing to pop, for example at the graph's start destination, this
     * falls back to the default Up handling.
     */
    override fun onSupportNavigateUp(): Boolean =
        Navigation.findNavController(this, R.id.nav_host_fragment_container).navigateUp() || super.onSupportNavigateUp()
}

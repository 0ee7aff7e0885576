/*
 * Hosts the certificazione unica feature as a Compose navigation graph. It first reads the portal
 * source and the selected Servizio from the launching intent, then builds a NavHost that opens on
 * the menu home screen and can move on to the years list screen. The list route takes two optional
 * query arguments, which are unpacked and handed to that screen.
 */
package it.inps.servizi.certificazioneunica.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import it.inps.mobile.app.model.Servizio
import androidx.activity.enableEdgeToEdge
import com.google.android.play.core.splitcompat.SplitCompat
import o.BaseActivity

class CertificazioneUnicaActivity : BaseActivity() {

    /**
     * Empty by default, and stays empty when the intent has no extras or no source key.
     */
    var srcPortal = ""

    /**
     * SplitCompat.install lets this activity reach code and resources shipped in on-demand feature
     * modules; it runs once the base context is attached.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(this)
    }

    /**
     * Assigned only when the intent carries extras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var servizioSelezionato: Servizio

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so the window is set up edge to edge ahead of any setup done
        // in the base class.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val extra = intent.extras

        if (extra != null) {
            srcPortal = extra.getString("KEY_SRC_PORTAL", "")
            // A source value of "1" is turned into the same empty string as a missing one.
            if (srcPortal == "1") srcPortal = ""
            // The cast throws if the key is absent, because null cannot be cast to the non-null
            // Servizio type.
            servizioSelezionato = extra.getSerializable("KEY_SERVIZIO_SELEZIONATO") as Servizio
        }

        this.setContent {
            InpsTheme {

                val navController = rememberNavController()

                NavHost(
                    navController = navController,
                    startDestination = AppScreen.MENUHOME.route
                ) {
                    composable(route = AppScreen.MENUHOME.route) {
                        MenuHomeCertificazioneUnicaScreen(navController)
                    }
                    // Both query parameters are optional: if they are left out of the route they
                    // default to empty strings, and nullable lets an explicit null through.
                    composable(
                        route = AppScreen.LISTA_ANNI_CERTIFICATI.route + "?codcatservizi={codcatservizi}&descrizione={descrizione}",
                        arguments = listOf(
                            navArgument("codcatservizi") {
                                defaultValue = ""
                                type = NavType.StringType
                                nullable = true
                            },
                            navArgument("descrizione") {
                                defaultValue = ""
                                type = NavType.StringType
                                nullable = true
                            }
                        )
                    ) {
                        val catservizi = it.arguments?.getString("codcatservizi")
                        val descrizione = it.arguments?.getString("descrizione")

                        // A null description becomes an empty string, while the category code is
                        // passed on as it is, possibly null.
                        ListaAnniCertificatiCertificazioneUnicaScreen(navController, descrizione ?: "", catservizi)
                    }
                }
            }
        }
    }
}

/*
 * Runs one of two submit flows, chosen by kind. Kind 0 opens either the PuntiInpsOrari route or an
 * active or inactive detail route, depending on the selected sede. Any other kind opens a route
 * built from the view model's coordinates. Every path except PuntiInpsOrari first saves the sede
 * through SedeDatabaseHelper. When the caller's flag is false, a warning dialog is put into the
 * view-model state instead of navigating.
 */
package app.core

import android.content.Context
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SportelliSedeAlertDialog
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * kind picks the branch in invoke: 0 runs the detail flow, and every other value runs the
 * coordinate-route flow.
 */
class SedeNavigationAction(
    val viewModel: RicercaSedeViewModel,
    val navController: NavigationController,
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a Context and p2 a Boolean; any other types make the casts throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val context = p1 as Context
                val isNonEmpty = p2 as Boolean
                // Navigation needs both a selected sede and a true flag; if either is missing, the
                // warning dialog in the else branch is shown instead.
                if (viewModel.selectedSede != null && isNonEmpty) {
                    // A non-empty idPuntoINPS takes priority over gestioneSportelli, so the
                    // active/inactive choice applies only when it is null or empty.
                    if (viewModel.selectedSede!!.idPuntoINPS != null && "" != viewModel.selectedSede!!.idPuntoINPS) {
                        // Encoding and formatting parameters
                        val encodedIndirizzo = URLEncoder.encode(viewModel.searchText, StandardCharsets.UTF_8.toString())
                            .replace("+", " ")

                        // URLEncoder uses form encoding, which turns spaces into "+". They are
                        // turned back into spaces here before UrlEncoder2 encodes each segment,
                        // e.g. "San Pietro" becomes "San+Pietro", then "San Pietro". A literal
                        // plus in the input was already encoded as "%2B", so it is left alone.
                        val santoPatrono = URLEncoder.encode(viewModel.selectedSede!!.santoPatrono, StandardCharsets.UTF_8.toString())
                            .replace("+", " ")

                        // Encode fax and telefono with null check
                        val encodedFax = viewModel.selectedSede!!.contatti!!.fax?.let {
                            URLEncoder.encode(it, StandardCharsets.UTF_8.toString())
                        } ?: ""
                        // contatti must be non-null at this point; a null fax or telefono becomes
                        // an empty string, which gives an empty route segment.
                        val fax = encodedFax.replace("+", " ")

                        val encodedTelefono = viewModel.selectedSede!!.contatti!!.telefono?.let {
                            URLEncoder.encode(it, StandardCharsets.UTF_8.toString())
                        } ?: ""
                        val telefono = encodedTelefono.replace("+", " ")

                        // Generate route (navigation path)
                        val screenInpsRoute = "PuntiInpsOrari/{santoPatrono}/{contattiFax}/{contattiTelefono}/{indirizzoPuntoInps}/{codiceSede}/{sportelliPrenotabili}/{idPuntoINPS}"
                        // Null codiceSede and idPuntoINPS fall back to empty strings so every
                        // placeholder is still replaced; sportelliPrenotabili is passed through as
                        // it is.
                        val codiceSede = viewModel.selectedSede!!.codiceSede ?: ""
                        val sportelliPrenotabili = viewModel.selectedSede!!.sportelliPrenotabili
                        val idPuntoINPS = viewModel.selectedSede!!.idPuntoINPS ?: ""

                        // Navigate to the route with encoded parameters
                        navController.navigate(
                            screenInpsRoute
                                .replace("{santoPatrono}", UrlEncoder2.encode(santoPatrono))
                                .replace("{contattiFax}", UrlEncoder2.encode(fax))
                                .replace("{contattiTelefono}", UrlEncoder2.encode(telefono))
                                .replace("{indirizzoPuntoInps}", UrlEncoder2.encode(encodedIndirizzo))
                                .replace("{codiceSede}", UrlEncoder2.encode(codiceSede))
                                .replace("{sportelliPrenotabili}", UrlEncoder2.encode(sportelliPrenotabili))
                                .replace("{idPuntoINPS}", UrlEncoder2.encode(idPuntoINPS)),
                            null
                        )

                    } else if ("s".equals(viewModel.selectedSede!!.gestioneSportelli, ignoreCase = true)) {
                        // If gestioneSportelli is "s", save sede and navigate
                        val dbHelper = SedeDatabaseHelper(context)
                        // The table name comes from the helper's pathSuffix, and the sede is saved
                        // to it before navigating.
                        val tableName = dbHelper.pathSuffix
                        dbHelper.saveSede(viewModel.selectedSede!!, tableName)
                        // A gestioneSportelli of "s" in either case, e.g. "S", leads to the active
                        // detail route.
                        navController.navigate("DettaglioSedeAttiva", null)
                    } else {
                        // Otherwise, save the sede and navigate
                        val dbHelper = SedeDatabaseHelper(context)
                        val tableName = dbHelper.pathSuffix
                        dbHelper.saveSede(viewModel.selectedSede!!, tableName)
                        // Any other gestioneSportelli value, including null, leads to the inactive
                        // detail route.
                        navController.navigate("DettaglioSedeNonAttiva", null)
                    }
                } else {
                    // Show a warning dialog asking for all required fields
                    val title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val message = context.getString(R.string.InfoSportelliSede_msg_tutti_campi_obbligatori_sportelli_sede)
                    val alertDialog = SportelliSedeAlertDialog(
                        title,
                        message,
                        DialogType.WARNING,
                        ClearErrorAction(viewModel, 2)

                    ) // Show alert UI
                    // The dialog is shown by replacing the view-model state with a copy that
                    // carries it; ClearErrorAction gets 2 here and 3 in the other branch.
                    viewModel.state = viewModel.state.copy(alertDialog = alertDialog)
                }
            }
            else -> {

                val context = p1 as Context
                val isNonEmpty = p2 as Boolean
                // This branch does not check selectedSede itself; when the flag is true it must be
                // non-null, or the !! below throws.
                if (isNonEmpty) {
                    // Save the selected sede to the database and navigate
                    val dbHelper = SedeDatabaseHelper(context)
                    val tableName = dbHelper.pathSuffix
                    dbHelper.saveSede(viewModel.selectedSede!!, tableName)
                    // Latitude and longitude are passed as their toString forms, e.g. 41.9 becomes
                    // "41.9", with the literal "true" as the third argument.
                    navController.navigate(EmptyRouteArgs.builder.build(viewModel.latitude.toString(), viewModel.longitude.toString(),"true") , null)
                } else {
                    // Show a warning dialog asking for all required fields
                    val title = context.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val message = context.getString(R.string.InfoSportelliSede_msg_tutti_campi_obbligatori_sportelli_sede)
                    val alertDialog = SportelliSedeAlertDialog(
                        title,
                        message,
                        DialogType.WARNING,
                        ClearErrorAction(viewModel, 3)
                    ) // Show alert UI
                    viewModel.state = viewModel.state.copy(alertDialog = alertDialog)

                }
            }
        }
        // Returns Unit on every path, which satisfies the Any? return type of the function
        // interface.
        return Unit

    }
}

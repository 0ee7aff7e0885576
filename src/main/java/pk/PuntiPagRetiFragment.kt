/*
 * Lists the payment points near the user, built in code with no layout file. The last known
 * position is read once, when the view is made. Without a position, only a status line is shown.
 * With one, the coordinates, the three kind flags and the count from the arguments are posted as a
 * form on the IO dispatcher. The answer's error text, or else one row per `punto` record, fills
 * the list. A tap on a row hands the point and the user's position to the host activity, which
 * must implement PuntiPagRetiListener.
 */
package pk

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.core.InpsHttpClient
import common.SgwCall
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The payment points near the user's last known position, from endpoint_punti_mav (KEY_ENDPOINT_2),
 * at most the configured count; a tap opens the point's detail.
 */
class PuntiPagRetiFragment : Fragment() {
    /**
     * Argument key of the maximum count, read as a string and sent as `qta`; an empty string is
     * sent when it is absent.
     */
    val sportelliQtaKey = "KEY_SPORTELLI_QTA"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        val stato = TextView(requireContext()).apply { setText(R.string.puntipag_ricerca_in_corso) }
        list.addView(stato)
        val args = requireArguments()
        // The same position is sent to the search and later becomes the starting point of each
        // row's directions.
        val position = lastLocation()
        if (position == null) {
            stato.setText(R.string.puntipag_posizione_non_disponibile)
        } else {
            // A kind flag missing from the arguments reads as false, so the string "false" is sent
            // for it.
            val params = hashMapOf(
                "latitudine" to position.latitude.toString(),
                "longitudine" to position.longitude.toString(),
                "banche" to args.getBoolean("BANCHE").toString(),
                "poste" to args.getBoolean("POSTE").toString(),
                "tabacchi" to args.getBoolean("TABACCHI").toString(),
                "qta" to (args.getString(sportelliQtaKey) ?: "")
            )
            val cookie = SgwCall.cookie(requireContext())
            // The coroutine is tied to the view's lifecycle, so it is cancelled when the view is
            // destroyed and never writes to views that are gone.
            viewLifecycleOwner.lifecycleScope.launch {
                // Any failure of the call, network or server, becomes null here and shows the
                // generic error text.
                val xml = runCatching {
                    withContext(Dispatchers.IO) {
                        InpsHttpClient.postForm(args.getString("KEY_ENDPOINT_2") ?: "", params, cookie, args.getString("KEY_VERSIONE_APP") ?: "", "")
                    }
                }.getOrNull()
                // When a body arrived, SgwCall.error decides whether it carries the service's own
                // message; a non-null result replaces the list.
                val error = if (xml == null) getString(R.string.puntipag_errore) else SgwCall.error(xml)
                if (error != null) {
                    stato.text = error
                    return@launch
                }
                // The `!!` holds because a null body already produced an error and returned above.
                val punti = SgwCall.records(xml!!, "punto")
                // The status line is cleared when points were found, or says that none were found.
                stato.text = if (punti.isEmpty()) getString(R.string.puntipag_nessun_punto) else ""
                punti.forEach { p ->
                    list.addView(TextView(requireContext()).apply {
                        text = p["denominazione"] + "\n" + p["indirizzo"] + ", " + p["comune"]
                        setPadding(0, 24, 0, 24)
                        // The cast throws ClassCastException if the host activity does not
                        // implement PuntiPagRetiListener.
                        setOnClickListener {
                            (activity as PuntiPagRetiListener).showPuntoDetail(p["denominazione"], p["comune"], p["indirizzo"], p["cap"], p["prov"],
                                p["latitudine"], p["longitudine"], position.latitude.toString(), position.longitude.toString())
                        }
                    })
                }
            }
        }
        // The ScrollView is returned at once; the rows are added to `list` later, when the call
        // completes.
        return ScrollView(requireContext()).apply { addView(list) }
    }

    /**
     * The location permission must already be granted; without it getLastKnownLocation throws
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are asked, and providers with no fix are dropped. The newest fix
        // wins: a GPS fix at time 100 loses to a network fix at time 200. The result is null when
        // no provider has a fix.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}

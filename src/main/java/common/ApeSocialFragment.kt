/*
 * The first APE screen loads the form's configuration once through the gateway. It turns the
 * answer's XML records into an ApeSocialForm plus province and state lists, then shows the note
 * and the Avanti button. The loaded form stays in a field, so a view rebuilt after returning from
 * the access screen is filled again without a new call. Avanti passes the limits to
 * AccessoAPEServizioFragment as string arguments.
 */
package common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.ServiceCall
import app.core.SessionExpiredException
import app.core.XmlRecords
import com.google.gson.Gson
import gf.GestioneItem
import gf.ProvinciaItem
import gf.StatoItem
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.apesocial.activity.ApeSocialActivity
import it.inps.mobile.app.servizi.apesocial.fragment.AccessoAPEServizioFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xe.BaseFragment

/**
 * First APE screen: asks the gateway for the form's configuration (birth-date range, minimum
 * pension, note, gestioni, provinces and states), keeps it with the activity and shows the note;
 * "Avanti" opens the access screen with those limits. Arguments: KEY_ENDPOINT, KEY_Cookie,
 * KEY_SRC_PORTAL, KEY_VERSIONE_APP and the method and service under [keyMethodEndpoint] and [keyServiceName].
 */
class ApeSocialFragment : BaseFragment() {
    private val logTag = ApeSocialFragment::class.java.simpleName
    val keyMethodEndpoint = "KEY_METODO"
    val keyServiceName = "KEY_SERVIZIO"
    /**
     * Outlives the view while the fragment sits on the back stack; it stays null until the first
     * successful load.
     */
    private var form: ApeSocialForm? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ape_social, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = view.findViewById<TextView>(R.id.tvDescrizione)!!
        val avanti = view.findViewById<Button>(R.id.btn_avanti)!!
        avanti.setOnClickListener { openAccesso() }
        // A form that is already loaded is shown at once, and no request is made.
        form?.let { show(view, it); return }
        val args = requireArguments()
        // The application context is handed to the IO work so that work does not hold the
        // activity.
        val context = requireContext().applicationContext
        // The view's lifecycle scope cancels the call if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val records = withContext(Dispatchers.IO) {
                    XmlRecords.parse(ServiceCall.gateway(context, args.getString("KEY_ENDPOINT") ?: "",
                        args.getString(keyServiceName) ?: "", args.getString(keyMethodEndpoint) ?: "", "",
                        args.getString("KEY_VERSIONE_APP") ?: "", args.getString("KEY_SRC_PORTAL") ?: ""))
                }
                // Keys are lower case because Record lowercases them. The first record holding
                // either the minimum pension or the minimum birth date is the configuration;
                // without one, the generic error is shown.
                val config = records.firstOrNull { it["importominimopensione"] != null || it["datanascitaminima"] != null }
                if (config == null) {
                    message.setText(R.string.msg_errore_generico)
                    return@launch
                }
                val loaded = ApeSocialForm().apply {
                    dataNascitaMinima = config["datanascitaminima"]
                    dataNascitaMassima = config["datanascitamassima"]
                    importoMinimoPensione = config["importominimopensione"]
                    nota = config["nota"]
                    informativaIntestazione = config["informativaintestazione"]
                    informativaCalcolaRata = config["informativacalcolarata"]
                    // Record names keep the tag's case, hence the case-insensitive compare. Each
                    // Gestione record becomes a code and description pair, with "" for a missing
                    // child.
                    records.filter { it.name.equals("Gestione", true) }
                        .forEach { gestioni.add(GestioneItem(it["codice"] ?: "", it["descrizione"] ?: "")) }
                }
                form = loaded
                (activity as? ApeSocialActivity)?.let { host ->
                    host.formData = loaded
                    // Provinces and states are kept only on the activity, not in the form.
                    host.itemList = ArrayList(records.filter { it.name.equals("Provincia", true) }.map { ProvinciaItem(it["nome"] ?: "") })
                    host.entryList = ArrayList(records.filter { it.name.equals("Stato", true) }.map { StatoItem(it["nome"] ?: "") })
                }
                show(view, loaded)
            } catch (e: SessionExpiredException) {
                message.setText(R.string.sessione_utente_terminata)
            } catch (e: XmlRecords.SegnalazioneException) {
                message.text = e.message
            } catch (e: Exception) {
                Log.e(logTag, "parametri configurazione", e)
                message.setText(R.string.MessageDialogError)
            }
        }
    }

    private fun show(view: View, loaded: ApeSocialForm) {
        view.findViewById<TextView>(R.id.tvDescrizione)!!.text = loaded.nota ?: ""
        view.findViewById<View>(R.id.btn_avanti)!!.visibility = View.VISIBLE
    }

    private fun openAccesso() {
        val loaded = form ?: return
        val accesso = AccessoAPEServizioFragment()
        accesso.arguments = Bundle().apply {
            putString(accesso.keyMinDate, loaded.dataNascitaMinima ?: "")
            putString(accesso.keyMaxDate, loaded.dataNascitaMassima ?: "")
            putString(accesso.keyImportoMinimo, loaded.importoMinimoPensione ?: "")
            putString(accesso.keyNota, loaded.nota ?: "")
            // The gestioni list travels as a Gson JSON string, since every argument here is a
            // string.
            putString(accesso.keyGestione, Gson().toJson(loaded.gestioni))
        }
        // Added to the back stack, so Back returns to this same fragment instance with its form
        // still loaded.
        parentFragmentManager.beginTransaction().replace(R.id.frame, accesso, null).addToBackStack(null).commit()
    }
}

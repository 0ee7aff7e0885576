/*
 * Shows a simulated APE amount, first from its arguments and then refreshed from the gateway.
 * After drawing the argument values, the fragment checks the host: when it is an
 * ApeSocialActivity, a coroutine tied to the view's lifecycle posts the user's data as one
 * pipe-separated parametri string. That coroutine parses the XML records, copies the result into
 * the host's fields and redraws. The rows, title and note kept from the answer feed the detail
 * screen and the note screen, so both only have content after a successful call.
 */
package common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.ServiceCall
import app.core.SessionExpiredException
import app.core.XmlRecords
import com.google.gson.Gson
import gf.Simulazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.apesocial.activity.ApeSocialActivity
import it.inps.mobile.app.servizi.apesocial.fragment.DettaglioSimulazioneAPEFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xe.BaseFragment

/**
 * The simulated APE: sends the user's data to the gateway's amount method (the activity's
 * apeServiceName and apeMethodEndpoint) and shows the monthly amount, its start and the old-age
 * pension date. "Dettaglio simulazione" lists the simulation's rows; the info icon opens its note.
 */
class ApeSocialResultFragment : BaseFragment() {
    private val logTag = ApeSocialResultFragment::class.java.simpleName
    val keyBirthDate = "KEY_DATA_NASCITA"
    val keyPensionAmount = "KEY_IMPORTO_PENSIONE"
    val keySupplementaryFunding = "KEY_PROSEGUIRE_FINANZIAMENTO"
    val keyApplicationDate = "KEY_DATA_PRESENTAZIONE"
    val keyOldAgeRetirementDate = "KEY_DATA_DECORRENZA_VECCHIAIA"
    val keyFirstOldAgeEligibleDate = "KEY_DATA_PRIMA_VECCHIAIA"
    val keyApeAmount = "KEY_IMPORTO_APE"
    val keyApeStartDate = "KEY_DATA_DECORRENZA_APE"
    /**
     * When an argument is stored under this key, it is sent as the birth date in place of the
     * keyBirthDate one.
     */
    val keyInputBirthDate = "KEY_DATA_NASCITA_INSERITA"
    val keySupplementaryInfo = "KEY_RATE"
    /**
     * These are filled only by a successful answer. Until then the detail button stays hidden and
     * the note screen gets an empty note and no rows.
     */
    private var simulazioni = ArrayList<Simulazione>()
    private var titolo = ""
    private var nota = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ape_social_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val message = view.findViewById<TextView>(R.id.tvMessaggio)!!
        show(view, args.getString(keyApeAmount), args.getString(keyApeStartDate), args.getString(keyOldAgeRetirementDate))
        view.findViewById<View>(R.id.btnDettaglio)!!.setOnClickListener { openDettaglio() }
        // The note screen receives the amount as currently displayed, so after a refresh it gets
        // the gateway's amount rather than the argument's.
        view.findViewById<View>(R.id.imgNota)!!.setOnClickListener {
            (activity as? ApeSocialNavigator)?.showNotaFragment(nota, view.findViewById<TextView>(R.id.tvImportoApe)!!.text.toString(), simulazioni)
        }
        // With any other host, no call is made and the screen keeps showing the argument values.
        val host = activity as? ApeSocialActivity ?: return
        // The context and the host's fields are read here, before launching, so the IO block reads
        // nothing from the fragment.
        val context = requireContext().applicationContext
        // Builds "name;value" pairs joined by "|". For example, birth date 01/02/1960 and amount
        // 1500 give "DataNascita;01/02/1960|ImportoPensioneLorda;1500|...". A missing argument is
        // concatenated as the text "null". The keySupplementaryInfo value is appended without a
        // name, after the last "|".
        val parametri = "DataNascita;" + (args.getString(keyInputBirthDate) ?: args.getString(keyBirthDate)) +
            "|ImportoPensioneLorda;" + args.getString(keyPensionAmount) +
            "|DataPresentazione;" + args.getString(keyApplicationDate) +
            "|DataDecorrenzaVecchiaia;" + args.getString(keyOldAgeRetirementDate) +
            "|ProseguireFinanziamento;" + args.getString(keySupplementaryFunding) +
            "|" + args.getString(keySupplementaryInfo)
        val servizio = host.apeServiceName ?: ""
        val metodo = host.apeMethodEndpoint ?: ""
        val portal = host.srcPortal
        val version = host.getVersionApp()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Both the gateway post and the XML parsing run on the IO dispatcher, and any
                // exception from either reaches the catch blocks below.
                val records = withContext(Dispatchers.IO) {
                    XmlRecords.parse(ServiceCall.gateway(context, XmlRecords.endpoint(context, "endpoint_service_gateway"), servizio, metodo, parametri, version, portal))
                }
                // The result is the first record that carries an importoape field. Without one,
                // the generic error is shown and neither the host nor the screen changes.
                val esito = records.firstOrNull { it["importoape"] != null }
                if (esito == null) {
                    message.setText(R.string.msg_errore_generico)
                    return@launch
                }
                // The results are written to the host's fields as well as to the screen; a field
                // missing from the record becomes an empty string.
                host.apeAmount = esito["importoape"] ?: ""
                host.apeStartDate = esito["datadecorrenzaape"] ?: ""
                host.firstOldAgeEligibleDate = esito["dataprimadecorrenzavecchiaia"] ?: ""
                titolo = esito["titolosimulazione"] ?: ""
                nota = esito["nota"] ?: ""
                // Each record named Simulazione, compared without regard to case, becomes a row of
                // descrizione and valore. This replaces any earlier list.
                simulazioni = ArrayList(records.filter { it.name.equals("Simulazione", true) }
                    .map { Simulazione(it["descrizione"] ?: "", it["valore"] ?: "") })
                // When the answer has no first old-age date, the host's oldAgeRetirementDate is
                // shown instead.
                show(view, host.apeAmount, host.apeStartDate, host.firstOldAgeEligibleDate.ifEmpty { host.oldAgeRetirementDate })
                // An earlier message is cleared only after a successful redraw.
                message.text = ""
            } catch (e: SessionExpiredException) {
                message.setText(R.string.sessione_utente_terminata)
            } catch (e: XmlRecords.SegnalazioneException) {
                message.text = e.message
            } catch (e: Exception) {
                Log.e(logTag, "importo ape", e)
                message.setText(R.string.MessageDialogError)
            }
        }
    }

    /**
     * Writes the three texts, with null shown as empty. It is called both before and after the
     * call, so the detail button appears only once an answer has brought rows.
     */
    private fun show(view: View, importo: String?, decorrenza: String?, vecchiaia: String?) {
        view.findViewById<TextView>(R.id.tvImportoApe)!!.text = importo ?: ""
        view.findViewById<TextView>(R.id.tvDataDecorrenzaApe)!!.text = decorrenza ?: ""
        view.findViewById<TextView>(R.id.tvDataVecchiaia)!!.text = vecchiaia ?: ""
        view.findViewById<View>(R.id.btnDettaglio)!!.visibility = if (simulazioni.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun openDettaglio() {
        val dettaglio = DettaglioSimulazioneAPEFragment()
        dettaglio.arguments = Bundle().apply {
            // The detail screen gets the rows as JSON together with the title and note from the
            // last successful answer.
            putString("KEYLISTASIMULAZIONI", Gson().toJson(simulazioni))
            putString("KEYTITOLO", titolo)
            putString("KEY_NOTA", nota)
        }
        // Replaces the content of R.id.frame and adds the transaction to the back stack, so Back
        // returns to this screen.
        parentFragmentManager.beginTransaction().replace(R.id.frame, dettaglio, null).addToBackStack(null).commit()
    }
}

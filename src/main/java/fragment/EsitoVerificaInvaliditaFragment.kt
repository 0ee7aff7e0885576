/*
 * Runs one report check on a background task started in onCreate and renders the outcome as lines
 * of text in a single view. The arguments set by newInstance give the gateway address, the session
 * values and either the typed-in data or the QR code. The task parses the answer's leaf elements,
 * stores the outcome and its show flags in state, and calls show(). show() writes only while a
 * binding exists, and onCreateView calls it too, so the result appears whether the task finishes
 * before or after the view.
 */
package fragment

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.VerificaInvEsitoBinding
import it.inps.mobile.app.servizi.verificainvalidita.model.CompilazioneVerificaVO
import it.inps.servizi.verificainvalidita.model.EsitoVerificaQrCodeVO
import it.inps.servizi.verificainvalidita.viewmodel.VerificaInvaliditaEsitoVerificaState
import xe.BaseFragment

/**
 * Checks a civil-invalidity report, by its QR code or by the data typed in, and shows the outcome:
 * the report's category, judgements, art. 4 benefits and revision date, each section only when
 * the report has it.
 */
class EsitoVerificaInvaliditaFragment : BaseFragment() {
    private var binding: VerificaInvEsitoBinding? = null
    var state = VerificaInvaliditaEsitoVerificaState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VerificaTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = VerificaInvEsitoBinding.inflate(inflater, container, false)
        binding = b
        show()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show() {
        val b = binding ?: return
        val s = state
        val esito = s.esitoVerifica
        // The branches are tried in order: the loading text first, then the error, then an empty
        // text while no outcome exists, and otherwise the outcome lines joined by newlines.
        b.esito.text = when {
            s.loading -> getString(R.string.caricamento)
            s.error != null -> s.error
            esito == null -> ""
            else -> buildList {
                // With no descrizioneEsito, an esito that parses to a negative number is shown as
                // that code, and anything else as the valid-report text. For example, " -2 " shows
                // "-2", while "1", a blank or a non-numeric value shows the valid text.
                add(esito.descrizioneEsito ?: if ((esito.esito?.trim()?.toIntOrNull() ?: 0) < 0) esito.esito.orEmpty().trim()
                    else getString(R.string.verifica_inv_verbale_valido))
                esito.categoria?.let { add(getString(R.string.verifica_inv_categoria) + ": " + it) }
                // Each section line is added only when its flag was set from a non-empty field,
                // and the "from" date is appended only when it is present too.
                if (s.showGiudizioPrimoGrado) add(getString(R.string.verifica_inv_giudizio_primo_grado) + ": " + s.giudizioPrimoGradoTxt +
                    (if (s.showGiudizioPrimoGradoDa) " " + getString(R.string.verifica_inv_dal) + " " + s.giudizioPrimoGradoDaTxt else ""))
                if (s.showGiudizioSecondoGrado) add(getString(R.string.verifica_inv_giudizio_secondo_grado) + ": " + s.giudizioSecondoGradoTxt +
                    (if (s.showGiudizioSecondoGradoDa) " " + getString(R.string.verifica_inv_dal) + " " + s.giudizioSecondoGradoDaTxt else ""))
                if (s.showArticolo4) add(getString(R.string.verifica_inv_articolo4) + ": " + s.listArticolo4dl.joinToString(", "))
                if (s.showDataRevisione) add(getString(R.string.verifica_inv_data_revisione) + ": " + s.dataRevisioneTxt)
            }.joinToString("\n")
        }
    }

    private inner class VerificaTask : AsyncTask<Unit, Unit, String?>() {
        private val handler = LeafHandler()

        override fun onPreExecute() {
            state = state.copy(loading = true)
        }

        override fun doInBackground(vararg params: Unit): String? {
            val args = arguments ?: return null
            @Suppress("DEPRECATION")
            val compilazione = args.getSerializable(KEY_COMPILAZIONE) as CompilazioneVerificaVO?
            val parametri = compilazione?.toMap()?.get("Parametri") ?: ("qrCode;" + args.getString(KEY_QRCODE).orEmpty())
            return verificaInvCall(args.getString(KEY_URL).orEmpty(), args.getString(KEY_SERVIZIO).orEmpty(),
                args.getString(KEY_METODO).orEmpty(), parametri, args.getString(KEY_COOKIE).orEmpty(),
                args.getString(KEY_VERSIONE).orEmpty(), args.getString(KEY_SRC_PORTAL).orEmpty(), handler)
        }

        override fun onPostExecute(error: String?) {
            val v = handler.values
            // Built from whatever leaf values the handler collected, even when the call failed;
            // each missing text element stays null. Art. 4 items arrive joined by "$" and blank
            // pieces are dropped, so "a$b$" gives [a, b] and a missing element gives an empty
            // list.
            val esito = EsitoVerificaQrCodeVO(v["esito"], v["descrizioneEsito"], v["categoria"], v["giudizioPrimoGrado"],
                v["giudizioPrimoGradoDa"], v["giudizioSecondoGrado"], v["giudizioSecondoGradoDa"],
                v["articolo4"]?.split("$")?.filter { it.isNotBlank() }.orEmpty(), v["dataRevisione"])
            // On failure only loading and the error change, so any earlier outcome stays in state,
            // but show() displays the error instead.
            state = if (error != null) state.copy(loading = false, error = error) else state.copy(
                loading = false, esitoVerifica = esito,
                showSezioneGiudizioPrimario = !esito.giudizioPrimoGrado.isNullOrEmpty(),
                showGiudizioPrimoGrado = !esito.giudizioPrimoGrado.isNullOrEmpty(),
                giudizioPrimoGradoTxt = esito.giudizioPrimoGrado.orEmpty(),
                showGiudizioPrimoGradoDa = !esito.giudizioPrimoGradoDa.isNullOrEmpty(),
                giudizioPrimoGradoDaTxt = esito.giudizioPrimoGradoDa.orEmpty(),
                showSezioneGiudizioSecondario = !esito.giudizioSecondoGrado.isNullOrEmpty(),
                showGiudizioSecondoGrado = !esito.giudizioSecondoGrado.isNullOrEmpty(),
                giudizioSecondoGradoTxt = esito.giudizioSecondoGrado.orEmpty(),
                showGiudizioSecondoGradoDa = !esito.giudizioSecondoGradoDa.isNullOrEmpty(),
                giudizioSecondoGradoDaTxt = esito.giudizioSecondoGradoDa.orEmpty(),
                showArticolo4 = esito.articolo4.isNotEmpty(), listArticolo4dl = esito.articolo4,
                showDataRevisione = !esito.dataRevisione.isNullOrEmpty(), dataRevisioneTxt = esito.dataRevisione.orEmpty())
            show()
        }
    }

    companion object {
        private const val KEY_URL = "URL"
        private const val KEY_VERSIONE = "KEY_VERSIONE_APP"
        private const val KEY_SRC_PORTAL = "KEY_SRC_PORTAL"
        private const val KEY_COOKIE = "KEY_Cookie"
        private const val KEY_SERVIZIO = "SERVIZIO"
        private const val KEY_METODO = "METODO"
        private const val KEY_AMBITO = "AMBITO"
        private const val KEY_QRCODE = "QRCODE"
        private const val KEY_COMPILAZIONE = "COMPILAZIONE"

        @JvmStatic
        fun newInstance(url: String, versione: String, srcPortal: String, cookie: String, servizio: String, metodo: String,
                        ambito: String, qrCode: String?, compilazione: CompilazioneVerificaVO?): EsitoVerificaInvaliditaFragment =
            EsitoVerificaInvaliditaFragment().apply {
                // The task reads its call parameters back from this bundle by these keys; a null
                // compilazione makes it send the QR code instead.
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_VERSIONE, versione)
                    putString(KEY_SRC_PORTAL, srcPortal)
                    putString(KEY_COOKIE, cookie)
                    putString(KEY_SERVIZIO, servizio)
                    putString(KEY_METODO, metodo)
                    putString(KEY_AMBITO, ambito)
                    putString(KEY_QRCODE, qrCode)
                    putSerializable(KEY_COMPILAZIONE, compilazione)
                }
            }
    }
}

package app.core

import android.content.DialogInterface
import android.os.AsyncTask
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.activity.R
import zm.ProgressDialogHelper

/**
 * Sends a request of the contributions drawer: a new request (NewRequestFragment) or a reply to a
 * request (CassettoRispondiFragment). Both forms give the same 16 values, in this order: matricola,
 * cap, idOggetto, notaOggetto, nome, cognome, email, telefono, fax, cellulare, sms, invioEmail,
 * invioEmailCertificata, testo, idGruppoAllegati and idTicketPadre (the last two only when not
 * empty). The office of the matricola is asked first (the form's DATISEDE address) and sent with
 * the request (its INVIO address). codiceEsito "1" is a request received; the Ok of that dialog
 * leaves the form.
 */
class ServiceTask private constructor(
    private val fragment: Fragment,
    private val values: ArrayList<String?>,
    private val tag: String,
    private val datiSede: String?,
    private val invio: String?,
    private val cookie: String?,
    private val appVersion: String?,
    private val srcPortal: String?,
) : AsyncTask<Unit, Unit, Unit>() {

    constructor(fragment: NewRequestFragment, values: ArrayList<String?>) : this(
        fragment, values, fragment.TAG, fragment.headquartersValue, fragment.sendValue,
        fragment.cookie, fragment.appVersion, fragment.sourcePortal,
    )

    constructor(fragment: CassettoRispondiFragment, values: ArrayList<String?>) : this(
        fragment, values, fragment.TAG, fragment.datiSede, fragment.invio,
        fragment.cookie, fragment.versioneApp, fragment.srcPortal,
    )

    private var failed = false
    private var sessionExpired = false
    private var segnalazione: String? = null
    private var esito: String? = null

    override fun onPreExecute() {
        Log.d(tag, "onPreExecute")
        fragment.activity?.let {
            ProgressDialogHelper.newInstance(it, this, fragment.getString(R.string.caricamento), false)
                .show(it.supportFragmentManager, "progressDialogFragmentForTask")
        }
    }

    override fun doInBackground(vararg params: Unit) {
        Log.d(tag, "doInBackground")
        try {
            val options = HashMap<String, String?>()
            options["matricola"] = values[0]
            val sede = XmlRecords.parse(InpsHttpClient.postForm(datiSede, options, cookie, appVersion, srcPortal))
            if (isCancelled) return
            // The same map goes on to the second call, so the matricola is sent again with the office.
            options["codiceSedeInps"] = sede.firstNotNullOfOrNull { it["CodiceSede"] }
            options["nomeSedeInps"] = sede.firstNotNullOfOrNull { it["NomeSede"] }
            val names = listOf("cap", "idOggetto", "notaOggetto", "nome", "cognome", "email", "telefono", "fax",
                "cellulare", "sms", "invioEmail", "invioEmailCertificata", "testo")
            names.forEachIndexed { i, name -> options[name] = values[i + 1] }
            if (!values[14].isNullOrEmpty()) options["idGruppoAllegati"] = values[14]
            if (!values[15].isNullOrEmpty()) options["idTicketPadre"] = values[15]
            val answer = XmlRecords.parse(InpsHttpClient.postForm(invio, options, cookie, appVersion, srcPortal))
            esito = answer.firstNotNullOfOrNull { it["codiceEsito"] }
        } catch (e: XmlRecords.SegnalazioneException) {
            segnalazione = e.message
            Log.e(tag, "segnalazione", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true
            Log.e(tag, "SessioneUtenteTerminataException")
        } catch (e: Exception) {
            failed = true
            Log.e(tag, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit) {
        Log.d(tag, "onPostExecute")
        val activity = fragment.activity ?: return
        activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commit()
        }
        val builder = AlertDialog.Builder(activity).setTitle(R.string.attenzione).setCancelable(false)
        when {
            failed -> builder.setMessage(R.string.MessageDialogError).setPositiveButton(android.R.string.ok, DialogAction(0))
            sessionExpired -> builder.setMessage(R.string.sessione_utente_terminata)
                .setPositiveButton(android.R.string.ok, GenericOkListener(0, fragment))
            segnalazione != null -> builder.setMessage(segnalazione).setPositiveButton(android.R.string.ok, DialogAction(0))
            esito == "1" -> builder.setTitle(R.string.RichiestaInviata).setMessage(R.string.OkRichiesta)
                .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ ->
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                })
            else -> builder.setTitle(R.string.RichiestaInviata).setMessage(R.string.ErroreRichiesta)
                .setPositiveButton(android.R.string.ok, DialogAction(0))
        }
        builder.show()
    }
}

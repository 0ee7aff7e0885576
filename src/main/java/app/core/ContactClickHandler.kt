/*
 * Routes a click to one of several behaviours of a NuovoAppuntamentoFragment, chosen by the fixed
 * action code given at construction, so one class can act as listener for many views. Action 1
 * checks the mandatory fields and either shows a blocking warning or starts a BackgroundTask in
 * mode 8 carrying the form and cached contact data. Action 4 starts a mode 7 task for the chosen
 * date and time. Other codes confirm cancellation, pick attachments, show a view's text, or hand
 * the form as JSON to the hosting activity. Every result is written back into fields of the
 * fragment, which it shares with the tasks and dialogs.
 */
package app.core

import android.Manifest
import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity

/**
 * The action code, not the clicked view, picks the branch; codes 3 and 4 also check view.id, so
 * the handler must be registered on the matching views.
 */
class ContactClickHandler(val fragment: NuovoAppuntamentoFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {

            1 ->{

                // flag starts at 1, and any empty text field or any spinner still at position 0
                // (the first entry) clears it; e.g. every field filled but spinUnita at 0 gives
                // flag 0 and the warning.
                var flag = 1

                if (fragment.binding.spinCfCassetto.selectedItemPosition == 0)
                    flag = 0
                if (fragment.binding.editPosCon.text.toString() == "")
                    flag = 0
                if (fragment.binding.editNoteOgg.text.toString() == "")
                    flag = 0
                if (fragment.binding.spinOgg1.selectedItemPosition == 0)
                    flag = 0
                if (fragment.binding.spinOgg2.selectedItemPosition == 0)
                    flag = 0
                if (fragment.binding.spinCollocazione.selectedItemPosition == 0)
                    flag = 0
                if (fragment.binding.spinUnita.selectedItemPosition == 0)
                    flag = 0
                if (fragment.binding.spinPuntoIncontro.selectedItemPosition == 0)
                    flag = 0
                if (fragment.binding.editDataora.text.toString() == "")
                    flag = 0

                if(flag == 0){
                    // campi obbligatori mancanti: avviso non annullabile
                    val context: Context = fragment.requireActivity()
                    val titolo: String? = fragment.getString(R.string.attenzione)
                    val messaggio: String? = fragment.resources.getString(R.string.mes_campi_obbligatori)
                    // DialogAction(5) handles the OK button; since the dialog cannot be dismissed
                    // by back or an outside touch, that button is its only exit.
                    val azione = DialogAction(5)
                    val titoloDialogo = titolo ?: context.getString(R.string.attenzione)
                    val messaggioDialogo = messaggio ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(titoloDialogo)
                    builder.setMessage(messaggioDialogo)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, azione)
                    val dialog: Dialog = builder.create()
                    // Non-cancelable is set on both the builder and the built dialog.
                    dialog.setCancelable(false)
                    dialog.show()
                }
                else{

                    var Com : String?= null

                    if(fragment.orari != null)
                        // Validation guarantees spinOgg2 is not at 0 here, so position 3 reads
                        // orari[2]; the -1 skips the first spinner entry. If orari is null, Com
                        // stays null and is sent as null.
                        Com = fragment.orari!![fragment.binding.spinOgg2.selectedItemPosition - 1] as String?


                    if (fragment.cache != null && fragment.cache!!["isDatiContatto"] == "true") {
                        // Only the part of editPosCon before the first "-" is sent; "123-ABC"
                        // gives "123", and input without "-" is sent whole.
                        val Tel = fragment.binding.editPosCon.text.toString().trim().split("-".toRegex()).toTypedArray()

                        // Values are positional, so their order must match what mode 8 of
                        // BackgroundTask reads; the started task is kept in taskCorrente.
                        fragment.taskCorrente = BackgroundTask(fragment,
                                arrayListOf(
                                        Tel[0], fragment.cache?.get("CAP"), Com, fragment.binding.editNoteOgg.text.toString(), fragment.cache?.get("NOME"),
                                        fragment.cache?.get("COGNOME"), fragment.cache?.get("EMAIL"), fragment.cache?.get("TELEFONO"),
                                        fragment.cache?.get("FAX"), fragment.cache?.get("CELLULARE"), fragment.cache?.get("SMSAgenda"),
                                        fragment.cache?.get("InvioEmailAgenda"), fragment.cache?.get("EmailCertificata"),
                                        fragment.valoreData, fragment.binding.editDataora.text.toString(), fragment.valoreOra, fragment.testoRicerca
                                ) as ArrayList<String?>, 8).execute()

                    }
                }

            }
            2 -> {

                // Confirming hands off to RetryDialogListener with code 3; Annulla uses
                // DialogAction(6).
                AlertDialog.Builder(fragment.requireContext())
                        .setTitle(fragment.getString(R.string.attenzione))
                        .setMessage(fragment.getString(R.string.cass_previ_nuova_cancella))
                        .setPositiveButton("Ok", RetryDialogListener(fragment, 3))
                        .setNegativeButton("Annulla", DialogAction(6)).show()

            }
            3 -> {
                if (view.id == R.id.edit_all1) {
                    // Without read-storage permission the fragment only requests it with request
                    // code 0; the attachment fields are left unset, so the user must tap again
                    // after granting it.
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0)
                    } else {
                        fragment.mostraAvvisoFileExplorer()
                        // campoAllegato and testoAllegato record which field receives the chosen
                        // file; enabling the next field makes attachments fill in order 1, 2, 3.
                        fragment.campoAllegato = fragment.binding.editAll1
                        fragment.testoAllegato = fragment.binding.txAll1
                        fragment.binding.editAll2.isEnabled = true
                    }
                } else if (view.id == R.id.edit_all2) {
                    fragment.uploader?.openFileChooser()
                    fragment.campoAllegato = fragment.binding.editAll2
                    fragment.testoAllegato = fragment.binding.txAll2
                    fragment.binding.editAll3.isEnabled = true
                    // modalitaAllegato is set only for the second and third fields; the first path
                    // keeps its previous value.
                    fragment.modalitaAllegato = "2"
                } else if (view.id == R.id.edit_all3) {
                    fragment.uploader?.openFileChooser()
                    fragment.campoAllegato = fragment.binding.editAll3
                    fragment.testoAllegato = fragment.binding.txAll3
                    fragment.modalitaAllegato = "3"
                }
            }
            4 -> {//controllo selezione data e ora
                // The mode 7 task starts only when both valoreData and valoreOra are non-empty.
                if (view.id == R.id.edit_dataora && fragment.valoreData != "" && fragment.valoreOra != "") {
                    fragment.taskCorrente = BackgroundTask(fragment,
                            arrayListOf(fragment.valoreData, fragment.valoreOra), 7).execute()
                }
            }
            0 ->//mostra il testo della vista
                Toast.makeText(fragment.context, (view as TextView).text, Toast.LENGTH_LONG).show()
            5 ->
                if (fragment.listener != null) {
                    // listener must be a CassettoPrevidenzialeActivity, or the cast throws;
                    // datiForm is serialized by Gson as it stands.
                    val json = Gson().toJson(fragment.datiForm)
                (fragment.listener as CassettoPrevidenzialeActivity).riceviDatiJson(json)
                }
            else -> {
                // Unlike code 5, this path clears all five of the fragment's adapters before
                // sending the form.
                fragment.adapterOggetti = null
                fragment.adapterSedi = null
                fragment.adapterUnita = null
                fragment.adapterPuntiIncontro = null
                fragment.adapterCollocazione = null
                if (fragment.listener != null) {
                    val json = Gson().toJson(fragment.datiForm)
                (fragment.listener as CassettoPrevidenzialeActivity).riceviDatiJson(json)
                }


            }

        }
    }
}

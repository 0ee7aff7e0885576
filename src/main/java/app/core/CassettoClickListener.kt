/*
 * Handles clicks on the fragment's controls and picks one of four behaviours from the kind given
 * at construction. Kind 0 shows the clicked TextView's text as a long toast. Kind 1 checks the
 * request form and starts a ServiceTask. Kind 2 opens a two-button dialog, and any other kind
 * handles the attachment fields by view id. The listener keeps no state of its own: it reads and
 * writes the host fragment's fields, so kind 1 and the attachment kinds need a non-null host
 * binding when they fire.
 */
package app.core

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import it.inps.mobile.app.servizi.activity.R

// Click handler for the fragment's buttons; the action is chosen by kind
class CassettoClickListener(
    private val host: CassettoRispondiFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 works only on TextView instances; the cast throws ClassCastException for any
            // other view.
            0 -> Toast.makeText(host.requireContext(), (v as TextView).text, Toast.LENGTH_LONG).show()
            1 -> {
                host.hideKeyboard()
                // Both the second subject field and the request text must be non-empty; if either
                // is empty, the else branch shows a mandatory-fields alert and nothing is sent.
                if (host.binding!!.editOgg2.text.toString() != "" && host.binding!!.editRichiesta.text.toString() != "") {
                    // Each send replaces host.params with the contract data's results map; if
                    // datiContratto or its results is null, the let block is skipped and nothing
                    // is sent or shown.
                    host.params = host.datiContratto?.results as HashMap<String?, String?>?
                    host.params?.let {

                        // A null matricola becomes an empty string so the first list entry is
                        // never null.
                        if (host.matricola == null) host.matricola = ""

                        val cap: String =
                            it["CAP"] ?: ""
                        val s = host.params?.get("EMAIL") ?: ""
                        val s2 = host.params?.get("TELEFONO") ?: ""
                        val s3 = host.params?.get("FAX") ?: ""
                        // Missing and empty flags both become "false": SMS absent or "" gives
                        // "false", while "true" passes through unchanged.
                        val s4 = host.params?.get("SMS")?.takeIf { it != "" } ?: "false"
                        val s5 = host.params?.get("InvioEmail")?.takeIf { it != "" } ?: "false"
                        host.params?.get("EmailCertificata")?.equals("")
                        var id = ""
                        // Compares the chosen subject with each attachment type by trimmed
                        // description; if several match, the last id wins, and if none matches, id
                        // stays empty.
                        for (tipiAllegatiCassettoResponse in host.allegatiList) {
                            if (host.oggetto?.trim() == tipiAllegatiCassettoResponse.getDescrizione().trim()) id =
                                tipiAllegatiCassettoResponse.getId()
                        }
                        val textView = host.binding!!.editNoteOgg.text.toString()
                        // NOME, COGNOME and CELLULARE can stay null in this list, unlike EMAIL,
                        // TELEFONO, FAX and CAP, which default to empty strings.
                        val arrayList: ArrayList<String?> =
                            arrayListOf(
                                host.matricola,
                                cap,
                                id,
                                textView,
                                host.params?.get("NOME"),
                                host.params?.get("COGNOME"),
                                s,
                                s2,
                                s3,
                                host.params?.get("CELLULARE"),
                                s4,
                                s5,
                                "false",
                                host.binding!!.editRichiesta.text.toString(),
                                host.allegatiJson,
                                host.ticket
                            )
                        // The value returned by execute is kept on the host in loadTask.
                        host.loadTask =
                            ServiceTask(host, arrayList).execute()
                    }
                } else {
                    // Required input is missing, so a non-cancelable alert with the
                    // mandatory-fields message is built on the host activity.
                    val context = host.activity!!
                    val string = host.getString(R.string.attenzione)
                    val string2 = host.resources.getString(R.string.mes_campi_obbligatori)
                    val okDialogClickListener = DialogAction(10)
                    val string3 = string ?: context.getString(R.string.attenzione)
                    val string4 = string2 ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(
                        context
                    )
                    builder.setTitle(string3)
                    builder.setMessage(string4)
                    // Cancelable is off on both the builder and the created dialog, so only the
                    // action can dismiss it.
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, okDialogClickListener)
                    val create2 = builder.create()
                    create2.setCancelable(false)
                    create2.show()
                }
            }

            2 -> {
                host.hideKeyboard()
                // The positive button hands control to DialogButtonListener with kind 2 on this
                // host, and the cancel-labelled button uses DialogAction(11).
                AlertDialog.Builder(host.requireContext())
                    .setTitle(host.getString(R.string.attenzione)).setMessage(
                        host.getString(
                            R.string.cass_previ_nuova_cancella
                        )
                    )
                    .setPositiveButton(
                        "Ok",
                        DialogButtonListener(host, 2)
                    ).setNegativeButton(
                        host.getString(R.string.cassetto_previdenziale_annulla),
                        DialogAction(11)
                    )
                    .show()
            }

            else -> {
                // Each slot click enables the next slot (1 enables 2, 2 enables 3); slot 1 does so
                // only when the permission is granted.
                if (v.id == R.id.edit_all1) {
                    val checkSelfPermission = ContextCompat.checkSelfPermission(
                        host.activity!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    // The double negative means this branch runs only when READ_EXTERNAL_STORAGE
                    // is already granted; otherwise the permission is requested with request code
                    // 0 and no field is selected.
                    if (!(checkSelfPermission != PackageManager.PERMISSION_GRANTED)) {
                        host.showPermissionDialog()
                        // Sets slot 1's field and size label as the host's current target; slot 1
                        // leaves tipoAllegato as it was, while slots 2 and 3 set it to "2" and
                        // "3".
                        host.selectedFileField = host.binding!!.editAll1
                        host.sizeLabel =
                            host.binding!!.txAll1
                        host.binding!!.editAll2.isEnabled = true
                    }
                    else host.requestPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 0
                    )
                } else if (v.id == R.id.edit_all2) {
                    // Slots 2 and 3 skip the permission check and open the chooser only when
                    // fileUploader exists; the target field is updated either way.
                    if (host.fileUploader != null) host.fileUploader!!.openFileChooser()

                    host.selectedFileField = host.binding!!.editAll2
                    host.sizeLabel =
                        host.binding!!.txAll2
                    host.binding!!.editAll3.isEnabled = true
                    host.tipoAllegato = "2"
                } else if (v.id == R.id.edit_all3) {
                    if (host.fileUploader != null) host.fileUploader!!.openFileChooser()

                    host.selectedFileField = host.binding!!.editAll3
                    host.sizeLabel =
                        host.binding!!.txAll3
                    host.tipoAllegato = "3"
                }
            }
        }
    }

}

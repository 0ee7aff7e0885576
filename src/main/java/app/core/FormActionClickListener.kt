/*
 * Handles clicks on a new-request form screen, and actionId picks the behavior. 0 sets which of
 * three attachment fields gets the next chosen file, 1 toasts a view's text, 2 validates the form
 * and starts a ServiceTask, and 3 asks for confirmation before cancelling. Any other value sends
 * the screen's selected items to the hosting activity as JSON. Each branch reads and writes state
 * on the NewRequestFragment, such as editText, titleText, limitMode, extraData and loadTask.
 */
package app.core

import androidx.appcompat.app.AlertDialog
import android.app.Dialog
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import com.google.gson.Gson

import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.activity.CassettoPrevidenzialeActivity

class FormActionClickListener(private val screen: NewRequestFragment, private val actionId: Int) :
    View.OnClickListener {
    companion object {
        private const val READ: String =
            "android.permission.READ_EXTERNAL_STORAGE"
    }

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                if (view.id == R.id.edit_all1) {
                    // senza il permesso di lettura lo si richiede prima di procedere
                    if (ContextCompat.checkSelfPermission(
                            screen.requireContext(),
                            READ
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Only the request is made on this click, so editText, titleText and the
                        // second field stay as they were.
                        screen.requestPermissions(arrayOf(READ), 0)
                    } else {
                        // After the warning, the first field and label become the target for the
                        // picked file. The second field is enabled, so slots fill in order.
                        screen.showFileExplorerWarning()
                        screen.editText = screen.binding.attachmentField1
                        screen.titleText = screen.binding.attachmentLabel1
                        screen.binding.attachmentField2.setEnabled(true)
                    }
                } else if (view.id == R.id.edit_all2) {
                    // If filePicker is null, no chooser opens, but the target fields and limitMode
                    // ("2") are still updated and the third field is enabled.
                    screen.filePicker?.openFileChooser()
                    screen.editText = screen.binding.attachmentField2
                    screen.titleText = screen.binding.attachmentLabel2
                    screen.binding.attachmentField3.setEnabled(true)
                    screen.limitMode = "2"
                } else if (view.id == R.id.edit_all3) {
                    // This slot enables no further field and records limitMode as "3".
                    screen.filePicker?.openFileChooser()
                    screen.editText = screen.binding.attachmentField3
                    screen.titleText = screen.binding.attachmentLabel3
                    screen.limitMode = "3"
                }
            }

            // The clicked view must be a TextView, or the cast throws.
            1 -> Toast.makeText(screen.requireContext(), (view as TextView).text, Toast.LENGTH_LONG)
                .show()

            2 -> {
                // All five checks must pass. Each spinner must be past position 0, which counts as
                // no choice, and the position and request fields must be non-empty. Text is not
                // trimmed here, so a field holding only spaces passes.
                var isValid = screen.binding.fiscalCodeSpinner.selectedItemPosition != 0
                isValid = isValid && (screen.binding.positionField.text.toString() != "")
                isValid = isValid && (screen.binding.objectSpinner1.selectedItemPosition != 0)
                isValid = isValid && (screen.binding.objectSpinner2.selectedItemPosition != 0)
                isValid = isValid && (screen.binding.requestField.text.toString() != "")

                if (!isValid) {
                    val context = screen.requireContext()
                    val title = screen.getString(R.string.attenzione)
                    val message = screen.resources.getString(R.string.mes_campi_obbligatori)
                    val okListener = DialogAction(3)
                    // Title and message come from resources, so the defaults after ?: apply only
                    // if those lookups yield null.
                    val dialogTitle = title ?: context.getString(R.string.attenzione)
                    val dialogMessage = message ?: context.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(dialogTitle)
                    builder.setMessage(dialogMessage)
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.ok, okListener)
                    val dialog: Dialog = builder.create()
                    // Cancelable is disabled on both the builder and the dialog, so only the
                    // positive button closes it.
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    var infosupporto: String? = null
                    // The objectSpinner2 position minus one indexes subjectIds, because position 0
                    // was ruled out above. For example, position 3 reads item 2. A null list
                    // leaves infosupporto null.
                    val itemList = screen.subjectIds
                    if (itemList != null) {
                        infosupporto =
                            itemList[screen.binding.objectSpinner2.selectedItemPosition - 1]
                    }

                    // The loaded results become extraData. A null loadResult or results gives
                    // null, which skips sending below.
                    val results = screen.loadResult?.results as HashMap<String, String>?
                    screen.extraData = results

                    // The request is sent only when results hold "true" for isDatiContatto.
                    // Otherwise a valid form does nothing more on this click.
                    if (results != null && results["isDatiContatto"] == "true") {
                        val numerocivico =
                            screen.binding.positionField.text.toString().trim()
                        // Only the text before the first dash is sent, so "12-B" becomes "12". A
                        // value with no dash is sent whole.
                        val parts = numerocivico.split("-".toRegex())
                        val numerocivicofortoscan = parts[0]

                        val cap = screen.extraData?.get("CAP")
                        val input = screen.binding.noteField.text.toString()
                        val firstName = screen.extraData?.get("NOME")
                        val lastName = screen.extraData?.get("COGNOME")
                        val emailAddress = screen.extraData?.get("EMAIL")
                        val phone = screen.extraData?.get("TELEFONO")
                        val fax = screen.extraData?.get("FAX")
                        val mobilePhone = screen.extraData?.get("CELLULARE")
                        val sms = screen.extraData?.get("SMS")
                        val serviziInviaViaEmail = screen.extraData?.get("InvioEmail")
                        val issue = screen.binding.requestField.text.toString()

                        // Sixteen values are passed by position, so reordering them changes what
                        // each slot holds. Keys missing from extraData go in as null.
                        val params = arrayListOf(
                            numerocivicofortoscan, cap,
                            infosupporto,
                            input,
                            firstName,
                            lastName,
                            emailAddress,
                            phone,
                            fax,
                            mobilePhone,
                            sms,
                            serviziInviaViaEmail,
                            "false",
                            issue,
                            screen.pendingText,
                            ""
                        )

                        screen.loadTask = ServiceTask(screen, params).execute()
                    }
                }
            }

            3 -> {
                // OK goes to DialogButtonHandler with code 2 for this screen. The cancel button
                // goes to DialogAction with code 4.
                AlertDialog.Builder(screen.requireContext())
                    .setTitle(screen.getString(R.string.attenzione))
                    .setMessage(screen.getString(R.string.cass_previ_nuova_cancella))
                    .setPositiveButton(
                        "Ok",
                        DialogButtonHandler(screen, 2)
                    )
                    .setNegativeButton(
                        screen.getString(R.string.cassetto_previdenziale_annulla),
                        DialogAction(4)
                    )
                    .show()
            }

            4 -> {
                // Items are sent only when a listener is set. The listener is cast to
                // CassettoPrevidenzialeActivity, so any other listener type throws. The else
                // branch does the same for every other actionId.
                val listener = screen.listener
                if (listener != null) {
                    val serializedItems = Gson().toJson(screen.selectedItems)
                    (listener as CassettoPrevidenzialeActivity).submit(serializedItems)
                }
            }

            else -> {
                val listener = screen.listener
                if (listener != null) {
                    val serializedDataAll = Gson().toJson(screen.selectedItems)
                    (listener as CassettoPrevidenzialeActivity).submit(serializedDataAll)
                }
            }
        }
    }
}

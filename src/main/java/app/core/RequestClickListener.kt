/*
 * Handles clicks for a ConfermaAppuntamentoFragment in one of two ways, picked by mode. With mode
 * 0 it only chains calls on the owner. With any other value it copies the SMS and email choices
 * from the owner's binding into the owner's fields, then starts a SubmitBollettinoTask with them
 * and stores it in owner.task.
 */
package app.core

import android.view.View

class RequestClickListener(
    val owner: ConfermaAppuntamentoFragment,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (mode == 0) {
            owner.T()
                .t()
                .T()
        } else {
            // Flags are kept as the strings true or false; a number or address is read only when
            // its box is ticked, so an unticked box leaves the owner's previous value in the array
            // below.
            if ((owner.binding!!.checkboxSms as android.widget.CheckBox).isChecked) {
                owner.notifySms = "true"
                owner.cellulare = (owner.binding!!.spinnerCellulare as android.widget.Spinner).selectedItem as String
            } else {
                owner.notifySms = "false"
            }
            if ((owner.binding!!.checkboxEmail as android.widget.CheckBox).isChecked) {
                owner.notifyMail = "true"
                owner.email = (owner.binding!!.spinnerEmail as android.widget.Spinner).selectedItem as String
            } else {
                owner.notifyMail = "false"
            }
            // The array order is fixed: quesito, notifySms, cellulare, notifyMail, email.
            owner.task =
                SubmitBollettinoTask(
                    owner,
                    o.cI.W(
                        arrayOf<String?>(
                            owner.quesito,
                            owner.notifySms,
                            owner.cellulare,
                            owner.notifyMail,
                            owner.email,
                        ),
                    ),
                ).execute()
        }
    }
}

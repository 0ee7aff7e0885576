package app.core

import android.content.DialogInterface

/**
 * "Yes" of the drawer forms' upload question: uploads the chosen file (Base64 content) through
 * BackgroundTask. The list's second entry is the form's attachment mode; "1" (the first
 * attachment) sends no attachment group id. Kind 0 is the new request, 1 the appointment booking,
 * 2 the reply to a request.
 */
class UploadConfirmListener(private val kind: Int, private val owner: Any, private val content: String) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as NewRequestFragment
                fragment.loadTask = BackgroundTask(fragment, arrayListOf<String?>(content, fragment.limitMode), 4).execute()
            }
            1 -> {
                val fragment = owner as NuovoAppuntamentoFragment
                fragment.taskCorrente = BackgroundTask(fragment, arrayListOf<String?>(content, fragment.modalitaAllegato), 6).execute()
            }
            else -> {
                val fragment = owner as CassettoRispondiFragment
                BackgroundTask(fragment, arrayListOf<String?>(content, fragment.tipoAllegato), 11).execute()
            }
        }
    }
}

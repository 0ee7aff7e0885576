package app.core

import android.content.DialogInterface

/** Ok of the expired-session dialog of [PagamentoResultFragment]: its activity ends with result 403. */
class PagamentoResultOkListener(private val fragment: PagamentoResultFragment, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.setResult(403)
        fragment.activity?.finish()
    }
}

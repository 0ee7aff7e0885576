package app.core

import android.content.DialogInterface

/**
 * Dialogs of [ReceiptWebViewFragment]: 0, the "yes" of the leave-the-payment question, stops the
 * cart's load and goes back; 2, the Ok of the failed-payment notice ([PortalWebViewClient]), goes
 * back.
 */
class PaymentClickListener(private val fragment: ReceiptWebViewFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) {
            fragment.loadTask?.cancel(true)
        }
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

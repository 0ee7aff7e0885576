package it.inps.mobile.app.servizi.greenpass.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.inps.mobile.app.servizi.activity.R

/**
 * Shown after a failed load of a green pass list has been acknowledged: the list cannot be shown,
 * so its only button goes back to the previous screen.
 */
class GreenpassDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.attenzione)
            .setMessage(R.string.greenpass_elenco_non_disponibile)
            .setPositiveButton(android.R.string.ok) { _, _ -> parentFragment?.findNavController()?.navigateUp() }
            .create()
    }
}

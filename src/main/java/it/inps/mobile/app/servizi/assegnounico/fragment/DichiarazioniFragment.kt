/*
 * Shows a declarations page with two checkboxes inside ServicePage, each bound to its own Compose
 * state held on the fragment. The binding is set in onCreateView and cleared in onDestroyView, and
 * onViewCreated dereferences it with !!. The composition is disposed when the view tree's
 * lifecycle is destroyed.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Checkbox
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import common.BaseDichiarazioniFragment
import common.DichiarazioniViewModel
import it.inps.mobile.app.servizi.activity.databinding.FragmentBinding
import ui.ServicePage

class DichiarazioniFragment : BaseDichiarazioniFragment() {

    val viewModel: DichiarazioniViewModel by activityViewModels()

    var binding: FragmentBinding? = null

    /**
     * Kept on the fragment instead of remembered in the composition, so the ticks outlive a
     * recreated view while this fragment instance lives. They do not survive a new fragment
     * instance or process death.
     */
    var firstChecked = mutableStateOf(false)
    var secondChecked = mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = FragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.composeView.apply {
            // Disposes the composition with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ServicePage(showTitlePage = true) {
                    Column {
                        // Checkbox keeps no state of its own, so the box only shows a tick because
                        // this callback writes the state and triggers recomposition.
                        Checkbox(checked = firstChecked.value, onCheckedChange = { firstChecked.value = it })
                        Checkbox(checked = secondChecked.value, onCheckedChange = { secondChecked.value = it })
                    }
                }
            }
        }
    }

}

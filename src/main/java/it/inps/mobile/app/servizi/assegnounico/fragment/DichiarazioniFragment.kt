package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.q
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Checkbox
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import common.BaseDichiarazioniFragment
import common.DichiarazioniViewModel
import databinding.FragmentBinding
import ui.ServicePage

class DichiarazioniFragment : BaseDichiarazioniFragment() {

    val viewModel: DichiarazioniViewModel by activityViewModels()

    var binding: FragmentBinding? = null

    /**
     * Fields of the fragment, so both values survive onDestroyView and are shown again when the
     * view is recreated; both start unchecked.
     */
    var firstChecked = q.x(false)
    var secondChecked = q.x(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = FragmentBinding.inflate(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.a_2)
            setContent {
                ServicePage(showTitlePage = true) {
                    Column {
                        // Each checkbox writes only its own value, which the composition reads to
                        // redraw.
                        Checkbox(checked = firstChecked.value, onCheckedChange = { firstChecked.value = it })
                        Checkbox(checked = secondChecked.value, onCheckedChange = { secondChecked.value = it })
                    }
                }
            }
        }
    }

}

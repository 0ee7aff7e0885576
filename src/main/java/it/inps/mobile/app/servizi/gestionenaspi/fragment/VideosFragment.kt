/*
 * Shows a description and a card that opens a link with an ACTION_VIEW intent, so any app that
 * handles the URI can show it. Both values come from VideosFragmentArgs, which are read lazily
 * from the fragment arguments. onCreateView checks that both required child views exist before
 * binding, onViewCreated fills them in, and onDestroyView drops the binding.
 */
package it.inps.mobile.app.servizi.gestionenaspi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.navigation.NavArgsLazy

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

import android.content.Intent
import android.net.Uri
import androidx.viewbinding.ViewBindings


import it.inps.mobile.app.servizi.activity.databinding.GestionenaspiVideosFragmentBinding

import it.inps.mobile.app.servizi.activity.R

import xe.BaseFragment


class VideosFragment : BaseFragment(){

    var binding: GestionenaspiVideosFragmentBinding? = null
    /**
     * Despite the name, this holds the navigation arguments, which are parsed from
     * requireArguments() on first access.
     */
    val viewModel by NavArgsLazy(VideosFragmentArgs::class) { requireArguments() }


    companion object {
        const val INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.gestionenaspi_videos_fragment, container, false)
        // resolve the required child views; the id of the first missing one is reported
        var id = R.id.tv_descrizione
        val tvDescrizione = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_descrizione)
        if (tvDescrizione != null) {
            id = R.id.video_card
            val videoCard = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.video_card)
            if (videoCard != null) {
                // The layout root must be a LinearLayout for this cast to succeed.
                val newBinding = GestionenaspiVideosFragmentBinding.bind(view as LinearLayout)
                binding = newBinding
                return newBinding.root
            }
        }
        // id still holds the first view that was not found, so the message names that view's
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the old view hierarchy after it is
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Depends on onCreateView having set the binding earlier in the same view lifecycle.
        val binding = binding!!
        (binding.tvDescrizione as MaterialTextView).text = viewModel.descrizione

        (binding.videoCard as MaterialCardView).setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.link))) }
    }
}

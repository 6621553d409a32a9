package com.selmeto.verticaldisplayapplication.widgets.helper_widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selmeto.verticaldisplayapplication.databinding.FragmentHelperWidgetBinding
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.model.Slide

/**
 * Takes its slide and playlist as constructor arguments instead of a Bundle, so a fragment
 * recreated by the framework after a configuration change cannot rebuild these values.
 */
class HelperWidgetFragment(val slide: Slide, val playlist: Playlist) : Fragment() {
    private lateinit var binding: FragmentHelperWidgetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelperWidgetBinding.inflate(layoutInflater)

        // The summary names both the slide number and the slide name; the two labels below show
        // the same values again separately.
        binding.txtErrorSummary.setText("Error occurred in Slide number " + slide.slideNo + " with name " + slide.slideName)
        binding.txtPlaylistValue.setText(playlist.playlistName)
        binding.txtSlideValue.setText(slide.slideName)
        binding.txtSlideNumberValue.setText(slide.slideNo.toString())

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(slide: Slide, playlist: Playlist) =
            HelperWidgetFragment(slide, playlist)
    }
}

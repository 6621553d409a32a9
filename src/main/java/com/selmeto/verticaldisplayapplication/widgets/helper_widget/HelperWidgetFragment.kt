/*
 * Shows an error panel naming the slide number, slide name and playlist of a slide that failed.
 * The slide and playlist reach it as JSON strings in the arguments Bundle, written by the
 * two-argument constructor or newInstance. The lazy properties decode them on first access, which
 * happens in onCreateView, so the arguments must be set before the view is created.
 */
package com.selmeto.verticaldisplayapplication.widgets.helper_widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.selmeto.verticaldisplayapplication.databinding.FragmentHelperWidgetBinding
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.model.Slide

/**
 * Keeps its slide and playlist in the arguments Bundle, so a fragment recreated by the framework
 * after a configuration change reads the same values.
 */
class HelperWidgetFragment() : Fragment() {
    /**
     * Decoded once per instance under the same key the constructor writes; requireArguments throws
     * if no arguments Bundle was ever set.
     */
    val slide: Slide by lazy { Gson().fromJson(requireArguments().getString("slide"), Slide::class.java) }
    val playlist: Playlist by lazy { Gson().fromJson(requireArguments().getString("playlist"), Playlist::class.java) }

    /**
     * Storing JSON strings means Slide and Playlist need no Parcelable support for the Bundle.
     */
    constructor(slide: Slide, playlist: Playlist) : this() {
        arguments = Bundle().apply {
            putString("slide", Gson().toJson(slide))
            putString("playlist", Gson().toJson(playlist))
        }
    }

    private lateinit var binding: FragmentHelperWidgetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelperWidgetBinding.inflate(layoutInflater)

        binding.txtErrorSummary.setText("Error occurred in Slide number " + slide.slideNo + " with name " + slide.slideName)
        binding.txtPlaylistValue.setText(playlist.playlistName)
        binding.txtSlideValue.setText(slide.slideName)
        // Converted with toString so setText receives text rather than a number it would read as a
        // string resource id.
        binding.txtSlideNumberValue.setText(slide.slideNo.toString())

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(slide: Slide, playlist: Playlist) =
            HelperWidgetFragment(slide, playlist)
    }
}

package com.selmeto.verticaldisplayapplication.playlist_srceen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.databinding.FragmentSlideBinding
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.model.Slide
import com.selmeto.verticaldisplayapplication.model.Widget
import com.selmeto.verticaldisplayapplication.utils.Global

/**
 * Shows one slide of the playlist. position must be a valid index into playlist.slidesJson, or
 * onCreateView throws.
 */
class SlideFragment(val position: Int, val playlist: Playlist) : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(position: Int, playlist: Playlist) =
            SlideFragment(position, playlist)
    }

    private lateinit var binding: FragmentSlideBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSlideBinding.inflate(layoutInflater)
        // Widgets may be null or empty. Then no child fragment is added and the slide shows only
        // the empty layout.
        val widgets = playlist.slidesJson[position].widgets

        // Only the first widget of the slide is shown. Any later widgets in the list are not
        // displayed.
        if (!widgets.isNullOrEmpty()) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container,
                    Global.mapWidgetIdToFragment(widgets[0], playlist.slidesJson[position], playlist))
                .commit()
        }

        return binding.root
    }

    private fun getDummyErrorWidget(): Widget = Widget(-1, "", JsonObject())
}

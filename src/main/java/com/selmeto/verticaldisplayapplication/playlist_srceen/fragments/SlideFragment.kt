/*
 * Shows one slide of a playlist by placing the fragment for that slide's first widget into a child
 * container. The slide index and the playlist are stored in the fragment arguments, with the
 * playlist as Gson JSON. They are read back lazily, so `onCreateView` is where they are first
 * decoded. A slide with no widgets leaves the container empty.
 */
package com.selmeto.verticaldisplayapplication.playlist_srceen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.databinding.FragmentSlideBinding
import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.model.Slide
import com.selmeto.verticaldisplayapplication.model.Widget
import com.selmeto.verticaldisplayapplication.utils.Global

class SlideFragment() : Fragment() {
    // Kept in the arguments, so a fragment that the framework recreates shows the same slide.
    val position: Int by lazy { requireArguments().getInt("position") }
    /**
     * Gson builds a new `Playlist` from the JSON on first access. `requireArguments` throws if the
     * no-argument constructor was used and no arguments were set.
     */
    val playlist: Playlist by lazy { Gson().fromJson(requireArguments().getString("playlist"), Playlist::class.java) }

    /**
     * This constructor only packs the two values into the arguments, and the lazy properties read
     * them back from there.
     */
    constructor(position: Int, playlist: Playlist) : this() {
        arguments = Bundle().apply {
            putInt("position", position)
            putString("playlist", Gson().toJson(playlist))
        }
    }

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
        // `position` must be a valid index into `slidesJson`. For example, a playlist with 3
        // slides accepts only 0 to 2, and any other value throws.
        val widgets = playlist.slidesJson[position].widgets

        // `isNullOrEmpty` also covers a null `widgets` list, and only `widgets[0]` is ever shown.
        if (!widgets.isNullOrEmpty()) {
            // The child manager ties the widget fragment to this slide's lifecycle. `replace`
            // removes whatever fragment `fragment_container` held before.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container,
                    Global.mapWidgetIdToFragment(widgets[0], playlist.slidesJson[position], playlist))
                .commit()
        }

        return binding.root
    }

    private fun getDummyErrorWidget(): Widget = Widget(-1, "", JsonObject())
}

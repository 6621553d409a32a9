package com.selmeto.verticaldisplayapplication.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.JsonObject

import com.selmeto.verticaldisplayapplication.model.Playlist
import com.selmeto.verticaldisplayapplication.model.Slide
import com.selmeto.verticaldisplayapplication.model.Widget
import com.selmeto.verticaldisplayapplication.utils.Global

class PlayListViewPagerAdapter(fragmentActivity: FragmentActivity, private val playlist: Playlist) :
        FragmentStateAdapter(fragmentActivity) {

    val fragmentsArray = arrayListOf<Fragment>()

    /**
     * One page per slide; an empty slide list gives an empty pager.
     */
    override fun getItemCount(): Int {
        return playlist.slidesJson.size
    }

    override fun createFragment(position: Int): Fragment {
        // Only the first widget of a slide picks the fragment; a slide with no widgets gets the
        // helper widget, through an id that no widget has.
        val widgets = playlist.slidesJson[position].widgets
        val widget: Widget = if (widgets.isNullOrEmpty()) Widget(-1, "", JsonObject()) else widgets[0]
        val slide: Slide = playlist.slidesJson[position]
        val fragment = Global.mapWidgetIdToFragment(widget, slide, playlist)
        // With a single slide, the latest created fragment is kept in fragmentsArray so it stays
        // reachable from outside the adapter.
        if (itemCount == 1) {
            fragmentsArray.clear()
            fragmentsArray.add(fragment)
            return fragmentsArray[position]
        } else {
            return fragment
        }
    }
}

package com.selmeto.verticaldisplayapplication.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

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
        // Only the first widget of a slide picks the fragment, so a slide with no widgets throws
        // here.
        val widget: Widget = playlist.slidesJson[position].widgets[0]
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

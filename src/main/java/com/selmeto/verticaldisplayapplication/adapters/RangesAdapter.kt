/*
 * Shows a list of ParameterRange entries as a scale, one row per range, each with a coloured bar,
 * number labels and an optional tick. The row whose id matches rangeValue gets a tick image chosen
 * from that id by Global, while every other row keeps its tick hidden. The Context captured when a
 * holder is created is later used in onBindViewHolder to load that tick drawable.
 */
package com.selmeto.verticaldisplayapplication.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selmeto.verticaldisplayapplication.databinding.ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding
import com.selmeto.verticaldisplayapplication.model.ParameterRange
import com.selmeto.verticaldisplayapplication.utils.Global

import kotlin.math.roundToInt

class RangesAdapter(val dataset: ArrayList<ParameterRange>, val rangeValue: ParameterRange?) :
    RecyclerView.Adapter<RangesAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding) :
        RecyclerView.ViewHolder(binding.root)

    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemParameterRangeOutdoorAqiAndWeatherWidgetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Reset on each holder creation; RecyclerView always creates a holder before binding it,
        // so mContext is set by the time onBindViewHolder reads it.
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val range = dataset[position]

        // Hidden first, so a recycled holder shows the tick only on the marked range's row.
        holder.binding.imgTick.visibility = View.INVISIBLE
        if (rangeValue != null) {
            // Ids match ignoring case, so a range id "Good" would still match a rangeValue id
            // "good".
            if (range.id.equals(rangeValue.id, ignoreCase = true)) {
                holder.binding.imgTick.visibility = View.VISIBLE
                holder.binding.imgTick.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        Global.getRangeTickImageBasedOnRangeId(range.id),
                    )
                )
            }
        }

        // Set background color for the indicator based on the provided color value.
        val rangeColor = Color.parseColor(range.color)
        // range.color must be a string Color.parseColor accepts, such as "#RRGGBB", or binding
        // throws IllegalArgumentException.
        holder.binding.containerColor.setBackgroundColor(rangeColor)

        // roundToInt rounds to the nearest integer, so a min of 50.5 shows "51" and 12.4 shows
        // "12".
        holder.binding.txtMinRange.text = range.min.roundToInt().toString()
        holder.binding.txtMaxRange.text =
            if (range.isMaxInfinity) range.maxInfinityText else range.max.roundToInt().toString()

        // Only the first row shows its minimum, so ranges 0–50 and 51–100 read along the scale as
        // 0, 50, 100.
        if (position == 0) {
            holder.binding.txtMinRange.visibility = View.VISIBLE
        } else {
            holder.binding.txtMinRange.visibility = View.GONE
        }
    }
}

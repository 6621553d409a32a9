/*
 * Shows each ParameterRange as a row with a coloured swatch and the range's name as its condition
 * label. Rows are bound by position straight from dataset, with no tick or number labels. A
 * Context is captured when each holder is created.
 */
package com.selmeto.verticaldisplayapplication.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmeto.verticaldisplayapplication.databinding.ItemParameterRangeAqiSingleOutdoorWidgetBinding
import com.selmeto.verticaldisplayapplication.model.ParameterRange

class RangesAdapterAqiSingleOutdoorWidget(val dataset: ArrayList<ParameterRange>,
                                    val rangeValue: ParameterRange?) :
    RecyclerView.Adapter<RangesAdapterAqiSingleOutdoorWidget.ViewHolder>() {

    inner class ViewHolder(val binding: ItemParameterRangeAqiSingleOutdoorWidgetBinding) :
        RecyclerView.ViewHolder(binding.root)

    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemParameterRangeAqiSingleOutdoorWidgetBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val range = dataset[position]

        // Set background color for the indicator based on the provided color value.
        val rangeColor = Color.parseColor(range.color)
        // A colour string that Color.parseColor cannot read throws IllegalArgumentException and
        // fails this bind.
        holder.binding.containerColor.setBackgroundColor(rangeColor)

        // The name is shown as given; a null or empty name leaves the label blank.
        holder.binding.txtCondition.text = range.name

    }
}

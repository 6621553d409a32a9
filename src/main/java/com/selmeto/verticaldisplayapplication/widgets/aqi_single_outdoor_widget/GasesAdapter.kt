/*
 * Binds each gas Parameter to a row. It finds the range data for the parameter's sensor id, loads
 * the SVG icon, and shows the value, unit and condition. If the value falls inside a named range,
 * the condition text and color come from that range instead. The Context is captured in
 * onCreateViewHolder and used in onBindViewHolder, so binding depends on a holder having been
 * created first. After layout, each row's container gets a height fraction derived from a third of
 * the list's height.
 */
package com.selmeto.verticaldisplayapplication.widgets.aqi_single_outdoor_widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.decode.SvgDecoder
import coil.load
import com.selmeto.verticaldisplayapplication.R
import com.selmeto.verticaldisplayapplication.databinding.ItemGasAqiSingleOutdoorWidgetBinding
import com.selmeto.verticaldisplayapplication.model.ParameterRange
import com.selmeto.verticaldisplayapplication.model.ParameterRangesAndSections
import com.selmeto.verticaldisplayapplication.model.device.Parameter
import com.selmeto.verticaldisplayapplication.utils.Global
import com.selmeto.verticaldisplayapplication.utils.ParameterRangesHelper
import java.text.DecimalFormat

/**
 * Adapter for the gases list of the AQI single outdoor widget.
 */
class GasesAdapter(
    val dataset: ArrayList<Parameter>,
    val parameterRangesAndSectionsArray: ArrayList<ParameterRangesAndSections>) :
    RecyclerView.Adapter<GasesAdapter.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder and used in onBindViewHolder to reach resources, strings and
     * colors.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemGasAqiSingleOutdoorWidgetBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val binding = ItemGasAqiSingleOutdoorWidgetBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        mContext = viewGroup.context
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val parameter = dataset[position]
        val metrics = mContext.resources.displayMetrics
        val displayHeight = metrics.heightPixels
        // The work is posted so it runs after layout, when the RecyclerView's height is known. The
        // parent check skips containers detached by then. Example: a 600 px list on an 1800 px
        // display gives 600 / 3 / 1800 ≈ 0.111.
        viewHolder.binding.container.post {
            if(viewHolder.binding.container.parent!=null) {
                viewHolder.binding.container.percentOfScreenHeight = (viewHolder.binding.container.parent as RecyclerView).height / 3f / displayHeight
            }
        }

        var parameterRangesAndSectionsData = ParameterRangesHelper.getParameterData(parameter.sensorid, parameterRangesAndSectionsArray)
        // With no match for the sensor id, an empty ParameterRangesAndSections is used so the
        // lines below have an object to read.
        if(parameterRangesAndSectionsData == null) {
            parameterRangesAndSectionsData = ParameterRangesAndSections()
        }
        viewHolder.binding.txtGas.text = parameterRangesAndSectionsData.name

        viewHolder.binding.imgGas.load(parameterRangesAndSectionsData.sensorIconUrl) {
            // The icon URL is decoded as SVG, not as a bitmap format.
            decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
        }

        val gasValue = parameter.sensorvalue
        val ranges = parameterRangesAndSectionsData.ranges
        // Rows with no ranges, or with a negative value, take the N/A branch.
        if(ranges != null && ranges.isNotEmpty() && gasValue >= 0){
            // The scale bounds are the min of the first range and the max of the last, so the
            // ranges are taken to be in ascending order.
            val min = ranges[0].min
            val max = ranges[ranges.size-1].max
            val score = Global.getParameterScore(gasValue, min, max)
            // The value keeps up to three decimals, with trailing zeros dropped; for example,
            // 12.34567 shows as "12.346" and 5.0 as "5".
            viewHolder.binding.txtGasScore.text = DecimalFormat("##.###").format(gasValue)
            viewHolder.binding.txtGasMaxScore.text = parameterRangesAndSectionsData.unit
            viewHolder.binding.txtGasScoreCondition.text = score.condition
            viewHolder.binding.txtGasScoreCondition.setTextColor(score.conditionColor)
        }else{
            // The unit text is cleared, so a recycled row keeps no previous item's unit.
            viewHolder.binding.txtGasScore.text = mContext.getString(R.string.na)
            viewHolder.binding.txtGasMaxScore.text = ""
            viewHolder.binding.txtGasScoreCondition.text = mContext.getString(R.string.na)
            viewHolder.binding.txtGasScoreCondition.setTextColor(ContextCompat.getColor(mContext, R.color.main_text))
        }

        // Change text color of condition if parameter range found
        val parameterRange: ParameterRange? = ParameterRangesHelper.getParameterRangeByValue(parameter.sensorvalue, parameterRangesAndSectionsData)
        // When a matching range is found, it overrides the condition text and color set in either
        // branch above.
        if(parameterRange != null){
            viewHolder.binding.txtGasScoreCondition.text = parameterRange.name
            // Change text color of condition from parameter range
            viewHolder.binding.txtGasScoreCondition.setTextColor(Color.parseColor(parameterRange.color))
        }
    }
}

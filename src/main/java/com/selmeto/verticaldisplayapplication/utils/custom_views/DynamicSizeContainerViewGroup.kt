/*
 * A ConstraintLayout that forces its own size to a fraction of the display or, with isParent, of
 * the size offered in its parent's measure specs. Attributes set the two fractions and the flags
 * once, at construction. Each property setter requests a layout because onMeasure reads them all.
 * Either axis can opt out and keep the spec it was given.
 */
package com.selmeto.verticaldisplayapplication.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmeto.verticaldisplayapplication.R

class DynamicSizeContainerViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fraction of the display width, or of the incoming width spec when isParent is true.
     */
    var percentOfScreenWidth: Float = 0.02f
        set(value) {
            field = value
            requestLayout()
        }
    var percentOfScreenHeight: Float = 0.02f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * When true, the incoming width spec is passed through unchanged and the width fraction is not
     * applied.
     */
    var ignoreWidthPercentage: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    var ignoreHeightPercentage: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    var isParent: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    init {
        // Runs even when attrs is null; in that case each getter returns the default passed to it.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DynamicSizeContainerViewGroup,
            0,
            0
        )
        typedArray.apply {
            try {
                ignoreHeightPercentage =
                    getBoolean(
                        R.styleable.DynamicSizeContainerViewGroup_ignoreHeightPercentage,
                        false
                    )
                ignoreWidthPercentage =
                    getBoolean(
                        R.styleable.DynamicSizeContainerViewGroup_ignoreWidthPercentage,
                        false
                    )
                isParent =
                    getBoolean(R.styleable.DynamicSizeContainerViewGroup_isParentContainer, false)

                percentOfScreenWidth = getFloat(
                    R.styleable.DynamicSizeContainerViewGroup_percentOfScreenContainerWidth,
                    0.02f
                )

                percentOfScreenHeight = getFloat(
                    R.styleable.DynamicSizeContainerViewGroup_percentOfScreenContainerHeight,
                    0.02f
                )
            } finally {
                // Sits in finally, so the TypedArray is recycled even if a getter throws.
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // First pass with the incoming specs; the second call below replaces the size it measures.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Takes the size part of each spec, whatever its mode.
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        var desiredWidth = (screenWidth * percentOfScreenWidth).toInt()
        var desiredHeight = (screenHeight * percentOfScreenHeight).toInt()

        if (isParent) {
            // For example, an incoming width of 1000 px at 0.5 gives 500 px, while without
            // isParent a 1080 px display at the default 0.02 gives 21 px.
            desiredWidth = (parentWidth * percentOfScreenWidth).toInt()
            desiredHeight = (parentHeight * percentOfScreenHeight).toInt()
        }

        // Convert to MeasureSpec constraints
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)


        // Measuring again through ConstraintLayout, rather than only calling setMeasuredDimension,
        // lays the children out against the forced EXACTLY size.
        super.onMeasure(
            if (ignoreWidthPercentage) widthMeasureSpec else newWidthMeasureSpec,
            if (ignoreHeightPercentage) heightMeasureSpec else newHeightMeasureSpec
        )
    }
}

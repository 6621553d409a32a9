/*
 * An animation view that sizes itself from two fractions, applied to the display size or, with
 * isParent, to the sizes in the incoming measure specs. percentage sets the width and
 * percentageHeight the height. Both, along with isParent, are read from attributes once, and each
 * setter requests a new layout because onMeasure reads them.
 */
package com.selmeto.verticaldisplayapplication.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.selmeto.verticaldisplayapplication.R

class DynamicSizeLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * The 0.02 default applies when the attribute is absent.
     */
    var percentage: Float = 0.02f
        set(value) {
            field = value
            requestLayout()
        }
    var percentageHeight: Float = 0.02f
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
        // With a null attrs, every getter returns its default.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DynamicSizeLottieAnimationView,
            0,
            0
        )
        typedArray.apply {
            try {
                percentage = getFloat(
                    R.styleable.DynamicSizeLottieAnimationView_percentOfScreenLottie,
                    0.02f
                )
                percentageHeight = getFloat(
                    R.styleable.DynamicSizeLottieAnimationView_percentOfScreenLottieHeight,
                    0.02f
                )
                isParent = getBoolean(
                    R.styleable.DynamicSizeLottieAnimationView_isParentLottie,
                    false
                )
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The animation view measures itself first, and its dimensions are then overwritten below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val desiredWidth: Int
        val desiredHeight: Int

        if (isParent) {
            // Spec sizes are taken whatever their mode, so parent-based sizing follows whatever
            // size the parent passes.
            desiredWidth = (parentWidth * percentage).toInt()
            desiredHeight = (parentHeight * percentageHeight).toInt()
        } else {
            // toInt truncates, so a 1080 px display at 0.02 gives 21 px, not 22.
            desiredWidth = (screenWidth * percentage).toInt()
            desiredHeight = (screenHeight * percentageHeight).toInt()
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}

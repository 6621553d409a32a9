/*
 * An image view whose measured size is a fraction of the display or, when isParent is true, of the
 * sizes in the incoming measure specs. Attributes supply percentOfScreen for the width, along with
 * percentOfScreenHeight and isParent. The setters request a layout because onMeasure reads these
 * values.
 */
package com.selmeto.verticaldisplayapplication.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.selmeto.verticaldisplayapplication.R

class DynamicSizeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var percentOfScreen: Float = 0.1f
        set(value) {
            field = value
            requestLayout()
        }
    var percentOfScreenHeight: Float = 0.1f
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
        // With a null attrs the getters fall back to their defaults, and recycle runs in finally
        // even if one of them throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DynamicSizeImageView,
            0,
            0
        )
        typedArray.apply {
            try {
                percentOfScreen = getFloat(
                    R.styleable.DynamicSizeImageView_percentOfScreenImage,
                    0.1f
                )
                percentOfScreenHeight = getFloat(
                    R.styleable.DynamicSizeImageView_percentOfScreenImageHeight,
                    0.1f
                )
                isParent = getBoolean(
                    R.styleable.DynamicSizeImageView_isParentImage,
                    false
                )
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The image view measures itself first; its result is then replaced below, and the spec
        // modes are never checked.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        val desiredWidth: Int
        val desiredHeight: Int

        // For example, a 1080x1920 display at the defaults gives 108x192, while isParent with a
        // 600x400 spec at 0.5 and 0.25 gives 300x100.
        if (isParent) {
            desiredWidth = (parentWidth * percentOfScreen).toInt()
            desiredHeight = (parentHeight * percentOfScreenHeight).toInt()
        } else {
            desiredWidth = (screenWidth * percentOfScreen).toInt()
            desiredHeight = (screenHeight * percentOfScreenHeight).toInt()
        }

        // Width and height are set independently, so measuring does not keep the drawable's aspect
        // ratio.
        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}

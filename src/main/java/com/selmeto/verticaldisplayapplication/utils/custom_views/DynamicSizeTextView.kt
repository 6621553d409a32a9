/*
 * Sets the text size from a fraction of the larger screen dimension, or of the larger size the
 * parent offers, and then measures so the view wraps that text. The properties are read from XML
 * attributes in init, and each setter calls requestLayout. onMeasure runs the base measure once
 * with the incoming specs and sets the text size. It then measures again with the new size and
 * clamps the width.
 */
package com.selmeto.verticaldisplayapplication.utils.custom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.selmeto.verticaldisplayapplication.R

class DynamicSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Fraction applied to the larger dimension in onMeasure, giving the text size in pixels; for
     * example, 1920 × 0.02 = 38.4 px.
     */
    var percentOfScreen: Float = .02f
        set(value) {
            field = value
            requestLayout()
        }

    var marginPercentLeft: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var marginPercentRight: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var marginPercentTop: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }
    var marginPercentBottom: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    var widthOffsetFactor: Float = 0f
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
        // The defaults here match the field initializers. Each assignment goes through its setter,
        // so every attribute read also requests a layout.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DynamicSizeTextView,
            0, 0
        )

        try {
            percentOfScreen =
                a.getFloat(R.styleable.DynamicSizeTextView_percentOfScreen, .02f)
            marginPercentLeft =
                a.getFloat(R.styleable.DynamicSizeTextView_marginPercentLeft, 0f)
            marginPercentRight =
                a.getFloat(R.styleable.DynamicSizeTextView_marginPercentRight, 0f)
            marginPercentTop =
                a.getFloat(R.styleable.DynamicSizeTextView_marginPercentTop, 0f)
            marginPercentBottom =
                a.getFloat(R.styleable.DynamicSizeTextView_marginPercentBottom, 0f)
            widthOffsetFactor =
                a.getFloat(R.styleable.DynamicSizeTextView_widthOffsetFactor, 0f)
            isParent =
                a.getBoolean(R.styleable.DynamicSizeTextView_isParent, false)
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val metrics = context.resources.displayMetrics
        val displayWidth = metrics.widthPixels
        val displayHeight = metrics.heightPixels

        // These are the sizes offered by the parent, taken from the specs whatever their mode.
        // They are used only when isParent is true.
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        // The larger of the two dimensions is used, so the text size does not change between
        // portrait and landscape. For example, a 1080×1920 display at 0.02 gives 38.4 px either
        // way.
        if (isParent) {
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (parentWidth.coerceAtLeast(parentHeight)) * percentOfScreen
            )
        } else
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (displayWidth.coerceAtLeast(displayHeight)) * percentOfScreen
            )

        // Relax EXACTLY specs to AT_MOST so the view wraps the resized text but never exceeds the
        // offered size; an UNSPECIFIED spec, as in a scroll container, stays unbounded.
        val newWidthMeasureSpec = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) widthMeasureSpec
        else MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.AT_MOST
        )
        val newHeightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(heightMeasureSpec),
            MeasureSpec.AT_MOST
        )

        // The second measure uses the text size set above, so the measured size fits the resized
        // text.
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)

        // Only the width is clamped, to the parent width or to the display width; the height stays
        // as measured.
        val desiredWidth: Int = measuredWidth.coerceAtMost(if (isParent) parentWidth else displayWidth)
        val desiredHeight: Int = measuredHeight

        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}

/*
 * Draws a compass dial in a custom view and sizes itself as a fraction of the display. Layout
 * attributes or the two percentage properties set that fraction, and onMeasure turns it into a
 * fixed pixel size. onDraw derives every length from a radius taken from the resulting width and
 * height. setDirection stores a rotation in degrees and invalidates, so the next onDraw turns only
 * the needle drawable while the ticks and letters stay fixed.
 */
package com.selmeto.verticaldisplayapplication.utils.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.selmeto.verticaldisplayapplication.R
import kotlin.math.cos
import kotlin.math.sin

class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * onMeasure reads this, so the setter requests a new layout rather than only a redraw.
     */
    var percentOfScreenWidth: Float = 0.2f
        set(value) {
            field = value
            requestLayout()
        }

    var percentOfScreenHeight: Float = 0.2f
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Needle rotation in degrees, clockwise, as passed to Canvas.rotate; with 0 the needle box
     * stays directly above the center.
     */
    private var direction = 0f


    private val paintCircle = Paint().apply {
        color = Color.LTGRAY
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    private val paintNeedle = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.FILL
    }

    private val paintText = Paint().apply {
        color = Color.parseColor("#667580")
        textSize = 20f
        textAlign = Paint.Align.CENTER
    }

    private val paintTick = Paint().apply {
        color = Color.parseColor("#E2E5E7") // Light gray ticks
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    private val needleDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_compass_needle)

    init {
        // Without attributes, as when the view is created from code, the 0.2 defaults above stay
        // in place.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.CompassView,
                0,
                0
            )

            percentOfScreenWidth =
                typedArray.getFloat(
                    R.styleable.CompassView_percentOfScreenCompassWidth,
                    0.2f
                )
            percentOfScreenHeight =
                typedArray.getFloat(
                    R.styleable.CompassView_percentOfScreenCompassHeight,
                    0.2f
                )
            typedArray.recycle()
        }
    }

    fun setDirection(direction: Float) {
        this.direction = direction
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses integer arithmetic: a 216x384 view gives 216/2 - 20 = 88, and the 20 px leaves a
        // margin inside the shorter side.
        val radius = (minOf(width, height) / 2 - 20)

        paintTick.strokeWidth = radius * 0.1f
        val tickLength = radius

        // Draws 24 ticks, one every 15 degrees, each running from 0.8 to 1.0 of the radius. Angle
        // 0 points right, and angles grow clockwise because the canvas y axis points down.
        for (i in 0 until 360 step 15) {
            val angle = Math.toRadians(i.toDouble()).toFloat()
            val startX = (width / 2 + tickLength * 0.8 * cos(angle)).toFloat()
            val startY = (height / 2 + tickLength * 0.8 * sin(angle)).toFloat()
            val stopX = (width / 2 + tickLength * cos(angle)).toFloat()
            val stopY = (height / 2 + tickLength * sin(angle)).toFloat()

            // The same paint is reused for every tick, so its color has to be reset on each pass.
            paintTick.color = if (i % 90 == 0) Color.parseColor("#667580") else Color.parseColor("#E2E5E7") // Darker at 0, 90, 180, 270
            canvas.drawLine(startX, startY, stopX, stopY, paintTick)
        }

        needleDrawable?.let {
            // Saving and restoring keeps the rotation to the needle, so the letters drawn
            // afterwards stay upright.
            canvas.save()
            canvas.rotate(direction, (width / 2).toFloat(), (height / 2).toFloat())

            val needleWidth = (radius * 0.3f).toInt()
            val needleHeight = (radius * 0.3f).toInt()


            val left = width / 2 - (needleWidth / 2)
            // Places a square 0.3 radius wide whose center sits 0.6 radius above the view center;
            // at radius 88 that is a 26x26 box centered 52.8 px up.
            val top = (height / 2 - (radius * 0.6f) - (needleHeight / 2)).toInt()

            it.setBounds(left, top, left + needleWidth, top + needleHeight)
            it.draw(canvas)

            canvas.restore()
        }

        // The order matches the angles 0, 90, 180 and 270 used below, which point right, down,
        // left and up on screen.
        val directions = arrayOf("E", "S", "W", "N")

        paintText.textSize = radius * 0.4f

        for (i in directions.indices) {
            val angle = Math.toRadians((i * 90).toDouble()).toFloat()
            // Letters sit at 1.2 radius, beyond the ticks; the y passed to drawText is the text
            // baseline.
            val x = (width / 2 + radius * 1.2 * cos(angle)).toFloat()
            val y = (height / 2 + radius * 1.2 * sin(angle)).toFloat()
            // N and S are shifted down by 0.16 radius (14 px at radius 88), while E and W keep the
            // computed point as their baseline.
            val cardinalExtraPadding = if (directions[i] == "S" || directions[i] == "N") {
                (radius * 0.16f).toInt()
            } else {
                0
            }
            canvas.drawText(directions[i], x, y + cardinalExtraPadding, paintText)
        }
    }

    /**
     * After the super call, ignores the constraints in both specs and takes fractions of the
     * display size; a 1080x1920 display at 0.2 gives 216x384.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val displayMetrics = context.resources.displayMetrics

        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val desiredWidth = (screenWidth * percentOfScreenWidth).toInt()
        val desiredHeight = (screenHeight * percentOfScreenHeight).toInt()

        setMeasuredDimension(desiredWidth, desiredHeight)
    }
}

package com.selmeto.verticaldisplayapplication.utils.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.selmeto.verticaldisplayapplication.R

import io.github.inflationx.calligraphy3.TypefaceUtils

import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("ResourceAsColor")
class AQISpeedometerGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var aqiValue = -1.0
    private var aqiUnit = ""

    private val paintArc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 48f
        strokeCap = Paint.Cap.BUTT
    }

    private val paintIndicator = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    private val paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.main_text)
        textSize = 100f
        typeface = TypefaceUtils.load(context.assets, "fonts/IBMPlexSans_Condensed-Medium.ttf")
    }

    private val paintTextRange = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.main_text)
        textSize = 36f
        textAlign = Paint.Align.CENTER
    }

    private val paintTextAQI = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.main_text)
        textSize = 10f
        typeface = TypefaceUtils.load(context.assets, "fonts/IBMPlexSans_Condensed-Medium.ttf")
    }

    private val gradientColors = intArrayOf(
        ContextCompat.getColor(context, R.color.aqi_good),
        ContextCompat.getColor(context, R.color.aqi_moderate),
        ContextCompat.getColor(context, R.color.aqi_poor),
        ContextCompat.getColor(context, R.color.aqi_unhealthy),
        ContextCompat.getColor(context, R.color.aqi_severe),
        ContextCompat.getColor(context, R.color.aqi_hazardous),
        Color.TRANSPARENT
    )

    var percentOfScreen: Float = 0.2f
        set(value) {
            field = value
            invalidate() // Redraw the view when the percentOfScreen changes
        }

    var percentOfScreenHeight: Float = 0.2f
        set(value) {
            field = value
            invalidate() // Redraw the view when the percentOfScreenHeight changes
        }

    private var mScreenWidth: Int = 0
    private var mScreenHeight: Int = 0

    // init block to fetch custom attributes or initialize other properties
    init {
        // Retrieve custom attributes from XML
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.AQISpeedometerGauge, 0, 0
        )

        try {
            // Get percentOfScreen and percentOfScreenHeight if provided in XML
            percentOfScreen = attributes.getFloat(
                R.styleable.AQISpeedometerGauge_percentOfScreenSpeedometerWidth, 0.2f
            )
            percentOfScreenHeight = attributes.getFloat(
                R.styleable.AQISpeedometerGauge_percentOfScreenSpeedometerHeight, 0.2f
            )
        } finally {
            // TypedArray must be recycled even if a getFloat call throws, hence the finally.
            attributes.recycle() // Always recycle TypedArray after use
        }

        // Get the screen dimensions
        val displayMetrics = context.resources.displayMetrics
        // Sizes come from the whole display rather than the parent, so the same percentage gives
        // the same gauge size in any layout.
        mScreenWidth = displayMetrics.widthPixels
        mScreenHeight = displayMetrics.heightPixels
    }

    // Override onMeasure to dynamically set width and height based on screen percentages
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Calculate the width and height based on percentOfScreen and percentOfScreenHeight
        val desiredWidth = (mScreenWidth * percentOfScreen).toInt() + paddingLeft + paddingRight
        // Padding is added on top of the percentage, so the drawing area stays at the requested
        // share of the screen.
        val desiredHeight = (mScreenHeight * percentOfScreenHeight).toInt() + paddingTop + paddingBottom

        // Resolve the width and height to fit the measured specs
        val width = resolveSize(desiredWidth, widthMeasureSpec)
        // resolveSize lets EXACTLY specs override the screen-based size and caps it under AT_MOST.
        val height = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f // Center of the X
        // The gauge centre is near the bottom so the upper half-arc fills the view; the value text
        // shares this baseline.
        val cy = height * 0.9f // Center of the Y
        // Radius follows width only, so the arc can overflow vertically when the view is short
        // relative to its width.
        val radius = width * 0.4f // Radius (dynamic)
        val strokeWidth = radius * 0.28f // Line thickness (dynamic)

        val rectF = RectF(cx - radius, cy - radius, cx + radius, cy + radius)

        // Draw segmented arc
        drawSegmentedArc(canvas, rectF, strokeWidth)

        // Draw the indicator
        drawIndicator(canvas, cx, cy, radius, aqiValue, strokeWidth)

        // Configure paintText font size
        paintText.textSize = radius * 0.5f // Large text

        // Measure the widths of two separate texts
        val aqiValueText = if (aqiValue >= 0) aqiValue.toInt().toString() else context.getString(
            R.string.placeholder)

        // Must measure the same string that is drawn below, or the value and unit will not centre
        // together.
        val aqiValueTextWidth = if(aqiValue >= 0) paintText.measureText(aqiValue.toInt().toString()) else paintText.measureText(
            context.getString(
            R.string.placeholder))

        paintTextAQI.textSize = radius * 0.13f
        val aqiTextWidth = paintTextAQI.measureText(aqiUnit)

        // Calculate total width for both texts
        val totalTextWidth = aqiValueTextWidth + aqiTextWidth

        // Calculate the starting X position to center both texts horizontally
        val startX = (width - totalTextWidth) / 2f

        // Draw the AQI value
        canvas.drawText(aqiValueText, startX, cy, paintText)

        // Draw the AQI unit after the value text
        canvas.drawText(aqiUnit, startX + aqiValueTextWidth, cy, paintTextAQI)

        // Draw the range text (0 to the unit's maximum)
        paintTextRange.textSize = radius * 0.1f
        val rangeStartX = width * 0.1f // Start position based on screen width
        val rangeEndX = width * 0.9f   // End position based on screen width
        val rangeY = height.toFloat()      // Y position at the bottom

        // A negative or unrecognised unit keeps the 500 scale labels, matching the default
        // maxRange used by drawIndicator.
        var maxRange: String = "500+"
        if (aqiUnit.isNotEmpty()) {
            if (aqiUnit.equals(context.getString(R.string.aqi), ignoreCase = true)) {
                maxRange = "500+"
            }
            else if (aqiUnit.equals(context.getString(R.string.aqi_us), ignoreCase = true)) {
                maxRange = "300+"
            }
        }


        canvas.drawText("0", rangeStartX, rangeY, paintTextRange)
        canvas.drawText(maxRange, rangeEndX, rangeY, paintTextRange)
    }

    // Function to draw the segmented arc with gradient
    private fun drawSegmentedArc(canvas: Canvas, rectF: RectF, strokeWidth: Float) {
        val numSegments = 50 // Adjust the number of segments
        val totalAngle = 180f // Total arc angle
        val gapAngle = 2.2f // Gap between segments

        // With 50 segments and 2.2° gaps: (180 - 110) / 50 = 1.4° of visible stroke per segment;
        // more segments or wider gaps can make this negative.
        val segmentAngle = (totalAngle - (numSegments * gapAngle)) / numSegments

        // Gradient for the arc
        val sweepGradient = SweepGradient(
            rectF.centerX(),
            rectF.centerY(),
            gradientColors,
            floatArrayOf(0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 1.0f)
        )

        // Paint with gradient
        val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = sweepGradient
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            strokeCap = Paint.Cap.BUTT
        }

        // Rotate gradient to start from 180 degrees
        val matrix = Matrix()
        // A SweepGradient starts at 0° (3 o'clock); rotating it by 180° lines its position 0 up
        // with the arc start at 9 o'clock, so stops 0..0.5 fall on the visible upper half and the
        // transparent stop at 1.0 lies on the undrawn lower half.
        matrix.setRotate(180f, rectF.centerX(), rectF.centerY())
        sweepGradient.setLocalMatrix(matrix)

        for (i in 0 until numSegments) {
            // Segments start at 180° (the left end in Android's clockwise-from-3-o'clock angles)
            // and sweep through 270° at the top to 360°; each step is segmentAngle + gap = 1.4 +
            // 2.2 = 3.6°.
            val startAngle = 180f + i * (segmentAngle + gapAngle)
            canvas.drawArc(rectF, startAngle, segmentAngle, false, gradientPaint)
        }
    }

    // Function to draw the indicator
    private fun drawIndicator(
        canvas: Canvas,
        cx: Float,
        cy: Float,
        radius: Float,
        aqi: Double,
        strokeWidth: Float
    ) {
        var maxRange = 500
        var aqiValue = aqi
        // Clamping to 10..490 keeps the triangle off the very ends of the arc, so it never sits
        // over the 0° or 180° edge; e.g. an AQI of 3 points at 180 + 10/500*180 = 183.6°.
        if (aqi < 10) {
            aqiValue = 10.0
        }
        if (aqi > 490.0) {
            aqiValue = 490.0
        }

        if (aqiUnit.isNotEmpty()) {
            if (aqiUnit.equals(context.getString(R.string.aqi), ignoreCase = true)) {
                maxRange = 500
            }
            else if (aqiUnit.equals(context.getString(R.string.aqi_us), ignoreCase = true)) {
                maxRange = 300
            }

            // These per-unit clamps repeat the default one above; for the unit matching
            // R.string.aqi_us the upper bound drops to 290 because its scale ends at 300.
            if (aqiUnit.equals(context.getString(R.string.aqi), ignoreCase = true)) {
                if (aqi < 10.0){
                    aqiValue = 10.0
                }
                if (aqi > 490.0){
                    aqiValue = 490.0
                }
            }
            else if (aqiUnit.equals(context.getString(R.string.aqi_us), ignoreCase = true)) {
                if (aqi < 10.0){
                    aqiValue = 10.0
                }
                if (aqi > 290.0){
                    aqiValue = 290.0
                }
            }
        }

        // Calculate the angle for the AQI value (proportional to 180 degrees)
        val angle = (aqiValue.toFloat() / maxRange) * 180f + 180f

        // Calculate the position of the indicator based on the angle
        val rad = Math.toRadians(angle.toDouble())
        // The tip is placed strokeWidth inside the radius; the arc itself is drawn with that same
        // width centred on radius, so the triangle sits on the inner edge of the band.
        val indicatorX = cx + (radius - strokeWidth) * cos(rad).toFloat()
        val indicatorY = cy + (radius - strokeWidth) * sin(rad).toFloat()

        // Indicator size
        val triangleSize = 10f

        // Set indicator color
        paintIndicator.color = getGradientColor(aqiValue.toFloat())

        // Draw the indicator perpendicular to the arc
        canvas.save()
        canvas.translate(indicatorX, indicatorY)
        // After translating to the tip, rotating by angle + 90 turns the triangle's local -y apex
        // to point outward along the radius.
        canvas.rotate(90f + angle) // Rotate to be perpendicular

        val path = Path().apply {
            moveTo(0f, -triangleSize)
            lineTo(-triangleSize / 1.5f, triangleSize)
            lineTo(triangleSize / 1.5f, triangleSize)
            close()
        }
        canvas.drawPath(path, paintIndicator)
        canvas.restore()
    }

    // Function to get color based on value (AQI)
    private fun getGradientColor(value: Float): Int {
        // Define AQI color stops (static)
        val defaultColorStops = listOf(
            0f to ContextCompat.getColor(context, R.color.aqi_good),
            50f to ContextCompat.getColor(context, R.color.aqi_moderate),
            100f to ContextCompat.getColor(context, R.color.aqi_poor),
            200f to ContextCompat.getColor(context, R.color.aqi_unhealthy),
            300f to ContextCompat.getColor(context, R.color.aqi_severe),
            400f to ContextCompat.getColor(context, R.color.aqi_hazardous)
        )

        // Default stops apply when the unit is empty or matches neither known unit string.
        var colorStops = defaultColorStops // Default stops, replaced below depending on the unit

        if (aqiUnit.isNotEmpty()) {
            if (aqiUnit.equals(context.getString(R.string.aqi), ignoreCase = true)) {
                colorStops = listOf(
                    0f to ContextCompat.getColor(context, R.color.aqi_good),
                    50f to ContextCompat.getColor(context, R.color.aqi_moderate),
                    100f to ContextCompat.getColor(context, R.color.aqi_poor),
                    200f to ContextCompat.getColor(context, R.color.aqi_unhealthy),
                    300f to ContextCompat.getColor(context, R.color.aqi_severe),
                    400f to ContextCompat.getColor(context, R.color.aqi_hazardous)
                )
            }
            else if (aqiUnit.equals(context.getString(R.string.aqi_us), ignoreCase = true)) {
                colorStops = listOf(
                    0f to ContextCompat.getColor(context, R.color.aqi_good),
                    50f to ContextCompat.getColor(context, R.color.aqi_moderate),
                    100f to ContextCompat.getColor(context, R.color.aqi_poor),
                    150f to ContextCompat.getColor(context, R.color.aqi_unhealthy),
                    200f to ContextCompat.getColor(context, R.color.aqi_severe),
                    300f to ContextCompat.getColor(context, R.color.aqi_hazardous)
                )
            }
        }

        // Handle boundary cases
        if (value <= colorStops.first().first) return colorStops.first().second
        // Above the last stop the colour stays fixed rather than extrapolating.
        if (value >= colorStops.last().first) return colorStops.last().second

        // Iterate through color stops for interpolation
        for (i in 0 until colorStops.size - 1) {
            val (startValue, startColor) = colorStops[i]
            val (endValue, endColor) = colorStops[i + 1]

            // Adjacent stops share endpoints; the first matching pair wins, which gives the same
            // colour at a shared boundary anyway.
            if (value in startValue..endValue) {
                // Calculate the interpolation progress between the two colors
                val progress = (value - startValue) / (endValue - startValue)
                return interpolateColor(startColor, endColor, progress)
            }
        }

        // In case no specific color is found, return a default color
        return ContextCompat.getColor(context, R.color.aqi_good)
    }

    // Helper function to interpolate between two colors
    private fun interpolateColor(startColor: Int, endColor: Int, fraction: Float): Int {
        val startA = Color.alpha(startColor)
        val startR = Color.red(startColor)
        val startG = Color.green(startColor)
        val startB = Color.blue(startColor)

        val endA = Color.alpha(endColor)
        val endR = Color.red(endColor)
        val endG = Color.green(endColor)
        val endB = Color.blue(endColor)

        // Linear per-channel blend; e.g. fraction 0.5 between red 0 and 200 gives 100. fraction
        // stays within 0..1 because callers only pass values between two stops.
        val a = (startA + (endA - startA) * fraction).toInt()
        val r = (startR + (endR - startR) * fraction).toInt()
        val g = (startG + (endG - startG) * fraction).toInt()
        val b = (startB + (endB - startB) * fraction).toInt()

        return Color.argb(a, r, g, b)
    }

    // Setters with invalidation
    fun setAqi(value: Double) {
        // Negative values are kept as they are and mean "no reading": onDraw then shows the
        // placeholder string and drawIndicator pins the needle at its lower clamp.
        if (value >= 0) {
            // Values above 500 are capped for display, so the text never shows more than 500 even
            // on the 300 scale.
            aqiValue = value.coerceIn(0.0, 500.0)
        } else {
            aqiValue = value
        }
        invalidate()
    }

    fun setAqiUnit(value: String) {
        aqiUnit = value
        invalidate()
    }
}

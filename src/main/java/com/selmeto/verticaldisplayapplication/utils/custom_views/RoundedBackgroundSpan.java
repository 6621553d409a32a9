/*
 * Draws a run of text as a pill: a rounded box filled with the white_opacity_73 color and outlined
 * in white, with the text drawn in the span's own color. getSize reports the width and line
 * metrics that layout reserves, and draw paints the box and the text into that space. Both set the
 * bold font asset named by R.string.font_manrope_bold on the passed paint, so measured and drawn
 * widths match. Padding grows the box on both sides and above and below the text. The font and
 * resources come from the static AQIDisplayApp.instance, which must be set before the span is
 * measured or drawn.
 */
package com.selmeto.verticaldisplayapplication.utils.custom_views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selmeto.verticaldisplayapplication.AQIDisplayApp;
import com.selmeto.verticaldisplayapplication.R;

public class RoundedBackgroundSpan extends ReplacementSpan {
    Paint backgroundPaint = new Paint();
    Paint backgroundStrokePaint = new Paint();
    /**
     * Holds the paint last passed to draw. The typeface, color, fill style and stroke width set on
     * it stay on that paint object after draw returns.
     */
    Paint textPaint;
    int textColor = 0;
    float horizontalPadding = 0f;
    float verticalPadding = 0f;
    /**
     * Used as both the x and y corner radius, in canvas units.
     */
    final float CORNER_RADIUS = 16f;

    public RoundedBackgroundSpan(int textColor, float horizontalPadding, float verticalPadding) {
        super();
        this.textColor = textColor;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measured in the bold typeface that draw uses, so the text is laid out as wide as drawn.
        paint.setTypeface(Typeface.createFromAsset(AQIDisplayApp.instance.getAssets(), AQIDisplayApp.instance.getString(R.string.font_manrope_bold)));
        float textWidth = measureText(paint, text, start, end);
        // Add verticalPadding to height
        if (fm != null) {
            Paint.FontMetricsInt originalFm = paint.getFontMetricsInt();
            // Pushes ascent up (ascent is negative) and descent down by verticalPadding,
            // truncating to int. For example, ascent -30 with padding 8 gives -38. Copying these
            // into top and bottom makes the line tall enough for the padded box.
            fm.ascent = (int) (originalFm.ascent - verticalPadding);
            fm.descent = (int) (originalFm.descent + verticalPadding);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // Reserves the text width plus padding on each side. For example, a text width of 100.4
        // with padding 12 gives round(124.4) = 124.
        return Math.round(textWidth + 2 * horizontalPadding);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        this.textPaint = paint;
        textPaint.setTypeface(Typeface.createFromAsset(AQIDisplayApp.instance.getAssets(), AQIDisplayApp.instance.getString(R.string.font_manrope_bold)));
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1f);
        // Measured after the bold typeface and stroke are set, so the box width follows the drawn
        // text.
        float textWidth = measureText(paint, text, start, end);
        float left = x;
        // Draw text and background with verticalPadding
        float drawTop = y + textPaint.ascent() - verticalPadding; // Top of text + padding
        float drawRight = x + textWidth + 2 * horizontalPadding; // Right of text + padding
        float drawBottom = y + textPaint.descent() + verticalPadding; // Bottom of text + padding

        RectF rectF = new RectF(left, drawTop, drawRight, drawBottom);
        // The fill color is read from the app's resources again on every draw.
        backgroundPaint.setColor(ContextCompat.getColor(AQIDisplayApp.instance.getBaseContext(), R.color.white_opacity_73));
        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, backgroundPaint);

        // With STROKE style and the default stroke width, only a thin outline is drawn. It comes
        // after the fill so the edge stays visible on top.
        backgroundStrokePaint.setStyle(Paint.Style.STROKE);
        backgroundStrokePaint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, backgroundStrokePaint);

        // The baseline stays at y, and the text starts after the left padding. This leaves equal
        // padding on both sides inside the box.
        canvas.drawText(text, start, end, x + horizontalPadding, y, textPaint);
    }
}

package com.selmeto.verticaldisplayapplication.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/**
 * Tints a drawable with a colour through a Porter-Duff mode; a null drawable is left alone.
 */
object FilterHelper {

    /**
     * Only SRC_IN is offered: the colour is kept only where the drawable itself is drawn.
     */
    enum class Mode(val porterDuffMode: PorterDuff.Mode) {
        SRC_IN(PorterDuff.Mode.SRC_IN)
    }

    fun setColorFilter(drawable: Drawable?, color: Int, mode: Mode) {
        drawable?.colorFilter = PorterDuffColorFilter(color, mode.porterDuffMode)
    }
}

package com.valreria.business.markdown.impl.common.utils

import android.content.res.Resources

/**
 * Converts dp to pixels with the display density, rounded to whole pixels.
 */
fun dp(value: Number): Int = Math.round(value.toFloat() * Resources.getSystem().displayMetrics.density)

val Int.dp: Int
    get() = dp(this)

object DimenUtils {
    fun dp2px(value: Int): Int = dp(value)

    fun dp2pxF(value: Float): Float = value * Resources.getSystem().displayMetrics.density
}

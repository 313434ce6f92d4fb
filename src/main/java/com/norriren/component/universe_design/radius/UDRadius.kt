/*
 * Maps each radius level to a pixel size read from dimension resources. ROUND has the same value,
 * 6, as XXL, but it resolves to -1 rather than to a size.
 */
package com.norriren.component.universe_design.radius

import android.content.Context

/**
 * 圆角取值
 */
public enum class UDRadius(public val value: Int) {
    NONE(0),
    XS(1),
    S(2),
    M(3),
    L(4),
    XL(5),
    XXL(6),
    ROUND(6);

    /**
     * NONE returns 0 without a resource lookup. ROUND returns -1, so callers must treat a negative
     * result as a marker and not as a pixel radius.
     */
    public fun getRadiusSize(context: Context): Int {
        return when (this) {
            NONE -> 0
            XS -> util.DimenUtils.getDimenPixelSize(context, com.poligon.axon.R.dimen.ud_radius_xs)
            S -> util.DimenUtils.getDimenPixelSize(context, com.poligon.axon.R.dimen.ud_radius_s)
            M -> util.DimenUtils.getDimenPixelSize(context, com.poligon.axon.R.dimen.ud_radius_m)
            L -> util.DimenUtils.getDimenPixelSize(context, com.poligon.axon.R.dimen.ud_radius_l)
            XL -> util.DimenUtils.getDimenPixelSize(context, com.poligon.axon.R.dimen.ud_radius_xl)
            XXL -> util.DimenUtils.getDimenPixelSize(context, com.poligon.axon.R.dimen.ud_radius_xxl)
            ROUND ->-1
        }
    }

    public companion object
}

/*
 * Builds a platform GradientDrawable from the given colors. The nested Orientation names the side
 * the gradient runs toward, and it is translated into the platform's start-to-end orientation.
 */
package com.norriren.component.universe_design.gradient

import android.graphics.drawable.GradientDrawable

/** A linear gradient drawn toward one of eight directions. */
class UDLinearGradientDrawable(colors: IntArray, direction: Orientation = Orientation.TO_BOTTOM) :
    GradientDrawable(direction.toPlatform(), colors) {

    enum class Orientation {
        TO_BOTTOM, TO_BOTTOM_LEFT, TO_LEFT, TO_TOP_LEFT, TO_TOP, TO_TOP_RIGHT, TO_RIGHT, TO_BOTTOM_RIGHT;

        /**
         * Each target maps to the platform constant that starts on the opposite side. For example,
         * TO_BOTTOM_LEFT becomes TR_BL, which runs from top right to bottom left.
         */
        fun toPlatform(): GradientDrawable.Orientation = when (this) {
            TO_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
            TO_BOTTOM_LEFT -> GradientDrawable.Orientation.TR_BL
            TO_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
            TO_TOP_LEFT -> GradientDrawable.Orientation.BR_TL
            TO_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
            TO_TOP_RIGHT -> GradientDrawable.Orientation.BL_TR
            TO_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            TO_BOTTOM_RIGHT -> GradientDrawable.Orientation.TL_BR
        }
    }
}

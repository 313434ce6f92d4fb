/*
 * Supplies a Compose shape whose outline is a rounded rectangle covering the whole laid-out size,
 * with the same elliptical corner radii on all four corners.
 */
package io.mirozo.app.home.filelist

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CornerRadiusShape(
    val radiusX: Float,
    val radiusY: Float
) : Shape {
    /**
     * Layout direction and density are ignored, so radiusX and radiusY are used as raw pixels, not
     * dp.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Rounded(
            RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                radiusX = radiusX,
                radiusY = radiusY
            )
        )
    }
}

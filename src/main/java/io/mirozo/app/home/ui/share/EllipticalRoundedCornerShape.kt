/*
 * Provides a Compose Shape whose outline is a rectangle filling the given size, with the same
 * elliptical radius on all four corners.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class EllipticalRoundedCornerShape(
    private val radiusX: Float,
    private val radiusY: Float,
) : Shape {
    /**
     * The radii are raw pixels, because layoutDirection and density are ignored, so callers
     * convert dp themselves.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rounded(
            RoundRect(0f, 0f, size.width, size.height, radiusX, radiusY)
        )
    }
}

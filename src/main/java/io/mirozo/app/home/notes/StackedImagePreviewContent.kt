/*
 * Draws the image area of a note preview inside a BoxWithConstraints. With exactly one token it
 * shows a single centered square image. Otherwise it overlays the first two tokens as tilted
 * squares. Every image loads through TokenAsyncImage, which uses the same painter for placeholder,
 * error and fallback. The tilt transforms scale with the card's maximum width and are remembered
 * per width.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.mirozo.app.photopicker.image.TokenAsyncImage

/**
 * Content of the stacked image preview.
 *
 * Renders a single centered image, or the first two images stacked with tilt transforms.
 */
class StackedImagePreviewContent(
    private val imageTokens: List<String>,
    private val currentUserId: String,
    private val placeholderPainter: Painter,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The tilt offsets are fractions of this width. For example, on a 1000 px card the back
        // image moves 172 px right and 69 px down.
        val cardMaxWidthPx = scope.constraints.maxWidth.toFloat()

        // Any other count takes the stacked path, which reads tokens 0 and 1 and ignores any
        // tokens beyond them.
        if (imageTokens.size == 1) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                TokenAsyncImage(
                    token = imageTokens[0],
                    contentDescription = "Preview image",
                    originalUid = currentUserId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .padding(16.dp),
                    placeholder = placeholderPainter,
                    error = placeholderPainter,
                    fallback = placeholderPainter,
                    contentScale = ContentScale.Crop,
                )
            }
        } else {
            // Back image: tilted right (drawn first, sits behind front image)
            val tiltRight = androidx.compose.runtime.remember(cardMaxWidthPx) {
                // Keyed on the width, so the same lambda is reused across recompositions until the
                // constraints change.
                tiltRight(cardMaxWidthPx)
            }
            TokenAsyncImage(
                token = imageTokens[1],
                contentDescription = "Preview image 2",
                originalUid = currentUserId,
                modifier = Modifier
                    .fillMaxWidth(0.65537316f)
                    .aspectRatio(1f)
                    .graphicsLayer(tiltRight)
                    .padding(16.dp),
                placeholder = placeholderPainter,
                error = placeholderPainter,
                fallback = placeholderPainter,
                contentScale = ContentScale.Crop,
            )

            // Front image: tilted left (drawn last, in front).
            val tiltLeft = androidx.compose.runtime.remember(cardMaxWidthPx) {
                tiltLeft(cardMaxWidthPx)
            }
            // This image is composed last, so the first token is the one shown on top.
            TokenAsyncImage(
                token = imageTokens[0],
                contentDescription = "Preview image 1",
                originalUid = currentUserId,
                modifier = Modifier
                    .fillMaxWidth(0.74626863f)
                    .aspectRatio(1f)
                    .graphicsLayer(tiltLeft)
                    .padding(16.dp),
                placeholder = placeholderPainter,
                error = placeholderPainter,
                fallback = placeholderPainter,
                contentScale = ContentScale.Crop,
            )
        }
    }

    /**
     * Each helper returns a lambda that graphicsLayer runs on the image's layer. The translations
     * scale with the card width, while the rotations are fixed degrees.
     */
    companion object {
        /** Tilt transform to the left: translate (-8.1%, -4.1%) of the width, rotate -8.87deg. */
        private fun tiltLeft(cardWidthPx: Float): GraphicsLayerScope.() -> Unit = {
            translationX = cardWidthPx * -0.081f
            translationY = cardWidthPx * -0.041f
            rotationZ = -8.87f
        }

        /** Tilt transform to the right: translate (17.2%, 6.9%) of the width, rotate +5.91deg. */
        private fun tiltRight(cardWidthPx: Float): GraphicsLayerScope.() -> Unit = {
            translationX = cardWidthPx * 0.172f
            translationY = cardWidthPx * 0.069f
            rotationZ = 5.91f
        }
    }
}

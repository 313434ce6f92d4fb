/*
 * Shows one image loaded through Coil, from either a plain URL or a token fetched with a
 * uid-specific fetcher, and lets the user pinch-zoom, pan, double-tap to zoom, and drag down to
 * dismiss. Scale, pan offset, dismiss drag distance and last tap time are remembered Compose state
 * that the gesture loop writes and the Image's graphicsLayer reads, so each gesture step redraws
 * the transform. The pointer handler runs one loop per gesture and decides early whether it is a
 * transform, a dismiss drag or a tap. Taps and the dismiss decision are handled only after every
 * pointer has lifted, and drag progress is reported through onDismissProgress as it happens.
 */
package io.mirozo.app.photopicker.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import io.mirozo.app.photopicker.image.TokenImageData
import io.mirozo.app.photopicker.image.UidTokenImageFetcher
import kotlin.math.abs

/**
 * The token path needs both imageToken and uid and wins over imageUrl when all three are given;
 * with neither usable source the request is null and nothing is drawn.
 */
@Composable
fun ZoomableImage(
    imageUrl: String? = null,
    imageToken: String? = null,
    uid: String? = null,
    onDismissProgress: (Float) -> Unit = {},
    onDismiss: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    // Zero means no first tap is pending; it is set back to zero after a double tap, so a third
    // quick tap starts a new pair instead of toggling again.
    var lastTapTime by remember { mutableLongStateOf(0L) }
    // This is added to the image's translationY and is kept at or above zero, so the image can
    // only be dragged downward.
    var verticalDragOffset by remember { mutableFloatStateOf(0f) }

    val context = LocalContext.current

    BoxWithConstraints(modifier = modifier) {
        // An unbounded side becomes null rather than a huge value, so the size hint below is
        // skipped, and a change in bounds rebuilds the request through the remember keys.
        val maxWidthPx = if (constraints.hasBoundedWidth) constraints.maxWidth else null
        val maxHeightPx = if (constraints.hasBoundedHeight) constraints.maxHeight else null

        // Build ImageRequest for either Url or Token path, with fixed size only when bounded
        val request = remember(imageUrl, imageToken, uid, maxWidthPx, maxHeightPx) {
            // Both branches key the memory cache by the raw token or URL string, so requests for
            // the same string share one cached bitmap.
            val builder = when {
                imageToken != null && uid != null -> {
                    ImageRequest.Builder(context)
                        .data(TokenImageData(imageToken))
                        .fetcherFactory(UidTokenImageFetcher.Factory(uid))
                        .memoryCacheKey(imageToken)
                }
                imageUrl != null -> {
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .memoryCacheKey(imageUrl)
                }
                else -> return@remember null
            }
            builder
                .crossfade(true)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .apply {
                    // An explicit pixel size is set only when both bounds are finite and non-zero.
                    if (maxWidthPx != null && maxHeightPx != null && maxWidthPx > 0 && maxHeightPx > 0) {
                        // For example, a 1080 by 2400 pixel box passes 1080 x 2400 as the target
                        // size instead of leaving the size to Coil.
                        size(SizeResolver(Size(Dimension.Pixels(maxWidthPx), Dimension.Pixels(maxHeightPx))))
                    }
                }
                .build()
        }

        // A null request gives a null painter, which the content block below skips.
        val painter = request?.let { rememberAsyncImagePainter(it) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .onSizeChanged { containerSize = it }
            .pointerInput(Unit) {
                awaitEachGesture {
                    // Handles transformations and gesture detection
                    val touchSlop = viewConfiguration.touchSlop
                    // Timeout used for double-tap detection
                    val doubleTapTimeoutMillis = viewConfiguration.doubleTapTimeoutMillis

                    var isTransforming = false
                    var isVerticalDrag = false
                    var isDragging = false

                    // Accumulated gesture values
                    var zoom = 1f
                    var pan = Offset.Zero
                    var lastPosition = Offset.Zero
                    var pointerCount = 0

                    // Passing requireUnconsumed = false lets a gesture start even when another
                    // handler has already consumed the down event.
                    awaitFirstDown(requireUnconsumed = false)

                    do {
                        // Reading in the Initial pass lets this handler consume changes before
                        // handlers that read in the Main pass, such as an enclosing pager, see
                        // them.
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        // When anything has already consumed a change, this event is ignored, but
                        // the loop still waits for every pointer to lift.
                        val canceled = event.changes.any { it.isConsumed }
                        pointerCount = event.changes.size

                        if (!canceled) {
                            val zoomChange = event.calculateZoom()
                            val panChange = event.calculatePan()
                            // Track last position for double-tap centering
                            if (event.changes.isNotEmpty()) {
                                lastPosition = event.changes[0].position
                            }

                            // Only allow pinch-zoom with 2+ fingers and consume immediately
                            if (event.changes.size >= 2) {
                                event.changes.forEach { it.consume() }
                                isTransforming = true
                            }

                            // With one pointer calculateZoom yields 1, so only the accumulated pan
                            // can cross the touch slop and end the tap phase.
                            if (!isTransforming && event.changes.size == 1) {
                                zoom *= zoomChange
                                pan += panChange
                                val zoomMotion = abs(1 - zoom) * event.changes.size
                                val panMotion = pan.getDistance()

                                if (zoomMotion > touchSlop || panMotion > touchSlop) {
                                    // At scale 1 a mostly downward pan starts the dismiss drag;
                                    // for example, a pan of (3, 12) with an 8 px slop qualifies
                                    // because 12 exceeds 3 and is positive.
                                    if (scale == 1f) {
                                        // A downward drag at normal scale starts the dismiss gesture
                                        if (abs(pan.y) > abs(pan.x) && pan.y > 0) {
                                            event.changes.forEach { it.consume() }
                                            isDragging = true
                                            isTransforming = true
                                            isVerticalDrag = true
                                        } else {
                                            // Sideways or upward moves at scale 1 are marked as
                                            // transforming without being consumed, so an enclosing
                                            // scroller can still take them.
                                            isTransforming = true
                                        }
                                    } else {
                                        isTransforming = true
                                    }
                                }
                            }

                            // Only the vertical delta moves the image, and progress is the offset
                            // over the height; 300 px on a 1500 px tall box reports 0.2.
                            if (isDragging && event.changes.size == 1) {
                                val delta = panChange.y
                                verticalDragOffset = (verticalDragOffset + delta).coerceAtLeast(0f)
                                val progress = (verticalDragOffset / size.height).coerceIn(0f, 1f)
                                onDismissProgress(progress)
                                event.changes.forEach { it.consume() }
                            } else if (isTransforming) {
                                // A dismiss drag never zooms, even if a second finger joins it; a
                                // single finger at scale 1 also falls through, leaving its events
                                // unconsumed.
                                if (!isVerticalDrag && (zoomChange != 1f || scale > 1f)) {
                                    // The offset limit keeps the scaled image's edges at or beyond
                                    // the box edges around the centre pivot; a 1000 px wide box at
                                    // scale 3 allows x within -1000 to 1000.
                                    val newScale = (scale * zoomChange).coerceIn(1f, 5f)
                                    val maxX = if (newScale > 1f) {
                                        (size.width * (newScale - 1f)) / 2f
                                    } else 0f
                                    val maxY = if (newScale > 1f) {
                                        (size.height * (newScale - 1f)) / 2f
                                    } else 0f

                                    scale = newScale

                                    if (newScale > 1f) {
                                        offset = Offset(
                                            (offset.x + panChange.x).coerceIn(-maxX, maxX),
                                            (offset.y + panChange.y).coerceIn(-maxY, maxY)
                                        )
                                        event.changes.forEach { it.consume() }
                                    } else {
                                        // At scale 1 the image snaps back to centre, and events
                                        // are left unconsumed for outer handlers.
                                        offset = Offset.Zero
                                    }
                                }
                            }
                        }
                    } while (event.changes.any { it.pressed })

                    // After all fingers lifted: handle dismiss or tap actions
                    if (isDragging) {
                        // Dismiss if dragged further than threshold
                        val dismissThreshold = size.height * 0.20f
                        // The threshold is a fifth of the height, so a 2000 px tall box dismisses
                        // after more than 400 px of drag.
                        if (verticalDragOffset > dismissThreshold) {
                            onDismiss()
                        } else {
                            // Reset if not dismissed
                            verticalDragOffset = 0f
                            // Reporting 0 lets the caller undo any fade or effect it drew from the
                            // drag progress.
                            onDismissProgress(0f)
                        }
                    } else if (!isTransforming && pointerCount == 1) {
                        // Single tap: handle double-tap detection
                        val currentTime = System.currentTimeMillis()
                        // A tap counts only if nothing was transforming and the last event seen
                        // had one pointer; the gap is measured on the wall clock between the ends
                        // of two taps.
                        val timeSinceLastTap = currentTime - lastTapTime

                        if (timeSinceLastTap < doubleTapTimeoutMillis) {
                            // Double-tap detected
                            if (scale > 1f) {
                                // Zoom out
                                scale = 1f
                                offset = Offset.Zero
                            } else {
                                // Zoom in to 2x
                                scale = 2f
                                // Center on double-tap location
                                val centerX = size.width / 2f
                                val centerY = size.height / 2f
                                // The offset is half the distance from the tap to the centre; a
                                // tap at (200, 500) in a 1000 by 2000 box gives (150, 250). It
                                // never exceeds the scale-2 limit of half the size.
                                val offsetX = (centerX - lastPosition.x) * 0.5f
                                val offsetY = (centerY - lastPosition.y) * 0.5f
                                offset = Offset(offsetX, offsetY)
                            }
                            // Clearing the time means the next tap begins a new pair.
                            lastTapTime = 0L
                        } else {
                            // First tap, store time
                            lastTapTime = currentTime
                        }
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The zoom offset and the dismiss drag share one translation, so a dismiss drag slides the
        // image at its current scale.
        painter?.let { p ->
            Image(
                painter = p,
                contentDescription = "Preview image",
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offset.x,
                        translationY = offset.y + verticalDragOffset
                    ),
                contentScale = ContentScale.Fit
            )
        }
    }
    }
}

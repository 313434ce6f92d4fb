/*
 * Shows up to two picked images as tilted, shadowed cards on a canvas of fixed shape, with a pill
 * button that counts every image and a close button in the corner. Each composition reads the
 * keyboard inset and uses it to move the whole column up, lift the second card a little more, and
 * fade the button out. Tapping a card or the button launches the photo preview activity with every
 * URI as a string list and a start index. The close button only calls the supplied back callback.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.photopicker.preview.PhotoPreviewActivity
import io.mirozo.app.universedesign.R

/**
 * Fills whatever size its parent gives it, so the caller's size, offset and rotate set the card.
 * The shadow is drawn in drawBehind before the clip in the modifier chain, so it can fall outside
 * the rounded corners instead of being cut off.
 */
@Composable
private fun ImagePreviewItem(
    url: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val shadowColor = Color(0x14000000)
    val radius = 20.dp
    // Remembered so the same source survives recomposition; with indication set to null, taps show
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .fillMaxSize()
            .drawBehind {
                drawItemShadow(radius = radius, color = shadowColor)
            }
            .clip(RoundedCornerShape(radius))
            .background(Color.White)
            .clickable(interactionSource = interactionSource, indication = null) { onClick() },
    ) {
        val context = LocalContext.current
        // The URI reaches Coil as its string form, and crossfade fades the image in once it loads.
        val image = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .build()

        // Crop fills the card, trimming the edges of images whose shape differs from the card.
        AsyncImage(
            model = image,
            contentDescription = "Preview image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

// Draws a soft drop shadow shaped like the rounded item behind it.
private fun DrawScope.drawItemShadow(
    radius: Dp,
    color: Color
) {
    // The framework Paint is used because setShadowLayer lives there. The fill colour is
    // transparent, so the rectangle's body adds no colour of its own. The shadow has a 24.dp blur
    // and sits 10.dp below the card.
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = android.graphics.Color.TRANSPARENT
            setShadowLayer(24.dp.toPx(), 0f, 10.dp.toPx(), color.toArgb())
        }
        // Uses the same radius as the caller's RoundedCornerShape, so the shadow follows the
        // card's corners.
        val radiusPx = radius.toPx()
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = radiusPx,
            radiusY = radiusPx,
            paint = paint
        )
    }
}

@Composable
fun ImagePreviewScreen(
    imageUris: List<Uri>,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isDarkTheme = isSystemInDarkTheme()
    // The colours are ARGB values: a faint light tint in dark theme and a faint dark tint in light
    // theme.
    val btnBg = Color(if (isDarkTheme) 0x1AF0F0F0 else 0x0D1A1A1A)
    val btnTextColor = Color(if (isDarkTheme) 0xFFF0F0F0 else 0xFF5D5D5D)

    val density = LocalDensity.current
    val imeBottomPx = WindowInsets.ime.getBottom(density)
    // The IME bottom inset is 0 while the keyboard is hidden. With a 300dp keyboard, the column
    // moves up by 300/4 = 75dp.
    val keyboardHeight = with(density) { imeBottomPx.toDp() }
    // Lift the content while the keyboard is shown
    val imeOffset = if (keyboardHeight > 0.dp) -keyboardHeight / 4 else 0.dp
    // Animates the button to invisible whenever any keyboard height is present. While faded out it
    // still takes up its space.
    val labelAlpha by animateFloatAsState(
        targetValue = if (keyboardHeight == 0.dp) 1f else 0f,
        label = "labelAlpha",
    )

    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = imeOffset),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The height is width divided by 0.9162304, so a 350dp width gives a canvas about
            // 382dp tall. All card positions below are fractions of this box.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .aspectRatio(0.9162304f)
            ) {
                // Only the first two URIs are drawn. An empty list matches no branch, so the
                // canvas stays blank but keeps its size.
                val imageList = imageUris.take(2)
                when (imageList.size) {
                    1 -> {
                        // With a 350 by 382dp box, the card is 200dp, offsetX is (350-200)/2 =
                        // 75dp, and centerY is about 139.2dp, so offsetY is about 39.2dp.
                        val itemSize = maxWidth * (200f / 350f)
                        val centerY = maxHeight * 0.36446336f
                        val offsetX = (maxWidth - itemSize) / 2
                        val offsetY = centerY - itemSize / 2
                        // Rotation turns the card about its own centre after it is placed; -6
                        // degrees tilts it counter-clockwise.
                        Box(
                            modifier = Modifier
                                .size(itemSize)
                                .offset(x = offsetX, y = offsetY)
                                .rotate(-6f)
                        ) {
                            ImagePreviewItem(
                                url = imageList[0].toString(),
                                onClick = { openPhotoPreviewAtFirst(context, imageUris) }
                            )
                        }
                    }

                    // For a 350 by 382dp box, the first card is 200dp with its top-left at about
                    // (34.2, 39.2). The second is 170dp at about (149.1, 157.7), so the two
                    // overlap.
                    2 -> {
                        val itemSize = maxWidth * (200f / 350f)
                        val secondItemSize = maxWidth * (170f / 350f)
                        val centerX = maxWidth * 0.3835f
                        val secondCenterX = maxWidth * 0.6687143f
                        val centerY = maxHeight * 0.36446336f
                        val secondCenterY = maxHeight * 0.63531417f
                        val offsetX = centerX - itemSize / 2
                        val offsetY = centerY - itemSize / 2
                        val secondOffsetX = secondCenterX - secondItemSize / 2
                        val secondOffsetY = secondCenterY - secondItemSize / 2
                        // Moves the second card up by an extra eighth of the keyboard on top of
                        // the column's quarter. With a 300dp keyboard that is another 37.5dp,
                        // narrowing the gap as the screen shifts.
                        val secondImageLift = if (keyboardHeight > 0.dp) {
                            -keyboardHeight / 8
                        } else {
                            0.dp
                        }
                        // The second card is composed first, so the larger first card, composed
                        // after it, draws on top where they overlap. Swapping the two blocks
                        // reverses the stacking.
                        Box(
                            modifier = Modifier
                                .size(secondItemSize)
                                .offset(
                                    x = secondOffsetX,
                                    y = secondOffsetY + secondImageLift,
                                )
                                .rotate(11f)
                        ) {
                            // Index 1 is only passed from this branch, where the list has at least
                            // two entries.
                            ImagePreviewItem(
                                url = imageList[1].toString(),
                                onClick = { openPhotoPreviewAtSecond(context, imageUris) }
                            )
                        }
                        Box(
                            modifier = Modifier
                                .size(itemSize)
                                .offset(x = offsetX, y = offsetY)
                                .rotate(-6f)
                        ) {
                            ImagePreviewItem(
                                url = imageList[0].toString(),
                                onClick = { openPhotoPreviewAtStart(context, imageUris) }
                            )
                        }
                    }
                }
            }
            // Disables taps when the list is empty. The button's visibility follows only the
            // keyboard, not this flag.
            val isButtonEnabled = imageUris.isNotEmpty()
            // The clip comes before clickable, so the touch feedback stays inside the pill. The
            // padding comes after, so the padded area is also tappable.
            Box(
                modifier = Modifier
                    .height(42.dp)
                    .alpha(labelAlpha)
                    .clip(RoundedCornerShape(21.dp))
                    .clickable(
                        enabled = isButtonEnabled,
                        onClick = { openPhotoPreview(context, imageUris) }
                    )
                    .background(btnBg)
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Preview Image (${imageUris.size})",
                    color = btnTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.015.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp
                )
            }
        }
        // Declared last in the outer Box, so it draws above the column. Its padding is added
        // inside the status-bar inset.
        GradientIconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 20.dp),
            icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
            iconSize = 20.dp,
            height = 40.dp,
            contentDescription = "Close",
            onClick = onBack,
        )
    }
}

/**
 * Opens the preview at index 0; it serves the count button.
 */
private fun openPhotoPreview(context: Context, list: List<Uri>) {
    startPhotoPreview(context, list, 0)
}

private fun openPhotoPreviewAtFirst(context: Context, list: List<Uri>) {
    startPhotoPreview(context, list, 0)
}

private fun openPhotoPreviewAtSecond(context: Context, list: List<Uri>) {
    startPhotoPreview(context, list, 1)
}

private fun openPhotoPreviewAtStart(context: Context, list: List<Uri>) {
    startPhotoPreview(context, list, 0)
}

/**
 * Sends the whole list, not just the two shown, as strings under "extra_image_urls", with the
 * start position under "extra_initial_index". The wrappers above pass 0 for the button and the
 * first card, and 1 for the second card.
 */
private fun startPhotoPreview(
    context: Context,
    list: List<Uri>,
    initialIndex: Int
) {
    val intent = Intent(
        context,
        PhotoPreviewActivity::class.java
    ).apply {
        putStringArrayListExtra("extra_image_urls", ArrayList(list.map { it.toString() }))
        putExtra("extra_initial_index", initialIndex)
    }
    // Launches from the composition's LocalContext, the same context the wrappers receive.
    context.startActivity(intent)
}

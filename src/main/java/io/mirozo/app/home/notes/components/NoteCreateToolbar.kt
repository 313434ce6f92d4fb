/*
 * Draws a pill-shaped note-creation toolbar with record, camera, image, link and (when the
 * keyboard is hidden) keyboard buttons over a background-coloured fade. NoteCreateToolbar works
 * out from the keyboard state whether to use the compact layout, sizes the outer area and card
 * offset from that, and passes the chosen width fraction and the callbacks to ToolbarContent.
 * ToolbarContent layers a shadow, border, clip and radial gradient on the card and lays out
 * equal-width slots, each holding a ToolbarIconButton. The buttons call their callbacks directly
 * and show no press ripple.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.mirozo.app.home.R.drawable
import io.mirozo.app.universedesign.R

/**
 * Shared height of the card, the button row and each button; half of it is the corner radius,
 * which gives the card fully rounded ends.
 */
private val TOOLBAR_HEIGHT = 48.dp
/**
 * Share of the available width the card takes in the default layout; the compact layout uses the
 * wider value below.
 */
private const val TOOLBAR_WIDTH_FRACTION_DEFAULT = 0.63f
private const val TOOLBAR_WIDTH_FRACTION_COMPACT = 0.78f

@Composable
fun NoteCreateToolbar(
    modifier: Modifier = Modifier,
    isKeyboardVisible: Boolean = false,
    keyboardHeight: Dp = 0.dp,
    onRecord: () -> Unit = {},
    onTakePhoto: () -> Unit = {},
    onSelectImage: () -> Unit = {},
    onAddLink: () -> Unit = {},
    onExtra: () -> Unit = {},
    onKeyboard: () -> Unit = {}
) {
    // The compact layout applies only when the keyboard is visible and taller than
    // KEYBOARD_HEIGHT_THRESHOLD; a visible keyboard at or below the threshold keeps the default
    // sizes.
    val isCompactKeyboard = isKeyboardVisible && keyboardHeight > KEYBOARD_HEIGHT_THRESHOLD
    // Compact mode lifts the card (24dp instead of 53dp from the top), shrinks the outer area from
    // 175dp to 85dp and widens the card from 0.63 to 0.78 of the width.
    val cardTopPadding = if (isCompactKeyboard) 24.dp else 53.dp
    val widthFraction = if (isCompactKeyboard) TOOLBAR_WIDTH_FRACTION_COMPACT else TOOLBAR_WIDTH_FRACTION_DEFAULT
    // The overlay below runs from fully transparent at the top to opaque bgColor at 0.3971 of the
    // area's height and stays solid below that. That is about 69.5dp of 175dp by default, or
    // 33.75dp of 85dp when compact, so the card starts inside the faded band.
    val bgColor = colorResource(id = R.color.token_bg_mobile_bg_base)

    // Outer container placed above the keyboard
    Box(
        modifier = modifier.fillMaxWidth().height(if (isCompactKeyboard) 85.dp else 175.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Transparent -> bgColor gradient overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to bgColor.copy(alpha = 0f),
                            0.3971f to bgColor
                        )
                    )
                )
        )

        // Toolbar card
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(top = cardTopPadding),
            contentAlignment = Alignment.Center
        ) {
            // onExtra is passed through here, but only the other five callbacks are attached to
            // buttons in ToolbarContent.
            ToolbarContent(
                isKeyboardVisible = isKeyboardVisible,
                widthFraction = widthFraction,
                onRecord = onRecord,
                onTakePhoto = onTakePhoto,
                onSelectImage = onSelectImage,
                onAddLink = onAddLink,
                onExtra = onExtra,
                onKeyboard = onKeyboard
            )
        }
    }
}

@Composable
private fun ToolbarContent(
    isKeyboardVisible: Boolean,
    widthFraction: Float,
    onRecord: () -> Unit,
    onTakePhoto: () -> Unit,
    onSelectImage: () -> Unit,
    onAddLink: () -> Unit,
    onExtra: () -> Unit,
    onKeyboard: () -> Unit
) {
    val gradientColor1 = colorResource(id = R.color.neutral_n150)
    val gradientColor2 = colorResource(id = R.color.neutral_n100)
    val gradientColor3 = colorResource(id = R.color.neutral_n200)
    val bgComponent = colorResource(id = R.color.token_bg_mobile_bg_component)
    // The radius is half of TOOLBAR_HEIGHT, so the 48dp card has 24dp ends.
    val shape = RoundedCornerShape(TOOLBAR_HEIGHT / 2)
    // Modifier order matters: the shadow and border come before clip, so the clip does not cut
    // them off. The gradient comes after clip, so it stays inside the pill. The padding is last,
    // so it insets only the buttons.
    Box(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(TOOLBAR_HEIGHT)
            // Outer shadow: x 0, y 2, blur 12, #1F000000
            .drawBehind {
                // The shadow uses the platform Paint shadow layer. The paint colour is
                // transparent, so only the 12dp blur, offset 2dp down, is drawn and the rounded
                // rectangle itself stays invisible.
                drawIntoCanvas { canvas ->
                    val paint = Paint()
                    val frameworkPaint = paint.asFrameworkPaint()
                    frameworkPaint.color = android.graphics.Color.TRANSPARENT
                    frameworkPaint.setShadowLayer(
                        12.dp.toPx(),
                        0f,
                        2.dp.toPx(),
                        Color(0x1F000000).toArgb()
                    )
                    // The radius matches the shape above, so the shadow follows the pill outline.
                    canvas.drawRoundRect(
                        left = 0f,
                        top = 0f,
                        right = size.width,
                        bottom = size.height,
                        radiusX = TOOLBAR_HEIGHT.toPx() / 2,
                        radiusY = TOOLBAR_HEIGHT.toPx() / 2,
                        paint = paint
                    )
                }
            }
            // Border
            .border(
                width = 1.dp,
                color = bgComponent,
                shape = shape
            )
            // Clip to shape (background drawBehind is clipped)
            .clip(shape)
            // Radial gradient background
            .drawBehind {
                // The gradient centre sits outside the bottom-right corner at 1.5 times the width
                // and height, with a radius of 3 times the width. For a 200×48px card the centre
                // is (300,72) and the radius 600. The bottom-right corner lies about 103px away
                // (0.17 of the radius, near the n100 stop), and the top-left corner about 308px
                // away (0.51, between n100 and n200).
                drawRect(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to gradientColor1,
                            0.1945f to gradientColor2,
                            1f to gradientColor3
                        ),
                        center = Offset(size.width * 1.5f, size.height * 1.5f),
                        radius = size.width * 3f
                    )
                )
            }
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(TOOLBAR_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each button sits in a weight(1f) slot, so the row splits the card into four equal
            // slots while the keyboard is visible and five while it is hidden.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                ToolbarIconButton(
                    iconRes = drawable.mino_icon_microphone_outlined,
                    contentDescription = "Record",
                    onClick = onRecord
                )
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                ToolbarIconButton(
                    iconRes = drawable.mino_icon_camera_outlined,
                    contentDescription = "Take Photo",
                    onClick = onTakePhoto
                )
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                ToolbarIconButton(
                    iconRes = drawable.mino_icon_image_outlined,
                    contentDescription = "Select Image",
                    onClick = onSelectImage
                )
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                ToolbarIconButton(
                    iconRes = drawable.mino_icon_public_getpublicsources_outlined,
                    contentDescription = "Add Link",
                    onClick = onAddLink
                )
            }
            // The keyboard button appears only while the keyboard is hidden.
            if (!isKeyboardVisible) {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    ToolbarIconButton(
                        iconRes = drawable.mino_icon_keyboard_outlined,
                        contentDescription = "Keyboard",
                        onClick = onKeyboard
                    )
                }
            }
        }
    }
}

@Composable
private fun ToolbarIconButton(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The tap target is 55dp by the toolbar height around a 20dp icon. indication = null turns off
    // the press ripple, and the interaction source is remembered so it lasts across
    // recompositions.
    Box(
        modifier = modifier
            .width(55.dp)
            .height(TOOLBAR_HEIGHT)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Every icon uses the same token_icon_n2 tint, whatever the resource.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = colorResource(id = R.color.token_icon_n2)
        )
    }
}

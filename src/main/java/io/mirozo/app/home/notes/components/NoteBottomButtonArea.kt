/*
 * Draws a full-width row of two equal pill-shaped buttons, delete on the left and create on the
 * right, and forwards taps to the caller's callbacks. The delete button layers a drawn drop
 * shadow, a translucent border and a radial-gradient fill, and uses the enabled flag both to block
 * clicks and to dim its icon and label. The create button is a plain dark fill whose clicks and
 * colours do not depend on the enabled flag. Neither button shows a ripple, because each passes a
 * null indication with its own remembered interaction source.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * Both callbacks default to no-ops, so a caller can leave either one out and the matching button
 * will do nothing when tapped.
 */
@Composable
fun NoteBottomButtonArea(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onDelete: () -> Unit = {},
    onCreate: () -> Unit = {}
) {
    // Both children take weight 1f, so each gets half of the width left after the 10dp gap; for
    // example, a 360dp row gives each button (360 - 10) / 2 = 175dp.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // remember keeps one interaction source across recompositions, so the clickable modifier
        // is not handed a new source on every pass.
        val deleteInteraction = remember { MutableInteractionSource() }
        // Delete button
        Box(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                    // draw a soft drop shadow behind the rounded button
                    .drawBehind {
                        // A 12% black shadow stays faint against the light gradient fill.
                        val shadowColor = Color.Black.copy(alpha = 0.12f)
                        // Density converts dp to pixels here; at density 3, the 2dp offset becomes
                        // 6px and the 12dp blur becomes 36px.
                        val offsetY = 2.dp.toPx()
                        val blurRadius = 12.dp.toPx()
                        // DrawScope has no shadow-layer call, so the shadow is drawn on the
                        // underlying canvas through the platform paint.
                        val canvas = drawContext.canvas
                        val paint = Paint()
                        paint.asFrameworkPaint().apply {
                            // With a transparent fill only the shadow layer is visible; the border
                            // and background modifiers that follow in the chain then paint the
                            // button body on top of it.
                            color = android.graphics.Color.TRANSPARENT
                            setShadowLayer(blurRadius, 0f, offsetY, shadowColor.toArgb())
                        }
                        // The 24dp corner radius is half of the 48dp height, so both ends are
                        // fully round and match the RoundedCornerShape(24.dp) used by the border
                        // and background.
                        canvas.drawRoundRect(0f, 0f, size.width, size.height, 24.dp.toPx(), 24.dp.toPx(), paint)
                    }
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.neutral_n50).copy(alpha = 0.85f),
                    shape = RoundedCornerShape(24.dp),
                )
                .background(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0.000f to colorResource(R.color.neutral_n100).copy(alpha = 1.0f),
                            0.1945f to colorResource(R.color.neutral_n50).copy(alpha = 1.0f),
                            1.000f to colorResource(R.color.neutral_n150).copy(alpha = 1.0f),
                        ),
                        center = Offset.Infinite,
                        radius = 520f,
                    ),
                    shape = RoundedCornerShape(24.dp),
                )
                    .clickable(interactionSource = deleteInteraction, indication = null, enabled = enabled) { onDelete() },
            contentAlignment = Alignment.Center,
        ) {
            // dim text and icon when disabled using alpha; disabled uses 0.4 opacity
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The icon and the label use the same alpha expression (1.0 when enabled, 0.4
                // otherwise), so they dim together.
                Icon(
                    painter = painterResource(drawable.mino_icon_delete_outlined),
                    contentDescription = stringResource(string.Axon_Mobile_Memos_Delete_Button),
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.neutral_n600).copy(alpha = if (enabled) 1.0f else 0.4f)
                )
                // The label reuses the icon's content-description string, so the visible text and
                // the accessible name come from one resource.
                Text(
                    text = stringResource(string.Axon_Mobile_Memos_Delete_Button),
                    color = colorResource(R.color.neutral_n600).copy(alpha = if (enabled) 1.0f else 0.4f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }

        // The create button gets its own remembered source, separate from the delete button's.
        val createInteraction = remember { MutableInteractionSource() }
        // Unlike the delete button, this box has no shadow, no border and no enabled argument on
        // clickable, so it stays tappable in every state.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                    .background(color = colorResource(R.color.neutral_n950), shape = RoundedCornerShape(24.dp))
                    .clickable(interactionSource = createInteraction, indication = null) { onCreate() },
            contentAlignment = Alignment.Center,
        ) {
            // The icon and label are centred with an 8dp gap, which matches the layout of the
            // delete button.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The tint is fixed at full opacity because this button has no disabled look.
                Icon(
                    painter = painterResource(drawable.mino_icon_edit_outlined),
                    contentDescription = stringResource(string.Axon_Mobile_Memos_Create_Button),
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.neutral_n00)
                )
                // The label colour matches the icon tint so both read the same against the dark
                // fill.
                Text(
                    text = stringResource(string.Axon_Mobile_Memos_Create_Button),
                    color = colorResource(R.color.neutral_n00),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400
                )
            }
        }
    }
}

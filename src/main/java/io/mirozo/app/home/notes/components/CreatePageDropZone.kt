/*
 * Draws a drop target with a domed background and a centered add icon and label, and reports its
 * window rectangle to the caller. isRelease chooses both the label and the fill color. Every time
 * the box is positioned, onBoundsChanged receives left, top, right and bottom in window pixels, so
 * the caller can hit-test positions against the zone. The Canvas fills the box behind the Row,
 * which holds the icon and text.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

@Composable
fun CreatePageDropZone(
    modifier: Modifier = Modifier,
    isRelease: Boolean,
    onBoundsChanged: (Float, Float, Float, Float) -> Unit
) {
    // Both this label and the fill color below are keyed on isRelease, so they always switch
    // together.
    val centerText = if (isRelease) {
        stringResource(io.mirozo.app.home.R.string.Axon_Memos_ReleaseCreateTask_Text)
    } else {
        stringResource(id = io.mirozo.app.home.R.string.Axon_Mobile_Memos_CreateFromThis_Button)
    }

    val fillColor = if (isRelease) {
        colorResource(R.color.token_fill_secondary)
    } else {
        Color.Black.copy(alpha = 0.5f)
    }

    Box(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                // 获取组件的绝对坐标和尺寸
                val position = coordinates.positionInWindow()
                val size = coordinates.size

                // Right and bottom are the window position plus the pixel size. For example, a box
                // at (0, 1200) that is 1080 by 600 px reports (0, 1200, 1080, 1800).
                onBoundsChanged(
                    position.x,
                    position.y,
                    position.x + size.width,
                    position.y + size.height
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared before the Row, so the shape is drawn underneath the icon and text.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCreateTaskEllipseBackground(fillColor)
        }
        // The Row is shifted 20dp below the center, which puts the content lower inside the dome.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = io.mirozo.app.home.R.drawable.mino_icon_add_outlined),
                contentDescription = "Create Task",
                modifier = Modifier.size(24.dp),
                tint = colorResource(io.mirozo.app.universedesign.R.color.neutral_n00)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = centerText,
                color = colorResource(id = io.mirozo.app.universedesign.R.color.neutral_n00),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
            )
        }
    }
}

/**
 * The shape has two vertical sides running from the bottom edge up to curveY, joined by a cubic
 * dome. Its width is a fixed 680dp centered on the canvas, so on narrower canvases the sides fall
 * outside it. For example, with w = 360dp, left = -160dp and right = 520dp, and only the middle of
 * the dome is visible.
 */
private fun DrawScope.drawCreateTaskEllipseBackground(fillColor: Color) {
    val w = size.width
    val h = size.height

    val ellipseWidth = 680.dp.toPx()
    val ellipseHeight = 400.dp.toPx()
    val top = 10.dp.toPx()

    val centerX = w / 2f
    val left = centerX - ellipseWidth / 2f
    val right = centerX + ellipseWidth / 2f
    // curveY = 10 + 200 = 210dp. Both control points sit at 10 - 40 = -30dp, so at t = 0.5 the
    // curve peaks at 0.25 × 210 + 0.75 × (-30) = 30dp from the top.
    val curveY = top + ellipseHeight / 2f

    val path = Path().apply {
        moveTo(left, h)
        lineTo(left, curveY)

        cubicTo(
            left, top - ellipseHeight * 0.1f,
            right, top - ellipseHeight * 0.1f,
            right, curveY
        )

        lineTo(right, h)
        // Closing the path draws the bottom edge from right back to left, which gives a filled
        // region.
        close()
    }

    drawPath(
        path = path,
        color = fillColor
    )
}

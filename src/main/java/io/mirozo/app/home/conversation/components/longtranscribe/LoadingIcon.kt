/*
 * Draws a loading icon that spins without stopping. A remembered angle is advanced once per frame
 * and passed to the icon's rotate modifier.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R

@Composable
fun LoadingIcon(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    color: Color = colorResource(R.color.neutral_n00)
) {
    // Remembered so the angle carries on across recompositions instead of resetting to zero.
    val rotation = remember { mutableFloatStateOf(0f) }
    
    // The constant Unit key starts this loop once, when the icon enters composition. The loop is
    // cancelled when the icon leaves.
    LaunchedEffect(Unit) {
        while (true) {
            withFrameMillis { frameTime ->
                rotation.floatValue += 6f  // 每帧旋转 6°，60fps 下 1 秒 1 圈
                // Keeps the angle within 0 to 360. For example, 354 + 6 = 360 wraps to 0, so the
                // value never grows without bound.
                if (rotation.floatValue >= 360f) {
                    rotation.floatValue -= 360f
                }
            }
        }
    }
    
    Icon(
        painter = painterResource(id = io.mirozo.app.home.R.drawable.mino_icon_loading_outlined),
        contentDescription = "Loading",
        modifier = modifier
            .size(size)
            .rotate(rotation.floatValue),
        tint = color
    )
}

/*
 * Reads the bottom IME inset, converts it to Dp, and passes that height to the content lambda
 * along with the given modifier. It also reports the height through onKeyboardHeightChange.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun KeyboardAwareCard(
    modifier: Modifier = Modifier,
    onKeyboardHeightChange: (Dp) -> Unit = {},
    content: @Composable (Modifier, Dp) -> Unit
) {
    // 获取当前的密度
    val density = LocalDensity.current

    // 获取键盘高度并转换为 Dp
    val imeHeight = with(density) {
        WindowInsets.ime.getBottom(density).toDp()
    }

    // Keyed on the height, so the callback runs at first composition and again only when the
    // height changes, not on every recomposition.
    LaunchedEffect(key1 = imeHeight) {
        onKeyboardHeightChange(imeHeight)
    }

    // 将高度传递给内容
    content(modifier, imeHeight)
}

/*
 * Draws a top bar from an optional TitleBar: a 44 dp row below the status bar holding an optional
 * back icon and a title that fills the rest of the width. A null bar falls back to 16 dp start
 * padding, no icon and an empty title. The title's end inset adds 24 dp, the width of the icon, to
 * the start padding, so both sides match when the icon is shown.
 */
package io.mirozo.app.common_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.commonui.R

@Composable
fun CommonTopBar(bar: TitleBar?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = bar?.paddingStart?:16.dp)
            .statusBarsPadding()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Comparing with true treats a null bar as having no icon.
        if(bar?.showBackIcon==true) {
            // The tap shows no ripple, and a null backAction makes it do nothing.
            Image(
                painter = painterResource(R.drawable.mino_icon_back_outlined),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() }, // 必须传入
                        indication = null, // 关键：禁用点击反馈
                        onClick = {
                            bar.backAction?.invoke()
                        }
                    )
            )
        }
        // With the default bar and the icon shown, the left side holds 16 + 24 = 40 dp and the
        // right padding is 24 + 16 = 40 dp, which keeps the text centred.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 24.dp+(bar?.paddingStart?:16.dp)),
            text = bar?.title?:"",
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * What CommonTopBar shows: a centred title and, when showBackIcon is true, a back icon whose tap
 * runs backAction.
 */
class TitleBar(
    val title: String? = null,
    val showBackIcon: Boolean = false,
    val backAction: (() -> Unit)? = null,
    val paddingStart: Dp = 16.dp,
)

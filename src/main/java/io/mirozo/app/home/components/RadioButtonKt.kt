/*
 * Draws a 20dp radio button from two stacked circles, each shaped with RoundedCornerShape(50),
 * which means 50 percent corners. When checked, the outer circle is filled neutral_n950 and an 8dp
 * dot in the body background color sits on top, so it reads as a ring around a hole. When
 * unchecked, both fills are transparent and only a 1dp neutral_n500 outline shows. The caller owns
 * the selection, because onClick carries no value.
 */
package io.mirozo.app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R

@Composable
fun CustomRadioButton(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val backgroundColor = if (checked) {
        colorResource(R.color.neutral_n950)
    } else {
        Color.Transparent
    }

    val dotColor = if (checked) {
        colorResource(R.color.token_bg_pc_bg_body)
    } else {
        Color.Transparent
    }

    val interactionSource = remember { MutableInteractionSource() }

    // The border is added through then only while unchecked, and the bare Modifier adds nothing
    // otherwise, so the filled circle has no outline. The clickable comes last and covers the full
    // 20dp, and its null indication suppresses the ripple.
    Box(
        modifier = modifier
            .size(20.dp)
            .background(color = backgroundColor, shape = RoundedCornerShape(50))
            .then(
                if (!checked) {
                    Modifier
                        .border(
                            1.dp,
                            colorResource(R.color.neutral_n500),
                            RoundedCornerShape(50)
                        )
                } else Modifier
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The dot is composed in both states. When unchecked, its transparent color hides it.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(color = dotColor, shape = RoundedCornerShape(50))
        )
    }
}
